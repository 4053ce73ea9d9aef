// Stand-in for the Basic-for-Android runtime class File (files by folder + name; the assets folder is a marker), written from its callers in this project.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class File {
    private static final String ASSETS = "AssetsDir";

    private static Context context() {
        return BA.applicationContext;
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return context().getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return context().getCacheDir().toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The asset's real name: as given, else the first one that matches ignoring case. */
    private static String assetName(String name) throws IOException {
        String[] all = context().getAssets().list("");
        if (all != null) {
            for (String a : all)
                if (a.equals(name))
                    return a;
            for (String a : all)
                if (a.equalsIgnoreCase(name))
                    return a;
        }
        return null;
    }

    public static boolean Exists(String dir, String name) throws IOException {
        if (ASSETS.equals(dir))
            return assetName(name) != null;
        return new java.io.File(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    private static InputStream open(String dir, String name) throws IOException {
        if (ASSETS.equals(dir)) {
            String a = assetName(name);
            if (a == null)
                throw new FileNotFoundException(name + " (assets)");
            return context().getAssets().open(a);
        }
        return new FileInputStream(new java.io.File(dir, name));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            copyStream(in, out);
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = open(dir, name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's lines as a List of strings. */
    public static List ReadList(String dir, String name) throws IOException {
        ArrayList<Object> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null)
                lines.add(line);
        }
        List l = new List();
        l.setObject(lines);
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, name));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}

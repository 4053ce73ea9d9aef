// Stand-in for the library class "fileprovider" (shares files of one folder with other apps through content URIs), written from its callers in this project.
package upper.comercial;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import anywheresoftware.b4a.BA;

/**
 * The manifest declares the provider: {@code <provider android:name=".fileprovider$Provider"
 * android:authorities="upper.comercial.provider" android:exported="false" android:grantUriPermissions="true" />}
 */
public class fileprovider {
    public static final String AUTHORITY = "upper.comercial.provider";
    /** Folder whose files can be shared. */
    public String _sharedfolder = "";

    static java.io.File folder(Context context) {
        java.io.File f = new java.io.File(context.getFilesDir(), "shared");
        f.mkdirs();
        return f;
    }

    public String _initialize(BA _ba) throws Exception {
        _sharedfolder = folder(_ba.context).getPath();
        return "";
    }

    /** content:// URI of a file of the shared folder, for an intent's EXTRA_STREAM (with FLAG_GRANT_READ_URI_PERMISSION). */
    public Object _getfileuri(String _filename) throws Exception {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(_filename).build();
    }

    /** Serves the shared folder's files read-only to the apps the URI was granted to. */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        private java.io.File file(Uri uri) {
            return new java.io.File(folder(getContext()), uri.getLastPathSegment());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The mode argument is ignored and the file always opens read-only, unlike androidx
            // FileProvider, which opens it in the requested mode.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            String t = java.net.URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
            return t == null ? "application/octet-stream" : t;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            java.io.File f = file(uri);
            // Both columns come back whatever the projection asks for, unlike androidx
            // FileProvider, which returns only the requested ones.
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[] {f.getName(), f.length()});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // This stub throws, unlike androidx FileProvider, which deletes the file and returns 1
            // or 0.
            throw new UnsupportedOperationException("read-only");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("read-only");
        }
    }
}

/*
 * Acts as the Android system for an app run under Robolectric, so tests can drive it end to end.
 * Activities and services the app starts are built and tracked, permission requests are answered
 * from the refused set, and intents for other packages are collected. The main looper is idled in
 * rounds until nothing new appears. A test's first call reaches app(), which clears the shared
 * statics and the app's own static state when Robolectric supplies a new Application. Tests then
 * call launch() or start(), let time pass with run(), advance() or waitUntil(), and inspect the
 * result with screen(), dialog() or png().
 */
package upper.comercial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the host's part that Android does for the app under Robolectric: starts activities and services
 * that the app asks for, answers permission requests (granted, unless in `refused`), and runs the main looper.
 */
public final class Host {
    /**
     * One instance per service class, so a later start intent for the same class goes to the
     * existing instance's onStartCommand and does not create a new one.
     */
    static final Map<Class<?>, Service> services = new HashMap<>();
    /** Intents for other apps (share, voice, …): kept, as no such app is installed here. */
    public static final List<Intent> outside = new ArrayList<>();
    /**
     * Every activity built by start(), in start order. Finished activities are never removed, so
     * tests read the last element as the most recently started screen, and run() keeps checking
     * all of them for permission requests.
     */
    static final List<Activity> activities = new ArrayList<>();
    /** Permissions the user refuses when asked (set after Host.app(); emptied for each test); the others are granted. */
    public static final java.util.Set<String> refused = new java.util.HashSet<>();

    /**
     * Static, so it outlives single tests in the JVM and only the first server() call binds the
     * port.
     */
    static server.VendasServer server;

    private Host() {
    }

    /**
     * The server's stand-in on 127.0.0.1:443, started once; the build's JVM settings point
     * vendas.example at it (hosts file) and trust its certificate. What it receives (this test on): recebidos/.
     */
    public static File server() throws Exception {
        // Later calls skip startup and only empty the received-files directory.
        if (server == null) {
            server.VendasServer s = new server.VendasServer(new File("stubs/server/data"), new File("target/server"));
            // The port is the machine's: a test run of another checkout may hold it for a while.
            for (int i = 0; ; i++) {
                try {
                    s.start(443);
                    break;
                } catch (java.net.BindException e) {
                    // The bind is tried 121 times (i from 0 to 120) with one-second pauses, so a
                    // port held elsewhere fails the caller after about two minutes. Other
                    // exceptions from start propagate at once.
                    if (i == 120)
                        throw e;
                    Thread.sleep(1000);
                }
            }
            // Assigned only after a successful start, so if startup fails the field stays null and
            // the next call tries again with a new server object.
            server = s;
        }
        File got = new File("target/server/recebidos");
        // Only the directory's direct entries are deleted, and delete's result is ignored; the
        // caller then sees only what arrives after this call.
        for (File f : got.listFiles())
            f.delete();
        return got;
    }

    /**
     * Compared by identity in app() to notice that Robolectric has created a fresh Application for
     * a new test.
     */
    static Application lastApp;

    /** The application of the running test; a new one (a new test) starts a new process: see reset(). */
    public static Application app() {
        Application a = RuntimeEnvironment.getApplication();
        if (a != lastApp) {
            lastApp = a;
            // Because the reset runs here, the first Host call of each test clears refused; a test
            // that refuses a permission must call app() before adding to the set.
            reset();
        }
        return a;
    }

    /**
     * Robolectric keeps classes loaded between tests, while each test is a new process for the app:
     * the process state that the modules and the runtime keep in statics starts anew.
     */
    static void reset() {
        services.clear();
        outside.clear();
        activities.clear();
        refused.clear();
        try {
            // The modules are main plus the type of every field of main whose class is in the
            // upper.comercial package; each gets the named statics reset below.
            List<Class<?>> modules = new ArrayList<>(List.of(main.class));
            for (Field f : main.class.getDeclaredFields())
                if (f.getType().getName().startsWith("upper.comercial."))
                    modules.add(f.getType());
            for (Class<?> module : modules) {
                boolean component = Activity.class.isAssignableFrom(module) || Service.class.isAssignableFrom(module);
                for (String name : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "afterFirstLayout"}) {
                    // mostCurrent is reset only in Activity and Service modules; other modules
                    // keep theirs.
                    if (name.equals("mostCurrent") && !component)
                        continue;
                    try {
                        Field sf = module.getDeclaredField(name);
                        sf.setAccessible(true);
                        // isFirst becomes TRUE, any other field of primitive boolean type becomes
                        // FALSE, and every other field becomes null. A boxed Boolean field other
                        // than isFirst therefore gets null, not FALSE.
                        sf.set(null, name.equals("isFirst") ? Boolean.TRUE : sf.getType() == boolean.class ? Boolean.FALSE : null);
                    } catch (NoSuchFieldException e) {
                        // module without that state
                    }
                }
            }
            // These statics live in runtime library classes and not in the app modules, so they
            // are named one by one; waitForLayouts is emptied in place instead of being replaced.
            ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
            ReflectionHelpers.setStaticField(anywheresoftware.b4a.BA.class, "applicationContext", null);
            ReflectionHelpers.setStaticField(anywheresoftware.b4a.BA.class, "lastActivityBA", null);
            Class<?> sh = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class;
            ReflectionHelpers.setStaticField(sh, "starterCreated", false);
            ReflectionHelpers.setStaticField(sh, "starterRequested", false);
            ((List<?>) ReflectionHelpers.getStaticField(sh, "waitForLayouts")).clear();
        } catch (IllegalAccessException e) {
            // Wrapped as unchecked so callers of app() need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Starts the app as the launcher does: the manifest's launcher intent. */
    public static Activity launch() {
        // The launcher activity comes from the package manager and then goes through start() like
        // any other activity.
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            // The class is resolved from the intent's explicit component; run() passes only
            // intents that have one. asSubclass throws ClassCastException for a class that is not
            // an Activity.
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and makes the activity visible.
            // run() then handles what that lifecycle posted or started, and may call start() again
            // for further activities, but the activity returned is still this one.
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            activities.add(a);
            run();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs what is due on the main looper and hands on what the app asked of the system, until quiet. */
    public static void run() {
        // At most 50 rounds. Each round idles the looper first, so work posted by the previous
        // round's callbacks runs. It returns early when a round finds no started service, started
        // activity or permission request. If work is still coming after 50 rounds, it returns
        // without any error.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean more = false;
            Intent i;
            // Services are delivered before activities within a round.
            while ((i = shadowOf(app()).getNextStartedService()) != null) {
                more = true;
                startService(i);
            }
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                more = true;
                // Only explicit intents for this app's package are started. Implicit intents and
                // intents for other packages go to outside, where tests read them.
                if (i.getComponent() != null && i.getComponent().getPackageName().equals(app().getPackageName()))
                    start(i);
                else
                    outside.add(i);
            }
            // Components started from the permission callbacks are only recorded by the shadow
            // here and are built in the next round, so this list is not changed while it is
            // iterated.
            for (Activity a : activities) {
                ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
                if (r != null && !a.isFinishing()) {
                    // The shadow's stored request is cleared by reflection so the same request is
                    // not answered again next round. A finishing activity's request is left in
                    // place and never answered.
                    ReflectionHelpers.setField(shadowOf(a), "lastRequestedPermission", null);
                    int[] answers = new int[r.requestedPermissions.length];
                    // Refused permissions get -1 (PERMISSION_DENIED). The others are granted on
                    // the application and keep the array's default 0 (PERMISSION_GRANTED). For a
                    // request of FINE and COARSE location with FINE refused, the answers are [-1,
                    // 0], and afterwards only COARSE passes checkSelfPermission.
                    for (int k = 0; k < answers.length; k++)
                        if (refused.contains(r.requestedPermissions[k]))
                            answers[k] = -1;
                        else
                            shadowOf(app()).grantPermissions(r.requestedPermissions[k]);
                    a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, answers);
                    // The result may make the app ask again or start components, so another round
                    // follows.
                    more = true;
                }
            }
            if (!more)
                return;
        }
    }

    static void startService(Intent i) {
        try {
            Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Service s = services.get(c);
            if (s == null) {
                // create() runs onCreate once, on the first intent for the class.
                s = Robolectric.buildService(c, i).create().get();
                services.put(c, s);
            }
            // Every intent, the first included, reaches onStartCommand with flags 0 and startId 0.
            s.onStartCommand(i, 0, 0);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets `ms` of the app's time pass (timers, Sleep), running what falls due on the way. */
    public static void advance(long ms) {
        // Time passes in steps of 100 ms, with a shorter last step, and run() follows each step.
        // For example, advance(250) idles 100, 100 and then 50 ms, so anything a timer starts is
        // delivered before the next step. A zero or negative ms does nothing, not even run().
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Math.min(100, ms - t), TimeUnit.MILLISECONDS);
            run();
        }
    }

    /** Waits for work on other threads (HTTP) that ends on the main looper. */
    public static void waitUntil(BooleanSupplier done, long timeoutMs) {
        // Uses wall-clock time, not looper time, because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + timeoutMs;
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once without running the looper.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Runs the looper between polls so callbacks that the background work posted to the
            // main thread actually execute.
            run();
        }
    }

    /** Texts shown: the visible views of the activity, then the latest dialog and toast. */
    public static String screen(Activity a) {
        // The format tests match against is a "title: " line, then one line per visible non-empty
        // TextView indented by two spaces, then "dialog:" with the dialog's texts, then a "toast:
        // " line.
        StringBuilder sb = new StringBuilder("title: " + a.getTitle() + "\n");
        texts(a.getWindow().getDecorView(), sb);
        // Only the latest dialog is listed; an older dialog still showing under it is not.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("dialog:\n");
            texts(d.getWindow().getDecorView(), sb);
        }
        // The toast is not checked for still showing, so any toast since the last ShadowToast
        // reset is reported.
        if (ShadowToast.getLatestToast() != null)
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Buttons and edit fields are TextViews too, so their labels and typed text are listed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append("  ").append(((TextView) v).getText()).append('\n');
        // Checked before ViewGroup because a ListView is one. Its rows are built from the adapter
        // (convertView null), so off-screen rows are included and attached children are not listed
        // a second time.
        if (v instanceof ListView) {
            ListView l = (ListView) v;
            for (int i = 0; i < l.getAdapter().getCount(); i++) {
                View row = l.getAdapter().getView(i, null, l);
                texts(row, sb);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The latest dialog, if it is showing. */
    public static AlertDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Also null when the latest dialog is not an AlertDialog, even if an older AlertDialog is
        // still showing.
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    /** Draws the activity's window (and a showing dialog over it) into a PNG file. */
    public static void png(Activity a, File f) throws Exception {
        View root = a.getWindow().getDecorView();
        // createBitmap rejects zero sizes, which a window not yet laid out would give, so each
        // side is at least 1 pixel.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        root.draw(c);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            c.save();
            // Centres the dialog over the activity. For a 1080x1920 bitmap and a 900x600 dialog,
            // the translation is (90, 660). save/restore undo the translation afterwards.
            c.translate((b.getWidth() - dv.getWidth()) / 2f, (b.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
            c.restore();
        }
        // The file must have a parent path; the result of mkdirs is ignored.
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}

// Stand-in for the Basic-for-Android runtime class BA (module/activity/class event hub), written from its callers in this project.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** The latest activity BA created, for dialogs raised from a BA without an activity. */
    static WeakReference<BA> lastActivityBA;

    public final Context context;
    public Activity activity;
    public BALayout vg;
    public Service service;
    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    public BA processBA;
    private final BA parent; // class instance BA: the BA it was created with
    private boolean paused;
    private Exception lastException;
    private final HashMap<Integer, IOnActivityResult> resultListeners = new HashMap<>();
    private int nextRequestCode = 1;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        this.parent = null;
        if (applicationContext == null && context != null)
            applicationContext = context.getApplicationContext();
        if (processBA == null) {
            this.processBA = this;
            this.sharedProcessBA = new SharedProcessBA();
            this.htSubs = new HashMap<>();
        } else {
            this.processBA = processBA;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.htSubs = processBA.htSubs;
            if (context instanceof Activity) {
                this.activity = (Activity) context;
                lastActivityBA = new WeakReference<>(this);
            }
        }
    }

    public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = ba.context;
        this.vg = ba.vg;
        this.activity = ba.activity;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.parent = ba;
        this.processBA = ba.processBA;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.htSubs = htSubs == null ? new HashMap<>() : htSubs;
    }

    public static BA lastActivityBA() {
        return lastActivityBA == null ? null : lastActivityBA.get();
    }

    private static final HashMap<String, ArrayList<Runnable>> afterServiceCreate = new HashMap<>();

    /** Runs r (posted) once the service module `className` has raised its service_create. */
    public static void runAfterServiceCreate(String className, Runnable r) {
        afterServiceCreate.computeIfAbsent(className, k -> new ArrayList<>()).add(r);
    }

    /** The BA whose subs and waiters serve this BA's events: the process BA of a module, or itself for a class. */
    BA home() {
        return parent != null ? this : processBA;
    }

    public BA getActivityBA() {
        if (parent != null)
            return parent.getActivityBA();
        if (activity != null)
            return this;
        WeakReference<BA> w = sharedProcessBA == null ? null : sharedProcessBA.activityBA;
        return w == null ? null : w.get();
    }

    /** An activity to show dialogs on: this BA's activity, else the latest one still alive. */
    public Activity findActivity() {
        BA a = getActivityBA();
        if ((a == null || a.activity.isFinishing()) && lastActivityBA != null)
            a = lastActivityBA.get();
        return a == null || a.activity.isFinishing() ? null : a.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String lowerName) {
        return home().htSubs.containsKey(lowerName.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent, Object... params) {
        BA home = home();
        String ev = event.toLowerCase(cul);
        if (!allowDuringPause && home.paused)
            return null;
        ResumableSub waiter = takeWaiter(home, ev, sender);
        if (waiter != null) {
            Object prev = senderHolder.get();
            senderHolder.set(sender);
            try {
                resumeSub(waiter, home, params);
            } finally {
                senderHolder.set(prev);
            }
            return null;
        }
        Method m = home.htSubs.get(ev);
        Object target = home.eventsTarget;
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (m != null)
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, fitArgs(m, params));
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(ev, sender, params);
                return r == SubDelegator.SubNotFound ? null : r;
            }
            return null;
        } catch (InvocationTargetException e) {
            handleUncaught(home, e.getCause());
            return null;
        } catch (Exception e) {
            handleUncaught(home, e);
            return null;
        } finally {
            senderHolder.set(prev);
            if (ev.equals("service_create") && home == processBA) {
                ArrayList<Runnable> pending = afterServiceCreate.remove(home.className);
                if (pending != null)
                    for (Runnable r : pending)
                        handler.post(r);
            }
        }
    }

    /** Pads or cuts the raised values to the sub's parameter list (primitives default to zero/false). */
    static Object[] fitArgs(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        if (params != null && params.length == types.length)
            return params;
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (params != null && i < params.length)
                args[i] = params[i];
            else if (types[i] == boolean.class)
                args[i] = false;
            else if (types[i].isPrimitive())
                args[i] = types[i] == char.class ? (Object) (char) 0 : (Object) 0;
        }
        return args;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int TaskId, final String event,
                                                final boolean throwErrorIfMissedEvent, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissedEvent, params));
        return null;
    }

    /**
     * This stub never runs a hook. It ignores all its arguments and always returns false. The
     * runtime's runHook instead calls a hook method that the module declares under that name, when
     * there is one.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        home().paused = value;
    }

    public boolean isActivityPaused() {
        return home().paused;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (home() != this)
            home().lastException = e;
    }

    public Exception getLastException() {
        return lastException != null ? lastException : home().lastException;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult l = processBA.resultListeners.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, data);
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        Activity a = findActivity();
        if (a == null)
            throw new RuntimeException("No activity to start for a result.");
        int code = processBA.nextRequestCode++;
        processBA.resultListeners.put(code, listener);
        a.startActivityForResult(intent, code);
    }

    /**
     * This stub always returns false, so generated code never takes its shell-mode (rapid
     * debugger) branch. The runtime returns true when the app runs in that mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static void LogError(String msg) {
        Log.e("B4A", msg);
    }

    // ---- waiters of Wait For and resumable subs ----

    private static final class Waiter {
        final BA home; final String event; final Object filter; final ResumableSub rs;
        Waiter(BA home, String event, Object filter, ResumableSub rs) {
            this.home = home; this.event = event; this.filter = filter; this.rs = rs;
        }
    }

    private static final ArrayList<Waiter> waiters = new ArrayList<>();

    /** Registers rs to be resumed by the next raise of event on ba (from sender == filter when filter is not null). */
    public static void addWaiter(BA ba, String event, ResumableSub rs, Object filter) {
        BA home = ba.home();
        rs.waitForBA = home;
        String ev = event.toLowerCase(cul);
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); )
            if (it.next().rs == rs)
                it.remove();
        waiters.add(new Waiter(home, ev, filter, rs));
        if (filter instanceof ResumableSub && ev.equals("complete")) {
            final ResumableSub callee = (ResumableSub) filter;
            if (callee.state == -1 && !callee.completed)
                completeLater(callee, null);
        }
    }

    private static ResumableSub takeWaiter(BA home, String ev, Object sender) {
        for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (w.home == home && w.event.equals(ev) && (w.filter == null || w.filter == sender)) {
                it.remove();
                return w.rs;
            }
        }
        return null;
    }

    /** Marks callee completed and posts "complete" (sender = callee, value) to the sub waiting for it. */
    public static void completeLater(final ResumableSub callee, final Object value) {
        callee.completed = true;
        handler.post(() -> {
            for (Waiter w : new ArrayList<>(waiters))
                if (w.event.equals("complete") && w.filter == callee) {
                    w.home.raiseEvent2(callee, true, "complete", false, value);
                    return;
                }
        });
    }

    /** Resumes a waiting sub; an error escaping it goes to the application error handler. */
    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable t) {
            handleUncaught(ba, t);
        }
        if (rs.state == -1 && !rs.completed)
            completeLater(rs, null);
    }

    private static boolean inErrorHandler;

    /** Gives an uncaught error to starter's Application_Error when present (true from it rethrows); else rethrows. */
    public static void handleUncaught(BA ba, Throwable t) {
        if (t instanceof InvocationTargetException && t.getCause() != null)
            t = t.getCause();
        RuntimeException rethrow = t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        Method m = null;
        BA starterBA = null;
        try {
            Class<?> starter = Class.forName(applicationContext.getPackageName() + ".starter");
            m = starter.getMethod("_application_error", anywheresoftware.b4a.objects.B4AException.class, String.class);
            starterBA = (BA) starter.getField("processBA").get(null);
        } catch (Exception ignored) {
        }
        if (m == null || inErrorHandler)
            throw rethrow;
        Exception ex = t instanceof Exception ? (Exception) t : new RuntimeException(t);
        if (ba != null)
            ba.setLastException(ex);
        if (starterBA != null)
            starterBA.setLastException(ex);
        java.io.StringWriter sw = new java.io.StringWriter();
        t.printStackTrace(new java.io.PrintWriter(sw));
        LogError(sw.toString());
        anywheresoftware.b4a.objects.B4AException be = new anywheresoftware.b4a.objects.B4AException();
        be.setObject(ex);
        Object r;
        inErrorHandler = true;
        try {
            r = m.invoke(null, be, sw.toString());
        } catch (Exception e) {
            throw rethrow;
        } finally {
            inErrorHandler = false;
        }
        if (Boolean.TRUE.equals(r))
            throw rethrow;
    }

    // ---- conversions used by the generated code ----

    public static String ObjectToString(Object o) {
        return o instanceof Number ? numberText((Number) o) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        if (o instanceof Number)
            return numberText(((Number) o));
        return String.valueOf(o);
    }

    private static String numberText(Number n) {
        if (n instanceof Double || n instanceof Float)
            return NumberToString(n.doubleValue());
        return String.valueOf(n);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        return NumberToString(Double.parseDouble(Float.toString(value)));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
                    return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (String.valueOf(values[i]).equals(String.valueOf(test)))
                return i;
        return -1;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Text of a value of the app's own types: its public fields, "[name=value, ...]". */
    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder("[");
        for (java.lang.reflect.Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public BA waitForBA;
        /** Set when the sub returned its value (or ended): its "complete" event is on its way. */
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }
}

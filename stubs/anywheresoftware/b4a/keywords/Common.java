// Stand-in for the Basic-for-Android runtime class Common (the language's keywords), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();

    // ---- numbers and text ----

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    private static BA layoutBA(BA ba) {
        BA a = ba == null ? null : ba.getActivityBA();
        return a != null && a.vg != null && a.vg.getWidth() > 0 ? a : null;
    }

    /** Percent of the activity's width (of the display when there is no laid-out activity). */
    public static int PerXToCurrent(float percent, BA ba) {
        BA a = layoutBA(ba);
        int w = a != null ? a.vg.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * w);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        BA a = layoutBA(ba);
        int h = a != null ? a.vg.getHeight() : Resources.getSystem().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * h);
    }

    public static double Round2(double number, int decimalPlaces) {
        if (Double.isNaN(number) || Double.isInfinite(number))
            return number;
        return new BigDecimal(Double.toString(number)).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Ceil(double number) {
        return Math.ceil(number);
    }

    /** Digits with "." as decimal separator and "," grouping thousands when grouping is on. */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_EVEN);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        f.setGroupingSize(3);
        return f.format(number);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return text.trim().length() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int unicode) {
        return (char) unicode;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<>(Arrays.asList(array)));
        return l;
    }

    /** Value of a smart string placeholder; formats other than the plain one are not used by this app. */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored, so every placeholder gives the plain text of the value,
        // unlike B4A, where a number, date, time or xml format in a smart string changes the text.
        return BA.ObjectToString(value);
    }

    // ---- log, errors, sender ----

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- resumable subs ----

    /** The value a sub returns when it contains Sleep / Wait For: the running sub, to be waited for with "complete". */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSub(rs, ba, null), Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper)
            senderFilter = ((ResumableSubWrapper) senderFilter).getObjectOrNull();
        BA.addWaiter(ba, event, rs, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeLater(rs, value);
    }

    // ---- calling other modules ----

    /** The BA that serves a module given as its Class (or name), a class instance, or a BA; starts a stopped service when asked. */
    private static BA targetBA(BA ba, Object component, Runnable whenServiceCreated) {
        if (component instanceof BA)
            return (BA) component;
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        Class<?> cls = moduleClass(component);
        if (cls == null)
            return null;
        BA target = null;
        try {
            target = (BA) cls.getField("processBA").get(null);
        } catch (Exception ignored) {
        }
        if (android.app.Service.class.isAssignableFrom(cls) && (target == null || target.service == null)) {
            if (whenServiceCreated != null) {
                BA.runAfterServiceCreate(cls.getName(), whenServiceCreated);
                context(ba).startService(new Intent(context(ba), cls));
            }
            return null;
        }
        return target;
    }

    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String) {
            try {
                return Class.forName(BA.applicationContext.getPackageName() + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static Context context(BA ba) {
        Activity a = ba == null ? null : ba.findActivity();
        return a != null ? a : BA.applicationContext;
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        BA t = targetBA(ba, component, null);
        return t != null && t.subExists(sub.toLowerCase(BA.cul));
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
        return callSub(ba, component, sub, arg1);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(ba, component, sub, arg1, arg2);
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        BA t = targetBA(ba, component, null);
        return t == null ? "" : t.raiseEvent2(null, false, sub, false, args);
    }

    public static void CallSubDelayed2(final BA ba, final Object component, final String sub, final Object arg1) {
        callSubDelayed(ba, component, sub, arg1);
    }

    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                // Only a stopped service is started before the call; an activity module that is
                // not running is not started here, unlike B4A's CallSubDelayed, which brings a
                // paused target activity to the front and then runs the sub.
                BA t = targetBA(ba, component, this);
                if (t != null)
                    t.raiseEvent2(null, true, sub, false, args);
            }
        });
    }

    // ---- activities and services ----

    private static Intent intentFor(BA ba, Object o) {
        if (o instanceof IntentWrapper)
            o = ((IntentWrapper) o).getObject();
        if (o instanceof Intent)
            return (Intent) o;
        Class<?> cls = moduleClass(o);
        if (cls == null)
            throw new RuntimeException("Unknown module: " + o);
        return new Intent(context(ba), cls);
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent i = intentFor(ba, activity);
        Context c = context(ba);
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        context(ba).startService(intentFor(ba, service));
    }

    /** Finishes the activities and ends the process (on a device; a test JVM only records it). */
    public static void ExitApplication() {
        BA a = BA.lastActivityBA();
        if (a != null && a.activity != null)
            a.activity.finishAffinity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
        CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
        Bitmap src = b.getObject();
        int w = width, h = height;
        if (keepAspectRatio) {
            float scale = Math.min((float) width / src.getWidth(), (float) height / src.getHeight());
            w = Math.max(1, Math.round(src.getWidth() * scale));
            h = Math.max(1, Math.round(src.getHeight() * scale));
        }
        b.setObject(Bitmap.createScaledBitmap(src, w, h, true));
        return b;
    }

    // ---- dialogs and toasts ----

    /** The activity to show a dialog on; null (logged, nothing shown) when no activity is alive. */
    private static Activity dialogActivity(BA ba) {
        Activity a = ba == null ? null : ba.findActivity();
        if (a == null)
            BA.LogError("No activity to show the dialog on.");
        return a;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, true);
    }

    /** Raises msgbox_result (DialogResponse.POSITIVE / CANCEL / NEGATIVE) on ba when the dialog closes. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        Activity activity = dialogActivity(ba);
        if (activity == null)
            return null;
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        final AlertDialog d = b.create();
        d.setOnDismissListener(x -> {
            if (!Msgbox.isDismissing)
                ba.raiseEvent2(d, true, "msgbox_result", false, result[0]);
        });
        Msgbox.trackDialog(d);
        d.show();
        return d;
    }

    private static AlertDialog listDialog(List items, CharSequence title, int checkedItem, BA ba, boolean cancelable, final int[] result) {
        Activity activity = dialogActivity(ba);
        if (activity == null)
            return null;
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable);
        DialogInterface.OnClickListener click = (d, which) -> {
            result[0] = which;
            d.dismiss();
        };
        if (checkedItem >= 0)
            b.setSingleChoiceItems(texts, checkedItem, click);
        else
            b.setItems(texts, click);
        AlertDialog d = b.create();
        Msgbox.trackDialog(d);
        return d;
    }

    /** Raises inputlist_result (the chosen index, or DialogResponse.CANCEL) on ba when the list closes. */
    public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
        final int[] result = {DialogResponse.CANCEL};
        final AlertDialog d = listDialog(items, title, checkedItem, ba, cancelable, result);
        if (d == null)
            return null;
        d.setOnDismissListener(x -> {
            if (!Msgbox.isDismissing)
                ba.raiseEvent2(d, true, "inputlist_result", false, result[0]);
        });
        d.show();
        return d;
    }

    /** Modal list: shows it and runs the message loop until it closes; returns the index or DialogResponse.CANCEL. */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) throws Exception {
        final int[] result = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        AlertDialog d = listDialog(items, title, checkedItem, ba, true, result);
        if (d == null)
            return result[0];
        d.setOnDismissListener(x -> closed[0] = true);
        d.show();
        runLoopUntil(closed);
        return result[0];
    }

    /** Dispatches main-thread messages until done[0] turns true. */
    private static void runLoopUntil(boolean[] done) throws Exception {
        MessageQueue q = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (!done[0]) {
            Message m = (Message) next.invoke(q);
            if (m == null)
                return;
            m.getTarget().dispatchMessage(m);
        }
    }

    private static ProgressDialog progress;

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity activity = dialogActivity(ba);
        if (activity == null)
            return;
        progress = new ProgressDialog(activity);
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.setIndeterminate(true);
        Msgbox.trackDialog(progress); // a runtime dialog too: the activity's pause dismisses it
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = null;
    }
}

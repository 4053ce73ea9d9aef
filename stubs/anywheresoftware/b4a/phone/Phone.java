// Stand-in for the Basic-for-Android Phone library class (device data, wake locks, logcat reader, voice recognition), written from its callers in this project.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;

public class Phone {
    private static TelephonyManager tm() {
        return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String GetNetworkOperatorName() {
        return tm().getNetworkOperatorName();
    }

    public static String GetPhoneType() {
        switch (tm().getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM: return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA: return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP: return "SIP";
            default: return "NONE";
        }
    }

    /** Mobile data state: CONNECTED, CONNECTING, SUSPENDED or DISCONNECTED. */
    public static String GetDataState() {
        switch (tm().getDataState()) {
            case TelephonyManager.DATA_CONNECTED: return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING: return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED: return "SUSPENDED";
            default: return "DISCONNECTED";
        }
    }

    /** A system setting by name (global table first, then system); "" when it has no value. */
    public static String GetSettings(String Setting) {
        android.content.ContentResolver cr = BA.applicationContext.getContentResolver();
        String s = Settings.Global.getString(cr, Setting);
        if (s == null)
            s = Settings.System.getString(cr, Setting);
        return s == null ? "" : s;
    }

    /** Identifies the device for PhoneEvents.InitializeWithPhoneState; holds nothing here. */
    public static class PhoneId {
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock keepAlive, partial;

        private static PowerManager.WakeLock lock(BA ba, int flags, String tag) {
            PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock w = pm.newWakeLock(flags, tag);
            w.acquire();
            return w;
        }

        /** Keeps the screen on (bright or dimmed) until ReleaseKeepAlive. */
        @SuppressWarnings("deprecation")
        public void KeepAlive(BA ba, boolean BrightScreen) {
            ReleaseKeepAlive();
            keepAlive = lock(ba, (BrightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "upper.comercial:keepalive");
        }

        /** Keeps the processor running with the screen off until ReleasePartialLock. */
        public void PartialLock(BA ba) {
            ReleasePartialLock();
            partial = lock(ba, PowerManager.PARTIAL_WAKE_LOCK, "upper.comercial:partial");
        }

        public void ReleaseKeepAlive() {
            if (keepAlive != null && keepAlive.isHeld())
                keepAlive.release();
            keepAlive = null;
        }

        public void ReleasePartialLock() {
            if (partial != null && partial.isHeld())
                partial.release();
            partial = null;
        }
    }

    /** Reads the output of the logcat command on a thread and raises <event>_logcatdata(buffer, length). */
    public static class LogCat {
        private static Process process;
        private static Thread reader;

        public static synchronized void LogCatStart(final BA ba, String[] Args, String EventName) {
            LogCatStop();
            final String event = EventName.toLowerCase(BA.cul) + "_logcatdata";
            final String[] cmd = new String[Args.length + 1];
            cmd[0] = "logcat";
            System.arraycopy(Args, 0, cmd, 1, Args.length);
            reader = new Thread(() -> {
                try {
                    Process p = Runtime.getRuntime().exec(cmd);
                    synchronized (LogCat.class) {
                        if (reader != Thread.currentThread()) {
                            p.destroy();
                            return;
                        }
                        process = p;
                    }
                    java.io.InputStream in = p.getInputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0)
                        ba.raiseEventFromDifferentThread(null, null, 0, event, false, new Object[] {java.util.Arrays.copyOf(buf, n), n});
                } catch (Exception e) {
                    // no logcat command on this system (or it was stopped): the reader ends quietly
                }
            }, "logcat-reader");
            reader.setDaemon(true);
            reader.start();
        }

        public static synchronized void LogCatStop() {
            reader = null;
            if (process != null)
                process.destroy();
            process = null;
        }
    }

    /** Speech to text through the system recogniser activity; raises <event>_result(success, texts). */
    public static class VoiceRecognition {
        private String event;

        public void Initialize(String EventName) {
            event = EventName.toLowerCase(BA.cul) + "_result";
        }

        public void Listen(final BA ba) {
            Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            IOnActivityResult result = (resultCode, data) -> {
                java.util.ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
                l.Initialize();
                if (texts != null)
                    for (String t : texts)
                        l.Add(t);
                ba.raiseEventFromDifferentThread(this, null, 0, event, false,
                        new Object[] {resultCode == Activity.RESULT_OK && texts != null, l});
            };
            try {
                ba.startActivityForResult(result, i);
            } catch (RuntimeException e) { // no recogniser installed, or no activity to start it from
                result.ResultArrived(Activity.RESULT_CANCELED, null);
            }
        }
    }
}

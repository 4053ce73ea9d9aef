// Stand-in for the Basic-for-Android runtime class ServiceHelper (service start-up ordering around the starter service), written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to prepare once per process: services run as plain Android services here. */
    public static void init() {
    }

    /**
     * Keeps every module waiting until the `starter` service has been created: activities post their
     * WaitForLayout, other services raise service_create/service_start only after it.
     */
    public static class StarterHelper {
        private static boolean starterCreated;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        private static void startStarter(Context context) {
            starterRequested = true;
            try {
                Class<?> starter = Class.forName(context.getPackageName() + ".starter");
                context.startService(new Intent(context, starter));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        /** True: the starter is up and the caller posts its WaitForLayout; false: it runs once the starter is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isMain) {
            if (starterCreated)
                return true;
            waitForLayouts.add(waitForLayout);
            startStarter(activity.getApplicationContext());
            return false;
        }

        /** True when the starter is up, so the service raises service_create now; else the starter is started first. */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (starterCreated)
                return true;
            startStarter(BA.applicationContext);
            return false;
        }

        /** True (and the start is run now) when the starter is up; false: the caller queues it with addWaitForLayout. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        /** Queued runnables leave the queue when runWaitForLayouts posts them, so a finished one is already gone. */
        public static void removeWaitForLayout() {
        }

        /** Called by the starter at the end of its create: posts everything that waited for it. False when nobody asked for it. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            boolean asked = starterRequested || !waitForLayouts.isEmpty();
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
            starterRequested = false;
            return asked;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
            if (isStarter)
                starterRequested = true;
            context.startService(intent);
        }

        /** The intent that started the service (the receiver's original one when it was forwarded). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }
    }
}

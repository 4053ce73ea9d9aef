/*
 * Runs a B4A service. onCreate creates the static processBA once and raises service_create right
 * away when the starter helper allows it. Otherwise onStartCommand queues a runnable that raises
 * service_create and service_start together. onDestroy raises service_destroy and detaches the
 * service from processBA.
 */
package upper.comercial;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/** Service that only starts. */
public class notificationservice extends Service {
	static notificationservice mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "upper.comercial", "upper.comercial.notificationservice");
			main.initializeProcessGlobals();
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		processBA.service = this;
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
			BA.LogInfo("*** Service (notificationservice) Create ***");
			processBA.raiseEvent(null, "service_create");
		}
	}
	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// When the helper returns false, the creation events are deferred. The queued runnable
		// raises service_create, then service_start, and then removes itself.
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart();
			}})) {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (notificationservice) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart();
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
		// START_NOT_STICKY: Android does not recreate the service after killing it.
		return Service.START_NOT_STICKY;
	}
	private void handleStart() {
		BA.LogInfo("** Service (notificationservice) Start **");
		processBA.raiseEvent(null, "service_start");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (notificationservice) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
	@Override
	public IBinder onBind(Intent intent) {
		// No binding is offered.
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}

/*
 * Shows a screen whose only work on creation is setting its title to a fixed string. onCreate
 * installs an empty layout and schedules WaitForLayout, which polls until the layout has a width
 * and then calls afterFirstLayout. That method raises the globals, activity_create and
 * activity_resume events through processBA. Each step checks mostCurrent, so an instance that has
 * been replaced or paused raises nothing.
 */
package upper.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/** Activity that only shows its own name as the title. */
public class consulta_fila_impressao extends Activity {
	/**
	 * Set in onCreate and onResume and cleared in onPause; every callback compares against it so
	 * only the live instance acts.
	 */
	public static consulta_fila_impressao mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "upper.comercial", "upper.comercial.consulta_fila_impressao");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the helper returns true, polling starts 5 ms later; when it returns false, nothing
		// is posted here and wl stays with the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width 0 means the layout is not measured yet, so the same runnable is posted again
			// every 5 ms until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "upper.comercial", "upper.comercial.consulta_fila_impressao");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (consulta_fila_impressao) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler runs just above; if onPause cleared mostCurrent meanwhile,
		// the resume step is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (consulta_fila_impressao) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return consulta_fila_impressao.class;
	}
	@Override
	public void onPause() {
		super.onPause();
		// A null _activity means afterFirstLayout never ran, so a screen that never got
		// activity_create gets no pause event.
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (consulta_fila_impressao) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null) { // null until afterFirstLayout has run
			processBA.setActivityPaused(false);
			processBA.raiseEvent(_activity, "activity_resume");
		}
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Reads mostCurrent._activity, so it only works after afterFirstLayout has set _activity on the
// current instance; _firsttime is ignored.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("consulta_fila_impressao"));
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

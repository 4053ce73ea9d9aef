/*
 * Runs the app's launcher screen: Android lifecycle callbacks are turned into named events raised
 * through the process-wide processBA, and the static subs below handle those events. Once the
 * first layout has a size, afterFirstLayout builds activityBA, resets globals and raises
 * activity_create, which shows a white splash and then asks for permissions one at a time. On a
 * first creation it also rewrites configuration rows and upgrades the SQLite schema and indexes,
 * then copies configuration into parameters and builds a menu that depends on the user type. A
 * two-second timer swaps the splash for the menu, whose items open other screens or, for
 * "Conexão", post an HTTP check first. The static mostCurrent, processBA, isFirst and
 * afterFirstLayout are shared by every instance, so each sub below reads views through mostCurrent
 * and needs it non-null.
 */
package upper.comercial;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every instance shares the static state below, and onCreate finishes an older paused instance, so
 * at most one live copy is normally kept.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause unless dontPause is set; the static subs
	 * reach all views and modules through it.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on each onCreate and set once the layout has a real size, which stops
	 * WaitForLayout from polling again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as _firsttime and then cleared, so the one-time database block in
	 * the create sequence runs only for the first creation in a process.
	 */
	static boolean isFirst = true;
    /**
     * Set before the calls run, so initializeProcessGlobals does its work once per process even if
     * one of the calls throws.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created from the application context on the first onCreate of the process and reused by
	 * later instances.
	 */
	public static BA processBA;
    /**
     * Null until afterFirstLayout builds it; onResume uses that null to skip the posted resume
     * during creation.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and returns
	 * false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Created by _process_globals and started by the create sequence with a 2000 ms interval; its
     * tick handler disables it, so it fires once per start.
     */
    public static anywheresoftware.b4a.objects.Timer _timer1;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These four wrappers are replaced by _globals on every creation, before activity_create runs, so
 * they start uninitialized each time.
 */
public anywheresoftware.b4a.objects.ListViewWrapper _listmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vsplash = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel1 = null;
/**
 * Reused for each query in this file; each cursor is closed right after it is read.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcnx = null;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public upper.comercial.starter _starter = null;
public upper.comercial.digitacaopedido _digitacaopedido = null;
public upper.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public upper.comercial.utils _utils = null;
public upper.comercial.dbutils _dbutils = null;
public upper.comercial.consultatabelapreco _consultatabelapreco = null;
public upper.comercial.menuconsultas _menuconsultas = null;
public upper.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public upper.comercial.consultaacompanhamento _consultaacompanhamento = null;
public upper.comercial.consultaaprovacao _consultaaprovacao = null;
public upper.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public upper.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
public upper.comercial.consultacomissoes _consultacomissoes = null;
public upper.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public upper.comercial.consultadashboard _consultadashboard = null;
public upper.comercial.consultafotos _consultafotos = null;
public upper.comercial.consultamensagem _consultamensagem = null;
public upper.comercial.consultanotasfiscais _consultanotasfiscais = null;
public upper.comercial.consultapedidos _consultapedidos = null;
public upper.comercial.consultapedidositem _consultapedidositem = null;
public upper.comercial.consultaresumo _consultaresumo = null;
public upper.comercial.consultaresumopedidos _consultaresumopedidos = null;
public upper.comercial.consultarotamapa _consultarotamapa = null;
public upper.comercial.consultaroteriosvendedores _consultaroteriosvendedores = null;
public upper.comercial.consultatitulosaberto _consultatitulosaberto = null;
public upper.comercial.consultaverba _consultaverba = null;
public upper.comercial.dateutils1 _dateutils1 = null;
public upper.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public upper.comercial.digitacaofechamento _digitacaofechamento = null;
public upper.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public upper.comercial.digitacaopesquisa _digitacaopesquisa = null;
public upper.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public upper.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public upper.comercial.listagemverba _listagemverba = null;
public upper.comercial.menuclienteselecionado _menuclienteselecionado = null;
public upper.comercial.menuclienteslista _menuclienteslista = null;
public upper.comercial.notificationservice _notificationservice = null;
public upper.comercial.notify _notify = null;
public upper.comercial.utilsatualizaversao _utilsatualizaversao = null;
public upper.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public upper.comercial.utilsconfiguracao _utilsconfiguracao = null;
public upper.comercial.verdados _verdados = null;
public upper.comercial.httputils2service _httputils2service = null;
public upper.comercial.xuiviewsutils _xuiviewsutils = null;

	/**
	 * Calls each module's _process_globals in the listed order; a checked exception from any of
	 * them is rethrown as a RuntimeException and the remaining calls are skipped.
	 */
	public static void initializeProcessGlobals() {
		 
         if (processGlobalsRun == false) {
	         processGlobalsRun = true;
			try {
		        		b4a.example.encoding._process_globals();
esc_pos._process_globals();
dateutils._process_globals();
// This module's own _process_globals only creates _timer1, which activity_create later
// initializes.
main._process_globals();
starter._process_globals();
digitacaopedido._process_globals();
utilscomunicacao2._process_globals();
utils._process_globals();
dbutils._process_globals();
consultatabelapreco._process_globals();
menuconsultas._process_globals();
consulta_fila_impressao._process_globals();
consultaacompanhamento._process_globals();
consultaaprovacao._process_globals();
consultaaprovacaobonificacao._process_globals();
consultaaprovacaopagador._process_globals();
consultacomissoes._process_globals();
consultadadoscadastrais._process_globals();
consultadashboard._process_globals();
consultafotos._process_globals();
consultamensagem._process_globals();
consultanotasfiscais._process_globals();
consultapedidos._process_globals();
consultapedidositem._process_globals();
consultaresumo._process_globals();
consultaresumopedidos._process_globals();
consultarotamapa._process_globals();
consultaroteriosvendedores._process_globals();
consultatitulosaberto._process_globals();
consultaverba._process_globals();
dateutils1._process_globals();
digitacaocadastrocliente._process_globals();
digitacaofechamento._process_globals();
digitacaopedidolistagem._process_globals();
digitacaopesquisa._process_globals();
digitacaopesquisalistagem._process_globals();
digitacaovisitanegativa._process_globals();
listagemverba._process_globals();
menuclienteselecionado._process_globals();
menuclienteslista._process_globals();
notificationservice._process_globals();
notify._process_globals();
utilsatualizaversao._process_globals();
utilscomunicacaoservico._process_globals();
utilsconfiguracao._process_globals();
verdados._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();

			} catch (Exception e) {
				throw new RuntimeException(e);
			}
         }
	}
	/**
	 * Creation only prepares the runtime and a bare layout; activity_create is raised later by
	 * afterFirstLayout, after the layout has been measured.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    // The first instance in a process creates processBA and sets the device scale; later
		    // instances skip this and instead close the previous instance.
		    processBA = new BA(this.getApplicationContext(), null, null, "upper.comercial", "upper.comercial.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout unpauses it, and the old activity
        // BA reference is cleared so nothing reaches the previous instance's BA meanwhile.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // Reset so that WaitForLayout does its work again for this new instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the helper as well; only when the call returns true is the first layout
        // check posted here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the handler until the layout has a width, then runs afterFirstLayout
	 * once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling when no instance is current, for example after a pause cleared
			// mostCurrent.
			if (mostCurrent == null)
				return;
			// the layout has no size yet, check again shortly
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params before any views are added by the
			// create sequence.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level runtime and raises, in order, globals, activity_create and
	 * activity_resume; it returns early if another instance became current while the layout wait
	 * was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "upper.comercial", "upper.comercial.main");
        
        // The shared process BA holds only a weak reference, so it does not keep this activity's
        // BA alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised for the first creation, CREATE is raised with the new
        // runtime objects, and the activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals because activity_create uses both: _timer1
        // from main._process_globals and the fresh view wrappers from _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // _activity_create suspends at its Sleep(0), so this call returns once the splash is set
        // up and the resume steps below run before the permission requests and database work.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Later creations pass false, which skips the one-time database block.
		isFirst = false;
		// Skips the resume steps if a different instance became current during the create event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // On a first creation _listmenu is still uninitialized here, since it is only initialized
        // after the permission waits, so _activity_resume does not build the menu yet.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so the options menu is
        // rebuilt; any reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items must be added before the options menu is created, because onCreateOptionsMenu reads
	 * this list.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when activity_actionbarhomeclick exists, lets the
	 * hook take over, then turns each stored item into a real menu item.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }   
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each item gets its title, an optional icon, the action bar flag on API 11 and later,
			// and a click listener.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item whose event name is "Save"
			// raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and counts as handled; every other item
    // goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the handler sub exists, which avoids raising an event that
       // nothing handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises "<event>_click" with the item's title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives other code this activity's class, for example as the target passed to httpjob
     * initialization in Valida_Horario.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * null means the sub lookup has not run yet; the first key event stores the result so later
	 * key events skip the lookup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With _activity_keypress below returning true for the back key, runDirectly never calls
		// finish, so back does not close this screen.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Shared by the deferred back-key path and the direct path; kc holds the key code for the
	 * posted run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from the handler consumes the key; a false result for the back
			// key finishes the activity; a false result for any other key returns false so
			// onKeyDown uses the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Without dontPause the activity is marked paused and mostCurrent cleared, which makes
        // pending WaitForLayout and ResumeMessage runs do nothing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the message is posted, so the identity check in ResumeMessage
        // passes unless another instance takes over in between.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity alive; it
     * unpauses and raises activity_resume only if that activity is still current when the message
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
			// The runtime gets the full result including the intent, while the hook receives only
			// the two codes.
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
            
		}
	/**
	 * Raises the globals event, which recreates the view wrappers in _globals for this instance.
	 */
	private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // permissions and grantResults are read by the same index; each event carries the
        // permission name and true only when its result equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, in the order they were given.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // These events resume the WaitFor calls in the create sequence, which read result[0]
            // as the name and result[1] as the flag.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when any activity module listed below has a non-null mostCurrent; the non-short-circuit |
 * evaluates every line.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (digitacaopedido.mostCurrent != null);
vis = vis | (utilscomunicacao2.mostCurrent != null);
vis = vis | (consultatabelapreco.mostCurrent != null);
vis = vis | (menuconsultas.mostCurrent != null);
vis = vis | (consulta_fila_impressao.mostCurrent != null);
vis = vis | (consultaacompanhamento.mostCurrent != null);
vis = vis | (consultaaprovacao.mostCurrent != null);
vis = vis | (consultaaprovacaobonificacao.mostCurrent != null);
vis = vis | (consultaaprovacaopagador.mostCurrent != null);
vis = vis | (consultacomissoes.mostCurrent != null);
vis = vis | (consultadadoscadastrais.mostCurrent != null);
vis = vis | (consultadashboard.mostCurrent != null);
vis = vis | (consultafotos.mostCurrent != null);
vis = vis | (consultamensagem.mostCurrent != null);
vis = vis | (consultanotasfiscais.mostCurrent != null);
vis = vis | (consultapedidos.mostCurrent != null);
vis = vis | (consultapedidositem.mostCurrent != null);
vis = vis | (consultaresumo.mostCurrent != null);
vis = vis | (consultaresumopedidos.mostCurrent != null);
vis = vis | (consultarotamapa.mostCurrent != null);
vis = vis | (consultaroteriosvendedores.mostCurrent != null);
vis = vis | (consultatitulosaberto.mostCurrent != null);
vis = vis | (consultaverba.mostCurrent != null);
vis = vis | (digitacaocadastrocliente.mostCurrent != null);
vis = vis | (digitacaofechamento.mostCurrent != null);
vis = vis | (digitacaopedidolistagem.mostCurrent != null);
vis = vis | (digitacaopesquisa.mostCurrent != null);
vis = vis | (digitacaopesquisalistagem.mostCurrent != null);
vis = vis | (digitacaovisitanegativa.mostCurrent != null);
vis = vis | (listagemverba.mostCurrent != null);
vis = vis | (menuclienteselecionado.mostCurrent != null);
vis = vis | (menuclienteslista.mostCurrent != null);
vis = vis | (notify.mostCurrent != null);
vis = vis | (utilsatualizaversao.mostCurrent != null);
vis = vis | (utilsconfiguracao.mostCurrent != null);
vis = vis | (verdados.mostCurrent != null);
		return vis;}

/**
 * Starts the create sequence as a resumable sub; this call returns at its first suspension, the
 * Sleep(0) after the splash is shown.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Runs the create steps as a state machine: each case sets the next state and either breaks to run
 * it at once or returns to wait, and resume re-enters with the wait's result. A non-zero
 * catchState turns an exception into a jump to that state.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(upper.comercial.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
upper.comercial.main parent;
boolean _firsttime;
/**
 * _permission and _result hold only the latest permission reply, so the location decision in state
 * 1 uses the ACCESS_COARSE_LOCATION reply.
 */
String _permission = "";
boolean _result = false;
String _vusuario = "";
String _vendereco = "";
String _venderecoh = "";
String _vambiente = "";
String _vfilial = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves the switch, and the loop immediately runs the case for the new
    // state.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

// Builds a full-screen white panel with a centered logo, then Sleep(0) yields once so the splash
// can be drawn before the permission requests and database work.
case 0:
this.state = 1;
mostCurrent._utils._disablestrictmode(mostCurrent.activityBA);
mostCurrent._vpanel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.Initialize(mostCurrent.activityBA,"");
mostCurrent._vsplash.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The logo is fitted into a box that is 95% of the screen width on both sides, keeping its aspect
// ratio because the last argument is true.
mostCurrent._vsplash.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),true).getObject());
mostCurrent._vpanel1.AddView(mostCurrent._vsplash.getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView(mostCurrent._vpanel1.getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 122;
return;

case 122:
this.state = 1;
// Sets the date format that DateTime uses for the whole process.
DateTime.setDateFormat("dd/MM/yyyy");
// Each permission is requested and then awaited on activity_permissionresult, so the requests are
// made strictly one after another.
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 123;
return;

case 123:
this.state = 1;
// The write-storage reply is stored and then overwritten by the next reply without being tested.
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 124;
return;

case 124:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.ACCESS_COARSE_LOCATION");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 125;
return;

case 125:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
// After the three location and storage replies, flow continues at state 1.
if (true) break;

case 1:
this.state = 4;
// Services start only if coarse location was granted, and _inicia_servico also checks fine
// location; with coarse granted but fine denied, nothing is started.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_inicia_servico();
 if (true) break;

case 4:
this.state = 5;
// The phone-state reply is stored but not used by later steps.
mostCurrent._starter._rp.CheckAndRequest(processBA,"android.permission.READ_PHONE_STATE");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 126;
return;

case 126:
this.state = 5;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

case 5:
this.state = 110;
// States 7 to 109 run only on a first creation; later creations go straight to state 110.
if (_firsttime) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// After the database check, the endpoint columns of every CONFIGURACOES row are overwritten and
// ID_AMBIENTE is set to 'N'; with that value, the check at state 111 keeps END_ACESSO as the
// access address.
mostCurrent._dbutils._verifica_banco(mostCurrent.activityBA);
mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_AMBIENTE   = 'http://192.168.100.35:8084/vendas/'");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO     = 'https://vendas.example/'");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO     = 'https://vendas.example/'");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_VERSAO_HOMOLOGACAO  = ''");
mostCurrent._starter._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET ID_AMBIENTE = 'N'");
if (true) break;

// Every guarded step uses three states: an entry that sets catchState, a body, and a catch state
// that logs LastException's message and clears catchState, so a failure is logged and the sequence
// moves on to the next step.
case 8:
this.state = 13;
this.catchState = 12;
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.catchState = 12;
// The returned cursors are closed unread. If journal_mode fails, VACUUM and optimize are skipped too,
// because all three share one catch.
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("PRAGMA journal_mode = DELETE")));
mostCurrent._vcursorcnx.Close();
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("VACUUM")));
mostCurrent._vcursorcnx.Close();
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("PRAGMA optimize")));
mostCurrent._vcursorcnx.Close();
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131113",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
// The wake locks taken here are released by the "Sair" menu item before the application exits.
mostCurrent._starter._vphonews.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._vphonews.PartialLock(processBA);
if (true) break;

case 14:
this.state = 19;
this.catchState = 18;
this.state = 16;
if (true) break;

case 16:
this.state = 19;
this.catchState = 18;
// SQLite rejects ADD for a column that already exists, so on later upgrades this fails, gets
// logged, and the next step still runs; each ALTER has its own guard for that reason.
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE combo ADD limite INT");
 if (true) break;

case 18:
this.state = 19;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131122",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 19:
this.state = 24;
this.catchState = 0;
this.catchState = 23;
this.state = 21;
if (true) break;

case 21:
this.state = 24;
this.catchState = 23;
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE bloqueio_combo ADD tabela INT");
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131128",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 24:
this.state = 29;
this.catchState = 0;
this.catchState = 28;
this.state = 26;
if (true) break;

case 26:
this.state = 29;
this.catchState = 28;
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE pedido_aprovacao ADD observacao TEXT DEFAULT ('')");
 if (true) break;

case 28:
this.state = 29;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131134",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 29:
this.state = 34;
this.catchState = 0;
this.catchState = 33;
this.state = 31;
if (true) break;

case 31:
this.state = 34;
this.catchState = 33;
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE cliente_novo ADD Dsc_Canal TEXT DEFAULT ('')");
 if (true) break;

case 33:
this.state = 34;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131140",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 34:
this.state = 39;
this.catchState = 0;
this.catchState = 38;
this.state = 36;
if (true) break;

case 36:
this.state = 39;
this.catchState = 38;
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE cliente ADD dsCanal TEXT DEFAULT ('')");
 if (true) break;

case 38:
this.state = 39;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131146",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 39:
this.state = 44;
this.catchState = 0;
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
this.state = 44;
this.catchState = 43;
mostCurrent._starter._vsql.ExecNonQuery("ALTER TABLE historicopedido ADD nomeCliente TEXT DEFAULT ('')");
 if (true) break;

case 43:
this.state = 44;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131152",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 44:
this.state = 49;
this.catchState = 0;
this.catchState = 48;
this.state = 46;
if (true) break;

case 46:
this.state = 49;
this.catchState = 48;
// IF NOT EXISTS makes this step a no-op when the table is already present.
mostCurrent._starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS desconto_faixa(faixa DOUBLE, desconto DOUBLE);");
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131158",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 49:
this.state = 54;
this.catchState = 0;
this.catchState = 53;
this.state = 51;
if (true) break;

case 51:
this.state = 54;
this.catchState = 53;
mostCurrent._starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS canal_venda(id  TEXT, descricao TEXT);");
 if (true) break;

case 53:
this.state = 54;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131164",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 54:
this.state = 59;
this.catchState = 0;
this.catchState = 58;
this.state = 56;
if (true) break;

case 56:
this.state = 59;
this.catchState = 58;
// All the statements in a group share one guard, so if one fails, for example because
// bloqueio_produto is missing, the rest of that group is not run this time.
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [1] ON bloqueio_produto (produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [2] ON bloqueio_produto (equipe);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [3] ON bloqueio_produto (cidade);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [4] ON bloqueio_produto (fornecedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [5] ON bloqueio_produto (tipologiaDesc);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [11] ON lista_produto (produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [12] ON lista_produto (tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [13] ON lista_produto (cidade);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [14] ON lista_produto (fornecedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [15] ON lista_produto (tipologia);");
 if (true) break;

case 58:
this.state = 59;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131179",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 59:
this.state = 64;
this.catchState = 0;
this.catchState = 63;
this.state = 61;
if (true) break;

case 61:
this.state = 64;
this.catchState = 63;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [16] ON preco_base (produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [17] ON preco_base (tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [18] ON preco_base (embalagem);");
 if (true) break;

case 63:
this.state = 64;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131187",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 64:
this.state = 69;
this.catchState = 0;
this.catchState = 68;
this.state = 66;
if (true) break;

case 66:
this.state = 69;
this.catchState = 68;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [43] ON preco_rede (produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [44] ON preco_rede (rede);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [45] ON preco_rede (embalagem);");
 if (true) break;

case 68:
this.state = 69;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131194",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 69:
this.state = 74;
this.catchState = 0;
this.catchState = 73;
this.state = 71;
if (true) break;

case 71:
this.state = 74;
this.catchState = 73;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [19] ON condicao_pag_tabela (id_condicao);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [20] ON condicao_pag_tabela (id_tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [21] ON condicao_pagamento (idCondicaoPagto);");
 if (true) break;

case 73:
this.state = 74;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131202",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 74:
this.state = 79;
this.catchState = 0;
this.catchState = 78;
this.state = 76;
if (true) break;

case 76:
this.state = 79;
this.catchState = 78;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [22] ON cliente_positivacao (cd_cliente);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [23] ON cliente_positivacao (cd_fornecedor);");
 if (true) break;

case 78:
this.state = 79;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131209",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 79:
this.state = 84;
this.catchState = 0;
this.catchState = 83;
this.state = 81;
if (true) break;

case 81:
this.state = 84;
this.catchState = 83;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [24] ON fornecedor (id);");
 if (true) break;

case 83:
this.state = 84;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131215",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 84:
this.state = 89;
this.catchState = 0;
this.catchState = 88;
this.state = 86;
if (true) break;

case 86:
this.state = 89;
this.catchState = 88;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [25] ON tabela_preco (id);");
 if (true) break;

case 88:
this.state = 89;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131221",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 89:
this.state = 94;
this.catchState = 0;
this.catchState = 93;
this.state = 91;
if (true) break;

case 91:
this.state = 94;
this.catchState = 93;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [26] ON combo (id);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [27] ON combo (familia);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [28] ON combo (produto);");
 if (true) break;

case 93:
this.state = 94;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131229",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 94:
this.state = 99;
this.catchState = 0;
this.catchState = 98;
this.state = 96;
if (true) break;

case 96:
this.state = 99;
this.catchState = 98;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [29] ON bloqueio_combo (id_combo);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [30] ON bloqueio_combo (vendedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [31] ON bloqueio_combo (cliente);");
 if (true) break;

case 98:
this.state = 99;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131237",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 99:
this.state = 104;
this.catchState = 0;
this.catchState = 103;
this.state = 101;
if (true) break;

case 101:
this.state = 104;
this.catchState = 103;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [32] ON desconto_escalonado (cd_vendedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [33] ON desconto_escalonado (cd_produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [34] ON desconto_escalonado (tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [35] ON desconto_escalonado (cd_vendedor, cd_produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [36] ON desconto_escalonado (cd_vendedor, cd_produto, tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [37] ON desconto_escalonado (cd_vendedor, cd_produto, tabela, cd_familia);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [38] ON desconto_escalonado (cd_produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [39] ON desconto_escalonado (tabela);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [40] ON desconto_escalonado (cd_familia);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [41] ON desconto_escalonado (cd_equipe);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [42] ON produto_embalagem (produto, embalagem);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [43] ON estoque (produto, filial);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [48] ON preco_base (produto, tabela, embalagem);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS [49] ON condicao_pag_tabela (id_condicao, id_tabela);");
 if (true) break;

case 103:
this.state = 104;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131256",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 104:
this.state = 109;
this.catchState = 0;
this.catchState = 108;
this.state = 106;
if (true) break;

case 106:
this.state = 109;
this.catchState = 108;
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_vendedo_cliente_combo ON bloqueio_combo  (tipo ,vendedor ,cliente ,id_combo);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_combo_idx_tipo_combo_vendedor ON bloqueio_combo (tipo ,id_combo ,vendedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_produto ON bloqueio_produto (produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_produto ON bloqueio_produto (cliente ,produto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente ON bloqueio_produto (cliente);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS bloqueio_produto_idx_cliente_tipologiad_cidade ON bloqueio_produto  (cliente ,tipologiaDesc ,cidade);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_tipologiadesc ON cliente  (idcliente ,tipologiaDesc);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS cliente_idx_idcliente_cidade ON cliente  (idcliente ,cidade);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS combo_idx_id_nome_quanti_valor_famili ON combo  (id ,nome ,quantidade ,valor ,familia);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_idproduto_fornecedor ON produto  (idProduto ,fornecedor);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_familia_idproduto ON produto  (familia ,idProduto);");
mostCurrent._starter._vsql.ExecNonQuery("CREATE INDEX IF NOT EXISTS produto_idx_fornecedor ON produto  (fornecedor);");
 if (true) break;

case 108:
this.state = 109;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("6131273",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

// End of the one-time block; catchState is back to 0, so later failures propagate out of resume.
case 109:
this.state = 110;
this.catchState = 0;
 if (true) break;

case 110:
this.state = 111;
// From here on the steps run on every creation: the user type is refreshed, the menu is built
// while hidden, and the timer is started.
mostCurrent._starter._vtipousuario = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._activity.setTitleColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (190),(int) (197)));
mostCurrent._listmenu.Initialize(mostCurrent.activityBA,"ListMenu");
_carregamenu((int) (0));
// The list sits 15 dip from the left and top and is 30 dip narrower than the screen, so it leaves
// a 15 dip margin on each side.
mostCurrent._activity.AddView(mostCurrent._listmenu.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Two seconds after this, _timer1_tick removes the splash panel and shows the list.
_timer1.Initialize(processBA,"Timer1",(long) (2000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Reads the first CONFIGURACOES row, so the table needs at least one row; no catch state is set
// here, so a failure here propagates out of resume.
mostCurrent._vcursorcnx = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES")));
mostCurrent._vcursorcnx.setPosition((int) (0));
_vusuario = mostCurrent._vcursorcnx.GetString("CD_USUARIO").trim();
_vendereco = mostCurrent._vcursorcnx.GetString("END_ACESSO").trim();
_venderecoh = mostCurrent._vcursorcnx.GetString("END_AMBIENTE").trim();
_vambiente = mostCurrent._vcursorcnx.GetString("ID_AMBIENTE").trim();
_vfilial = mostCurrent._vcursorcnx.GetString("FILIAL").trim();
mostCurrent._vcursorcnx.Close();
if (true) break;

case 111:
this.state = 114;
// ID_AMBIENTE "S" replaces the access address with END_AMBIENTE; any other value keeps END_ACESSO.
if ((_vambiente).equals("S")) { 
this.state = 113;
}if (true) break;

case 113:
this.state = 114;
_vendereco = _venderecoh;
 if (true) break;

case 114:
this.state = 115;
// USUARIO_ACESSO and ENDERECO_ACESSO written here are what Valida_Horario reads when it builds its
// request.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"USUARIO_ACESSO",_vusuario);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO",_vendereco);
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CHAMA_DIGITACAO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILTRA_STATUS_PED","-1");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HISTORICO_TOTAL","S");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FORM_PEDIDO_CARREGADO","N");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"FILIAL_EMPRESA",_vfilial);
// ORDEM_CONSULTA_MIX is rewritten on every creation, while ORDEM_CONSULTA_LISTA below is only
// filled when empty, so a value stored by other code is kept.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX"," fo1 desc, nome, bo1 desc, ao1 desc, d1.produto + 0");
if (true) break;

case 115:
this.state = 118;
// HORA_JUSTIFICATIVA is seeded only when empty, with the current time minus 900000 ms, fifteen
// minutes; a current time of 1000000000 ms stores "999100000".
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA")).equals("")) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 118;
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"HORA_JUSTIFICATIVA",BA.NumberToString((DateTime.getNow()-900000L)));
 if (true) break;

case 118:
this.state = 121;
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA")).equals("")) { 
this.state = 120;
}if (true) break;

case 120:
this.state = 121;
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_LISTA"," pro.idProduto");
 if (true) break;

case 121:
// State -1 makes the next loop pass return, which ends the sequence.
this.state = -1;
 if (true) break;

default:
 if (true) break;
            }
        } catch (Exception e) {
            // With no active guard the exception leaves resume; otherwise it is stored as the last
            // exception for the catch state's log line, and the loop continues at that state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returns true only for the back key, which the key handling above treats as consumed; other keys
// return false and get the default handling.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _activity_resume() throws Exception{
// The list is initialized only in the create sequence, so this rebuilds the menu only on resumes
// after creation has reached that point.
if (mostCurrent._listmenu.IsInitialized()) { 
_carregamenu((int) (1));
 };
return "";
}
/**
 * Clears and refills the list for the current user type. Type -1 gets only Conexão, Configuração,
 * Atualiza Versão and Sair; type 2 adds Clientes; type 3 adds Clientes, approvals and DashBoard;
 * types 4 and 5 add approvals and DashBoard. Every type except -1 also gets Mensagens, Consultas
 * and, when CONTROLA_VERBA is "S", Controle Verba.
 */
public static String  _carregamenu(int _flag_resume) throws Exception{
mostCurrent._starter._vtipousuario = mostCurrent._utils._gettipousuario(mostCurrent.activityBA);
mostCurrent._listmenu.Clear();
if (mostCurrent._starter._vtipousuario !=-1) { 
if (mostCurrent._starter._vtipousuario ==2) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer-48.png").getObject());
 }else if(mostCurrent._starter._vtipousuario ==3) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Clientes"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer-48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aprova_48.png").getObject());
// This item is added with the value "ConsultaDashBoard" given explicitly; the click handler
// switches on that value, and on the titles of the other items.
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject(),"ConsultaDashBoard");
 }else if(mostCurrent._starter._vtipousuario ==4 || mostCurrent._starter._vtipousuario ==5) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Aprovar/Negar Pedidos"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aprova_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("DashBoard"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"faturamentodia_48.png").getObject(),"ConsultaDashBoard");
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Mensagens"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email-36.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Consultas"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"consultas_48.png").getObject());
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Controle Verba"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"verba-48.png").getObject());
 };
 };
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Conexão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConexao.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Configuração"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btConfig.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Atualiza Versão"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"download_48.png").getObject());
mostCurrent._listmenu.AddTwoLinesAndBitmap(BA.ObjectToCharSequence("Sair"),BA.ObjectToCharSequence(""),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btSair.png").getObject());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setHeight(mostCurrent._listmenu.getTwoLinesAndBitmap().getItemHeight());
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Text size scales with the starter's font factor; a factor of 1.0 gives 20.
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._starter._vfontsize*20.0));
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
mostCurrent._listmenu.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._listmenu.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listmenu.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only the resume path passes 1, which reopens Database.db3 under the starter's database path when
// the SQL object is not initialized.
if (_flag_resume==1) { 
if (!mostCurrent._starter._vsql.IsInitialized()) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
 };
};
return "";
}
/**
 * Runs on every creation through the globals event, so each new instance gets fresh, uninitialized
 * view and cursor wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._listmenu = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._vsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vcursorcnx = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _inicia_servico() throws Exception{
// Both services are started only when ACCESS_FINE_LOCATION is already granted; otherwise neither
// starts.
if ((mostCurrent._starter._rp.Check("android.permission.ACCESS_FINE_LOCATION"))) { 
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._notificationservice.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._utilscomunicacaoservico.getObject());
 };
return "";
}
public static String  _listmenu_itemclick(int _position,Object _value) throws Exception{
// The value's position in this list selects the case, so "Mensagens", at index 7, opens
// consultamensagem; a value not in the list does nothing.
switch (BA.switchObjectToInt(_value,"Clientes","Consultas","Controle Verba","ConsultaDashBoard","Aprovar/Negar Pedidos","Conexão","Configuração","Mensagens","Atualiza Versão","Sair")) {
case 0: {
// Clientes and Controle Verba open their screens only when _valida_conexao returns true.
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._menuclienteslista.getObject());
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._menuconsultas.getObject());
 break; }
case 2: {
if (mostCurrent._utils._valida_conexao(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._listagemverba.getObject());
 };
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultadashboard.getObject());
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultaaprovacao.getObject());
 break; }
case 5: {
// With a connection, a progress dialog that cannot be cancelled is shown and Valida_Horario hides
// it once the reply arrives; without one, only a message is shown.
if (mostCurrent._utils._checkconnection(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Verificando conexão internet..."),anywheresoftware.b4a.keywords.Common.False);
_valida_horario();
 }else {
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Aparelho sem conexão de internet"),BA.ObjectToCharSequence("Atenção"),processBA);
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsconfiguracao.getObject());
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._consultamensagem.getObject());
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsatualizaversao.getObject());
 break; }
case 9: {
// Releases the wake locks taken during the first creation and closes the database before exiting
// the application.
mostCurrent._starter._vphonews.ReleaseKeepAlive();
mostCurrent._starter._vphonews.ReleasePartialLock();
mostCurrent._starter._vsql.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
default:
 break;
}
;
return "";
}
public static String  _process_globals() throws Exception{
// Called from initializeProcessGlobals, which runs once per process, so the same timer object is
// reused by later creations.
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timer1_tick() throws Exception{
// Removes the splash panel and disables the timer so the tick does not repeat, then reveals the
// menu list.
mostCurrent._vpanel1.RemoveView();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listmenu.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _valida_horario() throws Exception{
// Starts the schedule check; this call returns as soon as the HTTP request is waiting for its
// reply.
ResumableSub_Valida_Horario rsub = new ResumableSub_Valida_Horario(null);
rsub.resume(processBA, null);
}
/**
 * Has no catch states, so any exception in these steps leaves resume.
 */
public static class ResumableSub_Valida_Horario extends BA.ResumableSub {
public ResumableSub_Valida_Horario(upper.comercial.main parent) {
this.parent = parent;
}
upper.comercial.main parent;
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// With no stored user, the request is never sent: the user sees a message and the configuration
// screen opens instead.
if ((mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO")).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario não cadastrado...."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsconfiguracao.getObject());
return;

case 4:
this.state = 5;
// Posts "vendedor=<user>" to the access address plus "EXT.ValidarHorario" with a 30000 ms timeout,
// and waits for jobdone with this job as the sender, so only this job's completion resumes the
// sub.
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._getrequest().setTimeout((int) (30000));
_j._poststring(mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"USUARIO_ACESSO"));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 17;
return;
case 17:
this.state = 5;
_j = (httpjob) result[0];
if (true) break;

case 5:
this.state = 16;
// A successful job reads the body as text; a failed one shows a connection error and hides the
// progress dialog.
if (_j._success) { 
this.state = 7;
}else {
this.state = 15;
}if (true) break;

case 7:
this.state = 8;
_vresposta = _j._getstring();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 8:
this.state = 13;
// Only the exact body "true" opens utilscomunicacao2; any other text, such as "true " with a
// trailing space, is shown as a long toast.
if (_vresposta.equals("true")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
_j._release();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilscomunicacao2.getObject());
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_vresposta),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 13:
this.state = 16;
 if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Problema ao tentar conectar com o servidor, por favor tente novamente."),BA.ObjectToCharSequence("Atenção"),processBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 16:
this.state = -1;
// Every path that sent the request ends here and releases the job.
_j._release();
if (true) break;

default:
 if (true) break;
            }
        }
    }
}
}

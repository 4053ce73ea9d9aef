/*
 * Shows the items of one order from the order history in a six-column table, and lets the user
 * share them as a PDF or reopen the order for duplication. Android creates the activity;
 * WaitForLayout then polls until the layout has a width, and afterFirstLayout raises globals,
 * activity_create and activity_resume in that order. _carregagrid fills the table, _ldigitados and
 * the static header fields. _share_pedido_click and the reopen flow read that state later, so the
 * grid must load first. Static methods reach all instance state through mostCurrent, and they read
 * the order code and customer names from the consultapedidos module.
 */
package upper.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

public class consultapedidositem extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static handler below dereferences it, so each handler assumes a
	 * live, resumed instance.
	 */
	public static consultapedidositem mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, which stops further polling. onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * FirstTime argument, and the SHELL event is raised only while it is true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created only when null. It therefore survives activity recreation, and
	 * every instance shares the same event subs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. When a later onCreate finds
     * processBA already built, it finishes that older instance so only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches the result of subExists for activity_keypress. Null means the lookup has not been
     * done yet.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache as onKeySubExist, for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _homeicon = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _printicon = null;
/**
 * Holds the item query that _carregagrid runs. It stays open after the grid is built, so
 * _table1_cellclick can move it, and it is closed only when the user closes the activity.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoritem = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpedido = null;
public upper.comercial.table _table1 = null;
/**
 * Local order number taken from the first result row. An empty value means no matching local order
 * exists, and then the reopen button is not created.
 */
public static String _vnrpedidolocal = "";
public anywheresoftware.b4a.objects.ButtonWrapper _vbtreabrir = null;
/**
 * One _peditens per query row, in the same order as the table rows. _share_pedido_click reads it
 * to print the PDF body.
 */
public anywheresoftware.b4a.objects.collections.List _ldigitados = null;
/**
 * Customer name, payment condition and order total. Each row overwrites them, so they hold the
 * last row's values, which are the same across one order.
 */
public static String _vnomecli = "";
public static String _vdesccpagto = "";
public static double _vtotalpedido = 0;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public upper.comercial.main _main = null;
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
	 * Uses reflection to run the main module's initializeProcessGlobals. Any failure in lookup or
	 * invocation is rethrown as a RuntimeException, which aborts creation.
	 */
	public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
        	throw new RuntimeException(e);
		}
    }
    
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // A null processBA means this is the first instance in the process, so the process context
        // and the device scale are set up once. Otherwise, an older instance is finished.
        if (processBA == null) {
        	processBA = new BA(this.getApplicationContext(), null, null, "upper.comercial", "upper.comercial.consultapedidositem");
            processBA.loadHtSubs(this.getClass());
            // Screen density feeds BALayout scaling, which later dip conversions depend on.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultapedidositem).");
				p.finish();
			}
		}		
        // The activity stays marked paused until afterFirstLayout runs, because views cannot be
        // sized before the first layout pass.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops any activity context left by an earlier instance. afterFirstLayout installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper. It is posted here after 5 ms only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
        
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet. The runnable reposts itself
            // every 5 ms until it has been.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout parameters to the measured size, so later percentage and dip
			// placements use a fixed frame.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    private void afterFirstLayout() {
        // A newer instance became mostCurrent while this one waited for layout, so this one builds
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "upper.comercial", "upper.comercial.consultapedidositem");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each newly created activity UI.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only under the shell runtime check. It raises SHELL once, then CREATE with the live
        // objects, and rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.consultapedidositem", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals (which runs _globals and creates fresh
        // wrappers), then activity_create. Create therefore always sees new, uninitialized
        // objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultapedidositem) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced mostCurrent, for example by starting another screen.
		// In that case resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultapedidositem) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first added item, so it stays null when no menu items
		// exist.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class<?> reflector = Class.forName("android.app.ActionBar");
                Object actionBar =  getClass().getMethod("getActionBar").invoke(this);									
                reflector.getMethod("setHomeButtonEnabled", boolean.class).invoke(actionBar, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu entirely, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no registered items this returns false, so no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// Each item raises its lower-cased event name plus "_click", with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick; every other item goes to the default
    // handling.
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
 /**
  * Forwards onStart to registered hooks only; it raises no B4A event.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 /**
  * Forwards onStop to registered hooks only.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raised from the UI thread path. The listener always returns true, so Android does no
			// further handling of the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this activity's class. StartActivity and the table initializer use it to identify
     * this module.
     */
    public static Class<?> getObject() {
		return consultapedidositem.class;
    }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get first refusal on every key-down.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The subExists lookup runs once per instance, then the cached value is reused.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and above, Back is handled on a later handler pass and reported as
            // consumed at once. runDirectly then decides whether to finish.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                // Other keys are handled synchronously; a true result consumes the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result from activity_keypress consumes the key. A false result on
            // Back finishes the activity. Any other false result returns false, so super handles
            // the key.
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
			// As with key presses, a null or true result from activity_keyup consumes the key;
			// false falls through to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no B4A state to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses open message boxes before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (consultapedidositem) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (consultapedidositem) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which _activity_pause treats
        // as UserClosed.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so static
        // handlers stop touching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here. The handler can then skip it if another
        	// instance became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and raises activity_resume only if that same activity is still
     * mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            consultapedidositem mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultapedidositem) Resume **");
            // mostCurrent is checked again after logging, so an instance that lost the foreground
            // between the two reads gets no resume event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go first to the BA result dispatcher, then to hooks. Hooks receive the codes but
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which runs _globals on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are paired by index, and each permission raises its own event.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // Each permission is reported as granted or denied, with no other grant states.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Raised through the cross-thread path, so the event is queued to the main thread.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Action bar clicks. switchObjectToInt gives 0 when _actionid equals the starter's home id and 1
 * when it equals the print id. So home finishes the activity and print builds and shares the PDF.
 * Any other id matches neither case and does nothing.
 */
public static String  _acb_itemclicked(int _actionid) throws Exception{
switch (BA.switchObjectToInt(_actionid,mostCurrent._starter._id_action_home,mostCurrent._starter._id_action_print)) {
case 0:
mostCurrent._activity.Finish();
 break;
case 1:
_share_pedido_click();
 break;
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Opens Database.db3 under the starter's database path only if the shared connection is not open
// yet. Other screens therefore reuse one connection.
if (Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
// The action bar is added before the grid, because _carregagrid places the table below the action
// bar's height.
_carregaactionbar();
_carregagrid();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The cursor is closed only when the user closes the screen. On other pauses it stays open for the
// next cell click.
if (_userclosed) { 
mostCurrent._vcursoritem.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
// Reopens the shared database if it was closed while this screen was paused.
if (Common.Not(mostCurrent._starter._vsql.IsInitialized())) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
return "";
}
public static void  _btreabrir_click() throws Exception{
// Starts the reopen flow as a resumable sub with no parent instance. It then runs until its first
// wait or return.
ResumableSub_BtReabrir_Click rsub = new ResumableSub_BtReabrir_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step of the reopen flow, and state -1 ends it. States 29 and 30 are resume
 * points entered when msgbox_result fires after WaitFor. A return without WaitFor ends the sub for
 * good.
 */
public static class ResumableSub_BtReabrir_Click extends BA.ResumableSub {
public ResumableSub_BtReabrir_Click(upper.comercial.consultapedidositem parent) {
this.parent = parent;
}
upper.comercial.consultapedidositem parent;
int _vvalida = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Checks the current customer, whose code _carregagrid stored as CODIGO_CLIENTE, against the
// route. A result of 0 lets the flow continue. 1 means the customer is too far away. Any other
// nonzero value means the customer is not on the day's route.
_vvalida = mostCurrent._utils._cliente_roteiro(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"),"P");
if (true) break;

case 1:
state = 16;
// With ROTEIRO_OBRIGATORIO set to S and a nonzero result, a blocking message is shown (states 3 to
// 9). With N and a nonzero result, only 1 gets a message (states 11 to 15). Both paths then
// return. A result of 0, or any other parameter value, goes straight to state 16.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("S") && (_vvalida!=0)) { 
state = 3;
}else 
{
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"ROTEIRO_OBRIGATORIO").equals("N") && (_vvalida!=0)) { 
state = 11;
}}
if (true) break;

case 3:
state = 4;
if (true) break;

case 4:
state = 9;
// Picks the message: 1 gives the distance text with DISTANCIA_GPS and the measured distance. Any
// other nonzero value gives the not-on-route text.
if (_vvalida==1) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 8:
state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não esta no roteiro diario, impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 9:
state = 16;
// State 16 is set, but the sub returns without waiting, so the duplication question is never
// reached on this path.
return;

case 11:
state = 12;
if (true) break;

case 12:
state = 15;
// Under N, only 1 shows the distance message. Other nonzero values end the flow silently at state
// 15.
if (_vvalida==1) { 
state = 14;
}if (true) break;

case 14:
state = 15;
Common.MsgboxAsync(BA.ObjectToCharSequence("Distancia maior que "+mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DISTANCIA_GPS")+" metros do cliente "+mostCurrent._utils._vdistanciacliente+", impossivel digitar pedido."),BA.ObjectToCharSequence("Atenção"),processBA);
 if (true) break;

case 15:
state = 16;
return;

case 16:
state = 17;
// Asks whether to duplicate an order that was already sent. WaitFor suspends the sub until
// msgbox_result is raised, and state 29 then reads the button pressed.
Common.Msgbox2Async(BA.ObjectToCharSequence("ESSE PEDIDO JÁ FOI ENVIADO, VOCÊ DESEJA DUPLICAR ELE MESMO ASSIM?"),BA.ObjectToCharSequence("Atenção"),"Sim","","Não",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 29;
return;
case 29:
this.state = 17;
// result[0] is the dialog response, which state 17 compares with POSITIVE.
_result = (int) result[0];
;
if (true) break;

case 17:
this.state = 28;
// Only the positive button (Sim) continues. Não or a dismissal goes to state 28 and ends.
if (_result==DialogResponse.POSITIVE) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
// When DIGITA_EM_ATRASO is N and the customer has overdue titles, a notice is shown and
// acknowledged. The flow still reaches state 27 afterwards, so the notice does not stop the
// reopen.
if (mostCurrent._utils._get_parametro(mostCurrent.activityBA,"DIGITA_EM_ATRASO").equals("N")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (mostCurrent._utils._pega_titulo_atraso(mostCurrent.activityBA)>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, permitida a digitação apenas para pagamento a vista."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 30;
return;
case 30:
this.state = 26;
_result = (int) result[0];
;
 if (true) break;

case 26:
this.state = 27;
;
 if (true) break;

case 27:
this.state = 28;
// OPERACAO_PEDIDO R, together with CODIGO_CLIENTE and PEDIDO_SELECIONADO set in _carregagrid,
// tells the order entry screen which order to load. That screen is then started.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO","R");
Common.StartActivity(processBA,(Object)(mostCurrent._digitacaopedido.getObject()));
 if (true) break;

case 28:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _carregaactionbar() throws Exception{
// Icons are loaded from the assets folder. A missing file fails here, before the action bar
// exists.
mostCurrent._homeicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"Home_48.png").getObject()));
mostCurrent._printicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8-pdf-48.png").getObject()));
// The event prefix ACB routes item clicks to _acb_itemclicked. The action ids come from the
// starter, the same values the click switch compares.
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
// Title and subtitle come from elements 0 and 1 of _vnomecliente in consultapedidos. That array
// must hold at least two entries before this screen starts.
mostCurrent._acb.setTitle(BA.ObjectToCharSequence(mostCurrent._consultapedidos._vnomecliente[(int) (0)]));
mostCurrent._acb.setSubTitle(BA.ObjectToCharSequence(mostCurrent._consultapedidos._vnomecliente[(int) (1)]));
mostCurrent._acb.setActionWidth(Common.DipToCurrent((int) (58)));
mostCurrent._acb.AddHomeAction(mostCurrent._starter._id_action_home,(android.graphics.drawable.Drawable)(mostCurrent._homeicon.getObject()));
mostCurrent._acb.AddAction(mostCurrent._starter._id_action_print,(android.graphics.drawable.Drawable)(mostCurrent._printicon.getObject()));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Itens do Pedido"));
// The bar is placed at the top-left, full screen width, 60dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (60)));
return "";
}
public static String  _carregagrid() throws Exception{
String _vsql = "";
String[] _vcolunas = null;
int _i = 0;
String[] _valor = null;
int _j = 0;
String[] _vformatos = null;
upper.comercial.starter._peditens _linha = null;
// A non-cancelable progress dialog covers the grid build. It is hidden only at the end of this
// method.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Por favor aguarde"),false);
// An already initialized table is cleared before initialization, so reloading does not stack old
// rows.
if (mostCurrent._table1._isinitialized) { 
mostCurrent._table1._clearall();};
mostCurrent._table1._initialize(mostCurrent.activityBA,getObject(),"Table1",(int) (6));
// Top = action bar height + 2dip, and height = 100%y minus that. For example, a 180 px bar on a
// 1920 px screen at density 3 gives top 186 and height 1734.
mostCurrent._table1._addtoactivity(mostCurrent._activity,Common.DipToCurrent((int) (0)),(int) (mostCurrent._acb.getHeight()+Common.DipToCurrent((int) (2))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()-Common.DipToCurrent((int) (2))));
mostCurrent._table1._mostrastatus = (int) (3);
// Columns 0 to 5 are read by index for the visible cells: status, product text, quantity, item
// total, status description and invoiced quantity. The aliased columns after them feed parameters
// and _ldigitados. An unknown product shows its code plus "Não encontrado". xnrpedidolocal is the
// local order whose pedidoLocal equals the history's pedidoAndroid, or empty. Rows come sorted by
// status, highest first.
_vsql = "Select ite.statusPedido, 'Produto: ' || ifnull(pro.idProduto || '\\n' || pro.nome || '\\n',ite.produto || '\\n' || 'Não encontrado' || '\\n'),  ite.quantidade, ifnull(ite.total,0) total_item, ifnull(sta.descricao,''), ifnull(ite.qtFaturada,0) qtFaturada, ifnull((Select x.pedidolocal from pedido x where ped.pedidoAndroid = x.pedidoLocal),'') as 'xnrpedidolocal', ped.cliente,"+"   pro.idProduto cod_pro, pro.nome nom_pro, cli.nome_fantasia cli_nom, cond.descricao cond_desc, ped.totalPedido tot_ped "+"  FROM historicopedido ped, historicopedidoitem ite"+"  LEFT JOIN cliente cli ON ped.cliente = cli.idCliente"+"  LEFT JOIN condicao_pagamento cond ON ped.condicaoPagto = cond.idCondicaoPagto "+" LEFT JOIN produto pro ON pro.idproduto = ite.produto"+"  LEFT JOIN statuspedido sta ON ite.statusPedido=sta.idStatusPedido"+" WHERE ped.pedido = ? and  ite.pedido=ped.pedido"+" ORDER BY ite.statusPedido DESC";
// The single placeholder is filled with the order code selected in consultapedidos.
mostCurrent._vcursoritem.setObject(mostCurrent._starter._vsql.ExecQuery2(_vsql,new String[]{String.valueOf(mostCurrent._consultapedidos._vcodigopedido)}));
Common.LogImpl("629360151",_vsql,0);
_vcolunas = new String[(int) (6)];
java.util.Arrays.fill(_vcolunas,"");
{
final int step20 = 1;
final int limit20 = (int) (5);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_vcolunas[_i] = mostCurrent._vcursoritem.GetColumnName(_i);
 }
};
_vcolunas[(int) (0)] = "St.";
_vcolunas[(int) (1)] = "Produto";
_vcolunas[(int) (2)] = "Preço/Status";
_vcolunas[(int) (3)] = "Quantidades";
_vformatos = new String[]{"C","E","E","C","C","C"};
mostCurrent._table1._setheader(_vcolunas,_vformatos);
mostCurrent._table1._fontsize = (int) (14);
mostCurrent._table1._rowheight = Common.DipToCurrent((int) (65));
mostCurrent._ldigitados.Initialize();
{
final int step51 = 1;
// With zero rows the limit is -1 and the loop body never runs. No parameters are set,
// _vnrpedidolocal stays empty, and no reopen button appears.
final int limit51 = (int) (mostCurrent._vcursoritem.getRowCount()-1);
for (_i = (int) (0) ; (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51)) ) {
mostCurrent._vcursoritem.setPosition(_i);
// Only the first row sets the order-level parameters. Every row of one order shares the same
// customer and local order number.
if (_i==0) { 
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE",mostCurrent._vcursoritem.GetString("cliente").trim());
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO","R");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PEDIDO_SELECIONADO",mostCurrent._vcursoritem.GetString("xnrpedidolocal"));
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"GRAVA_VISITA","S");
_vnrpedidolocal = mostCurrent._vcursoritem.GetString("xnrpedidolocal");
 };
// A fresh array for each row, because the table keeps what _addrow receives.
_valor = new String[(int) (6)];
java.util.Arrays.fill(_valor,"");
{
final int step68 = 1;
final int limit68 = (int) (5);
for (_j = (int) (0) ; (step68 > 0 && _j <= limit68) || (step68 < 0 && _j >= limit68); _j = ((int)(0 + _j + step68)) ) {
// the replace chain swaps the decimal and thousands separators
if (_j==3) { 
// Ordered quantity is shown with no decimals, and invoiced quantity with two. For example,
// "1,234.50" becomes "1.234,50" through the replace chain.
_valor[_j] = "QT Pedida: "+Common.NumberFormat2(mostCurrent._vcursoritem.GetInt2((int) (2)),(int) (1),(int) (0),(int) (0),true).replace(".","p").replace(",",".").replace("p",",")+"\nQT Atend: "+Common.NumberFormat2(mostCurrent._vcursoritem.GetInt("qtFaturada"),(int) (1),(int) (2),(int) (2),true).replace(".","p").replace(",",".").replace("p",",");
 }else if(_j==2) { 
// The second cell shows the item total, not a unit price, with the status description on a second
// line. The total is read as text and parsed before formatting.
_valor[_j] = "R$ "+Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursoritem.GetString2((int) (3))),(int) (1),(int) (2),(int) (2),true).replace(".","p").replace(",",".").replace("p",",")+"\n"+mostCurrent._vcursoritem.GetString2((int) (4));
 }else {
// Columns 0, 1, 4 and 5 are shown as the raw query text.
_valor[_j] = mostCurrent._vcursoritem.GetString2(_j);
 };
 }
};
mostCurrent._table1._addrow(_valor);
// These are overwritten on every row, so they end up holding the last row's values, which the PDF
// header prints.
_vnomecli = mostCurrent._vcursoritem.GetString("cli_nom");
_vdesccpagto = mostCurrent._vcursoritem.GetString("cond_desc");
_vtotalpedido = mostCurrent._vcursoritem.GetDouble("tot_ped");
_linha = new upper.comercial.starter._peditens();
_linha.Produto = mostCurrent._vcursoritem.GetString("cod_pro");
_linha.Quant = mostCurrent._vcursoritem.GetString("ite.quantidade");
// The unit price is total divided by quantity. For example, a total of 30 over 3 units stores
// "10".
_linha.Preco = BA.NumberToString(mostCurrent._vcursoritem.GetDouble("total_item")/(double)mostCurrent._vcursoritem.GetDouble("ite.quantidade"));
_linha.PrecoBase = BA.NumberToString(mostCurrent._vcursoritem.GetDouble("total_item")/(double)mostCurrent._vcursoritem.GetDouble("item.quantidade"));
_linha.Obs = mostCurrent._vcursoritem.GetString("nom_pro");
mostCurrent._ldigitados.Add((Object)(_linha));
 }
};
// Widths are 50dip, 55%x-50dip, 20%x and 25%x-2dip, which together fill the screen less 2dip. The
// last two columns get 0 and stay hidden.
mostCurrent._table1._setcolumnswidths(new int[]{Common.DipToCurrent((int) (50)),(int) (Common.PerXToCurrent((float) (55),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),(int) (Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-Common.DipToCurrent((int) (2))),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0))});
// The reopen button exists only when a local order was found. It is a 48dip square, 60dip from the
// right and bottom edges, and its prefix BtReabrir routes clicks to _btreabrir_click.
if (Common.Not(_vnrpedidolocal.equals(""))) { 
mostCurrent._vbtreabrir.Initialize(mostCurrent.activityBA,"BtReabrir");
mostCurrent._vbtreabrir.setColor(Common.Colors.Transparent);
mostCurrent._vbtreabrir.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"altera_48.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vbtreabrir.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
mostCurrent._vbtreabrir.BringToFront();
 };
// Reached after every row has been added and the button placed.
Common.ProgressDialogHide();
return "";
}
/**
 * Runs on every creation through initializeGlobals. It replaces all wrappers and resets the header
 * fields, so nothing from an earlier instance carries over.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._homeicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._printicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._vcursoritem = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._vcursorpedido = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._table1 = new upper.comercial.table();
mostCurrent._vnrpedidolocal = "";
mostCurrent._vbtreabrir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ldigitados = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vnomecli = "";
mostCurrent._vdesccpagto = "";
_vtotalpedido = 0;
return "";
}
/**
 * Empty target for the msgbox_result event. WaitFor in the reopen flow resumes on it, so the sub
 * must keep this name.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Returns the first package quantity found for the product as text, or "1" (one unit a package)
 * when produto_embalagem has no row for it. The cursor is closed on both paths.
 */
public static String  _pega_qtembalagem(String _produto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursortmp = null;
int _vqtembalagem = 0;
_vcursortmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vqtembalagem = 1;
_vcursortmp.setObject(mostCurrent._starter._vsql.ExecQuery2("SELECT quantidadeEmbalagem FROM produto_embalagem WHERE produto=?",new String[]{String.valueOf(_produto)}));
// When no package row exists, _vqtembalagem keeps 1, so callers divide and multiply by one unit.
if (_vcursortmp.getRowCount()>0) { 
_vcursortmp.setPosition((int) (0));
_vqtembalagem = _vcursortmp.GetInt2((int) (0));
 };
_vcursortmp.Close();
return BA.NumberToString(_vqtembalagem);
}
/**
 * No process globals are declared for this module.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds a PDF of the loaded order from _ldigitados and the header fields, saves it as pedido.pdf
 * in the provider's shared folder, and offers it through a share intent. It depends on
 * _carregagrid having already run.
 */
public static String  _share_pedido_click() throws Exception{
anywheresoftware.b4a.objects.PdfDocumentWrapper _pdf = null;
String _condicao = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _fls = null;
anywheresoftware.b4a.objects.IntentWrapper _itp = null;
double _f = 0;
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _as1 = null;
int _y = 0;
int _i = 0;
upper.comercial.starter._peditens _pd = null;
int _qtembalagem = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tauxpdf = null;
// Stops with a message when external storage is not writable, before any PDF work starts.
if (Common.File.getExternalWritable()==false) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Cartão de memoria não encontrado..."),BA.ObjectToCharSequence("Atenção"),processBA);
return "";
 };
_pdf = new anywheresoftware.b4a.objects.PdfDocumentWrapper();
// The user font scale sets f. For example, a scale of 1.0 gives f = 0.6, and 1.2 gives 0.5. Every
// position and text size below is multiplied by f.
_as1 = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
// scale factor for the page layout, compensating the user font scale
_f = 0.6/(double)_as1.GetUserFontScale();
_tauxpdf = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
// If reading the condition throws, the exception is recorded with setLastException and _condicao
// stays empty.
try {
_condicao = _vdesccpagto;
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);};
_pdf.Initialize();
// Pages are 595 by 842 points, the A4 size that PdfDocument uses.
_pdf.StartPage((int) (595),(int) (842));
// This header block (title, date, order numbers, customer, condition, total, column titles and
// separators) is drawn again at each page break. Changes must be made in both places.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Acme Vendas",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (15))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (12*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (_f*Common.DipToCurrent((int) (180))),(float) (_f*Common.DipToCurrent((int) (15))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
// Prints the order code from consultapedidos as the ERP number and _vnumeroerp as the mobile
// number.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas - Nº ERP "+mostCurrent._consultapedidos._vcodigopedido+" (Mob: "+mostCurrent._consultapedidos._vnumeroerp+")",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (30))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (10*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (40))),(float) (840),(float) (_f*Common.DipToCurrent((int) (40))),Common.Colors.Black,(float) (3));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+_vnomecli,(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (50))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condicao,(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (60))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2(_vtotalpedido,(int) (1),(int) (2),(int) (2),false),(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (70))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (75))),(float) (840),(float) (_f*Common.DipToCurrent((int) (75))),Common.Colors.Black,(float) (3));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (_f*Common.DipToCurrent((int) (120))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (_f*Common.DipToCurrent((int) (220))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (_f*Common.DipToCurrent((int) (290))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (90))),(float) (840),(float) (_f*Common.DipToCurrent((int) (90))),Common.Colors.Black,(float) (3));
// The item body starts at 100dip scaled by f, just below the column title separator at 90dip.
_y = (int) (_f*Common.DipToCurrent((int) (100)));
{
final int step96 = 1;
final int limit96 = (int) (mostCurrent._ldigitados.getSize()-1);
_i = (int) (0) ;
for (;(step96 > 0 && _i <= limit96) || (step96 < 0 && _i >= limit96);_i = ((int)(0 + _i + step96))  ) {
// Each item takes two text lines, 20dip scaled by f in total: the product code and name first,
// then price, quantity and total.
_pd = (upper.comercial.starter._peditens)(mostCurrent._ldigitados.Get(_i));
// The package quantity comes back as text from _pega_qtembalagem and is turned into an int for the
// price and quantity columns.
_qtembalagem = (int) (Double.parseDouble(_pega_qtembalagem(_pd.Produto)));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_pd.Produto+" - "+_pd.Obs,(float) (_f*Common.DipToCurrent((int) (5))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_y = (int) (_y+(_f*Common.DipToCurrent((int) (10))));
// Price per unit is Preco divided by package quantity, quantity is Quant times package quantity,
// and the line total is Preco times Quant. For example, Preco 12, Quant 2 and package 6 print
// 2.00, 12.000 and 24.00. Commas become dots before parsing.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_pd.Preco.replace(",","."))/(double)_qtembalagem,(int) (1),(int) (2),(int) (2),false),(float) (_f*Common.DipToCurrent((int) (120))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_pd.Quant.replace(",","."))*_qtembalagem,(int) (1),(int) (3),(int) (3),false),(float) (_f*Common.DipToCurrent((int) (220))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_pd.Preco.replace(",","."))*Double.parseDouble(_pd.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),false),(float) (_f*Common.DipToCurrent((int) (290))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_y = (int) (_y+(_f*Common.DipToCurrent((int) (10))));
// start a new page with the same header when the current one is full
if (_y>800) { 
// Once y passes 800 of the 842-point height, the page is closed and a new one opens with the same
// header. y then resets to the body start.
_pdf.FinishPage();
_pdf.StartPage((int) (595),(int) (842));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Acme Vendas",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (15))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (12*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (_f*Common.DipToCurrent((int) (180))),(float) (_f*Common.DipToCurrent((int) (15))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas - Nº ERP "+mostCurrent._consultapedidos._vcodigopedido+" (Mob: "+mostCurrent._consultapedidos._vnumeroerp+")",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (30))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (10*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (40))),(float) (840),(float) (_f*Common.DipToCurrent((int) (40))),Common.Colors.Black,(float) (3));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+_vnomecli,(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (50))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condicao,(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (60))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2(_vtotalpedido,(int) (1),(int) (2),(int) (2),false),(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (70))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (75))),(float) (840),(float) (_f*Common.DipToCurrent((int) (75))),Common.Colors.Black,(float) (3));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (_f*Common.DipToCurrent((int) (120))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (_f*Common.DipToCurrent((int) (220))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (_f*Common.DipToCurrent((int) (290))),(float) (_f*Common.DipToCurrent((int) (85))),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine((float) (2),(float) (_f*Common.DipToCurrent((int) (90))),(float) (840),(float) (_f*Common.DipToCurrent((int) (90))),Common.Colors.Black,(float) (3));
_y = (int) (_f*Common.DipToCurrent((int) (100)));
 };
 }
};
// After the last item, a closing line and two footer lines are drawn at the current y on the final
// page.
_pdf.getCanvas().DrawLine((float) (2),(float) (_y),(float) (840),(float) (_y),Common.Colors.Black,(float) (3));
_y = (int) (_y+(_f*Common.DipToCurrent((int) (10))));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"ORÇAMENTO CONSTAM SOMENTE VALORES BRUTOS DOS PRODUTOS.",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_y = (int) (_y+(_f*Common.DipToCurrent((int) (10))));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"CÁLCULO DE IMPOSTOS SERÁ INCLUIDO NA EMISSÃO DA NOTA FISCAL.",(float) (_f*Common.DipToCurrent((int) (5))),(float) (_y),(android.graphics.Typeface)(_tauxpdf.getObject()),(float) (8*_f),Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
_pdf.FinishPage();
// Any earlier pedido.pdf is deleted, so the share always carries the newest order.
if (Common.File.Exists(mostCurrent._starter._provider._sharedfolder,"pedido.pdf")) { 
Common.File.Delete(mostCurrent._starter._provider._sharedfolder,"pedido.pdf");
 };
// Opened without append. The stream is closed before the document, and both are closed before the
// intent is sent.
_fls = Common.File.OpenOutput(mostCurrent._starter._provider._sharedfolder,"pedido.pdf",false);
_pdf.WriteToStream((java.io.OutputStream)(_fls.getObject()));
_fls.Close();
_pdf.Close();
_itp = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_SEND with type application/pdf carries the provider URI as the stream extra. The
// read-permission flag lets the receiving app open the file.
_itp.Initialize(_itp.ACTION_SEND,"");
_itp.SetType("application/pdf");
_itp.PutExtra("android.intent.extra.STREAM",mostCurrent._starter._provider._getfileuri("pedido.pdf"));
_itp.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_itp.getObject()));
return "";
}
public static String  _table1_cellclick(int _column,int _row) throws Exception{
// The row index equals the cursor position, because rows were added in cursor order.
mostCurrent._vcursoritem.setPosition(_row);
return "";
}
}

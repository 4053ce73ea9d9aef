package upper.comercial;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

public class digitacaopedido extends Activity implements B4AActivity{

    // Polls until the root layout has been measured, then continues the activity start-up.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A second run after start-up has finished does nothing, so a stale posted copy is
            // harmless.
            if (digitacaopedido.afterFirstLayout) {
                return;
            }
            // mostCurrent is cleared in onPause, so a paused activity stops the polling instead of
            // failing.
            if (digitacaopedido.mostCurrent == null) {
                return;
            }
            if (digitacaopedido.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixing height and width to the measured values keeps later layout passes from
            // resizing the root panel.
            digitacaopedido.mostCurrent.layout.getLayoutParams().height = digitacaopedido.mostCurrent.layout.getHeight();
            digitacaopedido.mostCurrent.layout.getLayoutParams().width = digitacaopedido.mostCurrent.layout.getWidth();
            digitacaopedido.afterFirstLayout = true;
            digitacaopedido.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            digitacaopedido.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) digitacaopedido.processBA.raiseEvent2(digitacaopedido.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null result counts as consumed. Only an explicit false lets the back key (code 4)
            // close the activity or passes other keys on.
            if (handled != null && !handled) {
                // Back key closes the activity when the event did not consume it
                if (keyCode == 4) {
                    digitacaopedido.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        /**
         * The weak reference keeps a posted message from holding a destroyed activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            digitacaopedido mostCurrent = digitacaopedido.mostCurrent;
            // The resume event is raised only if the instance that posted this message is still
            // the current one.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                digitacaopedido.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (digitacaopedido) Resume **");
                // The static is read again after pausing is cleared, so resume is not raised for
                // an instance that was replaced in between.
                if (mostCurrent != digitacaopedido.mostCurrent) {
                    return;
                }
                digitacaopedido.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }
    public static String _vbonifselec = "";
    public static String _vcomboselec = "";
    public static long[] _vcores;
    public static int _vcorverde;
    public static int _vcorvermelho;
    public static boolean _vfiltroalvo;
    public static String _vfornecselec = "";
    public static boolean _visbonific;
    public static double _vlimitecredito;
    public static String _voperacaobonific = "";
    public static String _voprede = "";
    public static String _vordenarpor = "";
    public static int _vpanelsize;
    public static String _vprecoselec = "";
    public static String _vprodutoselec = "";
    public static int _vprontaentrega;
    public static Phone.VoiceRecognition _vr;
    public static String _vresultvoice = "";
    public static String _vsequenciaselec = "";
    public static SQL _vsqlmix;
    public static boolean _vtecladovisivel;
    public static String _vtipopesquisa = "";
    public static double _vtotalpedidocombo;
    public static double _vtotalpedidoitens;
    public static double _vtotalvalor;
    public static String _vunidadeselec = "";
    public static double _vvalorminimoproduto;
    static boolean afterFirstLayout;
	public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * True only until the first activity_create in this process has been raised.
     */
    static boolean isFirst = true;
    /**
     * The visible instance, or null while paused. Callbacks from older instances compare against
     * it and return early.
     */
    public static digitacaopedido mostCurrent;
	/**
	 * The last instance paused without finishing. The next onCreate finishes it so only one
	 * instance stays alive.
	 */
	public static WeakReference<Activity> previousOne;
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public PanelWrapper _xpanelsombra = null;
    public PanelWrapper _vpaneldistribuir = null;
    public EditTextWrapper _veditordemfornec = null;
    public EditTextWrapper _veditdtembarque = null;
    public EditTextWrapper _veditobs = null;
    public CompoundButtonWrapper.CheckBoxWrapper _vdraft = null;
    public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
    public SpinnerWrapper _vlisttabela = null;
    public SpinnerWrapper _vlistformapagto = null;
    public SpinnerWrapper _vlistcpagto = null;
    public SpinnerWrapper _vlistoperacao = null;
    public SpinnerWrapper _vlistfornecedor = null;
    public SpinnerWrapper _vlistfamilia = null;
    public SpinnerWrapper _vlistfilial = null;
    public SQL.CursorWrapper _vcursorcliente = null;
    public SQL.CursorWrapper _vcursoropervenda = null;
    public SQL.CursorWrapper _vcursortabela = null;
    public SQL.CursorWrapper _vcursorcredito = null;
    public SQL.CursorWrapper _vcursorpedidos = null;
    public SQL.CursorWrapper _vcursorpedcombo = null;
    public SQL.CursorWrapper _vcursormetadia = null;
    public SQL.CursorWrapper _vcursorlista = null;
    public SQL.CursorWrapper _vcursorrede = null;
    public SQL.CursorWrapper _vcursorfilial = null;
    public TabHostWrapper _tabhped = null;
    public PanelWrapper _tabcli = null;
    public PanelWrapper _tabite = null;
    public PanelWrapper _tabcmb = null;
    public PanelWrapper _tabdig = null;
    public PanelWrapper _tabtot = null;
    public List _vlistcredito = null;
    public TabHostExtras _tabmanager = null;
    public PanelWrapper _vpanelfornec = null;
    public ScrollViewWrapper _svcomboitem = null;
    public SQL.CursorWrapper _vcursor = null;
    public SQL.CursorWrapper _vcursorfornec = null;
    public SQL.CursorWrapper _vcursorcombo = null;
    public SQL.CursorWrapper _vcursorcomboitem = null;
    public ScrollViewWrapper _svfornec = null;
    public ScrollViewWrapper _svcombo = null;
    public PanelWrapper[] _pnls = null;
    public PanelWrapper[] _pnlscombo = null;
    public PanelWrapper[] _pnlsbonific = null;
    public xtecladoquant _vtecladoquant = null;
    public xtecladoquant _vtecladolista = null;
    public xtecladocombo _vtecladocombo = null;
    public xteclado _vteclado = null;
    public List _ldigitados = null;
    public List _lcombosdigitados = null;
    public List _lbonificdigitados = null;
    public PanelWrapper _vpaneltab = null;
    public IME _ime = null;
    public InputDialog.CustomLayoutDialog _pesquisaproduto = null;
    public EditTextWrapper _edittext_pesquisa = null;
    public LabelWrapper _label_pesquisa = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox_pesquisa = null;
    public SpinnerWrapper _spinner_grupo = null;
    public ButtonWrapper _vbtcancelarpedido = null;
    public ButtonWrapper _vbtgravarpedido = null;
    public Map _vmapvalorminimo = null;
    public Map _vmapacrescimo = null;
    public ButtonWrapper _vbotaoshare = null;
    public B4XSerializator _vser = null;
    public table _tabledigitados = null;
    public table _tablelista = null;
    public table _tabledistribuir = null;
    public table _tablebonificacao = null;
    public table _tableresumo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox_historico = null;
    public PanelWrapper _tablista = null;
    public LabelWrapper _vlabelproduto = null;
    public LabelWrapper _vlabeldistrubuido = null;
    public LabelWrapper _vlabelquantidade = null;
    public Map _vmapdistribuicao = null;
    public PanelWrapper _vpanelresumo = null;
    public PanelWrapper _vpanelultcompras = null;
    public PanelWrapper _vpanelbonificacao = null;
    public Map _vmapprecos = null;
    public Map _vmappesquisalista = null;
    public EditTextWrapper _veditpesquisa = null;
    public ButtonWrapper _vbotaopesquisa = null;
    public LabelWrapper _vbotaoapagapesq = null;
    public EditTextWrapper _veditpesquisalista = null;
    public ButtonWrapper _vbotaopesquisalista = null;
    public LabelWrapper _vbotaoapagapesqlista = null;
    public ButtonWrapper _vbotaotipopesqlista = null;
    public Map _vmapestoque = null;
    public encoding _encoding = null;
    public esc_pos _esc_pos = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public utilscomunicacao2 _utilscomunicacao2 = null;
    public utils _utils = null;
    public dbutils _dbutils = null;
    public consultatabelapreco _consultatabelapreco = null;
    public menuconsultas _menuconsultas = null;
    public consulta_fila_impressao _consulta_fila_impressao = null;
    public consultaacompanhamento _consultaacompanhamento = null;
    public consultaaprovacao _consultaaprovacao = null;
    public consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
    public consultaaprovacaopagador _consultaaprovacaopagador = null;
    public consultacomissoes _consultacomissoes = null;
    public consultadadoscadastrais _consultadadoscadastrais = null;
    public consultadashboard _consultadashboard = null;
    public consultafotos _consultafotos = null;
    public consultamensagem _consultamensagem = null;
    public consultanotasfiscais _consultanotasfiscais = null;
    public consultapedidos _consultapedidos = null;
    public consultapedidositem _consultapedidositem = null;
    public consultaresumo _consultaresumo = null;
    public consultaresumopedidos _consultaresumopedidos = null;
    public consultarotamapa _consultarotamapa = null;
    public consultaroteriosvendedores _consultaroteriosvendedores = null;
    public consultatitulosaberto _consultatitulosaberto = null;
    public consultaverba _consultaverba = null;
    public dateutils1 _dateutils1 = null;
    public digitacaocadastrocliente _digitacaocadastrocliente = null;
    public digitacaofechamento _digitacaofechamento = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public digitacaopesquisa _digitacaopesquisa = null;
    public digitacaopesquisalistagem _digitacaopesquisalistagem = null;
    public digitacaovisitanegativa _digitacaovisitanegativa = null;
    public listagemverba _listagemverba = null;
    public menuclienteselecionado _menuclienteselecionado = null;
    public menuclienteslista _menuclienteslista = null;
    public notificationservice _notificationservice = null;
    public notify _notify = null;
    public utilsatualizaversao _utilsatualizaversao = null;
    public utilscomunicacaoservico _utilscomunicacaoservico = null;
    public utilsconfiguracao _utilsconfiguracao = null;
    public verdados _verdados = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The process-wide BA and the device scale are set up once per process. Later creations
        // reuse them and close any leftover older instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "upper.comercial",
                    "upper.comercial.digitacaopedido")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = digitacaopedido.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (digitacaopedido).");
                    activity.finish();
                }
            }
        }
        // Events count as paused, and the shared activity BA is cleared, until afterFirstLayout
        // builds the new one.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The polling runnable is posted here only when the helper returns true. Otherwise it is
        // passed to the helper along with this activity.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have been created while the layout was being polled. In that case
        // this one does no start-up.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, digitacaopedido.processBA, "upper.comercial",
                "upper.comercial.digitacaopedido");
        digitacaopedido.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids are numbered again from zero for each new activity layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(digitacaopedido.processBA)) {
            if (isFirst) {
                digitacaopedido.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = digitacaopedido.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.digitacaopedido", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then activity globals, then
        // activity_create, so the create code sees both sets initialised.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder().append("** Activity (digitacaopedido) Create ")
                .append(isFirst ? "(first time)" : "").append(" **").toString());
        digitacaopedido.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may pause or replace this activity, so the first resume is raised only
        // if it is still current.
        if (this != mostCurrent) {
            return;
        }
        digitacaopedido.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (digitacaopedido) Resume **");
        digitacaopedido.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt, so items added during activity_create
        // appear. A reflection failure is only logged.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on the first added item. With no items, onCreateOptionsMenu returns
        // false and shows no menu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists. The
            // ActionBar is reached through reflection, and failures are only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes in the bar when
                        // there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul, so "Save" raises "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return digitacaopedido.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The handler lookup runs once per instance, and its result is cached.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back key is handled asynchronously on newer devices
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler synchronously. They fall through to the default handling
            // only when it returns false.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // As with key presses, a null result counts as consumed.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without _activity, afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // With dontPause the pause event is still raised, but the activity stays current and
        // unpaused.
        if (!dontPause) {
            BA.LogInfo("** Activity (digitacaopedido) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (digitacaopedido) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A destroyed instance no longer needs to be finished by the next onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before afterFirstLayout has run, activityBA is null. The first resume is then raised by
        // afterFirstLayout instead of a posted message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // The hook receives only the two codes. The intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one event per permission, with true when the result is 0 (PERMISSION_GRANTED).
        // The loop assumes both arrays have the same length.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    // Process globals are initialized by the main module, looked up by reflection.
    public static void initializeProcessGlobals() {
        // Any failure to find or call main.initializeProcessGlobals is rethrown unchecked, which
        // aborts start-up.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static void  _activity_create(boolean _firsttime) throws Exception{
// The resumable sub gets no parent, and the first-time flag is passed through unchanged.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
}

package upper.comercial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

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
            // A null result counts as consumed. Only an explicit false lets the back key close the
            // activity or passes other keys on.
            if (handled != null && !handled) {
                // Back key closes the activity when the event did not consume it
                if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
	/**
	 * Static, so the key of the last expanded combo outlives this activity instance.
	 */
    public static String _vcomboselec = "";
/**
 * Colors for the legend icons. Indexes 0 to 5 are read and cast to int, so the array needs at
 * least six entries before the grid is built.
 */
    public static long[] _vcores;
public static int _vcorverde = 0;
    public static int _vcorvermelho = 0;
    public static boolean _vfiltroalvo = false;
    public static String _vfornecselec = "";
	public static boolean _visbonific = false;
    public static double _vlimitecredito;
    /**
     * Operation code given to bonus items, filled from _pega_operacaovenda on every save. Case 292
     * also tests it against "2".
     */
    public static String _voperacaobonific = "";
    public static String _voprede = "";
    public static String _vordenarpor = "";
/**
 * Extra height added below the last row each time the container height is recalculated.
 * Extra height added below the last combo row when the scroll panel is resized.
 */
public static int _vpanelsize = 0;
    public static String _vprecoselec = "";
    public static String _vprodutoselec = "";
    /**
     * A value of 1 selects the ready-delivery path: a stock check against pronta_entrega_estoque,
     * immediate sending and a print job. Any other value applies the minimum-value rules and the
     * approval warning.
 * Chooses the stock column. When this is 0, cursor column 6 is used; any other value uses column
 * 8. This applies to the red text, the "QT:" label, the "Quant.[...]" label and the editable
 * check.
     * Holds 1 when the selected operation is flagged for ready delivery, otherwise 0. With 1, the
     * search only lists products with positive stock.
     */
public static int _vprontaentrega = 0;
    public static Phone.VoiceRecognition _vr;
    /**
     * Text to prefill the product search box. The search dialog copies it in once and then resets
     * it to "", so it applies to a single search.
     */
    public static String _vresultvoice = "";
    public static String _vsequenciaselec = "";
	public static SQL _vsqlmix = null;
public static boolean _vtecladovisivel = false;
    public static String _vtipopesquisa = "";
public static double _vtotalpedidocombo = 0;
public static double _vtotalpedidoitens = 0;
    /**
     * Reset when writing starts (state 376), then summed from typed price × quantity of the sold
     * items that are written and of all combo items. It is stored as totalPedido. Bonus items are
     * excluded.
     */
    public static double _vtotalvalor;
    public static String _vunidadeselec = "";
    /**
     * Highest per-product minimum seen. The save handler raises it but never resets it.
     */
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
	 * Static reference to the live instance; resumable subs reach the lists and views through it
	 * rather than through their own parent field.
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
/**
 * Typed order lines as starter._peditens values, whose Produto, Preco, Quant and Unidade strings
 * are read when the PDF is built.
 * Regular items of the loaded order.
 */
    public List _ldigitados = null;
/**
 * Items typed for combos, each matched by product, combo and sequence; the whole list is rewritten
 * to the internal cache file "lCombosDigitados" after each add.
 * Combo items of the loaded order; never filled in "R" mode.
 */
    public List _lcombosdigitados = null;
/**
 * Bonus lines print in their own section and are left out of the printed total.
 * Bonus items of the loaded order.
 */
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
/**
 * Condition id mapped to its minimum order value, both stored as text.
 */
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
/**
 * Distribution key mapped to its quantity, both stored as text.
 */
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
            digitacaopedido.processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.digitacaopedido",
                    digitacaopedido.processBA, activityBA, _activity, Common.Density, mostCurrent);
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
                        // The item goes in the bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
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
            if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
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
        // Raises one event per permission, with true when it was granted.
        // The loop assumes both arrays have the same length.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == android.content.pm.PackageManager.PERMISSION_GRANTED};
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

	// Builds the top tab bar: order total labels and the icon buttons (FontAwesome glyphs)
	public static String _carregatab() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelx = null;
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"");
_labelx.setText(BA.ObjectToCharSequence("Total Pedido"));
// Every text size is multiplied by _starter._vfontsize so the whole bar follows the same scale
// factor.
_labelx.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setColor(Colors.Transparent);
// Caption labels are 400 dip wide, so on narrow screens they reach under the right-edge icons. The
// icons are added later and draw on top of them.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (400)),Common.DipToCurrent((int) (25)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"");
_labelx.setText(BA.ObjectToCharSequence("R$ 0,00"));
_labelx.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
// _labelx is reassigned for every view, so after this method returns the tag is the only handle on
// the total label. "R$ 0,00" is only the text it starts with.
_labelx.setTag((Object)("TOTAL"));
_labelx.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (400)),Common.DipToCurrent((int) (30)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
// The second Initialize argument is the event prefix, so tapping this raises
// ResumoPedidoDistribuido_Click. Renaming it breaks that link. The caption labels use an empty
// prefix and raise no events.
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"ResumoPedidoDistribuido");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0f6))));
_labelx.setTag((Object)("BT_RESUMOREDE"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelx.setVisible(anywheresoftware.b4a.keywords.Common.False);
// "T" = tablet layout, buttons placed further from the right edge
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
// x is the full panel width minus an offset, so every icon button is anchored to the right edge.
// On tablets this one sits 360 dip from the right, left of the history button at 240, so it
// overlaps nothing.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
// On phones this label takes the same 180 dip slot as BT_PESQUISA. It starts hidden, so only the
// search icon shows there at first.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"tabDistribuirRede");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf16c))));
_labelx.setTag((Object)("BT_REDE"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelx.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
// On phones this shares the 120 dip slot with BotaoFiltroAlvo and also starts hidden.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"btConsultaHistorico");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The history button has no tag and no device-type branch: it sits at 240 dip from the right on
// every device.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoPesquisaProduto");
_labelx.setTag((Object)("BT_PESQUISA"));
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoFiltroAlvo");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf205))));
_labelx.setTag((Object)("BotaoFiltroAlvo"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoOrdem");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each icon is 50 dip wide, placed in 60 dip steps from the right. On a 400 dip wide screen,
// BotaoOrdem starts at x=340, the filter at 280, search at 220 and history at 160.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
return "";
}

/**
 * Builds the customer tab: the code field, the name field, five spinners, an optional family goals
 * table, all in one panel inside a scroll view. It always returns an empty string. The five
 * cursors must already be open, and the customer cursor must already be on a row.
 */
public static String  _carregatabcli() throws Exception{
LabelWrapper _txtcodigo = null;
EditTextWrapper _edtcodigo = null;
ImageViewWrapper _btcredito = null;
table _vtable = new table();
int _y = 0;
ScrollViewWrapper _svcorpo = new ScrollViewWrapper();
PanelWrapper _vpanel = null;
int _i = 0;
String[] _colunas = null;
String[] _align = null;
String[] _celulas = null;
_vpanel = new PanelWrapper();
if (_vpanel.IsInitialized()) { 
_vpanel.RemoveView();};
_vpanel.Initialize(digitacaopedido.mostCurrent.activityBA,"");
// The event names given here route the spinners' events to their handlers. Renaming them breaks
// that link.
mostCurrent._vlistformapagto.Initialize(mostCurrent.activityBA,"vListFormaPagto");
mostCurrent._vlistcpagto.Initialize(mostCurrent.activityBA,"vListCondicao");
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"vListOperacao");
mostCurrent._vlisttabela.Initialize(mostCurrent.activityBA,"vListTabela");
mostCurrent._vlistfilial.Initialize(mostCurrent.activityBA,"vListFilial");
// Spinner text scales with the font setting from starter. For example, 14 * 1.25 gives 17.5.
mostCurrent._vlistformapagto.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistcpagto.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistoperacao.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlisttabela.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistfilial.setTextSize((float) (14*mostCurrent._starter._vfontsize));
// Index 0 is a placeholder in the same "id-text" form, with id 0. Cursor row i therefore lands at
// spinner index i+1.
mostCurrent._vlistoperacao.Add("0-Selecione");
{
final int step10 = 1;
// An empty cursor gives a limit of -1, so the loop adds nothing and only the placeholder remains.
final int limit10 = (int) (mostCurrent._vcursoropervenda.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._vcursoropervenda.setPosition(_i);
mostCurrent._vlistoperacao.Add(mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoropervenda.GetString("descricao"));
 }
};
// The cursor is left on its last row, so that operation is stored as the selected one
if (mostCurrent._vcursoropervenda.getRowCount()>0) { 
utils._set_parametro(mostCurrent.activityBA,"OPERACAO_SELECIONADA",mostCurrent._vcursoropervenda.GetString("idOperacaoVenda"));
 };
mostCurrent._vlisttabela.Add("0-Selecione");
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._vcursortabela.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
mostCurrent._vcursortabela.setPosition(_i);
mostCurrent._vlisttabela.Add(mostCurrent._vcursortabela.GetString("id")+"-"+mostCurrent._vcursortabela.GetString("descricao"));
 }
};
// Runs the price table handler as if the placeholder had been chosen, so it takes effect before
// the form is shown.
_vlisttabela_itemclick((int) (0),(Object)(mostCurrent._vlisttabela.GetItem((int) (0))));
mostCurrent._vlistfilial.Add("0-Selecione");
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._vcursorfilial.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
mostCurrent._vcursorfilial.setPosition(_i);
mostCurrent._vlistfilial.Add(mostCurrent._vcursorfilial.GetString("codFilial")+"-"+mostCurrent._vcursorfilial.GetString("nome"));
 }
};
// The branch spinner is set to the placeholder without calling any handler, unlike the price
// table.
mostCurrent._vlistfilial.setSelectedIndex((int) (0));
_btcredito = new ImageViewWrapper();
_btcredito.Initialize(mostCurrent.activityBA,"BtCredito");
// The image file must exist in the assets folder.
_btcredito.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bank-48.png").getObject()));
_btcredito.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_edtcodigo = new EditTextWrapper();
_edtcodigo.Initialize(mostCurrent.activityBA,"");
utils._inicializar(mostCurrent.activityBA,_edtcodigo,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_edtcodigo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtcodigo.setText(BA.ObjectToCharSequence("Código"));
_txtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The code field starts with the customer code saved under the CODIGO_CLIENTE parameter.
_edtcodigo.setText(BA.ObjectToCharSequence(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")));
_edtcodigo.setTextSize((float) (18));
_vpanel.AddView((android.view.View)(_edtcodigo.getObject()),(int) (1),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The button sits at 82% of the width, just right of the 80%-wide code field, and is 40 dip
// square.
_vpanel.AddView((android.view.View)(_btcredito.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edtcodigo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
// Each block takes 75 dip: a 20 dip label at _y and a 40 dip field at _y+25, leaving 10 dip of
// space. The blocks start at 75, 150, 225, 300, 375 and 450 dip, and _y ends at 525 dip.
_y = 0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75));
// The same variables are reused for each new label and field. Views already added stay in the
// panel.
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_edtcodigo = new EditTextWrapper();
_edtcodigo.Initialize(mostCurrent.activityBA,"");
utils._inicializar(mostCurrent.activityBA,_edtcodigo,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_edtcodigo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtcodigo.setText(BA.ObjectToCharSequence("Razão Social"));
_txtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Shows nome_fantasia from the customer cursor's current row.
_edtcodigo.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome_fantasia")));
_edtcodigo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_edtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
// Full width less 25 dip. On a 360 dip wide screen that is 335 dip.
_vpanel.AddView((android.view.View)(_edtcodigo.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edtcodigo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Operação Vendas"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistoperacao.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Tabela Preço"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlisttabela.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlisttabela.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Forma Pagamento"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistformapagto.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistformapagto.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Condição Pagamento"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistcpagto.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistcpagto.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Filial"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistfilial.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistfilial.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
// Family goals table, shown only when the parameter enables it
if ((utils._get_parametro(mostCurrent.activityBA,"MOSTRA_META_FAMILIA")).equals("S")) { 
// The table has 4 columns, filled from the first four columns of the goals cursor, which must have
// at least four.
_vtable._initialize(mostCurrent.activityBA,getObject(),"vTable",(int) (4));
_vtable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_vpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_y,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
_vtable._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_vtable._mostrastatus = (int) (2);
_colunas = new String[(int) (4)];
java.util.Arrays.fill(_colunas,"");
_align = new String[(int) (4)];
java.util.Arrays.fill(_align,"");
{
final int step152 = 1;
final int limit152 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit152 ;_i = _i + step152 ) {
_colunas[_i] = mostCurrent._vcursormetadia.GetColumnName(_i);
// Every column is right-aligned ("D") except the family name, which is set to "E" below.
_align[_i] = "D";
 }
};
_align[(int) (1)] = "E";
// Fixed header texts replace the cursor's column names.
_colunas[(int) (0)] = "";
_colunas[(int) (1)] = "Familia";
_colunas[(int) (2)] = "Meta";
_colunas[(int) (3)] = "Faturado";
_vtable._headercolor = mostCurrent._starter._dcolor;
_vtable._headerfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_vtable._setheader(_colunas,_align);
// Widths are 30 dip, 39% less 50 dip, 30% and 30%. On a 360 dip screen that is 30 + 90.4 + 108 +
// 108 = 336.4 dip, which fits the table's width of 340 dip.
_vtable._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)});
{
final int step162 = 1;
final int limit162 = (int) (mostCurrent._vcursormetadia.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit162 ;_i = _i + step162 ) {
mostCurrent._vcursormetadia.setPosition(_i);
_celulas = new String[(int) (4)];
java.util.Arrays.fill(_celulas,"");
_celulas[(int) (0)] = mostCurrent._vcursormetadia.GetString2((int) (0));
_celulas[(int) (1)] = mostCurrent._vcursormetadia.GetString2((int) (1));
// Goal and billed values are read as integers and shown as whole numbers.
_celulas[(int) (2)] = BA.NumberToString(mostCurrent._vcursormetadia.GetInt2((int) (2)));
_celulas[(int) (3)] = BA.NumberToString(mostCurrent._vcursormetadia.GetInt2((int) (3)));
_vtable._addrow(_celulas);
 }
};
// With the table shown, the panel adds 30% of the width plus 200 dip below the last block. On a
// 360 dip screen that is 525 + 108 + 200 = 833 dip.
_vpanel.setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
 }else {
// Without the table, only a 200 dip margin follows the last block.
_vpanel.setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
 };
if (_svcorpo.IsInitialized()) { 
_svcorpo.RemoveView();};
// The scroll content height uses the same formula as the table case, whichever branch ran.
_svcorpo.Initialize(mostCurrent.activityBA,(int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_svcorpo.getPanel().AddView((android.view.View)(_vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
// The visible height is the full screen height less 80 dip and a further 80 raw pixels.
mostCurrent._tabcli.AddView((android.view.View)(_svcorpo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-80));
// With a single price table, it is picked automatically
if (mostCurrent._vcursortabela.getRowCount()==1) { 
mostCurrent._vcursortabela.setPosition((int) (0));
// Index 1 is passed because the placeholder holds index 0. The text is rebuilt in the same
// "id-text" form the spinner holds at that position.
_vlisttabela_itemclick((int) (1),(Object)(mostCurrent._vcursortabela.GetString("id")+"-"+mostCurrent._vcursortabela.GetString("descricao")));
 };
return "";
}

public static void  _carregatabdig() throws Exception{
ResumableSub_CarregaTabDig rsub = new ResumableSub_CarregaTabDig(null);
rsub.resume(processBA, null);
}
public static void  _carregatablista() throws Exception{
ResumableSub_CarregaTabLista rsub = new ResumableSub_CarregaTabLista(null);
rsub.resume(processBA, null);
}
	/**
	 * Returns the resumable wrapper so callers can wait for loading to finish. The other loaders
	 * return at the first internal wait, before their work completes.
	 */
	public static Common.ResumableSubWrapper _carregatablistadados() throws Exception{
ResumableSub_CarregaTabListaDados rsub = new ResumableSub_CarregaTabListaDados(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _carregatablistadadosbonificacao() throws Exception{
ResumableSub_CarregaTabListaDadosBonificacao rsub = new ResumableSub_CarregaTabListaDadosBonificacao(null);
rsub.resume(processBA, null);
}
/**
 * Builds the totals tab top-down. The tab host must already be sized, and the edit, checkbox and
 * button fields must exist. Always returns an empty string.
 */
public static String  _carregatabtot() throws Exception{
LabelWrapper _wtitulo = null;
ImageViewWrapper _imgbtncalendario = null;
int _btnwidth = 0;
int _col2button = 0;
int _top = 0;
_wtitulo = new LabelWrapper();
_imgbtncalendario = new ImageViewWrapper();
// Each button column is half the tab host width less 5dip, and the second button starts at this x.
// For example, a 720 px host at density 2 gives 360 - 10 = 350.
_btnwidth = (int) ((mostCurrent._tabhped.getWidth()/(double)2)-Common.DipToCurrent((int) (5)));
// Buttons are 15dip narrower than their column, which leaves a gap between them. At density 2 this
// is 350 - 30 = 320, so Cancelar spans 1 to 321 and Gravar starts at 350.
_col2button = (int) (_btnwidth-Common.DipToCurrent((int) (15)));
// An empty event name means this hidden image raises no events.
_imgbtncalendario.Initialize(mostCurrent.activityBA,"");
_imgbtncalendario.setBitmap(Common.LoadBitmap(File.getDirAssets(),"calendario_48.png").getObject());
_imgbtncalendario.setGravity(Gravity.CENTER);
_imgbtncalendario.setVisible(Common.False);
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setText(BA.ObjectToCharSequence("Data Faturamento"));
_wtitulo.setTextSize((float) (starter._vfontsize*16.0));
mostCurrent._veditdtembarque.Initialize(mostCurrent.activityBA,"");
// Today's date as day/month/year
mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtembarque,"",14,"E","X",Colors.White,Colors.Black,Common.False);
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,0,Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._tabtot.AddView(mostCurrent._veditdtembarque.getObject(),5,Common.DipToCurrent((int) (20))+0,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._tabtot.AddView(_imgbtncalendario.getObject(),Common.PerXToCurrent(32.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (16))+0,Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditdtembarque.getObject()))),starter._dcolor,(int) (5));
// Each following block is placed below the previous one
_top = Common.DipToCurrent((int) (60))+0;
// The event name routes this field's events to subs prefixed vEditOrdemFornec.
mostCurrent._veditordemfornec.Initialize(mostCurrent.activityBA,"vEditOrdemFornec");
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditordemfornec,"",14,"E","N",Colors.White,Colors.Black,Common.True);
// A fresh Initialize gives a new label, and the one already added to the panel keeps its text.
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setTextSize((float) (starter._vfontsize*16.0));
_wtitulo.setText(BA.ObjectToCharSequence("Ordem de Compra"));
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._veditordemfornec.setForceDoneButton(Common.True);
mostCurrent._tabtot.AddView(mostCurrent._veditordemfornec.getObject(),1,_top+Common.DipToCurrent((int) (25)),Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditordemfornec.getObject()))),starter._dcolor,(int) (5));
// The IME accepts only these characters in this field. Input type 1 is the plain text class.
mostCurrent._ime.SetCustomFilter(mostCurrent._veditordemfornec.getObject(),(int) (1),"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! *");
// Step of 65dip: the 25dip offset below the title plus the 40dip edit height.
_top = _top+Common.DipToCurrent((int) (65));
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"vEditObs");
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditobs,"",14,"E","C",Colors.White,Colors.Black,Common.True);
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setTextSize((float) (16.0*starter._vfontsize));
_wtitulo.setText(BA.ObjectToCharSequence("Observa\u00e7\u00f5es"));
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._veditobs.setForceDoneButton(Common.True);
// Multi-line, unlike the order field.
mostCurrent._veditobs.setSingleLine(Common.False);
_top = _top+Common.DipToCurrent((int) (25));
mostCurrent._tabtot.AddView(mostCurrent._veditobs.getObject(),1,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (90)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditobs.getObject()))),starter._dcolor,(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._veditobs.getObject(),(int) (1),"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! *");
// The edit has 90dip of height plus a 15dip gap below it.
_top = _top+Common.DipToCurrent((int) (105));
mostCurrent._vdraft.Initialize(mostCurrent.activityBA,"");
mostCurrent._vdraft.setText(BA.ObjectToCharSequence("Rascunho?"));
mostCurrent._vdraft.setTextSize((float) (starter._vfontsize*22.0));
mostCurrent._tabtot.AddView(mostCurrent._vdraft.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
// The 30dip checkbox height plus a 10dip gap.
_top = _top+Common.DipToCurrent((int) (40));
mostCurrent._vcheckverbapagador.Initialize(mostCurrent.activityBA,"");
mostCurrent._vcheckverbapagador.setText(BA.ObjectToCharSequence("Verba Pagador"));
mostCurrent._vcheckverbapagador.setTextSize((float) (starter._vfontsize*22.0));
if ((utils._get_parametro(mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("5")) {
mostCurrent._vcheckverbapagador.setEnabled(Common.False);
}
mostCurrent._vcheckverbapagador.setEnabled(Common.False);
mostCurrent._tabtot.AddView(mostCurrent._vcheckverbapagador.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
_top = Common.DipToCurrent((int) (40))+_top;
// Clicks go to the BtCancelarPedido handler. Both buttons share one top so they sit side by side.
mostCurrent._vbtcancelarpedido.Initialize(mostCurrent.activityBA,"BtCancelarPedido");
mostCurrent._vbtcancelarpedido.setText(BA.ObjectToCharSequence("Cancelar"));
mostCurrent._tabtot.AddView(mostCurrent._vbtcancelarpedido.getObject(),1,_top+Common.DipToCurrent((int) (25)),_col2button,Common.DipToCurrent((int) (60)));
mostCurrent._vbtgravarpedido.Initialize(mostCurrent.activityBA,"BtGravarPedido");
mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Gravar Pedido"));
mostCurrent._tabtot.AddView(mostCurrent._vbtgravarpedido.getObject(),_btnwidth,_top+Common.DipToCurrent((int) (25)),_col2button,Common.DipToCurrent((int) (60)));
return "";
}

    /** Shows a translucent shadow panel over the activity, recreating it if it already exists. */
    private static void showShadowPanel() {
        if (mostCurrent._xpanelsombra.IsInitialized()) {
            mostCurrent._xpanelsombra.RemoveView();
        }
        // The shadow panel raises its events under the "xPainelSombra" prefix.
        mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA, "xPainelSombra");
        // black with alpha 100
        // 100 shifted left 24 gives 0x64000000: black at alpha 100 of 255, about 39% opacity.
        mostCurrent._xpanelsombra.setColor(Bit.Or(Bit.And(0xffffff, Colors.Black), Bit.ShiftLeft(100, 24)));
        // Added last and sized to 100% of both axes, so it covers every view already on the
        // activity.
        mostCurrent._activity.AddView(mostCurrent._xpanelsombra.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
    }

    /**
     * The sender's tag is the product code. The sibling fields are found by that code wrapped as
     * "{code}" and "[code]" under the _svfornec panel, so all three tags must use the same code.
     */
    public static String _editquant_clicar() throws Exception {
        showShadowPanel();
        EditTextWrapper editSender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(mostCurrent.activityBA));
        _vprodutoselec = BA.ObjectToString(editSender.getTag());
        EditTextWrapper editBraces = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svfornec.getPanel(),
                "{" + _vprodutoselec + "}").getObject());
        // While this flag is true, the click and focus handlers do nothing, so one tap that fires
        // both events opens the keypad only once.
        _vtecladovisivel = true;
        EditTextWrapper editBrackets = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svfornec.getPanel(),
                "[" + _vprodutoselec + "]").getObject());
        _vtecladovisivel = true;
        // Stores the code selected in _vlistfilial as FILIAL_SELECIONADA before the keypad is
        // initialized.
        utils._set_parametro(mostCurrent.activityBA, "FILIAL_SELECIONADA",
                utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial));
        mostCurrent._vtecladoquant._initialize(mostCurrent.activityBA, mostCurrent._xpanelsombra, getObject(),
                "vTecladoQuant_Retorno",
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editSender.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editBraces.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editBrackets.getObject()), "N", "Digite a Qtde.", 2, BA.ObjectToString(editSender.getTag()),
                !_visbonific);
        return "";
    }

    /**
     * Click and focus both lead here; the flag decides which one actually opens the keypad.
     */
    public static String _editquant_click() throws Exception {
        if (!_vtecladovisivel) {
            _editquant_clicar();
        }
        return "";
    }

    public static String _editquant_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus && !_vtecladovisivel) {
            _editquant_clicar();
        }
        return "";
    }

    public static String _editquantcombo_clicar() throws Exception {
        showShadowPanel();
        EditTextWrapper editSender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(mostCurrent.activityBA));
        // tag layout: prefix_product_unit_price_sequence_bonus
        String[] parts = Regex.Split("_", BA.ObjectToString(editSender.getTag()));
        // The tag must split into at least six parts, or indexing throws. Part 0 is ignored. For
        // example, "Q_123_UN_10.50_1_N" gives product 123, unit UN, price 10.50, sequence 1 and
        // bonus N. A value that contains "_" shifts every later field.
        _vprodutoselec = parts[1];
        _vunidadeselec = parts[2];
        _vprecoselec = parts[3];
        _vsequenciaselec = parts[4];
        _vbonifselec = parts[5];
        _vtecladovisivel = true;
        mostCurrent._vtecladocombo._initialize(mostCurrent.activityBA, mostCurrent._xpanelsombra, getObject(),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editSender.getObject()), "N", "Digite a Qtde.", 0, _vprodutoselec, _vprecoselec, _vunidadeselec);
        return "";
    }

    public static String _editquantcombo_click() throws Exception {
        if (!_vtecladovisivel) {
            _editquantcombo_clicar();
        }
        return "";
    }

    public static String _editquantcombo_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus && !_vtecladovisivel) {
            _editquantcombo_clicar();
        }
        return "";
    }

    public static void _exppnls_click(utilsexppanel panel) throws Exception {
        // Starts the resumable sub and returns before it finishes.
        new ResumableSub_expPnls_Click(null, panel).resume(processBA, null);
    }

    /**
     * Stacks the panels top to bottom with a 10dip gap, using each panel's current height. Then it
     * sizes the scroll content to the bottom of the last panel. For example, at density 1, heights
     * of 100 and 50 with the first top at 0 give a second top of 110 and a content height of 160.
     * An empty array throws at the final lookup.
     */
    public static String _exppnls_resize_views() throws Exception {
        int last = mostCurrent._pnls.length - 1;
        for (int index = 0; index <= last; index++) {
            if (index < mostCurrent._pnls.length - 1) {
                mostCurrent._pnls[index + 1]
                        .setTop(mostCurrent._pnls[index].getTop() + mostCurrent._pnls[index].getHeight()
                        + Common.DipToCurrent(10));
            }
        }
        mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnls[mostCurrent._pnls.length - 1].getTop()
                + mostCurrent._pnls[mostCurrent._pnls.length - 1].getHeight());
        return "";
    }

    /**
     * Every panel gets the given height, but spacing uses _vpanelsize. The content height still
     * comes from the last panel's top plus its new height.
     */
    public static String _exppnls_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnls.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnls[index].setHeight(height);
            if (index < mostCurrent._pnls.length - 1) {
                mostCurrent._pnls[index + 1]
                        .setTop(mostCurrent._pnls[index].getTop() + _vpanelsize + Common.DipToCurrent(10));
            }
        }
        mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnls[mostCurrent._pnls.length - 1].getTop()
                + mostCurrent._pnls[mostCurrent._pnls.length - 1].getHeight());
        return "";
    }

    public static void _exppnlsbonific_click(utilsexppanel panel) throws Exception {
        new ResumableSub_expPnlsBonific_Click(null, panel).resume(processBA, null);
    }

    public static String _exppnlsbonific_resize_views() throws Exception {
        int last = mostCurrent._pnlsbonific.length - 1;
        for (int index = 0; index <= last; index++) {
            if (index < mostCurrent._pnlsbonific.length - 1) {
                mostCurrent._pnlsbonific[index + 1]
                        .setTop(mostCurrent._pnlsbonific[index].getTop() + mostCurrent._pnlsbonific[index].getHeight()
                        + Common.DipToCurrent(10));
            }
        }
        // The bonus panels size the _svfornec content, the same scroll view as the main panels.
        mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnlsbonific[mostCurrent._pnlsbonific.length - 1].getTop()
                + mostCurrent._pnlsbonific[mostCurrent._pnlsbonific.length - 1].getHeight());
        return "";
    }

    public static String _exppnlsbonific_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnlsbonific.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnlsbonific[index].setHeight(height);
            if (index < mostCurrent._pnlsbonific.length - 1) {
                mostCurrent._pnlsbonific[index + 1]
                        .setTop(mostCurrent._pnlsbonific[index].getTop() + _vpanelsize + Common.DipToCurrent(10));
            }
        }
        mostCurrent._svfornec.getPanel().setHeight(mostCurrent._pnlsbonific[mostCurrent._pnlsbonific.length - 1].getTop()
                + mostCurrent._pnlsbonific[mostCurrent._pnlsbonific.length - 1].getHeight());
        return "";
    }

    public static void _exppnlscombo_click(utilsexppanel panel) throws Exception {
        new ResumableSub_expPnlsCombo_Click(null, panel).resume(processBA, null);
    }

    public static String _exppnlscombo_resize_views() throws Exception {
        int last = mostCurrent._pnlscombo.length - 1;
        for (int index = 0; index <= last; index++) {
            if (index < mostCurrent._pnlscombo.length - 1) {
                mostCurrent._pnlscombo[index + 1]
                        .setTop(mostCurrent._pnlscombo[index].getTop() + mostCurrent._pnlscombo[index].getHeight()
                        + Common.DipToCurrent(10));
            }
        }
        mostCurrent._svcombo.getPanel().setHeight(mostCurrent._pnlscombo[mostCurrent._pnlscombo.length - 1].getTop()
                + mostCurrent._pnlscombo[mostCurrent._pnlscombo.length - 1].getHeight());
        return "";
    }

    /**
     * Unlike the other two variants, spacing here follows each panel's actual height, which was
     * just set to the height argument.
     */
    public static String _exppnlscombo_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnlscombo.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnlscombo[index].setHeight(height);
            if (index < mostCurrent._pnlscombo.length - 1) {
                mostCurrent._pnlscombo[index + 1]
                        .setTop(mostCurrent._pnlscombo[index].getTop() + mostCurrent._pnlscombo[index].getHeight()
                        + Common.DipToCurrent(10));
            }
        }
        mostCurrent._svcombo.getPanel().setHeight(mostCurrent._pnlscombo[mostCurrent._pnlscombo.length - 1].getTop()
                + mostCurrent._pnlscombo[mostCurrent._pnlscombo.length - 1].getHeight());
        return "";
    }

    /** Returns the first label inside the panel whose tag equals the given text, or a null wrapper. */
    public static LabelWrapper _findlabelbytag(PanelWrapper panel, String tag) throws Exception {
        BA.IterableList views = panel.GetAllViewsRecursive();
        int size = views.getSize();
        for (int index = 0; index < size; index++) {
            // Every view under the panel, at any depth, is cast to TextView, so the panel must
            // hold only TextView-based views.
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) views.Get(index));
            // The comparison is exact and case-sensitive, and the first match wins.
            if (tag.equals(BA.ObjectToString(label.getTag()))) {
                return label;
            }
        }
        // Returns a wrapper around null rather than throwing, so callers must check it before use.
        return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null);
    }

    /**
     * Every step dereferences mostCurrent, so it must be set before this runs. Each call replaces
     * all wrappers, lists and maps and resets selections and totals to empty or zero, discarding
     * any order state held in these fields.
     */
    public static String _globals() throws Exception {
        mostCurrent._xpanelsombra = new PanelWrapper();
        mostCurrent._vpaneldistribuir = new PanelWrapper();
        _vtotalvalor = 0.0;
        mostCurrent._veditordemfornec = new EditTextWrapper();
        mostCurrent._veditdtembarque = new EditTextWrapper();
        mostCurrent._veditobs = new EditTextWrapper();
        mostCurrent._vdraft = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._vcheckverbapagador = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._vlisttabela = new SpinnerWrapper();
        mostCurrent._vlistformapagto = new SpinnerWrapper();
        mostCurrent._vlistcpagto = new SpinnerWrapper();
        mostCurrent._vlistoperacao = new SpinnerWrapper();
        mostCurrent._vlistfornecedor = new SpinnerWrapper();
        mostCurrent._vlistfamilia = new SpinnerWrapper();
        mostCurrent._vlistfilial = new SpinnerWrapper();
        mostCurrent._vcursorcliente = new SQL.CursorWrapper();
        mostCurrent._vcursoropervenda = new SQL.CursorWrapper();
        mostCurrent._vcursortabela = new SQL.CursorWrapper();
        mostCurrent._vcursorcredito = new SQL.CursorWrapper();
        mostCurrent._vcursorpedidos = new SQL.CursorWrapper();
        mostCurrent._vcursorpedcombo = new SQL.CursorWrapper();
        mostCurrent._vcursormetadia = new SQL.CursorWrapper();
        mostCurrent._vcursorlista = new SQL.CursorWrapper();
        mostCurrent._vcursorrede = new SQL.CursorWrapper();
        mostCurrent._vcursorfilial = new SQL.CursorWrapper();
        mostCurrent._tabhped = new TabHostWrapper();
        mostCurrent._tabcli = new PanelWrapper();
        mostCurrent._tabite = new PanelWrapper();
        mostCurrent._tabcmb = new PanelWrapper();
        mostCurrent._tabdig = new PanelWrapper();
        mostCurrent._tabtot = new PanelWrapper();
        mostCurrent._vlistcredito = new List();
        mostCurrent._tabmanager = new TabHostExtras();
        mostCurrent._vpanelfornec = new PanelWrapper();
        mostCurrent._svcomboitem = new ScrollViewWrapper();
        mostCurrent._vcursor = new SQL.CursorWrapper();
        mostCurrent._vcursorfornec = new SQL.CursorWrapper();
        mostCurrent._vcursorcombo = new SQL.CursorWrapper();
        mostCurrent._vcursorcomboitem = new SQL.CursorWrapper();
        // Six entries, all starting at 0.
        _vcores = new long[6];
        _vordenarpor = "";
        mostCurrent._svfornec = new ScrollViewWrapper();
        mostCurrent._svcombo = new ScrollViewWrapper();
        // The arrays start with length zero, so these loops create no panels, and any index into
        // them fails until the arrays are reassigned.
        mostCurrent._pnls = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnls.length; i++) {
            mostCurrent._pnls[i] = new PanelWrapper();
        }
        mostCurrent._pnlscombo = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnlscombo.length; i++) {
            mostCurrent._pnlscombo[i] = new PanelWrapper();
        }
        mostCurrent._pnlsbonific = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnlsbonific.length; i++) {
            mostCurrent._pnlsbonific[i] = new PanelWrapper();
        }
        mostCurrent._vtecladoquant = new xtecladoquant();
        mostCurrent._vtecladolista = new xtecladoquant();
        mostCurrent._vtecladocombo = new xtecladocombo();
        mostCurrent._vteclado = new xteclado();
        _vtecladovisivel = false;
        _vprodutoselec = "";
        _vfornecselec = "";
        _vcomboselec = "";
        _vunidadeselec = "";
        _vprecoselec = "";
        _vsequenciaselec = "";
        _vbonifselec = "";
        mostCurrent._ldigitados = new List();
        mostCurrent._lcombosdigitados = new List();
        mostCurrent._lbonificdigitados = new List();
        mostCurrent._vpaneltab = new PanelWrapper();
        mostCurrent._ime = new IME();
        mostCurrent._pesquisaproduto = new InputDialog.CustomLayoutDialog();
        mostCurrent._edittext_pesquisa = new EditTextWrapper();
        mostCurrent._label_pesquisa = new LabelWrapper();
        mostCurrent._checkbox_pesquisa = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._spinner_grupo = new SpinnerWrapper();
        mostCurrent._vbtcancelarpedido = new ButtonWrapper();
        mostCurrent._vbtgravarpedido = new ButtonWrapper();
        _vtotalpedidoitens = 0.0;
        _vtotalpedidocombo = 0.0;
        // These are opaque RGB colors: a dark red and a dark green.
        _vcorvermelho = Colors.RGB(186, 0, 0);
        _vcorverde = Colors.RGB(0, 100, 0);
        mostCurrent._vmapvalorminimo = new Map();
        mostCurrent._vmapacrescimo = new Map();
        _vfiltroalvo = false;
        // The 70 dip are converted to pixels for the current screen, so at a density of 2.0 this
        // is 140 px.
        _vpanelsize = Common.DipToCurrent(70);
        mostCurrent._vbotaoshare = new ButtonWrapper();
        mostCurrent._vser = new B4XSerializator();
        mostCurrent._tabledigitados = new table();
        mostCurrent._tablelista = new table();
        mostCurrent._tabledistribuir = new table();
        mostCurrent._tablebonificacao = new table();
        mostCurrent._tableresumo = new table();
        mostCurrent._checkbox_historico = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._tablista = new PanelWrapper();
        mostCurrent._vlabelproduto = new LabelWrapper();
        mostCurrent._vlabeldistrubuido = new LabelWrapper();
        mostCurrent._vlabelquantidade = new LabelWrapper();
        mostCurrent._vmapdistribuicao = new Map();
        mostCurrent._vpanelresumo = new PanelWrapper();
        mostCurrent._vpanelultcompras = new PanelWrapper();
        mostCurrent._vpanelbonificacao = new PanelWrapper();
        mostCurrent._vmapprecos = new Map();
        _vprontaentrega = 0;
        _voperacaobonific = "";
        _vvalorminimoproduto = 0.0;
        _visbonific = false;
        _voprede = "";
        _vresultvoice = "";
        _vlimitecredito = 0.0;
        mostCurrent._vmappesquisalista = new Map();
        mostCurrent._veditpesquisa = new EditTextWrapper();
        mostCurrent._vbotaopesquisa = new ButtonWrapper();
        mostCurrent._vbotaoapagapesq = new LabelWrapper();
        mostCurrent._veditpesquisalista = new EditTextWrapper();
        mostCurrent._vbotaopesquisalista = new ButtonWrapper();
        mostCurrent._vbotaoapagapesqlista = new LabelWrapper();
        mostCurrent._vbotaotipopesqlista = new ButtonWrapper();
        _vtipopesquisa = "";
        mostCurrent._vmapestoque = new Map();
        return "";
    }

    public static void _grava_item_bonific(String item) throws Exception {
        // The resumable sub runs until it first waits or finishes. If it waits, this method
        // returns before the item work is complete, so callers must not assume it is written yet.
        new ResumableSub_Grava_Item_Bonific(null, item).resume(processBA, null);
    }

    public static void _grava_item_lista(String item) throws Exception {
        // Same pattern as above: completion is not guaranteed when this call returns.
        new ResumableSub_Grava_Item_Lista(null, item).resume(processBA, null);
    }

    // Distribution keys are underscore-separated; the first part is compared with the product
    // and the third part with the second argument.
    public static boolean _isitemdistribuido(String produto, String operacao) throws Exception {
        int last = mostCurrent._vmapdistribuicao.getSize() - 1;
        boolean found = false;
        // Every key is visited even after a match, and each visit writes three log lines, so cost
        // and log volume grow with the map size. An empty map skips the loop and returns false.
        for (int index = 0; index <= last; index++) {
            // Regex.Split treats "_" as a pattern, but it has no special meaning there, so the key
            // is split at each underscore. A key with fewer than three parts makes parts[2] throw
            // instead of being skipped. For example, key "123_A_7" matches produto "123" and
            // operacao "7", and the middle part is never compared.
            String[] parts = Regex.Split("_", BA.ObjectToString(mostCurrent._vmapdistribuicao.GetKeyAt(index)));
            Common.LogImpl("69175046", "isItemDistribuido2 " + parts[0], 0);
            Common.LogImpl("69175047", "isItemDistribuido3 " + parts[2], 0);
            Common.LogImpl("69175048", "isItemDistribuido " + produto, 0);
            // Both comparisons are exact and case-sensitive, so an id with extra spaces or
            // different case will not match.
            if (parts[0].equals(produto) && parts[2].equals(operacao)) {
                found = true;
            }
        }
        return found;
    }

    public static void _labeldelete_click() throws Exception {
        new ResumableSub_LabelDelete_Click(null).resume(processBA, null);
    }

    public static void _labeldeleteitemcombo_click() throws Exception {
        new ResumableSub_LabelDeleteItemCombo_Click(null).resume(processBA, null);
    }

    public static String _pega_cliente(String idCliente) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT nome_fantasia FROM cliente WHERE idCliente=?", new String[]{idCliente}));
        String result;
        // Only the first row is read. An unknown client gives "", the same as a blank name.
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        // The cursor is closed on both the found and not-found paths before returning.
        cursor.Close();
        return result;
    }

    public static String _pega_codigobarra(String idProduto) throws Exception {
        String result;
        try {
            // A failed query is logged and returned as an empty string, so callers cannot tell a
            // failure from a blank barcode.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT codigoBarra FROM produto WHERE idProduto=?", new String[]{idProduto});
        } catch (Exception e) {
            processBA.setLastException(e);
            // The message is read through mostCurrent.activityBA, so this error path needs
            // mostCurrent to be set.
            Common.LogImpl("65570566", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_combo(String id) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE id=?", new String[]{id}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_descricao(String idProduto) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?", new String[]{idProduto}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_dum14(String idProduto) throws Exception {
        String result;
        try {
            // As with the barcode, a failed query and a blank value both come back as an empty
            // string.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT nr_dum14 FROM produto WHERE idProduto=?", new String[]{idProduto});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65701638", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_familia(String id) throws Exception {
        String result;
        try {
            // IFNULL turns a NULL description into a fixed placeholder. A family row found here
            // therefore never gives an empty result, and the empty string is left to mean that the
            // query threw.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT IFNULL(descricao,'XXXXXX') FROM familia WHERE id=?", new String[]{id});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65373958", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_fornecedor(String idProduto) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT fornecedor FROM produto WHERE idProduto=?", new String[]{idProduto}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_grupocombo(int codigoGrupo) throws Exception {
        String result;
        try {
            // Only an exception maps to the empty string; a query that finds no row is not handled
            // here. The code is an int, so concatenating it adds only an optional minus sign and
            // digits to the SQL text.
            result = _vsqlmix.ExecQuerySingleResult("SELECT DISTINCT nm_grupo_combo FROM grupo_produto_combo WHERE cd_grupo_combo="
                    + BA.NumberToString(codigoGrupo));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65439494", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    // Margin of the product in the currently selected price table, 0 when not found.
    public static double _pega_margem(String produto) throws Exception {
        // This lookup reads from starter._vsql, not _vsqlmix like the other lookups. The table
        // comes from the TABELA_SELECIONADA parameter at call time, so the result follows
        // whichever table is selected when this runs.
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery2("SELECT margem FROM preco_base WHERE tabela=? AND produto=?",
                        new String[]{utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"), produto}));
        double margem;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            // If several rows match, only the first row the cursor returns is used.
            margem = cursor.GetDouble2(0);
        } else {
            margem = 0.0;
        }
        cursor.Close();
        return margem;
    }

/**
 * Builds an order PDF from the three typed lists and writes it as pedido.pdf in the provider's
 * shared folder. It then offers the file through a send intent and always returns an empty string.
 */
public static String  _share_pedido_click() throws Exception{
PdfDocumentWrapper _pdf = null;
File.OutputStreamWrapper _out = null;
IntentWrapper _si = null;
double _factor;
TypefaceWrapper _typeface;
String _condpagto;
int _y;
starter._peditens _i1;
int _qtembalagem;
// Without writable external storage, only a non-blocking message is shown and the method returns
// before any PDF is created.
if (!File.getExternalWritable()) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Cartão de memoria não encontrado..."),BA.ObjectToCharSequence("Atenção"),processBA);
return "";
}
// positions and font sizes are scaled by the user's font scale
_factor = 0.6/Accessibility.Accessibility2.GetUserFontScale();
// _factor divides 0.6 by the user font scale, so a larger system font shrinks every position and
// size. For example, a scale of 1.0 gives 0.6 and a scale of 1.2 gives 0.5.
_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
// indexOf returns -1 when the item has no "- Min." suffix, so substring throws and the catch falls
// back to the whole item text. For example, "30 dias - Min. 100" becomes "30 dias " with its
// trailing space kept.
try {
// payment condition without the "- Min." suffix
_condpagto = mostCurrent._vlistcpagto.getSelectedItem().substring(0,mostCurrent._vlistcpagto.getSelectedItem().indexOf("- Min."));
} 
       catch (Exception e) {
			// The exception is stored first so that LastException on the next lines reports this
			// failure.
			processBA.setLastException(e);
_condpagto = mostCurrent._vlistcpagto.getSelectedItem();
Common.LogImpl("67602190",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_pdf = new PdfDocumentWrapper();
_pdf.Initialize();
// 595 by 842 points is an A4 page. The line-wrapping checks below rely on this 842 height.
_pdf.StartPage(595,842);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Upper Group",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (12*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (Common.DipToCurrent(180)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(30)*_factor),_typeface.getObject(),(float) (10*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(40)*_factor),840.0F,(float) (Common.DipToCurrent(40)*_factor),Colors.Black,3.0F);
// Reads the cursor's current row, so _vcursorcliente must already be positioned on the client
// before this runs.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"-"+mostCurrent._vcursorcliente.GetString("nome_fantasia"),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(50)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condpagto,(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(60)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// The printed total is items plus combos only; bonus lines are listed but never added to it.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2((_vtotalpedidoitens+_vtotalpedidocombo),1,2,2,false),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(70)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(75)*_factor),840.0F,(float) (Common.DipToCurrent(75)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (Common.DipToCurrent(120)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Embal.",(float) (Common.DipToCurrent(170)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (Common.DipToCurrent(220)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (Common.DipToCurrent(290)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(90)*_factor),840.0F,(float) (Common.DipToCurrent(90)*_factor),Colors.Black,3.0F);
// The first item row starts below the column-header rule drawn at 90. The page-break blocks reset
// y to this same value.
_y = (int) (Common.DipToCurrent(100)*_factor);
{
// An empty list gives a limit of -1, so the loop body never runs.
final int limitItens = mostCurrent._ldigitados.getSize()-1;
for (int _i = 0; _i <= limitItens ; _i++ ) {
_i1 = new starter._peditens();
_i1.Initialize();
_i1 = (starter._peditens)(mostCurrent._ldigitados.Get(_i));
// The pack quantity is parsed as a double and then truncated to int, so "12.0" gives 12 and "12.7"
// gives 12. A non-numeric value throws NumberFormatException, which is not caught here and aborts
// the whole share with no file written.
_qtembalagem = (int) (Double.parseDouble(_pega_qtembalagem(_i1.Produto)));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Produto+" - "+_pega_descricao(_i1.Produto),(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// Each entry takes two rows: the code and description first, then the numeric columns 10 units
// lower.
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
// Price column is the per-unit price: the pack price divided by the pack quantity. Preco is stored
// with a decimal comma, which is swapped for a dot before parsing. For example, "24,00" with a
// pack quantity of 12 prints 2.00, always with exactly two decimals and no grouping.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))/(double)_qtembalagem,1,2,2,false),(float) (Common.DipToCurrent(120)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Unidade,(float) (Common.DipToCurrent(170)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
// Quantity column is in units: packs times pack quantity, with three decimals. For example, "2,5"
// packs of 12 prints 30.000.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Quant.replace(",","."))*(double)_qtembalagem,1,3,3,false),(float) (Common.DipToCurrent(220)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
// Line total is pack price times packs, which equals the unit price times units from the columns
// beside it. For example, 24 × 2.5 prints 60.00.
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))*Double.parseDouble(_i1.Quant.replace(",",".")),1,2,2,false),(float) (Common.DipToCurrent(290)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
// page limit reached: start a new page with the header repeated
if (_y>800) { 
// The current page must be finished before another is started, because a PDF document allows only
// one open page. The header drawn below must stay identical to the first-page header and to the
// other two break blocks, so change all four together.
_pdf.FinishPage();
_pdf.StartPage(595,842);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Upper Group",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (12*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (Common.DipToCurrent(180)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(30)*_factor),_typeface.getObject(),(float) (10*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(40)*_factor),840.0F,(float) (Common.DipToCurrent(40)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"-"+mostCurrent._vcursorcliente.GetString("nome_fantasia"),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(50)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condpagto,(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(60)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2((_vtotalpedidoitens+_vtotalpedidocombo),1,2,2,false),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(70)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(75)*_factor),840.0F,(float) (Common.DipToCurrent(75)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (Common.DipToCurrent(120)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Embal.",(float) (Common.DipToCurrent(170)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (Common.DipToCurrent(220)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (Common.DipToCurrent(290)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(90)*_factor),840.0F,(float) (Common.DipToCurrent(90)*_factor),Colors.Black,3.0F);
// Reset y to the first row under the repeated header.
_y = (int) (Common.DipToCurrent(100)*_factor);
 };
 }
};
{
// Combos continue on the same page straight after the items, at the current y and with no section
// heading of their own.
final int limitCombos = mostCurrent._lcombosdigitados.getSize()-1;
for (int _i = 0; _i <= limitCombos ; _i++ ) {
_i1 = new starter._peditens();
_i1.Initialize();
_i1 = (starter._peditens)(mostCurrent._lcombosdigitados.Get(_i));
_qtembalagem = (int) (Double.parseDouble(_pega_qtembalagem(_i1.Produto)));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Produto+" - "+_pega_descricao(_i1.Produto),(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))/(double)_qtembalagem,1,2,2,false),(float) (Common.DipToCurrent(120)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Unidade,(float) (Common.DipToCurrent(170)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Quant.replace(",","."))*(double)_qtembalagem,1,3,3,false),(float) (Common.DipToCurrent(220)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))*Double.parseDouble(_i1.Quant.replace(",",".")),1,2,2,false),(float) (Common.DipToCurrent(290)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
// page limit reached: start a new page with the header repeated
if (_y>800) { 
_pdf.FinishPage();
_pdf.StartPage(595,842);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Upper Group",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (12*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (Common.DipToCurrent(180)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(30)*_factor),_typeface.getObject(),(float) (10*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(40)*_factor),840.0F,(float) (Common.DipToCurrent(40)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"-"+mostCurrent._vcursorcliente.GetString("nome_fantasia"),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(50)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condpagto,(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(60)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2((_vtotalpedidoitens+_vtotalpedidocombo),1,2,2,false),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(70)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(75)*_factor),840.0F,(float) (Common.DipToCurrent(75)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (Common.DipToCurrent(120)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Embal.",(float) (Common.DipToCurrent(170)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (Common.DipToCurrent(220)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (Common.DipToCurrent(290)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(90)*_factor),840.0F,(float) (Common.DipToCurrent(90)*_factor),Colors.Black,3.0F);
_y = (int) (Common.DipToCurrent(100)*_factor);
 };
 }
};
// The 30-unit gap is added even when there are no bonus lines. The heading is drawn only for a
// non-empty list.
_y = (int) (_y+Common.DipToCurrent(30)*_factor);
if (mostCurrent._lbonificdigitados.getSize()>0) { 
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"BONIFICAÇÕES",(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
 };
{
final int limitBonific = mostCurrent._lbonificdigitados.getSize()-1;
for (int _i = 0; _i <= limitBonific ; _i++ ) {
_i1 = new starter._peditens();
_i1.Initialize();
_i1 = (starter._peditens)(mostCurrent._lbonificdigitados.Get(_i));
_qtembalagem = (int) (Double.parseDouble(_pega_qtembalagem(_i1.Produto)));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Produto+" - "+_pega_descricao(_i1.Produto),(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))/(double)_qtembalagem,1,2,2,false),(float) (Common.DipToCurrent(120)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,_i1.Unidade,(float) (Common.DipToCurrent(170)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Quant.replace(",","."))*(double)_qtembalagem,1,3,3,false),(float) (Common.DipToCurrent(220)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,Common.NumberFormat2(Double.parseDouble(_i1.Preco.replace(",","."))*Double.parseDouble(_i1.Quant.replace(",",".")),1,2,2,false),(float) (Common.DipToCurrent(290)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
Common.LogImpl("67602298",BA.NumberToString(_y),0);
Common.LogImpl("67602299",BA.NumberToString(Common.DipToCurrent(800)),0);
// page limit reached: start a new page with the header repeated
if (_y>800) { 
_pdf.FinishPage();
_pdf.StartPage(595,842);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Upper Group",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (12*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Data: "+DateTime.Date(DateTime.getNow()),(float) (Common.DipToCurrent(180)*_factor),(float) (Common.DipToCurrent(15)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Pedido de Vendas",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(30)*_factor),_typeface.getObject(),(float) (10*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(40)*_factor),840.0F,(float) (Common.DipToCurrent(40)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Cliente:"+utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")+"-"+mostCurrent._vcursorcliente.GetString("nome_fantasia"),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(50)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Condição:"+_condpagto,(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(60)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total:"+Common.NumberFormat2((_vtotalpedidoitens+_vtotalpedidocombo),1,2,2,false),(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(70)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(75)*_factor),840.0F,(float) (Common.DipToCurrent(75)*_factor),Colors.Black,3.0F);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Produto",(float) (Common.DipToCurrent(5)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Preço",(float) (Common.DipToCurrent(120)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Embal.",(float) (Common.DipToCurrent(170)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Quant.",(float) (Common.DipToCurrent(220)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"Total",(float) (Common.DipToCurrent(290)*_factor),(float) (Common.DipToCurrent(85)*_factor),_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_pdf.getCanvas().DrawLine(2.0F,(float) (Common.DipToCurrent(90)*_factor),840.0F,(float) (Common.DipToCurrent(90)*_factor),Colors.Black,3.0F);
_y = (int) (Common.DipToCurrent(100)*_factor);
 };
 }
};
// The closing rule and notes are drawn at the current y. If the last item triggered a page break,
// they land on a new page that holds only the header.
_pdf.getCanvas().DrawLine(2.0F,(float) (_y),840.0F,(float) (_y),Colors.Black,3.0F);
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"ORÇAMENTO CONSTAM SOMENTE VALORES BRUTOS DOS PRODUTOS.",(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_y = (int) (_y+Common.DipToCurrent(10)*_factor);
_pdf.getCanvas().DrawText(mostCurrent.activityBA,"CÁLCULO DE IMPOSTOS SERÁ INCLUIDO NA EMISSÃO DA NOTA FISCAL.",(float) (Common.DipToCurrent(5)*_factor),_y,_typeface.getObject(),(float) (8*_factor),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// The last page must be finished before WriteToStream, because a PDF document cannot be written
// while a page is still open.
_pdf.FinishPage();
// The fixed file name means each share replaces the previous PDF.
if (File.Exists(starter._provider._sharedfolder,"pedido.pdf")) { 
File.Delete(starter._provider._sharedfolder,"pedido.pdf");
 };
// Append is false, so the stream starts from an empty file.
_out = File.OpenOutput(starter._provider._sharedfolder,"pedido.pdf",false);
_pdf.WriteToStream(_out.getObject());
// The stream is closed before the intent is sent, so the receiving app sees the complete file. The
// document is closed after writing.
_out.Close();
_pdf.Close();
_si = new IntentWrapper();
_si.Initialize(IntentWrapper.ACTION_SEND,"");
_si.SetType("application/pdf");
// The stream extra carries the uri the provider builds for the name just written. The two file
// names must stay the same.
_si.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri("pedido.pdf"));
// grant read access to the shared file's uri
_si.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,_si.getObject());
return "";
}

public static String  _share_pedido1_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
b4a.example.intentid _ii = null;
 // Takes a snapshot of the order tab, saves it as an image and shares it through WhatsApp
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vpanel = mostCurrent._tabdig;
// _vpanel refers to the same view as _tabdig, so this recolours and resizes the real order tab. It
// is not a copy. The tab stays white and full-screen after sharing.
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vpanel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_vpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v = (anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_vpanel.getObject())));
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_v.Snapshot().getObject())));
// Each share overwrites the same temp.jpeg in the internal folder. The file name must match the
// one passed to the share call below.
mostCurrent._utils._bytestofile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp.jpeg",mostCurrent._utils._imagetobytes(mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bw.getObject())))));
_ii = new b4a.example.intentid();
if (!_ii.IsInitialized()) { 
_ii._initialize(processBA);
};
_ii._shareimageon_intent(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp.jpeg","com.whatsapp");
return "";
}
/**
 * This builds a full-screen overlay for splitting the selected item's quantity among the clients
 * of the current client's chain.
 */
public static String  _tabdistribuirrede_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _vbotaook = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaocancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaodistributotal = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabeltitle = null;
double _vtotal = 0;
int _i = 0;
String[] _args = null;
// Clicks are ignored unless tab index 4 is the current tab.
if (mostCurrent._tabhped.getCurrentTab()!=4) { 
if (true) return "";};
// The combo check runs only when the table has rows.
if (mostCurrent._tabledigitados._getnumberrows()>0) { 
 // Combo items cannot be distributed among the chain's clients
if (mostCurrent._tabledigitados._getvalue((int)(0),mostCurrent._tabledigitados._selectedrow).equals("PC")) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Não é possível distribuir item de combo!"),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
};
// Nothing is built when the current client has no chain, meaning a null or empty "rede". The
// client cursor must already be on that client's row.
if (mostCurrent._vcursorcliente.GetString("rede")!= null && !(mostCurrent._vcursorcliente.GetString("rede")).equals("")) { 
_vbotaook = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaocancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaodistributotal = new anywheresoftware.b4a.objects.ButtonWrapper();
_vlabeltitle = new anywheresoftware.b4a.objects.LabelWrapper();
// Removing the previous overlay first keeps repeated clicks from stacking panels on the activity.
if (mostCurrent._vpaneldistribuir.IsInitialized()) { 
mostCurrent._vpaneldistribuir.RemoveView();
 };
mostCurrent._vpaneldistribuir.Initialize(mostCurrent.activityBA,"vPanelDistribuir");
mostCurrent._vpaneldistribuir.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabeltitle.Initialize(mostCurrent.activityBA,"");
_vlabeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabeltitle.setText(BA.ObjectToCharSequence("   Produto"));
_vlabeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabeltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Re-initializing the wrapper creates a new view. The header label already added stays in the
// panel, so three header cells result.
_vlabeltitle.Initialize(mostCurrent.activityBA,"");
_vlabeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabeltitle.setText(BA.ObjectToCharSequence("Quantidade"));
_vlabeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabeltitle.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_vlabeltitle.Initialize(mostCurrent.activityBA,"");
_vlabeltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_vlabeltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabeltitle.setText(BA.ObjectToCharSequence("Distribuido"));
_vlabeltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vlabeltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The product label shows column 1 of the selected row with two leading spaces. Its text is later
// parsed for the product id in the map key.
mostCurrent._vlabelproduto.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelproduto.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelproduto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabelproduto.setTextSize((float) (12));
mostCurrent._vlabelproduto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._vlabelproduto.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0)});
mostCurrent._vlabelproduto.setText(BA.ObjectToCharSequence("  "+mostCurrent._tabledigitados._getvalue((int)(1),mostCurrent._tabledigitados._selectedrow)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabelproduto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabelproduto.getObject()))),mostCurrent._starter._dcolor,(int) (3));
// The old label is removed before re-initializing, so repeated clicks leave only one quantity
// label. The same applies to the distributed label below.
if (mostCurrent._vlabelquantidade.IsInitialized()) { 
mostCurrent._vlabelquantidade.RemoveView();};
mostCurrent._vlabelquantidade.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabelquantidade.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabelquantidade.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabelquantidade.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vlabelquantidade.setText(BA.ObjectToCharSequence(mostCurrent._tabledigitados._getvalue((int)(2),mostCurrent._tabledigitados._selectedrow)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabelquantidade.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabelquantidade.getObject()))),mostCurrent._starter._dcolor,(int) (3));
if (mostCurrent._vlabeldistrubuido.IsInitialized()) { 
mostCurrent._vlabeldistrubuido.RemoveView();};
mostCurrent._vlabeldistrubuido.Initialize(mostCurrent.activityBA,"");
mostCurrent._vlabeldistrubuido.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vlabeldistrubuido.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._vlabeldistrubuido.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// This starts at "0,00" and is replaced by the computed total at the end of this method.
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence("0,00"));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(mostCurrent._vlabeldistrubuido.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlabeldistrubuido.getObject()))),mostCurrent._starter._dcolor,(int) (3));
// The event names set which click handlers run. The DISTRIBUIR button uses the vBotaoDistribIgual
// prefix, not its caption.
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoOK");
_vbotaook.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vbotaocancel.Initialize(mostCurrent.activityBA,"vBotaoCancel");
_vbotaocancel.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vbotaocancel.setText(BA.ObjectToCharSequence("CANCELAR"));
_vbotaocancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vbotaodistributotal.Initialize(mostCurrent.activityBA,"vBotaoDistribIgual");
_vbotaodistributotal.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vbotaodistributotal.setText(BA.ObjectToCharSequence("DISTRIBUIR"));
_vbotaodistributotal.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The buttons sit 60dip above 99% of the height and are 55dip tall, leaving 5dip below them. Their
// x positions are 5dip, 35% and 69%, each 30% wide.
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotaocancel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotaodistributotal.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vpaneldistribuir.AddView((android.view.View)(_vbotaook.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// Old rows are cleared before the table is re-initialized with two columns and the TableDistribuir
// event name.
if (mostCurrent._tabledistribuir._isinitialized==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tabledistribuir._clearall();};
mostCurrent._tabledistribuir._initialize(mostCurrent.activityBA,getObject(),"TableDistribuir",(int) (2));
mostCurrent._tabledistribuir._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
mostCurrent._tabledistribuir._fontsize = (int) (14);
// The table runs from 80dip down to 90% of the height. On an 800px-tall screen at density 1 it
// ends at 720px, above the buttons, which start at 792 - 60 = 732px.
mostCurrent._tabledistribuir._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._vpaneldistribuir.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._tabledistribuir._setheader(new String[]{"Cliente","Qtde"},new String[]{"E","D"});
mostCurrent._tabledistribuir._clearall();
 // All clients of the same chain ("rede") as the current client
mostCurrent._vcursorrede = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._starter._vsql.ExecQuery2("SELECT idCliente ||'-'|| nome_fantasia ||' - '|| cidade  ||' - '|| estado FROM cliente WHERE rede=?",new String[]{mostCurrent._vcursorcliente.GetString("rede")})));
_vtotal = 0;
{
final int step62 = 1;
// The limit is rowCount - 1, so an empty result skips the loop and the total stays 0.
final int limit62 = (int) (mostCurrent._vcursorrede.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit62 ;_i = _i + step62 ) {
mostCurrent._vcursorrede.setPosition(_i);
_args = new String[(int) (2)];
java.util.Arrays.fill(_args,"");
_args[(int) (0)] = mostCurrent._vcursorrede.GetString2((int) (0));
// The operation code depends only on the selected row and the spinner, so it is the same on every
// pass. "PB" rows go through _pega_operacaovenda; all other rows use the spinner code directly. It
// is kept in a static field, so the value outlives this call.
if (mostCurrent._tabledigitados._getvalue((int)(0),mostCurrent._tabledigitados._selectedrow).equals("PB")) { 
mostCurrent._voprede = _pega_operacaovenda(mostCurrent._utils._get_codigo(mostCurrent.activityBA,mostCurrent._vlistoperacao));
 }else {
mostCurrent._voprede = mostCurrent._utils._get_codigo(mostCurrent.activityBA,mostCurrent._vlistoperacao);
 };
 // Distribution map key: productId_clientId_operation
_args[(int) (1)] = BA.ObjectToString(mostCurrent._vmapdistribuicao.GetDefault(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlabelproduto.getText())+"_"+mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vcursorrede.GetString2((int) (0)))+"_"+mostCurrent._voprede,""));
anywheresoftware.b4a.keywords.Common.LogImpl("68519796","tabDistribuirRede_Click "+_args[(int) (1)],0);
// The distributed total sums the stored quantities of every chain client. It is written to the
// "Distribuido" label once the loop ends.
_vtotal = _vtotal+mostCurrent._utils._val(mostCurrent.activityBA,_args[(int) (1)]);
mostCurrent._tabledistribuir._addrow(_args);
 }
};
// The client column takes 75% of the width and the quantity column takes 24% minus 5dip.
mostCurrent._tabledistribuir._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (24),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))});
// The table jumps to the first row only when at least one chain client was found.
if (mostCurrent._vcursorrede.getRowCount()>0) { 
mostCurrent._tabledistribuir._jumptorow((int) (0));};
// The panel is added last, so it covers the whole activity, full width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpaneldistribuir.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The total is formatted with at least 1 integer digit, exactly 2 decimals and no grouping, so
// 1234.5 shows two decimals and no thousands separator.
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotal,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
};
return "";
}

public static void  _tabhped_tabchanged() throws Exception{
ResumableSub_TabHPed_TabChanged rsub = new ResumableSub_TabHPed_TabChanged(null);
rsub.resume(processBA, null);
}
public static void  _tabledigi_celllongclick(int _column,int _row) throws Exception{
ResumableSub_TableDigi_CellLongClick rsub = new ResumableSub_TableDigi_CellLongClick(null,_column,_row);
rsub.resume(processBA, null);
}
public static String  _tabledistribuir_cellclick(int _column,int _row) throws Exception{
mostCurrent._tabledistribuir._selectedrow = _row;
// This keeps the network cursor on the clicked row before the keypad reads the selected row.
mostCurrent._vcursorrede.setPosition(_row);
//quantity cell clicked
if (_column==1) { 
_tecladodistribuir_clicar("","","");
 };
return "";
}
public static String  _tablelista_cellclick(int _column,int _row) throws Exception{
mostCurrent._tablelista._selectedrow = _row;
// The cursor is moved to the clicked row index, which assumes the table rows are in the same order
// as the cursor rows.
mostCurrent._vcursorlista.setPosition(_row);
//quantity cells clicked
if (_column==2 || _column==3) { 
// The table stores decimals with dots, and the keypad is given commas. Columns 2 and 3 hold the
// two quantities and column 4 the unit.
_tecladolista_clicar(mostCurrent._tablelista._getvalue(2,_row).replace(".",","),mostCurrent._tablelista._getvalue(3,_row).replace(".",","),mostCurrent._tablelista._getvalue((int) (4),_row));
 };
if (_column==0 || _column==1) { 
// Column 0 holds the product, and it is stored as the selected product before the last purchases
// are queried.
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO",mostCurrent._tablelista._getvalue((int) (0),_row));
_consultaultimascompras_click();
 };
return "";
}
public static String  _tablelistabonificacao_cellclick(int _column,int _row) throws Exception{
mostCurrent._tablebonificacao._selectedrow = _row;
// This uses the same list cursor as the main list, so both tables rely on it matching their row
// order.
mostCurrent._vcursorlista.setPosition(_row);
if (_column==1 || _column==2) { 
// Clicking column 1 or 2 opens the keypad, but the values passed come from columns 2, 3 and 1.
_tecladobonific_clicar(mostCurrent._tablebonificacao._getvalue(2,_row).replace(".",","),mostCurrent._tablebonificacao._getvalue(3,_row).replace(".",","),mostCurrent._tablebonificacao._getvalue((int) (1),_row));
 };
return "";
}
public static void  _tablistafiltrafornecedor_itemclick(int _position,Object _value) throws Exception{
// Position and value are passed on, but the list is reloaded with the current filter either way.
ResumableSub_TabListaFiltraFornecedor_ItemClick rsub = new ResumableSub_TabListaFiltraFornecedor_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Item-click handler that waits for carregatablistadados to finish before the sub ends.
 */
public static class ResumableSub_TabListaFiltraFornecedor_ItemClick extends BA.ResumableSub {
	public ResumableSub_TabListaFiltraFornecedor_ItemClick (upper.comercial.digitacaopedido parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
	}
int _xres = 0;
upper.comercial.digitacaopedido parent;
int _position;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// This is a state machine. The first call runs state 0, starts the load and returns. Waitfor later
// calls resume again with the "complete" result, and that call runs state 1.
while (true) {
switch (state) {
case -1:
return;

case 0:
//C
this.state = -1;
//wait for the list data to finish loading
Common.WaitFor("complete", processBA, this, _carregatablistadados());
this.state = 1;
return;
case 1:
//C
this.state = -1;
// The loader's result is kept but not used afterwards.
_xres = (Integer) result[0];
break;
}
}
}
}
public static String  _tablistafiltrafornecedorboninificacao_itemclick(int _position,Object _value) throws Exception{
// The clicked item is ignored, and the bonus list is reloaded.
_carregatablistadadosbonificacao();
return "";
}
public static String  _tecladobonific_clicar(String _valor,String _caixa,String _unidade) throws Exception{
EditTextWrapper _vvalor = null;
EditTextWrapper _vvalorcx = null;
EditTextWrapper _vvalorun = null;
// Any earlier overlay is detached before it is re-initialized, so only one shadow panel is ever
// attached to the activity.
if (mostCurrent._xpanelsombra.IsInitialized()) { 
mostCurrent._xpanelsombra.RemoveView();};
mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA,"xPainelSombra");
//semi-transparent black overlay
mostCurrent._xpanelsombra.setColor(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xffffff),anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (100),(int) (24))));
// The overlay covers 100% of the width and height and blocks touches on the screen below while the
// keypad is open.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._xpanelsombra.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_vvalor = new EditTextWrapper();
_vvalor.Initialize(mostCurrent.activityBA,"");
_vvalor.setText(BA.ObjectToCharSequence(_valor));
// Unlike the list keypad, the tag here is the id extracted from column 0, not the raw cell text.
_vvalor.setTag(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tablebonificacao._getvalue((int) (0),mostCurrent._tablebonificacao._selectedrow)));
_vvalorcx = new EditTextWrapper();
_vvalorcx.Initialize(mostCurrent.activityBA,"");
_vvalorcx.setText(BA.ObjectToCharSequence(_caixa));
_vvalorun = new EditTextWrapper();
_vvalorun.Initialize(mostCurrent.activityBA,"");
_vvalorun.setText(BA.ObjectToCharSequence(_unidade));
// Results arrive in vTecladoBonific_Retorno. The last argument is true only when the bonus flag is
// off.
mostCurrent._vtecladolista._initialize(mostCurrent.activityBA,mostCurrent._xpanelsombra,getObject(),"vTecladoBonific_Retorno",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalor.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalorcx.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalorun.getObject()))),"N","Digite a Qtde.",(int) (2),BA.ObjectToString(_vvalor.getTag()),BA.ObjectToBoolean((_visbonific == true ? false : true)));
return "";
}
public static String  _tecladodistribuir_clicar(String _valor,String _caixa,String _unidade) throws Exception{
if (mostCurrent._xpanelsombra.IsInitialized()) { 
mostCurrent._xpanelsombra.RemoveView();};
mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA,"xPainelSombra");
//semi-transparent black overlay
mostCurrent._xpanelsombra.setColor(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xffffff),anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (100),(int) (24))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._xpanelsombra.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The three parameters are not used. The current value is read from column 1 of the selected
// distribution row.
mostCurrent._vteclado._initialize(mostCurrent.activityBA,mostCurrent._xpanelsombra,getObject(),"vTecladoDistrib_Retorno","N","Digite a Qtde.",(int) (0),"Quantidade",mostCurrent._tabledistribuir._getvalue((int) (1),mostCurrent._tabledistribuir._selectedrow));
return "";
}
public static String  _tecladolista_clicar(String _valor,String _caixa,String _unidade) throws Exception{
EditTextWrapper _vvalor = null;
EditTextWrapper _vvalorcx = null;
EditTextWrapper _vvalorun = null;
if (mostCurrent._xpanelsombra.IsInitialized()) { 
mostCurrent._xpanelsombra.RemoveView();};
mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA,"xPainelSombra");
//semi-transparent black overlay
mostCurrent._xpanelsombra.setColor(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Bit.And((int) (0xffffff),anywheresoftware.b4a.keywords.Common.Colors.Black),anywheresoftware.b4a.keywords.Common.Bit.ShiftLeft((int) (100),(int) (24))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._xpanelsombra.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_vvalor = new EditTextWrapper();
_vvalor.Initialize(mostCurrent.activityBA,"");
_vvalor.setText(BA.ObjectToCharSequence(_valor));
_vvalor.setTag(mostCurrent._tablelista._getvalue((int) (0),mostCurrent._tablelista._selectedrow));
_vvalorcx = new EditTextWrapper();
_vvalorcx.Initialize(mostCurrent.activityBA,"");
_vvalorcx.setText(BA.ObjectToCharSequence(_caixa));
_vvalorun = new EditTextWrapper();
_vvalorun.Initialize(mostCurrent.activityBA,"");
_vvalorun.setText(BA.ObjectToCharSequence(_unidade));
// The product is recorded before the keypad opens, so the return handler can tell which row was
// edited.
_vprodutoselec = BA.ObjectToString(_vvalor.getTag());
// Results arrive in vTecladoLista_Retorno.
mostCurrent._vtecladolista._initialize(mostCurrent.activityBA,mostCurrent._xpanelsombra,getObject(),"vTecladoLista_Retorno",(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalor.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalorcx.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vvalorun.getObject()))),"N","Digite a Qtde.",(int) (2),BA.ObjectToString(_vvalor.getTag()),BA.ObjectToBoolean((_visbonific == true ? false : true)));
return "";
}
public static String  _vbotaoapagapesq_click() throws Exception{
mostCurrent._veditpesquisa.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditpesquisa.RequestFocus();
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._veditpesquisa.getObject()));
return "";
}
public static String  _vbotaoapagapesqlista_click() throws Exception{
mostCurrent._veditpesquisalista.setText(BA.ObjectToCharSequence(""));
mostCurrent._veditpesquisalista.RequestFocus();
// After the search text is cleared, the list is reloaded so the old filter no longer applies.
_carregatablistadados();
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._veditpesquisalista.getObject()));
return "";
}
public static String  _vbotaobonificacaook_click() throws Exception{
// The typed-items table is refreshed before the bonus panel closes, so bonus quantities show at
// once.
_carregatabdig();
mostCurrent._vpanelbonificacao.RemoveView();
return "";
}
public static String  _vbotaocancel_click() throws Exception{
// Cancel closes the panel without writing to the distribution map.
mostCurrent._vpaneldistribuir.RemoveView();
return "";
}
public static String  _vbotaodistribigual_click() throws Exception{
double _vqtde = 0;
int _vunidade = 0;
int _vsobra = 0;
int _vdistribuido = 0;
int _x = 0;
_vqtde = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vlabelquantidade.getText().replace(",","."));
// The quantity is split into whole units over the rows. For 10 over 3 rows, each row gets 3 and
// the remainder is 1. Only whole units are handed out, so for 10,5 the rows receive 4, 3 and 3, a
// total of 10.
_vunidade = (int) (_vqtde/(double)mostCurrent._tabledistribuir._getnumberrows());
// With no rows, the loop below never runs and the distributed label shows 0.
_vsobra = (int) (_vqtde%(double)mostCurrent._tabledistribuir._getnumberrows());
_vdistribuido = 0;
//spread the quantity evenly; the first rows each take one unit of the remainder
{
final int step6 = 1;
final int limit7 = (int) (mostCurrent._tabledistribuir._getnumberrows()-1);
_x = (int) (0) ;
for (;_x <= limit7 ;_x = _x + step6 ) {
if (_vsobra>0) { 
mostCurrent._tabledistribuir._setvalue((int) (1),_x,BA.NumberToString(_vunidade+1));
_vsobra = (int) (_vsobra-1);
_vdistribuido = (int) (_vdistribuido+_vunidade+1);
 }else {
mostCurrent._tabledistribuir._setvalue((int) (1),_x,BA.NumberToString(_vunidade));
_vdistribuido = (int) (_vdistribuido+_vunidade);
 };
 }
};
// The total is written with two decimals and no grouping, so the OK button can parse it back with
// the same comma-to-dot replacement.
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((double) (_vdistribuido),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
public static String  _vbotaook_click() throws Exception{
int _i = 0;
// Both labels use a comma as the decimal mark and are converted to dots before parsing. Nothing is
// saved unless the distributed total equals the typed quantity.
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vlabeldistrubuido.getText().replace(",","."))!=mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._vlabelquantidade.getText().replace(",","."))) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade distribuida diferente da digitada..."),BA.ObjectToCharSequence("Atenção"),processBA);
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("68585221","vBotaoOK_Click "+mostCurrent._tabledigitados._getvalue((int) (0),mostCurrent._tabledigitados._selectedrow),0);
{
final int step9 = 1;
final int limit10 = (int) (mostCurrent._tabledistribuir._getnumberrows()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step9 ) {
//key: product id _ row id _ order network
mostCurrent._vmapdistribuicao.Put((Object)(mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlabelproduto.getText())+"_"+mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (0),_i))+"_"+_voprede),(Object)(mostCurrent._tabledistribuir._getvalue((int) (1),_i)));
anywheresoftware.b4a.keywords.Common.LogImpl("68585224","vBotaoOK_Click "+mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlabelproduto.getText())+"_"+mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (0),_i))+"_"+_voprede,0);
 }
};
// The panel closes only after the values have been stored in the map.
mostCurrent._vpaneldistribuir.RemoveView();
return "";
}
public static String  _vbotaopesquisa_click() throws Exception{
// Search type "0" must be set before the shared product search runs.
_vtipopesquisa = BA.NumberToString(0);
_botaopesquisaproduto1_click();
return "";
}
public static String  _vbotaopesquisalista_click() throws Exception{
_carregatablistadados();
return "";
}
public static void  _vbotaopesquisalista1_click() throws Exception{
ResumableSub_vBotaoPesquisaLista1_Click rsub = new ResumableSub_vBotaoPesquisaLista1_Click(null);
rsub.resume(processBA, null);
}
public static String  _vbotaoresumook_click() throws Exception{
mostCurrent._vpanelresumo.RemoveView();
return "";
}
public static String  _vbotaotipopesqlista_click() throws Exception{
// This toggles between "C" and "D". Any other caption is left unchanged.
if (mostCurrent._vbotaotipopesqlista.getText().equals("C")) { 
mostCurrent._vbotaotipopesqlista.setText(BA.ObjectToCharSequence("D"));
//1 = text input
mostCurrent._veditpesquisalista.setInputType(1);
 }else if(mostCurrent._vbotaotipopesqlista.getText().equals("D")) { 
mostCurrent._vbotaotipopesqlista.setText(BA.ObjectToCharSequence("C"));
//2 = numeric input
mostCurrent._veditpesquisalista.setInputType(2);
 };
return "";
}
public static String  _vbotaoultcomprasok_click() throws Exception{
mostCurrent._vpanelultcompras.RemoveView();
return "";
}
public static String  _veditordemfornec_textchanged(String _oldtext,String _newtext) throws Exception{
//allows at most 20 characters
if (_newtext.length()>20) { 
// The rejected edit is undone, and the cursor goes back to the end of the restored text.
mostCurrent._veditordemfornec.setText(BA.ObjectToCharSequence(_oldtext));
mostCurrent._veditordemfornec.setSelectionStart(_oldtext.length());
 };
return "";
}
public static String  _veditpesquisa_enterpressed() throws Exception{
_vbotaopesquisa_click();
return "";
}
public static String  _veditpesquisalista_enterpressed() throws Exception{
_carregatablistadados();
return "";
}
public static String  _verlegenda_click() throws Exception{
LabelWrapper _xlabel = null;
String _vproduto = "";
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// The clicked label is the event sender, and its tag holds the product code.
_xlabel.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vproduto = BA.ObjectToString(_xlabel.getTag());
// Asterisks are removed from the tag before it is used as the product code.
_vproduto = _vproduto.replace("*","");
mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO",_vproduto);
_consultaultimascompras_click();
return "";
}

	// Shows the legend dialog: icon colours, the product's bar code and its monthly purchase history for the client.
	public static String _verlegenda_longclick() throws Exception {
		LabelWrapper senderLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		TypefaceWrapper iconFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
				TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(mostCurrent.activityBA, "");
		panel.setColor(Colors.White);
		// Descriptions start 30 dip in from the left. The panel is 20 dip narrower than the
		// screen, so the text width leaves a margin at the right.
		int textWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(90);

		// Icons use white text, centred; descriptions use black text on white, left and vertically centred.
		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[0], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(62065)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(7), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produto positivado no m\u00eas", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30), Common.DipToCurrent(0),
				textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[1], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(61555)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(37), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produto positivado no bimestre m\u00f3vel", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(30), textWidth, Common.DipToCurrent(30));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[2], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(62004)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(67), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos pelo vendedor", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(60), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[3], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(61505)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(97), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos no ramo de atividade", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(90), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[4], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(62072)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(127), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos na cidade do cliente", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(120), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[5], Colors.White, 14, iconFont,
				BA.ObjectToString(Common.Chr(61445)), Gravity.CENTER).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(157), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos t\u00e1ticos", Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(30), Common.DipToCurrent(150),
				textWidth, Common.DipToCurrent(40));

		// The tag holds the product code, and any '*' in it is removed. The cleaned code is used
		// for both the bar code lookup and the history query.
		String productCode = BA.ObjectToString(senderLabel.getTag()).replace("*", "");
		panel.AddView(_crialegenda(new LabelWrapper(), Colors.White, Colors.Black, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Codigo Barras: " + _pega_codigobarra(productCode), Gravity.LEFT + Gravity.CENTER_VERTICAL).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(190), textWidth, Common.DipToCurrent(30));

		// Quantity bought by the current client, grouped by month
		SQL.CursorWrapper history = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_vsqlmix.ExecQuery2("SELECT SUM(h.quantidade), strftime('%m', h.datapedido) mes From historicopedidoitem h WHERE h.produto=? AND h.cliente=? group by mes",
						new String[]{productCode,
								BA.ObjectToString(utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"))}));

		// The header row uses inverted colours: _dcolor background with white text. The data rows
		// below use a white background with _dcolor text.
		panel.AddView(_crialegenda(new LabelWrapper(), starter._dcolor, Colors.White, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"MES", Gravity.CENTER).getObject(), Common.DipToCurrent(2), Common.DipToCurrent(220),
				Common.DipToCurrent(140), Common.DipToCurrent(30));
		panel.AddView(_crialegenda(new LabelWrapper(), starter._dcolor, Colors.White, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"QUANTIDADE", Gravity.CENTER).getObject(), Common.DipToCurrent(141), Common.DipToCurrent(220),
				Common.DipToCurrent(140), Common.DipToCurrent(30));

		int rowTop = Common.DipToCurrent(250);
		// If the client never bought the product, the cursor is empty and the loop is skipped.
		// Only the header row is shown.
		int lastRow = history.getRowCount() - 1;
		for (int row = 0; row <= lastRow; row++) {
			history.setPosition(row);
			// The month is column 1, shown in the left cell. The quantity is column 0, shown in
			// the right cell.
			LabelWrapper monthLabel = _crialegenda(new LabelWrapper(), Colors.White, starter._dcolor, 14,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
					history.GetString2(1), Gravity.CENTER);
			panel.AddView(monthLabel.getObject(), Common.DipToCurrent(2), rowTop, Common.DipToCurrent(140),
					Common.DipToCurrent(30));
			utils._drawborder2(mostCurrent.activityBA,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) monthLabel.getObject()), starter._dcolor, 5);
			LabelWrapper quantityLabel = _crialegenda(new LabelWrapper(), Colors.White, starter._dcolor, 14,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
					history.GetString2(0), Gravity.CENTER);
			panel.AddView(quantityLabel.getObject(), Common.DipToCurrent(141), rowTop, Common.DipToCurrent(140),
					Common.DipToCurrent(30));
			utils._drawborder2(mostCurrent.activityBA,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) quantityLabel.getObject()), starter._dcolor, 5);
			// The step is 29 dip but each cell is 30 dip tall, so each row overlaps the one above
			// by 1 dip.
			rowTop += Common.DipToCurrent(29);
		}
		history.Close();
		// Worked example: 3 history rows give rowTop = 250 + 3 × 29 = 337 dip. The panel height is
		// then 367 dip, which keeps 30 dip below the last row.
		int dialogHeight = rowTop + Common.DipToCurrent(30);
		InputDialog.CustomDialog dialog = new InputDialog.CustomDialog();
		dialog.AddView(panel.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(5),
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), dialogHeight);
		dialog.Show("Legenda", "", "", "", mostCurrent.activityBA, (Bitmap) Common.Null);
		return "";
	}

	/**
	 * Strips '*' from the image tag the same way the legend does. The code is stored under
	 * PRODUTO_SELECIONADO before the last purchases sub is called.
	 */
	public static String _verlegendaiv_click() throws Exception {
		String productCode = BA.ObjectToString(((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
				(ImageView) Common.Sender(mostCurrent.activityBA))).getTag()).replace("*", "");
		utils._set_parametro(mostCurrent.activityBA, "PRODUTO_SELECIONADO", productCode);
		_consultaultimascompras_click();
		return "";
	}

	/**
	 * Starts the resumable sub. This call returns when the sub first pauses or finishes, so its
	 * work may still be pending afterwards.
	 */
	public static void _vlistcondicao_itemclick(int position, Object value) throws Exception {
		new ResumableSub_vListCondicao_ItemClick(null, position, value).resume(processBA, null);
	}

    /**
     * Resumable handler for the target-filter button. It colours the sender label, reloads the mix
     * for the selected supplier and waits for that load, then sizes the supplier's panel to match.
     */
    public static class ResumableSub_BotaoFiltroAlvo_Click extends BA.ResumableSub {
        public ResumableSub_BotaoFiltroAlvo_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        LabelWrapper _lbl = null;
        int _result = 0;
        PanelWrapper _xpanel = null;

        /**
         * Each pass runs one state and loops until a case returns. State -1 ends the sub, and a
         * WaitFor returns here with the next state already set.
         */
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            //C
                            this.state = 1;
                            _lbl = new LabelWrapper();
                            // The sender must be a TextView because it is wrapped as a label. Its
                            // colour is switched in states 9 and 11.
                            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) (Common.Sender(digitacaopedido.mostCurrent.activityBA)));
                            if (true) break;

                        case 1:
                            //if
                            this.state = 4;
                            // With no supplier selected there is nothing to filter, so the sub
                            // ends without changing colour or flag.
                            if ((mostCurrent._vfornecselec).equals("")) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            //C
                            this.state = 4;
                            if (true) return;
                            if (true) break;

                        case 4:
                            //if
                            this.state = 7;
                            // Tabela "0" or an empty condição blocks the filter. Only the warning
                            // is shown, and the sub ends without waiting for the dialog.
                            if ((mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                                "TABELA_SELECIONADA")).equals("0") || (mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                                "CONDICAO_SELECIONADA")).equals("")) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            //C
                            this.state = 7;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condição...."),
                                BA.ObjectToCharSequence("Atenção"), processBA);
                            return;

                        case 7:
                            //try
                            this.state = 12;
                            // From here on, any exception moves to state 11 instead of leaving the
                            // sub.
                            this.catchState = 11;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            //C
                            this.state = 12;
                            this.catchState = 11;
                            _lbl.setTextColor(mostCurrent._vcorvermelho);
                            mostCurrent._vfiltroalvo = true;
                            // The filter flag and red colour are set before the load starts, so
                            // state 11 must undo both if the load throws.
                            Common.WaitFor("complete", processBA, this,
                                digitacaopedido._carregamix(mostCurrent._vfornecselec));
                            // The load's completion resumes the sub in state 13.
                            this.state = 13;
                            return;

                        case 11:
                            //catch: restore the label and reload the supplier list
                            this.state = 12;
                            // catchState is cleared first, so an exception while restoring is
                            // rethrown to the caller.
                            this.catchState = 0;
                            _lbl.setTextColor(Common.Colors.White);
                            mostCurrent._vfiltroalvo = false;
                            digitacaopedido._carregafornec();
                            if (true) break;

                        case 12:
                            //C
                            this.state = -1;
                            // Leaving the guarded region, so later exceptions are no longer
                            // caught.
                            this.catchState = 0;
                            if (true) break;

                        case 13:
                            //C
                            this.state = 12;
                            // The load's completion result is read but not used further here.
                            _result = (Integer) result[0];
                            _xpanel = new PanelWrapper();
                            // The panel is looked up by tag inside the supplier scroll view: "FORNEC_"
                            // plus the selected supplier.
                            _xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) (mostCurrent._utils._findviewbytag(digitacaopedido.mostCurrent.activityBA,
                                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) (mostCurrent._svfornec.getObject())), "FORNEC_" + mostCurrent._vfornecselec).getObject()));
                            _xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
                            digitacaopedido._exppnls_resize_views();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // With no handler state set, the exception is passed on. Otherwise it is
                    // stored in processBA and execution jumps to the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable handler for the sort button. It offers the four sort choices, stores the chosen
     * ORDER BY clause and reloads the mix.
     */
    public static class ResumableSub_BotaoOrdem_Click extends BA.ResumableSub {
        public ResumableSub_BotaoOrdem_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        String[] _vlista = null;
        String[] _vordem = null;
        int _vresp = 0;
        int _n = 0;
        anywheresoftware.b4a.objects.collections.List _vinput = null;
        int _result = 0;

        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        //C
                        this.state = 1;
                        _vinput = new anywheresoftware.b4a.objects.collections.List();
                        // Both arrays have four entries and share indexes: the label at index i
                        // matches the ORDER BY text at index i.
                        _vlista = new String[(int) (0 + 4)];
                        java.util.Arrays.fill(_vlista, "");
                        _vordem = new String[(int) (0 + 4)];
                        java.util.Arrays.fill(_vordem, "");
                        _vresp = 0;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 4;
                        if ((mostCurrent._vfornecselec).equals("")) { 
                this.state = 3;
                }if (true) break;

                    case 3:
                        //C
                        this.state = 4;
                        if (true) return;
                        if (true) break;

                    case 4:
                        //C
                        this.state = 5;
                        _vlista[(int) (0)] = "Código";
                        _vlista[(int) (1)] = "Nome";
                        _vlista[(int) (2)] = "Historico";
                        _vlista[(int) (3)] = "Tático";
                        // Adding 0 to produto makes it sort as a number rather than as text.
                        _vordem[(int) (0)] = " d1.produto + 0 ";
                        _vordem[(int) (1)] = " nome";
                        _vordem[(int) (2)] = " bo1 desc, ao1 desc, fo1 desc, d1.produto + 0";
                        _vordem[(int) (3)] = " fo1 desc, nome, bo1 desc, ao1 desc, d1.produto + 0";
                        if (true) break;

                    case 5:
                        //for
                        this.state = 14;
                        // The loop runs _n from 0 to 3 to find the index of the current sort,
                        // which becomes the preselected entry in the list.
                        step16 = 1;
                        limit16 = 3;
                        _n = (int) (0) ;
                        this.state = 23;
                        if (true) break;

                    case 7:
                        //C
                        this.state = 8;
                        if (true) break;

                    case 8:
                        //if
                        this.state = 13;
                        // The match is exact, including leading spaces, so _vordenarpor must hold
                        // one of these strings unchanged.
                        if ((_vordem[_n]).equals(mostCurrent._vordenarpor)) { 
                this.state = 10;
                }if (true) break;

                    case 10:
                        //C
                        this.state = 13;
                        // On a match the loop exits early with _n still pointing at the matching
                        // entry.
                        this.state = 14;
                        if (true) break;

                    case 13:
                        //C
                        this.state = 24;
                        ;
                        if (true) break;

                    case 14:
                        //C
                        this.state = 15;
                        _vinput.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_vlista));
                        // Returns the chosen index 0..3, or DialogResponse.CANCEL if the list is
                        // dismissed.
                        _vresp = anywheresoftware.b4a.keywords.Common.InputList(_vinput,
                            BA.ObjectToCharSequence("Ordenar por"),
                            _n, digitacaopedido.mostCurrent.activityBA);
                        if (true) break;

                    case 15:
                        //if
                        this.state = 22;
                        // The CANCEL check must come first, because _vresp is later used as an
                        // array index.
                        if (_vresp!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
                this.state = 17;
                }if (true) break;

                    case 17:
                        //C
                        this.state = 18;
                        ;
                        if (true) break;

                    case 18:
                        //if
                        this.state = 21;
                        if ((mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                            "TABELA_SELECIONADA")).equals("0") || (mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                            "CONDICAO_SELECIONADA")).equals("")) { 
                this.state = 20;
                }if (true) break;

                    case 20:
                        //C
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condição...."),
                            BA.ObjectToCharSequence("Atenção"),
                            processBA);
                        return;

                    case 21:
                        //C
                        this.state = 22;
                        // The sort is saved both in memory and as the ORDEM_CONSULTA_MIX parameter
                        // before the reload begins.
                        mostCurrent._vordenarpor = _vordem[_vresp];
                        mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"ORDEM_CONSULTA_MIX",
                            _vordem[_vresp]);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this,
                            (Object)(digitacaopedido.mostCurrent._carregamix(mostCurrent._vfornecselec)));
                        // The load's completion resumes the sub in state 25.
                        this.state = 25;
                        return;
                    case 25:
                        //C
                        this.state = 22;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;

                    case 22:
                        //C
                        this.state = -1;
                        ;
                        if (true) break;

                    case 23:
                        //for
                        this.state = 14;
                        // Standard for-loop test. With step 1 and limit 3 the body runs for _n =
                        // 0..3, then the loop goes to state 14.
                        if (step16 > 0 && _n <= limit16) this.state = 7;
                        else if (step16 < 0 && _n >= limit16) this.state = 7;
                        if (true) break;

                    case 24:
                        //for
                        this.state = 23;
                        _n = (int) (_n + 0 + step16);
                        if (true) break;
                }
            }
        }

        int step16;

        int limit16;
    }

	// Search button handler: asks for a product text, finds the matching suppliers
	// and opens the selected supplier's mix.
    public static class ResumableSub_BotaoPesquisaProduto1_Click extends BA.ResumableSub {
        public ResumableSub_BotaoPesquisaProduto1_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        int limit63;
        int step63;
        String _vtextopesquisa = "";
        String _vquery = "";
        boolean _vavancapesquisa = false;
        anywheresoftware.b4a.objects.collections.List _vlistafornecedor = null;
        int _n = 0;
        int _index = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        Reflection _r = null;
        Object _sf = null;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
        int _result = 0;
        int _res = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							_vtextopesquisa = "";
							continue;
						case 1:
							// Errors from here on resume at state 73, and state 74 ends the sub.
							// State 74 is set first, then overwritten by 3, so the guarded block
							// always runs.
							state = 74;
							catchState = 73;
							state = 3;
							continue;
						case 3:
							state = 4;
							catchState = 73;
							continue;
						case 4:
							state = 7;
							// Tab 3 hands the search to the list search. The return ends this sub
							// without waiting.
							if (mostCurrent._tabhped.getCurrentTab() == 3) {
								state = 6;
							}
							continue;
						case 6:
							state = 7;
							_vbotaopesquisalista_click();
							return;
						case 7:
							state = 8;
							_vavancapesquisa = true;
							continue;
						case 8:
							state = 11;
							// Price table "0" or an empty condition stops the search. The return
							// after the message ends the sub.
							if (utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA").equals("0")
									|| utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals("")) {
								state = 10;
							}
							continue;
						case 10:
							state = 11;
							Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condi\u00e7\u00e3o...."),
									BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
							return;
						case 11:
							state = 12;
							_pnl = new PanelWrapper();
							_pnl.Initialize(mostCurrent.activityBA, "");
							continue;
						case 12:
							state = 21;
							// "1" shows the search dialog. "0" takes the text from _veditpesquisa
							// with no dialog and treats it as confirmed. Any other value leaves
							// _res at 0 and the text empty.
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 14;
							} else if (_vtipopesquisa.equals(BA.NumberToString(0))) {
								state = 20;
							}
							continue;
						case 14:
							state = 15;
							_sf = mostCurrent._pesquisaproduto.ShowAsync("Pesquisa Produtos", "Ok", "Cancelar", "",
									mostCurrent.activityBA,
									Common.LoadBitmap(File.getDirAssets(), "form.png").getObject(), true);
							mostCurrent._pesquisaproduto.SetSize(Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
									Common.DipToCurrent(350));
							// When the dialog is ready, state 75 loads the search layout into the
							// returned panel before the result is awaited.
							Common.WaitFor("dialog_ready", processBA, this, _sf);
							state = 75;
							return;
						case 15:
							state = 18;
							if (!_vresultvoice.equals("")) {
								state = 17;
							}
							continue;
						case 17:
							state = 18;
							// text recognised by voice input is used as the search text
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_vresultvoice));
							_vresultvoice = "";
							continue;
						case 18:
							state = 21;
							mostCurrent._ime.ShowKeyboard(mostCurrent._edittext_pesquisa.getObject());
							// When the dialog closes, state 76 stores the response and reads the
							// search text.
							Common.WaitFor("dialog_result", processBA, this, _sf);
							state = 76;
							return;
						case 20:
							state = 21;
							_pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._veditpesquisa.getText().trim()));
							_vtextopesquisa = mostCurrent._veditpesquisa.getText().trim();
							_res = DialogResponse.POSITIVE;
							continue;
						case 21:
							state = 22;
							mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
							// After the pause, state 77 hides the keyboard a second time before
							// the response is checked.
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 77;
							return;
						case 22:
							state = 66;
							if (_res == DialogResponse.POSITIVE) {
								state = 24;
							}
							continue;
						case 24:
							state = 25;
							continue;
						case 25:
							state = 65;
							if (!_vtextopesquisa.equals("")) {
								state = 27;
							} else {
								state = 60;
							}
							continue;
						case 27:
							state = 28;
							_vquery = "";
							_vcursorpesquisa = new SQL.CursorWrapper();
							_vquery = File.ReadString(File.getDirAssets(), "lista_fornecedor_pesquisa.sql");
							_vquery = _vquery.replace("[CD_CLIENTE]", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
							_vquery = _vquery.replace("[ID_TABELA]", utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"))
									.replace("[FILTRO_PRODUTO]", _vtextopesquisa.replace("'", "''"));
							_vquery = _vquery.replace("[PRONTA_ENTREGA]", "");
							Common.LogImpl("66357057", _vquery, 0);
							_vcursorpesquisa = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
									_vsqlmix.ExecQuery(_vquery));
							continue;
						case 28:
							state = 49;
							// With no rows the sub ends at the message box, so state 68 never
							// runs. That is why state 33 removes the dialog panel itself.
							if (_vcursorpesquisa.getRowCount() == 0) {
								state = 30;
							} else if (_vcursorpesquisa.getRowCount() == 1) {
								state = 36;
							} else {
								state = 38;
							}
							continue;
						case 30:
							state = 31;
							continue;
						case 31:
							state = 34;
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 33;
							}
							continue;
						case 33:
							state = 34;
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
							_pnl.RemoveView();
							continue;
						case 34:
							state = 49;
							_vcursorpesquisa.Close();
							Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum item encontrado..."),
									BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
							return;
						case 36:
							state = 49;
							_vcursorpesquisa.setPosition(0);
							// A single match is selected directly, without asking.
							_vfornecselec = _vcursorpesquisa.GetString("fornecedor");
							continue;
						case 38:
							state = 39;
							_vlistafornecedor = new List();
							_vlistafornecedor.Initialize();
							continue;
						case 39:
							state = 42;
							step63 = 1;
							// The cursor rows are indexed from 0. For example, 3 rows give n = 0,
							// 1, 2, and each becomes a list entry "col0-col1 (col2)".
							limit63 = _vcursorpesquisa.getRowCount() - 1;
							_n = 0;
							state = 78;
							continue;
						case 41:
							state = 79;
							_vcursorpesquisa.setPosition(_n);
							_vlistafornecedor.Add(_vcursorpesquisa.GetString2(0) + "-" + _vcursorpesquisa.GetString2(1)
									+ " (" + _vcursorpesquisa.GetString2(2) + ")");
							continue;
						case 42:
							state = 43;
							Common.InputListAsync(_vlistafornecedor, BA.ObjectToCharSequence("Selecione o Fornecedor"), 0,
									processBA, false);
							Common.WaitFor("inputlist_result", processBA, this, null);
							state = 80;
							return;
						case 43:
							state = 48;
							// The list was built in cursor order, so the chosen list index is also
							// the cursor row. Cancel keeps the current supplier and skips opening
							// its panel.
							if (_index != DialogResponse.CANCEL) {
								state = 45;
							} else {
								state = 47;
							}
							continue;
						case 45:
							state = 48;
							_vcursorpesquisa.setPosition(_index);
							_vfornecselec = _vcursorpesquisa.GetString("fornecedor");
							continue;
						case 47:
							state = 48;
							_vavancapesquisa = false;
							continue;
						case 48:
							state = 49;
							continue;
						case 49:
							state = 58;
							_vcursorpesquisa.Close();
							if (_vavancapesquisa) {
								state = 51;
							}
							continue;
						case 51:
							state = 52;
							_lbl = new LabelWrapper();
							// The target-filter label turns red and the flag is set before the
							// supplier panel is searched. After the pause, state 81 looks up the
							// panel tagged "FORNEC_" plus the supplier.
							_lbl = _findlabelbytag(mostCurrent._vpaneltab, "BotaoFiltroAlvo");
							_lbl.setTextColor(_vcorvermelho);
							_vfiltroalvo = true;
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 81;
							return;
						case 52:
							state = 57;
							// a collapsed supplier panel is expanded by clicking it, otherwise its mix is loaded
							if (_xpanel.getHeight() == _vpanelsize) {
								state = 54;
							} else {
								state = 56;
							}
							continue;
						case 54:
							state = 57;
							// The click is left to expand the panel. Afterwards the sub only
							// pauses and does not load the mix itself.
							_r.RunMethod("performClick");
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 82;
							return;
						case 56:
							state = 57;
							// Once the mix is loaded, state 83 gives the panel the height of
							// _vpanelfornec and re-lays out the panels.
							Common.WaitFor("complete", processBA, this, _carregamix(_vfornecselec));
							state = 83;
							return;
						case 57:
							state = 58;
							continue;
						case 58:
							state = 65;
							continue;
						case 60:
							state = 61;
							continue;
						case 61:
							state = 64;
							// An empty search text reloads the mix of the supplier already
							// selected. If none is selected, only the panels are re-laid out.
							if (!_vfornecselec.equals("")) {
								state = 63;
							}
							continue;
						case 63:
							state = 64;
							Common.WaitFor("complete", processBA, this, _carregamix(_vfornecselec));
							state = 84;
							return;
						case 64:
							state = 65;
							_exppnls_resize_views();
							continue;
						case 65:
							state = 66;
							continue;
						case 66:
							state = 71;
							// Only type "1" has a dialog panel to remove.
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 68;
							}
							continue;
						case 68:
							state = 71;
							_pnl.RemoveView();
							continue;
						case 71:
							state = 74;
							continue;
						case 73:
							// on error the price tables, suppliers and totals are reloaded
							state = 74;
							catchState = 0;
							Common.LogImpl("66357122", "Erro Bot\u00e3o Pesquisa as " + DateTime.Date(DateTime.getNow()) + "-"
									+ DateTime.Time(DateTime.getNow()) + " --> "
									+ Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							Common.ProgressDialogShow2(mostCurrent.activityBA,
									BA.ObjectToCharSequence("Carregando tabela de pre\u00e7os..."), false);
							// The pause lets the progress dialog show before the reload. The
							// reload awaits each step in turn: price tables, suppliers, totals,
							// combo totals. Only after that is the dialog hidden.
							Common.Sleep(mostCurrent.activityBA, this, 500);
							state = 85;
							return;
						case 74:
							state = -1;
							catchState = 0;
							continue;
						case 75:
							state = 15;
							_pnl = (PanelWrapper) result[0];
							_pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
							mostCurrent._label_pesquisa.setText(BA.ObjectToCharSequence("C\u00f3digo / Descri\u00e7\u00e3o"));
							mostCurrent._spinner_grupo.setVisible(false);
							mostCurrent._spinner_grupo.Clear();
							mostCurrent._edittext_pesquisa.RequestFocus();
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._edittext_pesquisa.getText().toUpperCase().trim()));
							continue;
						case 76:
							state = 21;
							_res = (Integer) result[0];
							_vtextopesquisa = mostCurrent._edittext_pesquisa.getText();
							continue;
						case 77:
							state = 22;
							mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
							Common.LogImpl("66357046", _vtextopesquisa, 0);
							continue;
						case 78:
							state = 42;
							// The loop test also covers a negative step. Here the step is always
							// 1.
							if (step63 > 0 && _n <= limit63 || step63 < 0 && _n >= limit63) {
								state = 41;
							}
							continue;
						case 79:
							state = 78;
							_n = _n + step63;
							continue;
						case 80:
							state = 43;
							_index = (Integer) result[0];
							continue;
						case 81: {
							state = 52;
							_exppnls_resize_views();
							_xpanel = new PanelWrapper();
							PanelWrapper scrollPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) mostCurrent._svfornec.getObject());
							_xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) utils._findviewbytag(mostCurrent.activityBA, scrollPanel,
											"FORNEC_" + _vfornecselec).getObject());
							_r = new Reflection();
							_r.Target = _xpanel.getObject();
							continue;
						}
						case 82:
							state = 57;
							continue;
						case 83:
							state = 57;
							_result = (Integer) result[0];
							_xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
							_exppnls_resize_views();
							continue;
						case 84: {
							state = 64;
							_result = (Integer) result[0];
							_xpanel = new PanelWrapper();
							PanelWrapper scrollPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) mostCurrent._svfornec.getObject());
							_xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) utils._findviewbytag(mostCurrent.activityBA, scrollPanel,
											"FORNEC_" + _vfornecselec).getObject());
							_xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
							continue;
						}
						case 85:
							state = 74;
							Common.WaitFor("complete", processBA, this, _carregacombo());
							state = 86;
							return;
						case 86:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _carregafornec());
							state = 87;
							return;
						case 87:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _calcula_total());
							state = 88;
							return;
						case 88:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _calcula_total_combo());
							state = 89;
							return;
						case 89:
							state = 74;
							_result = (Integer) result[0];
							Common.ProgressDialogHide();
							continue;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 rethrows. State 73 resets it to 0, so an error during the
					// reload chain is not caught again.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					processBA.setLastException(e);
				}
			}
		}
    }

    /**
     * Save-button handler written as a resumable state machine. Each value of state is one step:
     * continue runs the next step at once and return leaves resume. A return right after
     * Common.WaitFor suspends until the awaited event calls resume again with its result. Any
     * other return ends the handler for good, and that is how every failed check stops the save.
     * The stepNN/limitNN pairs are the counters of its for-loops. catchState names the step that
     * takes over when an exception is thrown inside a try region; 0 means no region is active.
     */
    public static class ResumableSub_BtGravarPedido_Click extends BA.ResumableSub {
        int limit111;
        int limit125;
        int limit135;
        int limit141;
        int limit159;
        int limit178;
        int limit195;
        int limit231;
        int limit270;
        int limit286;
        int limit315;
        int limit340;
        int limit357;
        int limit508;
        int limit61;
        int limit96;
        int step111;
        int step125;
        int step135;
        int step141;
        int step159;
        int step178;
        int step195;
        int step231;
        int step270;
        int step286;
        int step315;
        int step340;
        int step357;
        int step508;
        int step61;
        int step96;
        List _listofmaps = null;
        Map _vmaps = null;
        long _vnrpedido = 0L;
        String _vdata = "";
        String _vhora = "";
        String _vmotivobloq = "";
        int _result = 0;
        SQL.CursorWrapper _vcursortmp = null;
        int _n = 0;
        starter._peditens _vstr = null;
        SQL.CursorWrapper _vcursorvalidaestoque = null;
        Map _vmapfamiliab = null;
        EditTextWrapper _vedit = null;
        String _vpedidocombo = "";
        SQL.CursorWrapper _vcursorpedidoscombo = null;
        String _vsaldopedido = "";
        SQL.CursorWrapper _vcursorvalidacombo = null;
        String _vcombovalidocliente = "";
        int _vcomboatual = 0;
        double _vtotalbonificacao = 0.0;
        double _vprecobase = 0.0;
        int _res = 0;
        int _vsequenciaitem = 0;
        String _vquery = "";
        SQL.CursorWrapper _vcursorescalonado = null;
        int _i = 0;
        String _xpreco = "";
        double _vpedidominimo = 0.0;
        String _msg = "";

        /**
         * States 0 to 184 only validate. Nothing is written to the database before state 185, so a
         * check that must be able to block the save has to stay in that range. From state 185 on,
         * the order is written table by table. The later checks (300, 308, 316 and 337) cannot
         * undo the save; they can only turn the stored order into a draft.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _listofmaps = new List();
                                _vmaps = new Map();
                                _vnrpedido = 0L;
                                _vdata = "";
                                _vhora = "";
                                _vmotivobloq = "";
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                // DateTime formats are global. dd/MM/yyyy is the format in which
                                // the shipping-date field is written here and compared in case 22.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                // The shipping-date field is overwritten with today's date before
                                // the checks run, so the empty-date test in case 19 and the range
                                // test in case 22 see this value.
                                mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
                                continue;
                            // validation of the order header fields
                            case 1:
                                // An empty operation selection is rejected first. The other
                                // spinners reject entries whose text starts with "0-"; the same
                                // test on the operation spinner follows in case 16. Each message
                                // is shown without waiting, and the return ends the handler, so
                                // only the first failing field is reported and nothing is saved.
                                state = 4;
                                if (mostCurrent._vlistoperacao.getSelectedItem().equals("")) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione a Operação"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 4:
                                state = 7;
                                if (mostCurrent._vlistfilial.getSelectedItem().startsWith("0-")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Filial invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 7:
                                state = 10;
                                if (mostCurrent._vlistcpagto.getSelectedItem().startsWith("0-")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Condição de pagamento invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 10:
                                state = 13;
                                if (mostCurrent._vlistformapagto.getSelectedItem().startsWith("0-")) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Forma de pagamento invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 13:
                                state = 16;
                                if (mostCurrent._vlisttabela.getSelectedItem().startsWith("0-")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Tabela de preço invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 16:
                                state = 19;
                                if (mostCurrent._vlistoperacao.getSelectedItem().startsWith("0-")) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Operação de venda invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 19:
                                state = 22;
                                if (mostCurrent._veditdtembarque.getText().equals("")) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione a Data de Embarque"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(5);
                                return;
                            // Accepted range is the result of utils._datenod for (shipping date,
                            // today), from 0 up to QT_DIAS_DT_ENTREGA inclusive. With
                            // QT_DIAS_DT_ENTREGA = 10, results 0 to 10 go on to state 25, while -1
                            // or 11 fall through to the message in state 24. Once the first test
                            // passes, the parameter is parsed with Double.parseDouble outside any
                            // try region. An empty or non-numeric value therefore ends the handler
                            // with an exception.
                            case 22: {
                                state = 25;
                                // shipping date must lie between today and today + QT_DIAS_DT_ENTREGA
                                if (utils._datenod(mostCurrent.activityBA, mostCurrent._veditdtembarque.getText(),
                                        DateTime.Date(DateTime.getNow())) >= 0) {
                                    double diasEmbarque = utils._datenod(mostCurrent.activityBA,
                                            mostCurrent._veditdtembarque.getText(), DateTime.Date(DateTime.getNow()));
                                    if (!(diasEmbarque > Double.parseDouble(utils._get_parametro(mostCurrent.activityBA,
                                            "QT_DIAS_DT_ENTREGA")) + 0.0)) {
                                        continue;
                                    }
                                }
                                state = 24;
                                continue;
                            }
                            case 24:
                                state = 25;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Data de Embarque menor ou igual a atual ou maior que "
                                        + BA.NumberToString(Double.parseDouble(utils._get_parametro(mostCurrent.activityBA,
                                        "QT_DIAS_DT_ENTREGA")) + 0.0) + " dias."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(5);
                                return;
                            case 25:
                                state = 28;
                                // Bonus items alone do not count: at least one sold item or one
                                // combo item is required.
                                if (mostCurrent._ldigitados.getSize() + mostCurrent._lcombosdigitados.getSize() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("É necessário adicionar Itens ao Pedido"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            // overdue titles: only cash payment allowed
                            case 28:
                                // Checked only when DIGITA_EM_ATRASO is "N". With any other value,
                                // clients with overdue titles may use any payment condition.
                                state = 39;
                                if (utils._get_parametro(mostCurrent.activityBA, "DIGITA_EM_ATRASO").equals("N")) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 38;
                                if (utils._pega_titulo_atraso(mostCurrent.activityBA) > 0) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 37;
                                // Comparing the id plus "-" with "1-" is the same as requiring the
                                // id "1" for the selected payment condition.
                                if (!(utils._getid(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto.getSelectedItem()) + "-").equals("1-")) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, permitida a digitação apenas para pagamento a vista."),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                // Unlike the other messages, this dialog is awaited. Its result
                                // arrives in state 357.
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 357;
                                return;
                            case 37:
                                state = 38;
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            // minimum order value
                            case 39:
                                state = 71;
                                // Minimum order value applies only when _vprontaentrega is not 1.
                                if (_vprontaentrega != 1) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                _vcursortmp = new SQL.CursorWrapper();
                                continue;
                            case 42:
                                // Finds the highest pedidoMinimo among the sold items; combo items
                                // are not looked at. _vvalorminimoproduto is static and this loop
                                // only ever raises it, so it starts from whatever value the field
                                // already holds.
                                step61 = 1;
                                limit61 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 358;
                                continue;
                            case 44:
                                state = 45;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT pedidoMinimo FROM produto WHERE pedidoMinimo <> '' AND idProduto = ?",
                                        new String[]{String.valueOf(_vstr.Produto)}));
                                continue;
                            case 45:
                                state = 52;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 48:
                                state = 51;
                                if (_vcursortmp.GetDouble2(0) > _vvalorminimoproduto) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 51;
                                _vvalorminimoproduto = _vcursortmp.GetDouble2(0);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 359;
                                _vcursortmp.Close();
                                continue;
                            case 53:
                                state = 70;
                                // Operation id "2" skips both minimum-value checks.
                                if (!utils._getid(mostCurrent.activityBA,
                                        mostCurrent._vlistoperacao.getSelectedItem()).equals("2")) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                continue;
                            case 56:
                                // A per-product minimum above 0 takes the place of the minimum by
                                // payment condition. _vmapvalorminimo is consulted only when no
                                // product sets one.
                                if (_vvalorminimoproduto > 0.0) {
                                    state = 58;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                // For example, a product minimum of 150.00 against items 100.00
                                // plus combos 30.00 = 130.00 blocks the save. A total exactly
                                // equal to the minimum passes.
                                if (_vvalorminimoproduto > _vtotalpedidoitens + _vtotalpedidocombo) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido não atingiu o valor minimo de R$ "
                                        + BA.NumberToString(_vvalorminimoproduto)),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            case 62:
                                state = 69;
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 68;
                                // _vmapvalorminimo is keyed by the payment condition code. A code
                                // without an entry yields 0, which no total of 0 or more falls
                                // below.
                                if (utils._val(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._vmapvalorminimo.GetDefault(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto), 0)))
                                        > _vtotalpedidoitens + _vtotalpedidocombo) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido não atingiu o valor minimo de R$ "
                                        + BA.NumberToString(utils._val(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._vmapvalorminimo.GetDefault(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto), 0))))),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            // credit limit
                            case 71:
                                state = 78;
                                // Only when ATIVA_LIMITE_CREDITO is "S". A total exactly equal to
                                // the limit passes.
                                if (utils._get_parametro(mostCurrent.activityBA, "ATIVA_LIMITE_CREDITO").equals("S")) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 77;
                                if (_vtotalpedidoitens + _vtotalpedidocombo > _vlimitecredito) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 77;
                                // NumberFormat2 with grouping gives "1,234.50". The three replaces
                                // swap the two separators through the placeholder "p", giving
                                // "1.234,50".
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não possui saldo de limite para esse pedido. Limite R$ "
                                        + Common.NumberFormat2(_vlimitecredito, 1, 2, 2, true)
                                        .replace(".", "p").replace(",", ".").replace("p", ",")),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 77:
                                state = 78;
                                continue;
                            // stock check for ready delivery
                            case 78:
                                state = 79;
                                _vcursorvalidaestoque = new SQL.CursorWrapper();
                                continue;
                            case 79:
                                state = 94;
                                // Ready-delivery orders must be covered by pronta_entrega_estoque
                                // before anything is saved.
                                if (_vprontaentrega == 1) {
                                    state = 81;
                                }
                                continue;
                            case 81:
                                state = 82;
                                continue;
                            case 82:
                                step96 = 1;
                                limit96 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 360;
                                continue;
                            case 84:
                                state = 85;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vcursorvalidaestoque = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT Max(pe.quantidadeEmbalagem) * "
                                        + BA.NumberToString(utils._val(mostCurrent.activityBA, _vstr.Quant.replace(",", ".")))
                                        + " <= (SELECT x.saldoEstoque from pronta_entrega_estoque x where pe.produto = x.produto) estoque FROM produto_embalagem pe WHERE pe.produto = ? AND pe.embalagem = ?",
                                        new String[]{String.valueOf(_vstr.Produto), String.valueOf(_vstr.Unidade)}));
                                continue;
                            case 85:
                                state = 92;
                                if (_vcursorvalidaestoque.getRowCount() > 0) {
                                    state = 87;
                                }
                                continue;
                            case 87:
                                state = 88;
                                _vcursorvalidaestoque.setPosition(0);
                                continue;
                            case 88:
                                state = 91;
                                // A 0 result stops the save and names the product.
                                if (_vcursorvalidaestoque.GetInt2(0) == 0) {
                                    state = 90;
                                }
                                continue;
                            case 90:
                                state = 91;
                                _vcursorvalidaestoque.Close();
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem estoque."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 91:
                                state = 92;
                                continue;
                            case 92:
                                state = 361;
                                _vcursorvalidaestoque.Close();
                                continue;
                            case 93:
                                state = 94;
                                continue;
                            // price and package check, collecting the families sold
                            case 94:
                                state = 95;
                                // _vmapfamiliab is used as a set of the families of the sold
                                // items; its values stay "". Combo items are not added, so a bonus
                                // item can only be matched by a family of a sold item.
                                _vmapfamiliab = new Map();
                                _vmapfamiliab.Initialize();
                                continue;
                            case 95:
                                step111 = 1;
                                limit111 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 362;
                                continue;
                            case 97:
                                state = 98;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                continue;
                            case 98:
                                state = 101;
                                // A price that utils._val reads as 0 blocks the save, and so does
                                // an empty package code (case 101).
                                if (utils._val(mostCurrent.activityBA, _vstr.Preco) == 0.0) {
                                    state = 100;
                                }
                                continue;
                            case 100:
                                state = 101;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem preço."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 101:
                                state = 104;
                                if (_vstr.Unidade.equals("")) {
                                    state = 103;
                                }
                                continue;
                            case 103:
                                state = 104;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem embalagem."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 104:
                                state = 363;
                                _vmapfamiliab.Put(digitacaopedido._pega_produto_familia(_vstr.Produto), "");
                                continue;
                            // every bonus item needs a sale of the same family
                            case 105:
                                state = 116;
                                // Checked only when EXPORTA_BONIFIC_SEPARADO is "N": each bonus
                                // item must share its family with at least one sold item.
                                if (utils._get_parametro(mostCurrent.activityBA, "EXPORTA_BONIFIC_SEPARADO").equals("N")) {
                                    state = 107;
                                }
                                continue;
                            case 107:
                                state = 108;
                                continue;
                            case 108:
                                step125 = 1;
                                limit125 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 364;
                                continue;
                            case 110:
                                state = 111;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                continue;
                            case 111:
                                state = 114;
                                if (!_vmapfamiliab.ContainsKey(digitacaopedido._pega_produto_familia(_vstr.Produto))) {
                                    state = 113;
                                }
                                continue;
                            case 113:
                                state = 114;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Item bonificado [" + _vstr.Produto
                                        + "] não contem venda."), BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 114:
                                state = 365;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            // combos with zero quantity
                            case 116:
                                state = 117;
                                // _vmaps is reused. Here it maps combo id to quantity, so a combo
                                // with several items is checked once, and the quantity of its last
                                // item is the one kept.
                                _vmaps.Initialize();
                                continue;
                            case 117:
                                step135 = 1;
                                limit135 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 366;
                                continue;
                            case 119:
                                state = 367;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                _vmaps.Put(_vstr.Combo, _vstr.Quant);
                                continue;
                            case 120:
                                // Any exception while reading the combo fields is logged in state
                                // 132, and the rest of this check is skipped; the save continues.
                                catchState = 132;
                                state = 122;
                                continue;
                            case 122:
                                state = 123;
                                catchState = 132;
                                continue;
                            case 123:
                                step141 = 1;
                                limit141 = _vmaps.getSize() - 1;
                                _n = 0;
                                state = 368;
                                continue;
                            case 125:
                                state = 126;
                                _vedit = new EditTextWrapper();
                                // Quantity fields are found by the tag "QTCOMBO_" followed by the
                                // combo id, the same key used in cases 140 and 245.
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + BA.ObjectToString(_vmaps.GetKeyAt(_n))).getObject());
                                continue;
                            case 126:
                                state = 129;
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) == 0.0) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Combo " + BA.ObjectToString(_vmaps.GetKeyAt(_n))
                                        + " está com a quantidade de combos zerada."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 129:
                                state = 369;
                                continue;
                            case 130:
                                state = 133;
                                continue;
                            case 132:
                                state = 133;
                                catchState = 0;
                                Common.LogImpl("67209134", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            // combo quantities already ordered plus the current ones
                            case 133:
                                state = 134;
                                catchState = 0;
                                _vpedidocombo = "";
                                continue;
                            case 134:
                                state = 137;
                                // In edit mode (OPERACAO_PEDIDO "A") the order being edited is
                                // left out, so its old combo quantities are not counted twice
                                // against the limits. Only orders still on the device
                                // (onAndroid=1) are summed.
                                if (utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("A")) {
                                    state = 136;
                                }
                                continue;
                            case 136:
                                state = 137;
                                _vpedidocombo = " AND p.pedidoLocal <> '"
                                        + mostCurrent._vcursorpedidos.GetString("pedidoLocal") + "'";
                                continue;
                            case 137:
                                state = 138;
                                _vcursorpedidoscombo = new SQL.CursorWrapper();
                                _vcursorpedidoscombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery("SELECT idCombo, SUM(qtCombo) qtCombo FROM pedido_item_combo pi, pedido p WHERE pi.pedidoLocal = p.pedidoLocal AND p.onAndroid=1 "
                                        + _vpedidocombo + " GROUP BY idCombo"));
                                // From here _vmaps maps combo id to a total: quantities of earlier
                                // orders plus what is typed now.
                                _vmaps.Initialize();
                                continue;
                            case 138:
                                step159 = 1;
                                limit159 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 370;
                                continue;
                            case 140:
                                state = 141;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                _vedit = new EditTextWrapper();
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + _vstr.Combo).getObject());
                                continue;
                            case 141:
                                state = 144;
                                // With no earlier order for this combo, the typed quantity alone
                                // is stored. With an earlier total above 0, the two are added,
                                // e.g. 4 already ordered + 2 typed = 6. If the field reads 0, the
                                // earlier total alone is stored.
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) > 0.0) {
                                    state = 143;
                                }
                                continue;
                            case 143:
                                state = 144;
                                _vmaps.Put(_vstr.Combo, utils._val(mostCurrent.activityBA, _vedit.getText()));
                                continue;
                            case 144:
                                state = 151;
                                if (_vcursorpedidoscombo.getRowCount() > 0) {
                                    state = 146;
                                }
                                continue;
                            case 146:
                                state = 147;
                                _vsaldopedido = dbutils._buscadadoscursor(mostCurrent.activityBA,
                                        _vcursorpedidoscombo, _vstr.Combo, 0, 1);
                                continue;
                            case 147:
                                state = 150;
                                if (utils._val(mostCurrent.activityBA, _vsaldopedido) > 0.0) {
                                    state = 149;
                                }
                                continue;
                            case 149:
                                state = 150;
                                _vmaps.Put(_vstr.Combo, Double.parseDouble(_vsaldopedido)
                                        + utils._val(mostCurrent.activityBA, _vedit.getText()));
                                continue;
                            case 150:
                                state = 151;
                                continue;
                            case 151:
                                state = 371;
                                continue;
                            // combo limits of the client
                            case 152:
                                state = 153;
                                _vcursorvalidacombo = new SQL.CursorWrapper();
                                _vcombovalidocliente = "";
                                _vcursorvalidacombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery("SELECT * FROM limite_combo WHERE cliente="
                                        + utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                continue;
                            case 153:
                                state = 168;
                                if (_vcursorvalidacombo.getRowCount() > 0) {
                                    state = 155;
                                }
                                continue;
                            case 155:
                                state = 156;
                                continue;
                            case 156:
                                step178 = 1;
                                limit178 = _vcursorvalidacombo.getRowCount() - 1;
                                _n = 0;
                                state = 372;
                                continue;
                            case 158:
                                state = 159;
                                _vcursorvalidacombo.setPosition(_n);
                                Common.LogImpl("67209170", BA.NumberToString(_vcursorvalidacombo.GetInt("saldo")), 0);
                                Common.LogImpl("67209171", _vcursorvalidacombo.GetString("id_combo"), 0);
                                // Combos missing from _vmaps count as 0 and are skipped. The
                                // stored value is a double and the int cast truncates it, e.g. 2.5
                                // becomes 2. The lookup key is the id_combo string, so the keys
                                // stored above must compare equal to it.
                                _vcomboatual = (int) BA.ObjectToNumber(_vmaps.GetDefault(_vcursorvalidacombo.GetString("id_combo"), 0));
                                continue;
                            case 159:
                                state = 166;
                                if (_vcomboatual > 0) {
                                    state = 161;
                                }
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 165;
                                // A total above saldo marks the combo, while an equal total
                                // passes. For example, a saldo of 5 with a total of 6 blocks the
                                // save. When several combos exceed their saldo, only the last one
                                // found is reported.
                                if (_vcomboatual > _vcursorvalidacombo.GetInt("saldo")) {
                                    state = 164;
                                }
                                continue;
                            case 164:
                                state = 165;
                                _vcombovalidocliente = BA.NumberToString(_vcursorvalidacombo.GetInt("id_combo"));
                                continue;
                            case 165:
                                state = 166;
                                continue;
                            case 166:
                                state = 373;
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 171;
                                if (!_vcombovalidocliente.equals("")) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 171;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Combo " + _vcombovalidocliente
                                        + " excedeu a quantidade permitida para esse cliente."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            // bonus share of the order
                            case 171:
                                state = 172;
                                _vtotalbonificacao = 0.0;
                                continue;
                            case 172:
                                step195 = 1;
                                limit195 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 374;
                                continue;
                            case 174:
                                state = 375;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                // Bonus value uses the table price from _pega_preco for the
                                // selected price table and package, not the typed price.
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                // Double.parseDouble runs here outside any try region, so an
                                // unparseable quantity or base price ends the handler.
                                _vtotalbonificacao += Double.parseDouble(_vstr.Quant.replace(",", ".")) * _vprecobase;
                                continue;
                            case 175:
                                // Any exception in the percentage check is logged in state 183,
                                // and the check is skipped.
                                catchState = 183;
                                state = 177;
                                continue;
                            case 177:
                                state = 178;
                                catchState = 183;
                                continue;
                            case 178: {
                                state = 181;
                                // For example, a bonus value of 50.00 against items plus combos of
                                // 1000.00 gives 5.0%; with LIMITE_BONIFICACAO "4,5" (read as 4.5)
                                // the order is blocked. With an order total of 0, the division
                                // gives Infinity, which blocks the save when there is any bonus.
                                // When the bonus is also 0 it gives NaN, which compares false and
                                // passes.
                                double percentualBonificacao = _vtotalbonificacao
                                        / (_vtotalpedidoitens + _vtotalpedidocombo) * 100.0;
                                if (percentualBonificacao > utils._val(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "LIMITE_BONIFICACAO").replace(",", "."))) {
                                    state = 180;
                                }
                                continue;
                            }
                            case 180:
                                state = 181;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido ultrapassou o limite de "
                                        + Common.SmartStringFormatter("", utils._val(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "LIMITE_BONIFICACAO")))
                                        + "% de bonificação."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 181:
                                state = 184;
                                continue;
                            case 183:
                                state = 184;
                                catchState = 0;
                                Common.LogImpl("67209213", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 184:
                                catchState = 0;
                                // Waits for _carregaestoque to finish; the save resumes in state
                                // 376 with its integer result.
                                Common.WaitFor("complete", processBA, this, digitacaopedido._carregaestoque());
                                state = 376;
                                return;
                            // order number: reuse when editing, otherwise date and time
                            case 185:
                                if (utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("A")) {
                                    state = 187;
                                    continue;
                                }
                                state = 189;
                                continue;
                            case 187:
                                state = 190;
                                // GetString reads the current row of _vcursorpedidos, so in edit
                                // mode that cursor must still be positioned on the order being
                                // edited, here and in case 136.
                                _vnrpedido = (long) Double.parseDouble(mostCurrent._vcursorpedidos.GetString("pedidoLocal"));
                                // Editing reuses the stored pedidoLocal. It deletes the header and
                                // every child row of that order before the rows are written again
                                // below, so the new rows replace the old ones instead of adding to
                                // them. The deletes go through _vsqlmix, while all inserts below
                                // go through starter._vsql.
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_combo WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_bonific WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_distribuido WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                continue;
                            case 189:
                                state = 190;
                                // DateTime formats are process-wide. They are switched here only
                                // to build the order number, and case 190 switches them back
                                // before any date is stored or converted.
                                DateTime.setDateFormat("yyyyMMdd");
                                DateTime.setTimeFormat("HHmmss");
                                // A new order is numbered from the local date and time: eight
                                // digits of yyyyMMdd followed by six of HHmmss. A save at
                                // 14:30:05, for example, ends in 143005. The 14-digit value stays
                                // below 2^53, so the round trip through double is exact. Two saves
                                // within the same second get the same number.
                                _vnrpedido = (long) Double.parseDouble(DateTime.Date(DateTime.getNow())
                                        + DateTime.Time(DateTime.getNow()));
                                continue;
                            case 190:
                                state = 191;
                                // _vdata and _vhora are produced in dd/MM/yyyy and HH:mm:ss. Case
                                // 264 converts _vdata by reading DateTime.getDateFormat(), so this
                                // format must still be in force when the header is built.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm:ss");
                                _vdata = DateTime.Date(DateTime.getNow());
                                _vhora = DateTime.Time(DateTime.getNow());
                                _voperacaobonific = digitacaopedido._pega_operacaovenda(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistoperacao));
                                // The sequence number runs on across sold, bonus and combo items,
                                // so sequencia stays unique within the order across pedido_item
                                // and pedido_item_bonific. Only items that are actually written
                                // use up a number.
                                _vsequenciaitem = 0;
                                _listofmaps.Initialize();
                                continue;
                            // sold items
                            case 191:
                                step231 = 1;
                                limit231 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 377;
                                continue;
                            case 193:
                                state = 194;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                _vquery = "";
                                // The tiered-discount query is read from assets. Its table id
                                // comes from the TABELA_SELECIONADA parameter, while _vprecobase
                                // above uses the table chosen in the spinner. "limit 999" is cut
                                // to "limit 1" so that only the first tier row comes back; the
                                // replace does nothing if the file lacks that exact text.
                                _vquery = File.ReadString(File.getDirAssets(), "Lista_desconto_escalonado.sql");
                                _vquery = _vquery.replace("[ID_PRODUTO]", _vstr.Produto)
                                        .replace("[ID_TABELA]", utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"))
                                        .replace("[QUANTIDADE]", _vstr.Quant.replace(",", "."))
                                        .replace("limit 999", "limit 1");
                                _vcursorescalonado = new SQL.CursorWrapper();
                                _vcursorescalonado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(_vquery));
                                continue;
                            case 194:
                                state = 197;
                                if (_vcursorescalonado.getRowCount() > 0) {
                                    state = 196;
                                }
                                continue;
                            case 196:
                                state = 197;
                                // Column 2 of the tier row is a discount percentage, and the
                                // result is rounded to 2 decimals. For example, a base of 20.00
                                // with 7.5 gives 20.00 × 0.925 = 18.50.
                                _vcursorescalonado.setPosition(0);
                                // base price with the tiered discount applied
                                _vprecobase = Common.Round2(_vprecobase
                                        * ((100.0 - _vcursorescalonado.GetDouble2(2)) / 100.0), 2);
                                continue;
                            case 197:
                                state = 200;
                                _vcursorescalonado.Close();
                                // A base price of 0 skips the item with a toast. State 378 goes
                                // straight to the next iteration, so the item is neither written
                                // nor added to _vtotalvalor.
                                if (_vprecobase == 0.0) {
                                    state = 199;
                                }
                                continue;
                            case 199:
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " não salvo. Não possui preço base cadastrado."), true);
                                state = 378;
                                continue;
                            case 200:
                                state = 201;
                                // The order total uses the typed price, not precoBase.
                                _vtotalvalor += Double.parseDouble(_vstr.Preco.replace(",", "."))
                                        * Double.parseDouble(_vstr.Quant.replace(",", "."));
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _vstr.Preco);
                                _vmaps.Put("precoBase", _vprecobase);
                                _vmaps.Put("obs", _vstr.Obs);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("idCombo", _vstr.Combo);
                                _vmaps.Put("seqCombo", _vstr.Sequencia);
                                _vmaps.Put("operacao", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _vsequenciaitem++;
                                continue;
                            case 201:
                                if (digitacaopedido._isitemdistribuido(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao))) {
                                    state = 203;
                                    continue;
                                }
                                state = 205;
                                continue;
                            case 203:
                                state = 206;
                                _vmaps.Put("distribuido", 1);
                                continue;
                            case 205:
                                state = 206;
                                _vmaps.Put("distribuido", 0);
                                continue;
                            case 206:
                                state = 223;
                                // Suggestion lookup: column 0 of each _vcursor row is compared
                                // with the product, and the first match supplies "indi". If that
                                // column cannot be read, sugestao is stored as "". With no match,
                                // or with _vcursor not initialized, the row has no sugestao key.
                                if (mostCurrent._vcursor.IsInitialized()) {
                                    state = 208;
                                }
                                continue;
                            case 208:
                                state = 209;
                                continue;
                            case 209:
                                step270 = 1;
                                limit270 = mostCurrent._vcursor.getRowCount() - 1;
                                _i = 0;
                                state = 379;
                                continue;
                            case 211:
                                state = 212;
                                mostCurrent._vcursor.setPosition(_i);
                                continue;
                            case 212:
                                state = 221;
                                if (mostCurrent._vcursor.GetString2(0).equals(_vstr.Produto)) {
                                    state = 214;
                                }
                                continue;
                            case 214:
                                state = 215;
                                continue;
                            case 215:
                                catchState = 219;
                                state = 217;
                                continue;
                            case 217:
                                state = 220;
                                catchState = 219;
                                _vmaps.Put("sugestao", mostCurrent._vcursor.GetString("indi"));
                                continue;
                            case 219:
                                state = 220;
                                catchState = 0;
                                _vmaps.Put("sugestao", "");
                                continue;
                            case 220:
                                // product found: leave the suggestion loop
                                catchState = 0;
                                state = 222;
                                continue;
                            case 221:
                                state = 380;
                                continue;
                            case 222:
                                state = 223;
                                continue;
                            case 223:
                                state = 378;
                                // Rows are collected in _listofmaps and inserted in one batch per
                                // table after the loop.
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 224:
                                state = 225;
                                // _listofmaps is reinitialized after every batch, so the next
                                // table starts with an empty list.
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // bonus items
                            case 225:
                                step286 = 1;
                                limit286 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 381;
                                continue;
                            case 227:
                                state = 228;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                // Bonus items carry the operation from _pega_operacaovenda and
                                // have no obs or combo fields. They are not added to _vtotalvalor.
                                // A base price of 0 skips them just like sold items.
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                continue;
                            case 228:
                                state = 231;
                                if (_vprecobase == 0.0) {
                                    state = 230;
                                }
                                continue;
                            case 230:
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " não salvo. Não possui preço base cadastrado."), true);
                                state = 382;
                                continue;
                            case 231:
                                state = 232;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _vstr.Preco);
                                _vmaps.Put("precoBase", _vprecobase);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("operacao", _voperacaobonific);
                                continue;
                            case 232:
                                if (digitacaopedido._isitemdistribuido(_vstr.Produto, _voperacaobonific)) {
                                    state = 234;
                                    continue;
                                }
                                state = 236;
                                continue;
                            case 234:
                                state = 237;
                                _vmaps.Put("distribuido", 1);
                                continue;
                            case 236:
                                state = 237;
                                _vmaps.Put("distribuido", 0);
                                continue;
                            case 237:
                                state = 382;
                                _vsequenciaitem++;
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 238:
                                state = 239;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_bonific", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // combo items, priced per combo
                            case 239:
                                step315 = 1;
                                limit315 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 383;
                                continue;
                            case 241:
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                // Combo items add typed price × quantity to the total. The row,
                                // however, stores the combo price from _pega_preco_combo as both
                                // preco and precoBase. The wait resumes in state 385 with that
                                // price.
                                _vtotalvalor += Double.parseDouble(_vstr.Preco.replace(",", "."))
                                        * Double.parseDouble(_vstr.Quant.replace(",", "."));
                                Common.WaitFor("complete", processBA, this,
                                        digitacaopedido._pega_preco_combo(_vstr.Combo, _vstr.Produto));
                                state = 385;
                                return;
                            case 242:
                                state = 243;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // combo quantities
                            case 243:
                                step340 = 1;
                                // One pedido_item_combo row is written per row of _vcursorcombo
                                // whose typed quantity is above 0. Column 0 is both the combo id
                                // and the key of the field's tag. This region has no try, so a
                                // failure reading a field ends the handler after the items are
                                // already written.
                                limit340 = mostCurrent._vcursorcombo.getRowCount() - 1;
                                _n = 0;
                                state = 386;
                                continue;
                            case 245:
                                state = 246;
                                mostCurrent._vcursorcombo.setPosition(_n);
                                _vedit = new EditTextWrapper();
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + mostCurrent._vcursorcombo.GetString2(0)).getObject());
                                continue;
                            case 246:
                                state = 249;
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) > 0.0) {
                                    state = 248;
                                }
                                continue;
                            case 248:
                                state = 249;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("idCombo", mostCurrent._vcursorcombo.GetString2(0));
                                _vmaps.Put("qtCombo", utils._val(mostCurrent.activityBA, _vedit.getText()));
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 249:
                                state = 387;
                                continue;
                            case 250:
                                state = 253;
                                // Inserted only when there is at least one row; the same rule
                                // applies to the distribution rows in case 257.
                                if (_listofmaps.getSize() > 0) {
                                    state = 252;
                                }
                                continue;
                            case 252:
                                state = 253;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_combo", _listofmaps);
                                continue;
                            // distribution
                            case 253:
                                state = 254;
                                _listofmaps.Initialize();
                                continue;
                            case 254:
                                step357 = 1;
                                // Every entry of _vmapdistribuicao becomes one row, with its key
                                // as chave and its value as quantidade.
                                limit357 = mostCurrent._vmapdistribuicao.getSize() - 1;
                                _n = 0;
                                state = 388;
                                continue;
                            case 256:
                                state = 389;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("chave", mostCurrent._vmapdistribuicao.GetKeyAt(_n));
                                _vmaps.Put("quantidade", mostCurrent._vmapdistribuicao.GetValueAt(_n));
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 257:
                                state = 260;
                                if (_listofmaps.getSize() > 0) {
                                    state = 259;
                                }
                                continue;
                            case 259:
                                state = 260;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_distribuido", _listofmaps);
                                continue;
                            // order header
                            case 260:
                                state = 261;
                                _vpedidominimo = 0.0;
                                continue;
                            case 261:
                                state = 264;
                                // An empty VALOR_MINIMO leaves the minimum at 0, so the warning in
                                // case 295 never fires for a total of 0 or more. A non-numeric
                                // value throws and ends the handler after the items have been
                                // written.
                                if (!utils._get_parametro(mostCurrent.activityBA, "VALOR_MINIMO").equals("")) {
                                    state = 263;
                                }
                                continue;
                            case 263:
                                state = 264;
                                _vpedidominimo = Double.parseDouble(utils._get_parametro(mostCurrent.activityBA, "VALOR_MINIMO"));
                                continue;
                            case 264:
                                state = 265;
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm:ss");
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                // The header is inserted after all item rows. onAndroid = 1 makes
                                // this order count in the combo totals of case 137 for later
                                // orders. pedidoERP stays null and status is "P".
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("pedidoERP", Common.Null);
                                _vmaps.Put("onAndroid", 1);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("filial", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial));
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                                _vmaps.Put("ies_finalidade", "");
                                _vmaps.Put("condicaoPagto", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistcpagto));
                                _vmaps.Put("operacaoVenda", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _vmaps.Put("tabelaPreco", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela));
                                _vmaps.Put("id_formaPg", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistformapagto));
                                _vmaps.Put("observacao", mostCurrent._veditobs.getText());
                                _vmaps.Put("ordemFornecimento", mostCurrent._veditordemfornec.getText());
                                // Both dates are converted from the current DateTime format,
                                // dd/MM/yyyy as set just above, to yyyy-MM-dd.
                                _vmaps.Put("dataPedidoLocal",
                                        utils._convertdate(mostCurrent.activityBA, _vdata, DateTime.getDateFormat(), "yyyy-MM-dd"));
                                _vmaps.Put("horaPedidoLocal", _vhora);
                                _vmaps.Put("totalPedido", _vtotalvalor);
                                _vmaps.Put("vendedor", utils._get_parametro(mostCurrent.activityBA, "USUARIO_ACESSO"));
                                _vmaps.Put("status", "P");
                                _vmaps.Put("motivoBloqueio", _vmotivobloq);
                                _vmaps.Put("dataEmbarque", utils._convertdate(mostCurrent.activityBA,
                                        mostCurrent._veditdtembarque.getText(), DateTime.getDateFormat(), "yyyy-MM-dd"));
                                _vmaps.Put("naRota", utils._clientenarota(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("isProntaEntrega", _vprontaentrega);
                                continue;
                            case 265:
                                if (mostCurrent._vdraft.getChecked()) {
                                    state = 267;
                                    continue;
                                }
                                state = 269;
                                continue;
                            case 267:
                                state = 270;
                                _vmaps.Put("isDraft", 1);
                                continue;
                            case 269:
                                state = 270;
                                _vmaps.Put("isDraft", 0);
                                continue;
                            case 270:
                                if (mostCurrent._vcheckverbapagador.getChecked()) {
                                    state = 272;
                                    continue;
                                }
                                state = 274;
                                continue;
                            case 272:
                                state = 275;
                                _vmaps.Put("utilizaVerbaPagador", 1);
                                continue;
                            case 274:
                                state = 275;
                                _vmaps.Put("utilizaVerbaPagador", 0);
                                continue;
                            case 275:
                                state = 276;
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "Pedido", _listofmaps);
                                continue;
                            // visit record
                            case 276:
                                state = 289;
                                // A visit is recorded only while GRAVA_VISITA is "S". The
                                // parameter is set to "N" right after the insert, so later orders
                                // do not record another visit.
                                if (utils._get_parametro(mostCurrent.activityBA, "GRAVA_VISITA").equals("S")) {
                                    state = 278;
                                }
                                continue;
                            case 278:
                                state = 279;
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                                _vmaps.Put("data", _vdata + " " + _vhora);
                                _vmaps.Put("tipo", "P");
                                _vmaps.Put("motivo", "");
                                _vmaps.Put("observacao", "Pedido digitado");
                                _vmaps.Put("pedido", _vnrpedido);
                                _vmaps.Put("naRota", utils._clientenarota(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("latitude", 0);
                                _vmaps.Put("longitude", 0);
                                continue;
                            case 279:
                                // With VALIDA_GPS "S", the current coordinates are stored whatever
                                // the GPS state. Otherwise they are stored only while GPS is on,
                                // and stay 0,0 when it is off.
                                if (utils._get_parametro(mostCurrent.activityBA, "VALIDA_GPS").equals("S")) {
                                    state = 281;
                                    continue;
                                }
                                state = 283;
                                continue;
                            case 281:
                                state = 288;
                                _vmaps.Put("latitude", starter._vlatitudeatual);
                                _vmaps.Put("longitude", starter._vlongitudeatual);
                                continue;
                            case 283:
                                state = 284;
                                continue;
                            case 284:
                                state = 287;
                                if (starter._vgpsativado) {
                                    state = 286;
                                }
                                continue;
                            case 286:
                                state = 287;
                                _vmaps.Put("latitude", starter._vlatitudeatual);
                                _vmaps.Put("longitude", starter._vlongitudeatual);
                                continue;
                            case 287:
                                state = 288;
                                continue;
                            case 288:
                                state = 289;
                                _vmaps.Put("enviado", "");
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "visitas", _listofmaps);
                                utils._set_parametro(mostCurrent.activityBA, "GRAVA_VISITA", "N");
                                continue;
                            // orders below the minimum value need approval
                            case 289:
                                state = 300;
                                // Applies to orders that are not ready delivery and whose
                                // operation from _pega_operacaovenda is not "2". The dialog is not
                                // awaited, and the save goes on; the order is only flagged to the
                                // user.
                                if (_vprontaentrega != 1) {
                                    state = 291;
                                }
                                continue;
                            case 291:
                                state = 292;
                                continue;
                            case 292:
                                state = 299;
                                if (!_voperacaobonific.equals("2")) {
                                    state = 294;
                                }
                                continue;
                            case 294:
                                state = 295;
                                continue;
                            case 295:
                                state = 298;
                                if (_vtotalvalor < _vpedidominimo) {
                                    state = 297;
                                }
                                continue;
                            case 297:
                                state = 298;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido abaixo do valor minimo, ficará sujeito a aprovação!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                continue;
                            case 298:
                                state = 299;
                                continue;
                            case 299:
                                state = 300;
                                continue;
                            // discount range check; a failing order becomes a draft
                            case 300:
                                state = 301;
                                _vcursortmp = new SQL.CursorWrapper();
                                // This check and those in cases 308 and 316 read the rows just
                                // written, found by the order number, so they must run after the
                                // inserts. A value of 1 in column 0 of the first row means the
                                // check failed; column 1 holds the text shown.
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "valida_desconto_faixa.sql")
                                        .replace("[PEDIDO]", BA.NumberToString(_vnrpedido))));
                                continue;
                            case 301:
                                state = 308;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 303;
                                }
                                continue;
                            case 303:
                                state = 304;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 304:
                                state = 307;
                                if (_vcursortmp.GetInt2(0) == 1) {
                                    state = 306;
                                }
                                continue;
                            case 306:
                                Common.Msgbox2Async(BA.ObjectToCharSequence(_vcursortmp.GetString2(1)
                                        + "\nO pedido será salvo como rascunho!"),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                // After the user taps OK, state 390 marks the order as a draft and
                                // continues with the budget check.
                                state = 390;
                                return;
                            case 307:
                                state = 308;
                                continue;
                            // budget check
                            case 308:
                                state = 309;
                                _vcursortmp = new SQL.CursorWrapper();
                                // mensagem_preco.sql returns the consumed budget in column 1 and
                                // the available budget in column 2.
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "mensagem_preco.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido))));
                                continue;
                            case 309:
                                state = 316;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 311;
                                }
                                continue;
                            case 311:
                                state = 312;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 312:
                                state = 315;
                                if (_vcursortmp.GetInt2(0) == 1) {
                                    state = 314;
                                }
                                continue;
                            case 314:
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Você não possui saldo suficiente de verba para enviar esse pedido:\nVerba Consumida: R$ "
                                        + BA.NumberToString(_vcursortmp.GetDouble2(1)) + "\nVerba Disponivel: R$ "
                                        + BA.NumberToString(_vcursortmp.GetDouble2(2))
                                        + "\nO pedido será salvo como rascunho!"),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 391;
                                return;
                            case 315:
                                state = 316;
                                continue;
                            // combo composition check
                            case 316:
                                state = 317;
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "mensagem_combo.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido))));
                                // A copy of the filled-in query is written to the app's external
                                // directory on every save, replacing the previous copy.
                                File.WriteString(starter._rp.GetSafeDirDefaultExternal(""), "mensagem_combo.sql",
                                        File.ReadString(File.getDirAssets(), "mensagem_combo.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido)));
                                continue;
                            case 317:
                                state = 329;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 319;
                                }
                                continue;
                            case 319:
                                state = 320;
                                _vcursortmp.setPosition(0);
                                _msg = "";
                                continue;
                            case 320:
                                state = 325;
                                // mensagemcombo 1 means the quantity differs from the combo's
                                // definition, and 2 means the combo's bonus exceeds its maximum.
                                // Only the first row is reported. Any other value leaves _msg
                                // empty, so no message is shown and the order is not marked as a
                                // draft.
                                if (_vcursortmp.GetInt("mensagemcombo") == 1) {
                                    state = 322;
                                    continue;
                                }
                                if (_vcursortmp.GetInt("mensagemcombo") == 2) {
                                    state = 324;
                                }
                                continue;
                            case 322:
                                state = 325;
                                _msg = "O Combo " + Common.SmartStringFormatter("", _vcursortmp.GetString("idcombo"))
                                        + " sequencia " + Common.SmartStringFormatter("", _vcursortmp.GetString("seq"))
                                        + " está divergente da definida para esse combo. "
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade Solicitada: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalpedido")) + "."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade necessária: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalcombo")) + "."
                                        + Common.SmartStringFormatter("", "\n")
                                        + "O pedido será salvo como rascunho!";
                                continue;
                            case 324:
                                state = 325;
                                _msg = "A Bonificação do Combo "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("idcombo"))
                                        + " sequencia " + Common.SmartStringFormatter("", _vcursortmp.GetString("seq"))
                                        + " ultrapassou o máximo permitido para esse Combo."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade Solicitada:"
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalpedido")) + "."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade permitida: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalcombo")) + "."
                                        + Common.SmartStringFormatter("", "\n")
                                        + "O pedido será salvo como rascunho!";
                                continue;
                            case 325:
                                state = 328;
                                if (!_msg.equals("")) {
                                    state = 327;
                                }
                                continue;
                            case 327:
                                Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 392;
                                return;
                            case 328:
                                state = 329;
                                continue;
                            // cached typed items are no longer needed
                            case 329:
                                // Failing to delete the cached item lists is logged and does not
                                // stop the save.
                                catchState = 333;
                                state = 331;
                                continue;
                            case 331:
                                state = 334;
                                catchState = 333;
                                File.Delete(File.getDirInternalCache(), "lCombosDigitados");
                                File.Delete(File.getDirInternalCache(), "lDigitados");
                                continue;
                            case 333:
                                state = 334;
                                catchState = 0;
                                Common.LogImpl("67209538", "Erro Salva itens digitados: "
                                        + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            // ready delivery: send now and queue for printing
                            case 334:
                                state = 337;
                                catchState = 0;
                                // Ready delivery on a new order (OPERACAO_PEDIDO "N"): sending
                                // starts, a print job with status "0" is queued, the activity
                                // finishes, and the print queue opens. State 337 comes next, so
                                // the branch stock check and the closing steps still run
                                // afterwards.
                                if (_vprontaentrega == 1
                                        && utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("N")) {
                                    state = 336;
                                }
                                continue;
                            case 336:
                                state = 337;
                                // CallSubDelayed2 queues the call, so sending starts after the
                                // current step has returned control.
                                Common.CallSubDelayed2(processBA, utilscomunicacaoservico.getObject(), "Conectar_Envio", "P");
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                _vmaps.Put("data", _vdata);
                                _vmaps.Put("pedido", _vnrpedido);
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE") + "-"
                                        + digitacaopedido._pega_cliente(utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("status", "0");
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "fila_impressao", _listofmaps);
                                _vsqlmix.Close();
                                mostCurrent._activity.Finish();
                                Common.StartActivity(processBA, consulta_fila_impressao.getObject());
                                continue;
                            // branch stock check; items without stock turn the order into a draft
                            case 337:
                                // Each sold item's stock is read for the selected branch. A
                                // quantity of 0 shows a message that is not awaited and sets
                                // isDraft=1 on the order. Items without an estoque row leave the
                                // order unchanged. Several products can each raise their own
                                // message.
                                step508 = 1;
                                limit508 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 393;
                                continue;
                            case 339:
                                state = 340;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                Common.LogImpl("67209561", "SELECT x.quantidade from estoque x where x.produto ='" + _vstr.Produto
                                        + "' and x.filial = "
                                        + utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial), 0);
                                _vcursorvalidaestoque = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT x.quantidade from estoque x where x.produto = ? and x.filial = "
                                        + utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial),
                                        new String[]{String.valueOf(_vstr.Produto)}));
                                continue;
                            case 340:
                                state = 347;
                                if (_vcursorvalidaestoque.getRowCount() > 0) {
                                    state = 342;
                                }
                                continue;
                            case 342:
                                state = 343;
                                _vcursorvalidaestoque.setPosition(0);
                                continue;
                            case 343:
                                state = 346;
                                if (_vcursorvalidaestoque.GetInt2(0) == 0) {
                                    state = 345;
                                }
                                continue;
                            case 345:
                                state = 346;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " sem estoque, pedido será salvo como rascunho."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 346:
                                state = 347;
                                continue;
                            case 347:
                                state = 394;
                                _vcursorvalidaestoque.Close();
                                continue;
                            case 348:
                                // _vsqlmix is closed inside a try region because it may already
                                // have been closed in case 336. A failure is logged, and the
                                // handler still finishes.
                                catchState = 352;
                                state = 350;
                                continue;
                            case 350:
                                state = 353;
                                catchState = 352;
                                _vsqlmix.Close();
                                continue;
                            case 352:
                                state = 353;
                                catchState = 0;
                                Common.LogImpl("67209579", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 353:
                                state = 356;
                                catchState = 0;
                                // CHAMA_DIGITACAO "S" acts as a one-shot flag: it is reset to "N"
                                // before the listing opens.
                                if (utils._get_parametro(mostCurrent.activityBA, "CHAMA_DIGITACAO").equals("S")) {
                                    state = 355;
                                }
                                continue;
                            case 355:
                                state = 356;
                                utils._set_parametro(mostCurrent.activityBA, "CHAMA_DIGITACAO", "N");
                                Common.StartActivity(processBA, digitacaopedidolistagem.getObject());
                                continue;
                            case 356:
                                // State -1 makes any later resume return at once.
                                state = -1;
                                mostCurrent._activity.Finish();
                                continue;
                            case 357:
                                state = 37;
                                // The result is stored, but state 37 is left set and the step
                                // returns without another wait, so the handler ends here. An order
                                // for a client with overdue titles and any payment condition other
                                // than id 1 is never saved.
                                _result = (Integer) result[0];
                                return;
                            // loop control
                            case 358:
                                // Loop head: the body runs while _n <= limit, and step is always
                                // 1. limit is the list size minus 1, so an empty list gives -1 and
                                // the body never runs. The other head states (360 to 393) follow
                                // the same pattern.
                                state = 53;
                                if (step61 > 0 && _n <= limit61 || step61 < 0 && _n >= limit61) {
                                    state = 44;
                                }
                                continue;
                            case 359:
                                state = 358;
                                // Loop tail: advances the counter and returns to the head state to
                                // test it again.
                                _n = _n + 0 + step61;
                                continue;
                            case 360:
                                state = 93;
                                if (step96 > 0 && _n <= limit96 || step96 < 0 && _n >= limit96) {
                                    state = 84;
                                }
                                continue;
                            case 361:
                                state = 360;
                                _n = _n + 0 + step96;
                                continue;
                            case 362:
                                state = 105;
                                if (step111 > 0 && _n <= limit111 || step111 < 0 && _n >= limit111) {
                                    state = 97;
                                }
                                continue;
                            case 363:
                                state = 362;
                                _n = _n + 0 + step111;
                                continue;
                            case 364:
                                state = 115;
                                if (step125 > 0 && _n <= limit125 || step125 < 0 && _n >= limit125) {
                                    state = 110;
                                }
                                continue;
                            case 365:
                                state = 364;
                                _n = _n + 0 + step125;
                                continue;
                            case 366:
                                state = 120;
                                if (step135 > 0 && _n <= limit135 || step135 < 0 && _n >= limit135) {
                                    state = 119;
                                }
                                continue;
                            case 367:
                                state = 366;
                                _n = _n + 0 + step135;
                                continue;
                            case 368:
                                state = 130;
                                if (step141 > 0 && _n <= limit141 || step141 < 0 && _n >= limit141) {
                                    state = 125;
                                }
                                continue;
                            case 369:
                                state = 368;
                                _n = _n + 0 + step141;
                                continue;
                            case 370:
                                state = 152;
                                if (step159 > 0 && _n <= limit159 || step159 < 0 && _n >= limit159) {
                                    state = 140;
                                }
                                continue;
                            case 371:
                                state = 370;
                                _n = _n + 0 + step159;
                                continue;
                            case 372:
                                state = 167;
                                if (step178 > 0 && _n <= limit178 || step178 < 0 && _n >= limit178) {
                                    state = 158;
                                }
                                continue;
                            case 373:
                                state = 372;
                                _n = _n + 0 + step178;
                                continue;
                            case 374:
                                state = 175;
                                if (step195 > 0 && _n <= limit195 || step195 < 0 && _n >= limit195) {
                                    state = 174;
                                }
                                continue;
                            case 375:
                                state = 374;
                                _n = _n + 0 + step195;
                                continue;
                            case 376:
                                state = 185;
                                _res = (Integer) result[0];
                                // From here on, rows are written. The button is disabled first so
                                // a second tap cannot start another save of the same order.
                                // _vtotalvalor is static and is reset because it is summed again
                                // from the items below.
                                mostCurrent._vbtgravarpedido.setEnabled(false);
                                _vtotalvalor = 0.0;
                                continue;
                            case 377:
                                state = 224;
                                if (step231 > 0 && _n <= limit231 || step231 < 0 && _n >= limit231) {
                                    state = 193;
                                }
                                continue;
                            case 378:
                                state = 377;
                                _n = _n + 0 + step231;
                                continue;
                            case 379:
                                state = 222;
                                if (step270 > 0 && _i <= limit270 || step270 < 0 && _i >= limit270) {
                                    state = 211;
                                }
                                continue;
                            case 380:
                                state = 379;
                                _i = _i + 0 + step270;
                                continue;
                            case 381:
                                state = 238;
                                if (step286 > 0 && _n <= limit286 || step286 < 0 && _n >= limit286) {
                                    state = 227;
                                }
                                continue;
                            case 382:
                                state = 381;
                                _n = _n + 0 + step286;
                                continue;
                            case 383:
                                state = 242;
                                if (step315 > 0 && _n <= limit315 || step315 < 0 && _n >= limit315) {
                                    state = 241;
                                }
                                continue;
                            case 384:
                                state = 383;
                                _n = _n + 0 + step315;
                                continue;
                            case 385:
                                state = 384;
                                // The combo price arrives as a String and is stored unparsed. Only
                                // combo items carry bonificado.
                                _xpreco = (String) result[0];
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _xpreco);
                                _vmaps.Put("precoBase", _xpreco);
                                _vmaps.Put("obs", _vstr.Obs);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("idCombo", _vstr.Combo);
                                _vmaps.Put("seqCombo", _vstr.Sequencia);
                                _vmaps.Put("bonificado", _vstr.Bonificado);
                                _vmaps.Put("operacao", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _listofmaps.Add(_vmaps.getObject());
                                _vsequenciaitem++;
                                continue;
                            case 386:
                                state = 250;
                                if (step340 > 0 && _n <= limit340 || step340 < 0 && _n >= limit340) {
                                    state = 245;
                                }
                                continue;
                            case 387:
                                state = 386;
                                _n = _n + 0 + step340;
                                continue;
                            case 388:
                                state = 257;
                                if (step357 > 0 && _n <= limit357 || step357 < 0 && _n >= limit357) {
                                    state = 256;
                                }
                                continue;
                            case 389:
                                state = 388;
                                _n = _n + 0 + step357;
                                continue;
                            // after the warning the order is marked as draft
                            case 390:
                                state = 307;
                                _result = (Integer) result[0];
                                // The order rows already exist, so only the isDraft flag changes.
                                // Each update runs in its own transaction, here and in cases 345,
                                // 391 and 392.
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 391:
                                state = 315;
                                _result = (Integer) result[0];
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 392:
                                state = 328;
                                _result = (Integer) result[0];
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 393:
                                state = 348;
                                if (step508 > 0 && _n <= limit508 || step508 < 0 && _n >= limit508) {
                                    state = 339;
                                }
                                continue;
                            case 394:
                                state = 393;
                                _n = _n + 0 + step508;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown while catchState is 0 propagates to the caller and ends
                    // the handler. Inside a try region, the step named by catchState runs next,
                    // and the exception is kept so Common.LastException can read it for the log
                    // line.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

// Each state runs one step of the sub; WaitFor suspends it until resume is called again with the result.
public static class ResumableSub_Button_PesqVoz_Click extends BA.ResumableSub {
public ResumableSub_Button_PesqVoz_Click(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.WaitFor("complete", processBA, this, _recognizevoice());
this.state = 13;
return;
case 13:
this.state = 1;
_result = (String) result[0];
// Breaking out of the switch returns to the while loop, which dispatches the state just set; the
// loop ends only through a return.
if (true) break;

case 1:
//if
this.state = 12;
// An empty result means nothing was recognized, so the stored voice text is cleared instead of
// being reused.
if ((_result).equals("") == false) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// This is set before the search call, so anything reading _vresultvoice during that call sees the
// new text.
mostCurrent._vresultvoice = _result;
if (true) break;

case 4:
//if
// Outside tab 3 the recognized text is used to search for products
this.state = 9;
if (mostCurrent._tabhped.getCurrentTab()==3) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
 if (true) break;

case 8:
this.state = 9;
_botaopesquisaproduto_click();
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
mostCurrent._vresultvoice = "";
 if (true) break;

case 12:
this.state = -1;
if (true) break;
}
}

}
}
public static class ResumableSub_Calcula_Total_Bonific extends BA.ResumableSub {
public ResumableSub_Calcula_Total_Bonific(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
anywheresoftware.b4a.objects.collections.Map _vmapfornec = null;
double _vtotal = 0;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
String _vfornec = "";
String _vpesq = "";
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int step6;
int limit6;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vmapfornec = new anywheresoftware.b4a.objects.collections.Map();
_vtotal = 0;
_vmapfornec.Initialize();
if (true) break;

case 1:
//for
this.state = 10;
step6 = 1;
// An empty list gives a limit of -1, so the loop body never runs and the total stays 0.
limit6 = (int) (mostCurrent._lbonificdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 26;
if (true) break;

case 3:
this.state = 4;
_vped = new upper.comercial.starter._peditens();
_vped = (upper.comercial.starter._peditens)(mostCurrent._lbonificdigitados.Get(_n));
_vfornec = "";
_vfornec = _pega_fornecedor(_vped.Produto);
// "N" marks a supplier not yet in the map. Any other value is the running total stored earlier,
// read back as a string and parsed again by _val.
_vpesq = BA.ObjectToString(_vmapfornec.GetDefault((Object)(_vfornec),(Object)("N")));
if (true) break;

case 4:
//if
this.state = 9;
if ((_vpesq).equals("N")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Comma decimals become dots before parsing. For example, price "2,50" and quantity "4" give 2.5 *
// 4 = 10.
_vmapfornec.Put((Object)(_vfornec),(Object)(mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",","."))));
 if (true) break;

case 8:
this.state = 9;
// This adds to the supplier's earlier subtotal. For example, a stored 10 plus a new 5 gives 15.
_vmapfornec.Put((Object)(_vfornec),(Object)((mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")))+mostCurrent._utils._val(mostCurrent.activityBA,_vpesq)));
 if (true) break;

case 9:
this.state = 27;
_vtotal = _vtotal+(mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")));
 if (true) break;

case 10:
//for
this.state = 25;
step16 = 1;
limit16 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
// _n is reused as the row index of the supplier cursor, so it must be reset after the item loop.
_n = (int) (0) ;
this.state = 28;
if (true) break;

case 12:
this.state = 13;
mostCurrent._vcursorfornec.setPosition(_n);
if (true) break;

case 13:
//try
this.state = 24;
// Any exception in this row resumes at state 23, which logs it and moves on to the next row, so
// one missing label does not stop the loop.
this.catchState = 23;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 23;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Column 0 of the cursor is the supplier key. It has to match the value returned by
// _pega_fornecedor, or every label shows zero.
_vlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),"TOTFORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))).getObject())));
if (true) break;

case 16:
//if
this.state = 21;
if (_vmapfornec.ContainsKey((Object)(mostCurrent._vcursorfornec.GetString2((int) (0))))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
 if (true) break;

case 20:
this.state = 21;
// NumberFormat2 gives at least one integer digit, exactly two decimals and no grouping. The dot is
// then swapped for a comma, so 1234.5 is shown as "R$ 1234,50".
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_vmapfornec.Get((Object)(mostCurrent._vcursorfornec.GetString2((int) (0))))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66094884",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 24:
this.state = 29;
this.catchState = 0;
 if (true) break;

case 25:
this.state = -1;
_vtotalpedidoitens = _vtotal;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(1));return;

case 26:
this.state = 10;
if (step6 > 0 && _n <= limit6 || step6 < 0 && _n >= limit6) this.state = 3;
if (true) break;

case 27:
this.state = 26;
_n = _n + 0 + step6;
if (true) break;

case 28:
this.state = 25;
if (step16 > 0 && _n <= limit16 || step16 < 0 && _n >= limit16) this.state = 12;
if (true) break;

case 29:
this.state = 28;
_n = _n + 0 + step16;
if (true) break;
}
}
} 
catch (Exception e) {
		// A catchState of 0 means no try block is active and the error propagates. Otherwise
		// execution jumps to the catch state, and the exception is stored so LastException can
		// return it there.
		if (catchState == 0) throw e;
		else {
			state = catchState;
			processBA.setLastException(e);
		}
		}
}
}

}
public static class ResumableSub_Calcula_Total extends BA.ResumableSub {
public ResumableSub_Calcula_Total(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
anywheresoftware.b4a.objects.collections.Map _vmapfornec = null;
double _vtotal = 0;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
String _vfornec = "";
String _vpesq = "";
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel1 = null;
int _xres = 0;
int step3;
int limit3;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vmapfornec = new anywheresoftware.b4a.objects.collections.Map();
_vtotal = 0;
_vmapfornec.Initialize();
if (true) break;

case 1:
//for
this.state = 10;
step3 = 1;
// An empty list skips the loop, and every supplier label is then set to zero.
limit3 = (int) (mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 26;
if (true) break;

case 3:
this.state = 4;
_vped = new upper.comercial.starter._peditens();
_vped = (upper.comercial.starter._peditens)(mostCurrent._ldigitados.Get(_n));
_vfornec = "";
_vfornec = _pega_fornecedor(_vped.Produto);
_vpesq = BA.ObjectToString(_vmapfornec.GetDefault((Object)(_vfornec),(Object)("N")));
if (true) break;

case 4:
//if
this.state = 9;
if ((_vpesq).equals("N")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_vmapfornec.Put((Object)(_vfornec),(Object)(mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",","."))));
 if (true) break;

case 8:
this.state = 9;
_vmapfornec.Put((Object)(_vfornec),(Object)((mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")))+mostCurrent._utils._val(mostCurrent.activityBA,_vpesq)));
 if (true) break;

case 9:
this.state = 27;
_vtotal = _vtotal+(mostCurrent._utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")));
 if (true) break;

case 10:
//for
this.state = 25;
step12 = 1;
limit12 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
_n = (int) (0) ;
this.state = 28;
if (true) break;

case 12:
this.state = 13;
mostCurrent._vcursorfornec.setPosition(_n);
if (true) break;

case 13:
//try
this.state = 24;
this.catchState = 23;
this.state = 15;
if (true) break;

case 15:
this.state = 16;
this.catchState = 23;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Both labels are looked up by tags built from the supplier key. If either is missing, the
// exception is handled by state 23.
_vlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),"TOTFORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))).getObject())));
_vlabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel1 = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),"POSITIVADO_"+mostCurrent._vcursorfornec.GetString2((int) (0))).getObject())));
if (true) break;

case 16:
//if
this.state = 21;
if (_vmapfornec.ContainsKey((Object)(mostCurrent._vcursorfornec.GetString2((int) (0))))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
// Suppliers with no typed items are marked red, and those with at least one item are marked green.
_vlabel1.setColor(_vcorvermelho);
 if (true) break;

case 20:
this.state = 21;
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(BA.ObjectToNumber(_vmapfornec.Get((Object)(mostCurrent._vcursorfornec.GetString2((int) (0))))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
_vlabel1.setColor(_vcorverde);
 if (true) break;

case 21:
this.state = 24;
 if (true) break;

case 23:
this.state = 24;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("66029348",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 24:
this.state = 29;
this.catchState = 0;
 if (true) break;

case 25:
this.state = -1;
_vtotalpedidoitens = _vtotal;
// The overall total is written only after the combo total has been computed, because the TOTAL
// label adds _vtotalpedidocombo to the item total.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total_combo());
this.state = 30;
return;
case 30:
this.state = -1;
_xres = (Integer) result[0];
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._vpaneltab,"TOTAL").getObject())));
// The TOTAL label is looked up in the tab panel, not in the supplier scroll view.
_vlabel.setText(BA.ObjectToCharSequence("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vtotalpedidoitens+_vtotalpedidocombo,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False).replace(".",",")));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(1));return;

case 26:
this.state = 10;
if (step3 > 0 && _n <= limit3 || step3 < 0 && _n >= limit3) this.state = 3;
if (true) break;

case 27:
this.state = 26;
_n = _n + 0 + step3;
if (true) break;

case 28:
this.state = 25;
if (step12 > 0 && _n <= limit12 || step12 < 0 && _n >= limit12) this.state = 12;
if (true) break;

case 29:
this.state = 28;
_n = _n + 0 + step12;
if (true) break;
}
}
} 
catch (Exception e) {
		if (catchState == 0) throw e;
		else {
			state = catchState;
			processBA.setLastException(e);
		}
		}
}
}

}

public static class ResumableSub_CalculaComboItens extends BA.ResumableSub {
public ResumableSub_CalculaComboItens(upper.comercial.digitacaopedido parent,String _idcombo) {
this.parent = parent;
this._idcombo = _idcombo;
}
int limit;
int step;
upper.comercial.digitacaopedido parent;
String _idcombo;
String _vquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcomboitemtmp = null;
int _vquantitens = 0;
int _n = 0;

// State machine: walks the combo rows and returns the item quantity of the combo.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vquery = "";
_vcursorcomboitemtmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vquery = "select    a.id, a.seq, b.idProduto, b.nome,  a.embalagem, a.quantidade, a.valor, a.operacaoBonif operacaoBonif, a.familia familia,  (Select Case when sum(a1.familia) = 0 Then 1 Else 2 end from combo a1 where a.id = a1.id And a.seq = a1.seq) tipo_combo,  (select sum(quantidade) from combo where id = a.id) qt_um_combo   from     combo a, produto b    where    a.id = [ID_COMBO]   And      Case when a.familia = 0 Then a.produto = b.idProduto Else a.familia = b.familia End  union  select   a.id, a.seq, b.cd_produto, c.nome, d.embalagem, a.quantidade / d.quantidadeembalagem, b.vl_venda, a.operacaoBonif operacaoBonif, a.cd_grupo_combo familia, 3,  (select sum(quantidade) from combo where id = a.id) qt_um_combo  from combo a, grupo_produto_combo b, produto c , produto_embalagem d  where a.id = [ID_COMBO]  and a.cd_grupo_combo = b.cd_grupo_combo  and b.cd_produto = c.idproduto   and d.produto = c.idproduto  ORDER by a.familia DESC, a.seq, a.id  ";
// The SQL text holds [ID_COMBO] once in each UNION branch, so two "?" result and the same id is
// bound twice, in order.
_vquery = _vquery.replace("[ID_COMBO]","?");
_vcursorcomboitemtmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2(_vquery, new String[]{_idcombo, _idcombo}));
_vquantitens = (int) (0);
if (true) break;

case 1:
// for n = 0 to RowCount - 1
this.state = 11;
this.step = 1;
// On an empty cursor the limit is -1, the loop never runs, and 0 is returned.
this.limit = (int) (_vcursorcomboitemtmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 12;
if (true) break;

case 12:
this.state = 11;
if ((step > 0 && _n <= limit) || (step < 0 && _n >= limit)) this.state = 3;
if (true) break;

case 13:
this.state = 12;
_n = _n + step ;
if (true) break;

case 3:
this.state = 4;
_vcursorcomboitemtmp.setPosition(_n);
if (true) break;

case 4:
this.state = 7;
if (_vcursorcomboitemtmp.GetString("operacaoBonif").equals("0")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Column 5 is the quantity column of either branch. Each matching row overwrites the value, so the
// last row with operacaoBonif "0" wins.
_vquantitens = _vcursorcomboitemtmp.GetInt2(5);
 if (true) break;

case 7:
this.state = 10;
// Only the second UNION branch yields tipo_combo 3. There qt_um_combo is the sum of all combo rows
// for this id, and it replaces any earlier value.
if (_vcursorcomboitemtmp.GetString("tipo_combo").equals("3")) { 
this.state = 9;
}if (true) break;

case 10:
this.state = 13;
if (true) break;

case 9:
this.state = 10;
_vquantitens = _vcursorcomboitemtmp.GetInt("qt_um_combo");
 if (true) break;

case 11:
this.state = -1;
// The cursor is closed before the result is handed back.
_vcursorcomboitemtmp.Close();
Common.ReturnFromResumableSub(this, _vquantitens);
return;

            }
        }
    }
}

	// Builds the expandable combo panels inside the combo tab, one per row of the combo query.
	public static class ResumableSub_CarregaCombo extends BA.ResumableSub {
		int limit26;
		int limit64;
		int step26;
		int step64;
		String _vquery = "";
		utilsexppanel[] _exppnlscombo = null;
		PanelWrapper[] _vp = null;
		int _top = 0;
		int _vpanelcolor = 0;
		int _i = 0;
		LabelWrapper _vlabel = null;
		int _vqtcombos = 0;
		int _n = 0;
		EditTextWrapper _vedittext = null;
		digitacaopedido parent;

		public ResumableSub_CarregaCombo(digitacaopedido parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				// These locals are reset on every pass of the state loop, so no value carries over
				// between states.
				boolean isProntaEntrega = true;
				int panelIndex = 0;
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						{
							this.state = 1;
							_vquery = "";
							// The asset must contain the [CD_CLIENTE], [CD_VENDEDOR] and
							// [PRONTA_ENTREGA] placeholders literally, because they are filled by
							// plain text replacement.
							_vquery = File.ReadString(File.getDirAssets(), "lista_combo.sql");
							_vquery = _vquery.replace("[CD_CLIENTE]",
									utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "CODIGO_CLIENTE"));
							_vquery = _vquery.replace("[CD_VENDEDOR]",
									utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "USUARIO_ACESSO"));
							// isProntaEntrega is true only when _vprontaentrega is exactly 1; any
							// other value, including 0, makes it false.
							if (digitacaopedido._vprontaentrega != 1) {
								isProntaEntrega = false;
							}
							_vquery = _vquery.replace("[PRONTA_ENTREGA]",
									utils._se(digitacaopedido.mostCurrent.activityBA, isProntaEntrega, BA.NumberToString(0), BA.NumberToString(-1)));
							Common.ProgressDialogShow2(digitacaopedido.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Carregando Combos"), false);
							if (digitacaopedido.mostCurrent._vcursorcombo.IsInitialized()) {
								digitacaopedido.mostCurrent._vcursorcombo.Close();}
							digitacaopedido.mostCurrent._vcursorcombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
									digitacaopedido._vsqlmix.ExecQuery(_vquery));
							continue;
						}
					case 1:
						this.state = 6;
						// An existing scroll view is detached before it is reinitialized, so
						// running this again does not stack a second view in the tab.
						if (digitacaopedido.mostCurrent._svcombo.IsInitialized()) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 6;
						digitacaopedido.mostCurrent._svcombo.RemoveView();
						continue;
					case 6:
						{
							this.state = 7;
							digitacaopedido.mostCurrent._svcombo.Initialize(digitacaopedido.mostCurrent.activityBA,
									Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA));
							digitacaopedido.mostCurrent._svcombo.setColor(Colors.Transparent);
							continue;
						}
					case 7:
						{
							this.state = 12;
							// On "T" devices, 200 dip is kept free below the scroll view instead
							// of 140.
							if (starter._vtipoaparelho.equals("T")) {
								this.state = 9;
								continue;
							}
							this.state = 11;
							continue;
						}
					case 9:
						this.state = 12;
						digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
								0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
								Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
								- Common.DipToCurrent(200));
						continue;
					case 11:
						this.state = 12;
						digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
								0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
								Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
								- Common.DipToCurrent(140));
						continue;
					case 12:
						{
							this.state = 13;
							digitacaopedido.mostCurrent._svcombo.setColor(Colors.Transparent);
							continue;
						}
					case 13:
						this.state = 18;
						if (digitacaopedido.mostCurrent._vcursorcombo.getRowCount() > 0) {
							this.state = 15;
							continue;
						}
						this.state = 17;
						continue;
					case 15:
						{
							this.state = 18;
							// One expandable panel and one wrapper are created per cursor row, so
							// _pnlscombo is replaced and indexed in step with the cursor position
							// _i.
							int panelCount = (_exppnlscombo = new utilsexppanel[digitacaopedido.mostCurrent._vcursorcombo.getRowCount()]).length;
							for (int k = 0; k < panelCount; k++) {
								_exppnlscombo[k] = new utilsexppanel();
							}
							int wrapperCount = (_vp = new PanelWrapper[digitacaopedido.mostCurrent._vcursorcombo.getRowCount()]).length;
							for (; panelIndex < wrapperCount; panelIndex++) {
								_vp[panelIndex] = new PanelWrapper();
							}
							digitacaopedido.mostCurrent._pnlscombo = _vp;
							continue;
						}
					case 17:
						{
							this.state = 18;
							// With no rows, both arrays are empty, so the later loop never indexes
							// them.
							int panelCount = (_exppnlscombo = new utilsexppanel[0]).length;
							for (int k = 0; k < panelCount; k++) {
								_exppnlscombo[k] = new utilsexppanel();
							}
							int wrapperCount = (_vp = new PanelWrapper[0]).length;
							for (; panelIndex < wrapperCount; panelIndex++) {
								_vp[panelIndex] = new PanelWrapper();
							}
							digitacaopedido.mostCurrent._pnlscombo = _vp;
							continue;
						}
					case 18:
						{
							this.state = 19;
							_top = 0;
							_vpanelcolor = Colors.RGB(232, 232, 232);
							continue;
						}
					case 19:
						this.state = 42;
						this.step26 = 1;
						// The loop bound is inclusive, so it is the row count minus 1. With zero
						// rows the limit is -1 and state 43 goes straight to 42 without building
						// any panel.
						limit26 = digitacaopedido.mostCurrent._vcursorcombo.getRowCount() - 1;
						_i = 0;
						this.state = 43;
						continue;
					case 21:
						{
							this.state = 22;
							digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
							_exppnlscombo[_i]
									._initialize(digitacaopedido.mostCurrent.activityBA, "expPnlsCombo",
									"DigitacaoPedido");
							// The placeholder wrapper from state 15 is overwritten here with the
							// panel returned by _aspanel.
							digitacaopedido.mostCurrent._pnlscombo[_i] = _exppnlscombo[_i]._aspanel();
							digitacaopedido.mostCurrent._pnlscombo[_i].setColor(_vpanelcolor);
							digitacaopedido.mostCurrent._svcombo.getPanel()
									.AddView(digitacaopedido.mostCurrent._pnlscombo[_i].getObject(),
									Common.DipToCurrent(5), _top,
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(30), digitacaopedido._vpanelsize);
							// Each panel sits one panel height plus 10 dip below the previous one.
							// At a scale of 1 with _vpanelsize 80, the tops are 0, 90 and 180.
							_top = _top + digitacaopedido._vpanelsize + Common.DipToCurrent(10);
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("["
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString2(0) + "] - "
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString2(1)));
							// Text sizes are scaled by starter._vfontsize.
							_vlabel.setTextSize((float) (starter._vfontsize * 20.0));
							_vlabel.setTextColor(Colors.Black);
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5),
									Common.DipToCurrent(600), Common.DipToCurrent(35));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
							_vlabel.setTextColor(Colors.Black);
							_vlabel.setTextSize((float) (starter._vfontsize * 24.0));
							// Tags on these views carry the combo id from column 0, so each view
							// can be found per combo.
							_vlabel.setTag("TOTFORNEC_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							_vlabel.setGravity(Gravity.LEFT);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(35),
									Common.DipToCurrent(145), Common.DipToCurrent(45));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("QT: "
									+ BA.NumberToString(digitacaopedido.mostCurrent._vcursorcombo.GetInt2(2))));
							_vlabel.setTextSize((float) (starter._vfontsize * 24.0));
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(135), Common.DipToCurrent(35),
									Common.DipToCurrent(100), Common.DipToCurrent(45));
							continue;
						}
					case 22:
						{
							this.state = 25;
							if (starter._vtipoaparelho.equals("T")) {
								this.state = 24;
							}
							continue;
						}
					case 24:
						{
							this.state = 25;
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(170), Common.DipToCurrent(5), Common.DipToCurrent(100),
									Common.DipToCurrent(25));
							continue;
						}
					case 25:
						this.state = 26;
						_vqtcombos = 0;
						continue;
					case 26:
						{
							this.state = 41;
							// when editing an existing order, take the quantity already ordered for this combo
							if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "OPERACAO_PEDIDO")
									.equals("A")) {
								this.state = 28;
							}
							continue;
						}
					case 28:
						this.state = 29;
						continue;
					case 29:
						this.state = 40;
						// If the order cursor was never initialized, the quantity stays at the 0
						// set in state 25.
						if (digitacaopedido.mostCurrent._vcursorpedcombo.IsInitialized()) {
							this.state = 31;
						}
						continue;
					case 31:
						this.state = 32;
						continue;
					case 32:
						this.state = 39;
						this.step64 = 1;
						// Every row of the order cursor is scanned with no early exit, so if
						// several rows share this idCombo, the last one sets the quantity.
						limit64 = digitacaopedido.mostCurrent._vcursorpedcombo.getRowCount() - 1;
						_n = 0;
						this.state = 45;
						continue;
					case 34:
						this.state = 35;
						digitacaopedido.mostCurrent._vcursorpedcombo.setPosition(_n);
						continue;
					case 35:
						this.state = 38;
						if (digitacaopedido.mostCurrent._vcursorpedcombo.GetString("idCombo")
								.equals(digitacaopedido.mostCurrent._vcursorcombo.GetString2(0))) {
							this.state = 37;
						}
						continue;
					case 37:
						this.state = 38;
						// qtCombo is parsed as a double and then truncated toward zero, so "2.9"
						// gives 2. A non-numeric value throws NumberFormatException and a null
						// throws NullPointerException; either one leaves resume.
						_vqtcombos = (int) Double.parseDouble(digitacaopedido.mostCurrent._vcursorpedcombo.GetString("qtCombo"));
						continue;
					case 38:
						this.state = 46;
						continue;
					case 39:
						this.state = 40;
						continue;
					case 40:
						this.state = 41;
						continue;
					case 41:
						{
							this.state = 44;
							(_vedittext = new EditTextWrapper())
									.Initialize(digitacaopedido.mostCurrent.activityBA, "EditQtCombos");
							_vedittext.setTag("QTCOMBO_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vedittext.setText(BA.ObjectToCharSequence(_vqtcombos));
							// Input type 0 is Android's TYPE_NULL.
							_vedittext.setInputType(0);
							_vedittext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							_vedittext.setGravity(Gravity.RIGHT + Gravity.CENTER_VERTICAL);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vedittext.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(170), Common.DipToCurrent(30), Common.DipToCurrent(100),
									Common.DipToCurrent(35));
							utils._drawborder2(digitacaopedido.mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
									(View) _vedittext.getObject()), starter._dcolor, 5);
							_vedittext.BringToFront();
							// The panel tag combines the combo id and tipo_combo as
							// "<id>_<tipo_combo>".
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.setTag(digitacaopedido.mostCurrent._vcursorcombo.GetString2(0) + "_"
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString("tipo_combo"));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setTag("POSITIVADO_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vlabel.setColor(digitacaopedido._vcorvermelho);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(40), 0,
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(25), digitacaopedido._vpanelsize);
							// The panel starts collapsed to its header height of _vpanelsize and
							// can open up to 1000 dip.
							_exppnlscombo[_i]._maxheight = Common.DipToCurrent(1000);
							_exppnlscombo[_i]._minheight = digitacaopedido._vpanelsize;
							_exppnlscombo[_i]._collapse();
							continue;
						}
					case 42:
						// State -1 is set before returning so that any later resume ends
						// immediately in case -1. The progress dialog from state 0 is closed only
						// on this normal exit.
						this.state = -1;
						Common.ProgressDialogHide();
						Common.ReturnFromResumableSub(this, 0);
						return;
					case 43:
						{
							this.state = 42;
							// This test also handles negative steps, but step26 is always 1 here,
							// so _i counts up from 0.
							if (step26 > 0 && _i <= limit26 || step26 < 0 && _i >= limit26) {
								this.state = 21;
							}
							continue;
						}
					case 44:
						this.state = 43;
						// The "+ 0" has no effect; the index advances by step26.
						_i = _i + 0 + this.step26;
						continue;
					case 45:
						{
							this.state = 39;
							if (step64 > 0 && _n <= limit64 || step64 < 0 && _n >= limit64) {
								this.state = 34;
							}
							continue;
						}
					case 46:
						this.state = 45;
						_n = _n + 0 + this.step64;
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_CarregaComboItens extends BA.ResumableSub {
public ResumableSub_CarregaComboItens(upper.comercial.digitacaopedido parent,String _idcombo) {
this.parent = parent;
this._idcombo = _idcombo;
}
String _vquery = "";
double _vindice = 0;
int _result = 0;
upper.comercial.digitacaopedido parent;
String _idcombo;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vquery = "";
_vindice = 1.0;
continue;

case 1:
// apply the surcharge only when the parameter is set
this.state = 4;
if (utils._val(digitacaopedido.mostCurrent.activityBA,utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_ACRESCIMO"))!=0.0) {
this.state = 3;
}
continue;

case 3:
// surcharge percentage turned into a price multiplier
this.state = 4;
_vindice = utils._val(digitacaopedido.mostCurrent.activityBA,utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_ACRESCIMO"))/100.0+1.0;
continue;

case 4:
this.state = -1;
_vquery = ("select    a.id, a.seq, b.idProduto, b.nome,  a.embalagem, a.quantidade, ROUND(a.valor * "
        + Common.SmartStringFormatter("", _vindice)
        + ",2), a.operacaoBonif operacaoBonif, a.familia familia, \n          \t(Select Case when sum(a1.familia) = 0 Then 1 Else 2 end from combo a1 where a.id = a1.id And a.seq = a1.seq) tipo_combo,  \n\t\t\tifnull((Select es.quantidade from estoque es where b.idProduto = es.produto),0) estoque \n\t\t\tfrom     combo a, produto b   \n\t\t\twhere    a.id = [ID_COMBO]  \n\t\t\tAnd     Case when a.familia = 0 Then a.produto = b.idProduto Else a.familia = b.familia End \n\t       union \n\t       select a.id, a.seq, b.cd_produto, c.nome, d.embalagem, a.quantidade / d.quantidadeembalagem, ROUND(b.vl_venda * "
        + Common.SmartStringFormatter("", _vindice)
        + ",2), a.operacaoBonif operacaoBonif, a.cd_grupo_combo familia, 3, \n\t\t\tifnull((Select es.quantidade from estoque es where c.idProduto = es.produto),0) estoque \t\t   \n            from combo a, grupo_produto_combo b, produto c , produto_embalagem d \n\t        where a.id = [ID_COMBO] \n\t          and a.cd_grupo_combo = b.cd_grupo_combo \n\t          and b.cd_produto = c.idproduto  \n\t\t\t  and d.embalagem = (select embalagem from preco_base x where b.cd_produto = x.produto)  \n\t          and d.produto = c.idproduto \n\t          ORDER by a.seq, a.id ")
        .replace("[ID_COMBO]",_idcombo);
digitacaopedido.mostCurrent._vcursorcomboitem = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery(_vquery));
Common.WaitFor("complete", digitacaopedido.processBA, this, digitacaopedido._carregagridcombo(_idcombo));
this.state = 5;
return;

case 5:
this.state = -1;
_result = (Integer) result[0];
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
            }
        }
    
}
}
public static class ResumableSub_CarregaCursor extends BA.ResumableSub {
public ResumableSub_CarregaCursor(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
int _result = 0;
upper.comercial.digitacaopedido parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
digitacaopedido.mostCurrent._vcursorcliente = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery2("SELECT * FROM cliente WHERE idCliente=?",new String[]{utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CODIGO_CLIENTE")}));
continue;

case 1:
this.state = 4;
if (digitacaopedido.mostCurrent._vcursorcliente.getRowCount()==0) {
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence("Erro ao buscar cliente, repita os passos."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),"SIM","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),digitacaopedido.processBA,false);
Common.WaitFor("msgbox_result", digitacaopedido.processBA, this, null);
this.state = 9;
return;

case 9:
// client not found: close the database and leave the screen
this.state = -1;
_result = (Integer) result[0];
digitacaopedido._vsqlmix.Close();
digitacaopedido.mostCurrent._activity.Finish();
continue;

case 4:
this.state = 5;
digitacaopedido.mostCurrent._vcursorcliente.setPosition(0);
digitacaopedido.mostCurrent._vcursoropervenda = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery("SELECT c.* FROM operacaovenda c WHERE lib='L'"));
digitacaopedido.mostCurrent._vcursortabela = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery("SELECT t.id, t.descricao, t.permiteDesconto FROM tabela_preco t"));
digitacaopedido.mostCurrent._vcursorcredito = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente = ?",new String[]{utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CODIGO_CLIENTE")}));
digitacaopedido.mostCurrent._vcursorfilial = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery("SELECT * FROM filial"));
digitacaopedido.mostCurrent._vlistcredito.Initialize();
continue;

case 5:
this.state = 8;
if (digitacaopedido.mostCurrent._vcursorcredito.getRowCount()>0) {
this.state = 7;
}
continue;

case 7:
// label/value pairs; the replace chain swaps the decimal and thousands separators
this.state = 8;
digitacaopedido.mostCurrent._vcursorcredito.setPosition(0);
digitacaopedido.mostCurrent._vlistcredito.Add("Limite de Cr\u00e9dito");
digitacaopedido.mostCurrent._vlistcredito.Add("R$ "+Common.NumberFormat2(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("valorCreditoConcedido"),1,2,2,true).replace(".","p").replace(",",".").replace("p",","));
digitacaopedido.mostCurrent._vlistcredito.Add("Saldo do Limite");
digitacaopedido.mostCurrent._vlistcredito.Add("R$ "+Common.NumberFormat2(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("saldoLimite"),1,2,2,true).replace(".","p").replace(",",".").replace("p",","));
digitacaopedido._vlimitecredito = digitacaopedido.mostCurrent._vcursorcredito.GetDouble("saldoLimite");
digitacaopedido.mostCurrent._vlistcredito.Add("Titulos em aberto");
digitacaopedido.mostCurrent._vlistcredito.Add("R$ "+Common.NumberFormat2(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("aberto"),1,2,2,true).replace(".","p").replace(",",".").replace("p",","));
digitacaopedido.mostCurrent._vlistcredito.Add("Titulos vencidos");
digitacaopedido.mostCurrent._vlistcredito.Add("R$ "+Common.NumberFormat2(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("vencido"),1,2,2,true).replace(".","p").replace(",",".").replace("p",","));
digitacaopedido.mostCurrent._vlistcredito.Add("Titulos a vencer");
digitacaopedido.mostCurrent._vlistcredito.Add("R$ "+Common.NumberFormat2(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("vencer"),1,2,2,true).replace(".","p").replace(",",".").replace("p",","));
digitacaopedido.mostCurrent._vlistcredito.Add("Atraso");
digitacaopedido.mostCurrent._vlistcredito.Add(digitacaopedido.mostCurrent._vcursorcredito.GetDouble("atraso"));
continue;

case 8:
this.state = -1;
digitacaopedido.mostCurrent._vcursormetadia = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery2("Select CASE WHEN qt_fat<=qt_meta THEN 1 ELSE 2 END, nm_meta, qt_meta, qt_fat from meta_familia where cd_cliente = ?",new String[]{utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CODIGO_CLIENTE")}));
digitacaopedido.mostCurrent._vlistfornecedor.Initialize(digitacaopedido.mostCurrent.activityBA,"TabListaFiltraFornecedor");
digitacaopedido.mostCurrent._vlistfornecedor.setEnabled(true);
continue;

default:
continue;
            }
        }
    
}
}
public static class ResumableSub_CarregaEstoque extends BA.ResumableSub {
public ResumableSub_CarregaEstoque(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
String _vrequest = "";
SQL.CursorWrapper _vcursorcnx = null;
String _vsenha = "";
httpjob _j = null;
upper.comercial.digitacaopedido parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vrequest = "";
_vcursorcnx = new SQL.CursorWrapper();
_vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
_vcursorcnx.setPosition(0);
_vsenha = _vcursorcnx.GetString("DS_SENHA").trim();
_vcursorcnx.Close();
Common.ProgressDialogShow2(digitacaopedido.mostCurrent.activityBA,BA.ObjectToCharSequence("Atualizando estoques...."),false);
_vrequest = "filial="+utils._get_codigo(digitacaopedido.mostCurrent.activityBA,digitacaopedido.mostCurrent._vlistfilial);
_vrequest = _vrequest+"&vendedor="+utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"USUARIO_ACESSO");
_vrequest = _vrequest+"&senha="+_vsenha;
_j = new httpjob();
_j._initialize(digitacaopedido.processBA,"",digitacaopedido.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"ENDERECO_ACESSO")+"Android.ImportarEstoque",_vrequest);
Common.WaitFor("jobdone", digitacaopedido.processBA, this, _j);
this.state = 5;
return;

case 5:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 4;
if (_j._success) {
this.state = 3;
}
continue;

case 3:
// the response is SQL that refills the stock table
this.state = 4;
starter._vsql.BeginTransaction();
dbutils._deleterecords(digitacaopedido.mostCurrent.activityBA,starter._vsql,"estoque","");
Common.LogImpl("610485783",_j._getstring(),0);
// a branch without stock answers nothing: its stock is then empty
if (!_j._getstring().trim().equals("")) starter._vsql.ExecNonQuery(_j._getstring());
starter._vsql.TransactionSuccessful();
starter._vsql.EndTransaction();
continue;

case 4:
this.state = -1;
_j._release();
Common.ProgressDialogHide();
Common.ReturnFromResumableSub(this, 0);
return;

default:
continue;
            }
        }
    
}
}
/**
 * Builds the supplier list as a resumable state machine. Each case sets the next state and breaks
 * back into the loop; state -1 finishes the sub, and a return inside a case waits for Sleep to
 * resume it.
 */
public static class ResumableSub_CarregaFornec extends BA.ResumableSub {
public ResumableSub_CarregaFornec(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
int limit48;
int step48;
String _vquery = "";
utilsexppanel[] _exppnls = null;
PanelWrapper[] _vp = null;
int _top = 0;
int _vpanelcolor = 0;
int _i = 0;
LabelWrapper _vlabel = null;
int _vmes0 = 0;
int _vmes1 = 0;
int _vmes2 = 0;
upper.comercial.digitacaopedido parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_visbonific = false;
_vquery = "";
// The dialog cannot be cancelled. It is hidden only in the final state, once every row has been
// built.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando fornecedores..."),anywheresoftware.b4a.keywords.Common.False);
// The 100 ms pause lets the progress dialog show before the blocking query runs. The sub then
// resumes at state 66.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 66;
return;

case 66:
this.state = 1;
// load the supplier query and fill in the selected client and price table
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_fornecedor.sql");
// String.replace swaps every occurrence of the placeholder. The parameter value goes into the SQL
// text exactly as returned.
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
if (mostCurrent._vcursorfornec.IsInitialized()) { 
mostCurrent._vcursorfornec.Close();};
mostCurrent._vcursorfornec = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _vsqlmix.ExecQuery(_vquery));
if (true) break;

case 1:
this.state = 4;
// The search field and its two buttons are created and added only on the first load. Later loads
// reuse them, so they are never added twice.
if (mostCurrent._veditpesquisa.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
mostCurrent._veditpesquisa.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditpesquisa.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisa.Initialize(mostCurrent.activityBA,"vBotaoPesquisa");
mostCurrent._vbotaopesquisa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._vbotaopesquisa.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61442))));
mostCurrent._vbotaopesquisa.setTextSize((float) (18));
mostCurrent._vbotaopesquisa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vbotaoapagapesq.Initialize(mostCurrent.activityBA,"vBotaoApagaPesq");
mostCurrent._vbotaoapagapesq.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vbotaoapagapesq.setText(BA.ObjectToCharSequence("X"));
mostCurrent._vbotaoapagapesq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (63)));
mostCurrent._vbotaoapagapesq.setTextSize((float) (18));
mostCurrent._vbotaoapagapesq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The field spans the width minus 80dip. The search button starts at width minus 70dip and is
// 50dip wide, so it ends 20dip before the right edge.
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
anywheresoftware.b4a.objects.B4XViewWrapper _b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_b, (android.view.View)(mostCurrent._veditpesquisa.getObject()));
_b.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._vbotaopesquisa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The clear button starts at width minus 115dip and is 30dip wide. It ends at width minus 85dip,
// inside the search field, which ends at width minus 80dip.
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._vbotaoapagapesq.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The clear button overlaps the search field, which was added first. Without this call the field
// would be drawn on top of it.
mostCurrent._vbotaoapagapesq.BringToFront();
 if (true) break;

case 4:
this.state = 9;
// The scroll view left by a previous load is detached before it is re-initialized. Otherwise each
// reload would stack another list on the tab.
if (mostCurrent._svfornec.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._svfornec.RemoveView();
 if (true) break;

case 9:
this.state = 10;
mostCurrent._svfornec.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svfornec.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) break;

case 10:
this.state = 15;
// Both layouts start the list 45dip down, just below the 40dip search row. Device type "T" keeps
// 200dip clear at the bottom, other devices 140dip. So the list height is 100%y - 245dip or 100%y
// - 185dip.
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
 if (true) break;

case 14:
this.state = 15;
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
 if (true) break;

case 15:
this.state = 20;
// With no rows, both arrays are created empty and the loop below never runs. mostCurrent._pnls is
// replaced on every load, so it always matches the current cursor.
if (mostCurrent._vcursorfornec.getRowCount()>0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_exppnls = new upper.comercial.utilsexppanel[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new upper.comercial.utilsexppanel();
}
}
_vp = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._pnls = _vp;
 if (true) break;

case 19:
this.state = 20;
_exppnls = new upper.comercial.utilsexppanel[(int) (0)];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new upper.comercial.utilsexppanel();
}
}
_vp = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._pnls = _vp;
 if (true) break;

case 20:
this.state = 21;
_top = (int) (0);
_vpanelcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (232),(int) (232));
if (true) break;

case 21:
//for
this.state = 65;
step48 = 1;
// The bound is inclusive. With 0 rows the bound is -1, so the check in state 67 fails at _i = 0
// and control goes straight to state 65.
limit48 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
_i = (int) (0) ;
this.state = 67;
if (true) break;

case 23:
this.state = 24;
// The cursor must point at row _i before any GetString2, GetInt2 or GetDouble2 call below.
mostCurrent._vcursorfornec.setPosition(_i);
_exppnls[_i]._initialize(mostCurrent.activityBA,"expPnls","DigitacaoPedido");
mostCurrent._pnls[_i] = _exppnls[_i]._aspanel();
mostCurrent._svfornec.getPanel().AddView((android.view.View)(mostCurrent._pnls[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_vpanelsize);
// Panels are stacked with a 10dip gap. For example, with _vpanelsize = 100 and 10dip = 20 px, the
// tops are 0, 120, 240, and so on.
_top = (int) (_top+_vpanelsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnls[_i].setColor(_vpanelcolor);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursorfornec.GetString2((int) (0))+"] - "+mostCurrent._vcursorfornec.GetString2((int) (1))));
_vlabel.setTextSize((float) (20*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vmes0 = 0;
_vmes1 = 0;
_vmes2 = 0;
// GetMonth gives 1 to 12. That value indexes _vmeses as month - 1.
_vmes0 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 if (true) break;

case 24:
// the two months before the current one, wrapping around the year
this.state = 31;
if (_vmes0==1) { 
this.state = 26;
}else if (_vmes0==2) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 26:
this.state = 31;
_vmes1 = (int) (12);
_vmes2 = (int) (11);
 if (true) break;

case 28:
this.state = 31;
_vmes1 = (int) (1);
_vmes2 = (int) (12);
 if (true) break;

case 30:
this.state = 31;
_vmes1 = (int) (_vmes0-1);
_vmes2 = (int) (_vmes0-2);
 if (true) break;

case 31:
this.state = 32;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// This badge is for two months back and shows column 7. The badge for the previous month uses
// column 6, and the one for the current month uses column 5.
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes2-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (7)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Badge text keeps the label's default size, scaled by the user's font factor.
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 32:
//if
this.state = 37;
// The colour comes from the column's value as a double: zero or less is red, anything above zero
// is green.
if (mostCurrent._vcursorfornec.GetDouble2((int) (7))<=0) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 36:
this.state = 37;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 37:
this.state = 42;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
// Badges run from right to left, oldest month rightmost. With "T" they are 45dip wide and start
// 50dip apart, leaving 5dip gaps. Other devices use 35dip badges 45dip apart, leaving 10dip gaps.
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 41:
this.state = 42;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 42:
this.state = 43;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes1-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (6)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 43:
//if
this.state = 48;
if (mostCurrent._vcursorfornec.GetDouble2((int) (6))<=0) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 47:
this.state = 48;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 48:
this.state = 53;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 50;
}else {
this.state = 52;
}if (true) break;

case 50:
this.state = 53;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 52:
this.state = 53;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 53:
this.state = 54;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes0-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (5)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 54:
//if
this.state = 59;
if (mostCurrent._vcursorfornec.GetDouble2((int) (5))<=0) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 58:
this.state = 59;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 59:
this.state = 64;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 63:
this.state = 64;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 64:
this.state = 68;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// Every supplier total starts at zero. The label is found later by its tag, not by position.
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
// Column 0 holds the supplier code. The TOTFORNEC_, FORNEC_ and POSITIVADO_ tags carry this code
// and are the only link from these views back to the supplier row.
_vlabel.setTag((Object)("TOTFORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pnls[_i].setTag((Object)("FORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setTag((Object)("POSITIVADO_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel.setColor(_vcorvermelho);
// The full-height strip at the right edge always starts red. It is the view tagged POSITIVADO_ for
// this supplier.
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_vpanelsize);
// Heights must be set before _collapse so that it collapses to _vpanelsize. Expansion is capped at
// 1000dip.
_exppnls[_i]._maxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000));
_exppnls[_i]._minheight = _vpanelsize;
_exppnls[_i]._collapse();
 if (true) break;

case 67:
this.state = 65;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 23;
if (true) break;

case 68:
this.state = 67;
// Advances the loop counter. Control then goes back to state 67 for the bound check.
_i = ((int)(0 + _i + step48)) ;
if (true) break;

case 65:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The sub finishes with the result 0 whether or not any rows were found.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

default:
if (true) break;
}
}
}
}

/**
 * Step-by-step version of CarregaGrid. Each case is one step and state holds the next one. Locals
 * are fields so they survive the Sleep suspension. State -1 ends the sub.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
public ResumableSub_CarregaGrid(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
int limit13;
int limit73;
int limit84;
int step13;
int step73;
int step84;
TypefaceWrapper _mytypeface = null;
String _vprecopego = "";
int _vposicaopanel = 0;
int _n = 0;
String[] _vopcoes = null;
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
String _vquant = "";
String _vpreco = "";
String _vembal = "";
int _i = 0;
upper.comercial.starter._peditens _vpeditens = null;
String _vnomearquivo = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.EditTextWrapper _vedittext = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {
// Every "if (true) break" leaves the switch and loops back to run the new state. Only the Sleep
// and the final return leave this method.
while (true) {
try {

        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_mytypeface = new TypefaceWrapper();
// Loaded once per call and shared by every icon label in all rows.
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
_vprecopego = "";
if (true) break;

case 1:
this.state = 6;
// Reusing the panel: an existing one is emptied so a second load does not stack rows on top of the
// old ones.
if (mostCurrent._vpanelfornec.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._vpanelfornec.RemoveAllViews();
 if (true) break;

case 5:
this.state = 6;
mostCurrent._vpanelfornec.Initialize(mostCurrent.activityBA,"");
 if (true) break;

case 6:
this.state = 7;
// The height starts at zero and grows by one row per product after each row panel is added.
mostCurrent._vpanelfornec.setHeight(0);
mostCurrent._vpanelfornec.setHeight(0);
_vposicaopanel = 0;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando....."));
// Yielding for 500 ms gives the message loop a chance to show the progress dialog before the row
// loop runs. Execution resumes at state 214, which leads to 7.
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 214;
return;

case 7:
// one panel per cursor row
this.state = 213;
this.step13 = 1;
// With an empty cursor the limit is -1, so no row is built and the sub goes straight to hiding the
// dialog.
this.limit13 = mostCurrent._vcursor.getRowCount()-1;
_n = 0;
this.state = 215;
if (true) break;

case 9:
this.state = 10;
mostCurrent._vcursor.setPosition(_n);
_vopcoes = new String[0];
Arrays.fill(_vopcoes,"");
// Column 2 is split on "_". Indexes 0 to 5 are read later, so fewer than six parts makes
// the legend steps throw. That happens outside the image try region, so the exception propagates.
_vopcoes = Regex.Split("_",mostCurrent._vcursor.GetString2(2));
_vpanel = new PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA,"vPanel");
_vpanel.setColor(Colors.White);
_vpanel.setTag("");
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.White);
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Row title is "[code] - name", taken from columns 0 and 1.
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursor.GetString2(0)+"] - "+mostCurrent._vcursor.GetString2(1)));
_vlabel.setTag("DESCRICAO");
if (true) break;

case 10:
this.state = 15;
// Device type "T" gets larger text and extra price and stock labels on every row.
if (starter._vtipoaparelho.equals("T")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_vlabel.setTextSize(16.0F);
 if (true) break;

case 14:
this.state = 15;
_vlabel.setTextSize(11.9F);
 if (true) break;

case 15:
this.state = 18;
// Column 7 equal to 1 marks the row. The title uses starter._dcolor, and an extra icon is drawn on
// "T" devices and next to the price label on others.
if (utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(7))==1.0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_vlabel.setTextColor(starter._dcolor);
 if (true) break;

case 18:
this.state = 31;
// The title turns red when the stock column chosen by _vprontaentrega is zero or negative.
if (_vprontaentrega==0) { 
this.state = 20;
}else {
this.state = 26;
}if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
if (utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(6)) <= 0.0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_vlabel.setTextColor(_vcorvermelho);
 if (true) break;

case 24:
this.state = 31;
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 30;
if (utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(8)) <= 0.0) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_vlabel.setTextColor(_vcorvermelho);
 if (true) break;

case 30:
this.state = 31;
 if (true) break;

case 31:
this.state = 32;
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(2),Common.DipToCurrent(0),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(35));
// The price is looked up once per row for the parameter TABELA_SELECIONADA. It is used for the
// labels and for the editable check in state 149.
_vprecopego = _pega_preco(mostCurrent._vcursor.GetString2(0),utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),"");
if (true) break;

case 32:
this.state = 39;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.White);
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// Swaps "." and "," using "|" as a placeholder so neither replacement undoes the other. Example:
// "1,234.50" becomes "1.234,50".
_vlabel.setText(BA.ObjectToCharSequence("R$ "+_vprecopego.replace(".","|").replace(",",".").replace("|",",")));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(110),Common.DipToCurrent(27),Common.DipToCurrent(80),Common.DipToCurrent(20));
 if (true) break;

case 35:
this.state = 38;
if (utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(7))==1.0) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor((int) _vcores[4]);
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61781)));
_vlabel.setTextSize((float) (starter._vfontsize*18.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(365),Common.DipToCurrent(43),Common.DipToCurrent(24),Common.DipToCurrent(24));
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 40;
// Reset per row so a product with no typed entry shows empty fields rather than the previous row's
// values.
_vquant = "";
_vpreco = "";
_vembal = "";
if (true) break;

case 40:
this.state = 61;
// Bonus mode reads _lbonificdigitados instead of _ldigitados. Otherwise the lookup is the same.
if (!_visbonific) { 
this.state = 42;
}else {
this.state = 52;
}if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
// values already typed for this product
this.state = 50;
this.step73 = 1;
// An empty list gives a limit of -1 and no iterations. The loop does not stop at the first match,
// so the last entry with the same product wins.
this.limit73 = mostCurrent._ldigitados.getSize()-1;
_i = 0;
this.state = 217;
if (true) break;

case 45:
this.state = 46;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
// The freshly initialized object is replaced by the list item. Only the item's fields are read.
_vpeditens = (upper.comercial.starter._peditens) mostCurrent._ldigitados.Get(_i);
if (true) break;

case 46:
this.state = 49;
if (mostCurrent._vcursor.GetString2(0).equals(_vpeditens.Produto)) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_vquant = _vpeditens.Quant;
_vpreco = _vpeditens.Preco;
_vembal = _vpeditens.Unidade;
 if (true) break;

case 49:
this.state = 218;
 if (true) break;

case 50:
this.state = 61;
 if (true) break;

case 52:
this.state = 53;
 if (true) break;

case 53:
this.state = 60;
this.step84 = 1;
// Same rule as the normal list: an empty list skips the loop, and the last matching entry wins.
this.limit84 = mostCurrent._lbonificdigitados.getSize()-1;
_i = 0;
this.state = 219;
if (true) break;

case 55:
this.state = 56;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens) mostCurrent._lbonificdigitados.Get(_i);
if (true) break;

case 56:
this.state = 59;
if (mostCurrent._vcursor.GetString2(0).equals(_vpeditens.Produto)) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
_vquant = _vpeditens.Quant;
_vpreco = _vpeditens.Preco;
_vembal = _vpeditens.Unidade;
 if (true) break;

case 59:
this.state = 220;
 if (true) break;

case 60:
this.state = 61;
 if (true) break;

case 61:
this.state = 74;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 63;
}if (true) break;

case 63:
this.state = 64;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.White);
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
 if (true) break;

case 64:
this.state = 69;
if (_vprontaentrega==0) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
_vlabel.setText(BA.ObjectToCharSequence("QT: "+mostCurrent._vcursor.GetString2(6)));
 if (true) break;

case 68:
this.state = 69;
_vlabel.setText(BA.ObjectToCharSequence("QT: "+mostCurrent._vcursor.GetString2(8)));
 if (true) break;

case 69:
this.state = 70;
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
 if (true) break;

case 70:
this.state = 73;
// With MOSTRA_ESTOQUE set to "N", the stock label is still added to the row but hidden.
if (utils._get_parametro(mostCurrent.activityBA,"MOSTRA_ESTOQUE").equals("N")) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
_vlabel.setVisible(false);
 if (true) break;

case 73:
this.state = 74;
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(110),Common.DipToCurrent(53),Common.DipToCurrent(80),Common.DipToCurrent(20));
 if (true) break;

case 74:
// legend icons: grey when the option is "0", otherwise its own color
this.state = 75;
_vlabel = new LabelWrapper();
// Event name "VerLegenda" routes clicks on these icons. The "*code*" tag set below tells the
// handler which product was tapped.
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 75:
this.state = 80;
if (_vopcoes[0].equals("0")) { 
this.state = 77;
}else {
this.state = 79;
}if (true) break;

case 77:
this.state = 80;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 79:
this.state = 80;
_vlabel.setColor((int) _vcores[0]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[0]).getObject());
 if (true) break;

case 80:
this.state = 81;
// Each field in a row carries the same product code with different delimiters. The legend icons
// and image use "*code*", the quantity field uses the bare code, unit uses "[code]", price uses
// "{code}" and delete uses "<code>". This keeps views for the same product distinguishable by tag.
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(62065)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(2),Common.DipToCurrent(32),Common.DipToCurrent(20),Common.DipToCurrent(20));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 81:
this.state = 86;
if (_vopcoes[1].equals("0")) { 
this.state = 83;
}else {
this.state = 85;
}if (true) break;

case 83:
this.state = 86;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 85:
this.state = 86;
_vlabel.setColor((int) _vcores[1]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[1]).getObject());
 if (true) break;

case 86:
this.state = 87;
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61555)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(2),Common.DipToCurrent(55),Common.DipToCurrent(20),Common.DipToCurrent(20));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 87:
this.state = 92;
if (_vopcoes[2].equals("0")) { 
this.state = 89;
}else {
this.state = 91;
}if (true) break;

case 89:
this.state = 92;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 91:
this.state = 92;
_vlabel.setColor((int) _vcores[2]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[2]).getObject());
 if (true) break;

case 92:
this.state = 93;
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(62004)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(2),Common.DipToCurrent(78),Common.DipToCurrent(20),Common.DipToCurrent(20));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 93:
this.state = 98;
if (_vopcoes[3].equals("0")) { 
this.state = 95;
}else {
this.state = 97;
}if (true) break;

case 95:
this.state = 98;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 97:
this.state = 98;
_vlabel.setColor((int) _vcores[3]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[3]).getObject());
 if (true) break;

case 98:
this.state = 99;
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61505)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(23),Common.DipToCurrent(32),Common.DipToCurrent(20),Common.DipToCurrent(20));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 99:
this.state = 104;
if (_vopcoes[4].equals("0")) { 
this.state = 101;
}else {
this.state = 103;
}if (true) break;

case 101:
this.state = 104;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 103:
this.state = 104;
_vlabel.setColor((int) _vcores[4]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[4]).getObject());
 if (true) break;

case 104:
this.state = 105;
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(62072)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(23),Common.DipToCurrent(55),Common.DipToCurrent(20),Common.DipToCurrent(20));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"VerLegenda");
 if (true) break;

case 105:
this.state = 110;
if (_vopcoes[5].equals("0")) { 
this.state = 107;
}else {
this.state = 109;
}if (true) break;

case 107:
this.state = 110;
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,Colors.LightGray).getObject());
 if (true) break;

case 109:
this.state = 110;
_vlabel.setColor((int) _vcores[5]);
_vlabel.setTextColor(Colors.White);
_vlabel.setBackground(utils._corner(mostCurrent.activityBA,(int) _vcores[5]).getObject());
 if (true) break;

case 110:
this.state = 111;
_vlabel.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61445)));
_vlabel.setTextSize((float) (starter._vfontsize*14.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(23),Common.DipToCurrent(78),Common.DipToCurrent(20),Common.DipToCurrent(20));
 if (true) break;

case 111:
this.state = 124;
// From here until state 124, an exception jumps to state 123. A missing or unreadable image only
// gets logged, and the row is still completed.
this.catchState = 123;
this.state = 113;
if (true) break;

case 113:
this.state = 114;
this.catchState = 123;
if (true) break;

case 114:
// product image, or the generic one when the product has none
this.state = 121;
// An image view is added only if either file exists. The generic file is chosen first and is
// overridden by the product's own file when present.
if (File.Exists(starter._rp.GetSafeDirDefaultExternal("")+"/.UPPER_IMAGENS","imagem.png") || File.Exists(starter._rp.GetSafeDirDefaultExternal("")+"/.UPPER_IMAGENS",mostCurrent._vcursor.GetString2(0)+".png")) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 117;
_vnomearquivo = "imagem.png";
 if (true) break;

case 117:
this.state = 120;
if (File.Exists(starter._rp.GetSafeDirDefaultExternal("")+"/.UPPER_IMAGENS",mostCurrent._vcursor.GetString2(0)+".png")) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
_vnomearquivo = mostCurrent._vcursor.GetString2(0)+".png";
 if (true) break;

case 120:
this.state = 121;
_bitmap1 = new CanvasWrapper.BitmapWrapper();
// Scaled to fit 65x65 dip. The last argument keeps the aspect ratio.
_bitmap1.InitializeResize(starter._rp.GetSafeDirDefaultExternal("")+"/.UPPER_IMAGENS",_vnomearquivo,Common.DipToCurrent(65),Common.DipToCurrent(65),true);
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"VerLegendaIV");
_iv.setBitmap(_bitmap1.getObject());
_iv.setTag("*"+mostCurrent._vcursor.GetString2(0)+"*");
_vpanel.AddView(_iv.getObject(),Common.DipToCurrent(44),Common.DipToCurrent(27),Common.DipToCurrent(65),Common.DipToCurrent(65));
 if (true) break;

case 121:
this.state = 124;
 if (true) break;

case 123:
this.state = 124;
this.catchState = 0;
// Leaving the try region: catchState returns to 0 so later failures propagate again.
Common.LogImpl("63277092",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 124:
this.state = 125;
this.catchState = 0;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
if (true) break;

case 125:
this.state = 136;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 127:
this.state = 136;
_vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
 if (true) break;

case 129:
this.state = 130;
 if (true) break;

case 130:
this.state = 135;
if (_vprontaentrega==0) { 
this.state = 132;
}else {
this.state = 134;
}if (true) break;

case 132:
this.state = 135;
_vlabel.setText(BA.ObjectToCharSequence("Quant.["+BA.NumberToString(utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(6)))+"]"));
 if (true) break;

case 134:
this.state = 135;
_vlabel.setText(BA.ObjectToCharSequence("Quant.["+BA.NumberToString(utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(8)))+"]"));
 if (true) break;

case 135:
this.state = 136;
 if (true) break;

case 136:
this.state = 139;
if (utils._get_parametro(mostCurrent.activityBA,"MOSTRA_ESTOQUE").equals("N")) { 
this.state = 138;
}if (true) break;

case 138:
this.state = 139;
_vlabel.setVisible(false);
 if (true) break;

case 139:
this.state = 140;
// Scales the label's default size by the global font factor. Example: a factor of 1.2 turns 14
// into 16.8.
_vlabel.setTextSize((float) (_vlabel.getTextSize()*starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
if (true) break;

case 140:
this.state = 145;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 142;
}else {
this.state = 144;
}if (true) break;

case 142:
this.state = 145;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(330),Common.DipToCurrent(30),Common.DipToCurrent(100),Common.DipToCurrent(25));
 if (true) break;

case 144:
this.state = 145;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(270),Common.DipToCurrent(30),Common.DipToCurrent(80),Common.DipToCurrent(25));
 if (true) break;

case 145:
this.state = 146;
_vedittext = new EditTextWrapper();
 if (true) break;

case 146:
// quantity is editable only with stock and a price
this.state = 163;
// Only an edit created with the event name "EditQuant" raises its events. Rows with no stock, or
// with a price of exactly "0.00", get an edit with no event name, so their quantity cannot be
// handled.
if (_vprontaentrega==0) { 
this.state = 148;
}else {
this.state = 156;
}if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 154;
// The price is compared in its raw form, before the separator swap, so "0.00" is the format
// expected from _pega_preco.
if (!(utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(6))<=0.0) && !_vprecopego.equals("0.00")) { 
this.state = 153;
}else {
this.state = 151;
}if (true) break;

case 151:
this.state = 154;
_vedittext.Initialize(mostCurrent.activityBA,"");
 if (true) break;

case 153:
this.state = 154;
_vedittext.Initialize(mostCurrent.activityBA,"EditQuant");
 if (true) break;

case 154:
this.state = 163;
 if (true) break;

case 156:
this.state = 157;
if (true) break;

case 157:
this.state = 162;
if (!(utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(8))<=0.0) && !_vprecopego.equals("0.00")) { 
this.state = 161;
}else {
this.state = 159;
}if (true) break;

case 159:
this.state = 162;
_vedittext.Initialize(mostCurrent.activityBA,"");
 if (true) break;

case 161:
this.state = 162;
_vedittext.Initialize(mostCurrent.activityBA,"EditQuant");
 if (true) break;

case 162:
this.state = 163;
 if (true) break;

case 163:
this.state = 164;
_vedittext.setTag(mostCurrent._vcursor.GetString2(0));
_vedittext.setText(BA.ObjectToCharSequence(_vquant));
// Input type 0 keeps the soft keyboard from opening when the field is touched.
_vedittext.setInputType(0);
_vedittext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vedittext.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
 if (true) break;

case 164:
this.state = 169;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 166;
}else {
this.state = 168;
}if (true) break;

case 166:
this.state = 169;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(330),Common.DipToCurrent(50),Common.DipToCurrent(100),Common.DipToCurrent(35));
 if (true) break;

case 168:
this.state = 169;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(270),Common.DipToCurrent(50),Common.DipToCurrent(80),Common.DipToCurrent(35));
 if (true) break;

case 169:
this.state = 170;
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()),starter._dcolor,5);
// The quantity label ends at y 55 and this field starts at y 50. Bringing the field to the front
// keeps the 5 dip overlap from covering it.
_vedittext.BringToFront();
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Un."));
_vlabel.setTextSize((float) (_vlabel.getTextSize()*starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vedittext.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
 if (true) break;

case 170:
this.state = 175;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 172;
}else {
this.state = 174;
}if (true) break;

case 172:
this.state = 175;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(225),Common.DipToCurrent(30),Common.DipToCurrent(40),Common.DipToCurrent(25));
 if (true) break;

case 174:
this.state = 175;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(185),Common.DipToCurrent(30),Common.DipToCurrent(40),Common.DipToCurrent(25));
 if (true) break;

case 175:
this.state = 176;
_vedittext = new EditTextWrapper();
_vedittext.Initialize(mostCurrent.activityBA,"");
_vedittext.setText(BA.ObjectToCharSequence(_vembal));
_vedittext.setTextSize((float) (starter._vfontsize*12.0));
_vedittext.setInputType(0);
// The unit field has no event name. Its value comes from the typed entry found above.
_vedittext.setTag("["+mostCurrent._vcursor.GetString2(0)+"]");
_vedittext.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
 if (true) break;

case 176:
this.state = 181;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 178;
}else {
this.state = 180;
}if (true) break;

case 178:
this.state = 181;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(225),Common.DipToCurrent(50),Common.DipToCurrent(40),Common.DipToCurrent(35));
 if (true) break;

case 180:
this.state = 181;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(185),Common.DipToCurrent(50),Common.DipToCurrent(40),Common.DipToCurrent(35));
 if (true) break;

case 181:
this.state = 182;
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()),starter._dcolor,5);
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Pre\u00e7o"));
_vlabel.setTextSize((float) (_vlabel.getTextSize()*starter._vfontsize));
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
 if (true) break;

case 182:
this.state = 196;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 184;
}else {
this.state = 186;
}if (true) break;

case 184:
this.state = 196;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(180),Common.DipToCurrent(30),Common.DipToCurrent(100),Common.DipToCurrent(25));
 if (true) break;

case 186:
this.state = 187;
// On devices other than "T", the price is shown inside this label, since no separate price label
// was added.
_vlabel.setText(BA.ObjectToCharSequence(_vlabel.getText()+" R$ "+_vprecopego.replace(".","|").replace(",",".").replace("|",",")));
 if (true) break;

case 187:
this.state = 190;
// the label reads "Preço R$ <price>"
if (_vlabel.getText().endsWith(" R$ 0,00")) { 
this.state = 189;
}if (true) break;

case 189:
this.state = 190;
_vlabel.setTextColor(_vcorvermelho);
 if (true) break;

case 190:
this.state = 195;
if (utils._val(mostCurrent.activityBA,mostCurrent._vcursor.GetString2(7))==1.0) { 
this.state = 192;
}else {
this.state = 194;
}if (true) break;

case 192:
this.state = 195;
// On marked rows the price label shifts right by 20 dip to make room for the 15 dip icon at width
// minus 140.
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(120),Common.DipToCurrent(30),Common.DipToCurrent(180),Common.DipToCurrent(25));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.LightGray);
_vlabel.setTextColor((int) _vcores[4]);
_vlabel.setTypeface(_mytypeface.getObject());
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61781)));
_vlabel.setTextSize((float) (starter._vfontsize*18.0));
_vlabel.setGravity(Gravity.CENTER);
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(140),Common.DipToCurrent(30),Common.DipToCurrent(15),Common.DipToCurrent(15));
 if (true) break;

case 194:
this.state = 195;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(140),Common.DipToCurrent(30),Common.DipToCurrent(180),Common.DipToCurrent(25));
 if (true) break;

case 195:
this.state = 196;
 if (true) break;

case 196:
this.state = 197;
_vedittext = new EditTextWrapper();
_vedittext.Initialize(mostCurrent.activityBA,"");
_vedittext.setText(BA.ObjectToCharSequence(_vpreco));
// The price field is filled from the typed entry, not from the looked-up price.
_vedittext.setTag("{"+mostCurrent._vcursor.GetString2(0)+"}");
_vedittext.setInputType(0);
_vedittext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vedittext.setGravity(Gravity.RIGHT+Gravity.CENTER_VERTICAL);
if (true) break;

case 197:
this.state = 202;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 199;
}else {
this.state = 201;
}if (true) break;

case 199:
this.state = 202;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(180),Common.DipToCurrent(50),Common.DipToCurrent(100),Common.DipToCurrent(35));
 if (true) break;

case 201:
this.state = 202;
_vpanel.AddView(_vedittext.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(140),Common.DipToCurrent(50),Common.DipToCurrent(80),Common.DipToCurrent(35));
 if (true) break;

case 202:
this.state = 203;
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()),starter._dcolor,5);
_vlabel = new LabelWrapper();
// "LabelDelete" handles taps, and the "<code>" tag identifies the product. The second setColor
// overrides the red background.
_vlabel.Initialize(mostCurrent.activityBA,"LabelDelete");
_vlabel.setColor(Colors.Red);
_vlabel.setTextColor(Colors.White);
_vlabel.setTextSize((float) (starter._vfontsize*28.0));
_vlabel.setTag("<"+mostCurrent._vcursor.GetString2(0)+">");
_vlabel.setGravity(Gravity.CENTER);
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(61460)));
_vlabel.setTypeface(TypefaceWrapper.getFONTAWESOME());
_vlabel.setColor(Colors.RGB(55,78,128));
 if (true) break;

case 203:
this.state = 208;
if (starter._vtipoaparelho.equals("T")) { 
this.state = 205;
}else {
this.state = 207;
}if (true) break;

case 205:
this.state = 208;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(85),Common.DipToCurrent(50),Common.DipToCurrent(35),Common.DipToCurrent(35));
 if (true) break;

case 207:
this.state = 208;
_vpanel.AddView(_vlabel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(65),Common.DipToCurrent(50),Common.DipToCurrent(35),Common.DipToCurrent(35));
 if (true) break;

case 208:
this.state = 209;
// Kept above the price field, which it overlaps on narrow layouts.
_vlabel.BringToFront();
if (true) break;

case 209:
this.state = 212;
// The separator is skipped on the last row so nothing is drawn below the final product.
if (_n<mostCurrent._vcursor.getRowCount()-1) { 
this.state = 211;
}if (true) break;

case 211:
// separator line between rows
this.state = 212;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setColor(Colors.RGB(55,78,128));
_vpanel.AddView(_vlabel.getObject(),Common.DipToCurrent(4),Common.DipToCurrent(108),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(8),Common.DipToCurrent(1));
 if (true) break;

case 212:
this.state = 216;
// Each row is 110 dip tall at the running offset. After three rows the offset is 330 dip and the
// container height is 330 dip plus _vpanelsize.
mostCurrent._vpanelfornec.AddView(_vpanel.getObject(),Common.DipToCurrent(0),_vposicaopanel,Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.DipToCurrent(110));
_vposicaopanel += Common.DipToCurrent(110);
mostCurrent._vpanelfornec.setHeight(_vposicaopanel+_vpanelsize);
 if (true) break;

case 213:
this.state = -1;
Common.ProgressDialogHide();
// The dialog is hidden before returning 0 to the code waiting on this sub.
Common.ReturnFromResumableSub(this,0);
return;

case 214:
this.state = 7;
if (true) break;

case 215:
this.state = 213;
// Step is always 1 here, so only the first condition applies. The loop runs while _n is at most
// the row count minus 1.
if ((step13 > 0 && _n <= limit13) || (step13 < 0 && _n >= limit13)) this.state = 9;
if (true) break;

case 216:
this.state = 215;
_n = _n + 0 + step13;
if (true) break;

case 217:
this.state = 50;
if ((step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73)) this.state = 45;
if (true) break;

case 218:
this.state = 217;
_i = _i + 0 + step73;
if (true) break;

case 219:
this.state = 60;
if ((step84 > 0 && _i <= limit84) || (step84 < 0 && _i >= limit84)) this.state = 55;
if (true) break;

case 220:
this.state = 219;
_i = _i + 0 + step84;
if (true) break;

default:
break;
    }
}
       catch (Exception e) {
            // With catchState 0 the exception escapes the sub. Otherwise execution resumes at the
            // catch state and the exception is stored for LastException.
            if (catchState == 0)
                throw e;
            else {
				state = catchState;
                processBA.setLastException(e);
			}
		}
	}
}
}

/**
 * Step-by-step version of CarregaGridCombo. Its locals are kept as fields so they survive
 * suspension.
 * Rebuilds the scroll list of items for combo _idcombo from _vcursorcomboitem and syncs fixed-quantity
 * items into _lcombosdigitados. Finishes by returning 0.
 */
public static class ResumableSub_CarregaGridCombo extends BA.ResumableSub {
int limit102;
int limit14;
int limit87;
int step102;
int step14;
int step87;
String _vseqatual = "";
int _vquantcombos = 0;
Map _vmapfamilia = null;
EditTextWrapper _vedit = null;
int _vposicaopanel = 0;
int _n = 0;
LabelWrapper _vlabel = null;
PanelWrapper _vpanel = null;
String _vquant = "";
String _vpreco = "";
String _vembal = "";
int _i = 0;
upper.comercial.starter._peditens _vpeditens = null;
int _vachou = 0;
upper.comercial.starter._peditens _vped = null;
EditTextWrapper _vedittext = null;
digitacaopedido parent;
String _idcombo;

/**
 * Keeps the owning activity and the single string argument for use when the sub resumes.
 */
public ResumableSub_CarregaGridCombo(digitacaopedido parent, String _idcombo) {
this.parent = parent;
this._idcombo = _idcombo;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each state is one step of the combo item list being built.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vseqatual = "";
_vquantcombos = 0;
_vmapfamilia = new Map();
_vmapfamilia.Initialize();
break;

case 1:
this.state = 6;
// The scroll view is reused: clear its rows if it already exists, otherwise create it with height
// 0 before any row is added.
if (mostCurrent._svcomboitem.IsInitialized()) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._svcomboitem.getPanel().RemoveAllViews();
break;

case 5:
this.state = 6;
mostCurrent._svcomboitem.Initialize(mostCurrent.activityBA, 0);
break;

case 6:
this.state = 7;
_vedit = new EditTextWrapper();
_vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) mostCurrent._utils._findviewbytag(mostCurrent.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._svcombo.getObject()), "QTCOMBO_" + _idcombo).getObject());
// Combos ordered, read from the field tagged "QTCOMBO_" + _idcombo. Empty or non-numeric text makes
// parseDouble throw, and the cast drops any fraction.
_vquantcombos = (int) Double.parseDouble(_vedit.getText());
_vposicaopanel = 0;
break;

case 7:
// loop over the combo item rows
this.state = 94;
this.step14 = 1;
// With an empty cursor the limit is -1, so no rows are drawn and the sub still returns 0.
limit14 = mostCurrent._vcursorcomboitem.getRowCount() - 1;
_n = 0;
this.state = 95;
break;

case 9:
this.state = 10;
mostCurrent._vcursorcomboitem.setPosition(_n);
break;

case 10:
// a new family/bonus group starts a header row
this.state = 25;
// A header is drawn only when the family-bonus key changes, so rows of one group must be adjacent
// in the cursor or the header repeats.
if (!_vseqatual.equals(mostCurrent._vcursorcomboitem.GetString("familia") + "-" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif"))) {
this.state = 12;
}
break;

case 12:
this.state = 13;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setColor(mostCurrent._starter._dcolor);
_vlabel.setTextColor(Common.Colors.White);
_vlabel.setTextSize((float) (mostCurrent._starter._vfontsize * 20.0));
_vlabel.setGravity(Common.Gravity.CENTER_VERTICAL);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
break;

case 13:
this.state = 24;
// Branch order matters: tipo_combo "3" is tested first and titles by group; after that, family "0"
// falls to the "OUTROS PRODUTOS" header.
if (mostCurrent._vcursorcomboitem.GetString("tipo_combo").equals("3") && !mostCurrent._vcursorcomboitem.GetString("operacaoBonif").equals("0")) {
this.state = 15;
}else if (mostCurrent._vcursorcomboitem.GetString("tipo_combo").equals("3") && mostCurrent._vcursorcomboitem.GetString("operacaoBonif").equals("0")) {
this.state = 17;
}else if (!mostCurrent._vcursorcomboitem.GetString("familia").equals("0") && !mostCurrent._vcursorcomboitem.GetString("operacaoBonif").equals("0")) {
this.state = 19;
}else if (mostCurrent._vcursorcomboitem.GetString("familia").equals("0")) {
this.state = 21;
}else {
this.state = 23;
}
break;

case 15:
this.state = 24;
// Group quantity is column 5 times the combos ordered, e.g. 2 per combo with 3 combos shows "QT:
// 6".
_vlabel.setText(BA.ObjectToCharSequence("  [" + mostCurrent._vcursorcomboitem.GetString("familia") + "] - " + _pega_grupocombo((int) Double.parseDouble(mostCurrent._vcursorcomboitem.GetString("familia"))) + "       [ QT: " + BA.NumberToString(mostCurrent._vcursorcomboitem.GetInt2(5) * _vquantcombos) + " ] BONIFIC."));
break;

case 17:
this.state = 24;
_vlabel.setText(BA.ObjectToCharSequence("  [" + mostCurrent._vcursorcomboitem.GetString("familia") + "] - " + _pega_grupocombo((int) Double.parseDouble(mostCurrent._vcursorcomboitem.GetString("familia"))) + "       [ QT: " + BA.NumberToString(mostCurrent._vcursorcomboitem.GetInt2(5) * _vquantcombos) + " ]"));
break;

case 19:
this.state = 24;
_vlabel.setText(BA.ObjectToCharSequence("  [" + mostCurrent._vcursorcomboitem.GetString("familia") + "] - " + _pega_familia(mostCurrent._vcursorcomboitem.GetString("familia")) + "       [ QT: " + BA.NumberToString(mostCurrent._vcursorcomboitem.GetInt2(5) * _vquantcombos) + " ] BONIFIC."));
break;

case 21:
this.state = 24;
_vlabel.setText(BA.ObjectToCharSequence("  [" + mostCurrent._vcursorcomboitem.GetString2(2) + "] - " + mostCurrent._vcursorcomboitem.GetString2(3)));
_vlabel.setText(BA.ObjectToCharSequence("  OUTROS PRODUTOS"));
break;

case 23:
this.state = 24;
_vlabel.setText(BA.ObjectToCharSequence("  [" + mostCurrent._vcursorcomboitem.GetString("familia") + "] - " + _pega_familia(mostCurrent._vcursorcomboitem.GetString("familia")) + "       [ QT: " + BA.NumberToString(mostCurrent._vcursorcomboitem.GetInt2(5) * _vquantcombos) + " ]"));
break;

case 24:
this.state = 25;
// Headers are 40dip tall and rows 90dip; _vposicaopanel is the running top offset for the next
// view.
mostCurrent._svcomboitem.getPanel().AddView((View) _vlabel.getObject(), Common.DipToCurrent(0), _vposicaopanel, Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(40));
_vposicaopanel += Common.DipToCurrent(40);
_vseqatual = mostCurrent._vcursorcomboitem.GetString("familia") + "-" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif");
break;

case 25:
// item row panel with its description
this.state = 26;
_vpanel = new PanelWrapper();
_vpanel.Initialize(mostCurrent.activityBA, "");
_vpanel.setColor(Common.Colors.White);
_vpanel.setTag("");
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setColor(Common.Colors.Transparent);
_vlabel.setTextColor(Common.Colors.Black);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vlabel.setText(BA.ObjectToCharSequence("[" + mostCurrent._vcursorcomboitem.GetString2(2) + "] - " + mostCurrent._vcursorcomboitem.GetString2(3)));
_vlabel.setTag("DESCRICAO");
_vlabel.setTextSize((float) (mostCurrent._starter._vfontsize * 14.0));
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(2), Common.DipToCurrent(3), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), Common.DipToCurrent(35));
break;

case 26:
this.state = 29;
// Stock of zero or less draws the description in _vcorvermelho; the same test also blocks editing
// below.
if (mostCurrent._utils._val(mostCurrent.activityBA, mostCurrent._vcursorcomboitem.GetString("estoque")) <= 0.0) {
this.state = 28;
}
break;

case 28:
// out of stock
this.state = 29;
_vlabel.setTextColor(_vcorvermelho);
break;

case 29:
this.state = 30;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
break;

case 30:
this.state = 35;
// Bonus items get a different badge colour from regular items.
if (!mostCurrent._vcursorcomboitem.GetString("operacaoBonif").equals("0")) {
this.state = 32;
}else {
this.state = 34;
}
break;

case 32:
this.state = 35;
_vlabel.setBackground((android.graphics.drawable.Drawable) mostCurrent._utils._corner(mostCurrent.activityBA, 0xffff6100).getObject());
break;

case 34:
this.state = 35;
_vlabel.setBackground((android.graphics.drawable.Drawable) mostCurrent._utils._corner(mostCurrent.activityBA, mostCurrent._starter._dcolor).getObject());
break;

case 35:
this.state = 36;
_vlabel.setTextColor(Common.Colors.White);
_vlabel.setGravity(Common.Gravity.CENTER);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vlabel.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcomboitem.GetString2(1)));
break;

case 36:
this.state = 41;
// Only when _vtipoaparelho is "T" does the row show a separate price and quantity label. Otherwise
// the sequence badge is smaller and set lower.
if (mostCurrent._starter._vtipoaparelho.equals("T")) {
this.state = 38;
}else {
this.state = 40;
}
break;

case 38:
this.state = 41;
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(35), Common.DipToCurrent(30), Common.DipToCurrent(30));
break;

case 40:
this.state = 41;
_vlabel.setTextSize(10.0F);
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(45), Common.DipToCurrent(20), Common.DipToCurrent(20));
break;

case 41:
this.state = 44;
if (mostCurrent._starter._vtipoaparelho.equals("T")) {
this.state = 43;
}
break;

case 43:
this.state = 44;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setColor(Common.Colors.Transparent);
_vlabel.setTextColor(Common.Colors.Black);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
// The "|" placeholder swaps the separators without one replace undoing the other, e.g. "1234.50"
// becomes "1234,50".
_vlabel.setText(BA.ObjectToCharSequence("R$ " + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorcomboitem.GetString2(6)), 1, 2, 2, false).replace(".", "|").replace(",", ".").replace("|", ",")));
_vlabel.setTextSize((float) (mostCurrent._starter._vfontsize * 14.0));
_vlabel.setGravity(Common.Gravity.CENTER_VERTICAL | Common.Gravity.LEFT);
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(80), Common.DipToCurrent(27), Common.DipToCurrent(80), Common.DipToCurrent(20));
break;

case 44:
this.state = 45;
_vquant = "";
_vpreco = "";
_vembal = "";
break;

case 45:
// look up values already typed for this item
this.state = 52;
// Finds values already typed for this item. The loop does not stop on a match, so the last
// matching entry wins.
this.step87 = 1;
limit87 = mostCurrent._lcombosdigitados.getSize() - 1;
_i = 0;
this.state = 97;
break;

case 47:
this.state = 48;
_vpeditens = new starter._peditens();
_vpeditens.Initialize();
_vpeditens = (starter._peditens) mostCurrent._lcombosdigitados.Get(_i);
break;

case 48:
this.state = 51;
if (mostCurrent._vcursorcomboitem.GetString2(2).equals(_vpeditens.Produto) && mostCurrent._vcursorcomboitem.GetString2(0).equals(_vpeditens.Combo) && mostCurrent._vcursorcomboitem.GetString2(1).equals(_vpeditens.Sequencia)) {
this.state = 50;
}
break;

case 50:
this.state = 51;
_vquant = _vpeditens.Quant;
_vpreco = _vpeditens.Preco;
_vembal = _vpeditens.Unidade;
break;

case 51:
this.state = 98;
break;

case 52:
this.state = 70;
if (mostCurrent._vcursorcomboitem.GetString("familia").equals("0")) {
this.state = 54;
}
break;

case 54:
// items without family get the combo quantity and are stored directly
this.state = 55;
// Items without family always take column 5 times combos. Any typed quantity, price or unit is
// replaced.
_vquant = BA.NumberToString(mostCurrent._vcursorcomboitem.GetInt2(5) * _vquantcombos);
_vpreco = mostCurrent._vcursorcomboitem.GetString2(6);
_vembal = mostCurrent._vcursorcomboitem.GetString2(4);
// -1 means no stored entry matches this item.
_vachou = -1;
break;

case 55:
this.state = 62;
this.step102 = 1;
limit102 = mostCurrent._lcombosdigitados.getSize() - 1;
_i = 0;
this.state = 99;
break;

case 57:
this.state = 58;
_vped = new starter._peditens();
_vped.Initialize();
_vped = (starter._peditens) mostCurrent._lcombosdigitados.Get(_i);
break;

case 58:
this.state = 61;
// Same key as the earlier lookup: product (column 2), combo (column 0) and sequence (column 1).
if (_vped.Produto.equals(mostCurrent._vcursorcomboitem.GetString2(2)) && _vped.Combo.equals(mostCurrent._vcursorcomboitem.GetString2(0)) && _vped.Sequencia.equals(mostCurrent._vcursorcomboitem.GetString2(1))) {
this.state = 60;
}
break;

case 60:
_vachou = _i;
// leave the search loop
this.state = 62;
break;

case 61:
this.state = 100;
break;

case 62:
this.state = 63;
_vped = new starter._peditens();
_vped.Initialize();
_vped.Produto = mostCurrent._vcursorcomboitem.GetString2(2);
_vped.Quant = _vquant;
_vped.Preco = _vpreco;
_vped.Unidade = _vembal;
_vped.Combo = mostCurrent._vcursorcomboitem.GetString2(0);
_vped.Sequencia = mostCurrent._vcursorcomboitem.GetString2(1);
_vped.Bonificado = mostCurrent._vcursorcomboitem.GetString("operacaoBonif");
break;

case 63:
this.state = 66;
if (_vachou != -1) {
this.state = 65;
}
break;

case 65:
this.state = 66;
// The old entry is removed before the new one is added, keeping at most one entry per item. The
// index is still valid because nothing is removed during the search.
mostCurrent._lcombosdigitados.RemoveAt(_vachou);
break;

case 66:
this.state = 69;
// A quantity of zero or less leaves the item out. When it had an entry, that entry is removed
// without being re-added or saved.
if (mostCurrent._utils._val(mostCurrent.activityBA, _vquant) > 0.0) {
this.state = 68;
}
break;

case 68:
this.state = 69;
mostCurrent._lcombosdigitados.Add(_vped);
// The list is persisted on every add so typed combo items are kept in the cache file.
mostCurrent._utils._bytestofile(mostCurrent.activityBA, Common.File.getDirInternalCache(), "lCombosDigitados", mostCurrent._vser.ConvertObjectToBytes(mostCurrent._lcombosdigitados.getObject()));
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 73;
if (mostCurrent._starter._vtipoaparelho.equals("T")) {
this.state = 72;
}
break;

case 72:
this.state = 73;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setColor(Common.Colors.Transparent);
_vlabel.setTextColor(Common.Colors.Black);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vlabel.setText(BA.ObjectToCharSequence("QT: " + _vquant));
_vlabel.setTextSize((float) (mostCurrent._starter._vfontsize * 14.0));
_vlabel.setGravity(Common.Gravity.CENTER_VERTICAL | Common.Gravity.LEFT);
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(80), Common.DipToCurrent(53), Common.DipToCurrent(80), Common.DipToCurrent(20));
break;

case 73:
this.state = 74;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
// The label shows the package quantity for the product in column 2.
_vlabel.setText(BA.ObjectToCharSequence("Quant.[" + _pega_qtembalagem(mostCurrent._vcursorcomboitem.GetString2(2)) + " Un]"));
_vlabel.setTextSize(10.0F);
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((View) _vlabel.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(330), Common.DipToCurrent(20), Common.DipToCurrent(100), Common.DipToCurrent(25));
_vedittext = new EditTextWrapper();
break;

case 74:
// quantity is editable only for family items in stock
this.state = 79;
// Items without family, or out of stock, get no event name, so their quantity field raises no edit
// events.
if (mostCurrent._vcursorcomboitem.GetString("familia").equals("0") || mostCurrent._utils._val(mostCurrent.activityBA, mostCurrent._vcursorcomboitem.GetString("estoque")) <= 0.0) {
this.state = 76;
}else {
this.state = 78;
}
break;

case 76:
this.state = 79;
_vedittext.Initialize(mostCurrent.activityBA, "");
break;

case 78:
this.state = 79;
_vedittext.Initialize(mostCurrent.activityBA, "EditQuantCombo");
break;

case 79:
this.state = 80;
// Tag layout is combo_product_unit_price_sequence_bonus. The unit, price and delete views of the
// same row use [ ], { } and < > around their keys so each kind of view has its own tag.
_vedittext.setTag(mostCurrent._vcursorcomboitem.GetString2(0) + "_" + mostCurrent._vcursorcomboitem.GetString2(2) + "_" + mostCurrent._vcursorcomboitem.GetString2(4) + "_" + mostCurrent._vcursorcomboitem.GetString2(6) + "_" + mostCurrent._vcursorcomboitem.GetString2(1) + "_" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif"));
_vedittext.setText(BA.ObjectToCharSequence(_vquant));
// Input type 0 means the field accepts no keyboard text.
_vedittext.setInputType(0);
_vedittext.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vedittext.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View) _vedittext.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(330), Common.DipToCurrent(40), Common.DipToCurrent(100), Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()), mostCurrent._starter._dcolor, 5);
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setText(BA.ObjectToCharSequence("Un."));
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vedittext.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View) _vlabel.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(225), Common.DipToCurrent(20), Common.DipToCurrent(40), Common.DipToCurrent(25));
_vedittext = new EditTextWrapper();
_vedittext.Initialize(mostCurrent.activityBA, "");
_vedittext.setText(BA.ObjectToCharSequence(_vembal));
_vedittext.setTextSize((float) (mostCurrent._starter._vfontsize * 12.0));
_vedittext.setInputType(0);
_vedittext.setTag("[" + mostCurrent._vcursorcomboitem.GetString2(0) + "_" + mostCurrent._vcursorcomboitem.GetString2(2) + "_" + mostCurrent._vcursorcomboitem.GetString2(1) + "_" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif") + "]");
_vedittext.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View) _vedittext.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(225), Common.DipToCurrent(40), Common.DipToCurrent(40), Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()), mostCurrent._starter._dcolor, 5);
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
// On devices other than "F" the label keeps the plain "Preço" text; "F" adds the formatted price.
_vlabel.setText(BA.ObjectToCharSequence("Pre\u00e7o"));
break;

case 80:
this.state = 83;
if (mostCurrent._starter._vtipoaparelho.equals("F")) {
this.state = 82;
}
break;

case 82:
this.state = 83;
_vlabel.setText(BA.ObjectToCharSequence("Pre\u00e7o: R$ " + Common.NumberFormat2(Double.parseDouble(mostCurrent._vcursorcomboitem.GetString2(6)), 1, 2, 2, false).replace(".", "|").replace(",", ".").replace("|", ",")));
break;

case 83:
this.state = 84;
_vlabel.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vpanel.AddView((View) _vlabel.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(180), Common.DipToCurrent(20), Common.DipToCurrent(200), Common.DipToCurrent(25));
_vedittext = new EditTextWrapper();
_vedittext.Initialize(mostCurrent.activityBA, "");
_vedittext.setText(BA.ObjectToCharSequence(_vpreco));
_vedittext.setTag("{" + mostCurrent._vcursorcomboitem.GetString2(0) + "_" + mostCurrent._vcursorcomboitem.GetString2(2) + "_" + mostCurrent._vcursorcomboitem.GetString2(1) + "_" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif") + "}");
_vedittext.setInputType(0);
_vedittext.setTypeface(Common.Typeface.DEFAULT_BOLD);
_vedittext.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
_vpanel.AddView((View) _vedittext.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(180), Common.DipToCurrent(40), Common.DipToCurrent(100), Common.DipToCurrent(35));
mostCurrent._utils._drawborder2(mostCurrent.activityBA, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _vedittext.getObject()), mostCurrent._starter._dcolor, 5);
_vlabel = new LabelWrapper();
break;

case 84:
this.state = 89;
if (mostCurrent._vcursorcomboitem.GetString("familia").equals("0")) {
this.state = 86;
}else {
this.state = 88;
}
break;

case 86:
this.state = 89;
_vlabel.Initialize(mostCurrent.activityBA, "");
break;

case 88:
this.state = 89;
// Only family items get the delete event name; items without family show the button but raise no
// click events.
_vlabel.Initialize(mostCurrent.activityBA, "LabelDeleteItemCombo");
break;

case 89:
// delete button
this.state = 90;
_vlabel.setColor(Common.Colors.Red);
_vlabel.setTextColor(Common.Colors.White);
_vlabel.setTextSize((float) (28.0 * mostCurrent._starter._vfontsize));
_vlabel.setTag("<" + mostCurrent._vcursorcomboitem.GetString2(0) + "_" + mostCurrent._vcursorcomboitem.GetString2(2) + "_" + mostCurrent._vcursorcomboitem.GetString2(4) + "_" + mostCurrent._vcursorcomboitem.GetString2(6) + "_" + mostCurrent._vcursorcomboitem.GetString2(1) + "_" + mostCurrent._vcursorcomboitem.GetString("operacaoBonif") + ">");
_vlabel.setGravity(Common.Gravity.CENTER);
_vlabel.setText(BA.ObjectToCharSequence(Common.Chr(0xf014)));
_vlabel.setTypeface(Common.Typeface.getFONTAWESOME());
_vlabel.setColor(Common.Colors.RGB(55, 78, 128));
_vpanel.AddView((View) _vlabel.getObject(), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(85), Common.DipToCurrent(40), Common.DipToCurrent(35), Common.DipToCurrent(35));
// Brought to front so the button is drawn over the fields that overlap it.
_vlabel.BringToFront();
break;

case 90:
this.state = 93;
// No separator is drawn under the last row.
if (_n < mostCurrent._vcursorcomboitem.getRowCount() - 1) {
this.state = 92;
}
break;

case 92:
// separator line between rows
this.state = 93;
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA, "");
_vlabel.setColor(Common.Colors.RGB(55, 78, 128));
_vpanel.AddView((View) _vlabel.getObject(), Common.DipToCurrent(4), Common.DipToCurrent(85), Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(8), Common.DipToCurrent(1));
break;

case 93:
this.state = 96;
mostCurrent._svcomboitem.getPanel().AddView((View) _vpanel.getObject(), Common.DipToCurrent(0), _vposicaopanel, Common.PerXToCurrent(99.0F, mostCurrent.activityBA), Common.DipToCurrent(90));
_vposicaopanel += Common.DipToCurrent(90);
// The panel height follows the last row plus _vpanelsize so the scroll view can reach every row.
mostCurrent._svcomboitem.getPanel().setHeight(_vposicaopanel + _vpanelsize);
break;

case 94:
this.state = -1;
Common.ReturnFromResumableSub(this, 0);
return;

case 95:
this.state = 94;
// The test handles both step signs; here the step is always 1.
if ((step14 > 0 && _n <= limit14) || (step14 < 0 && _n >= limit14)) {
this.state = 9;
}
break;

case 96:
this.state = 95;
_n = _n + step14;
break;

case 97:
this.state = 52;
if ((step87 > 0 && _i <= limit87) || (step87 < 0 && _i >= limit87)) {
this.state = 47;
}
break;

case 98:
this.state = 97;
_i = _i + step87;
break;

case 99:
this.state = 62;
if ((step102 > 0 && _i <= limit102) || (step102 < 0 && _i >= limit102)) {
this.state = 57;
}
break;

case 100:
this.state = 99;
_i = _i + step102;
break;

default:
break;
            }
        }
    }
}

// Loads the selected order into the screen: items, combo items, bonus items and the selection lists.
public static class ResumableSub_CarregaInformacoesPedido extends BA.ResumableSub {
int limit114;
int limit129;
int limit14;
int limit145;
int limit67;
int limit74;
int limit87;
int limit99;
int step114;
int step129;
int step14;
int step145;
int step67;
int step74;
int step87;
int step99;
SQL.CursorWrapper _vcursordistribuicao = null;
SQL.CursorWrapper _vcursoritenspedidos = null;
SQL.CursorWrapper _vcursoritensbonific = null;
int _i = 0;
starter._peditens _vpeditensdigitados = null;
double _vmultiplo = 0.0;
int _xmultiplo = 0;
int _vposicaolist = 0;
int _n = 0;
SQL.CursorWrapper _vcursortmp = null;
digitacaopedido parent;

/**
 * Keeps a reference to its activity so its states can reach the activity's fields.
 */
public ResumableSub_CarregaInformacoesPedido(digitacaopedido parent) {
this.parent = parent;
}

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vcursordistribuicao = new SQL.CursorWrapper();
_vcursoritenspedidos = new SQL.CursorWrapper();
_vcursoritensbonific = new SQL.CursorWrapper();
if (true) break;

case 1:
this.state = 6;
// "R" looks for the order among rows with onAndroid = 0, and any other value looks among rows with
// onAndroid = 1. The same parameter later decides repricing, quantity rounding and whether combo
// items are kept.
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
digitacaopedido.mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido WHERE pedidoLocal=? AND onAndroid = 0", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
 if (true) break;

case 5:
this.state = 6;
digitacaopedido.mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido WHERE pedidoLocal=? AND onAndroid = 1", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
 if (true) break;

case 6:
this.state = 112;
if (digitacaopedido.mostCurrent._vcursorpedidos.getRowCount()>0) { 
this.state = 8;
}else {
this.state = 111;
}if (true) break;

case 8:
this.state = 9;
// Only the first matching order row is used.
digitacaopedido.mostCurrent._vcursorpedidos.setPosition((int) (0));
_vcursoritenspedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
 if (true) break;

case 9:
this.state = 91;
if (_vcursoritenspedidos.getRowCount()>0) { 
this.state = 11;
}else {
this.state = 90;
}if (true) break;

case 11:
this.state = 12;
_vcursoritenspedidos.setPosition((int) (0));
 if (true) break;

case 12:
this.state = 38;
this.step14 = 1;
this.limit14 = (int) (_vcursoritenspedidos.getRowCount()-1);
_i = (int) (0) ;
this.state = 113;
if (true) break;

case 113:
this.state = 38;
// With step 1 and limit rowCount - 1, an empty cursor runs no iteration.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 14;
if (true) break;

case 114:
this.state = 113;
_i = ((int)(0 + _i + step14));
if (true) break;

case 14:
this.state = 15;
_vpeditensdigitados = new starter._peditens();
_vpeditensdigitados.Initialize();
_vcursoritenspedidos.setPosition(_i);
digitacaopedido.mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[]{_vcursoritenspedidos.GetString("produto")})));
 if (true) break;

case 15:
this.state = 37;
if (digitacaopedido.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 17;
}else {
this.state = 36;
}if (true) break;

case 17:
this.state = 18;
digitacaopedido.mostCurrent._vcursor.setPosition((int) (0));
_vpeditensdigitados.Produto = digitacaopedido.mostCurrent._vcursor.GetString("idProduto");
_vpeditensdigitados.Quant = _vcursoritenspedidos.GetString("quantidade");
_vpeditensdigitados.Preco = _vcursoritenspedidos.GetString("preco");
_vpeditensdigitados.PrecoBase = _vcursoritenspedidos.GetString("precoBase");
// Discount against the base price: 1 - Preco/PrecoBase.
_vpeditensdigitados.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double) (1-(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))/(double)(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.PrecoBase.replace(",",".")))),(int) (2)));
 if (true) break;

case 18:
this.state = 21;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// In "R" mode the stored price is replaced by the current price from the order's own price table
// for the item's packing, and the discount is zero.
_vpeditensdigitados.Preco = _pega_preco(digitacaopedido.mostCurrent._vcursor.GetString("idProduto"),digitacaopedido.mostCurrent._vcursorpedidos.GetString("tabelaPreco"),_vcursoritenspedidos.GetString("embalagem"));
_vpeditensdigitados.PrecoBase = _vpeditensdigitados.Preco;
_vpeditensdigitados.Desconto = BA.NumberToString(0);
 if (true) break;

case 21:
this.state = 22;
_vpeditensdigitados.Obs = _vcursoritenspedidos.GetString("obs");
_vpeditensdigitados.Unidade = _vcursoritenspedidos.GetString("embalagem");
_vpeditensdigitados.Combo = _vcursoritenspedidos.GetString("idCombo");
_vpeditensdigitados.Sequencia = _vcursoritenspedidos.GetString("seqCombo");
_vpeditensdigitados.Bonificado = _vcursoritenspedidos.GetString("bonificado");
 if (true) break;

case 22:
this.state = 25;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// Rounds the quantity up to a multiple of the product's packing unit
_vmultiplo = _pega_multiplo(digitacaopedido.mostCurrent._vcursor.GetString("idProduto"));
// Divides the stored quantity by the multiple, rounds up and scales back. Quantity "7,5" with
// multiple 6 gives 7.5 / 6 = 1.25, then Ceil gives 2, so the result is 12. The comma is swapped
// for a dot because Double.parseDouble only accepts a dot as decimal separator.
_vmultiplo = anywheresoftware.b4a.keywords.Common.Ceil(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_vcursoritenspedidos.GetString("quantidade").replace(",","."))/(double)_vmultiplo)))*_vmultiplo;
// A fractional multiple can still leave a fraction, so the result is rounded up again to a whole
// number. Quantity 3.2 with multiple 0.5 gives 3.5, then 4.
_xmultiplo = (int) anywheresoftware.b4a.keywords.Common.Ceil(_vmultiplo);
_vpeditensdigitados.Quant = BA.NumberToString(_xmultiplo);
 if (true) break;

case 25:
this.state = 34;
// Items without idCombo go to the plain item list. Combo items are kept only outside "R" mode; in
// "R" mode they are dropped.
if ((_vcursoritenspedidos.GetString("idCombo")).equals("")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 34;
digitacaopedido.mostCurrent._ldigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
if (!(digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
digitacaopedido.mostCurrent._lcombosdigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
// A product missing from produto is reported as blocked and its item is skipped, and the loop goes
// on to the next item.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Produto "+_vcursoritenspedidos.GetString("produto")+" - "+digitacaopedido._pega_descricao(_vcursoritenspedidos.GetString("produto"))+" bloqueado para venda."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 37:
this.state = 114;
 if (true) break;

case 38:
this.state = 39;
digitacaopedido.mostCurrent._vcursorpedcombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("SELECT * FROM pedido_item_combo WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
// The stored date is yyyy-MM-dd and is shown as dd/MM/yyyy.
digitacaopedido.mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._utils._convertdate(digitacaopedido.mostCurrent.activityBA,digitacaopedido.mostCurrent._vcursorpedidos.GetString("dataEmbarque"),"yyyy-MM-dd","dd/MM/yyyy")));
digitacaopedido.mostCurrent._veditobs.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorpedidos.GetString("observacao")));
digitacaopedido.mostCurrent._veditordemfornec.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorpedidos.GetString("ordemFornecimento")));
 if (true) break;

case 39:
this.state = 44;
// Only the value 1 marks a draft; any other value unchecks the box.
if (digitacaopedido.mostCurrent._vcursorpedidos.GetInt("isDraft")==1) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
digitacaopedido.mostCurrent._vdraft.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 43:
this.state = 44;
digitacaopedido.mostCurrent._vdraft.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 44:
this.state = 45;
// The payment form and condition queries below read these parameters, so they must be set before
// those queries run.
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("tabelaPreco"));
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("id_formaPg"));
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("condicaoPagto"));
_vcursordistribuicao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
digitacaopedido.mostCurrent._vmapdistribuicao.Initialize();
 if (true) break;

case 45:
this.state = 48;
this.step67 = 1;
this.limit67 = (int) (_vcursordistribuicao.getRowCount()-1);
_i = (int) (0) ;
this.state = 115;
if (true) break;

case 115:
this.state = 48;
if ((step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67)) this.state = 47;
if (true) break;

case 116:
this.state = 115;
_i = ((int)(0 + _i + step67));
if (true) break;

case 47:
this.state = 116;
_vcursordistribuicao.setPosition(_i);
// Duplicate keys overwrite earlier ones, so the last row's quantity is kept.
digitacaopedido.mostCurrent._vmapdistribuicao.Put((Object)(_vcursordistribuicao.GetString("chave")),(Object)(_vcursordistribuicao.GetString("quantidade")));
 if (true) break;

case 48:
this.state = 49;
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlistoperacao.Clear();
digitacaopedido.mostCurrent._vlistoperacao.Add((Object)("0-Selecione"));
 if (true) break;

case 49:
this.state = 56;
this.step74 = 1;
// An empty operations cursor leaves only the placeholder in the list.
this.limit74 = (int) (digitacaopedido.mostCurrent._vcursoropervenda.getRowCount()-1);
_n = (int) (0) ;
this.state = 117;
if (true) break;

case 117:
this.state = 56;
if ((step74 > 0 && _n <= limit74) || (step74 < 0 && _n >= limit74)) this.state = 51;
if (true) break;

case 118:
this.state = 117;
_n = ((int)(0 + _n + step74));
if (true) break;

case 51:
this.state = 52;
digitacaopedido.mostCurrent._vcursoropervenda.setPosition(_n);
digitacaopedido.mostCurrent._vlistoperacao.Add((Object)(digitacaopedido.mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-"+digitacaopedido.mostCurrent._vcursoropervenda.GetString("descricao")));
 if (true) break;

case 52:
this.state = 55;
// Ids are compared as text, so "01" and "1" do not match.
if (((digitacaopedido.mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("operacaoVenda")+"-"))) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_vposicaolist = _n;
// The placeholder "0-Selecione" sits at index 0, so the entry just added is at _n + 1, which is
// size minus one. If several rows match, the last one wins. With no match, the placeholder stays
// selected.
_vposicaolist = digitacaopedido.mostCurrent._vlistoperacao.getSize()-1;
 if (true) break;

case 55:
this.state = 118;
 if (true) break;

case 56:
this.state = 57;
digitacaopedido.mostCurrent._vlistoperacao.setSelectedIndex(_vposicaolist);
// Calls the handler directly with the restored selection and its item text.
_vlistoperacao_itemclick(_vposicaolist,digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem());
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlisttabela.Clear();
digitacaopedido.mostCurrent._vlisttabela.Add((Object)("0-Selecione"));
 if (true) break;

case 57:
this.state = 64;
this.step87 = 1;
this.limit87 = (int) (digitacaopedido.mostCurrent._vcursortabela.getRowCount()-1);
_n = (int) (0) ;
this.state = 119;
if (true) break;

case 119:
this.state = 64;
if ((step87 > 0 && _n <= limit87) || (step87 < 0 && _n >= limit87)) this.state = 59;
if (true) break;

case 120:
this.state = 119;
_n = ((int)(0 + _n + step87));
if (true) break;

case 59:
this.state = 60;
digitacaopedido.mostCurrent._vcursortabela.setPosition(_n);
digitacaopedido.mostCurrent._vlisttabela.Add((Object)(digitacaopedido.mostCurrent._vcursortabela.GetString("id")+"-"+digitacaopedido.mostCurrent._vcursortabela.GetString("descricao")));
 if (true) break;

case 60:
this.state = 63;
if (((digitacaopedido.mostCurrent._vcursortabela.GetString("id")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("tabelaPreco")+"-"))) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_vposicaolist = _n;
// Same index rule as the operation list: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlisttabela.getSize()-1;
 if (true) break;

case 63:
this.state = 120;
 if (true) break;

case 64:
this.state = 65;
digitacaopedido.mostCurrent._vlisttabela.setSelectedIndex(_vposicaolist);
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlistfilial.Clear();
digitacaopedido.mostCurrent._vlistfilial.Add((Object)("0-Selecione"));
 if (true) break;

case 65:
this.state = 72;
this.step99 = 1;
this.limit99 = (int) (digitacaopedido.mostCurrent._vcursorfilial.getRowCount()-1);
_n = (int) (0) ;
this.state = 121;
if (true) break;

case 121:
this.state = 72;
if ((step99 > 0 && _n <= limit99) || (step99 < 0 && _n >= limit99)) this.state = 67;
if (true) break;

case 122:
this.state = 121;
_n = ((int)(0 + _n + step99));
if (true) break;

case 67:
this.state = 68;
digitacaopedido.mostCurrent._vcursorfilial.setPosition(_n);
digitacaopedido.mostCurrent._vlistfilial.Add((Object)(digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial")+"-"+digitacaopedido.mostCurrent._vcursorfilial.GetString("nome")));
 if (true) break;

case 68:
this.state = 71;
if (((digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("filial")+"-"))) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
_vposicaolist = _n;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistfilial.getSize()-1;
 if (true) break;

case 71:
this.state = 122;
 if (true) break;

case 72:
this.state = 73;
digitacaopedido.mostCurrent._vlistfilial.setSelectedIndex(_vposicaolist);
_vcursortmp = new SQL.CursorWrapper();
// Offers only the payment forms reachable through the table's conditions. DISTINCT drops repeats
// when several conditions share a form.
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select distinct d.idFormaPg, d.dsFormaPg "+
	" from     tabela_preco a, condicao_pag_tabela b, condicao_forma c, forma_pagto d "+
	" where    a.id = b.id_tabela "+
	" And      b.id_condicao = c.condicao "+
	" And      c.forma = d.idFormaPg "+
	" And      a.id = ?;", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA")})));
digitacaopedido.mostCurrent._vlistformapagto.Clear();
digitacaopedido.mostCurrent._vlistformapagto.Add((Object)("0-Selecione"));
// The condition list is emptied here and refilled only after the payment form is selected, because
// conditions depend on the form.
digitacaopedido.mostCurrent._vlistcpagto.Clear();
_vposicaolist = (int) (0);
 if (true) break;

case 73:
this.state = 80;
this.step114 = 1;
this.limit114 = (int) (_vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 123;
if (true) break;

case 123:
this.state = 80;
if ((step114 > 0 && _n <= limit114) || (step114 < 0 && _n >= limit114)) this.state = 75;
if (true) break;

case 124:
this.state = 123;
_n = ((int)(0 + _n + step114));
if (true) break;

case 75:
this.state = 76;
_vcursortmp.setPosition(_n);
digitacaopedido.mostCurrent._vlistformapagto.Add((Object)(_vcursortmp.GetString("idFormaPg")+"-"+_vcursortmp.GetString("dsFormaPg")));
 if (true) break;

case 76:
this.state = 79;
if (((_vcursortmp.GetString("idFormaPg")+"-")).equals(((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA"))+"-"))) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_vposicaolist = _n;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistformapagto.getSize()-1;
 if (true) break;

case 79:
this.state = 124;
 if (true) break;

case 80:
this.state = 81;
digitacaopedido.mostCurrent._vlistformapagto.setSelectedIndex(_vposicaolist);
_vcursortmp = new SQL.CursorWrapper();
// Conditions are limited to both the selected table and the selected payment form. Both arguments
// are bound as strings.
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select distinct d.idCondicaoPagto, d.descricao, "+
	" Case when b.vl_faixa_min > e.valorMinimo Then b.vl_faixa_min Else e.valorMinimo end vlMinimoPedido\t"+
	" from     tabela_preco a, condicao_pag_tabela b, condicao_forma c, condicao_pagamento d, forma_pagto e "+
	" where    a.id = b.id_tabela "+
	" And      b.id_condicao = c.condicao "+
	" And      c.condicao = d.idCondicaoPagto "+
	" And      c.forma = e.idFormaPg "+
	" And      a.id = ? And      c.forma = CAST(? AS NUMERIC);", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA"), digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA")})));
digitacaopedido.mostCurrent._vlistcpagto.Clear();
digitacaopedido.mostCurrent._vlistcpagto.Add((Object)("0-Selecione"));
digitacaopedido.mostCurrent._vmapvalorminimo.Initialize();
_vposicaolist = (int) (0);
 if (true) break;

case 81:
this.state = 88;
this.step129 = 1;
this.limit129 = (int) (_vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 125;
if (true) break;

case 125:
this.state = 88;
if ((step129 > 0 && _n <= limit129) || (step129 < 0 && _n >= limit129)) this.state = 83;
if (true) break;

case 126:
this.state = 125;
_n = ((int)(0 + _n + step129));
if (true) break;

case 83:
this.state = 84;
_vcursortmp.setPosition(_n);
digitacaopedido.mostCurrent._vlistcpagto.Add((Object)(_vcursortmp.GetString("idCondicaoPagto")+"-"+_vcursortmp.GetString("descricao")));
// Column 2 is vlMinimoPedido, the larger of the condition's range minimum and the payment form's
// minimum. For example, vl_faixa_min 500 and valorMinimo 300 give 500. If a condition id appears
// twice in the result, the last row's value is kept.
digitacaopedido.mostCurrent._vmapvalorminimo.Put((Object)(_vcursortmp.GetString("idCondicaoPagto")),(Object)(_vcursortmp.GetString2((int) (2))));
 if (true) break;

case 84:
this.state = 87;
if (((_vcursortmp.GetString("idCondicaoPagto")+"-")).equals(((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_SELECIONADA"))+"-"))) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistcpagto.getSize()-1;
 if (true) break;

case 87:
this.state = 126;
 if (true) break;

case 88:
this.state = 91;
digitacaopedido.mostCurrent._vlistcpagto.setSelectedIndex(_vposicaolist);
// Set only when the order had items.
digitacaopedido.mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Salvar Pedido"));
 if (true) break;

case 90:
// With no items, the header fields and selection lists are left as they were, but bonus items are
// still loaded.
this.state = 91;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma item do pedido encontrado, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 91:
this.state = 92;
// Runs whether or not regular items were found.
_vcursoritensbonific = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido_item_bonific WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
 if (true) break;

case 92:
this.state = 109;
if (_vcursoritensbonific.getRowCount()>0) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
_vcursoritensbonific.setPosition((int) (0));
 if (true) break;

case 95:
this.state = 108;
this.step145 = 1;
this.limit145 = (int) (_vcursoritensbonific.getRowCount()-1);
_i = (int) (0) ;
this.state = 127;
if (true) break;

case 127:
this.state = 108;
if ((step145 > 0 && _i <= limit145) || (step145 < 0 && _i >= limit145)) this.state = 97;
if (true) break;

case 128:
this.state = 127;
_i = ((int)(0 + _i + step145));
if (true) break;

case 97:
this.state = 98;
_vpeditensdigitados = new starter._peditens();
_vpeditensdigitados.Initialize();
_vcursoritensbonific.setPosition(_i);
digitacaopedido.mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[]{_vcursoritensbonific.GetString("produto")})));
 if (true) break;

case 98:
this.state = 107;
if (digitacaopedido.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 100;
}else {
this.state = 106;
}if (true) break;

case 100:
this.state = 101;
digitacaopedido.mostCurrent._vcursor.setPosition((int) (0));
_vpeditensdigitados.Produto = digitacaopedido.mostCurrent._vcursor.GetString("idProduto");
// Bonus items keep their stored quantity and price in every mode, with no repricing or rounding.
_vpeditensdigitados.Quant = _vcursoritensbonific.GetString("quantidade");
_vpeditensdigitados.Preco = _vcursoritensbonific.GetString("preco");
_vpeditensdigitados.PrecoBase = _vcursoritensbonific.GetString("precoBase");
// Discount against the base price: 1 - Preco/PrecoBase.
_vpeditensdigitados.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double) (1-(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))/(double)(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.PrecoBase.replace(",",".")))),(int) (2)));
_vpeditensdigitados.Unidade = _vcursoritensbonific.GetString("embalagem");
digitacaopedido.mostCurrent._lbonificdigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 101:
this.state = 104;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
// Enabled only when CONTROLA_VERBA is "S" and at least one bonus product was found. Nothing here
// disables it again.
digitacaopedido.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 104:
this.state = 107;
 if (true) break;

case 106:
this.state = 107;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Produto "+_vcursoritensbonific.GetString("produto")+" - "+digitacaopedido._pega_descricao(_vcursoritensbonific.GetString("produto"))+" bloqueado para venda."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 107:
this.state = 128;
 if (true) break;

case 108:
this.state = 109;
 if (true) break;

case 109:
this.state = 112;
// Reached only when the order exists.
_vcursoritensbonific.Close();
_vcursoritenspedidos.Close();
 if (true) break;

case 111:
this.state = 112;
// No order row: nothing else is loaded and the sub ends.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma informação do pedido encontrada, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 112:
this.state = -1;
Common.ReturnFromResumableSub(this, 0);
return;

default:
if (true) break;
            }
        }
    }
}

	// Builds the product query for the given supplier, runs it, fills the grid and the totals,
	// and completes with the number of rows found.
	public static class ResumableSub_CarregaMix extends BA.ResumableSub {
		public ResumableSub_CarregaMix(upper.comercial.digitacaopedido parent,String _fornecedor) {
			this.parent = parent;
			this._fornecedor = _fornecedor;
		}
		upper.comercial.digitacaopedido parent;
		String _fornecedor;
		String _vquery = "";
		int _result = 0;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;

                case 0:
this.state = 1;
_vquery = "";
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_produto_fornecedor.sql");
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
// The supplier is the plain code; a "FORNEC_" prefix, as on the panels' tags, would be stripped.
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA")).replace("[CD_FORNECEDOR]",_fornecedor.replace("FORNEC_",""));
_vquery = _vquery.replace("[ORDEM]",_vordenarpor);
_vquery = _vquery.replace("[ID_FILIAL]",mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfilial.getSelectedItem()));
// This is a literal text match, so the clause is removed only if the template holds it with
// exactly this spacing and quoting. Otherwise it stays in the query.
_vquery = _vquery.replace("having max(d1.indi)<>'0_0_0_0_0_0_'","");
if (true) break;

case 1:
this.state = 18;
// If the search box was never initialized, the filter is dropped and the box is left untouched.
if (mostCurrent._edittext_pesquisa.IsInitialized()) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Blank or whitespace-only search text removes the filter, so every product is listed. Each branch
// replaces [FILTRA_PRODUTO], so the placeholder never reaches the database.
if (mostCurrent._edittext_pesquisa.getText().trim().equals("") == false) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// With _vfiltroalvo set, the search becomes a HAVING clause. Otherwise it is an extra AND
// condition. Either way it replaces the same [FILTRA_PRODUTO] placeholder.
if (_vfiltroalvo) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// single quotes are doubled so the search text stays inside the SQL string literal
_vquery = _vquery.replace("[FILTRA_PRODUTO]"," HAVING d1.produto ||'-'|| nome ||'-'|| codigoBarra LIKE '%"+mostCurrent._edittext_pesquisa.getText().toUpperCase().replace("'","''")+"%' ");
 if (true) break;

case 11:
this.state = 12;
_vquery = _vquery.replace("[FILTRA_PRODUTO]"," AND d1.produto ||'-'|| nome ||'-'|| codigoBarra LIKE '%"+mostCurrent._edittext_pesquisa.getText().toUpperCase().replace("'","''")+"%' ");
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
_vquery = _vquery.replace("[FILTRA_PRODUTO]","");
 if (true) break;

case 15:
this.state = 18;
// The search box is cleared once it has been applied, whether or not it held text. The next load
// is unfiltered unless the user types again.
mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 17:
this.state = 18;
_vquery = _vquery.replace("[FILTRA_PRODUTO]","");
 if (true) break;

case 18:
this.state = 23;
// Only the value 1 adds the in-stock condition. Any other value just removes the placeholder.
if (_vprontaentrega==1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_vquery = _vquery.replace("[PRONTA_ENTREGA]"," AND exists (select 1 from pronta_entrega_estoque e1 where e1.produto = d1.produto and e1.saldoEstoque > 0 )");
 if (true) break;

case 22:
this.state = 23;
_vquery = _vquery.replace("[PRONTA_ENTREGA]","");
 if (true) break;

case 23:
this.state = 28;
// Any earlier XXX.SQL is deleted first, so the file holds only this run's query.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL")) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL");
 if (true) break;

case 28:
this.state = -1;
;
// the final query is written to XXX.SQL before it is run
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL",_vquery.replace("\n"," "));
// The cursor is stored on mostCurrent before the wait because _carregagrid reads it from there.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), upper.comercial.digitacaopedido._vsqlmix.ExecQuery(_vquery));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
// The next state is set before returning, so the completion event resumes at 29 and then at 30.
this.state = 29;
return;
case 29:
this.state = -1;
_result = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 30;
return;
case 30:
this.state = -1;
_result = (Integer) result[0];
;
// The caller receives the cursor's row count. The values returned by the grid and total routines
// are discarded.
Common.ReturnFromResumableSub(this,mostCurrent._vcursor.getRowCount());
return;

            }
        }
    }
}
// Rebuilds the bonus panel with its OK and search buttons, loads its suppliers and totals,
// then shows it over the whole activity.
public static class ResumableSub_CarregaPanelBonificacao extends BA.ResumableSub {
public ResumableSub_CarregaPanelBonificacao(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaook = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An existing panel is detached before it is re-initialized, so repeated calls don't stack panels.
if (mostCurrent._vpanelbonificacao.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._vpanelbonificacao.RemoveView();
 if (true) break;

case 6:
this.state = 7;
mostCurrent._vpanelbonificacao.Initialize(mostCurrent.activityBA,"vPanelBonificacao");
mostCurrent._vpanelbonificacao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaook = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoBonificacaoOK");
_vbotaook.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The OK button starts at 100%x − 40%x = 60%x and is 30%x wide, ending at 90%x. It sits 60dip
// above 99%y and is 55dip tall.
mostCurrent._vpanelbonificacao.AddView((android.view.View)(_vbotaook.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40f,mostCurrent.activityBA),(anywheresoftware.b4a.keywords.Common.PerYToCurrent(99f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vbotaopesquisa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisa.Initialize(mostCurrent.activityBA,"BotaoPesquisaProduto");
mostCurrent._vbotaopesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._vbotaopesquisa.setText(BA.ObjectToCharSequence("Pesquisa"));
mostCurrent._vbotaopesquisa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The search button spans 10%x to 40%x on the same row as OK.
mostCurrent._vpanelbonificacao.AddView((android.view.View)(mostCurrent._vbotaopesquisa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA),(anywheresoftware.b4a.keywords.Common.PerYToCurrent(99f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregafornecbonific());
this.state = 7;
return;
case 7:
this.state = -1;
_result = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total_bonific());
this.state = 8;
return;
case 8:
this.state = -1;
_result = (Integer) result[0];
;
// The panel is attached only after its suppliers and totals have loaded, and it covers the whole
// activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelbonificacao.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA));
if (true) break;

            }
        }
    }
}

// Fills the table of typed items: regular (PI), bonus (PB) and combo (PC) items
public static class ResumableSub_CarregaTabDig extends BA.ResumableSub {
public ResumableSub_CarregaTabDig(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
double _vverbavalor = 0;
upper.comercial.starter._peditens _vpeditens = null;
int _vqtemb = 0;
String[] _row = null;
int _result = 0;
int step28;
int limit28;
int step41;
int limit41;
int step11;
int limit11;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
if (true) break;

case 1:
this.state = 6;
// The old rows are cleared only if the table exists. It is then initialized again in every case.
if (parent.mostCurrent._tabledigitados._isinitialized) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._tabledigitados._clearall();
 if (true) break;

case 6:
this.state = 7;
// Views are cleared before the table is added again, so repeated loads do not stack tables on the
// tab.
parent.mostCurrent._tabdig.RemoveAllViews();
// The table has six columns. The header, alignment, row arrays and widths must all have six
// entries.
parent.mostCurrent._tabledigitados._initialize(mostCurrent.activityBA,digitacaopedido.getObject(),"TableDigi",(int) (6));
// The height is the full screen minus the tab bar minus 95dip. The width is the tab host width
// minus 21dip.
parent.mostCurrent._tabledigitados._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._tabdig.getObject()))),(int) (0),Common.DipToCurrent((int) (3)),(int) (mostCurrent._tabhped.getWidth()-Common.DipToCurrent((int) (21))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhped.getObject()))-Common.DipToCurrent((int) (95))));
parent.mostCurrent._tabledigitados._mostrastatus = (int) (3);
parent.mostCurrent._tabledigitados._fontsize = (int) (12);
parent.mostCurrent._tabledigitados._setheader(new String[]{"Tp","Produto","Quant.","Valor","Total","Verba"},new String[]{"C","E","D","D","D","D"});
parent.mostCurrent._tabledigitados._rowheight = Common.DipToCurrent((int) (35));
// The budget accumulator starts at zero for each load.
_vverbavalor = 0;
 if (true) break;

// Regular items
case 7:
this.state = 10;
step11 = 1;
// An empty list gives a limit of -1, so the loop body never runs. The same index _i is reset
// before each of the three loops.
limit11 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 9:
this.state = 25;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_i));
// Quantity is typed in packages; the table shows units and the unit price
_vqtemb = (int) (Double.parseDouble(_pega_qtembalagem(_vpeditens.Produto)));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PI";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto);
// Quantity and price are stored with a decimal comma, so it is swapped for a point before parsing.
// parseDouble throws on a comma. For example, quantity "2" with package size 12 shows 24 units,
// and price "30,00" shows 2.50 per unit and 60.00 in total.
_row[(int) (2)] = BA.NumberToString(Double.parseDouble(_vpeditens.Quant.replace(",","."))*_vqtemb);
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)_vqtemb,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_vverbavalor = 0;
// Budget: sale total minus the base price total reduced by the product margin
_vverbavalor = mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.PrecoBase.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Quant.replace(",","."))*(1-_pega_margem(_vpeditens.Produto)/(double)100);
_vverbavalor = mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Quant.replace(",","."))-_vverbavalor;
_row[(int) (5)] = Common.NumberFormat2(_vverbavalor,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

// Bonus items
case 10:
this.state = 13;
step28 = 1;
limit28 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 12:
this.state = 27;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_i));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PB";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto);
_row[(int) (2)] = _vpeditens.Quant;
// Bonus and combo prices are shown as typed, with no package conversion, so the divisor is 1.
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)1,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// Column 4 is formatted without grouping, which lets _val read it back here. The whole bonus value
// counts against the budget, so a total of 15.00 gives -15.
_row[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,_row[(int) (4)])*-1);
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

// Combo items
case 13:
this.state = 16;
step41 = 1;
limit41 = (int) (parent.mostCurrent._lcombosdigitados.getSize()-1);
_i = (int) (0) ;
this.state = 28;
if (true) break;

case 15:
this.state = 29;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._lcombosdigitados.Get(_i));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PC";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto)+" - Combo: "+_vpeditens.Combo;
_row[(int) (2)] = _vpeditens.Quant;
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)1,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (5)] = "";
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

case 16:
this.state = 19;
// Column widths are set only when at least one row was added.
if (parent.mostCurrent._tabledigitados._getnumberrows()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// The widths are 30dip for the type column, half the screen for the product and 13% for each
// numeric column.
parent.mostCurrent._tabledigitados._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA)});
 if (true) break;

case 19:
this.state = 20;
// The supplier list must finish loading before the totals are calculated. Each wait resumes this
// sub with an Integer that is kept but not used.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregafornec());
this.state = 30;
return;
case 30:
this.state = 20;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 31;
return;
case 31:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 23;
// Jumping to row 0 is skipped on an empty table.
if (parent.mostCurrent._tabledigitados._getnumberrows()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._tabledigitados._jumptorow((int) (0));
 if (true) break;

case 23:
this.state = -1;
if (true) break;

case 24:
this.state = 10;
// This is a generic for-loop test for either step sign. The step here is always 1.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 9;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 26:
this.state = 13;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 12;
if (true) break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 28:
this.state = 16;
if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) this.state = 15;
if (true) break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step41)) ;
if (true) break;

            }
        }
    }
}
// Fills the supplier list and builds the search bar of the list tab on first use
public static class ResumableSub_CarregaTabLista extends BA.ResumableSub {
public ResumableSub_CarregaTabLista(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vquery = "";
SQL.CursorWrapper _vcursorpesquisa = null;
int step9;
int limit9;
int _n = 0;
int _xres = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vquery = "";
_vcursorpesquisa = new SQL.CursorWrapper();
// The query is a text template read from assets with placeholders replaced as plain text. The
// product and ready-delivery filters are always emptied here.
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_fornecedor_pesquisa.sql");
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
_vquery = _vquery.replace("[FILTRO_PRODUTO]","");
_vquery = _vquery.replace("[PRONTA_ENTREGA]","");
_vcursorpesquisa = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery(_vquery)));
parent.mostCurrent._vlistfornecedor.Clear();
// Index 0 is the "all" entry with code 0. It is always present, even when the query returns no
// rows, and it is selected after the loop.
parent.mostCurrent._vlistfornecedor.Add(BA.NumberToString(0)+"-"+"Todos");
if (true) break;

case 1:
this.state = 4;
step9 = 1;
// An empty cursor gives a limit of -1, so no rows are added.
limit9 = (int) (_vcursorpesquisa.getRowCount()-1);
_n = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_vcursorpesquisa.setPosition(_n);
// Each entry has the form "code-name (third column)".
parent.mostCurrent._vlistfornecedor.Add(_vcursorpesquisa.GetString2((int) (0))+"-"+_vcursorpesquisa.GetString2((int) (1))+" ("+_vcursorpesquisa.GetString2((int) (2))+")");
 if (true) break;

case 4:
this.state = 5;
_vcursorpesquisa.Close();
parent.mostCurrent._vlistfornecedor.setSelectedIndex((int) (0));
if (true) break;

case 5:
this.state = 8;
// The search bar views are created and added only on the first run. Later runs refresh only the
// supplier list, so the bar is never added to the tab twice.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._veditpesquisalista.IsInitialized())) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.mostCurrent._veditpesquisalista.Initialize(mostCurrent.activityBA,"vEditPesquisaLista");
parent.mostCurrent._veditpesquisalista.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._veditpesquisalista.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._veditpesquisalista.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._vbotaopesquisalista.Initialize(mostCurrent.activityBA,"vBotaoPesquisaLista");
parent.mostCurrent._vbotaopesquisalista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// FontAwesome search icon
parent.mostCurrent._vbotaopesquisalista.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
parent.mostCurrent._vbotaopesquisalista.setTextSize((float) (18));
parent.mostCurrent._vbotaopesquisalista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._vbotaoapagapesqlista.Initialize(mostCurrent.activityBA,"vBotaoApagaPesqLista");
parent.mostCurrent._vbotaoapagapesqlista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._vbotaoapagapesqlista.setText(BA.ObjectToCharSequence("X"));
parent.mostCurrent._vbotaoapagapesqlista.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (63)));
parent.mostCurrent._vbotaoapagapesqlista.setTextSize((float) (18));
parent.mostCurrent._vbotaoapagapesqlista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._vbotaotipopesqlista.Initialize(mostCurrent.activityBA,"vBotaoTipoPesqLista");
parent.mostCurrent._vbotaotipopesqlista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._vbotaotipopesqlista.setText(BA.ObjectToCharSequence("D"));
parent.mostCurrent._vbotaotipopesqlista.setTextSize((float) (14));
parent.mostCurrent._vbotaotipopesqlista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._veditpesquisalista.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._veditpesquisalista.getObject())).SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaopesquisalista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The type button sits under the search button, 43dip down, at the same left position and width.
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaotipopesqlista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
// The clear button sits over the right end of the search field. That field ends 80dip before the
// right edge, and this button starts 115dip before it and is 30dip wide.
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaoapagapesqlista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Brought to front so it is drawn over the search field it overlaps.
parent.mostCurrent._vbotaoapagapesqlista.BringToFront();
 if (true) break;

case 8:
this.state = -1;
// The state is set to -1 before waiting, and the resumed case ends the sub once the list data has
// loaded.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregatablistadados());
this.state = 11;
return;
case 11:
this.state = -1;
_xres = (Integer) result[0];
if (true) break;

case 9:
this.state = 4;
if ((step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_n = ((int)(0 + _n + step9)) ;
if (true) break;

            }
        }
    }
}

	// Stores the typed bonus item ("quant_preco_unidade") for the selected row, then recalculates the total.
	public static class ResumableSub_Grava_Item_Bonific extends BA.ResumableSub {
		public ResumableSub_Grava_Item_Bonific(upper.comercial.digitacaopedido parent,String _vretorno) {
			this.parent = parent;
			this._vretorno = _vretorno;
		}
		upper.comercial.digitacaopedido parent;
		String _vretorno;
		int limit6;
		int step6;
		String[] _vstr = null;
		int _vitem = 0;
		starter._peditens _itemdigitado = null;
		int _i = 0;
		starter._peditens _vpeditens = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        this._vstr = new String[0];
                        _vstr = Regex.Split("_",_vretorno);
                        _vitem = -1;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        // An empty list skips the search, so _vitem stays -1 and the item is added
                        // as new.
                        if (parent.mostCurrent._lbonificdigitados.getSize()>0) { 
                            this.state = 3;
                        };
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _itemdigitado = new starter._peditens();
                        if (true) break;

                    case 4:
                        //for
                        this.state = 11;
                        _i = 0;
                        step6 = 1;
                        // The upper bound is inclusive, so with 3 items the search runs over
                        // indices 0 to 2.
                        limit6 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
                        state = 33;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        _itemdigitado = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_i));
                        if (true) break;

                    case 7:
                        //if
                        this.state = 10;
                        // The product is matched through _getid on column 0 of the selected row,
                        // the same value stored in Produto below, so matching and storing stay
                        // consistent.
                        if ((_itemdigitado.Produto).equals(parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._tablebonificacao._getvalue((int) (0),parent.mostCurrent._tablebonificacao._selectedrow)))) { 
                            this.state = 9;
                        };
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The loop does not stop on a match, so if a product appears twice the
                        // last index wins.
                        _vitem = _i;
                        if (true) break;
                    case 10:
                        this.state = 34;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 12;
;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _vpeditens = new starter._peditens();
                        _vpeditens.Initialize();
                        _vpeditens.Produto = parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._tablebonificacao._getvalue((int) (0),parent.mostCurrent._tablebonificacao._selectedrow));
                        // _vretorno must hold at least three "_"-separated parts, e.g.
                        // "3_12,50_CX" gives Quant "3", Preco "12,50", Unidade "CX"; fewer parts
                        // throw an index error, and a "_" inside a value shifts the fields.
                        _vpeditens.Quant = _vstr[(int) (0)];
                        _vpeditens.Preco = _vstr[(int) (1)];
                        _vpeditens.Unidade = _vstr[(int) (2)];
                        if (true) break;

                    case 13:
                        //if
                        this.state = 32;
                        // Comma is swapped for a dot before _val, so "2,5" is read as 2.5. A
                        // quantity above zero adds or replaces the entry; zero or less removes an
                        // existing entry, or changes nothing if the product was never typed.
                        if (parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))>0) { 
                            this.state = 15;
                        }
                        else {
                            this.state = 27;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 25;
                        if (_vitem==-1) { 
                            this.state = 18;
                        }
                        else {
                            this.state = 24;
                        }if (true) break;

                    case 18:
                        this.state = 19;
                        parent.mostCurrent._lbonificdigitados.Add(_vpeditens);
                        if (true) break;

                    case 19:
                        //if
                        this.state = 22;
                        // The check box is enabled only when a new bonus item is added and the
                        // CONTROLA_VERBA parameter is exactly "S"; replacing an existing item
                        // leaves it as it was.
                        if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
                            this.state = 21;
                        };
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent.mostCurrent._vcheckverbapagador.setEnabled(true);
                        if (true) break;

                    case 22:
                        this.state = 25;
;
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.mostCurrent._lbonificdigitados.Set(_vitem,_vpeditens);
                        if (true) break;

                    case 25:
                        this.state = 32;
;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        if (true) break;

                    case 28:
                        //if
                        this.state = 31;
                        if (_vitem!=-1) { 
                            this.state = 30;
                        };
                        if (true) break;

                    case 30:
                        this.state = 31;
                        parent.mostCurrent._lbonificdigitados.RemoveAt(_vitem);
                        // Disabled on any removal, even if other bonus items are still in the
                        // list.
                        parent.mostCurrent._vcheckverbapagador.setEnabled(false);
                        if (true) break;

                    case 31:
                        this.state = 32;
;
                        if (true) break;

                    case 32:
                        this.state = -1;
;
                        // The whole list is serialized to "lBonificDigitados" in the internal
                        // cache on every call, including calls that changed nothing.
                        parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,File.getDirInternalCache(),"lBonificDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._lbonificdigitados.getObject()));
                        // Suspends here until _calcula_total signals completion; resume is entered
                        // again at state 35, so the list is already saved to cache before the
                        // total is recalculated.
                        Common.WaitFor("complete", processBA, this, parent._calcula_total());
                        this.state = 35;
                        return;
                    case 33:
                        //for
                        this.state = 11;
                        // The loop check is written for either step direction, but step6 is always
                        // 1 here.
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            this.state = 6;
                        }
                        if (true) break;
                    case 34:
                        this.state = 33;
                        _i = _i + 0 + step6;
                        if (true) break;
                    case 35:
                        this.state = -1;
                        // The completion value of _calcula_total arrives as result[0] and must be
                        // an Integer.
                        this._result = (Integer) result[0];
;
                        if (true) break;
                }
            }
        }
	}
	// Stores the typed item ("quant_preco_unidade") for the selected row, then recalculates the total.
	public static class ResumableSub_Grava_Item_Lista extends BA.ResumableSub {
		public ResumableSub_Grava_Item_Lista(upper.comercial.digitacaopedido parent,String _vretorno) {
			this.parent = parent;
			this._vretorno = _vretorno;
		}
		upper.comercial.digitacaopedido parent;
		String _vretorno;
		int limit6;
		int step6;
		String[] _vstr = null;
		int _vitem = 0;
		starter._peditens _itemdigitado = null;
		int _i = 0;
		starter._peditens _vpeditens = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        this._vstr = new String[0];
                        _vstr = Regex.Split("_",_vretorno);
                        _vitem = -1;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        if (parent.mostCurrent._ldigitados.getSize()>0) { 
                            this.state = 3;
                        };
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _itemdigitado = new starter._peditens();
                        if (true) break;

                    case 4:
                        //for
                        this.state = 11;
                        _i = 0;
                        step6 = 1;
                        limit6 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
                        state = 29;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        _itemdigitado = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_i));
                        if (true) break;

                    case 7:
                        //if
                        this.state = 10;
                        // Here the raw column 0 value is compared, unlike the bonus flow, which
                        // passes it through _getid first.
                        if ((_itemdigitado.Produto).equals(parent.mostCurrent._tablelista._getvalue((int) (0),parent.mostCurrent._tablelista._selectedrow))) { 
                            this.state = 9;
                        };
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _vitem = _i;
                        if (true) break;
                    case 10:
                        this.state = 30;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 12;
;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _vpeditens = new starter._peditens();
                        _vpeditens.Initialize();
                        _vpeditens.Produto = parent.mostCurrent._tablelista._getvalue((int) (0),parent.mostCurrent._tablelista._selectedrow);
                        _vpeditens.Quant = _vstr[(int) (0)];
                        _vpeditens.Preco = _vstr[(int) (1)];
                        _vpeditens.Unidade = _vstr[(int) (2)];
                        // The base price comes from the table named by the TABELA_SELECIONADA
                        // parameter, for this product and unit.
                        _vpeditens.PrecoBase = parent._pega_preco(_vpeditens.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vpeditens.Unidade);
                        // Discount against the base price: 1 - Preco/PrecoBase.
                        _vpeditens.Desconto = BA.NumberToString(Common.Round2(1.0-parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vpeditens.Preco.replace(",","."))/parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vpeditens.PrecoBase.replace(",",".")),2));
                        if (true) break;

                    case 13:
                        //if
                        this.state = 28;
                        if (parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))>0) { 
                            this.state = 15;
                        }
                        else {
                            this.state = 23;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 21;
                        if (_vitem==-1) { 
                            this.state = 18;
                        }
                        else {
                            this.state = 20;
                        }if (true) break;

                    case 18:
                        this.state = 21;
                        parent.mostCurrent._ldigitados.Add(_vpeditens);
                        if (true) break;

                    case 20:
                        this.state = 21;
                        parent.mostCurrent._ldigitados.Set(_vitem,_vpeditens);
                        // Only the replace path clears distributed entries for the product; adding
                        // a new item or removing one does not.
                        parent._removeitemdistribuido(_vpeditens.Produto);
                        if (true) break;

                    case 21:
                        this.state = 28;
;
                        if (true) break;

                    case 23:
                        this.state = 24;
                        if (true) break;

                    case 24:
                        //if
                        this.state = 27;
                        if (_vitem!=-1) { 
                            this.state = 26;
                        };
                        if (true) break;

                    case 26:
                        this.state = 27;
                        parent.mostCurrent._ldigitados.RemoveAt(_vitem);
                        if (true) break;

                    case 27:
                        this.state = 28;
;
                        if (true) break;

                    case 28:
                        this.state = -1;
;
                        // The whole list is serialized to "lDigitados" in the internal cache after
                        // each call, before the total is recalculated.
                        parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,File.getDirInternalCache(),"lDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._ldigitados.getObject()));
                        // Resumes at state 31 once _calcula_total completes.
                        Common.WaitFor("complete", processBA, this, parent._calcula_total());
                        this.state = 31;
                        return;
                    case 29:
                        //for
                        this.state = 11;
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            this.state = 6;
                        }
                        if (true) break;
                    case 30:
                        this.state = 29;
                        _i = _i + 0 + step6;
                        if (true) break;
                    case 31:
                        this.state = -1;
                        this._result = (Integer) result[0];
;
                        if (true) break;
                }
            }
        }
	}
	// Expands a collapsed combo panel (loading its items into the shared scroll view) or collapses an expanded one.
	public static class ResumableSub_expPnlsCombo_Click extends BA.ResumableSub {
		public ResumableSub_expPnlsCombo_Click(upper.comercial.digitacaopedido parent,upper.comercial.utilsexppanel _myexppnl) {
			this.parent = parent;
			this._myexppnl = _myexppnl;
		}
		upper.comercial.digitacaopedido parent;
		upper.comercial.utilsexppanel _myexppnl;
		int _vtamanho = 0;
		anywheresoftware.b4a.objects.PanelWrapper _xpnl = null;
		String[] _vstr = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vtamanho = 0;
                        _xpnl = new anywheresoftware.b4a.objects.PanelWrapper();
                        _xpnl = _myexppnl._aspanel();
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        // A collapsed panel is expanded with fresh items; an expanded one is
                        // collapsed and loses the shared item view.
                        if (!_myexppnl._isexpanded()) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 11;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        // Other panels are resized to the minimum height before the new items are
                        // loaded.
                        parent._exppnlscombo_resize_views2(_myexppnl._minheight);
                        _vstr = new String[0];
                        // The panel Tag is split on "_" and only its first part is kept as the
                        // combo key; a Tag without "_" is used whole.
                        _vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_xpnl.getTag()));
                        parent.mostCurrent._vcomboselec = _vstr[(int) (0)];
                        // Waits until the items for this combo are loaded; resume continues at
                        // state 13, which measures the loaded content before the view is attached.
                        Common.WaitFor("complete", processBA, this, parent._carregacomboitens(parent.mostCurrent._vcomboselec));
                        this.state = 13;
                        return;
                    case 4:
                        //if
                        this.state = 9;
                        // The shared item view may be uninitialized before the first expansion, so
                        // it is detached only when it exists.
                        if (parent.mostCurrent._svcomboitem.IsInitialized()) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        // the scroll view is reused, so it is detached before being added again
                        parent.mostCurrent._svcomboitem.RemoveView();
                        if (true) break;

                    case 9:
                        this.state = 12;
                        // Placed below the panel header at offset _vpanelsize, at 99% of the
                        // screen width, with the measured content height.
                        _xpnl.AddView(parent.mostCurrent._svcomboitem.getObject(),Common.DipToCurrent(0),parent._vpanelsize,Common.PerXToCurrent((float) (99),parent.mostCurrent.activityBA),_vtamanho);
                        parent.mostCurrent._svcomboitem.setHeight(parent.mostCurrent._svcomboitem.getPanel().getHeight());
                        // Max height is set to the content height, so expanding shows every loaded
                        // item without an inner scroll.
                        _myexppnl._maxheight = parent.mostCurrent._svcomboitem.getPanel().getHeight();
                        // Scrolls the outer view so the expanded panel sits 10 dip below the top
                        // edge, e.g. a panel at top 400 px scrolls to 400 minus 10 dip.
                        parent.mostCurrent._svcombo.setScrollPosition(_xpnl.getTop()-Common.DipToCurrent((int) (10)));
                        _myexppnl._expand();
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent._exppnlscombo_resize_views2(_myexppnl._minheight);
                        // Detaching the shared view here lets the next expansion attach it to a
                        // different panel.
                        parent.mostCurrent._svcomboitem.RemoveView();
                        if (true) break;
                    case 12:
                        this.state = -1;
;
                        if (true) break;
                    case 13:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        // The item panel height after loading becomes the height of the attached
                        // view, so it must be read only after _carregacomboitens completes.
                        _vtamanho = parent.mostCurrent._svcomboitem.getPanel().getHeight();
;
                        if (true) break;
                }
            }
        }
	}

// Looks up the highest price of a product within a combo and applies the CONDICAO_ACRESCIMO percentage.
public static class ResumableSub_Pega_Preco_Combo extends BA.ResumableSub {
public ResumableSub_Pega_Preco_Combo(upper.comercial.digitacaopedido parent,String _xcombo,String _xproduto) {
this.parent = parent;
this._xcombo = _xcombo;
this._xproduto = _xproduto;
}
upper.comercial.digitacaopedido parent;
String _xcombo;
String _xproduto;
SQL.CursorWrapper _vcursortmp = null;
String _vquery = "";
double _vindice = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_vcursortmp = new SQL.CursorWrapper();
_vquery = "";
// The four parameters bind in order: the combo id for each half of the UNION, then the product for
// the group join and for the outer filter.
_vquery = ("Select MAX(x.xpreco), x.xproduto\n"+"\t\t\t\t  FROM (Select a.valor xpreco, b.idProduto xproduto\n"+"\t\t\t\t             FROM combo a,\n"+"\t\t\t\t                  produto b\n"+"\t\t\t\t            WHERE a.id = ?"+" And \n"+"\t\t\t\t                  Case WHEN a.familia = 0 Then a.produto = b.idProduto Else a.familia = b.familia End\n"+"\t\t\t\t           UNION\n"+"\t\t\t\t           Select b.vl_venda xpreco, b.cd_produto xproduto\n"+"\t\t\t\t             FROM combo a,\n"+"\t\t\t\t                  grupo_produto_combo b,\n"+"\t\t\t\t                  produto c,\n"+"\t\t\t\t                  produto_embalagem d\n"+"\t\t\t\t            WHERE a.id = ?"+"  And \n"+"\t\t\t\t                  a.cd_grupo_combo = b.cd_grupo_combo AND\n"+"\t\t\t\t                  b.cd_produto = c.idproduto AND\n"+"\t\t\t\t                  c.idproduto = ?"+" AND\n"+"\t\t\t\t                  d.produto = c.idproduto\n"+"\t\t\t\t       ) x WHERE x.xProduto = ?"+";");
_vcursortmp.setObject((android.database.Cursor)(digitacaopedido._vsqlmix.ExecQuery2(_vquery,new String[] {String.valueOf(_xcombo),String.valueOf(_xcombo),String.valueOf(_xproduto),String.valueOf(_xproduto)})));
// MAX without GROUP BY yields exactly one row even when nothing matches, so position 0 always
// exists.
_vcursortmp.setPosition((int) (0));
// The multiplier stays 1 when CONDICAO_ACRESCIMO is zero, so the price passes through unchanged.
_vindice = (double) (1);
Common.LogImpl("64915228","ind:"+BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CONDICAO_ACRESCIMO"))),0);
if (true) break;

case 1:
//if
this.state = 4;
if (mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CONDICAO_ACRESCIMO"))!=0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Turns a percentage into a multiplier. For example, 5 gives 5/100+1 = 1.05.
_vindice = mostCurrent._utils._val(mostCurrent.activityBA,mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CONDICAO_ACRESCIMO"))/(double)100+1;
 if (true) break;

case 4:
this.state = -1;
double _vpreco = _vcursortmp.GetDouble2((int) (0));
_vcursortmp.Close();
Common.LogImpl("64915233","Preco Item: "+BA.NumberToString(Common.Round2(_vpreco,(int) (2)))+"-"+BA.NumberToString(_vindice),0);
if (true) {
// The result is a string, not a number. It is rounded to two decimals and formatted with exactly
// two fraction digits and no grouping. For example, 10.00 * 1.05 becomes "10.50".
Common.ReturnFromResumableSub(this,Common.NumberFormat2(Common.Round2(_vpreco*_vindice,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False));return;}
if (true) break;
            }
        }
    }
}
/**
 * Deletes a typed item from the supplier list. It clears its three input fields, removes the item
 * from the bonus list or the regular list, and then waits for the matching total to be
 * recalculated.
 */
public static class ResumableSub_LabelDelete_Click extends BA.ResumableSub {
public ResumableSub_LabelDelete_Click(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
LabelWrapper _vlbl = null;
String _vprod = "";
EditTextWrapper _xedit = null;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
int _result = 0;
int step16;
int limit16;
int step27;
int limit27;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vlbl = new LabelWrapper();
_vlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_vprod = "";
_vprod = BA.ObjectToString(_vlbl.getTag());
// The label tag wraps the product code in angle brackets. The bare code is the tag of the first
// field, and the code inside [] and {} tags the other two.
_vprod = _vprod.replace("<","").replace(">","");
// Clears the three edit fields tagged with the product code
_xedit = new EditTextWrapper();
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),_vprod).getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),"["+_vprod+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svfornec.getPanel(),"{"+_vprod+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));

case 1:
//if
this.state = 22;
// Bonus items live only in _lbonificdigitados and regular items only in _ldigitados, so only one
// list is searched.
if (_visbonific) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//for
this.state = 11;
step16 = 1;
// On an empty list the limit is -1 and the loop body never runs, but the total is still
// recalculated.
limit16 = (int) (mostCurrent._lbonificdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 23;
if (true) break;

case 6:
this.state = 7;
_vped = new starter._peditens();
_vped = (starter._peditens) (mostCurrent._lbonificdigitados.Get(_n));
 if (true) break;

case 7:
//if
this.state = 10;
if ((_vped.Produto).equals(_vprod)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Only the first match is removed and the loop exits at once. Because of that, the shifted indices
// after RemoveAt never matter.
mostCurrent._lbonificdigitados.RemoveAt(_n);
mostCurrent._vcheckverbapagador.setEnabled(Common.False);
this.state = 11;
 if (true) break;

case 10:
this.state = 24;
 if (true) break;

case 11:
this.state = 22;
Common.WaitFor("complete", processBA, this, _calcula_total_bonific());
this.state = 25;
return;
case 25:
this.state = 22;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
//for
this.state = 21;
step27 = 1;
limit27 = (int) (mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 26;
if (true) break;

case 16:
this.state = 17;
_vped = new starter._peditens();
_vped = (starter._peditens) (mostCurrent._ldigitados.Get(_n));
 if (true) break;

case 17:
//if
this.state = 20;
if ((_vped.Produto).equals(_vprod)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
mostCurrent._ldigitados.RemoveAt(_n);
// Regular items also need their distribution entry removed. Bonus items skip this step.
_removeitemdistribuido(_vped.Produto);
this.state = 21;
 if (true) break;

case 20:
this.state = 27;
 if (true) break;

case 21:
this.state = 22;
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 28;
return;
case 28:
this.state = 22;
_result = (Integer) result[0];
if (true) break;

case 22:
this.state = -1;
 if (true) break;

case 23:
//for
this.state = 11;
if ((step16 > 0 && _n <= limit16) || (step16 < 0 && _n >= limit16)) this.state = 6;
if (true) break;

case 24:
this.state = 23;
_n = _n + 0 + step16 ;
if (true) break;

case 26:
//for
this.state = 21;
if ((step27 > 0 && _n <= limit27) || (step27 < 0 && _n >= limit27)) this.state = 16;
if (true) break;

case 27:
this.state = 26;
_n = _n + 0 + step27 ;
if (true) break;
            }
        }
    }
}
/**
 * Deletes an item from the combo list. It parses the label tag, stores the selected item fields in
 * the static selection fields, clears the item's inputs and removes the first matching combo
 * entry.
 */
public static class ResumableSub_LabelDeleteItemCombo_Click extends BA.ResumableSub {
public ResumableSub_LabelDeleteItemCombo_Click(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vcomboitemsel = "";
LabelWrapper _vlbl = null;
String _vprod = "";
String[] _vstr = null;
EditTextWrapper _xedit = null;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
int _result = 0;
int step27;
int limit27;


@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vcomboitemsel = "";
_vlbl = new LabelWrapper();
_vlbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_vprod = "";
_vprod = BA.ObjectToString(_vlbl.getTag());
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// The label tag holds the combo item, product, unit, price, sequence and bonus, separated by "_"
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_vlbl.getTag()));
_vcomboitemsel = _vstr[(int) (0)].replace("<","");
mostCurrent._vprodutoselec = _vstr[(int) (1)];
mostCurrent._vunidadeselec = _vstr[(int) (2)];
mostCurrent._vprecoselec = _vstr[(int) (3)];
mostCurrent._vsequenciaselec = _vstr[(int) (4)];
mostCurrent._vbonifselec = _vstr[(int) (5)].replace(">","");
_vprod = _vprod.replace("<","").replace(">","");
_xedit = new EditTextWrapper();
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),_vprod).getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));
_vprod = _vprod.substring((int) (0),_vprod.indexOf("_",(int) (3)));
_vprod = _vprod+"_"+mostCurrent._vsequenciaselec+"_"+mostCurrent._vbonifselec;
// The [] and {} fields are tagged by combo item, product, sequence and bonus, without the unit and
// price.
_vprod = _vcomboitemsel+"_"+_vstr[(int) (1)]+"_"+mostCurrent._vsequenciaselec+"_"+mostCurrent._vbonifselec;
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"["+_vprod+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"{"+_vprod+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 1:
//for
this.state = 8;
step27 = 1;
limit27 = (int) (mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 4;
_vped = new starter._peditens();
_vped = (starter._peditens) (mostCurrent._lcombosdigitados.Get(_n));
 if (true) break;

case 4:
//if
this.state = 7;
// The match uses product, sequence and the combo selection together, because the same product can
// appear more than once in a combo with different sequences.
if ((_vped.Produto).equals(mostCurrent._vprodutoselec) && (_vped.Combo).equals(mostCurrent._vcomboselec) && (_vped.Sequencia).equals(mostCurrent._vsequenciaselec)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._lcombosdigitados.RemoveAt(_n);
this.state = 8;
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 8:
this.state = -1;
// The combo total is recalculated even when no entry matched.
Common.WaitFor("complete", processBA, this, _calcula_total_combo());
this.state = 11;
return;
case 11:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

case 9:
//for
this.state = 8;
if ((step27 > 0 && _n <= limit27) || (step27 < 0 && _n >= limit27)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_n = _n + 0 + step27 ;
if (true) break;
            }
        }
    }
}

/**
 * Reprices typed items and combos against the selected price table. For items it keeps the ratio
 * between a manually edited price and the old base price.
 */
public static class ResumableSub_Recarrega_Precos_Condicao extends BA.ResumableSub {
public ResumableSub_Recarrega_Precos_Condicao(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
int limit1;
int limit15;
int step1;
int step15;
int _n = 0;
starter._peditens _vped = null;
double _vdesco = 0;
String _xpreco = "";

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
// loop over the typed items
this.state = 12;
step1 = 1;
// An empty list gives limit -1, so the loop body never runs.
limit1 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 20;
if (true) break;

case 20:
this.state = 12;
if ((step1 > 0 && _n <= limit1) || (step1 < 0 && _n >= limit1)) this.state = 3;
if (true) break;

case 21:
this.state = 20;
_n = ((int)(0 + _n + step1)) ;
if (true) break;

case 3:
this.state = 4;
_vped = new starter._peditens();
_vped = (starter._peditens)(parent.mostCurrent._ldigitados.Get(_n));
_vdesco = 0;
if (true) break;

case 4:
this.state = 7;
// This is a string comparison, so "10,00" against "10.00" counts as an edit even though the values
// match.
if ((_vped.PrecoBase).equals(_vped.Preco) == false) { 
this.state = 6;
}if (true) break;

case 6:
// keep the ratio between the edited price and the base price
this.state = 7;
// Edited price divided by base price. For example, Preco "9,00" with PrecoBase "10" gives 0.9.
_vdesco = parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.Preco.replace(",","."))/(double)parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.PrecoBase);
 if (true) break;

case 7:
this.state = 8;
// Refetch from the current table and reset PrecoBase, so a later pass sees the item as unedited.
_vped.Preco = _pega_preco(_vped.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vped.Unidade);
_vped.PrecoBase = _vped.Preco;
 if (true) break;

case 8:
this.state = 11;
// A ratio of 0 means no edit. A price edited to 0 also gives 0, so that item keeps the plain table
// price.
if (_vdesco != 0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Applies the ratio to the new table price and formats it with two fixed decimals and no grouping.
// For example, 20 * 0.9 gives "18.00". parseDouble needs a dot-decimal string here.
_vped.Preco = Common.NumberFormat2(Common.Round2((double)(Double.parseDouble(_vped.Preco))*_vdesco,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False);
 if (true) break;

case 11:
this.state = 21;
// Writes the updated record back at the same index.
parent.mostCurrent._ldigitados.Set(_n,(Object)(_vped));
 if (true) break;

case 12:
// loop over the typed combos
this.state = 19;
step15 = 1;
// Same bounds rule as the item loop. An empty combo list ends the sub.
limit15 = (int) (parent.mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 22;
if (true) break;

case 22:
this.state = 19;
if ((step15 > 0 && _n <= limit15) || (step15 < 0 && _n >= limit15)) this.state = 14;
if (true) break;

case 23:
this.state = 22;
_n = ((int)(0 + _n + step15)) ;
if (true) break;

case 14:
this.state = 15;
_vped = new starter._peditens();
_vped = (starter._peditens)(parent.mostCurrent._lcombosdigitados.Get(_n));
_vdesco = 0;
if (true) break;

case 15:
this.state = 18;
if ((_vped.PrecoBase).equals(_vped.Preco) == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_vdesco = parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.Preco.replace(",","."))/(double)parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.PrecoBase);
 if (true) break;

case 18:
this.state = 23;
// Combos are priced one at a time. The loop advances only after _pega_preco_combo completes and
// resumes this sub at state 24.
Common.WaitFor("complete", processBA, this, _pega_preco_combo(_vped.Combo,_vped.Produto));
this.state = 24;
return;
case 24:
this.state = 23;
_xpreco = (String) result[0];
// The combo takes the returned price as both price and base.
_vped.Preco = _xpreco;
_vped.PrecoBase = _vped.Preco;
parent.mostCurrent._lcombosdigitados.Set(_n,(Object)(_vped));
 if (true) break;

case 19:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Returns the first recognized text, or "" when recognition fails or yields no text.
 */
public static class ResumableSub_RecognizeVoice extends BA.ResumableSub {
public ResumableSub_RecognizeVoice(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
boolean _success = false;
List _texts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_vr.Listen(processBA);
// Listen is issued before waiting. result[0] is the success flag and result[1] is the list of
// texts.
Common.WaitFor("vr_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
_texts = (List) result[1];
if (true) break;

case 1:
this.state = 4;
// _texts is only read when success is true.
if (_success && _texts.getSize() > 0) {
this.state = 3;
}
if (true) break;

case 3:
// first recognized text
this.state = 4;
Common.ReturnFromResumableSub(this, _texts.Get(0));
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, "");
return;

            }
        }
    }
}
/**
 * Runs on every tab change. It closes the shade panel, reloads suppliers and totals, and resets
 * the toolbar labels. It then sends tabs 1 to 5 back to tab 0 when the order header is incomplete.
 */
public static class ResumableSub_TabHPed_TabChanged extends BA.ResumableSub {
public ResumableSub_TabHPed_TabChanged(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
int _result = 0;
LabelWrapper _vlblrede = null;
LabelWrapper _vlblresumorede = null;
LabelWrapper _vlblpesquisa = null;
LabelWrapper _vlblfiltroalvo = null;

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
if (parent.mostCurrent._xpanelsombra.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The keyboard flag is cleared together with removing the shade panel so both stay in step.
_vtecladovisivel = false;
parent.mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

case 4:
this.state = 5;
// Suppliers are loaded fully before totals are calculated.
Common.WaitFor("complete", processBA, this, _carregafornec());
this.state = 45;
return;
case 45:
this.state = 5;
_result = (Integer) result[0];
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 46;
return;
case 46:
this.state = 5;
_result = (Integer) result[0];
// Sleep(0) lets queued UI messages run before the labels are looked up.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 47;
return;
case 47:
this.state = 5;
// This step always runs before any later state, so the four labels are assigned before the tab-4
// branch uses them.
_vlblrede = new LabelWrapper();
// Default toolbar shows search and target filter and hides the network labels. Tab 4 reverses
// this.
_vlblrede = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_REDE");
_vlblrede.setVisible(false);
_vlblresumorede = new LabelWrapper();
_vlblresumorede = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_RESUMOREDE");
_vlblresumorede.setVisible(false);
_vlblpesquisa = new LabelWrapper();
_vlblpesquisa = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_PESQUISA");
_vlblpesquisa.setVisible(true);
_vlblfiltroalvo = new LabelWrapper();
_vlblfiltroalvo = _findlabelbytag(parent.mostCurrent._vpaneltab,"BotaoFiltroAlvo");
_vlblfiltroalvo.setVisible(true);
parent.mostCurrent._ime.HideKeyboard(parent.mostCurrent.activityBA);
if (true) break;

case 5:
this.state = 10;
if (parent.mostCurrent._vbotaoshare.IsInitialized()) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._vbotaoshare.setVisible(false);
 if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
// tabs 1 to 5 need a price table; otherwise go back to the first tab
this.state = 14;
// A table value of "0" means none is chosen.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
// Ends the sub here, so none of the tab-specific setup below runs.
if (true) return ;

case 14:
// the same tabs also need an operation
this.state = 17;
// An operation counts as missing when it is "0" or empty.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
if (true) return ;

case 17:
// and a payment condition
this.state = 20;
// A condition counts as missing only when empty.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
if (true) return ;

case 20:
this.state = 27;
// Tab 4 reloads its typed-order view and shows the share button on top.
if (parent.mostCurrent._tabhped.getCurrentTab()==4) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._vpaneltab.setVisible(true);
_carregatabdig();
if (true) break;

case 23:
this.state = 26;
if (parent.mostCurrent._vbotaoshare.IsInitialized()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._vbotaoshare.setVisible(true);
parent.mostCurrent._vbotaoshare.BringToFront();
if (true) break;

case 26:
this.state = 27;
_vlblpesquisa.setVisible(false);
_vlblfiltroalvo.setVisible(false);
_vlblrede.setVisible(true);
_vlblresumorede.setVisible(true);
if (true) break;

case 27:
this.state = 38;
// The quick list is used only when ATIVA_LISTA_RAPIDA is "S" and tab 3 is open.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ATIVA_LISTA_RAPIDA")).equals("S")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 37;
if (parent.mostCurrent._tabhped.getCurrentTab()==3) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 36;
// The list table is built once. Its data is reloaded on every visit.
if (!parent.mostCurrent._tablelista._isinitialized) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_carregatablista();
 if (true) break;

case 36:
this.state = 37;
_carregatablistadados();
 if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (parent.mostCurrent._tabhped.getCurrentTab()==1) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.mostCurrent._vpaneltab.setVisible(true);
 if (true) break;

case 41:
this.state = 44;
if (parent.mostCurrent._tabhped.getCurrentTab()==2) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent.mostCurrent._vpaneltab.setVisible(true);
// Tab 2 moves focus to the combo scroll view.
parent.mostCurrent._svcombo.RequestFocus();
 if (true) break;

case 44:
this.state = -1;
if (true) break;

            }
        }
    }
}

	/**
	 * Long-click handler for a row of tabledigitados, run as a resumable state machine. The menu
	 * offered depends on column 0 of the row: "PI" gets three options and "PB" gets only
	 * "Excluir".
	 */
	public static class ResumableSub_TableDigi_CellLongClick extends BA.ResumableSub {
		public ResumableSub_TableDigi_CellLongClick(upper.comercial.digitacaopedido parent,int _col,int _lin) {
			this.parent = parent;
			this._col = _col;
			this._lin = _lin;
		}
		upper.comercial.digitacaopedido parent;
		int _col;
		int _lin;
		anywheresoftware.b4a.objects.collections.List _options = null;
		int _index = 0;
		upper.comercial.starter._peditens _vpeditens = null;
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
		int _result = 0;
		anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
		Reflection _r = null;
		int _y = 0;
		upper.comercial.starter._peditens _vstr = null;
		int limit50;
		int step50;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            // Each "if (true) break" leaves the switch and loops to the new state. Each "return"
            // suspends the sub until resume is called again, and state then picks the step after
            // the wait. State -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
            this.state = 1;
            if (true) break;

case 1:
//if
            this.state = 45;
            // When both ldigitados and lbonificdigitados are empty, this jumps straight to the end
            // state and no menu is shown.
            if (parent.mostCurrent._ldigitados.getSize()>0 || parent.mostCurrent._lbonificdigitados.getSize()>0) { 
            this.state = 3;
            };
//C34:                 Dim options As List
//C35:                 Dim index As Int = 0
            if (true) break;

case 3:
            this.state = 4;
//C36:                 If tabledigitados.GetValue(0,lin) = "PI" Then
            if (true) break;

case 4:
//if
            this.state = 25;
            if ((parent.mostCurrent._tabledigitados._getvalue(0,_lin)).equals("PI")) { 
            this.state = 6;
            };
//C37:                     options = Array ("Excluir","Editar","Incluir Bonificação")
            if (true) break;

case 6:
            this.state = 7;
            _options = new anywheresoftware.b4a.objects.collections.List();
            _options = Common.ArrayToList(new Object[]{(Object)("Excluir"),(Object)("Editar"),(Object)("Incluir Bonifica\u00e7\u00e3o")});
//C38:                     index = InputList(options, "Selecione",0)
            Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione"),(int) (0),processBA,true);
            // The wait is registered before returning, so the dialog result arrives at state 46
            // with the chosen index in result[0].
            Common.WaitFor("inputlist_result", processBA, this, null);
            this.state = 46;
            return;
        case 46:
            this.state = 7;
            _index = (Integer) result[0];
            if (true) break;

case 7:
//if
            this.state = 24;
            // A cancelled dialog skips all actions but still goes on to the "PB" check for the
            // same row.
            if (_index!=Common.DialogResponse.CANCEL) { 
            this.state = 9;
            }
            if (true) break;

case 9:
            this.state = 10;
//C41:                 Select index
            if (true) break;

case 10:
//select
            this.state = 23;
            // Only indexes 0, 1 and 2 have a branch. Any other value falls through to state 23
            // with no action.
            switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2))) {
            case 0: {
                this.state = 12;
                if (true) break;
            }
            case 1: {
                this.state = 14;
                if (true) break;
            }
            case 2: {
                this.state = 16;
                if (true) break;
            }
            }
            if (true) break;

case 12:
            // the row is gone and the grid reloaded, so the "PB" check for the same index is skipped
            this.state = 44;
//C42:                         ldigitados.RemoveAt(lin)
            parent.mostCurrent._ldigitados.RemoveAt(_lin);
//C43:                         carregatabdig
            _carregatabdig();
            if (true) break;

case 14:
            this.state = 23;
//C45:                         Dim vpeditens As peditens : vpeditens.Initialize
            _vpeditens = new upper.comercial.starter._peditens();
            _vpeditens.Initialize();
//C46:                         vpeditens = ldigitados.Get(lin)
            _vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_lin));
//C47:                         vfornecselec = pega_fornecedor(vpeditens.Produto)
            parent.mostCurrent._vfornecselec = _pega_fornecedor(_vpeditens.Produto);
//C48:                         Dim pnl As Panel : pnl.Initialize("")
            _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
            _pnl.Initialize(parent.mostCurrent.activityBA,"");
//C49:                         pnl.LoadLayout("dialogpesquisaProduto")
            _pnl.LoadLayout("dialogpesquisaProduto",mostCurrent.activityBA);
//C50:                         edittext_pesquisa.Text = pega_descricao(vpeditens.Produto)
            parent.mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_pega_descricao(_vpeditens.Produto)));
            _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
            _lbl = _findlabelbytag(parent.mostCurrent._vpaneltab,"BotaoFiltroAlvo");
//C52:                         lbl.textcolor = vcorvermelho
            _lbl.setTextColor(parent.mostCurrent._vcorvermelho);
//C53:                         vfiltroalvo = True
            parent.mostCurrent._vfiltroalvo = anywheresoftware.b4a.keywords.Common.True;
//C54:                         Wait For(carregafornec) complete (result As Int)
            Common.WaitFor("complete", processBA, this, _carregafornec());
            this.state = 47;
            return;
        case 47:
            this.state = 23;
            _result = (Integer) result[0];
//C55:                         tabhped.CurrentTab = 1
            parent.mostCurrent._tabhped.setCurrentTab((int) (1));
//C56:                         Sleep(1200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (1200));
            this.state = 48;
            return;
        case 48:
            this.state = 23;
//C57:                         Dim xpanel As Panel : Dim r As Reflector
            _xpanel = new anywheresoftware.b4a.objects.PanelWrapper();
//C60:                         xpanel = Utils.FindViewByTag(svfornec,"FORNEC_" & vfornecselec)
            _xpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._utils._findviewbytag(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._svfornec.getObject()))),"FORNEC_"+parent._vfornecselec).getObject()));
//C61:                         r.Target  = xpanel
            _r = new Reflection();
            // Reflection is used to call Android's View.performClick on the panel, so its click
            // handler runs as if tapped.
            _r.Target = (Object)(_xpanel.getObject());
//C62:                         Sleep(200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (200));
            this.state = 49;
            return;
        case 49:
            this.state = 23;
//C63:                         r.RunMethod("performClick")
            _r.RunMethod("performClick");
//C64:                         Sleep(200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (200));
            this.state = 50;
            return;
        case 50:
            this.state = 23;
            if (true) break;

case 16:
            this.state = 17;
//C66:                         Utils.Set_Parametro("PRODUTO_SEQUENCIA",Utils.Getid(tabledigitados.GetValue(1,lin)))
            parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SEQUENCIA",parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)));
//C67:                         Utils.Set_Parametro("PRODUTO_SELECIONADO",Utils.Getid(tabledigitados.GetValue(1,lin)))
            parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO",parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)));
            if (true) break;

case 17:
//if
            this.state = 22;
            // The value "S" opens the per-product bonus panel. Any other value opens the family
            // panel.
            if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"EXPORTA_BONIFIC_SEPARADO")).equals("S")) { 
            this.state = 19;
            }else {
            this.state = 21;
            }if (true) break;

case 19:
            this.state = 22;
//C69:                             carregapanelbonificacao
            _carregapanelbonificacao();
            if (true) break;

case 21:
            this.state = 22;
//C71:                             carregapanelbonificacaofamilia
            _carregapanelbonificacaofamilia();
            if (true) break;

case 22:
            this.state = 23;
            if (true) break;

case 23:
            this.state = 24;
            if (true) break;

case 24:
            this.state = 25;
//C77:                 If tabledigitados.GetValue(0,lin) = "PB" Then
            if (true) break;

case 25:
//if
            this.state = 44;
            if ((parent.mostCurrent._tabledigitados._getvalue(0,_lin)).equals("PB")) { 
            this.state = 27;
            };
//C78:                     options = Array ("Excluir")
            if (true) break;

case 27:
            this.state = 28;
            _options = new anywheresoftware.b4a.objects.collections.List();
            _options = Common.ArrayToList(new Object[]{(Object)("Excluir")});
//C79:                     index = InputList(options, "Selecione",0)
            Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione"),(int) (0),processBA,true);
            Common.WaitFor("inputlist_result", processBA, this, null);
            this.state = 51;
            return;
        case 51:
            this.state = 28;
            _index = (Integer) result[0];
            if (true) break;

case 28:
//if
            this.state = 43;
            if (_index!=Common.DialogResponse.CANCEL) { 
            this.state = 30;
            }
            if (true) break;

case 30:
            this.state = 31;
//C82:                 Select index
            if (true) break;

case 31:
//if
            this.state = 42;
            // The "PB" menu has only "Excluir", so index 0 is the only action.
            if (_index==0) { 
            this.state = 33;
            }
            if (true) break;

case 33:
            this.state = 34;
            if (true) break;

case 34:
//for
            // Walks the list backwards so RemoveAt does not shift the entries still to be checked
            this.state = 41;
            this.step50 = -1;
            this.limit50 = 0;
            // Starts at the last index. For an empty list y is -1 and the loop body never runs.
            _y = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
            this.state = 52;
            if (true) break;

case 52:
            this.state = 41;
            // With step -1 and limit 0 this runs while y >= 0. A list of size 3 visits y = 2, 1,
            // 0.
            if ((step50 > 0 && _y <= limit50) || (step50 < 0 && _y >= limit50)) this.state = 36;
            if (true) break;

case 53:
            this.state = 52;
            _y = _y + step50 ;
            if (true) break;

case 36:
            this.state = 37;
//C85:                             Dim vstr As peditens
            _vstr = new upper.comercial.starter._peditens();
//C86:                             vstr = lbonificdigitados.Get(y)
            _vstr = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_y));
//C87:                             If vstr.Produto = Utils.Getid(tabledigitados.GetValue(1,lin)) Then
            if (true) break;

case 37:
//if
            this.state = 40;
            // Every bonus entry whose Produto matches the id in column 1 is removed, not just the
            // first one.
            if ((_vstr.Produto).equals(parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)))) { 
            this.state = 39;
            };
            if (true) break;

case 39:
            this.state = 40;
//C88:                                 lbonificdigitados.RemoveAt(y)
            parent.mostCurrent._lbonificdigitados.RemoveAt(_y);
//C89:                                 vcheckverbapagador.Enabled =  False
            parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            if (true) break;

case 40:
            this.state = 53;
            if (true) break;

case 41:
            this.state = 42;
//C91:                         carregatabdig
            _carregatabdig();
            if (true) break;

case 42:
            this.state = 43;
            if (true) break;

case 43:
            this.state = 44;
            if (true) break;

case 44:
            this.state = 45;
            if (true) break;

case 45:
            this.state = -1;
            if (true) break;

            }
        }
		}
	}

    /**
     * Product search flow, run as a resumable state machine. Each case sets the next state. A
     * return after WaitFor or Sleep suspends the flow until the matching event resumes it with the
     * event values in result. A return with no pending wait ends the flow.
     */
    public static class ResumableSub_vBotaoPesquisaLista1_Click extends BA.ResumableSub {
        public ResumableSub_vBotaoPesquisaLista1_Click(digitacaopedido parent) {
            this.parent = parent;
        }

        digitacaopedido parent;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        Object _sf = null;
        int _res = 0;
        String _vquery = "";
        anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
        int _n = 0;
        anywheresoftware.b4a.objects.collections.List _vlistafornecedor = null;
        int _index = 0;
        int step48;
        int limit48;
        int step59;
        int limit59;
        int step66;
        int limit66;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Runs before the table/condition check, so the list is reloaded even when
                        // the search is refused.
                        _carregatablistadados();
                        if (true) break;

                    case 1:
                        this.state = 4;
                        // table and condition must both be chosen before searching
                        if (utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA").equals("0") || utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals("")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condição...."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.processBA);
                        // No wait is pending here, so the flow ends after the message.
                        return;
                    case 4:
                        this.state = 5;
                        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
                        _pnl.Initialize(mostCurrent.activityBA, "");
                        // The dialog is shown asynchronously. Its content panel only exists once
                        // "dialog_ready" fires, so the layout is loaded in state 57, not here.
                        _sf = mostCurrent._pesquisaproduto.ShowAsync("Pesquisa Produtos", "Ok", "Cancelar", "", mostCurrent.activityBA, (Object) (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "form.png").getObject()), true);
                        mostCurrent._pesquisaproduto.SetSize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100), mostCurrent.activityBA)), anywheresoftware.b4a.keywords.Common.DipToCurrent(450));
                        anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", digitacaopedido.processBA, this, _sf);
                        this.state = 57;
                        return;
                    case 5:
                        this.state = 8;
                        // Prefill from a pending voice result, then clear it so a later search
                        // does not reuse it.
                        if (!_vresultvoice.equals("")) {
                            this.state = 7;
                        }
                        if (true) break;

                    case 7:
                        this.state = 8;
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_vresultvoice));
                        _vresultvoice = "";
                        if (true) break;

                    case 8:
                        this.state = 9;
                        anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", digitacaopedido.processBA, this, _sf);
                        this.state = 58;
                        return;
                    case 9:
                        this.state = 56;
                        if (_res == DialogResponse.POSITIVE) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        break;
                    case 12:
                        this.state = 55;
                        // An empty search box lists everything through _carregatablista instead of
                        // running the supplier query.
                        if (mostCurrent._edittext_pesquisa.getText().length() > 0) {
                            this.state = 14;
                        } else {
                            this.state = 54;
                        }
                        if (true) break;

                    case 14:
                        this.state = 15;
                        _vquery = "";
                        _vcursorpesquisa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
                        _vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "lista_fornecedor_pesquisa.sql");
                        // The client and table placeholders are inserted verbatim; only the
                        // product filter is escaped.
                        _vquery = _vquery.replace("[CD_CLIENTE]", mostCurrent._utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                        // The filter is trimmed and its single quotes are doubled for the SQL
                        // literal, e.g. O'NEIL becomes O''NEIL.
                        _vquery = _vquery.replace("[ID_TABELA]", mostCurrent._utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA")).replace("[FILTRO_PRODUTO]", mostCurrent._edittext_pesquisa.getText().trim().replace("'", "''"));
                        if (true) break;

                    case 15:
                        this.state = 20;
                        // [PRONTA_ENTREGA] is replaced in both branches, so no placeholder text
                        // reaches the query.
                        if (_vprontaentrega == 1) {
                            this.state = 17;
                        } else {
                            this.state = 19;
                        }
                        if (true) break;

                    case 17:
                        this.state = 20;
                        // The clause refers to alias p1, so the query file must name the product
                        // table p1.
                        _vquery = _vquery.replace("[PRONTA_ENTREGA]", " AND exists (select 1 from pronta_entrega_estoque e1 where e1.produto = p1.produto and e1.saldoEstoque > 0 )");
                        if (true) break;

                    case 19:
                        this.state = 20;
                        _vquery = _vquery.replace("[PRONTA_ENTREGA]", "");
                        if (true) break;

                    case 20:
                        this.state = 21;
                        _vcursorpesquisa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), digitacaopedido._vsqlmix.ExecQuery(_vquery));
                        break;
                    case 21:
                        this.state = 52;
                        // With 0 rows a message is shown, with 1 row that supplier is selected
                        // directly, and with more rows the user picks one.
                        if (_vcursorpesquisa.getRowCount() == 0) {
                            this.state = 23;
                        } else if (_vcursorpesquisa.getRowCount() == 1) {
                            this.state = 25;
                        } else {
                            this.state = 35;
                        }
                        if (true) break;

                    case 23:
                        this.state = 52;
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum item encontrado..."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.processBA);
                        if (true) return;
                    case 25:
                        this.state = 26;
                        // The cursor must be on row 0 before GetString reads the supplier column.
                        _vcursorpesquisa.setPosition((int) (0));
                        break;
                    case 26:
                        this.state = 33;
                        step48 = 1;
                        // Loop bounds are inclusive. With an empty spinner the limit is -1 and no
                        // item is checked.
                        limit48 = (int) (mostCurrent._vlistfornecedor.getSize() - 1);
                        _n = (int) (0);
                        this.state = 60;
                        ;
                        if (true) break;

                    case 28:
                        this.state = 29;
                        if ((mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "-").equals(_vcursorpesquisa.GetString("fornecedor") + "-")) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 29:
                        this.state = 32;
                        ;
                        break;
                    case 31:
                        this.state = 32;
                        mostCurrent._vlistfornecedor.setSelectedIndex(_n);
                        // supplier found: leave the loop
                        this.state = 33;
                        break;
                    case 32:
                        this.state = 61;
                        ;
                        break;
                    // The list is reloaded whether or not a supplier matched. The spinner keeps
                    // its previous selection when none did.
                    case 33:
                        this.state = 52;
                        ;
                        _carregatablistadados();
                        return;
                    case 35:
                        this.state = 36;
                        _vlistafornecedor = new anywheresoftware.b4a.objects.collections.List();
                        _vlistafornecedor.Initialize();
                        break;
                    case 36:
                        this.state = 39;
                        step59 = 1;
                        limit59 = (int) (_vcursorpesquisa.getRowCount() - 1);
                        _n = (int) (0);
                        this.state = 62;
                        ;
                        if (true) break;

                    case 38:
                        this.state = 63;
                        _vcursorpesquisa.setPosition(_n);
                        // Each entry is built from the first three result columns as "a-b (c)",
                        // e.g. "12-ACME (3)". The picked entry is matched back to the spinner
                        // through _getid of this text.
                        _vlistafornecedor.Add(_vcursorpesquisa.GetString2(0) + "-" + _vcursorpesquisa.GetString2(1) + " (" + _vcursorpesquisa.GetString2(2) + ")");
                        break;
                    case 39:
                        this.state = 40;
                        // Opens with the first entry checked and cannot be dismissed by touching
                        // outside. The chosen index arrives with "inputlist_result".
                        anywheresoftware.b4a.keywords.Common.InputListAsync(_vlistafornecedor, BA.ObjectToCharSequence("Selecione o Fornecedor"), (int) (0), digitacaopedido.processBA, false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", digitacaopedido.processBA, this, null);
                        this.state = 64;
                        return;
                    case 40:
                        this.state = 51;
                        if (_index != DialogResponse.CANCEL) {
                            this.state = 42;
                        }
                        if (true) break;

                    case 42:
                        this.state = 43;
                        ;
                        break;
                    case 43:
                        this.state = 50;
                        step66 = 1;
                        limit66 = (int) (mostCurrent._vlistfornecedor.getSize() - 1);
                        _n = (int) (0);
                        this.state = 65;
                        ;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        anywheresoftware.b4a.keywords.Common.LogImpl("68323154", mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "- = " + mostCurrent._utils._getid(mostCurrent.activityBA, BA.ObjectToString(_vlistafornecedor.Get(_index))) + "-", 0);
                        // Compares the id of each spinner item with the id of the picked entry.
                        // The first match wins.
                        if ((mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "-").equals(mostCurrent._utils._getid(mostCurrent.activityBA, BA.ObjectToString(_vlistafornecedor.Get(_index))) + "-")) {
                            this.state = 48;
                        }
                        if (true) break;

                    case 46:
                        this.state = 49;
                        ;
                        break;
                    case 48:
                        this.state = 49;
                        mostCurrent._vlistfornecedor.setSelectedIndex(_n);
                        // supplier found: leave the loop
                        this.state = 50;
                        break;
                    case 49:
                        this.state = 66;
                        ;
                        break;
                    // Reload runs after the loop even when no spinner item matched.
                    case 50:
                        this.state = 51;
                        _carregatablistadados();
                        break;
                    case 51:
                        this.state = 52;
                        ;
                        break;
                    case 52:
                        this.state = 55;
                        ;
                        break;
                    case 54:
                        this.state = 55;
                        _carregatablista();
                        break;
                    case 55:
                        this.state = 56;
                        ;

                        break;
                    case 56:
                        this.state = -1;
                        ;
                        break;
                    // Resumed by "dialog_ready" with the dialog panel in result. The layout must
                    // be loaded before the controls below are touched. For this search the history
                    // box is forced on and locked, and the group spinner is hidden and emptied.
                    case 57:
                        this.state = 5;
                        _pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
                        ;
                        _pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
                        mostCurrent._label_pesquisa.setText(BA.ObjectToCharSequence("Código / Descrição"));
                        mostCurrent._checkbox_historico.setEnabled(false);
                        mostCurrent._checkbox_historico.setChecked(true);
                        mostCurrent._checkbox_pesquisa.setVisible(false);
                        mostCurrent._spinner_grupo.setVisible(false);
                        mostCurrent._spinner_grupo.Clear();
                        mostCurrent._edittext_pesquisa.RequestFocus();
                        mostCurrent._ime.ShowKeyboard(mostCurrent._edittext_pesquisa.getObject());
                        // Existing text is upper-cased before the user types.
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._edittext_pesquisa.getText().toUpperCase()));
                        anywheresoftware.b4a.keywords.Common.LogImpl("68323102", digitacaopedido._vresultvoice, 0);
                        break;
                    case 58:
                        this.state = 9;
                        // _res holds the dialog button code; only the positive button runs a search.
                        _res = (Integer) result[0];
                        ;
                        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
                        // The keyboard is hidden at once and again after a 100 ms pause; the flow
                        // resumes at state 59.
                        anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA, this, 100);
                        this.state = 59;
                        return;
                    case 59:
                        this.state = 9;
                        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
                        break;
                    case 60:
                        this.state = 33;
                        // Loop test. step48 is always 1 here, so only the first half of the
                        // condition applies.
                        if (step48 > 0 && _n <= limit48 || step48 < 0 && _n >= limit48) {
                            this.state = 28;
                        }
                        ;
                        break;
                    case 61:
                        this.state = 60;
                        _n = _n + 0 + step48;
                        break;
                    case 62:
                        this.state = 39;
                        if (step59 > 0 && _n <= limit59 || step59 < 0 && _n >= limit59) {
                            this.state = 38;
                        }
                        ;
                        break;
                    case 63:
                        this.state = 62;
                        _n = _n + 0 + step59;
                        break;
                    case 64:
                        this.state = 40;
                        _index = (Integer) result[0];
                        ;
                        break;
                    case 65:
                        this.state = 50;
                        if (step66 > 0 && _n <= limit66 || step66 < 0 && _n >= limit66) {
                            this.state = 45;
                        }
                        ;
                        break;
                    case 66:
                        this.state = 65;
                        _n = _n + 0 + step66;
                        break;
                }
            }

        }
    }

    /**
     * Condition list selection. Item text is "id-description". The id before the first "-" is
     * stored, and when it is not "0", dependent data is reloaded one step at a time.
     */
    public static class ResumableSub_vListCondicao_ItemClick extends BA.ResumableSub {
        public ResumableSub_vListCondicao_ItemClick(digitacaopedido parent, int _position, Object _value) {
            this.parent = parent;
            this._position = _position;
            this._value = _value;
        }

        digitacaopedido parent;
        int _position;
        Object _value;
        String _vvalue = "";
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vvalue = BA.ObjectToString(_value);
                        // The text must contain "-". Otherwise indexOf gives -1 and substring
                        // throws. E.g. "3-30 DIAS" gives "3".
                        _vvalue = _vvalue.substring(0, _vvalue.indexOf("-"));
                        if (true) break;

                    case 1:
                        this.state = 8;
                        if (!_vvalue.equals("0")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;

                        if (true) break;

                    case 4:
                        this.state = 7;
                        // Surcharge and prices are recomputed only when the condition actually
                        // changes.
                        if (!mostCurrent._utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals(_vvalue)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA", _vvalue);
                        // The surcharge key is condition-table, e.g. "3-1". A missing key stores
                        // 0.
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_ACRESCIMO", BA.ObjectToString(digitacaopedido.mostCurrent._vmapacrescimo.GetDefault(_vvalue + "-" + mostCurrent._utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"), (int) (0))));
                        _recarrega_precos_condicao();
                        if (true) break;

                    case 7:
                        this.state = 8;
                        ;
                        break;
                    case 8:
                        this.state = 9;

                        // Stored on every selection, including "0".
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA", _vvalue);
                        if (true) break;

                    case 9:
                        this.state = 12;
                        if (!_vvalue.equals("0")) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        // Each step waits for its "complete" event before the next starts, in
                        // order: combo, suppliers, totals, combo totals.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregacombo()));
                        this.state = 13;
                        return;
                    case 12:
                        this.state = -1;
                        ;
                        break;
                    case 13:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregafornec()));
                        this.state = 14;
                        return;
                    case 14:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_calcula_total()));
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_calcula_total_combo()));
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        break;
                }
            }

        }
    }

    /**
     * Operation list selection. Stores the operation id, then reads that operation's flags from
     * _vcursoropervenda.
     */
    public static class ResumableSub_vListOperacao_ItemClick extends BA.ResumableSub {
        public ResumableSub_vListOperacao_ItemClick(digitacaopedido parent, int _position, Object _value) {
            this.parent = parent;
            this._position = _position;
            this._value = _value;
        }

        digitacaopedido parent;
        int _position;
        Object _value;
        String _vvalue = "";
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vvalue = BA.ObjectToString(_value);
                        _vvalue = _vvalue.substring(0, _vvalue.indexOf("-"));
                        // Stored even for "0". In that case the ready-delivery and bonus values
                        // keep their previous values.
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "OPERACAO_SELECIONADA", _vvalue);
                        if (true) break;

                    case 1:
                        this.state = 10;
                        if (!_vvalue.equals("0")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;

                        // List position p reads cursor row p-1, so the list must hold one extra
                        // leading entry before the cursor rows.
                        mostCurrent._vcursoropervenda.setPosition((int) (_position - 1));
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // Only an exact "S" enables the stock filter in the product search.
                        if (mostCurrent._vcursoropervenda.GetString("idProntaEntrega").equals("S")) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        _vprontaentrega = 1;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        _vprontaentrega = 0;
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _voperacaobonific = mostCurrent._vcursoropervenda.GetString("opBonificacao");
                        // The combo is reloaded only when an operation other than "0" is chosen.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregacombo()));
                        this.state = 11;
                        return;
                    case 10:
                        this.state = -1;
                        ;
                        break;
                    case 11:
                        this.state = 10;
                        _result = (Integer) result[0];
                        ;
                        break;
                }
            }

        }
    }

// Handles the value returned by the combo quantity keypad.
public static class ResumableSub_vTeclado_Retorno extends BA.ResumableSub {
	public ResumableSub_vTeclado_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
		this.parent = parent;
		this._vacao = _vacao;
		this._vretorno = _vretorno;
	}
	upper.comercial.digitacaopedido parent;
	String _vacao;
	String _vretorno;
	anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
	int _result = 0;

	/**
	 * Each case is one step; a return after WaitFor suspends until the awaited routine completes
	 * and result[0] holds its value.
	 */
	@Override
	public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if ((_vacao.equals("SALVAR"))) { 
this.state = 3;
}else if((_vacao.equals("CANCEL"))) { 
this.state = 5;
;}if (true) break;

case 3:
this.state = 6;
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"QTCOMBO_"+_vcomboselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vretorno));
// The new combo quantity is written before the total is recalculated, so the total uses the typed
// value.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 7;
return;

case 5:
this.state = 6;
mostCurrent._vteclado._hide();
 if (true) break;

case 6:
this.state = -1;
mostCurrent._xpanelsombra.RemoveView();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
// Runs after both save and cancel: the combo items are reloaded first and the total is then
// recalculated from them.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._carregacomboitens(_vcomboselec));
this.state = 8;
return;

case 7:
this.state = 6;
_result = (Integer) result[0];
mostCurrent._vteclado._hide();
 if (true) break;

case 8:
this.state = -1;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 9;
return;

case 9:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
// Stores the item typed on the combo keypad and recounts how many combos it fills.
public static class ResumableSub_vTecladoCombo_Retorno extends BA.ResumableSub {
	public ResumableSub_vTecladoCombo_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
		this.parent = parent;
		this._vacao = _vacao;
		this._vretorno = _vretorno;
	}
	upper.comercial.digitacaopedido parent;
	String _vacao;
	String _vretorno;
	int limit3;
	int limit37;
	int step3;
	int step37;
	int _vachou = 0;
	int _n = 0;
	starter._peditens _vped = null;
	anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
	int _result = 0;
	double _vquant = 0;
	int _vqtcombos = 0;
	int _vtotal = 0;

	@Override
	public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 29;
if ((_vacao.equals("SALVAR"))) { 
this.state = 3;
}else if((_vacao.equals("CANCEL"))) { 
this.state = 28;
;}if (true) break;

case 3:
this.state = 4;
_vachou = (int) (-1);
if (true) break;

case 4:
//for: look for an item already typed for this product, combo and sequence
this.state = 11;
this.step3 = 1;
// On an empty list the limit is -1, so the loop body never runs and _vachou stays -1.
this.limit3 = (int) (mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 30;
if (true) break;

case 6:
this.state = 7;
_vped = new starter._peditens();
_vped.Initialize();
_vped = (starter._peditens)(mostCurrent._lcombosdigitados.Get(_n));
 if (true) break;

case 7:
//if
this.state = 10;
if ((_vped.Produto).equals(_vprodutoselec) && (_vped.Combo).equals(_vcomboselec) && (_vped.Sequencia).equals(_vsequenciaselec)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Only the first match is kept; moving to state 11 leaves the search loop.
_vachou = _n;
this.state = 11;
if (true) break;

case 10:
this.state = 31;
if (true) break;

case 11:
this.state = 12;
_vped = new starter._peditens();
_vped.Initialize();
_vped.Produto = _vprodutoselec;
_vped.Quant = _vretorno;
_vped.Preco = _vprecoselec;
_vped.Unidade = _vunidadeselec;
_vped.Combo = _vcomboselec;
_vped.Sequencia = _vsequenciaselec;
_vped.Bonificado = _vbonifselec;
if (true) break;

case 12:
//if
this.state = 15;
// Removing the earlier match and then adding keeps at most one entry per product, combo and
// sequence, but moves the replaced entry to the end of the list.
if (_vachou!=-1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
mostCurrent._lcombosdigitados.RemoveAt(_vachou);
 if (true) break;

case 15:
this.state = 16;
mostCurrent._lcombosdigitados.Add((Object)(_vped));
// The whole list is written to the internal cache after every save, so the file always holds the
// latest typed items.
mostCurrent._utils._bytestofile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lCombosDigitados",mostCurrent._vser.ConvertObjectToBytes(mostCurrent._lcombosdigitados.getObject()));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The quantity field is found by a tag joining combo, product, unit, price, sequence and bonus
// with "_", so all six selected values must match the row.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),_vcomboselec+"_"+_vprodutoselec+"_"+_vunidadeselec+"_"+_vprecoselec+"_"+_vsequenciaselec+"_"+_vbonifselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vretorno));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The price field uses the same key inside braces and the unit field uses it inside brackets,
// without unit and price in the key.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"{"+_vcomboselec+"_"+_vprodutoselec+"_"+_vsequenciaselec+"_"+_vbonifselec+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vprecoselec));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"["+_vcomboselec+"_"+_vprodutoselec+"_"+_vsequenciaselec+"_"+_vbonifselec+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vunidadeselec));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 32;
return;

case 16:
//for: sum the non-bonus quantities typed for this combo
this.state = 23;
this.step37 = 1;
this.limit37 = (int) (mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 33;
if (true) break;

case 18:
this.state = 19;
_vped = new starter._peditens();
_vped.Initialize();
_vped = (starter._peditens)(mostCurrent._lcombosdigitados.Get(_n));
 if (true) break;

case 19:
//if
this.state = 22;
// Only items with Bonificado "0" count toward the combo quantity; bonus items are left out.
if ((_vped.Combo).equals(_vcomboselec) && (_vped.Bonificado).equals("0")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// A decimal comma is turned into a dot before parsing, so 1 + "2,5" gives 3.5.
_vquant = (_vquant+mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")));
 if (true) break;

case 22:
this.state = 34;
if (true) break;

case 23:
//if
this.state = 26;
// When nothing non-bonus is typed, QTCOMBO keeps its previous value.
if (_vquant>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_vqtcombos = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calculacomboitens(_vcomboselec));
this.state = 35;
return;

case 26:
this.state = 29;
mostCurrent._vtecladocombo._hide();
 if (true) break;

case 28:
this.state = 29;
mostCurrent._vtecladocombo._hide();
 if (true) break;

case 29:
this.state = -1;
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

case 30:
this.state = 11;
if ((step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3)) this.state = 6;
if (true) break;

case 31:
this.state = 30;
_n = _n + this.step3 - 0 ;
if (true) break;

case 32:
this.state = 16;
_result = (Integer) result[0];
// The sum starts from zero only after the total has been recalculated.
_vquant = (int) (0);
if (true) break;

case 33:
this.state = 23;
if ((step37 > 0 && _n <= limit37) || (step37 < 0 && _n >= limit37)) this.state = 18;
if (true) break;

case 34:
this.state = 33;
_n = _n + this.step37 - 0 ;
if (true) break;

case 35:
this.state = 26;
_vtotal = (Integer) result[0];
// Rounds up so a partly filled combo counts as a whole one: 7 units typed with a combo total of 3
// gives ceil(2.33) = 3 combos.
_vqtcombos = (int) (anywheresoftware.b4a.keywords.Common.Ceil((double) (_vquant)/(double)_vtotal));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"QTCOMBO_"+_vcomboselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vqtcombos));
// This reload is not awaited, unlike the reload in the quantity keypad handler.
digitacaopedido._carregacomboitens(_vcomboselec);
 if (true) break;

            }
        }
    }
}

public static class ResumableSub_vTecladoQuant_Retorno extends BA.ResumableSub {
public ResumableSub_vTecladoQuant_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
this.parent = parent;
this._vacao = _vacao;
this._vretorno = _vretorno;
}
upper.comercial.digitacaopedido parent;
String _vacao;
String _vretorno;
String[] _vstr = null;
int _vachou = 0;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorteclado = null;
anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
int _result = 0;
int step6;
int limit6;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume continues from the stored state, so the pauses at Sleep and WaitFor
    // return here and pick up at cases 73, 74 or 75.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 68;
// Only "SALVAR" writes anything. "CANCEL" and any other action go straight to case 68, which just
// closes the quantity keyboard.
if (_vacao.equals("SALVAR")) { 
this.state = 3;
}else if(_vacao.equals("CANCEL")) { 
this.state = 67;
}if (true) break;

case 3:
//C
this.state = 4;
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// The keyboard returns quantity, price and unit joined by "_". For example, "12,5_3,40_CX" gives
// index 0 = "12,5", index 1 = "3,40" and index 2 = "CX".
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_vretorno);
// -1 means the selected product is not in the list yet. Otherwise this holds the index of the
// entry to replace.
_vachou = -1;
 if (true) break;

case 4:
//if
this.state = 25;
// Normal items are looked up in _ldigitados and bonus items in _lbonificdigitados. The same flag
// picks the list again at case 42.
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
//C
this.state = 7;
 if (true) break;

case 7:
//for
this.state = 14;
step6 = 1;
// On an empty list the limit is -1, so the loop body never runs and _vachou stays -1.
limit6 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 69;
if (true) break;

case 69:
//C
this.state = 14;
if ((step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6)) this.state = 9;
if (true) break;

case 70:
//C
this.state = 69;
_n = (int) (_n + step6) ;
if (true) break;

case 9:
//C
this.state = 10;
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
_vped = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_n));
if (true) break;

case 10:
//if
this.state = 13;
if ((_vped.Produto).equals(parent.mostCurrent._vprodutoselec)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_vachou = _n;
// item found: leave the loop
this.state = 14;
 if (true) break;

case 13:
//C
this.state = 70;
;
 if (true) break;

case 14:
//C
this.state = 25;
;
 if (true) break;

case 16:
//C
this.state = 17;
 if (true) break;

case 17:
//for
this.state = 24;
step16 = 1;
limit16 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 71;
if (true) break;

case 71:
//C
this.state = 24;
if ((step16 > 0 && _n <= limit16) || (step16 < 0 && _n >= limit16)) this.state = 19;
if (true) break;

case 72:
//C
this.state = 71;
_n = (int) (_n + step16) ;
if (true) break;

case 19:
//C
this.state = 20;
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
_vped = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_n));
if (true) break;

case 20:
//if
this.state = 23;
if ((_vped.Produto).equals(parent.mostCurrent._vprodutoselec)) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
_vachou = _n;
// item found: leave the loop
this.state = 24;
 if (true) break;

case 23:
//C
this.state = 72;
;
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//C
this.state = 26;
_vcursorteclado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The balance is the quota minus the base units already placed in orders dated today or later that
// have no history row, divided by units per package. For example, with a quota of 120, 24 units
// already ordered and 12 per package, the balance is 8.
_vcursorteclado = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(parent.mostCurrent._starter._vsql.ExecQuery2("Select   (a.quantidade - ifnull((Select  sum(y.quantidade * z.quantidadeEmbalagem)  from    pedido x left join historicopedido h on x.pedidoLocal = h.pedidoAndroid, pedido_item y, produto_embalagem z   where   x.pedidoLocal = y.pedidoLocal  And     a.produto = y.produto  And     y.produto = z.produto  And     y.embalagem = z.embalagem  And     x.dataPedidoLocal >= date('now')  And     h.pedido Is Null),0)) / b.quantidadeEmbalagem saldo  from     cota a, produto_embalagem b  where    a.produto = ?  And      b.embalagem = ?  And      a.produto = b.produto ",new String[]{parent.mostCurrent._vprodutoselec,_vstr[(int) (2)]})));
 if (true) break;

case 26:
//if
this.state = 33;
// With no quota row for this product and package, no limit applies and the entry is accepted.
if (_vcursorteclado.getRowCount()>0) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
_vcursorteclado.setPosition((int) (0));
 if (true) break;

case 29:
//if
this.state = 32;
// The decimal comma is replaced so that "12,5" becomes "12.5" before conversion. The entry is
// rejected only when the balance is strictly below the quantity, so a quantity equal to the
// balance passes.
if (_vcursorteclado.GetDouble2((int) (0))<parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade digitada maior que a cota permitida. Saldo = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vcursorteclado.GetDouble2((int) (0)),(int) (1),(int) (1),(int) (3),anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToCharSequence("Atenção"),processBA);
_vcursorteclado.Close();
parent.mostCurrent._vtecladoquant._hide();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
// A rejected entry closes the keyboard here and ends without touching either list, the fields or
// the totals.
if (true) return;
 if (true) break;

case 32:
//C
this.state = 33;
;
 if (true) break;

case 33:
//C
this.state = 34;
_vcursorteclado.Close();
_vcursorteclado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The ready-delivery stock of the product in packages of the typed package.
_vcursorteclado = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(parent.mostCurrent._starter._vsql.ExecQuery2("Select e.saldoEstoque / b.quantidadeEmbalagem saldo from pronta_entrega_estoque e, produto_embalagem b where e.produto = ? And b.embalagem = ? And e.produto = b.produto",new String[]{parent.mostCurrent._vprodutoselec,_vstr[(int) (2)]})));
 if (true) break;

case 34:
//if
this.state = 41;
// only a ready-delivery order is bound to that stock
if (_vprontaentrega==1 && _vcursorteclado.getRowCount()>0) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
_vcursorteclado.setPosition((int) (0));
 if (true) break;

case 37:
//if
this.state = 40;
if (_vcursorteclado.GetDouble2((int) (0))<parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade digitada maior que estoque de pronta entrega. Saldo = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vcursorteclado.GetDouble2((int) (0)),(int) (1),(int) (1),(int) (3),anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToCharSequence("Atenção"),processBA);
_vcursorteclado.Close();
parent.mostCurrent._vtecladoquant._hide();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
if (true) return;
 if (true) break;

case 40:
//C
this.state = 41;
;
 if (true) break;

case 41:
//C
this.state = 42;
_vcursorteclado.Close();
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
// Produto is the key that the loops at cases 9 and 19 match on.
_vped.Produto = _vprodutoselec;
_vped.Quant = _vstr[(int) (0)];
_vped.Preco = _vstr[(int) (1)];
// The package is set before the base price, which is looked up for it.
_vped.Unidade = _vstr[(int) (2)];
_vped.PrecoBase = parent._pega_preco(_vped.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vped.Unidade);
// Discount against the base price: 1 - Preco/PrecoBase.
_vped.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(1-(parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.Preco.replace(",",".")))/(parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.PrecoBase.replace(",","."))),(int) (2)));
 if (true) break;

case 42:
//if
this.state = 59;
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}else {
this.state = 50;
}if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//if
this.state = 48;
if (_vachou!=-1) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
// The old entry is removed and the new one is appended, so an edited item moves to the end of the
// list rather than being duplicated.
parent.mostCurrent._ldigitados.RemoveAt(_vachou);
parent._removeitemdistribuido(parent.mostCurrent._vprodutoselec);
 if (true) break;

case 48:
//C
this.state = 59;
parent.mostCurrent._ldigitados.Add((Object)(_vped));
// After every save the whole list is serialized to "lDigitados" in the internal cache, so the file
// always mirrors the in-memory list.
parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._ldigitados.getObject()));
 if (true) break;

case 50:
//C
this.state = 51;
 if (true) break;

case 51:
//if
this.state = 54;
if (_vachou!=-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent.mostCurrent._lbonificdigitados.RemoveAt(_vachou);
// Replacing a bonus entry disables the checkbox. It is turned back on below only when
// CONTROLA_VERBA is "S"; for any other value it stays disabled.
parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 54:
//C
this.state = 55;
parent.mostCurrent._lbonificdigitados.Add((Object)(_vped));
 if (true) break;

case 55:
//if
this.state = 58;
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 58:
//C
this.state = 59;
// Bonus items are written to their own file, "lBonificDigitados", and never mixed with
// "lDigitados".
parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lBonificDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._lbonificdigitados.getObject()));
 if (true) break;

case 59:
//C
this.state = 60;
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The three row fields are found by tag: the bare product code for quantity, "{code}" for price
// and "[code]" for unit.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),parent.mostCurrent._vprodutoselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (0)]));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),"{"+parent.mostCurrent._vprodutoselec+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (1)]));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),"["+parent.mostCurrent._vprodutoselec+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (2)]));
// The sub returns here and resumes about 100 ms later at case 73, before the totals are
// recalculated.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 73;
return;
case 73:
//C
this.state = 60;
;
 if (true) break;

case 60:
//if
this.state = 65;
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
//C
this.state = 65;
// The routine waits for the total recalculation to raise "complete". The integer it returns is
// stored in _result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcula_total());
this.state = 74;
return;
case 74:
//C
this.state = 65;
_result = (Integer) result[0];
;
 if (true) break;

case 64:
//C
this.state = 65;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcula_total_bonific());
this.state = 75;
return;
case 75:
//C
this.state = 65;
_result = (Integer) result[0];
;
 if (true) break;

case 65:
//C
this.state = 68;
;
 if (true) break;

case 67:
//C
this.state = 68;
 if (true) break;

case 68:
//C
this.state = -1;
// Reached on every path that does not return early, so the keyboard, its flag and the shadow panel
// are always cleared together.
parent.mostCurrent._vtecladoquant._hide();
parent._vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

            }
        }
    }
}
// ---- Subs and resumable subs that the code above calls ----
/**
 * Supplier filter of the family bonus panel (CarregaPanelBonificacaoFamilia); its ItemClick reloads
 * the bonus grid.
 */
public SpinnerWrapper _vlistfornecbonific = new SpinnerWrapper();
public static String  _process_globals() throws Exception{
_vsqlmix = new SQL();
_vr = new Phone.VoiceRecognition();
return "";
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(upper.comercial.digitacaopedido parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
upper.comercial.digitacaopedido parent;
boolean _firsttime;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
// the order's own connection to the database that starter copied and opened
_vsqlmix.Initialize(starter._vpathdb,"Database.db3",Common.False);
// one colour per legend icon of the product rows (VerLegenda lists them in this order)
_vcores[0] = Colors.RGB(0,128,0);
_vcores[1] = Colors.RGB(0,90,200);
_vcores[2] = Colors.RGB(255,140,0);
_vcores[3] = Colors.RGB(128,0,128);
_vcores[4] = Colors.RGB(0,150,150);
_vcores[5] = Colors.RGB(200,0,0);
_vr.Initialize("vr");
mostCurrent._ime.Initialize("");
mostCurrent._ldigitados.Initialize();
mostCurrent._lcombosdigitados.Initialize();
mostCurrent._lbonificdigitados.Initialize();
mostCurrent._vmapdistribuicao.Initialize();
mostCurrent._vmapacrescimo.Initialize();
mostCurrent._vmapvalorminimo.Initialize();
// the mix order chosen last time (BotaoOrdem stores it), by code when none
_vordenarpor = utils._get_parametro(mostCurrent.activityBA,"ORDEM_CONSULTA_MIX");
if ((_vordenarpor).equals("")) { 
_vordenarpor = " d1.produto + 0 ";};
// top bar (order total and icon buttons), then the tabs below it:
// 0 customer, 1 items by supplier, 2 combos, 3 quick list, 4 typed items, 5 totals
mostCurrent._vpaneltab.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpaneltab.setColor(starter._dcolor);
mostCurrent._activity.AddView((View)(mostCurrent._vpaneltab.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.DipToCurrent(80));
_carregatab();
mostCurrent._tabhped.Initialize(mostCurrent.activityBA,"TabHPed");
mostCurrent._activity.AddView((View)(mostCurrent._tabhped.getObject()),0,Common.DipToCurrent(80),Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(80));
mostCurrent._tabcli.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabite.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabcmb.Initialize(mostCurrent.activityBA,"");
mostCurrent._tablista.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabdig.Initialize(mostCurrent.activityBA,"");
mostCurrent._tabtot.Initialize(mostCurrent.activityBA,"");
// voice search (Button_PesqVoz_Click): right of the search field and button that CarregaFornec puts on the items tab
LabelWrapper _lblvoz = new LabelWrapper();
_lblvoz.Initialize(mostCurrent.activityBA,"Button_PesqVoz");
_lblvoz.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf130))));
_lblvoz.setTag((Object)("BT_VOZ"));
_lblvoz.setTextSize((float) (18));
_lblvoz.setTextColor(starter._dcolor);
_lblvoz.setTypeface(TypefaceWrapper.getFONTAWESOME());
_lblvoz.setGravity(Gravity.CENTER);
mostCurrent._tabite.AddView((View)(_lblvoz.getObject()),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(20),0,Common.DipToCurrent(20),Common.DipToCurrent(40));
mostCurrent._tabhped.AddTab2("Cliente",(View)(mostCurrent._tabcli.getObject()));
mostCurrent._tabhped.AddTab2("Itens",(View)(mostCurrent._tabite.getObject()));
mostCurrent._tabhped.AddTab2("Combos",(View)(mostCurrent._tabcmb.getObject()));
mostCurrent._tabhped.AddTab2("Lista",(View)(mostCurrent._tablista.getObject()));
mostCurrent._tabhped.AddTab2("Digitados",(View)(mostCurrent._tabdig.getObject()));
mostCurrent._tabhped.AddTab2("Totais",(View)(mostCurrent._tabtot.getObject()));
_carregacursor();
// customer not found: CarregaCursor says so and closes the screen
if (mostCurrent._vcursorcliente.getRowCount()==0) { 
return;};
_carregatabcli();
_carregatabtot();
// share button of the typed items tab (TabHPed_TabChanged shows it there)
mostCurrent._vbotaoshare.Initialize(mostCurrent.activityBA,"Share_Pedido");
mostCurrent._vbotaoshare.setTypeface(TypefaceWrapper.getFONTAWESOME());
mostCurrent._vbotaoshare.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf1e0))));
mostCurrent._vbotaoshare.setTextSize((float) (24));
mostCurrent._vbotaoshare.setVisible(Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._vbotaoshare.getObject()),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(70),Common.PerYToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(70),Common.DipToCurrent(60),Common.DipToCurrent(60));
this.state = 3;
// an order being changed ("A") or reopened ("R") brings its header and items
if ((utils._get_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("A") || (utils._get_parametro(mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
Common.WaitFor("complete", processBA, this, _carregainformacoespedido());
this.state = 2;
return;
}
break;

case 2:
this.state = 3;
_result = (Integer) result[0];
break;

case 3:
this.state = -1;
// typed items tab, which also loads the suppliers and the totals
_carregatabdig();
Common.WaitFor("complete", processBA, this, _carregacombo());
this.state = 4;
return;

case 4:
this.state = -1;
_result = (Integer) result[0];
break;
}
}
}
}
public static void  _carregacursor() throws Exception{
ResumableSub_CarregaCursor rsub = new ResumableSub_CarregaCursor(null);
rsub.resume(processBA, null);
}
public static Common.ResumableSubWrapper  _carregainformacoespedido() throws Exception{
ResumableSub_CarregaInformacoesPedido rsub = new ResumableSub_CarregaInformacoesPedido(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregafornec() throws Exception{
ResumableSub_CarregaFornec rsub = new ResumableSub_CarregaFornec(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregamix(String _fornecedor) throws Exception{
ResumableSub_CarregaMix rsub = new ResumableSub_CarregaMix(null,_fornecedor);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregagrid() throws Exception{
ResumableSub_CarregaGrid rsub = new ResumableSub_CarregaGrid(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregacombo() throws Exception{
ResumableSub_CarregaCombo rsub = new ResumableSub_CarregaCombo(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregacomboitens(String _idcombo) throws Exception{
ResumableSub_CarregaComboItens rsub = new ResumableSub_CarregaComboItens(null,_idcombo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregagridcombo(String _idcombo) throws Exception{
ResumableSub_CarregaGridCombo rsub = new ResumableSub_CarregaGridCombo(null,_idcombo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _calculacomboitens(String _idcombo) throws Exception{
ResumableSub_CalculaComboItens rsub = new ResumableSub_CalculaComboItens(null,_idcombo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregaestoque() throws Exception{
ResumableSub_CarregaEstoque rsub = new ResumableSub_CarregaEstoque(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _calcula_total() throws Exception{
ResumableSub_Calcula_Total rsub = new ResumableSub_Calcula_Total(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _calcula_total_bonific() throws Exception{
ResumableSub_Calcula_Total_Bonific rsub = new ResumableSub_Calcula_Total_Bonific(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _calcula_total_combo() throws Exception{
ResumableSub_Calcula_Total_Combo rsub = new ResumableSub_Calcula_Total_Combo(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _pega_preco_combo(String _xcombo,String _xproduto) throws Exception{
ResumableSub_Pega_Preco_Combo rsub = new ResumableSub_Pega_Preco_Combo(null,_xcombo,_xproduto);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _recognizevoice() throws Exception{
ResumableSub_RecognizeVoice rsub = new ResumableSub_RecognizeVoice(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static Common.ResumableSubWrapper  _carregafornecbonific() throws Exception{
ResumableSub_CarregaFornecBonific rsub = new ResumableSub_CarregaFornecBonific(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _carregapanelbonificacao() throws Exception{
ResumableSub_CarregaPanelBonificacao rsub = new ResumableSub_CarregaPanelBonificacao(null);
rsub.resume(processBA, null);
}
public static void  _recarrega_precos_condicao() throws Exception{
ResumableSub_Recarrega_Precos_Condicao rsub = new ResumableSub_Recarrega_Precos_Condicao(null);
rsub.resume(processBA, null);
}
public static void  _vlistoperacao_itemclick(int _position,Object _value) throws Exception{
ResumableSub_vListOperacao_ItemClick rsub = new ResumableSub_vListOperacao_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static void  _botaopesquisaproduto1_click() throws Exception{
ResumableSub_BotaoPesquisaProduto1_Click rsub = new ResumableSub_BotaoPesquisaProduto1_Click(null);
rsub.resume(processBA, null);
}
public static String  _botaopesquisaproduto_click() throws Exception{
// search icon of the top bar (and Pesquisa of the bonus panel): search type "1" opens the search dialog
_vtipopesquisa = BA.NumberToString(1);
_botaopesquisaproduto1_click();
return "";
}
public static void  _botaofiltroalvo_click() throws Exception{
ResumableSub_BotaoFiltroAlvo_Click rsub = new ResumableSub_BotaoFiltroAlvo_Click(null);
rsub.resume(processBA, null);
}
public static void  _botaoordem_click() throws Exception{
ResumableSub_BotaoOrdem_Click rsub = new ResumableSub_BotaoOrdem_Click(null);
rsub.resume(processBA, null);
}
public static void  _btgravarpedido_click() throws Exception{
ResumableSub_BtGravarPedido_Click rsub = new ResumableSub_BtGravarPedido_Click();
rsub.resume(processBA, null);
}
public static void  _button_pesqvoz_click() throws Exception{
ResumableSub_Button_PesqVoz_Click rsub = new ResumableSub_Button_PesqVoz_Click(null);
rsub.resume(processBA, null);
}
public static void  _vtecladoquant_retorno(String _vacao,String _vretorno) throws Exception{
ResumableSub_vTecladoQuant_Retorno rsub = new ResumableSub_vTecladoQuant_Retorno(null,_vacao,_vretorno);
rsub.resume(processBA, null);
}
public static void  _vtecladocombo_retorno(String _vacao,String _vretorno) throws Exception{
ResumableSub_vTecladoCombo_Retorno rsub = new ResumableSub_vTecladoCombo_Retorno(null,_vacao,_vretorno);
rsub.resume(processBA, null);
}
public static void  _vteclado_retorno(String _vacao,String _vretorno) throws Exception{
ResumableSub_vTeclado_Retorno rsub = new ResumableSub_vTeclado_Retorno(null,_vacao,_vretorno);
rsub.resume(processBA, null);
}
/**
 * Number of combos (field tagged "QTCOMBO_" & combo) typed on the keypad; vTeclado_Retorno stores it.
 */
public static String  _editqtcombos_click() throws Exception{
EditTextWrapper _xedit = null;
if (_vtecladovisivel) { 
return "";};
_xedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(Common.Sender(mostCurrent.activityBA)));
_vcomboselec = BA.ObjectToString(_xedit.getTag()).replace("QTCOMBO_","");
showShadowPanel();
_vtecladovisivel = Common.True;
mostCurrent._vteclado._initialize(mostCurrent.activityBA,mostCurrent._xpanelsombra,getObject(),"vTeclado_Retorno","N","Digite a Qtde.",(int) (0),"Quantidade",_xedit.getText());
return "";
}
/**
 * Keypad of the quick list (tecladolista_clicar): OK stores the item (quant_preco_unidade) and shows it on its row.
 */
public static String  _vtecladolista_retorno(String _vacao,String _vretorno) throws Exception{
String[] _vstr = null;
if ((_vacao).equals("SALVAR")) { 
_grava_item_lista(_vretorno);
_vstr = Regex.Split("_",_vretorno);
mostCurrent._tablelista._setvalue((int) (2),mostCurrent._tablelista._selectedrow,_vstr[(int) (0)].replace(",","."));
mostCurrent._tablelista._setvalue((int) (3),mostCurrent._tablelista._selectedrow,_vstr[(int) (1)].replace(",","."));
mostCurrent._tablelista._setvalue((int) (4),mostCurrent._tablelista._selectedrow,_vstr[(int) (2)]);
 };
mostCurrent._vtecladolista._hide();
_vtecladovisivel = Common.False;
mostCurrent._xpanelsombra.RemoveView();
return "";
}
/**
 * Keypad of the bonus grid (tecladobonific_clicar): OK stores the bonus item and shows it on its row.
 */
public static String  _vtecladobonific_retorno(String _vacao,String _vretorno) throws Exception{
String[] _vstr = null;
if ((_vacao).equals("SALVAR")) { 
_grava_item_bonific(_vretorno);
_vstr = Regex.Split("_",_vretorno);
mostCurrent._tablebonificacao._setvalue((int) (2),mostCurrent._tablebonificacao._selectedrow,_vstr[(int) (0)].replace(",","."));
mostCurrent._tablebonificacao._setvalue((int) (3),mostCurrent._tablebonificacao._selectedrow,_vstr[(int) (1)].replace(",","."));
mostCurrent._tablebonificacao._setvalue((int) (1),mostCurrent._tablebonificacao._selectedrow,_vstr[(int) (2)]);
 };
mostCurrent._vtecladolista._hide();
_vtecladovisivel = Common.False;
mostCurrent._xpanelsombra.RemoveView();
return "";
}
/**
 * Keypad of the distribution grid (tecladodistribuir_clicar): OK sets the store's quantity and the distributed total.
 */
public static String  _vtecladodistrib_retorno(String _vacao,String _vretorno) throws Exception{
double _vtotal = 0;
int _i = 0;
if ((_vacao).equals("SALVAR")) { 
mostCurrent._tabledistribuir._setvalue((int) (1),mostCurrent._tabledistribuir._selectedrow,_vretorno);
for (_i = 0; _i < mostCurrent._tabledistribuir._getnumberrows(); _i++) {
_vtotal = _vtotal+utils._val(mostCurrent.activityBA,mostCurrent._tabledistribuir._getvalue((int) (1),_i).replace(",","."));
}
mostCurrent._vlabeldistrubuido.setText(BA.ObjectToCharSequence(Common.NumberFormat2(_vtotal,(int) (1),(int) (2),(int) (2),Common.False)));
 };
mostCurrent._vteclado._hide();
_vtecladovisivel = Common.False;
mostCurrent._xpanelsombra.RemoveView();
return "";
}
/**
 * Price table chosen: stored as TABELA_SELECIONADA and its payment forms listed (the stored
 * FORMAPAGTO_SELECIONADA preselected, as CarregaInformacoesPedido does), which lists their conditions.
 */
public static String  _vlisttabela_itemclick(int _position,Object _value) throws Exception{
SQL.CursorWrapper _vcursortmp = null;
String _vtabela = "";
int _vposicaolist = 0;
int _n = 0;
_vtabela = utils._getid(mostCurrent.activityBA,BA.ObjectToString(_value));
utils._set_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA",_vtabela);
mostCurrent._vlistformapagto.Clear();
mostCurrent._vlistformapagto.Add("0-Selecione");
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("Select distinct d.idFormaPg, d.dsFormaPg from tabela_preco a, condicao_pag_tabela b, condicao_forma c, forma_pagto d where a.id = b.id_tabela And b.id_condicao = c.condicao And c.forma = d.idFormaPg And a.id = ?",new String[]{_vtabela}));
for (_n = 0; _n < _vcursortmp.getRowCount(); _n++) {
_vcursortmp.setPosition(_n);
mostCurrent._vlistformapagto.Add(_vcursortmp.GetString("idFormaPg")+"-"+_vcursortmp.GetString("dsFormaPg"));
if ((_vcursortmp.GetString("idFormaPg")).equals(utils._get_parametro(mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA"))) { 
_vposicaolist = mostCurrent._vlistformapagto.getSize()-1;};
}
_vcursortmp.Close();
mostCurrent._vlisttabela.setSelectedIndex(_position);
mostCurrent._vlistformapagto.setSelectedIndex(_vposicaolist);
_vlistformapagto_itemclick(_vposicaolist,(Object)(mostCurrent._vlistformapagto.GetItem(_vposicaolist)));
return "";
}
/**
 * Payment form chosen: stored as FORMAPAGTO_SELECIONADA and the conditions of the table and form listed,
 * with their minimum order value and surcharge (key condition-table); the stored CONDICAO_SELECIONADA
 * stays chosen when it is one of them, otherwise none is. The placeholder lists nothing and keeps the
 * stored choices.
 */
public static String  _vlistformapagto_itemclick(int _position,Object _value) throws Exception{
SQL.CursorWrapper _vcursortmp = null;
String _vforma = "";
String _vtabela = "";
String _vcondicao = "";
int _vposicaolist = 0;
int _n = 0;
mostCurrent._vlistcpagto.Clear();
mostCurrent._vlistcpagto.Add("0-Selecione");
if (_position==0) { 
return "";};
_vforma = utils._getid(mostCurrent.activityBA,BA.ObjectToString(_value));
_vtabela = utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA");
utils._set_parametro(mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA",_vforma);
mostCurrent._vmapvalorminimo.Initialize();
mostCurrent._vmapacrescimo.Initialize();
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("Select distinct d.idCondicaoPagto, d.descricao, Case when b.vl_faixa_min > e.valorMinimo Then b.vl_faixa_min Else e.valorMinimo end vlMinimoPedido, IFNULL(b.pr_acrescimo,0) pr_acrescimo from tabela_preco a, condicao_pag_tabela b, condicao_forma c, condicao_pagamento d, forma_pagto e where a.id = b.id_tabela And b.id_condicao = c.condicao And c.condicao = d.idCondicaoPagto And c.forma = e.idFormaPg And a.id = ? And c.forma = CAST(? AS NUMERIC)",new String[]{_vtabela,_vforma}));
for (_n = 0; _n < _vcursortmp.getRowCount(); _n++) {
_vcursortmp.setPosition(_n);
mostCurrent._vlistcpagto.Add(_vcursortmp.GetString("idCondicaoPagto")+"-"+_vcursortmp.GetString("descricao"));
mostCurrent._vmapvalorminimo.Put((Object)(_vcursortmp.GetString("idCondicaoPagto")),(Object)(_vcursortmp.GetString2((int) (2))));
mostCurrent._vmapacrescimo.Put((Object)(_vcursortmp.GetString("idCondicaoPagto")+"-"+_vtabela),(Object)(_vcursortmp.GetString("pr_acrescimo")));
if ((_vcursortmp.GetString("idCondicaoPagto")).equals(utils._get_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA"))) { 
_vposicaolist = mostCurrent._vlistcpagto.getSize()-1;
_vcondicao = _vcursortmp.GetString("idCondicaoPagto");
 };
}
_vcursortmp.Close();
mostCurrent._vlistcpagto.setSelectedIndex(_vposicaolist);
utils._set_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA",_vcondicao);
utils._set_parametro(mostCurrent.activityBA,"CONDICAO_ACRESCIMO",BA.ObjectToString(mostCurrent._vmapacrescimo.GetDefault((Object)(_vcondicao+"-"+_vtabela),(Object)(0))));
return "";
}
/**
 * Price of the product in the table for the package (the default package when none is given), as the
 * keypad offers it: the price of the customer's chain (preco_rede) when there is one, otherwise the
 * table price with the customer's rappel and the surcharge of the chosen condition. Text with a dot and
 * two decimals, "0.00" when the product has no price.
 */
public static String  _pega_preco(String _produto,String _tabela,String _embalagem) throws Exception{
SQL.CursorWrapper _vcursortmp = null;
double _vpreco = 0;
String _vcliente = utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE");
String _vcondicao = utils._get_parametro(mostCurrent.activityBA,"CONDICAO_SELECIONADA");
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("Select Round(pr.valor,2) from preco_rede pr, cliente c where c.idCliente = ? And pr.rede = c.rede And pr.produto = ? And (pr.embalagem = ? Or (? = '' And pr.embalagemPadrao = 1)) "
+"union all Select Round(pb.valor * (100.0 + IFNULL((Select x.pr_rappel from cliente x where x.idCliente = ?),0) * IFNULL((Select f.rappel from produto p, fornecedor f where p.idProduto = pb.produto And f.id = p.fornecedor),0)) / 100.0 "
+"* (100.0 + IFNULL((Select y.pr_acrescimo from condicao_pag_tabela y where y.id_condicao = ? And y.id_tabela = pb.tabela),0)) / 100.0, 2) from preco_base pb where pb.tabela = ? And pb.produto = ? And (pb.embalagem = ? Or (? = '' And pb.embalagemPadrao = 1))",
new String[]{_vcliente,_produto,_embalagem,_embalagem,_vcliente,_vcondicao,_tabela,_produto,_embalagem,_embalagem}));
if (_vcursortmp.getRowCount()>0) { 
_vcursortmp.setPosition((int) (0));
_vpreco = _vcursortmp.GetDouble2((int) (0));
 };
_vcursortmp.Close();
return Common.NumberFormat2(_vpreco,(int) (1),(int) (2),(int) (2),Common.False);
}
/**
 * Package quantity of the product (first produto_embalagem row), "1" (one unit a package) when it
 * has none.
 */
public static String  _pega_qtembalagem(String _produto) throws Exception{
SQL.CursorWrapper _vcursortmp = null;
int _vqtembalagem = 1;
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT quantidadeEmbalagem FROM produto_embalagem WHERE produto=?",new String[]{_produto}));
if (_vcursortmp.getRowCount()>0) { 
_vcursortmp.setPosition((int) (0));
_vqtembalagem = _vcursortmp.GetInt2((int) (0));
 };
_vcursortmp.Close();
return BA.NumberToString(_vqtembalagem);
}
/**
 * Quantity in the given package of the product, "0" when the package is unknown.
 */
public static String  _pega_quant_embalagem(String _produto,String _embalagem) throws Exception{
String _vqt = starter._vsql.ExecQuerySingleResult2("SELECT quantidadeEmbalagem FROM produto_embalagem WHERE produto=? AND embalagem=?",new String[]{_produto,_embalagem});
return (_vqt==null) ? "0" : _vqt;
}
/**
 * Sale multiple of the product (first produto_embalagem row); 1 when it has none, so the quantity stays as it is.
 */
public static double  _pega_multiplo(String _produto) throws Exception{
double _vmultiplo = utils._val(mostCurrent.activityBA,starter._vsql.ExecQuerySingleResult2("SELECT multiplo FROM produto_embalagem WHERE produto=?",new String[]{_produto}));
if (_vmultiplo<=0) { 
_vmultiplo = 1;};
return _vmultiplo;
}
/**
 * Family of the product, "" when unknown.
 */
public static String  _pega_produto_familia(String _produto) throws Exception{
String _vfamilia = _vsqlmix.ExecQuerySingleResult2("SELECT familia FROM produto WHERE idProduto=?",new String[]{_produto});
return (_vfamilia==null) ? "" : _vfamilia;
}
/**
 * Bonus operation (opBonificacao) of the sale operation, "" when unknown.
 */
public static String  _pega_operacaovenda(String _operacao) throws Exception{
String _vop = _vsqlmix.ExecQuerySingleResult2("SELECT opBonificacao FROM operacaovenda WHERE idOperacaoVenda=?",new String[]{_operacao});
return (_vop==null) ? "" : _vop;
}
/**
 * Drops the quantities distributed over the chain's stores for the product (keys product_store_operation).
 */
public static String  _removeitemdistribuido(String _produto) throws Exception{
int _i = 0;
for (_i = mostCurrent._vmapdistribuicao.getSize()-1; _i >= 0; _i--) {
if ((Regex.Split("_",BA.ObjectToString(mostCurrent._vmapdistribuicao.GetKeyAt(_i)))[(int) (0)]).equals(_produto)) { 
mostCurrent._vmapdistribuicao.Remove(mostCurrent._vmapdistribuicao.GetKeyAt(_i));};
}
return "";
}
/**
 * One label of the legend dialog: background and text colours, text size, typeface, text and gravity.
 */
public static LabelWrapper  _crialegenda(LabelWrapper _lbl,int _cor,int _corfonte,int _tamanho,TypefaceWrapper _fonte,String _texto,int _gravidade) throws Exception{
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setColor(_cor);
_lbl.setTextColor(_corfonte);
_lbl.setTextSize((float) (_tamanho*starter._vfontsize));
_lbl.setTypeface(_fonte.getObject());
_lbl.setText(BA.ObjectToCharSequence(_texto));
_lbl.setGravity(_gravidade);
return _lbl;
}
/**
 * The customer's earlier purchases of the selected product (PRODUTO_SELECIONADO) from the order history,
 * in a panel over the screen that its OK button closes.
 */
public static String  _consultaultimascompras_click() throws Exception{
LabelWrapper _vlabel = new LabelWrapper();
ButtonWrapper _vbotaook = new ButtonWrapper();
table _vtable = new table();
SQL.CursorWrapper _vcursortmp = null;
String _vproduto = utils._get_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO");
int _n = 0;
if (mostCurrent._vpanelultcompras.IsInitialized()) { 
mostCurrent._vpanelultcompras.RemoveView();};
mostCurrent._vpanelultcompras.Initialize(mostCurrent.activityBA,"vPanelUltCompras");
mostCurrent._vpanelultcompras.setColor(Colors.White);
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Últimas compras: "+_vproduto+" - "+_pega_descricao(_vproduto)));
_vlabel.setTextSize((float) (16*starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelultcompras.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(40));
_vtable._initialize(mostCurrent.activityBA,getObject(),"TableUltCompras",(int) (4));
_vtable._rowheight = Common.DipToCurrent(35);
_vtable._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vpanelultcompras.getObject())),Common.DipToCurrent(2),Common.DipToCurrent(50),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(4),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(115));
_vtable._setheader(new String[]{"Pedido","Data","Quant.","Total"},new String[]{"E","C","D","D"});
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("SELECT pedido, datapedido, quantidade, total FROM historicopedidoitem WHERE produto=? AND cliente=? ORDER BY datapedido DESC",new String[]{_vproduto,utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")}));
for (_n = 0; _n < _vcursortmp.getRowCount(); _n++) {
_vcursortmp.setPosition(_n);
_vtable._addrow(new String[]{_vcursortmp.GetString2((int) (0)),_vcursortmp.GetString2((int) (1)),BA.NumberToString(_vcursortmp.GetDouble2((int) (2))),Common.NumberFormat2(_vcursortmp.GetDouble2((int) (3)),(int) (1),(int) (2),(int) (2),Common.False)});
}
_vcursortmp.Close();
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoUltComprasOK");
_vbotaook.setColor(Colors.LightGray);
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(Colors.Black);
mostCurrent._vpanelultcompras.AddView((View)(_vbotaook.getObject()),Common.PerXToCurrent(69f,mostCurrent.activityBA),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(60),Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.DipToCurrent(55));
mostCurrent._activity.AddView((View)(mostCurrent._vpanelultcompras.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
return "";
}
/**
 * Bonus panel by family (EXPORTA_BONIFIC_SEPARADO other than "S"): the products of the family of the
 * selected item (PRODUTO_SELECIONADO), filtered by supplier, typed on the bonus keypad; OK closes it.
 */
public static String  _carregapanelbonificacaofamilia() throws Exception{
LabelWrapper _vlabel = new LabelWrapper();
ButtonWrapper _vbotaook = new ButtonWrapper();
SQL.CursorWrapper _vcursortmp = null;
String _vfamilia = _pega_produto_familia(utils._get_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO"));
int _n = 0;
if (mostCurrent._vpanelbonificacao.IsInitialized()) { 
mostCurrent._vpanelbonificacao.RemoveView();};
mostCurrent._vpanelbonificacao.Initialize(mostCurrent.activityBA,"vPanelBonificacao");
mostCurrent._vpanelbonificacao.setColor(Colors.White);
_visbonific = Common.True;
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Bonificação - Família: "+_pega_familia(_vfamilia)));
_vlabel.setTextSize((float) (16*starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelbonificacao.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(35));
mostCurrent._vlistfornecbonific.Initialize(mostCurrent.activityBA,"TabListaFiltraFornecedorBoninificacao");
mostCurrent._vlistfornecbonific.Add("0-Todos");
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("SELECT DISTINCT f.id, f.nome FROM produto p, fornecedor f WHERE f.id = p.fornecedor AND p.familia = ? ORDER BY f.nome",new String[]{_vfamilia}));
for (_n = 0; _n < _vcursortmp.getRowCount(); _n++) {
_vcursortmp.setPosition(_n);
mostCurrent._vlistfornecbonific.Add(_vcursortmp.GetString2((int) (0))+"-"+_vcursortmp.GetString2((int) (1)));
}
_vcursortmp.Close();
mostCurrent._vpanelbonificacao.AddView((View)(mostCurrent._vlistfornecbonific.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(45),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(40));
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoBonificacaoOK");
_vbotaook.setColor(Colors.LightGray);
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(Colors.Black);
mostCurrent._vpanelbonificacao.AddView((View)(_vbotaook.getObject()),Common.PerXToCurrent(60f,mostCurrent.activityBA),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(60),Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.DipToCurrent(55));
mostCurrent._activity.AddView((View)(mostCurrent._vpanelbonificacao.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
_carregatablistadadosbonificacao();
return "";
}
/**
 * Totals of the typed combo items: each combo's total on its panel (TOTFORNEC_, green POSITIVADO_ when
 * it has items), the combo total of the order (_vtotalpedidocombo) and the order total on the top bar.
 */
public static class ResumableSub_Calcula_Total_Combo extends BA.ResumableSub {
public ResumableSub_Calcula_Total_Combo(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
Map _vmapcombo = null;
double _vtotal = 0;
double _vvalor = 0;
upper.comercial.starter._peditens _vped = null;
String _vcombo = "";
LabelWrapper _vlabel = null;
int _n = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_vmapcombo = new Map();
_vmapcombo.Initialize();
_vtotal = 0;
for (_n = 0; _n < mostCurrent._lcombosdigitados.getSize(); _n++) {
_vped = (upper.comercial.starter._peditens)(mostCurrent._lcombosdigitados.Get(_n));
_vvalor = utils._val(mostCurrent.activityBA,_vped.Preco.replace(",","."))*utils._val(mostCurrent.activityBA,_vped.Quant.replace(",","."));
_vmapcombo.Put((Object)(_vped.Combo),(Object)(_vvalor+BA.ObjectToNumber(_vmapcombo.GetDefault((Object)(_vped.Combo),(Object)(0)))));
_vtotal = _vtotal+_vvalor;
}
if (mostCurrent._vcursorcombo.IsInitialized()) { 
for (_n = 0; _n < mostCurrent._vcursorcombo.getRowCount(); _n++) {
mostCurrent._vcursorcombo.setPosition(_n);
_vcombo = mostCurrent._vcursorcombo.GetString2((int) (0));
// a combo whose labels are not on screen is skipped
try {
_vlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"TOTFORNEC_"+_vcombo).getObject()));
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(BA.ObjectToNumber(_vmapcombo.GetDefault((Object)(_vcombo),(Object)(0))),(int) (1),(int) (2),(int) (2),Common.False).replace(".",",")));
_vlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"POSITIVADO_"+_vcombo).getObject()));
_vlabel.setColor((_vmapcombo.ContainsKey((Object)(_vcombo)) ? _vcorverde : _vcorvermelho));
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("6CTC0001",Common.LastException(mostCurrent.activityBA).getMessage(),0);
}
}
 };
_vtotalpedidocombo = _vtotal;
try {
_vlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(utils._findviewbytag(mostCurrent.activityBA,mostCurrent._vpaneltab,"TOTAL").getObject()));
_vlabel.setText(BA.ObjectToCharSequence("R$ "+Common.NumberFormat2(_vtotalpedidoitens+_vtotalpedidocombo,(int) (1),(int) (2),(int) (2),Common.False).replace(".",",")));
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("6CTC0002",Common.LastException(mostCurrent.activityBA).getMessage(),0);
}
Common.ReturnFromResumableSub(this,(Object)(1));
return;
}
}
}
}
/**
 * Suppliers of the bonus panel (CarregaPanelBonificacao): one expandable panel each (expPnlsBonific) in
 * the supplier scroll view, placed on the bonus panel above its buttons; items typed there are bonus items.
 */
public static class ResumableSub_CarregaFornecBonific extends BA.ResumableSub {
public ResumableSub_CarregaFornecBonific(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vquery = "";
upper.comercial.utilsexppanel[] _exppnls = null;
LabelWrapper _vlabel = null;
int _top = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_visbonific = Common.True;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando fornecedores..."),Common.False);
Common.Sleep(mostCurrent.activityBA,this,(int) (100));
return;

case 1:
this.state = -1;
_vquery = File.ReadString(File.getDirAssets(),"lista_fornecedor.sql");
_vquery = _vquery.replace("[CD_CLIENTE]",utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
_vquery = _vquery.replace("[ID_TABELA]",utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
if (mostCurrent._vcursorfornec.IsInitialized()) { 
mostCurrent._vcursorfornec.Close();};
mostCurrent._vcursorfornec = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery(_vquery));
if (mostCurrent._svfornec.IsInitialized()) { 
mostCurrent._svfornec.RemoveView();};
mostCurrent._svfornec.Initialize(mostCurrent.activityBA,Common.PerYToCurrent(100f,mostCurrent.activityBA));
mostCurrent._svfornec.setColor(Colors.Transparent);
mostCurrent._vpanelbonificacao.AddView((View)(mostCurrent._svfornec.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(65));
_exppnls = new upper.comercial.utilsexppanel[mostCurrent._vcursorfornec.getRowCount()];
mostCurrent._pnlsbonific = new PanelWrapper[mostCurrent._vcursorfornec.getRowCount()];
_top = 0;
for (_i = 0; _i < mostCurrent._vcursorfornec.getRowCount(); _i++) {
mostCurrent._vcursorfornec.setPosition(_i);
_exppnls[_i] = new upper.comercial.utilsexppanel();
_exppnls[_i]._initialize(mostCurrent.activityBA,"expPnlsBonific","DigitacaoPedido");
mostCurrent._pnlsbonific[_i] = _exppnls[_i]._aspanel();
mostCurrent._pnlsbonific[_i].setColor(Colors.RGB(232,232,232));
mostCurrent._svfornec.getPanel().AddView((View)(mostCurrent._pnlsbonific[_i].getObject()),Common.DipToCurrent(5),_top,Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(30),_vpanelsize);
_top = _top+_vpanelsize+Common.DipToCurrent(10);
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursorfornec.GetString2((int) (0))+"] - "+mostCurrent._vcursorfornec.GetString2((int) (1))));
_vlabel.setTextSize((float) (20*starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._pnlsbonific[_i].AddView((View)(_vlabel.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(5),Common.DipToCurrent(600),Common.DipToCurrent(35));
_vlabel = new LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
_vlabel.setTextSize((float) (24*starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_vlabel.setTag((Object)("TOTFORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
mostCurrent._pnlsbonific[_i].AddView((View)(_vlabel.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(30),Common.DipToCurrent(145),Common.DipToCurrent(45));
mostCurrent._pnlsbonific[_i].setTag((Object)("FORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_exppnls[_i]._maxheight = Common.DipToCurrent(1000);
_exppnls[_i]._minheight = _vpanelsize;
_exppnls[_i]._collapse();
}
Common.ProgressDialogHide();
Common.ReturnFromResumableSub(this,(Object)(0));
return;
}
}
}
}
/**
 * A tap on a supplier panel: a collapsed one is expanded with that supplier's product grid
 * (_vpanelfornec from CarregaMix, placed under its header), an expanded one is collapsed. The bonus
 * panels (expPnlsBonific) do the same on their own panel array.
 */
public static class ResumableSub_expPnls_Click extends BA.ResumableSub {
public ResumableSub_expPnls_Click(upper.comercial.digitacaopedido parent,upper.comercial.utilsexppanel _myexppnl) {
this.parent = parent;
this._myexppnl = _myexppnl;
}
upper.comercial.digitacaopedido parent;
upper.comercial.utilsexppanel _myexppnl;
PanelWrapper _xpnl = null;
int _result = 0;
boolean _bonific = false;

void _resize_views2(int _height) throws Exception{
if (_bonific) { 
_exppnlsbonific_resize_views2(_height);}
else { 
_exppnls_resize_views2(_height);};
}

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = -1;
_xpnl = _myexppnl._aspanel();
if (_myexppnl._isexpanded()) { 
_resize_views2(_myexppnl._minheight);
if (mostCurrent._vpanelfornec.IsInitialized()) { 
mostCurrent._vpanelfornec.RemoveView();};
return;
}
_resize_views2(_myexppnl._minheight);
_vfornecselec = BA.ObjectToString(_xpnl.getTag()).replace("FORNEC_","");
Common.WaitFor("complete", processBA, this, _carregamix(_vfornecselec));
this.state = 1;
return;

case 1:
this.state = -1;
_result = (Integer) result[0];
mostCurrent._vpanelfornec.RemoveView();
_xpnl.AddView((View)(mostCurrent._vpanelfornec.getObject()),0,_vpanelsize,Common.PerXToCurrent(99f,mostCurrent.activityBA),mostCurrent._vpanelfornec.getHeight());
_myexppnl._maxheight = mostCurrent._vpanelfornec.getHeight();
mostCurrent._svfornec.setScrollPosition(_xpnl.getTop()-Common.DipToCurrent(10));
_myexppnl._expand();
break;
}
}
}
}
public static class ResumableSub_expPnlsBonific_Click extends ResumableSub_expPnls_Click {
public ResumableSub_expPnlsBonific_Click(upper.comercial.digitacaopedido parent,upper.comercial.utilsexppanel _myexppnl) {
super(parent,_myexppnl);
this._bonific = true;
}
}
/**
 * Quick list (tab 3): products with a price in the chosen table, of the supplier chosen in
 * _vlistfornecedor (0 = all) and matching the search field by code or bar code ("C") or description ("D"), with the
 * quantity, price and package typed for them; _vcursorlista keeps the rows in grid order. Returns the
 * number of rows.
 */
public static class ResumableSub_CarregaTabListaDados extends BA.ResumableSub {
public ResumableSub_CarregaTabListaDados(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vfornecedor = "";
String _vtexto = "";
String _vcodigo = "";
String _vdescricao = "";
upper.comercial.starter._peditens _vped = null;
String[] _row = null;
int _n = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
// supplier filter on the row under the search field, left of the search type button
mostCurrent._vlistfornecedor.RemoveView();
mostCurrent._tablista.AddView((View)(mostCurrent._vlistfornecedor.getObject()),0,Common.DipToCurrent(43),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(80),Common.DipToCurrent(38));
if (mostCurrent._tablelista._isinitialized==Common.False) { 
mostCurrent._tablelista._initialize(mostCurrent.activityBA,getObject(),"TableLista",(int) (5));
mostCurrent._tablelista._rowheight = Common.DipToCurrent(35);
mostCurrent._tablelista._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._tablista.getObject())),0,Common.DipToCurrent(85),mostCurrent._tabhped.getWidth()-Common.DipToCurrent(5),Common.PerYToCurrent(100f,mostCurrent.activityBA)-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhped.getObject()))-Common.DipToCurrent(180));
mostCurrent._tablelista._setheader(new String[]{"Código","Produto","Quant.","Preço","Emb."},new String[]{"E","E","D","D","C"});
mostCurrent._tablelista._setcolumnswidths(new int[]{Common.PerXToCurrent(14f,mostCurrent.activityBA),Common.PerXToCurrent(44f,mostCurrent.activityBA),Common.PerXToCurrent(13f,mostCurrent.activityBA),Common.PerXToCurrent(15f,mostCurrent.activityBA),Common.PerXToCurrent(12f,mostCurrent.activityBA)});
 };
mostCurrent._tablelista._clearall();
_vfornecedor = BA.NumberToString(0);
if (mostCurrent._vlistfornecedor.getSize()>0) { 
_vfornecedor = utils._get_codigo(mostCurrent.activityBA,mostCurrent._vlistfornecedor);};
_vtexto = "";
if (mostCurrent._veditpesquisalista.IsInitialized()) { 
_vtexto = mostCurrent._veditpesquisalista.getText().trim().toUpperCase();};
_vcodigo = "";
_vdescricao = "";
if ((_vtexto).equals("") == false) { 
if ((mostCurrent._vbotaotipopesqlista.getText()).equals("C")) { 
_vcodigo = _vtexto;}
else { 
_vdescricao = "%"+_vtexto+"%";};
 };
// by code: the code starting with the text, or the unit's or box's (DUM-14) bar code equal to it
mostCurrent._vcursorlista = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("SELECT p.idProduto, p.nome, pb.embalagem FROM produto p, preco_base pb WHERE pb.produto = p.idProduto AND pb.tabela = ? AND pb.embalagemPadrao = 1 AND (? = '0' OR p.fornecedor = ?) AND (? = '' OR CAST(p.idProduto AS TEXT) LIKE ? || '%' OR p.codigoBarra = ? OR p.nr_dum14 = ?) AND (? = '' OR UPPER(p.nome) LIKE ?) ORDER BY p.nome",
new String[]{utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),_vfornecedor,_vfornecedor,_vcodigo,_vcodigo,_vcodigo,_vcodigo,_vdescricao,_vdescricao}));
for (_n = 0; _n < mostCurrent._vcursorlista.getRowCount(); _n++) {
mostCurrent._vcursorlista.setPosition(_n);
_row = new String[]{mostCurrent._vcursorlista.GetString2((int) (0)),mostCurrent._vcursorlista.GetString2((int) (1)),"","",mostCurrent._vcursorlista.GetString2((int) (2))};
for (_i = 0; _i < mostCurrent._ldigitados.getSize(); _i++) {
_vped = (upper.comercial.starter._peditens)(mostCurrent._ldigitados.Get(_i));
if ((_vped.Produto).equals(_row[(int) (0)])) { 
_row[(int) (2)] = _vped.Quant.replace(",",".");
_row[(int) (3)] = _vped.Preco.replace(",",".");
_row[(int) (4)] = _vped.Unidade;
 };
}
if ((_row[(int) (3)]).equals("")) { 
_row[(int) (3)] = _pega_preco(_row[(int) (0)],utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),_row[(int) (4)]);};
mostCurrent._tablelista._addrow(_row);
}
Common.ReturnFromResumableSub(this,(Object)(mostCurrent._vcursorlista.getRowCount()));
return;
}
}
}
}
/**
 * Grid of the family bonus panel: the products of the selected item's family with a price in the chosen
 * table, of the supplier chosen in its filter (0 = all), with the bonus typed for them.
 */
public static class ResumableSub_CarregaTabListaDadosBonificacao extends BA.ResumableSub {
public ResumableSub_CarregaTabListaDadosBonificacao(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vfornecedor = "";
upper.comercial.starter._peditens _vped = null;
String[] _row = null;
int _n = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
mostCurrent._tablebonificacao._initialize(mostCurrent.activityBA,getObject(),"TableListaBonificacao",(int) (4));
mostCurrent._tablebonificacao._rowheight = Common.DipToCurrent(35);
mostCurrent._tablebonificacao._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vpanelbonificacao.getObject())),Common.DipToCurrent(2),Common.DipToCurrent(90),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(4),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(155));
mostCurrent._tablebonificacao._setheader(new String[]{"Produto","Emb.","Quant.","Preço"},new String[]{"E","C","D","D"});
mostCurrent._tablebonificacao._setcolumnswidths(new int[]{Common.PerXToCurrent(50f,mostCurrent.activityBA),Common.PerXToCurrent(14f,mostCurrent.activityBA),Common.PerXToCurrent(16f,mostCurrent.activityBA),Common.PerXToCurrent(18f,mostCurrent.activityBA)});
_vfornecedor = BA.NumberToString(0);
if (mostCurrent._vlistfornecbonific.IsInitialized() && mostCurrent._vlistfornecbonific.getSize()>0) { 
_vfornecedor = utils._get_codigo(mostCurrent.activityBA,mostCurrent._vlistfornecbonific);};
mostCurrent._vcursorlista = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2("SELECT p.idProduto, p.nome, pb.embalagem FROM produto p, preco_base pb WHERE pb.produto = p.idProduto AND pb.tabela = ? AND pb.embalagemPadrao = 1 AND p.familia = ? AND (? = '0' OR p.fornecedor = ?) ORDER BY p.nome",
new String[]{utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),_pega_produto_familia(utils._get_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO")),_vfornecedor,_vfornecedor}));
for (_n = 0; _n < mostCurrent._vcursorlista.getRowCount(); _n++) {
mostCurrent._vcursorlista.setPosition(_n);
_row = new String[]{mostCurrent._vcursorlista.GetString2((int) (0))+" - "+mostCurrent._vcursorlista.GetString2((int) (1)),mostCurrent._vcursorlista.GetString2((int) (2)),"",""};
for (_i = 0; _i < mostCurrent._lbonificdigitados.getSize(); _i++) {
_vped = (upper.comercial.starter._peditens)(mostCurrent._lbonificdigitados.Get(_i));
if ((_vped.Produto).equals(mostCurrent._vcursorlista.GetString2((int) (0)))) { 
_row[(int) (1)] = _vped.Unidade;
_row[(int) (2)] = _vped.Quant.replace(",",".");
_row[(int) (3)] = _vped.Preco.replace(",",".");
 };
}
if ((_row[(int) (3)]).equals("")) { 
_row[(int) (3)] = _pega_preco(mostCurrent._vcursorlista.GetString2((int) (0)),utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"),_row[(int) (1)]);};
mostCurrent._tablebonificacao._addrow(_row);
}
Common.ReturnFromResumableSub(this,(Object)(mostCurrent._vcursorlista.getRowCount()));
return;
}
}
}
}

// The customer tab's bank icon: the customer's credit (label/value pairs of _vlistcredito) in a message.
public static String  _btcredito_click() throws Exception{
String _vtexto = "";
int _i = 0;
for (_i = 0; _i < mostCurrent._vlistcredito.getSize(); _i = _i + 2) {
_vtexto = _vtexto+BA.ObjectToString(mostCurrent._vlistcredito.Get(_i))+": "+BA.ObjectToString(mostCurrent._vlistcredito.Get(_i+1))+"\n";
}
Common.MsgboxAsync(BA.ObjectToCharSequence(_vtexto),BA.ObjectToCharSequence("Cr\u00e9dito"),processBA);
return "";
}

// The totals tab's "Cancelar" button: asks, then leaves the screen as the save does, without writing
// the order.
public static void  _btcancelarpedido_click() throws Exception{
ResumableSub_BtCancelarPedido_Click rsub = new ResumableSub_BtCancelarPedido_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_BtCancelarPedido_Click extends BA.ResumableSub {
public ResumableSub_BtCancelarPedido_Click(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja cancelar o pedido?"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),"Sim","","N\u00e3o",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;

case 2:
this.state = -1;
_result = (Integer) result[0];
if (_result==DialogResponse.POSITIVE) {
_vsqlmix.Close();
mostCurrent._activity.Finish();
}
continue;

default:
continue;
        }
    }
}
}
/**
 * The order distributed over the chain's stores (BT_RESUMOREDE): for each store of the customer's chain, the
 * items, quantity and value (quantity x the typed item's price) that _vmapdistribuicao gives it, in a panel
 * over the screen that its OK button (vBotaoResumoOK) closes.
 */
public static String  _resumopedidodistribuido_click() throws Exception{
LabelWrapper _vlabel = new LabelWrapper();
ButtonWrapper _vbotaook = new ButtonWrapper();
SQL.CursorWrapper _vcursortmp = null;
starter._peditens _vped = null;
String[] _parts = null;
String _vloja = "";
String _voperacao = utils._get_codigo(mostCurrent.activityBA,mostCurrent._vlistoperacao);
double _vq = 0;
double _vquant = 0;
double _vvalor = 0;
int _vitens = 0;
int _n = 0;
int _i = 0;
int _j = 0;
if (mostCurrent._vcursorcliente.GetString("rede")==null || (mostCurrent._vcursorcliente.GetString("rede")).equals("")) { 
if (true) return "";};
if (mostCurrent._vpanelresumo.IsInitialized()) { 
mostCurrent._vpanelresumo.RemoveView();};
mostCurrent._vpanelresumo.Initialize(mostCurrent.activityBA,"vPanelResumo");
mostCurrent._vpanelresumo.setColor(Colors.White);
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("Resumo do pedido distribuído"));
_vlabel.setTextSize((float) (16*starter._vfontsize));
_vlabel.setTextColor(Colors.Black);
_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._vpanelresumo.AddView((View)(_vlabel.getObject()),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(40));
mostCurrent._tableresumo._initialize(mostCurrent.activityBA,getObject(),"TableResumo",(int) (4));
mostCurrent._tableresumo._rowheight = Common.DipToCurrent(35);
mostCurrent._tableresumo._addtoactivity((ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(mostCurrent._vpanelresumo.getObject())),Common.DipToCurrent(2),Common.DipToCurrent(50),Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(4),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(115));
mostCurrent._tableresumo._setheader(new String[]{"Cliente","Itens","Quant.","Valor"},new String[]{"E","D","D","D"});
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._vsql.ExecQuery2("SELECT idCliente ||'-'|| nome_fantasia ||' - '|| cidade  ||' - '|| estado FROM cliente WHERE rede=?",new String[]{mostCurrent._vcursorcliente.GetString("rede")}));
for (_n = 0; _n < _vcursortmp.getRowCount(); _n++) {
_vcursortmp.setPosition(_n);
_vloja = utils._getid(mostCurrent.activityBA,_vcursortmp.GetString2((int) (0)));
_vitens = 0;
_vquant = 0;
_vvalor = 0;
// keys product_store_operation; a sale item is valued at its typed price, a bonus one (its own operation) at none
for (_i = 0; _i < mostCurrent._vmapdistribuicao.getSize(); _i++) {
_parts = Regex.Split("_",BA.ObjectToString(mostCurrent._vmapdistribuicao.GetKeyAt(_i)));
_vq = utils._val(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._vmapdistribuicao.GetValueAt(_i)));
if ((_parts[(int) (1)]).equals(_vloja) && _vq>0) { 
_vitens = _vitens+1;
_vquant = _vquant+_vq;
for (_j = 0; _j < mostCurrent._ldigitados.getSize(); _j++) {
_vped = (starter._peditens)(mostCurrent._ldigitados.Get(_j));
if ((_vped.Produto).equals(_parts[(int) (0)]) && (_parts[(int) (2)]).equals(_voperacao)) { 
_vvalor = _vvalor+_vq*utils._val(mostCurrent.activityBA,_vped.Preco);};
}
 };
}
mostCurrent._tableresumo._addrow(new String[]{_vcursortmp.GetString2((int) (0)),BA.NumberToString(_vitens),BA.NumberToString(_vquant),Common.NumberFormat2(_vvalor,(int) (1),(int) (2),(int) (2),Common.False)});
}
_vcursortmp.Close();
mostCurrent._tableresumo._setcolumnswidths(new int[]{Common.PerXToCurrent(46f,mostCurrent.activityBA),Common.PerXToCurrent(14f,mostCurrent.activityBA),Common.PerXToCurrent(17f,mostCurrent.activityBA),Common.PerXToCurrent(21f,mostCurrent.activityBA)});
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoResumoOK");
_vbotaook.setColor(Colors.LightGray);
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(Colors.Black);
mostCurrent._vpanelresumo.AddView((View)(_vbotaook.getObject()),Common.PerXToCurrent(69f,mostCurrent.activityBA),Common.PerYToCurrent(99f,mostCurrent.activityBA)-Common.DipToCurrent(60),Common.PerXToCurrent(30f,mostCurrent.activityBA),Common.DipToCurrent(55));
mostCurrent._activity.AddView((View)(mostCurrent._vpanelresumo.getObject()),0,0,Common.PerXToCurrent(100f,mostCurrent.activityBA),Common.PerYToCurrent(100f,mostCurrent.activityBA));
return "";
}
}

/*
 * Android service that sets up the process-wide BA runtime once and keeps shared device state in
 * static fields for other modules: the SQLite handle, GPS coordinates, phone state and a rolling
 * log buffer. A nested broadcast receiver forwards intents to the service, and onCreate and
 * onStartCommand raise service_create and service_start, which the runtime sends to the static
 * handlers below. _service_create depends on objects built in _process_globals, such as _gps1,
 * _logs and _pe, so those must exist before it runs. Fused-location callbacks write the coordinate
 * strings, and _check_permissao reads them to decide whether usable coordinates exist.
 */
package upper.comercial;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

public class starter extends  android.app.Service{
	/**
	 * Receiver that starts the service with the incoming intent attached, so a broadcast reaches
	 * the service's start handling.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate, so it points to the latest service instance; static handlers reach
     * module references such as _utils through it.
     */
    static starter mostCurrent;
	/**
	 * Shared by the whole process and created only when it is still null, so a recreated service
	 * reuses the existing runtime and its globals.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-level setup runs only once: creating the BA, loading main's process globals and
        // the sub table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "upper.comercial", "upper.comercial.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // main's initializeProcessGlobals is called by reflection; any failure is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's event subs; handleStart later looks up service_start
            // there.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the helper reports no pending layout wait, this creation was not requested through
        // the normal start path, so the service stops itself.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
			BA.LogInfo("stopping spontaneous created service");
			stopSelf();
		}
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback passes zero flags and a zero start id to onStartCommand.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true it has taken the start; otherwise the start is queued until
    	// layouts are ready.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) ;
		else {
			// The queued start raises service_create again before service_start, then removes
			// itself from the wait list.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate this service on its own after the process is killed.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// The parameter count of the registered sub decides the call: with one parameter it
    	// receives the wrapped start intent, with none it is raised bare, and without a registered
    	// sub nothing happens.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported: a null binder is returned to any client.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * References to the app's other modules, null here and reached through mostCurrent.
 */
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public main _main = null;
public digitacaopedido _digitacaopedido = null;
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
public static uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper _fusedlocation = null;
public static fileprovider _provider = null;
public static String _vappversao = "";
public static String _vbdversao = "";
public static String _vpathdb = "";
/**
 * Opened in _service_create on Database.db3 in the internal directory and shared by all callers.
 */
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static boolean _vphonestate = false;
public static boolean _vgpsativado = false;
/**
 * Kept as strings; they start as "0" and are replaced by each location update.
 */
public static String _vlatitudeatual = "";
public static String _vlongitudeatual = "";
public static String _vhoragps = "";
public static int _vtipousuario = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _vphonews = null;
public static int _dcolor = 0;
public static int _selectedrow = 0;
public static int _id_action_home = 0;
public static int _id_action_novo = 0;
public static int _id_action_altera = 0;
public static int _id_action_exclui = 0;
public static int _id_action_consulta = 0;
public static int _id_action_salva = 0;
public static int _id_action_print = 0;
public static int _id_action_atualiza = 0;
public static int _id_action_avanca = 0;
public static int _id_action_retrocede = 0;
public static int _id_action_cancela = 0;
public static String[] _vmeses = null;
public static String _vtipoaparelho = "";
public static double _vfontsize = 0;
public static boolean _vclientenarota = false;
public static anywheresoftware.b4a.phone.Phone.PhoneId _phoneid = null;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.phone.Phone _phonestatus = null;
public static int _vbaterylevel = 0;
/**
 * Holds logcat output capped by _logcat_logcatdata; _application_error appends the stack trace to
 * it.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static anywheresoftware.b4a.gps.GPS _gps1 = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * One order item line with every value held as a string; Initialize must be called before use so
 * that no field is null.
 */
public static class _peditens{
public boolean IsInitialized;
public String Produto;
public String Quant;
public String QuantKg;
public String Preco;
public String PrecoBase;
public String Desconto;
public String PrazoVencimento;
public String Obs;
public String Encarte;
public String Unidade;
public String Sequencia;
public String Combo;
public String Bonificado;
public void Initialize() {
IsInitialized = true;
Produto = "";
Quant = "";
QuantKg = "";
Preco = "";
PrecoBase = "";
Desconto = "";
PrazoVencimento = "";
Obs = "";
Encarte = "";
Unidade = "";
Sequencia = "";
Combo = "";
Bonificado = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * State machine for _check_permissao: each resume continues from state until a WaitFor suspends it
 * or a value is returned to the caller.
 */
public static class ResumableSub_Check_Permissao extends BA.ResumableSub {
public ResumableSub_Check_Permissao(upper.comercial.starter parent) {
this.parent = parent;
}
upper.comercial.starter parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 8;
// A granted permission skips straight to the coordinate check in state 8; a missing one leads to
// the dialog in state 3.
if (starter._rp.Check("android.permission.ACCESS_FINE_LOCATION")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Sem permiss\u00e3o para acessar o GPS, deseja ativar esse recurso?"),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),"OK","Cancelar","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
// Suspends until msgbox_result fires; the button code comes back in result[0] on resume in state
// 12.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 12;
return;
case 12:
this.state = 4;
_result = (Integer) result[0];
break;

case 4:
this.state = 7;
if (_result==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// On OK the location settings screen opens and the permission is requested; either way state 7
// then returns False, so this run never reports success after a missing permission.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(starter._gps1.getLocationSettingsIntent()));
starter._rp.CheckAndRequest(processBA, "android.permission.ACCESS_FINE_LOCATION");
break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 8:
this.state = 11;
// no usable coordinates yet
if (starter._vlatitudeatual.equals("0") || starter._vlongitudeatual.equals("0")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("N\u00e3o foi possivel capturar as coordenadas do GPS. Tente ativa-lo."),BA.ObjectToCharSequence("Aten\u00e7\u00e3o"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 11;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 11:
this.state = -1;
// Returned only when the permission was granted and neither coordinate is still "0".
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

default:
break;
            }
        }
    }
}

/**
 * Handles unhandled errors: builds a device summary, adds the recent log and stack trace, and
 * writes the URL-encoded report to a file in the external app directory.
 */
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
JavaObject _jo = new JavaObject();
String _detalhes = "";
String _conteudo = "";
// device details appended to the error report
_detalhes = "Fab:"+Phone.getManufacturer();
_detalhes = _detalhes+", Mod:"+Phone.getModel();
_detalhes = _detalhes+", Pro:"+Phone.getProduct();
_detalhes = _detalhes+", SDK:"+BA.NumberToString(Phone.getSdkVersion());
_detalhes = _detalhes+", OPE:"+Phone.GetNetworkOperatorName();
_detalhes = _detalhes+", TYP:"+Phone.GetPhoneType();
// Free JVM memory is read through reflection on Runtime.getRuntime().freeMemory().
_detalhes = _detalhes+", MEM:"+BA.ObjectToString(_jo.InitializeStatic("java.lang.Runtime").RunMethodJO("getRuntime",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("freeMemory",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_detalhes = _detalhes+", BAT:"+BA.NumberToString(_vbaterylevel)+"\n\n";
// gives logcat time to deliver the last entries
_jo.InitializeStatic("java.lang.Thread").RunMethod("sleep",new Object[]{(Object)(500L)});
// Logcat capture stops here, so no further lines reach _logs after the error.
Phone.LogCat.LogCatStop();
_logs.Append(_stacktrace);
try {
StringUtils _su = new StringUtils();
// The whole query string, including the seller parameter read through utils, is URL-encoded as one
// UTF8 value.
_conteudo = _su.EncodeUrl("vendedor="+mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")+"&erro="+_logs.ToString()+"&data="+DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())+"&detalhes="+_detalhes,"UTF8");
// The file name joins day and month without padding: day 5 of month 3 gives erro-53.txt, and a
// report later that day overwrites it.
File.WriteString(_rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+".txt",_conteudo);
} 
       catch (Exception e) {
			processBA.setLastException(e);
// Failures while reading the parameter, encoding or writing are only logged, so the handler still
// returns true.
Common.LogImpl("61376279",Common.LastException(processBA).getMessage(),0);
 };
return true;
}
public static String  _service_create() throws Exception{
// Font scale 1.0 gives 0.7 here, but both branches below replace this value.
_vfontsize = 0.7/(double)Accessibility.Accessibility2.GetUserFontScale();
_gps1.Initialize("GPS");
_logs.Initialize();
Phone.LogCat.LogCatStart(processBA,new String[]{"-v","long","*:F","B4A:v"},"logcat");
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
// The bundled database is copied from the assets only when no copy exists yet, so local data
// survives restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"Database.db3")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Database.db3",_vpathdb,"Database.db3");
 };
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
// A backup copy named DatabaseAcme.db3 goes to the external app directory; a failed copy is logged
// and startup continues.
try { anywheresoftware.b4a.keywords.Common.File.Copy(_vpathdb,"Database.db3",_rp.GetSafeDirDefaultExternal(""),"DatabaseAcme.db3");
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("6786451",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
 };
// Opened with create set to False, so it relies on the copy above having put Database.db3 in
// place.
_vsql.Initialize(_vpathdb,"Database.db3",anywheresoftware.b4a.keywords.Common.False);
// A value from utils above 6 sets type "T" with font size 1; anything else sets "F" with 0.75.
if (mostCurrent._utils._get_tipoaparelho /*float*/ (processBA)>6) { 
_vtipoaparelho = "T";
_vfontsize = 1;
 }else {
_vtipoaparelho = "F";
_vfontsize = 0.75;
 };
// The fused location client starts only with fine location granted; otherwise no coordinate
// updates arrive until a later start.
if (_rp.Check("android.permission.ACCESS_FINE_LOCATION")) { 
_fusedlocation.Initialize(processBA,"FusedLocation");
_fusedlocation.Connect();
 };
_provider._initialize /*String*/ (processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _pe_phonestatechanged(String _event,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// Only the IDLE state sets the flag true; any other event string, such as an unknown one, clears
// it.
if ((_event).equals("IDLE")) { 
_vphonestate = anywheresoftware.b4a.keywords.Common.True;
 }else {
_vphonestate = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _gps_userenabled(boolean _enabled) throws Exception{
// The handler ignores its parameter and reads the current GPS state instead.
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("61507330","Ligou GPS",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("61507332","Desigou GPS",0);
 };
return "";
}
public static String  _logcat_logcatdata(byte[] _buffer,int _length) throws Exception{
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,0,_length,"UTF8"));
// keeps only the most recent part of the log
if (_logs.getLength()>5000) { 
// Keeps the last 4000 characters once length passes 5000: at 5200 the first 1200 are removed, so
// trimming happens in batches rather than on every append.
_logs.Remove(0,_logs.getLength()-4000);
 };
return "";
}
public static String  _fusedlocationprovider1_connectionsuspended(int _cause) throws Exception{
// 2: network lost, 1: service disconnected
switch (BA.switchObjectToInt(_cause,2,1)) {
case 0: 
anywheresoftware.b4a.keywords.Common.LogImpl("61245187","ConnectionSuspended:NETWORK_LOST",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break;
case 1: 
anywheresoftware.b4a.keywords.Common.LogImpl("61245190","ConnectionSuspended:SERVICE_DISCONNECTED",0);
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
// Every cause, including unlisted ones, ends with GPS marked inactive.
_vgpsativado = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _fusedlocation_connectionfailed(int _cause) throws Exception{
// Only cause 7 matches (index 0) and triggers a reconnect; all other causes are ignored.
switch (BA.switchObjectToInt(_cause,7)) {
case 0: 
anywheresoftware.b4a.keywords.Common.LogImpl("61179651","Fusion Conectou..",0);
_fusedlocation.Connect();
 break;
}
;
return "";
}
public static String  _fusedlocation_connectionsuccess() throws Exception{
uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest _r = null;
_r = new uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest();
_r.Initialize();
// 3*60*1000 ms gives an update every 180000 ms, combined with a smallest displacement of 5.
_r.SetInterval((long)(3*60*1000));
_r.SetPriority(102);
_r.SetSmallestDisplacement((float)(5));
_fusedlocation.RequestLocationUpdates(_r.getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("61114119","Connection Sucess",0);
return "";
}
public static String  _fusedlocation_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _l) throws Exception{
// Every update replaces both coordinates and the fix time, and marks GPS active.
_vlatitudeatual = BA.NumberToString(_l.getLatitude());
_vlongitudeatual = BA.NumberToString(_l.getLongitude());
_vhoragps = anywheresoftware.b4a.keywords.Common.DateTime.Time(_l.getTime());
_vgpsativado = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _process_globals() throws Exception{
_vappversao = "2024030101";
_vbdversao = "2022062801";
_vpathdb = File.getDirInternal();
_vsql = new anywheresoftware.b4a.sql.SQL();
_vphonestate = false;
_vgpsativado = false;
// "0" is the value _check_permissao treats as no coordinates captured yet.
_vlatitudeatual = "0";
_vlongitudeatual = "0";
_vhoragps = "";
_vtipousuario = 1;
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_dcolor = Colors.RGB(11,67,81);
// -1 means no row is selected.
_selectedrow = -1;
_id_action_home = 0;
_id_action_novo = 1;
_id_action_altera = 2;
_id_action_exclui = 3;
_id_action_consulta = 4;
_id_action_salva = 5;
_id_action_print = 6;
_id_action_atualiza = 7;
_id_action_avanca = 8;
_id_action_retrocede = 9;
// Action ids run from 0 to 9, with cancel set apart at 99.
_id_action_cancela = 99;
// Month abbreviations indexed from 0, so January is _vmeses[0].
_vmeses = new String[]{"Jan","Fev","Mar","Abr","Mai","Jun","Jul","Ago","Set","Out","Nov","Dez"};
_vtipoaparelho = "";
_vfontsize = 0.7;
_vclientenarota = false;
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_phonestatus = new anywheresoftware.b4a.phone.Phone();
_vbaterylevel = 0;
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_gps1 = new GPS();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_fusedlocation = new uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper();
_provider = new fileprovider();
return "";
}
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _check_permissao() throws Exception{
// The state machine runs synchronously up to its first WaitFor or return; callers get a wrapper
// they can wait on for the Boolean result.
ResumableSub_Check_Permissao rsub = new ResumableSub_Check_Permissao(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}

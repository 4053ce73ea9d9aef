/*
 * Runs a background Android service that, once started, fires a two-minute timer whose tick calls
 * Conectar_Envio("T"). Conectar_Envio checks the stored user and the FORM_PEDIDO_CARREGADO
 * parameter, asks the server EXT.ValidarHorario, and only on the exact answer "true" launches
 * Exportar. Exportar reads pending orders, visits and approval records from the local database
 * held by starter._vsql and posts them as URL-encoded JSON. On success it marks those rows as
 * sent, then uploads the day's error file and imports verba SQL, and for type "P" refreshes stock
 * through Atualiza_Estoque. Each resumable sub is a state machine whose resume runs until an HTTP
 * wait, then re-enters through processBA with the finished job in result[0].
 */
package upper.comercial;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;
import b4a.example.encoding;
import b4a.example.esc_pos;

import java.lang.reflect.Method;
import java.util.Arrays;

public class utilscomunicacaoservico extends Service {
	/**
	 * Receives broadcasts meant for this service and turns them into a service start, so the
	 * service runs without an activity being open.
	 */
	public static class utilscomunicacaoservico_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (utilscomunicacaoservico) OnReceive **");
			Intent in = new Intent(context, utilscomunicacaoservico.class);
			// The triggering intent travels as the "b4a_internal_intent" extra, so the service
			// start handler can see what woke it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static resumable subs reach the database and
     * helper modules through it, so their database steps need the service to be alive when they
     * resume.
     */
    static utilscomunicacaoservico mostCurrent;
	/**
	 * Created once per process and kept across service restarts; event dispatch, WaitFor
	 * registration and the resumable subs all run through it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return utilscomunicacaoservico.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, initialises process globals and
        // loads the event table; later creations reuse all of that.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "upper.comercial", "upper.comercial.utilscomunicacaoservico");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Process globals of main are initialised by reflection; any failure becomes a
                // RuntimeException so the service never runs with uninitialised globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
		    }
            // Fills htSubs with this class's event methods, which handleStart uses to find
            // "service_start" by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "upper.comercial.utilscomunicacaoservico", processBA, _service, Common.Density);
		}
        // When the starter helper allows it, service_create is raised here; otherwise
        // onStartCommand raises it later from the queued Runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (utilscomunicacaoservico) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the start, it runs the Runnable that calls handleStart;
    	// otherwise create and start are queued together so service_create always comes before
    	// service_start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (utilscomunicacaoservico) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it, so the
		// timer stops until something starts the service again.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Raises service_start with the start intent wrapped when the handler declares a parameter;
     * _service_start here takes an IntentWrapper, so that branch is the one used.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (utilscomunicacaoservico) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
		BA.LogInfo("** Service (utilscomunicacaoservico) Destroy **");
    	// The destroy event is raised before service and mostCurrent are cleared, so the handler
    	// can still use them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}public Common __c = null;
public encoding _encoding = null;
public esc_pos _esc_pos = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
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
public utilsconfiguracao _utilsconfiguracao = null;
public verdados _verdados = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the stock download and returns as soon as the sub reaches its first HTTP wait; the return
 * type is void, so callers cannot wait for it or learn whether it succeeded.
 */
public static void  _atualiza_estoque(String _vendacesso,String _vusuariocodigo,String _vusuariosenha) throws Exception{
ResumableSub_Atualiza_Estoque rsub = new ResumableSub_Atualiza_Estoque(null,_vendacesso,_vusuariocodigo,_vusuariosenha);
rsub.resume(processBA, null);
}
/**
 * Posts the user code and password to Android.ImportarSaldoEstoque and, when the JSON array is not
 * empty, replaces the whole pronta_entrega_estoque table with its rows.
 */
public static class ResumableSub_Atualiza_Estoque extends BA.ResumableSub {
public ResumableSub_Atualiza_Estoque(upper.comercial.utilscomunicacaoservico parent,String _vendacesso,String _vusuariocodigo,String _vusuariosenha) {
this.parent = parent;
this._vendacesso = _vendacesso;
this._vusuariocodigo = _vusuariocodigo;
this._vusuariosenha = _vusuariosenha;
}
/**
 * Always null, since every constructor call passes null; parent.mostCurrent still works because
 * mostCurrent is static and Java resolves it through the declared type without dereferencing
 * parent.
 */
upper.comercial.utilscomunicacaoservico parent;
String _vendacesso;
String _vusuariocodigo;
String _vusuariosenha;
String _text = "";
List _vlistestoque = null;
Map _vmapproduto = null;
httpjob _j = null;
JSONParser _p = null;
int _n = 0;
/**
 * The loop counter and bounds are fields, not locals, so a for loop spread over several switch
 * cases keeps its values.
 */
int stepEstoque;
int limitEstoque;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and then either continues the loop or returns to wait; state
    // -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_text = "";
// The form body is plain concatenation with no URL encoding, so a '&' or '=' inside the password
// would split the field.
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(_vendacesso+"Android.ImportarSaldoEstoque",_text);
// Registers this sub for the jobdone event of _j and returns; when the job finishes, resume is
// called again with the job in result[0] and state 15 stores it.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;

case 15:
this.state = 1;
_j = (httpjob) result[0];
continue;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}else {
this.state = 13;
}
continue;

case 3:
this.state = 4;
_p = new JSONParser();
_p.Initialize(_j._getstring());
_vlistestoque = new List();
// The response must be a top-level JSON array; each element is read below as a map with "produto"
// and "saldoEstoque".
_vlistestoque = _p.NextArray();
continue;

case 4:
this.state = 11;
// An empty array skips straight to releasing the job, so the table is never cleared by a blank
// result.
if (_vlistestoque.getSize()>0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
// The delete and every insert commit together at case 10, so readers see either the old stock or
// the complete new set.
parent.mostCurrent._starter._vsql.BeginTransaction();
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pronta_entrega_estoque;");
continue;

case 7:
//for
this.state = 10;
this.stepEstoque = 1;
// The loop runs n from 0 to size-1; with 3 entries it runs for n = 0, 1 and 2, and with none it
// would not run.
this.limitEstoque = _vlistestoque.getSize()-1;
_n = 0;
this.state = 16;
continue;

case 9:
this.state = 17;
_vmapproduto = new Map();
_vmapproduto = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _vlistestoque.Get(_n));
// values come from the server, so they are bound as parameters
parent.mostCurrent._starter._vsql.ExecNonQuery2("INSERT INTO pronta_entrega_estoque (produto, saldoEstoque) VALUES(?,?);",Common.ArrayToList(new Object[]{_vmapproduto.GetDefault("produto",""),_vmapproduto.GetDefault("saldoEstoque","")}));
continue;

case 10:
this.state = 11;
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
continue;

case 11:
this.state = 14;
_j._release();
continue;

case 13:
this.state = 14;
_j._release();
continue;

case 14:
this.state = -1;
continue;

case 16:
//for
this.state = 10;
// Case 16 is the loop test, case 9 the body and case 17 the increment; since the step is always 1,
// only the first half of the test matters.
if ((this.stepEstoque > 0 && _n <= limitEstoque) || (this.stepEstoque < 0 && _n >= limitEstoque)) this.state = 9;
continue;

case 17:
this.state = 16;
_n = _n+0+this.stepEstoque;
continue;

default:
continue;
            }
        }
    }
}
/**
 * Returns a wrapper at the first wait so callers can Wait For it. The result is "OK" when no user
 * is configured and the final _vret, which is an empty string, otherwise.
 */
public static Common.ResumableSubWrapper  _conectar_envio(String _vtipo) throws Exception{
ResumableSub_Conectar_Envio rsub = new ResumableSub_Conectar_Envio(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Conectar_Envio extends BA.ResumableSub {
public ResumableSub_Conectar_Envio(upper.comercial.utilscomunicacaoservico parent,String _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
/**
 * Always null, as the constructor call passes null; parent.mostCurrent resolves through the static
 * field.
 */
upper.comercial.utilscomunicacaoservico parent;
String _vtipo;
String _vret = "";
httpjob _j = null;
String _vresposta = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vret = "";
continue;

case 1:
//if
this.state = 6;
// With an empty USUARIO_ACESSO no request is made and the sub finishes at once with "OK".
if ((parent.mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")).equals("")) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, "OK");
return;

case 6:
this.state = 7;
continue;

case 7:
//if
this.state = 22;
// While FORM_PEDIDO_CARREGADO is "S", every tick skips the whole exchange and returns the empty
// result.
if ((parent.mostCurrent._utils._get_parametro(processBA,"FORM_PEDIDO_CARREGADO")).equals("S") == false) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
// The server URL is ENDERECO_ACESSO followed by the endpoint name, so ENDERECO_ACESSO must end
// with the separator the server expects.
_j._poststring(parent.mostCurrent._utils._get_parametro(processBA,"ENDERECO_ACESSO")+"EXT.ValidarHorario","vendedor="+parent.mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO"));
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 23;
return;

case 23:
this.state = 10;
_j = (httpjob) result[0];
continue;

case 10:
//if
this.state = 21;
// A failed request skips to case 21, which only releases the job.
if (_j._success) { 
this.state = 12;
}
continue;

case 12:
this.state = 13;
_vresposta = _j._getstring();
// Hides any progress dialog the caller may have shown before this sub was awaited.
Common.ProgressDialogHide();
continue;

case 13:
//if
this.state = 20;
// Only the exact body "true" allows the export; any other answer, including "True" or "true" with
// a trailing newline, skips it.
if ((_vresposta).equals("true")) { 
this.state = 15;
}
continue;

case 15:
this.state = 16;
_j._release();
continue;

case 16:
//if
this.state = 19;
// The parameter is read again because it may have changed during the HTTP wait; type "P" exports
// even when it is now "S".
if ((parent.mostCurrent._utils._get_parametro(processBA,"FORM_PEDIDO_CARREGADO")).equals("S") == false || _vtipo.equals("P")) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
// Exportar is started but not awaited, so this sub goes on as soon as Exportar reaches its first
// HTTP wait, and Exportar's result is dropped.
_exportar(_vtipo);
continue;

case 19:
this.state = 20;
continue;

case 20:
this.state = 21;
continue;

case 21:
this.state = 22;
_j._release();
continue;

case 22:
this.state = -1;
Common.ReturnFromResumableSub(this, _vret);
return;

default:
continue;
            }
        }
    }
}
/**
 * Returns a wrapper so callers can Wait For the final "OK", "ERRO" or empty result; the work goes
 * on after this method returns.
 */
public static Common.ResumableSubWrapper  _exportar(String _vtipo) throws Exception{
ResumableSub_Exportar rsub = new ResumableSub_Exportar(null,_vtipo);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Checks connectivity, reads the credentials and server base URL from CONFIGURACOES, and collects
 * qualifying orders with their items, bonus items, distributions and combos, plus unsent visits.
 * It posts them to Android.ExportarDados and on success marks the rows as sent. It then uploads
 * the day's error file and imports verba, sends approval statuses for user types above 2, and
 * refreshes stock for type "P".
 */
public static class ResumableSub_Exportar extends BA.ResumableSub {
public ResumableSub_Exportar(upper.comercial.utilscomunicacaoservico parent,String _vtipo) {
this.parent = parent;
this._vtipo = _vtipo;
}
upper.comercial.utilscomunicacaoservico parent;
String _vtipo;
boolean _vconectado = false;
Phone _vfonestatus = null;
String _vusuariocodigo = "";
String _vusuariosenha = "";
String _vendacesso = "";
SQL.CursorWrapper _vcursorpedidos = null;
SQL.CursorWrapper _vcursorvisitas = null;
SQL.CursorWrapper _vcursorpedidosaprovacao = null;
List _vlistexportacao = null;
List _vlistexportacaopesquisa = null;
List _vlistexportacaovisita = null;
String _vretorno = "";
String _venvioupedido = "";
SQL.CursorWrapper _vcursorcnx = null;
dateutils._period _vdiferenca = null;
long _vhora = 0L;
String _x = "";
int _vtotalminutos = 0;
int _vminutosparam = 0;
String _vdtpedido = "";
Map _mapapedido = null;
SQL.CursorWrapper _vcursoritens = null;
List _listaitens = null;
Map _mapitem = null;
SQL.CursorWrapper _vcursoritensdistribuidos = null;
List _listaitensdistribuidos = null;
String[] _vstrtmp = null;
Map _mapitemdistribuido = null;
SQL.CursorWrapper _vcursortemdistribuidos = null;
Map _mapavisita = null;
String _text = "";
JSONParser.JSONGenerator _jsongenerator = null;
JSONParser.JSONGenerator _jsongeneratorvisita = null;
JSONParser.JSONGenerator _jsongeneratorpesquisa = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
httpjob _j = null;
String _vtmpfile = "";
List _vlisttmp = null;
String _updatepedidos = "";
int _i = 0;
int _y = 0;
int _n = 0;
/**
 * Each nested for loop has its own step and limit fields, because the loops share _i, _n and _y
 * and must survive the HTTP waits.
 */
int stepPedidos;
int limitPedidos;
int stepItens;
int limitItens;
int stepItensDistribuidos;
int limitItensDistribuidos;
int stepItensBonific;
int limitItensBonific;
int stepDistribuidosBonific;
int limitDistribuidosBonific;
int stepCombo;
int limitCombo;
int stepVisitas;
int limitVisitas;
int stepVerba;
int limitVerba;
int stepAprovacao;
int limitAprovacao;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        // The inner loop runs the cases; the outer loop restarts it after the catch below sends
        // control to a handler case.
        while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vconectado = false;
_vfonestatus = new Phone();
_vusuariocodigo = "";
_vusuariosenha = "";
_vendacesso = "";
_vcursorpedidos = new SQL.CursorWrapper();
_vcursorvisitas = new SQL.CursorWrapper();
_vcursorpedidosaprovacao = new SQL.CursorWrapper();
_vlistexportacao = new List();
_vlistexportacaopesquisa = new List();
_vlistexportacaovisita = new List();
_vretorno = "";
_venvioupedido = "";
_vconectado = true;
continue;

case 1:
//if
this.state = 4;
// Mobile data counts as connected only when the state string is exactly "CONNECTED".
if ((_vfonestatus.GetDataState()).equals("CONNECTED")) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_vconectado = true;
continue;

case 4:
//if
this.state = 7;
// Wi-Fi counts when the system setting "wifi_on" reads "1".
if ((_vfonestatus.GetSettings("wifi_on")).equals(BA.NumberToString(1))) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_vconectado = true;
continue;

case 7:
//if
this.state = 10;
// With no connection the sub finishes with "ERRO" before touching the database.
if (!_vconectado) { 
this.state = 9;
}
continue;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, "ERRO");
return;

case 10:
this.state = 11;
_vcursorcnx = new SQL.CursorWrapper();
// Only the first row of CONFIGURACOES is used, so the table must hold at least one row for
// setPosition(0) to succeed.
_vcursorcnx = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
_vcursorcnx.setPosition(0);
_vusuariocodigo = _vcursorcnx.GetString("CD_USUARIO");
_vusuariosenha = _vcursorcnx.GetString("DS_SENHA");
continue;

case 11:
//if
this.state = 16;
// ID_AMBIENTE "N" selects END_ACESSO and any other value selects END_AMBIENTE; the chosen value is
// the prefix of every endpoint below, such as base + "Android.ExportarDados".
if ((_vcursorcnx.GetString("ID_AMBIENTE")).equals("N")) { 
this.state = 13;
}else {
this.state = 15;
}
continue;

case 13:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_ACESSO");
continue;

case 15:
this.state = 16;
_vendacesso = _vcursorcnx.GetString("END_AMBIENTE");
continue;

case 16:
this.state = 17;
_vcursorcnx.Close();
continue;

case 17:
//if
this.state = 22;
// Opens Database.db3 from starter._vpathdb when the shared connection is not initialised.
if (!parent.mostCurrent._starter._vsql.IsInitialized()) { 
this.state = 19;
}
continue;

case 19:
this.state = 22;
parent.mostCurrent._starter._vsql.Initialize(parent.mostCurrent._starter._vpathdb,"Database.db3",false);
continue;

case 22:
this.state = 23;
_vlistexportacao.Initialize();
_vlistexportacaovisita.Initialize();
_vlistexportacaopesquisa.Initialize();
_su = new anywheresoftware.b4a.objects.StringUtils();
// Three cursors: visits not yet marked 'E', orders still flagged onAndroid = 1, and approval
// records with status L, N or LB.
_vcursorvisitas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS v WHERE v.enviado <> 'E'"));
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE onAndroid = 1"));
_vcursorpedidosaprovacao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_aprovacao WHERE status='L' or status ='N' or status = 'LB'"));
continue;

case 23:
//if
this.state = 173;
// Only user types 2 and 3 export orders and visits; every other type jumps to case 173, which
// leaves only the approval and stock steps.
if (parent.mostCurrent._starter._vtipousuario==2 || parent.mostCurrent._starter._vtipousuario==3) { 
this.state = 25;
}
continue;

case 25:
this.state = 26;
_vcursorpedidos.Close();
// Narrows the orders to non-drafts, plus pronta-entrega orders even when they are drafts.
_vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM PEDIDO WHERE (onAndroid = 1 AND isDraft=0) OR (onAndroid = 1 AND isProntaEntrega=1)"));
parent.mostCurrent._starter._vsql.BeginTransaction();
// Clears envioAutomatico on every order first, so after a send only the orders marked 'S' in this
// run are cleared at case 130.
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set envioAutomatico = ''");
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
continue;

case 26:
//if
this.state = 87;
if (_vcursorpedidos.getRowCount()>0) { 
this.state = 28;
}
continue;

case 28:
this.state = 29;
// Sets the process-wide date format, which also shapes the backup file name at case 123 once its
// slashes become hyphens.
DateTime.setDateFormat("dd/MM/yyyy");
_vdiferenca = new dateutils._period();
_vhora = 0L;
continue;

case 29:
//for
this.state = 86;
this.stepPedidos = 1;
this.limitPedidos = _vcursorpedidos.getRowCount()-1;
_n = 0;
this.state = 211;
continue;

case 31:
this.state = 32;
_vcursorpedidos.setPosition(_n);
_x = _vcursorpedidos.GetString("horaPedidoLocal");
// The order time is parsed, the period from it to now is taken, and only hours and minutes are
// summed; for example 1 hour 25 minutes gives 85 total minutes.
_vhora = DateTime.TimeParse(_x);
_vdiferenca = parent.mostCurrent._dateutils1._periodbetween(processBA,_vhora,DateTime.getNow());
_vtotalminutos = _vdiferenca.Minutes+_vdiferenca.Hours*60;
// The parameter is parsed as a double and truncated, so "15.5" gives 15; a non-numeric value
// throws here, outside the try region, so the exception leaves the sub.
_vminutosparam = (int) (Double.parseDouble(parent.mostCurrent._utils._get_parametro(processBA,"TEMPO_TRANSMISSAO_AUTOMATICA"))+0.0);
continue;

case 32:
//if
this.state = 85;
// An order goes out when its age exceeds the parameter on a timer run ("T"), or always when
// isProntaEntrega is "1"; with a 10-minute parameter, a 12-minute-old order goes out on a "T" run
// and an 8-minute-old one waits.
if ((_vtotalminutos>_vminutosparam && _vtipo.equals("T")) || _vcursorpedidos.GetString("isProntaEntrega").equals("1")) { 
this.state = 34;
}
continue;

case 34:
this.state = 35;
continue;

case 35:
//try
this.state = 84;
// From here to case 84, any exception jumps to case 83, which logs it and ends the whole export
// with "ERRO" and nothing sent.
this.catchState = 83;
this.state = 37;
continue;

case 37:
this.state = 38;
this.catchState = 83;
_vdtpedido = "";
_mapapedido = new Map();
_mapapedido.Initialize();
_vcursorpedidos.setPosition(_n);
// The stored yyyy-MM-dd date is converted to dd/MM/yyyy and joined to the local time with a space.
_vdtpedido = parent.mostCurrent._utils._convertdate(processBA,_vcursorpedidos.GetString("dataPedidoLocal"),"yyyy-MM-dd","dd/MM/yyyy")+" "+_vcursorpedidos.GetString("horaPedidoLocal");
_mapapedido.Put("cliente",_vcursorpedidos.GetString("cliente").trim());
_mapapedido.Put("operacaoVenda",_vcursorpedidos.GetString("operacaoVenda").trim());
_mapapedido.Put("vendedor",_vusuariocodigo);
_mapapedido.Put("filial",_vcursorpedidos.GetString("filial"));
_mapapedido.Put("dataPedidoLocal",_vdtpedido);
_mapapedido.Put("totalPedido",_vcursorpedidos.GetString("totalPedido").trim());
_mapapedido.Put("observacao",_vcursorpedidos.GetString("observacao").trim());
_mapapedido.Put("ordemFornecimento",_vcursorpedidos.GetString("ordemFornecimento").trim());
_mapapedido.Put("forma_pagamento",_vcursorpedidos.GetString("id_formaPg").trim());
_mapapedido.Put("tabelaPreco",_vcursorpedidos.GetString("tabelaPreco").trim());
_mapapedido.Put("condicaoPagto",_vcursorpedidos.GetString("condicaoPagto").trim());
_mapapedido.Put("prazoEntrega",_vcursorpedidos.GetString("dataEmbarque").trim());
_mapapedido.Put("id_pedido",_vcursorpedidos.GetString("pedidoLocal").trim());
_mapapedido.Put("naRota",_vcursorpedidos.GetString("naRota").trim());
_mapapedido.Put("pedidobonificacao",_vcursorpedidos.GetString("pedidoOrigem"));
_mapapedido.Put("utilizaVerbaPagador",_vcursorpedidos.GetString("utilizaVerbaPagador"));
_mapapedido.Put("cdFilial",parent.mostCurrent._utils._get_parametro(processBA,"FILIAL_EMPRESA"));
_vcursoritens = new SQL.CursorWrapper();
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
_listaitens = new List();
_listaitens.Initialize();
continue;

case 38:
//for
this.state = 48;
this.stepItens = 1;
this.limitItens = _vcursoritens.getRowCount()-1;
_i = 0;
this.state = 213;
continue;

case 40:
this.state = 41;
_vcursoritens.setPosition(_i);
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put("sequencia",_vcursoritens.GetString("sequencia").trim());
_mapitem.Put("produto",_vcursoritens.GetString("produto").trim());
// Decimal commas become dots, so "12,50" is sent as "12.50".
_mapitem.Put("preco",_vcursoritens.GetString("preco").trim().replace(",","."));
_mapitem.Put("precoBase",_vcursoritens.GetString("precoBase").trim().replace(",","."));
_mapitem.Put("quantidade",_vcursoritens.GetString("quantidade").trim().replace(",","."));
_mapitem.Put("embalagem",_vcursoritens.GetString("embalagem").trim());
_mapitem.Put("qtEmbalagem",_vcursoritens.GetString("qtEmbalagem"));
_mapitem.Put("observacao",_vcursoritens.GetString("obs").trim());
_mapitem.Put("sugestao",_vcursoritens.GetString("sugestao"));
_mapitem.Put("idCombo",_vcursoritens.GetString("idCombo"));
_mapitem.Put("seqCombo",_vcursoritens.GetString("seqCombo"));
_mapitem.Put("distribuido",_vcursoritens.GetString("distribuido"));
_mapitem.Put("operacao",_vcursoritens.GetString("operacao"));
_vcursoritensdistribuidos = new SQL.CursorWrapper();
// In LIKE, '_' matches any single character, so this selects rows whose Chave starts with the
// product code followed by at least one more character, with quantity above zero.
_vcursoritensdistribuidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()+" AND quantidade > 0 AND Chave LIKE '"+_vcursoritens.GetString("produto").trim()+"_%'"));
_listaitensdistribuidos = new List();
_listaitensdistribuidos.Initialize();
continue;

case 41:
//for
this.state = 44;
this.stepItensDistribuidos = 1;
this.limitItensDistribuidos = _vcursoritensdistribuidos.getRowCount()-1;
_y = 0;
this.state = 215;
continue;

case 43:
this.state = 216;
_vcursoritensdistribuidos.setPosition(_y);
_vstrtmp = new String[0];
Arrays.fill(_vstrtmp,"");
// Chave is split on underscores and part 1 is taken as the client; a key with no underscore raises
// an index error, which goes to case 83.
_vstrtmp = Regex.Split("_",_vcursoritensdistribuidos.GetString("chave"));
_mapitemdistribuido = new Map();
_mapitemdistribuido.Initialize();
_mapitemdistribuido.Put("cliente",_vstrtmp[1]);
_mapitemdistribuido.Put("quantidade",_vcursoritensdistribuidos.GetString("quantidade").trim().replace(",","."));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
continue;

case 44:
//if
this.state = 47;
// "distribuicao" is added to the item only when at least one distribution row was found.
if (_listaitensdistribuidos.getSize()>0) { 
this.state = 46;
}
continue;

case 46:
this.state = 47;
_mapitem.Put("distribuicao",_listaitensdistribuidos.getObject());
continue;

case 47:
this.state = 214;
_listaitens.Add(_mapitem.getObject());
continue;

case 48:
this.state = 49;
_vcursoritens.Close();
_vcursoritens = new SQL.CursorWrapper();
// Bonus items come from pedido_item_bonific and are added to the same "itens" list as the regular
// items.
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_bonific WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
continue;

case 49:
//for
this.state = 73;
this.stepItensBonific = 1;
this.limitItensBonific = _vcursoritens.getRowCount()-1;
_i = 0;
this.state = 217;
continue;

case 51:
this.state = 52;
_vcursoritens.setPosition(_i);
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put("sequencia",_vcursoritens.GetString("sequencia").trim());
_mapitem.Put("produto",_vcursoritens.GetString("produto").trim());
_mapitem.Put("preco",_vcursoritens.GetString("preco").trim().replace(",","."));
_mapitem.Put("precoBase",_vcursoritens.GetString("precoBase").trim().replace(",","."));
_mapitem.Put("quantidade",_vcursoritens.GetString("quantidade").trim().replace(",","."));
_mapitem.Put("embalagem",_vcursoritens.GetString("embalagem").trim());
_mapitem.Put("qtEmbalagem",_vcursoritens.GetString("qtEmbalagem"));
_mapitem.Put("operacao",_vcursoritens.GetString("operacao"));
_mapitem.Put("distribuido",_vcursoritens.GetString("distribuido"));
continue;

case 52:
//if
this.state = 72;
// Only bonus items flagged "1" get a distribution list.
if ((_vcursoritens.GetString("distribuido")).equals("1")) { 
this.state = 54;
}
continue;

case 54:
this.state = 55;
_vcursortemdistribuidos = new SQL.CursorWrapper();
// This cursor only tells whether the order has any distribution rows at all, and it is used at
// case 64 as the fallback test.
_vcursortemdistribuidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
_vcursoritensdistribuidos = new SQL.CursorWrapper();
// Matches rows whose key starts with the product code and ends with the item's operacao.
_vcursoritensdistribuidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()+" AND quantidade > 0 AND Chave LIKE '"+_vcursoritens.GetString("produto").trim()+"_%' AND Chave LIKE '_%"+_vcursoritens.GetString("operacao").trim()+"'"));
_listaitensdistribuidos = new List();
_listaitensdistribuidos.Initialize();
continue;

case 55:
//if
this.state = 68;
// Specific rows give one entry each; failing that, any distribution on the order gives a single
// entry with the order's client, operacao and the full item quantity; otherwise the item has no
// distribution.
if (_vcursoritensdistribuidos.getRowCount()>0) { 
this.state = 57;
}else {
this.state = 63;
}
continue;

case 57:
this.state = 58;
continue;

case 58:
//for
this.state = 61;
this.stepDistribuidosBonific = 1;
this.limitDistribuidosBonific = _vcursoritensdistribuidos.getRowCount()-1;
_y = 0;
this.state = 219;
continue;

case 60:
this.state = 220;
_vcursoritensdistribuidos.setPosition(_y);
_vstrtmp = new String[0];
Arrays.fill(_vstrtmp,"");
_vstrtmp = Regex.Split("_",_vcursoritensdistribuidos.GetString("chave"));
_mapitemdistribuido = new Map();
_mapitemdistribuido.Initialize();
_mapitemdistribuido.Put("cliente",_vstrtmp[1]);
// For bonus items, key part 2 is the operacao, so these keys need at least three
// underscore-separated parts.
_mapitemdistribuido.Put("operacao",_vstrtmp[2]);
_mapitemdistribuido.Put("quantidade",_vcursoritensdistribuidos.GetString("quantidade").trim().replace(",","."));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
continue;

case 61:
this.state = 68;
continue;

case 63:
this.state = 64;
continue;

case 64:
//if
this.state = 67;
if (_vcursortemdistribuidos.getRowCount()>0) { 
this.state = 66;
}
continue;

case 66:
this.state = 67;
_mapitemdistribuido = new Map();
_mapitemdistribuido.Initialize();
_mapitemdistribuido.Put("cliente",_vcursorpedidos.GetString("cliente").trim());
_mapitemdistribuido.Put("operacao",_vcursorpedidos.GetString("operacao").trim());
_mapitemdistribuido.Put("quantidade",_vcursoritens.GetString("quantidade").trim().replace(",","."));
_listaitensdistribuidos.Add(_mapitemdistribuido.getObject());
continue;

case 67:
this.state = 68;
continue;

case 68:
//if
this.state = 71;
if (_listaitensdistribuidos.getSize()>0) { 
this.state = 70;
}
continue;

case 70:
this.state = 71;
_mapitem.Put("distribuicao",_listaitensdistribuidos.getObject());
continue;

case 71:
this.state = 72;
continue;

case 72:
this.state = 218;
_listaitens.Add(_mapitem.getObject());
continue;

case 73:
this.state = 74;
// The order map goes into the export list now; the combo list is added to the same map below.
_mapapedido.Put("itens",_listaitens.getObject());
_vlistexportacao.Add(_mapapedido.getObject());
_vcursoritens.Close();
_vcursoritens = new SQL.CursorWrapper();
_vcursoritens = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM pedido_item_combo WHERE pedidoLocal="+_vcursorpedidos.GetString("pedidoLocal").trim()));
continue;

case 74:
//if
this.state = 81;
if (_vcursoritens.getRowCount()>0) { 
this.state = 76;
}
continue;

case 76:
this.state = 77;
_listaitens = new List();
_listaitens.Initialize();
continue;

case 77:
//for
this.state = 80;
this.stepCombo = 1;
this.limitCombo = _vcursoritens.getRowCount()-1;
_i = 0;
this.state = 221;
continue;

case 79:
this.state = 222;
_vcursoritens.setPosition(_i);
_mapitem = new Map();
_mapitem.Initialize();
_mapitem.Put("pedidoLocal",_vcursoritens.GetString("pedidoLocal"));
_mapitem.Put("idCombo",_vcursoritens.GetString("idCombo"));
_mapitem.Put("qtCombo",_vcursoritens.GetString("qtCombo"));
_listaitens.Add(_mapitem.getObject());
continue;

case 80:
this.state = 81;
// the order map is already in the export list, so the combos are just attached to it
_mapapedido.Put("pedido_item_combo",_listaitens.getObject());
continue;

case 81:
this.state = 84;
_vcursoritens.Close();
parent.mostCurrent._starter._vsql.BeginTransaction();
// Marks just this order, matched on its trimmed pedidoLocal, as included in the request; case 130
// clears onAndroid only for orders carrying this mark.
parent.mostCurrent._starter._vsql.ExecNonQuery2("UPDATE pedido set envioAutomatico = 'S' WHERE TRIM(pedidoLocal) = ?",Common.ArrayToList(new Object[]{_vcursorpedidos.GetString("pedidoLocal").trim()}));
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
continue;

case 83:
this.state = 84;
this.catchState = 0;
// Logs the exception text and returns "ERRO" at once, so later orders and visits are not sent in
// this run.
Common.LogImpl("648038135",Common.LastException(processBA).getMessage(),0);
Common.ReturnFromResumableSub(this, "ERRO");
return;

case 84:
this.state = 85;
this.catchState = 0;
continue;

case 85:
this.state = 212;
continue;

case 86:
this.state = 87;
continue;

case 87:
//if
this.state = 100;
// Visits are sent for every unsent row, whatever the age of the order they reference.
if (_vcursorvisitas.getRowCount()>0) { 
this.state = 89;
}
continue;

case 89:
this.state = 90;
continue;

case 90:
//for
this.state = 99;
this.stepVisitas = 1;
this.limitVisitas = _vcursorvisitas.getRowCount()-1;
_n = 0;
this.state = 223;
continue;

case 92:
this.state = 93;
continue;

case 93:
//try
this.state = 98;
this.catchState = 97;
this.state = 95;
continue;

case 95:
this.state = 98;
this.catchState = 97;
_mapavisita = new Map();
_mapavisita.Initialize();
_vcursorvisitas.setPosition(_n);
_mapavisita.Put("cliente",_vcursorvisitas.GetString("cliente").trim());
_mapavisita.Put("data",_vcursorvisitas.GetString("data").trim());
_mapavisita.Put("motivo",_vcursorvisitas.GetString("motivo").trim());
_mapavisita.Put("id_pedido",_vcursorvisitas.GetString("pedido").trim());
_mapavisita.Put("latitude",_vcursorvisitas.GetString("latitude").trim());
_mapavisita.Put("longitude",_vcursorvisitas.GetString("longitude").trim());
_mapavisita.Put("observacao",_vcursorvisitas.GetString("observacao").trim());
_mapavisita.Put("naRota",_vcursorvisitas.GetString("naRota").trim());
_vlistexportacaovisita.Add(_mapavisita.getObject());
continue;

case 97:
this.state = 98;
// A visit that fails to build shows a message box and is left out, and the loop moves on to the
// next visit.
this.catchState = 0;
Common.MsgboxAsync(BA.ObjectToCharSequence("Erro na geração do arquivo de envio de visitas..."),BA.ObjectToCharSequence("Atenção"),processBA);
continue;

case 98:
this.state = 224;
this.catchState = 0;
continue;

case 99:
this.state = 100;
continue;

case 100:
//if
this.state = 141;
// Nothing is posted unless there is at least one order or visit; otherwise the sub goes straight
// to the error-file step.
if (_vlistexportacao.getSize()>0 || _vlistexportacaovisita.getSize()>0) { 
this.state = 102;
}
continue;

case 102:
this.state = 103;
_text = "";
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+parent.mostCurrent._starter._vappversao;
// Sends the count of orders in the request, for example "&quantidadepedidos=3" for three orders.
_text = _text+"&quantidadepedidos="+BA.NumberToString(_vlistexportacao.getSize());
continue;

case 103:
//if
this.state = 106;
if (parent.mostCurrent._starter._vgpsativado) { 
this.state = 105;
}
continue;

case 105:
this.state = 106;
// Coordinates are sent as "latitude,longitude" only when GPS is active in starter.
_text = _text+"&coordenadas="+parent.mostCurrent._starter._vlatitudeatual+","+parent.mostCurrent._starter._vlongitudeatual;
continue;

case 106:
//if
this.state = 109;
if (_vlistexportacao.getSize()>0) { 
this.state = 108;
}
continue;

case 108:
this.state = 109;
_jsongenerator = new JSONParser.JSONGenerator();
_jsongenerator.Initialize2(_vlistexportacao);
// The orders JSON is URL-encoded as UTF-8; _venvioupedido is set here, before sending, and that
// alone later triggers the verba import.
_text = _text+"&dados="+_su.EncodeUrl(_jsongenerator.ToString(),"UTF8");
_venvioupedido = "S";
continue;

case 109:
//if
this.state = 112;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 111;
}
continue;

case 111:
this.state = 112;
_jsongeneratorvisita = new JSONParser.JSONGenerator();
_jsongeneratorvisita.Initialize2(_vlistexportacaovisita);
_text = _text+"&visitas="+_su.EncodeUrl(_jsongeneratorvisita.ToString(),"UTF8");
continue;

case 112:
//if
this.state = 115;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 114;
}
continue;

case 114:
this.state = 115;
_jsongeneratorpesquisa = new JSONParser.JSONGenerator();
_jsongeneratorpesquisa.Initialize2(_vlistexportacaopesquisa);
_text = _text+"&pesquisas="+_su.EncodeUrl(_jsongeneratorpesquisa.ToString(),"UTF8");
continue;

case 115:
//if
this.state = 124;
// A copy of the request is saved only when external storage is writable; the send happens either
// way.
if (File.getExternalWritable()) { 
this.state = 117;
}
continue;

case 117:
this.state = 118;
continue;

case 118:
//if
this.state = 123;
// The PEDIDOS_ENVIADOS folder is created on first use.
if (!File.Exists(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS")) { 
this.state = 120;
}
continue;

case 120:
this.state = 123;
File.MakeDir(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"PEDIDOS_ENVIADOS");
continue;

case 123:
this.state = 124;
// copy of the request kept on external storage, without the password
File.WriteString(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal("")+"/PEDIDOS_ENVIADOS",DateTime.Date(DateTime.getNow()).replace("/","-")+"-"+DateTime.Time(DateTime.getNow()).replace(":","-")+".TXT",_vendacesso+"Android.ExportarDados?"+_text.replace("&senha="+_vusuariosenha,""));
continue;

case 124:
this.state = 125;
// the JSON values are URL-encoded; any other '%' (not a %XX escape) is sent as <perc>
_text = _text.replaceAll("%(?![0-9A-Fa-f]{2})","<perc>");
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 225;
return;

case 125:
//if
this.state = 140;
// On failure nothing is marked and the result is "ERRO", so the same orders and visits qualify
// again on the next run.
if (_j._success) { 
this.state = 127;
}else {
this.state = 139;
}
continue;

case 127:
this.state = 128;
// All sent markers commit in one transaction at case 137.
parent.mostCurrent._starter._vsql.BeginTransaction();
continue;

case 128:
//if
this.state = 131;
if (_vlistexportacao.getSize()>0) { 
this.state = 130;
}
continue;

case 130:
this.state = 131;
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE pedido set onAndroid = 0 where onAndroid = 1 and envioAutomatico = 'S'");
continue;

case 131:
//if
this.state = 134;
if (_vlistexportacaovisita.getSize()>0) { 
this.state = 133;
}
continue;

case 133:
this.state = 134;
// Every visit not yet 'E' is marked sent.
parent.mostCurrent._starter._vsql.ExecNonQuery("UPDATE visitas set enviado = 'E' WHERE enviado <> 'E'");
((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT * FROM VISITAS v WHERE v.enviado <> 'E'"))).Close();
continue;

case 134:
//if
this.state = 137;
if (_vlistexportacaopesquisa.getSize()>0) { 
this.state = 136;
}
continue;

case 136:
this.state = 137;
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pesquisa_mercado");
continue;

case 137:
this.state = 140;
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
_j._release();
_vretorno = "OK";
continue;

case 139:
this.state = 140;
_j._release();
_vretorno = "ERRO";
continue;

case 140:
this.state = 141;
continue;

case 141:
//if
this.state = 150;
// The error file name is "erro-" plus day and month without padding, so day 5 of month 3 gives
// "erro-53.txt".
if (File.Exists(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+".txt")) { 
this.state = 143;
}
continue;

case 143:
this.state = 144;
_text = File.ReadString(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+".txt");
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
// The file text goes into the form unencoded, and the file is deleted only after a successful
// post, so a failed upload is tried again on a later run that day.
_j._poststring(_vendacesso+"Android.RegistrarErro","vendedor="+parent.mostCurrent._utils._get_parametro(processBA,"USUARIO_ACESSO")+"&versao="+parent.mostCurrent._starter._vappversao+"&erro="+_text+"&data="+DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())+"&detalhes=''");
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 226;
return;

case 144:
//if
this.state = 149;
if (_j._success) { 
this.state = 146;
}else {
this.state = 148;
}
continue;

case 146:
this.state = 149;
File.Delete(parent.mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"erro-"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+".txt");
_j._release();
continue;

case 148:
this.state = 149;
_j._release();
continue;

case 149:
this.state = 150;
continue;

case 150:
//if
this.state = 172;
// Verba is imported whenever orders went into the request, even if that send failed.
if (_venvioupedido.equals("S")) { 
this.state = 152;
}
continue;

case 152:
this.state = 153;
_text = "";
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(_vendacesso+"Android.ImportarVerba",_text);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 227;
return;

case 153:
//if
this.state = 171;
if (_j._success) { 
this.state = 155;
}else {
this.state = 170;
}
continue;

case 155:
this.state = 156;
continue;

case 156:
//if
this.state = 168;
// An empty response leaves verba_hierarquia untouched.
if ((_j._getstring()).equals("") == false) { 
this.state = 158;
}
continue;

case 158:
this.state = 159;
Common.LogImpl("648038279",_j._getstring(),0);
_vtmpfile = BA.NumberToString(DateTime.getNow())+".txt";
// The response is written to a cache file named after the current ticks and read back as a list of
// lines, which splits it into one statement per line.
File.WriteString(File.getDirInternalCache(),_vtmpfile,_j._getstring());
_vlisttmp = new List();
_vlisttmp = File.ReadList(File.getDirInternalCache(),_vtmpfile);
parent.mostCurrent._starter._vsql.BeginTransaction();
// The delete and every statement from the response commit together at case 167.
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM verba_hierarquia;");
continue;

case 159:
//for
this.state = 162;
this.stepVerba = 1;
this.limitVerba = _vlisttmp.getSize()-1;
_i = 0;
this.state = 228;
continue;

case 161:
// each line of the response is an SQL statement
this.state = 229;
parent.mostCurrent._starter._vsql.ExecNonQuery(BA.ObjectToString(_vlisttmp.Get(_i)));
continue;

case 162:
//if
this.state = 167;
// The temporary cache file is removed once its lines have run.
if (File.Exists(File.getDirInternalCache(),_vtmpfile)) { 
this.state = 164;
}
continue;

case 164:
this.state = 167;
File.Delete(File.getDirInternalCache(),_vtmpfile);
continue;

case 167:
this.state = 168;
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
continue;

case 168:
this.state = 171;
_j._release();
continue;

case 170:
this.state = 171;
Common.LogImpl("648038295","Exportando dados: "+_j._errormessage,0);
_j._release();
continue;

case 171:
this.state = 172;
continue;

case 172:
this.state = 173;
continue;

case 173:
//if
this.state = 207;
_vcursorpedidos.Close();
_vcursorvisitas.Close();
// Approval statuses are exported only for user types above 2.
if (parent.mostCurrent._starter._vtipousuario>2) { 
this.state = 175;
}
continue;

case 175:
this.state = 176;
_updatepedidos = "";
_vcursorpedidosaprovacao.Close();
// Nulls become the text 'null' and commas in the justification become spaces, because commas
// separate the fields of each record built below.
_vcursorpedidosaprovacao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent.mostCurrent._starter._vsql.ExecQuery("SELECT pedidoLocal, status, REPLACE(IFNULL(justificativa,'null'),',',' ') justificativa, IFNULL(pagador,'null') pagador FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'"));
continue;

case 176:
//if
this.state = 185;
if (_vcursorpedidosaprovacao.getRowCount()>0) { 
this.state = 178;
}else {
this.state = 184;
}
continue;

case 178:
this.state = 179;
continue;

case 179:
//for
this.state = 182;
this.stepAprovacao = 1;
this.limitAprovacao = _vcursorpedidosaprovacao.getRowCount()-1;
_n = 0;
this.state = 230;
continue;

case 181:
this.state = 231;
_vcursorpedidosaprovacao.setPosition(_n);
// Each record is "pedidoLocal,status,pagador,justificativa;", for example "12,L,null,ok;", and
// records are concatenated.
_updatepedidos = _updatepedidos+_vcursorpedidosaprovacao.GetString("pedidoLocal")+","+_vcursorpedidosaprovacao.GetString("status")+","+_vcursorpedidosaprovacao.GetString("pagador")+","+_vcursorpedidosaprovacao.GetString("justificativa")+";";
continue;

case 182:
this.state = 185;
continue;

case 184:
this.state = 185;
// The long toast is shown when there are no approval records.
Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhum pedido a ser enviado."),true);
continue;

case 185:
//if
this.state = 206;
// With no approval records, a bare ExportarDados request is still sent with the credentials,
// version and coordinates.
if (_updatepedidos.length()>0) { 
this.state = 187;
}else {
this.state = 199;
}
continue;

case 187:
this.state = 188;
_text = "";
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&versao="+parent.mostCurrent._starter._vappversao;
_text = _text+"&quantidadepedidos=0";
continue;

case 188:
//if
this.state = 191;
if (parent.mostCurrent._starter._vgpsativado) { 
this.state = 190;
}
continue;

case 190:
this.state = 191;
_text = _text+"&coordenadas="+parent.mostCurrent._starter._vlatitudeatual+","+parent.mostCurrent._starter._vlongitudeatual;
continue;

case 191:
this.state = 192;
// The approval request carries aprovacao=true, and its records go URL-encoded as UTF-8 in the
// dados field.
_text = _text+"&senha="+_vusuariosenha+"&aprovacao=true&dados=";
_text = _text+_su.EncodeUrl(_updatepedidos,"UTF8");
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 232;
return;

case 192:
//if
this.state = 197;
if (_j._success) { 
this.state = 194;
}else {
this.state = 196;
}
continue;

case 194:
this.state = 197;
parent.mostCurrent._starter._vsql.BeginTransaction();
// On success, every approval row with status N, L or LB is deleted.
parent.mostCurrent._starter._vsql.ExecNonQuery("DELETE FROM pedido_aprovacao WHERE status = 'N' or status = 'L' or status = 'LB'");
parent.mostCurrent._starter._vsql.TransactionSuccessful();
parent.mostCurrent._starter._vsql.EndTransaction();
_j._release();
_vretorno = "OK";
continue;

case 196:
this.state = 197;
Common.LogImpl("648038338","Exportando dados: "+_j._errormessage,0);
_j._release();
_vretorno = "ERRO";
continue;

case 197:
this.state = 206;
continue;

case 199:
this.state = 200;
_text = "";
_text = "vendedor="+_vusuariocodigo;
_text = _text+"&senha="+_vusuariosenha;
_text = _text+"&versao="+parent.mostCurrent._starter._vappversao;
// This request always carries coordinates, without the GPS check used by the other requests.
_text = _text+"&coordenadas="+parent.mostCurrent._starter._vlatitudeatual+","+parent.mostCurrent._starter._vlongitudeatual;
_j = new httpjob();
_j._initialize(processBA,"",upper.comercial.utilscomunicacaoservico.getObject());
_j._getrequest().setTimeout(150000);
_j._poststring(_vendacesso+"Android.ExportarDados",_text);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 233;
return;

case 200:
//if
this.state = 205;
if (_j._success) { 
this.state = 202;
}else {
this.state = 204;
}
continue;

case 202:
this.state = 205;
_j._release();
_vretorno = "OK";
continue;

case 204:
this.state = 205;
_j._release();
_vretorno = "ERRO";
continue;

case 205:
this.state = 206;
continue;

case 206:
this.state = 207;
continue;

case 207:
//if
this.state = 210;
_vcursorpedidosaprovacao.Close();
// Type "P" also starts the stock refresh, without awaiting it, so its outcome does not affect the
// value returned here.
if (_vtipo.equals("P")) { 
this.state = 209;
}
continue;

case 209:
this.state = 210;
_atualiza_estoque(_vendacesso,_vusuariocodigo,_vusuariosenha);
continue;

case 210:
this.state = -1;
// Returns "OK" or "ERRO" from the last request sent, or the empty string when no send step ran.
Common.ReturnFromResumableSub(this, _vretorno);
return;

case 211:
//for
this.state = 86;
// Case 211 tests the orders loop, case 31 is its body, and case 212 advances _n and tests again.
if ((this.stepPedidos > 0 && _n <= limitPedidos) || (this.stepPedidos < 0 && _n >= limitPedidos)) this.state = 31;
continue;

case 212:
this.state = 211;
_n = _n+0+this.stepPedidos;
continue;

case 213:
//for
this.state = 48;
// Case 213 tests the items loop, case 40 is its body, and case 214 advances _i.
if ((this.stepItens > 0 && _i <= limitItens) || (this.stepItens < 0 && _i >= limitItens)) this.state = 40;
continue;

case 214:
this.state = 213;
_i = _i+0+this.stepItens;
continue;

case 215:
//for
this.state = 44;
// Case 215 tests the regular-item distribution loop, and case 216 advances _y.
if ((this.stepItensDistribuidos > 0 && _y <= limitItensDistribuidos) || (this.stepItensDistribuidos < 0 && _y >= limitItensDistribuidos)) this.state = 43;
continue;

case 216:
this.state = 215;
_y = _y+0+this.stepItensDistribuidos;
continue;

case 217:
//for
this.state = 73;
// Case 217 tests the bonus-item loop, and case 218 advances _i.
if ((this.stepItensBonific > 0 && _i <= limitItensBonific) || (this.stepItensBonific < 0 && _i >= limitItensBonific)) this.state = 51;
continue;

case 218:
this.state = 217;
_i = _i+0+this.stepItensBonific;
continue;

case 219:
//for
this.state = 61;
// Case 219 tests the bonus distribution loop, and case 220 advances _y.
if ((this.stepDistribuidosBonific > 0 && _y <= limitDistribuidosBonific) || (this.stepDistribuidosBonific < 0 && _y >= limitDistribuidosBonific)) this.state = 60;
continue;

case 220:
this.state = 219;
_y = _y+0+this.stepDistribuidosBonific;
continue;

case 221:
//for
this.state = 80;
// Case 221 tests the combo loop, and case 222 advances _i.
if ((this.stepCombo > 0 && _i <= limitCombo) || (this.stepCombo < 0 && _i >= limitCombo)) this.state = 79;
continue;

case 222:
this.state = 221;
_i = _i+0+this.stepCombo;
continue;

case 223:
//for
this.state = 99;
// Case 223 tests the visits loop, and case 224 advances _n.
if ((this.stepVisitas > 0 && _n <= limitVisitas) || (this.stepVisitas < 0 && _n >= limitVisitas)) this.state = 92;
continue;

case 224:
this.state = 223;
_n = _n+0+this.stepVisitas;
continue;

case 225:
this.state = 125;
// Resume point after the main export post; the finished job replaces _j before the success check.
_j = (httpjob) result[0];
continue;

case 226:
this.state = 144;
// Resume point after the error-file upload.
_j = (httpjob) result[0];
continue;

case 227:
this.state = 153;
// Resume point after the verba request.
_j = (httpjob) result[0];
continue;

case 228:
//for
this.state = 162;
// Case 228 tests the verba statement loop, case 161 runs one line, and case 229 advances _i.
if ((this.stepVerba > 0 && _i <= limitVerba) || (this.stepVerba < 0 && _i >= limitVerba)) this.state = 161;
continue;

case 229:
this.state = 228;
_i = _i+0+this.stepVerba;
continue;

case 230:
//for
this.state = 182;
// Case 230 tests the approval records loop, and case 231 advances _n.
if ((this.stepAprovacao > 0 && _n <= limitAprovacao) || (this.stepAprovacao < 0 && _n >= limitAprovacao)) this.state = 181;
continue;

case 231:
this.state = 230;
_n = _n+0+this.stepAprovacao;
continue;

case 232:
this.state = 192;
// Resume point after the approval post.
_j = (httpjob) result[0];
continue;

case 233:
this.state = 200;
// Resume point after the bare post sent when there are no approval records.
_j = (httpjob) result[0];
continue;

default:
continue;
        }
        }
        } catch (Exception e) {
            // Outside a try region the exception propagates to the caller; inside one, it is
            // stored as the last exception and the loop resumes at the handler case.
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
 * Left empty, since each job completion is picked up by the resumable sub that waits for it.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start makes a new timer with a 120000 ms interval, two minutes, whose ticks go to
 * _vtimer1_tick through the "vTimer1" event prefix; a second start adds a second timer.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
Timer _vtimer1 = null;
_vtimer1 = new Timer();
_vtimer1.Initialize(processBA,"vTimer1",120000L);
_vtimer1.setEnabled(true);
return "";
}
public static String  _vtimer1_tick() throws Exception{
// Each tick starts a timer-type run without waiting, so a new tick can begin while an earlier run
// is still waiting on the server.
_conectar_envio("T");
return "";
}
}

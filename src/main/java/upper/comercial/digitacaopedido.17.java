package upper.comercial;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
    public static double _vlimitecredito;
    public static SQL _vsqlmix;
	public static digitacaopedido mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
    public SpinnerWrapper _vlistfornecedor = null;
    public SpinnerWrapper _vlistfilial = null;
    public SQL.CursorWrapper _vcursorcliente = null;
    public SQL.CursorWrapper _vcursoropervenda = null;
    public SQL.CursorWrapper _vcursortabela = null;
    public SQL.CursorWrapper _vcursorcredito = null;
    public SQL.CursorWrapper _vcursormetadia = null;
    public SQL.CursorWrapper _vcursorfilial = null;
    public List _vlistcredito = null;
    public SQL.CursorWrapper _vcursorcomboitem = null;
    public starter _starter = null;
    public utils _utils = null;
    public dbutils _dbutils = null;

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
digitacaopedido.mostCurrent._vcursorcredito = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),digitacaopedido._vsqlmix.ExecQuery2("SELECT * FROM credito_cliente WHERE cliente like ?",new String[]{"%"+utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CODIGO_CLIENTE")+"%"}));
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
starter._vsql.ExecNonQuery(_j._getstring());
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
}
}

package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

// This file shows one part of a larger class that drives the order-entry screen.
// This part holds the list and grid handlers, the quantity keypad launchers,
// the distribution and confirmation buttons, and the search and filter actions.
// Members used here and declared in other parts:
//   public static Class<?> getObject()
//   public static void _botaopesquisaproduto1_click() throws Exception
//   public static void _carregatabdig() throws Exception
//   public static Common.ResumableSubWrapper _carregatablistadados() throws Exception
//   public static void _carregatablistadadosbonificacao() throws Exception
//   public static String _consultaultimascompras_click() throws Exception
//   public static class ResumableSub_TabHPed_TabChanged extends BA.ResumableSub
//   public static class ResumableSub_TableDigi_CellLongClick extends BA.ResumableSub
//   public static class ResumableSub_vBotaoPesquisaLista1_Click extends BA.ResumableSub
public class digitacaopedido      extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public PanelWrapper _xpanelsombra = null;
	public static String _voprede = "";
	public static String _vprodutoselec = "";
	public static String _vtipopesquisa = "";
	public PanelWrapper _vpaneldistribuir = null;
	public SQL.CursorWrapper _vcursorlista = null;
	public static boolean _visbonific = false;
	public xtecladoquant _vtecladolista = null;
	public xteclado _vteclado = null;
	public IME _ime = null;
	public table _tabledigitados = null;
	public table _tablelista = null;
	public table _tabledistribuir = null;
	public table _tablebonificacao = null;
	public LabelWrapper _vlabelproduto = null;
	public LabelWrapper _vlabeldistrubuido = null;
	public LabelWrapper _vlabelquantidade = null;
	public Map _vmapdistribuicao = null;
	public EditTextWrapper _veditpesquisa = null;
	public EditTextWrapper _veditpesquisalista = null;
	public utils _utils = null;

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
}

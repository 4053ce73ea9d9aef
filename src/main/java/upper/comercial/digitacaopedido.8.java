package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * This is the order-entry screen. The static mostCurrent lets the static handlers reach the live
 * instance's views.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;



    public PanelWrapper _vpaneldistribuir = null;
public static String _voprede = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistoperacao = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcliente = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorrede = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public anywheresoftware.b4a.objects.PanelWrapper _tabdig = null;
public table _tabledigitados = null;
public table _tabledistribuir = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelproduto = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabeldistrubuido = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelquantidade = null;
public anywheresoftware.b4a.objects.collections.Map _vmapdistribuicao = null;
public starter _starter = null;
public utils _utils = null;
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
}

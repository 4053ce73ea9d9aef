package upper.comercial;

import android.app.Activity;
import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
public static double _vtotalpedidocombo;
public static double _vtotalpedidoitens;
public static digitacaopedido mostCurrent;
public static BA processBA;
BA activityBA;
public SpinnerWrapper _vlistcpagto = null;
public SQL.CursorWrapper _vcursorcliente = null;
/**
 * Typed order lines as starter._peditens values, whose Produto, Preco, Quant and Unidade strings
 * are read when the PDF is built.
 */
public List _ldigitados = null;
public List _lcombosdigitados = null;
/**
 * Bonus lines print in their own section and are left out of the printed total.
 */
public List _lbonificdigitados = null;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;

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
_si.Initialize("android.intent.action.SEND","");
_si.SetType("application/pdf");
// The stream extra carries the uri the provider builds for the name just written. The two file
// names must stay the same.
_si.PutExtra("android.intent.extra.STREAM",starter._provider._getfileuri("pedido.pdf"));
// grant read access to the shared file's uri
_si.setFlags(1);
Common.StartActivity(processBA,_si.getObject());
return "";
}
}

package upper.comercial;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.Arrays;

/**
 * Activity that builds the product grid. The resumable subs reach its views and lists through
 * mostCurrent, so they act on whichever instance is current when they run.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
/**
 * Colors for the legend icons. Indexes 0 to 5 are read and cast to int, so the array needs at
 * least six entries before the grid is built.
 */
public static long[] _vcores;
public static int _vcorvermelho;
/**
 * Extra height added below the last row each time the container height is recalculated.
 */
public static int _vpanelsize;
public static boolean _visbonific;
/**
 * Chooses the stock column. When this is 0, cursor column 6 is used; any other value uses column
 * 8. This applies to the red text, the "QT:" label, the "Quant.[...]" label and the editable
 * check.
 */
public static int _vprontaentrega;

public PanelWrapper _vpanelfornec = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.collections.List _ldigitados = null;
public anywheresoftware.b4a.objects.collections.List _lbonificdigitados = null;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;

/**
 * Step-by-step version of CarregaGrid. Each case is one step and state holds the next one. Locals
 * are fields so they survive the Sleep suspension. State -1 ends the sub.
 */
public static class ResumableSub_CarregaGrid extends BA.ResumableSub {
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
// Column 2 is split on "_". Indexes 0, 1, 3, 4 and 5 are read later, so fewer than six parts makes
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
if (_vopcoes[5].equals("0")) { 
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
if (_vlabel.getText().equals("0,00")) { 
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
String _p1;

/**
 * Keeps the owning activity and the single string argument for use when the sub resumes.
 */
public ResumableSub_CarregaGridCombo(digitacaopedido parent, String s) {
this.parent = parent;
_p1 = s;
}
}
}

package upper.comercial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;

/**
 * Order-entry activity. The resumable subs below reach its views and data through the static
 * mostCurrent, so they act on whichever instance is current.
 */
public class digitacaopedido extends Activity implements B4AActivity{
public static int _vcorvermelho;
/**
 * Extra height added below the last combo row when the scroll panel is resized.
 */
public static int _vpanelsize;
public static digitacaopedido mostCurrent;
BA activityBA;
public ScrollViewWrapper _svcomboitem = null;
public SQL.CursorWrapper _vcursorcomboitem = null;
public ScrollViewWrapper _svcombo = null;
/**
 * Items typed for combos, each matched by product, combo and sequence; the whole list is rewritten
 * to the internal cache file "lCombosDigitados" after each add.
 */
public List _lcombosdigitados = null;
public B4XSerializator _vser = null;
public starter _starter = null;
public utils _utils = null;

/**
 * Rebuilds the scroll list of items for combo _p1 from _vcursorcomboitem and syncs fixed-quantity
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
starter._peditens _vpeditens = null;
int _vachou = 0;
starter._peditens _vped = null;
EditTextWrapper _vedittext = null;
String _p1;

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
_vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) mostCurrent._utils._findviewbytag(mostCurrent.activityBA, (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._svcombo.getObject()), "QTCOMBO_" + _p1).getObject());
// Combos ordered, read from the field tagged "QTCOMBO_" + _p1. Empty or non-numeric text makes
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
_vlabel.setColor(0);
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
_vlabel.setColor(0);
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
_vlabel.setColor(0);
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
_vlabel.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf014))));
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

/**
 * Keeps a reference to its activity so its states can reach the activity's fields.
 */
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

public ResumableSub_CarregaInformacoesPedido(digitacaopedido parent) {
this.parent = parent;
}
}
}

package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
    public static BA processBA;

public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
public static double _vtotalpedidoitens = 0;
public static double _vtotalpedidocombo = 0;
public static String _vresultvoice = "";
public static int _vcorvermelho = 0;
public static int _vcorverde = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorfornec = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
public anywheresoftware.b4a.objects.collections.List _ldigitados = null;
public anywheresoftware.b4a.objects.collections.List _lbonificdigitados = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpaneltab = null;
public upper.comercial.utils _utils = null;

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
}

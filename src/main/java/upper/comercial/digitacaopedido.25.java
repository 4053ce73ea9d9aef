package upper.comercial;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static String _vbonifselec = "";
	public static String _vcomboselec = "";
	public static boolean _visbonific;
	public static String _vprecoselec = "";
	public static String _vprodutoselec = "";
	public static String _vsequenciaselec = "";
	public static SQL _vsqlmix;
	public static String _vunidadeselec = "";
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
	public ScrollViewWrapper _svfornec = null;
	public ScrollViewWrapper _svcombo = null;
	public List _ldigitados = null;
	public List _lcombosdigitados = null;
	public List _lbonificdigitados = null;
	public utils _utils = null;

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
_vquery = ("Select MAX(x.xpreco), x.xproduto\n"+"\t\t\t\t  FROM (Select a.valor xpreco, a.produto xproduto\n"+"\t\t\t\t             FROM combo a,\n"+"\t\t\t\t                  produto b\n"+"\t\t\t\t            WHERE a.id = ?"+" And \n"+"\t\t\t\t                  Case WHEN a.familia = 0 Then a.produto = b.idProduto Else a.familia = b.familia End\n"+"\t\t\t\t           UNION\n"+"\t\t\t\t           Select b.vl_venda xpreco, b.cd_produto xproduto\n"+"\t\t\t\t             FROM combo a,\n"+"\t\t\t\t                  grupo_produto_combo b,\n"+"\t\t\t\t                  produto c,\n"+"\t\t\t\t                  produto_embalagem d\n"+"\t\t\t\t            WHERE a.id = ?"+"  And \n"+"\t\t\t\t                  a.cd_grupo_combo = b.cd_grupo_combo AND\n"+"\t\t\t\t                  b.cd_produto = c.idproduto AND\n"+"\t\t\t\t                  c.idproduto = ?"+" AND\n"+"\t\t\t\t                  d.produto = c.idproduto\n"+"\t\t\t\t       ) x WHERE x.xProduto = ?"+";");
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
Common.LogImpl("64915233","Preco Item: "+BA.NumberToString(Common.Round2(_vcursortmp.GetDouble2((int) (0)),(int) (2)))+"-"+BA.NumberToString(_vindice),0);
if (true) {
// The result is a string, not a number. It is rounded to two decimals and formatted with exactly
// two fraction digits and no grouping. For example, 10.00 * 1.05 becomes "10.50".
Common.ReturnFromResumableSub(this,Common.NumberFormat2(Common.Round2(_vcursortmp.GetDouble2((int) (0))*_vindice,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False));return;}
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
}

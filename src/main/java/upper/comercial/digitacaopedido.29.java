package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

// Resumable routines that handle the value returned by the keypads: saving or
// cancelling the entry, updating the combo lines and recalculating the totals.
public class digitacaopedido extends Activity implements B4AActivity{
	public static String _vbonifselec = "";
	public static String _vcomboselec = "";
	public static String _vprecoselec = "";
	public static String _vprodutoselec = "";
	public static String _vsequenciaselec = "";
	public static boolean _vtecladovisivel;
	public static String _vunidadeselec = "";
	public static digitacaopedido mostCurrent;
	public static BA processBA;
    BA activityBA;

public PanelWrapper _xpanelsombra = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svcombo = null;
public upper.comercial.xtecladocombo _vtecladocombo = null;
public upper.comercial.xteclado _vteclado = null;
public anywheresoftware.b4a.objects.collections.List _lcombosdigitados = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _vser = null;
public upper.comercial.utils _utils = null;

// Handles the value returned by the combo quantity keypad.
public static class ResumableSub_vTeclado_Retorno extends BA.ResumableSub {
	public ResumableSub_vTeclado_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
		this.parent = parent;
		this._vacao = _vacao;
		this._vretorno = _vretorno;
	}
	upper.comercial.digitacaopedido parent;
	String _vacao;
	String _vretorno;
	anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
	int _result = 0;

	/**
	 * Each case is one step; a return after WaitFor suspends until the awaited routine completes
	 * and result[0] holds its value.
	 */
	@Override
	public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 6;
if ((_vacao.equals("SALVAR"))) { 
this.state = 3;
}else if((_vacao.equals("CANCEL"))) { 
this.state = 5;
;}if (true) break;

case 3:
this.state = 6;
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"QTCOMBO_"+_vcomboselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vretorno));
// The new combo quantity is written before the total is recalculated, so the total uses the typed
// value.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 7;
return;

case 5:
this.state = 6;
mostCurrent._vteclado._hide(/*Object*/);
 if (true) break;

case 6:
this.state = -1;
mostCurrent._xpanelsombra.RemoveView();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
// Runs after both save and cancel: the combo items are reloaded first and the total is then
// recalculated from them.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._carregacomboitens(_vcomboselec));
this.state = 8;
return;

case 7:
this.state = 6;
_result = (Integer) result[0];
mostCurrent._vteclado._hide(/*Object*/);
 if (true) break;

case 8:
this.state = -1;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 9;
return;

case 9:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}
// Stores the item typed on the combo keypad and recounts how many combos it fills.
public static class ResumableSub_vTecladoCombo_Retorno extends BA.ResumableSub {
	public ResumableSub_vTecladoCombo_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
		this.parent = parent;
		this._vacao = _vacao;
		this._vretorno = _vretorno;
	}
	upper.comercial.digitacaopedido parent;
	String _vacao;
	String _vretorno;
	int limit3;
	int limit37;
	int step3;
	int step37;
	int _vachou = 0;
	int _n = 0;
	starter._peditens _vped = null;
	anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
	int _result = 0;
	int _vquant = 0;
	int _vqtcombos = 0;
	int _vtotal = 0;

	@Override
	public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 29;
if ((_vacao.equals("SALVAR"))) { 
this.state = 3;
}else if((_vacao.equals("CANCEL"))) { 
this.state = 28;
;}if (true) break;

case 3:
this.state = 4;
_vachou = (int) (-1);
if (true) break;

case 4:
//for: look for an item already typed for this product, combo and sequence
this.state = 11;
this.step3 = 1;
// On an empty list the limit is -1, so the loop body never runs and _vachou stays -1.
this.limit3 = (int) (mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 30;
if (true) break;

case 6:
this.state = 7;
_vped = new starter._peditens();
_vped.Initialize();
_vped = (starter._peditens)(mostCurrent._lcombosdigitados.Get(_n));
 if (true) break;

case 7:
//if
this.state = 10;
if ((_vped.Produto).equals(_vprodutoselec) && (_vped.Combo).equals(_vcomboselec) && (_vped.Sequencia).equals(_vsequenciaselec)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Only the first match is kept; moving to state 11 leaves the search loop.
_vachou = _n;
this.state = 11;
if (true) break;

case 10:
this.state = 31;
if (true) break;

case 11:
this.state = 12;
_vped = new starter._peditens();
_vped.Initialize();
_vped.Produto = _vprodutoselec;
_vped.Quant = _vretorno;
_vped.Preco = _vprecoselec;
_vped.Unidade = _vunidadeselec;
_vped.Combo = _vcomboselec;
_vped.Sequencia = _vsequenciaselec;
_vped.Bonificado = _vbonifselec;
if (true) break;

case 12:
//if
this.state = 15;
// Removing the earlier match and then adding keeps at most one entry per product, combo and
// sequence, but moves the replaced entry to the end of the list.
if (_vachou!=-1) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
mostCurrent._lcombosdigitados.RemoveAt(_vachou);
 if (true) break;

case 15:
this.state = 16;
mostCurrent._lcombosdigitados.Add((Object)(_vped));
// The whole list is written to the internal cache after every save, so the file always holds the
// latest typed items.
mostCurrent._utils._bytestofile(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lCombosDigitados",mostCurrent._vser.ConvertObjectToBytes(mostCurrent._lcombosdigitados.getObject()));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The quantity field is found by a tag joining combo, product, unit, price, sequence and bonus
// with "_", so all six selected values must match the row.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),_vcomboselec+"_"+_vprodutoselec+"_"+_vunidadeselec+"_"+_vprecoselec+"_"+_vsequenciaselec+"_"+_vbonifselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vretorno));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The price field uses the same key inside braces and the unit field uses it inside brackets,
// without unit and price in the key.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"{"+_vcomboselec+"_"+_vprodutoselec+"_"+_vsequenciaselec+"_"+_vbonifselec+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vprecoselec));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"["+_vcomboselec+"_"+_vprodutoselec+"_"+_vsequenciaselec+"_"+_vbonifselec+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vunidadeselec));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calcula_total_combo());
this.state = 32;
return;

case 16:
//for: sum the non-bonus quantities typed for this combo
this.state = 23;
this.step37 = 1;
this.limit37 = (int) (mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 33;
if (true) break;

case 18:
this.state = 19;
_vped = new starter._peditens();
_vped.Initialize();
_vped = (starter._peditens)(mostCurrent._lcombosdigitados.Get(_n));
 if (true) break;

case 19:
//if
this.state = 22;
// Only items with Bonificado "0" count toward the combo quantity; bonus items are left out.
if ((_vped.Combo).equals(_vcomboselec) && (_vped.Bonificado).equals("0")) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
// A decimal comma is turned into a dot before parsing, and the cast truncates the running sum, so
// 1 + "2,5" gives 3.
_vquant = (int) (_vquant+mostCurrent._utils._val(mostCurrent.activityBA,_vped.Quant.replace(",",".")));
 if (true) break;

case 22:
this.state = 34;
if (true) break;

case 23:
//if
this.state = 26;
// When nothing non-bonus is typed, QTCOMBO keeps its previous value.
if (_vquant>0) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_vqtcombos = (int) (0);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, digitacaopedido._calculacomboitens(_vcomboselec));
this.state = 35;
return;

case 26:
this.state = 29;
mostCurrent._vtecladocombo._hide(/*Object*/);
 if (true) break;

case 28:
this.state = 29;
mostCurrent._vtecladocombo._hide(/*Object*/);
 if (true) break;

case 29:
this.state = -1;
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

case 30:
this.state = 11;
int step3 = this.step3;
int limit3 = this.limit3;
if ((step3 > 0 && _n <= limit3) || (step3 < 0 && _n >= limit3)) this.state = 6;
if (true) break;

case 31:
this.state = 30;
_n = _n + this.step3 - 0 ;
if (true) break;

case 32:
this.state = 16;
_result = (Integer) result[0];
// The sum starts from zero only after the total has been recalculated.
_vquant = (int) (0);
if (true) break;

case 33:
this.state = 23;
int step37 = this.step37;
int limit37 = this.limit37;
if ((step37 > 0 && _n <= limit37) || (step37 < 0 && _n >= limit37)) this.state = 18;
if (true) break;

case 34:
this.state = 33;
_n = _n + this.step37 - 0 ;
if (true) break;

case 35:
this.state = 26;
_vtotal = (Integer) result[0];
// Rounds up so a partly filled combo counts as a whole one: 7 units typed with a combo total of 3
// gives ceil(2.33) = 3 combos.
_vqtcombos = (int) (anywheresoftware.b4a.keywords.Common.Ceil((double) (_vquant)/(double)_vtotal));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) _xedit.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(mostCurrent._utils._findviewbytag(mostCurrent.activityBA,mostCurrent._svcombo.getPanel(),"QTCOMBO_"+_vcomboselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vqtcombos));
// This reload is not awaited, unlike the reload in the quantity keypad handler.
digitacaopedido._carregacomboitens(_vcomboselec);
 if (true) break;

            }
        }
    }
}
}

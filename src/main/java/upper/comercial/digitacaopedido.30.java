package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;

public anywheresoftware.b4a.objects.PanelWrapper _xpanelsombra = null;
public static String _vprodutoselec = "";
public static boolean _vtecladovisivel = false;
public static boolean _visbonific = false;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
public upper.comercial.xtecladoquant _vtecladoquant = null;
public anywheresoftware.b4a.objects.collections.List _ldigitados = null;
public anywheresoftware.b4a.objects.collections.List _lbonificdigitados = null;
public anywheresoftware.b4a.randomaccessfile.B4XSerializator _vser = null;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;
public static class ResumableSub_vTecladoQuant_Retorno extends BA.ResumableSub {
public ResumableSub_vTecladoQuant_Retorno(upper.comercial.digitacaopedido parent,String _vacao,String _vretorno) {
this.parent = parent;
this._vacao = _vacao;
this._vretorno = _vretorno;
}
upper.comercial.digitacaopedido parent;
String _vacao;
String _vretorno;
String[] _vstr = null;
int _vachou = 0;
int _n = 0;
upper.comercial.starter._peditens _vped = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorteclado = null;
anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
int _result = 0;
int step6;
int limit6;
int step16;
int limit16;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume continues from the stored state, so the pauses at Sleep and WaitFor
    // return here and pick up at cases 73, 74 or 75.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 68;
// Only "SALVAR" writes anything. "CANCEL" and any other action go straight to case 68, which just
// closes the quantity keyboard.
if (_vacao.equals("SALVAR")) { 
this.state = 3;
}else if(_vacao.equals("CANCEL")) { 
this.state = 67;
}if (true) break;

case 3:
//C
this.state = 4;
_vstr = new String[(int) (0)];
java.util.Arrays.fill(_vstr,"");
// The keyboard returns quantity, price and unit joined by "_". For example, "12,5_3,40_CX" gives
// index 0 = "12,5", index 1 = "3,40" and index 2 = "CX".
_vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_vretorno);
// -1 means the selected product is not in the list yet. Otherwise this holds the index of the
// entry to replace.
_vachou = -1;
 if (true) break;

case 4:
//if
this.state = 25;
// Normal items are looked up in _ldigitados and bonus items in _lbonificdigitados. The same flag
// picks the list again at case 42.
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}else {
this.state = 16;
}if (true) break;

case 6:
//C
this.state = 7;
 if (true) break;

case 7:
//for
this.state = 14;
step6 = 1;
// On an empty list the limit is -1, so the loop body never runs and _vachou stays -1.
limit6 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 69;
if (true) break;

case 69:
//C
this.state = 14;
if ((step6 > 0 && _n <= limit6) || (step6 < 0 && _n >= limit6)) this.state = 9;
if (true) break;

case 70:
//C
this.state = 69;
_n = (int) (_n + step6) ;
if (true) break;

case 9:
//C
this.state = 10;
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
_vped = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_n));
if (true) break;

case 10:
//if
this.state = 13;
if ((_vped.Produto).equals(parent.mostCurrent._vprodutoselec)) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
_vachou = _n;
// item found: leave the loop
this.state = 14;
 if (true) break;

case 13:
//C
this.state = 70;
;
 if (true) break;

case 14:
//C
this.state = 25;
;
 if (true) break;

case 16:
//C
this.state = 17;
 if (true) break;

case 17:
//for
this.state = 24;
step16 = 1;
limit16 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 71;
if (true) break;

case 71:
//C
this.state = 24;
if ((step16 > 0 && _n <= limit16) || (step16 < 0 && _n >= limit16)) this.state = 19;
if (true) break;

case 72:
//C
this.state = 71;
_n = (int) (_n + step16) ;
if (true) break;

case 19:
//C
this.state = 20;
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
_vped = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_n));
if (true) break;

case 20:
//if
this.state = 23;
if ((_vped.Produto).equals(parent.mostCurrent._vprodutoselec)) { 
this.state = 22;
}if (true) break;

case 22:
//C
this.state = 23;
_vachou = _n;
// item found: leave the loop
this.state = 24;
 if (true) break;

case 23:
//C
this.state = 72;
;
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//C
this.state = 26;
_vcursorteclado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The balance is the quota minus the base units already placed in orders dated today or later that
// have no history row, divided by units per package. For example, with a quota of 120, 24 units
// already ordered and 12 per package, the balance is 8.
_vcursorteclado = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(parent.mostCurrent._starter._vsql.ExecQuery2("Select   (a.quantidade - ifnull((Select  sum(y.quantidade * z.quantidadeEmbalagem)  from    pedido x left join historicopedido h on x.pedidoLocal = h.pedidoAndroid, pedido_item y, produto_embalagem z   where   x.pedidoLocal = y.pedidoLocal  And     a.produto = y.produto  And     y.produto = z.produto  And     y.embalagem = z.embalagem  And     x.dataPedidoLocal >= date('now')  And     h.pedido Is Null),0)) / b.quantidadeEmbalagem saldo  from     cota a, produto_embalagem b  where    a.produto = ?  And      b.embalagem = ?  And      a.produto = b.produto ",new String[]{parent.mostCurrent._vprodutoselec,_vstr[(int) (2)]})));
 if (true) break;

case 26:
//if
this.state = 33;
// With no quota row for this product and package, no limit applies and the entry is accepted.
if (_vcursorteclado.getRowCount()>0) { 
this.state = 28;
}if (true) break;

case 28:
//C
this.state = 29;
_vcursorteclado.setPosition((int) (0));
 if (true) break;

case 29:
//if
this.state = 32;
// The decimal comma is replaced so that "12,5" becomes "12.5" before conversion. The entry is
// rejected only when the balance is strictly below the quantity, so a quantity equal to the
// balance passes.
if (_vcursorteclado.GetDouble2((int) (0))<parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 32;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade digitada maior que a cota permitida. Saldo = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vcursorteclado.GetDouble2((int) (0)),(int) (1),(int) (1),(int) (3),anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToCharSequence("Atenção"),processBA);
parent.mostCurrent._vtecladoquant._hide();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
// A rejected entry closes the keyboard here and ends without touching either list, the fields or
// the totals.
if (true) return;
 if (true) break;

case 32:
//C
this.state = 33;
;
 if (true) break;

case 33:
//C
this.state = 34;
_vcursorteclado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursorteclado = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(parent.mostCurrent._starter._vsql.ExecQuery2("Select   (a.quantidade - ifnull((Select  sum(y.quantidade * z.quantidadeEmbalagem)  from    pedido x left join historicopedido h on x.pedidoLocal = h.pedidoAndroid, pedido_item y, produto_embalagem z   where   x.pedidoLocal = y.pedidoLocal  And     a.produto = y.produto  And     y.produto = z.produto  And     y.embalagem = z.embalagem  And     x.dataPedidoLocal >= date('now')  And     h.pedido Is Null),0)) / b.quantidadeEmbalagem saldo  from     cota a, produto_embalagem b  where    a.produto = ?  And      b.embalagem = ?  And      a.produto = b.produto ",new String[]{parent.mostCurrent._vprodutoselec,_vstr[(int) (2)]})));
 if (true) break;

case 34:
//if
this.state = 41;
if (_vcursorteclado.getRowCount()>0) { 
this.state = 36;
}if (true) break;

case 36:
//C
this.state = 37;
_vcursorteclado.setPosition((int) (0));
 if (true) break;

case 37:
//if
this.state = 40;
if (_vcursorteclado.GetDouble2((int) (0))<parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))) { 
this.state = 39;
}if (true) break;

case 39:
//C
this.state = 40;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Quantidade digitada maior que estoque de pronta entrega. Saldo = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_vcursorteclado.GetDouble2((int) (0)),(int) (1),(int) (1),(int) (3),anywheresoftware.b4a.keywords.Common.False)),BA.ObjectToCharSequence("Atenção"),processBA);
parent.mostCurrent._vtecladoquant._hide();
_vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
if (true) return;
 if (true) break;

case 40:
//C
this.state = 41;
;
 if (true) break;

case 41:
//C
this.state = 42;
_vped = new upper.comercial.starter._peditens();
_vped.Initialize();
// Produto is the key that the loops at cases 9 and 19 match on.
_vped.Produto = _vprodutoselec;
_vped.Quant = _vstr[(int) (0)];
_vped.Preco = _vstr[(int) (1)];
_vped.PrecoBase = parent._pega_preco(_vped.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vped.Unidade);
_vped.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(1-(parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.Preco.replace(",",".")))/(parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vped.Preco.replace(",","."))),(int) (2)));
_vped.Unidade = _vstr[(int) (2)];
 if (true) break;

case 42:
//if
this.state = 59;
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 44;
}else {
this.state = 50;
}if (true) break;

case 44:
//C
this.state = 45;
 if (true) break;

case 45:
//if
this.state = 48;
if (_vachou!=-1) { 
this.state = 47;
}if (true) break;

case 47:
//C
this.state = 48;
// The old entry is removed and the new one is appended, so an edited item moves to the end of the
// list rather than being duplicated.
parent.mostCurrent._ldigitados.RemoveAt(_vachou);
parent._removeitemdistribuido(parent.mostCurrent._vprodutoselec);
 if (true) break;

case 48:
//C
this.state = 59;
parent.mostCurrent._ldigitados.Add((Object)(_vped));
// After every save the whole list is serialized to "lDigitados" in the internal cache, so the file
// always mirrors the in-memory list.
parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._ldigitados.getObject()));
 if (true) break;

case 50:
//C
this.state = 51;
 if (true) break;

case 51:
//if
this.state = 54;
if (_vachou!=-1) { 
this.state = 53;
}if (true) break;

case 53:
//C
this.state = 54;
parent.mostCurrent._lbonificdigitados.RemoveAt(_vachou);
// Replacing a bonus entry disables the checkbox. It is turned back on below only when
// CONTROLA_VERBA is "S"; for any other value it stays disabled.
parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 54:
//C
this.state = 55;
parent.mostCurrent._lbonificdigitados.Add((Object)(_vped));
 if (true) break;

case 55:
//if
this.state = 58;
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
this.state = 57;
}if (true) break;

case 57:
//C
this.state = 58;
parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 58:
//C
this.state = 59;
// Bonus items are written to their own file, "lBonificDigitados", and never mixed with
// "lDigitados".
parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"lBonificDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._lbonificdigitados.getObject()));
 if (true) break;

case 59:
//C
this.state = 60;
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
// The three row fields are found by tag: the bare product code for quantity, "{code}" for price
// and "[code]" for unit.
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),parent.mostCurrent._vprodutoselec).getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (0)]));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),"{"+parent.mostCurrent._vprodutoselec+"}").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (1)]));
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xedit = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(parent.mostCurrent._utils._findviewbytag(parent.mostCurrent.activityBA,parent.mostCurrent._svfornec.getPanel(),"["+parent.mostCurrent._vprodutoselec+"]").getObject()));
_xedit.setText(BA.ObjectToCharSequence(_vstr[(int) (2)]));
// The sub returns here and resumes about 100 ms later at case 73, before the totals are
// recalculated.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 73;
return;
case 73:
//C
this.state = 60;
;
 if (true) break;

case 60:
//if
this.state = 65;
if (_visbonific==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 62:
//C
this.state = 65;
// The routine waits for the total recalculation to raise "complete". The integer it returns is
// stored in _result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcula_total());
this.state = 74;
return;
case 74:
//C
this.state = 65;
_result = (Integer) result[0];
;
 if (true) break;

case 64:
//C
this.state = 65;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent._calcula_total_bonific());
this.state = 75;
return;
case 75:
//C
this.state = 65;
_result = (Integer) result[0];
;
 if (true) break;

case 65:
//C
this.state = 68;
;
 if (true) break;

case 67:
//C
this.state = 68;
 if (true) break;

case 68:
//C
this.state = -1;
// Reached on every path that does not return early, so the keyboard, its flag and the shadow panel
// are always cleared together.
parent.mostCurrent._vtecladoquant._hide();
parent._vtecladovisivel = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

            }
        }
    }
}
}

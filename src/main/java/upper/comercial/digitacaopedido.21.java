package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
public static SQL _vsqlmix = null;
	/**
	 * Static handle the resumable sub uses to reach this activity's views, cursors and lists.
	 */
	public static digitacaopedido mostCurrent;
	BA activityBA;
public EditTextWrapper _veditordemfornec = null;
public EditTextWrapper _veditdtembarque = null;
public EditTextWrapper _veditobs = null;
public CompoundButtonWrapper.CheckBoxWrapper _vdraft = null;
public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
public SpinnerWrapper _vlisttabela = null;
public SpinnerWrapper _vlistformapagto = null;
public SpinnerWrapper _vlistcpagto = null;
public SpinnerWrapper _vlistoperacao = null;
public SpinnerWrapper _vlistfilial = null;
public SQL.CursorWrapper _vcursoropervenda = null;
public SQL.CursorWrapper _vcursortabela = null;
public SQL.CursorWrapper _vcursorpedidos = null;
public SQL.CursorWrapper _vcursorpedcombo = null;
public SQL.CursorWrapper _vcursorfilial = null;
public SQL.CursorWrapper _vcursor = null;
/**
 * Regular items of the loaded order.
 */
public List _ldigitados = null;
/**
 * Combo items of the loaded order; never filled in "R" mode.
 */
public List _lcombosdigitados = null;
/**
 * Bonus items of the loaded order.
 */
public List _lbonificdigitados = null;
public ButtonWrapper _vbtgravarpedido = null;
/**
 * Condition id mapped to its minimum order value, both stored as text.
 */
public Map _vmapvalorminimo = null;
/**
 * Distribution key mapped to its quantity, both stored as text.
 */
public Map _vmapdistribuicao = null;
public utils _utils = null;

// Loads the selected order into the screen: items, combo items, bonus items and the selection lists.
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
double _vmultiplo = 0;
int _xmultiplo = 0;
int _vposicaolist = 0;
int _n = 0;
SQL.CursorWrapper _vcursortmp = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vcursordistribuicao = new SQL.CursorWrapper();
_vcursoritenspedidos = new SQL.CursorWrapper();
_vcursoritensbonific = new SQL.CursorWrapper();
if (true) break;

case 1:
this.state = 6;
// "R" looks for the order among rows with onAndroid = 0, and any other value looks among rows with
// onAndroid = 1. The same parameter later decides repricing, quantity rounding and whether combo
// items are kept.
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
digitacaopedido.mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido WHERE pedidoLocal=? AND onAndroid = 0", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
 if (true) break;

case 5:
this.state = 6;
digitacaopedido.mostCurrent._vcursorpedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido WHERE pedidoLocal=? AND onAndroid = 1", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"PEDIDO_SELECIONADO")})));
 if (true) break;

case 6:
this.state = 112;
if (digitacaopedido.mostCurrent._vcursorpedidos.getRowCount()>0) { 
this.state = 8;
}else {
this.state = 111;
}if (true) break;

case 8:
this.state = 9;
// Only the first matching order row is used.
digitacaopedido.mostCurrent._vcursorpedidos.setPosition((int) (0));
_vcursoritenspedidos = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido_item WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
 if (true) break;

case 9:
this.state = 91;
if (_vcursoritenspedidos.getRowCount()>0) { 
this.state = 11;
}else {
this.state = 90;
}if (true) break;

case 11:
this.state = 12;
_vcursoritenspedidos.setPosition((int) (0));
 if (true) break;

case 12:
this.state = 38;
this.step14 = 1;
this.limit14 = (int) (_vcursoritenspedidos.getRowCount()-1);
_i = (int) (0) ;
this.state = 113;
if (true) break;

case 113:
this.state = 38;
// With step 1 and limit rowCount - 1, an empty cursor runs no iteration.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 14;
if (true) break;

case 114:
this.state = 113;
_i = ((int)(0 + _i + step14));
if (true) break;

case 14:
this.state = 15;
_vpeditensdigitados = new starter._peditens();
_vpeditensdigitados.Initialize();
_vcursoritenspedidos.setPosition(_i);
digitacaopedido.mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[]{_vcursoritenspedidos.GetString("produto")})));
 if (true) break;

case 15:
this.state = 37;
if (digitacaopedido.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 17;
}else {
this.state = 36;
}if (true) break;

case 17:
this.state = 18;
digitacaopedido.mostCurrent._vcursor.setPosition((int) (0));
_vpeditensdigitados.Produto = digitacaopedido.mostCurrent._vcursor.GetString("idProduto");
_vpeditensdigitados.Quant = _vcursoritenspedidos.GetString("quantidade");
_vpeditensdigitados.Preco = _vcursoritenspedidos.GetString("preco");
_vpeditensdigitados.PrecoBase = _vcursoritenspedidos.GetString("precoBase");
_vpeditensdigitados.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double) (1-(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))/(double)(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))),(int) (2)));
 if (true) break;

case 18:
this.state = 21;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
// In "R" mode the stored price is replaced by the current price from TABELA_SELECIONADA for the
// item's packing, and the discount is zero. The parameter is read as it stands when the sub
// starts, because the order's own table is only stored into it after the item loop.
_vpeditensdigitados.Preco = _pega_preco(digitacaopedido.mostCurrent._vcursor.GetString("idProduto"),digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vcursoritenspedidos.GetString("embalagem"));
_vpeditensdigitados.PrecoBase = _vpeditensdigitados.Preco;
_vpeditensdigitados.Desconto = BA.NumberToString(0);
 if (true) break;

case 21:
this.state = 22;
_vpeditensdigitados.Obs = _vcursoritenspedidos.GetString("obs");
_vpeditensdigitados.Unidade = _vcursoritenspedidos.GetString("embalagem");
_vpeditensdigitados.Combo = _vcursoritenspedidos.GetString("idCombo");
_vpeditensdigitados.Sequencia = _vcursoritenspedidos.GetString("seqCombo");
_vpeditensdigitados.Bonificado = _vcursoritenspedidos.GetString("bonificado");
 if (true) break;

case 22:
this.state = 25;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
// Rounds the quantity up to a multiple of the product's packing unit
_vmultiplo = (double)(_pega_multiplo(digitacaopedido.mostCurrent._vcursor.GetString("idProduto")));
// Divides the stored quantity by the multiple, rounds up and scales back. Quantity "7,5" with
// multiple 6 gives 7.5 / 6 = 1.25, then Ceil gives 2, so the result is 12. The comma is swapped
// for a dot because Double.parseDouble only accepts a dot as decimal separator.
_vmultiplo = anywheresoftware.b4a.keywords.Common.Ceil(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,BA.NumberToString(Double.parseDouble(_vcursoritenspedidos.GetString("quantidade").replace(",","."))/(double)_vmultiplo)))*_vmultiplo;
// A fractional multiple can still leave a fraction, so the result is rounded up again to a whole
// number. Quantity 3.2 with multiple 0.5 gives 3.5, then 4.
_xmultiplo = (int) anywheresoftware.b4a.keywords.Common.Ceil(_vmultiplo);
_vpeditensdigitados.Quant = BA.NumberToString(_xmultiplo);
 if (true) break;

case 25:
this.state = 34;
// Items without idCombo go to the plain item list. Combo items are kept only outside "R" mode; in
// "R" mode they are dropped.
if ((_vcursoritenspedidos.GetString("idCombo")).equals("")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 34;
digitacaopedido.mostCurrent._ldigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
if (!(digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"OPERACAO_PEDIDO")).equals("R")) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
digitacaopedido.mostCurrent._lcombosdigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 33:
this.state = 34;
 if (true) break;

case 34:
this.state = 37;
 if (true) break;

case 36:
this.state = 37;
// A product missing from produto is reported as blocked and its item is skipped, and the loop goes
// on to the next item.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Produto "+_vcursoritenspedidos.GetString("produto")+" - "+digitacaopedido._pega_descricao(_vcursoritenspedidos.GetString("produto"))+" bloqueado para venda."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 37:
this.state = 114;
 if (true) break;

case 38:
this.state = 39;
digitacaopedido.mostCurrent._vcursorpedcombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("SELECT * FROM pedido_item_combo WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
// The stored date is yyyy-MM-dd and is shown as dd/MM/yyyy.
digitacaopedido.mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._utils._convertdate(digitacaopedido.mostCurrent.activityBA,digitacaopedido.mostCurrent._vcursorpedidos.GetString("dataEmbarque"),"yyyy-MM-dd","dd/MM/yyyy")));
digitacaopedido.mostCurrent._veditobs.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorpedidos.GetString("observacao")));
digitacaopedido.mostCurrent._veditordemfornec.setText(BA.ObjectToCharSequence(digitacaopedido.mostCurrent._vcursorpedidos.GetString("ordemFornecimento")));
 if (true) break;

case 39:
this.state = 44;
// Only the value 1 marks a draft; any other value unchecks the box.
if (digitacaopedido.mostCurrent._vcursorpedidos.GetInt("isDraft")==1) { 
this.state = 41;
}else {
this.state = 43;
}if (true) break;

case 41:
this.state = 44;
digitacaopedido.mostCurrent._vdraft.setChecked(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 43:
this.state = 44;
digitacaopedido.mostCurrent._vdraft.setChecked(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 44:
this.state = 45;
// The payment form and condition queries below read these parameters, so they must be set before
// those queries run.
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("tabelaPreco"));
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("id_formaPg"));
digitacaopedido.mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_SELECIONADA",digitacaopedido.mostCurrent._vcursorpedidos.GetString("condicaoPagto"));
_vcursordistribuicao = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("SELECT * FROM pedido_item_distribuido WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
digitacaopedido.mostCurrent._vmapdistribuicao.Initialize();
 if (true) break;

case 45:
this.state = 48;
this.step67 = 1;
this.limit67 = (int) (_vcursordistribuicao.getRowCount()-1);
_i = (int) (0) ;
this.state = 115;
if (true) break;

case 115:
this.state = 48;
if ((step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67)) this.state = 47;
if (true) break;

case 116:
this.state = 115;
_i = ((int)(0 + _i + step67));
if (true) break;

case 47:
this.state = 116;
_vcursordistribuicao.setPosition(_i);
// Duplicate keys overwrite earlier ones, so the last row's quantity is kept.
digitacaopedido.mostCurrent._vmapdistribuicao.Put((Object)(_vcursordistribuicao.GetString("chave")),(Object)(_vcursordistribuicao.GetString("quantidade")));
 if (true) break;

case 48:
this.state = 49;
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlistoperacao.Clear();
digitacaopedido.mostCurrent._vlistoperacao.Add((Object)("0-Selecione"));
 if (true) break;

case 49:
this.state = 56;
this.step74 = 1;
// An empty operations cursor leaves only the placeholder in the list.
this.limit74 = (int) (digitacaopedido.mostCurrent._vcursoropervenda.getRowCount()-1);
_n = (int) (0) ;
this.state = 117;
if (true) break;

case 117:
this.state = 56;
if ((step74 > 0 && _n <= limit74) || (step74 < 0 && _n >= limit74)) this.state = 51;
if (true) break;

case 118:
this.state = 117;
_n = ((int)(0 + _n + step74));
if (true) break;

case 51:
this.state = 52;
digitacaopedido.mostCurrent._vcursoropervenda.setPosition(_n);
digitacaopedido.mostCurrent._vlistoperacao.Add((Object)(digitacaopedido.mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-"+digitacaopedido.mostCurrent._vcursoropervenda.GetString("descricao")));
 if (true) break;

case 52:
this.state = 55;
// Ids are compared as text, so "01" and "1" do not match.
if (((digitacaopedido.mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("operacaoVenda")+"-"))) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 55;
_vposicaolist = _n;
// The placeholder "0-Selecione" sits at index 0, so the entry just added is at _n + 1, which is
// size minus one. If several rows match, the last one wins. With no match, the placeholder stays
// selected.
_vposicaolist = digitacaopedido.mostCurrent._vlistoperacao.getSize()-1;
 if (true) break;

case 55:
this.state = 118;
 if (true) break;

case 56:
this.state = 57;
digitacaopedido.mostCurrent._vlistoperacao.setSelectedIndex(_vposicaolist);
// Calls the handler directly with the restored selection and its item text.
_vlistoperacao_itemclick(_vposicaolist,digitacaopedido.mostCurrent._vlistoperacao.getSelectedItem());
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlisttabela.Clear();
digitacaopedido.mostCurrent._vlisttabela.Add((Object)("0-Selecione"));
 if (true) break;

case 57:
this.state = 64;
this.step87 = 1;
this.limit87 = (int) (digitacaopedido.mostCurrent._vcursortabela.getRowCount()-1);
_n = (int) (0) ;
this.state = 119;
if (true) break;

case 119:
this.state = 64;
if ((step87 > 0 && _n <= limit87) || (step87 < 0 && _n >= limit87)) this.state = 59;
if (true) break;

case 120:
this.state = 119;
_n = ((int)(0 + _n + step87));
if (true) break;

case 59:
this.state = 60;
digitacaopedido.mostCurrent._vcursortabela.setPosition(_n);
digitacaopedido.mostCurrent._vlisttabela.Add((Object)(digitacaopedido.mostCurrent._vcursortabela.GetString("id")+"-"+digitacaopedido.mostCurrent._vcursortabela.GetString("descricao")));
 if (true) break;

case 60:
this.state = 63;
if (((digitacaopedido.mostCurrent._vcursortabela.GetString("id")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("tabelaPreco")+"-"))) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_vposicaolist = _n;
// Same index rule as the operation list: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlisttabela.getSize()-1;
 if (true) break;

case 63:
this.state = 120;
 if (true) break;

case 64:
this.state = 65;
digitacaopedido.mostCurrent._vlisttabela.setSelectedIndex(_vposicaolist);
_vposicaolist = (int) (0);
digitacaopedido.mostCurrent._vlistfilial.Clear();
digitacaopedido.mostCurrent._vlistfilial.Add((Object)("0-Selecione"));
 if (true) break;

case 65:
this.state = 72;
this.step99 = 1;
this.limit99 = (int) (digitacaopedido.mostCurrent._vcursorfilial.getRowCount()-1);
_n = (int) (0) ;
this.state = 121;
if (true) break;

case 121:
this.state = 72;
if ((step99 > 0 && _n <= limit99) || (step99 < 0 && _n >= limit99)) this.state = 67;
if (true) break;

case 122:
this.state = 121;
_n = ((int)(0 + _n + step99));
if (true) break;

case 67:
this.state = 68;
digitacaopedido.mostCurrent._vcursorfilial.setPosition(_n);
digitacaopedido.mostCurrent._vlistfilial.Add((Object)(digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial")+"-"+digitacaopedido.mostCurrent._vcursorfilial.GetString("nome")));
 if (true) break;

case 68:
this.state = 71;
if (((digitacaopedido.mostCurrent._vcursorfilial.GetString("codFilial")+"-")).equals((digitacaopedido.mostCurrent._vcursorpedidos.GetString("filial")+"-"))) { 
this.state = 70;
}if (true) break;

case 70:
this.state = 71;
_vposicaolist = _n;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistfilial.getSize()-1;
 if (true) break;

case 71:
this.state = 122;
 if (true) break;

case 72:
this.state = 73;
digitacaopedido.mostCurrent._vlistfilial.setSelectedIndex(_vposicaolist);
_vcursortmp = new SQL.CursorWrapper();
// Offers only the payment forms reachable through the table's conditions. DISTINCT drops repeats
// when several conditions share a form.
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select distinct d.idFormaPg, d.dsFormaPg "+
	" from     tabela_preco a, condicao_pag_tabela b, condicao_forma c, forma_pagto d "+
	" where    a.id = b.id_tabela "+
	" And      b.id_condicao = c.condicao "+
	" And      c.forma = d.idFormaPg "+
	" And      a.id = ?;", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA")})));
digitacaopedido.mostCurrent._vlistformapagto.Clear();
digitacaopedido.mostCurrent._vlistformapagto.Add((Object)("0-Selecione"));
// The condition list is emptied here and refilled only after the payment form is selected, because
// conditions depend on the form.
digitacaopedido.mostCurrent._vlistcpagto.Clear();
_vposicaolist = (int) (0);
 if (true) break;

case 73:
this.state = 80;
this.step114 = 1;
this.limit114 = (int) (_vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 123;
if (true) break;

case 123:
this.state = 80;
if ((step114 > 0 && _n <= limit114) || (step114 < 0 && _n >= limit114)) this.state = 75;
if (true) break;

case 124:
this.state = 123;
_n = ((int)(0 + _n + step114));
if (true) break;

case 75:
this.state = 76;
_vcursortmp.setPosition(_n);
digitacaopedido.mostCurrent._vlistformapagto.Add((Object)(_vcursortmp.GetString("idFormaPg")+"-"+_vcursortmp.GetString("dsFormaPg")));
 if (true) break;

case 76:
this.state = 79;
if (((_vcursortmp.GetString("idFormaPg")+"-")).equals(((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA"))+"-"))) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
_vposicaolist = _n;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistformapagto.getSize()-1;
 if (true) break;

case 79:
this.state = 124;
 if (true) break;

case 80:
this.state = 81;
digitacaopedido.mostCurrent._vlistformapagto.setSelectedIndex(_vposicaolist);
_vcursortmp = new SQL.CursorWrapper();
// Conditions are limited to both the selected table and the selected payment form. Both arguments
// are bound as strings.
_vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select distinct d.idCondicaoPagto, d.descricao, "+
	" Case when b.vl_faixa_min > e.valorMinimo Then b.vl_faixa_min Else e.valorMinimo end vlMinimoPedido\t"+
	" from     tabela_preco a, condicao_pag_tabela b, condicao_forma c, condicao_pagamento d, forma_pagto e "+
	" where    a.id = b.id_tabela "+
	" And      b.id_condicao = c.condicao "+
	" And      c.condicao = d.idCondicaoPagto "+
	" And      c.forma = e.idFormaPg "+
	" And      a.id = ? And      c.forma = CAST(? AS NUMERIC);", new String[]{digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"TABELA_SELECIONADA"), digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"FORMAPAGTO_SELECIONADA")})));
digitacaopedido.mostCurrent._vlistcpagto.Clear();
digitacaopedido.mostCurrent._vlistcpagto.Add((Object)("0-Selecione"));
digitacaopedido.mostCurrent._vmapvalorminimo.Initialize();
_vposicaolist = (int) (0);
 if (true) break;

case 81:
this.state = 88;
this.step129 = 1;
this.limit129 = (int) (_vcursortmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 125;
if (true) break;

case 125:
this.state = 88;
if ((step129 > 0 && _n <= limit129) || (step129 < 0 && _n >= limit129)) this.state = 83;
if (true) break;

case 126:
this.state = 125;
_n = ((int)(0 + _n + step129));
if (true) break;

case 83:
this.state = 84;
_vcursortmp.setPosition(_n);
digitacaopedido.mostCurrent._vlistcpagto.Add((Object)(_vcursortmp.GetString("idCondicaoPagto")+"-"+_vcursortmp.GetString("descricao")));
// Column 2 is vlMinimoPedido, the larger of the condition's range minimum and the payment form's
// minimum. For example, vl_faixa_min 500 and valorMinimo 300 give 500. If a condition id appears
// twice in the result, the last row's value is kept.
digitacaopedido.mostCurrent._vmapvalorminimo.Put((Object)(_vcursortmp.GetString("idCondicaoPagto")),(Object)(_vcursortmp.GetString2((int) (2))));
 if (true) break;

case 84:
this.state = 87;
if (((_vcursortmp.GetString("idCondicaoPagto")+"-")).equals(((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONDICAO_SELECIONADA"))+"-"))) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
// Same index rule: the placeholder is at 0 and the last match wins.
_vposicaolist = digitacaopedido.mostCurrent._vlistcpagto.getSize()-1;
 if (true) break;

case 87:
this.state = 126;
 if (true) break;

case 88:
this.state = 91;
digitacaopedido.mostCurrent._vlistcpagto.setSelectedIndex(_vposicaolist);
// Set only when the order had items.
digitacaopedido.mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Salvar Pedido"));
 if (true) break;

case 90:
// With no items, the header fields and selection lists are left as they were, but bonus items are
// still loaded.
this.state = 91;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma item do pedido encontrado, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 91:
this.state = 92;
// Runs whether or not regular items were found.
_vcursoritensbonific = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM pedido_item_bonific WHERE pedidoLocal=?", new String[]{digitacaopedido.mostCurrent._vcursorpedidos.GetString("pedidoLocal")})));
 if (true) break;

case 92:
this.state = 109;
if (_vcursoritensbonific.getRowCount()>0) { 
this.state = 94;
}if (true) break;

case 94:
this.state = 95;
_vcursoritensbonific.setPosition((int) (0));
 if (true) break;

case 95:
this.state = 108;
this.step145 = 1;
this.limit145 = (int) (_vcursoritensbonific.getRowCount()-1);
_i = (int) (0) ;
this.state = 127;
if (true) break;

case 127:
this.state = 108;
if ((step145 > 0 && _i <= limit145) || (step145 < 0 && _i >= limit145)) this.state = 97;
if (true) break;

case 128:
this.state = 127;
_i = ((int)(0 + _i + step145));
if (true) break;

case 97:
this.state = 98;
_vpeditensdigitados = new starter._peditens();
_vpeditensdigitados.Initialize();
_vcursoritensbonific.setPosition(_i);
digitacaopedido.mostCurrent._vcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery2("Select * FROM produto WHERE idProduto=?", new String[]{_vcursoritensbonific.GetString("produto")})));
 if (true) break;

case 98:
this.state = 107;
if (digitacaopedido.mostCurrent._vcursor.getRowCount()>0) { 
this.state = 100;
}else {
this.state = 106;
}if (true) break;

case 100:
this.state = 101;
digitacaopedido.mostCurrent._vcursor.setPosition((int) (0));
_vpeditensdigitados.Produto = digitacaopedido.mostCurrent._vcursor.GetString("idProduto");
// Bonus items keep their stored quantity and price in every mode, with no repricing or rounding.
_vpeditensdigitados.Quant = _vcursoritensbonific.GetString("quantidade");
_vpeditensdigitados.Preco = _vcursoritensbonific.GetString("preco");
_vpeditensdigitados.PrecoBase = _vcursoritensbonific.GetString("precoBase");
_vpeditensdigitados.Desconto = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((double) (1-(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))/(double)(digitacaopedido.mostCurrent._utils._val(digitacaopedido.mostCurrent.activityBA,_vpeditensdigitados.Preco.replace(",",".")))),(int) (2)));
_vpeditensdigitados.Unidade = _vcursoritensbonific.GetString("embalagem");
digitacaopedido.mostCurrent._lbonificdigitados.Add((Object)(_vpeditensdigitados));
 if (true) break;

case 101:
this.state = 104;
if ((digitacaopedido.mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
this.state = 103;
}if (true) break;

case 103:
this.state = 104;
// Enabled only when CONTROLA_VERBA is "S" and at least one bonus product was found. Nothing here
// disables it again.
digitacaopedido.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 104:
this.state = 107;
 if (true) break;

case 106:
this.state = 107;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Produto "+_vcursoritensbonific.GetString("produto")+" - "+digitacaopedido._pega_descricao(_vcursoritensbonific.GetString("produto"))+" bloqueado para venda."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 107:
this.state = 128;
 if (true) break;

case 108:
this.state = 109;
 if (true) break;

case 109:
this.state = 112;
// Reached only when the order exists.
_vcursoritensbonific.Close();
_vcursoritenspedidos.Close();
 if (true) break;

case 111:
this.state = 112;
// No order row: nothing else is loaded and the sub ends.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nenhuma informação do pedido encontrada, favor efetuar atualização de dados"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 112:
this.state = -1;
Common.ReturnFromResumableSub(this, 0);
return;

default:
if (true) break;
            }
        }
    }
}
}

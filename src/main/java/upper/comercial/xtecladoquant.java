/*
 * Builds and runs an on-screen keypad panel for entering one order line. It shows radio buttons
 * with the product's prices, a quantity field, a discount-percent field, a read-only unit price, a
 * value field and a 15-key button grid. _initialize queries the local database through
 * _starter._vsql for prices, stepped discounts, stock and the product name, lays every view out on
 * _xpanelteclado and attaches it to the caller's panel. Radio taps, key presses and focus changes
 * then share state in fields such as _vprecobase, the tolerances, _vquantmultiplo, _xradioselec
 * and _editfocus, and keep discount and value linked by value = base × (1 − discount/100). A
 * closing key hides the panel and calls the sub named by _xretorno on _xmodulo with the key's tag
 * and a "quantity_value_embalagem" string.
 */
package upper.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xtecladoquant extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded once for the class and shared by every
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Called first by each _initialize. It creates this instance's BA only on first use, but
     * always re-runs class_globals afterwards, so every field below is reset to its default
     * (_editfocus back to "Q", _vestoque to 0, _vprecobase to 1) before _initialize copies its
     * arguments in.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "upper.comercial.xtecladoquant");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection; otherwise raiseEvent2 dispatches
        // the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", upper.comercial.xtecladoquant.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvalor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditquant = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditdesco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditunit = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
/**
 * _xmodulo and _xretorno name the object and sub that receive the result. xButton_Click checks
 * SubExists before calling them, and a tap on the panel is forwarded to vPanelTeclado_Click on the
 * same object.
 */
public Object _xmodulo = null;
public String _xretorno = "";
/**
 * _xedit, _xeditvlr and _xeditunid wrap the caller's own EditTexts. The shown code only reads
 * their text, as the starting quantity, starting value and embalagem to preselect.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditvlr = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditunid = null;
public boolean _xvisivel = false;
/**
 * _xtipo picks the key set and the editing rule. "P" gives ABC and PESQUISAR keys and appends
 * digits with no decimal check. "N" gives comma and SALVAR keys and checks separators and
 * decimals. Any other value leaves digit keys with no effect.
 */
public String _xtipo = "";
/**
 * Overwritten on each key press before use: 2 while the discount or value field is active, 0 for
 * the quantity field.
 */
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
public String _xproduto = "";
/**
 * Holds the tag string of the selected price radio. Its first "_" part becomes the last part of
 * the callback string; the default " _0.00" splits to a single space there.
 */
public String _xradioselec = "";
/**
 * One of "Q", "D" or "V", matching the Tag of the quantity, discount and value fields. It selects
 * which field the number keys edit and where ENTER moves focus next.
 */
public String _editfocus = "";
/**
 * Price of the selected radio as text with two decimals and a comma. ENTER uses it to refill an
 * empty value field.
 */
public String _valorinicial = "";
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * When 1, the keys may edit the discount and value fields. It is forced to 0 whenever
 * _xpermitedesconto is false.
 */
public int _vpermitedesc = 0;
/**
 * Tolerances are percentages around _vprecobase, checked when SALVAR is pressed. A value of 0
 * allows no deviation in that direction.
 */
public double _vtoleracima = 0;
public double _vtolerabaixo = 0;
/**
 * Price of the selected radio and the 100% reference for every discount calculation. It keeps its
 * default of 1 when no row is preselected.
 */
public double _vprecobase = 0;
public double _vquantminima = 0;
/**
 * A positive value makes SALVAR demand a multiple. The % check that colors _vlabelmultiplo runs
 * for any value.
 */
public double _vquantmultiplo = 0;
public double _vmargem = 0;
/**
 * Quantity from the estoque table less pending order items, filled by _pega_estoque. SALVAR
 * refuses any larger quantity.
 */
public int _vestoque = 0;
public anywheresoftware.b4a.objects.LabelWrapper _vlabelmultiplo = null;
public anywheresoftware.b4a.objects.LabelWrapper _vlabeltotal = null;
/**
 * Set only in the branch that preselects the radio matching _xeditunid.
 */
public double _vvalorbase = 0;
public boolean _xpermitedesconto = false;
public b4a.example.encoding _encoding = null;
public b4a.example.esc_pos _esc_pos = null;
public b4a.example.dateutils _dateutils = null;
public upper.comercial.main _main = null;
/**
 * The code reads the shared database _vsql, the font scale _vfontsize, the border color _dcolor
 * and _vtipoaparelho from _starter. _vtipoaparelho is compared with "T" to choose between the 64
 * dip and 44 dip key layouts.
 */
public upper.comercial.starter _starter = null;
public upper.comercial.digitacaopedido _digitacaopedido = null;
public upper.comercial.utilscomunicacao2 _utilscomunicacao2 = null;
public upper.comercial.utils _utils = null;
public upper.comercial.dbutils _dbutils = null;
public upper.comercial.consultatabelapreco _consultatabelapreco = null;
public upper.comercial.menuconsultas _menuconsultas = null;
public upper.comercial.consulta_fila_impressao _consulta_fila_impressao = null;
public upper.comercial.consultaacompanhamento _consultaacompanhamento = null;
public upper.comercial.consultaaprovacao _consultaaprovacao = null;
public upper.comercial.consultaaprovacaobonificacao _consultaaprovacaobonificacao = null;
public upper.comercial.consultaaprovacaopagador _consultaaprovacaopagador = null;
public upper.comercial.consultacomissoes _consultacomissoes = null;
public upper.comercial.consultadadoscadastrais _consultadadoscadastrais = null;
public upper.comercial.consultadashboard _consultadashboard = null;
public upper.comercial.consultafotos _consultafotos = null;
public upper.comercial.consultamensagem _consultamensagem = null;
public upper.comercial.consultanotasfiscais _consultanotasfiscais = null;
public upper.comercial.consultapedidos _consultapedidos = null;
public upper.comercial.consultapedidositem _consultapedidositem = null;
public upper.comercial.consultaresumo _consultaresumo = null;
public upper.comercial.consultaresumopedidos _consultaresumopedidos = null;
public upper.comercial.consultarotamapa _consultarotamapa = null;
public upper.comercial.consultaroteriosvendedores _consultaroteriosvendedores = null;
public upper.comercial.consultatitulosaberto _consultatitulosaberto = null;
public upper.comercial.consultaverba _consultaverba = null;
public upper.comercial.dateutils1 _dateutils1 = null;
public upper.comercial.digitacaocadastrocliente _digitacaocadastrocliente = null;
public upper.comercial.digitacaofechamento _digitacaofechamento = null;
public upper.comercial.digitacaopedidolistagem _digitacaopedidolistagem = null;
public upper.comercial.digitacaopesquisa _digitacaopesquisa = null;
public upper.comercial.digitacaopesquisalistagem _digitacaopesquisalistagem = null;
public upper.comercial.digitacaovisitanegativa _digitacaovisitanegativa = null;
public upper.comercial.listagemverba _listagemverba = null;
public upper.comercial.menuclienteselecionado _menuclienteselecionado = null;
public upper.comercial.menuclienteslista _menuclienteslista = null;
public upper.comercial.notificationservice _notificationservice = null;
public upper.comercial.notify _notify = null;
public upper.comercial.utilsatualizaversao _utilsatualizaversao = null;
public upper.comercial.utilscomunicacaoservico _utilscomunicacaoservico = null;
public upper.comercial.utilsconfiguracao _utilsconfiguracao = null;
public upper.comercial.verdados _verdados = null;
public upper.comercial.httputils2service _httputils2service = null;
public upper.comercial.xuiviewsutils _xuiviewsutils = null;
/**
 * Default values for every global. innerInitialize runs this on each _initialize, so no value from
 * an earlier display carries over.
 */
public String  _class_globals() throws Exception{
_xeditvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditdesco = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditunit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xmodulo = new Object();
_xretorno = "";
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditvlr = new anywheresoftware.b4a.objects.EditTextWrapper();
_xeditunid = new anywheresoftware.b4a.objects.EditTextWrapper();
_xvisivel = false;
_xtipo = "";
_xdecimal = 0;
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_xproduto = "";
_xradioselec = " _0.00";
_editfocus = "Q";
_valorinicial = "";
_ime = new anywheresoftware.b4a.objects.IME();
_vpermitedesc = 1;
_vtoleracima = 1;
_vtolerabaixo = 1;
_vprecobase = 1;
_vquantminima = 0;
_vquantmultiplo = 0;
_vmargem = 0;
_vestoque = 0;
_vlabelmultiplo = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabeltotal = new anywheresoftware.b4a.objects.LabelWrapper();
_vvalorbase = 0;
_xpermitedesconto = true;
return "";
}
/**
 * Hides the panel and detaches it from its parent. xButton_Click calls this before the result
 * callback and then calls RemoveView again.
 */
public String  _hide() throws Exception{
_xpanelteclado.setVisible(__c.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * _ba must be supplied because innerInitialize builds this object's BA from it. Fields are filled
 * from the arguments first. The price list, name label, field row and keypad are then stacked top
 * to bottom, and the panel is finally shown at the bottom of _panelbase with focus on the quantity
 * field.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panelbase,Object _modulo,String _retorno,anywheresoftware.b4a.objects.ConcreteViewWrapper _edit,anywheresoftware.b4a.objects.ConcreteViewWrapper _editvlr,anywheresoftware.b4a.objects.ConcreteViewWrapper _editunid,String _tipo,String _permitezero,int _decimal,String _produto,boolean _xpermitecondicionante) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
String _sqlpreco = "";
anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewselec = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
int _altura = 0;
int _vy = 0;
int _linhas = 0;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dataesc = null;
String _sqlescalonado = "";
int _linhasesc = 0;
int _j = 0;
double _embalagens = 0;
double _qtdminima = 0;
double _vvlr = 0;
anywheresoftware.b4a.objects.LabelWrapper _labelvalor = null;
anywheresoftware.b4a.objects.LabelWrapper _labelquant = null;
anywheresoftware.b4a.objects.LabelWrapper _labeldesco = null;
anywheresoftware.b4a.objects.LabelWrapper _labelpreco = null;
int _x = 0;
int _y = 0;
int _k = 0;
anywheresoftware.b4a.objects.ButtonWrapper _sbutton = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sbuttonimg = null;
String _sqlaqui = "";
String _valoraqui = "";
BA.IterableList _slist = null;
int _index = 0;
Object _s = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sr = null;
_xmodulo = _modulo;
_xretorno = _retorno;
// The three passed views must wrap EditTexts; the casts throw otherwise.
_xedit.setObject((android.widget.EditText)(_edit.getObject()));
_xeditvlr.setObject((android.widget.EditText)(_editvlr.getObject()));
_xeditunid.setObject((android.widget.EditText)(_editunid.getObject()));
_xtipo = _tipo;
_xdecimal = _decimal;
_xproduto = _produto;
// Overrides the default true. When false, every later price selection forces _vpermitedesc to 0.
_xpermitedesconto = _xpermitecondicionante;
_ime.Initialize("");
if (_xpanelteclado.IsInitialized()) { 
_xpanelteclado.RemoveView();};
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (24))));
_scrollviewselec = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollviewselec.Initialize(ba,(int) (0));
_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The inner union lists two kinds of rows. preco_rede rows for the client's rede have
// permiteDesconto 0, both tolerances 0 and unit price valor / package quantity. preco_base rows
// for the selected tabela have permiteDesconto 1, carry the row's tolerances and are scaled by the
// client's pr_rappel times the fornecedor rappel and by the payment condition's pr_acrescimo.
// Example: valor 100, pr_rappel 2, rappel 1 and acrescimo 3 give 100 × 102/100 × 103/100 = 105.06.
// The outer filter keeps only rows whose permiteDesconto equals the union's minimum, so once any
// rede row exists only rede rows are listed.
_sqlpreco = "Select  embalagem, Round(valor,2) preco_final, qtdeEmbalagem, IFNULL(preco_unitario,0) preco_unitario, embalagemPadrao, permiteDesconto, toleranciaCima, toleranciaBaixo, embEscalonada, multiplo from   (Select  embalagem, valor, Round ( valor / (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) ,2) preco_unitario, embalagemPadrao,   0 permiteDesconto, (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) qtdeEmbalagem, 0 toleranciaCima, 0 toleranciaBaixo, embEscalonada, (Select pe.multiplo from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) multiplo  from    preco_rede pr   where   pr.rede = (Select rede from cliente where idCliente = "
+"?)   And     pr.produto = ?"
+"   union    Select  pb.embalagem,  Round( pb.valor * (100 + (Select x.pr_rappel from cliente x where x.idCliente = "
+"?"
+") * (select for.rappel from produto pro, fornecedor for where pro.idProduto = pb.produto and pro.fornecedor = for.id ) ) / 100 * ( ( 100 +    (Select Round(y.pr_acrescimo,4) from condicao_pag_tabela y where y.id_condicao = "
+"?"
+"    And y.id_tabela = pb.tabela )  )/ 100) ,2) preco_final  , Round( pb.precoUnitario * (100 + (Select Round(x.pr_rappel,4) from cliente x where x.idCliente = "
+"?"
+") * (select for.rappel from produto pro, fornecedor for where pro.idProduto = pb.produto and pro.fornecedor = for.id ) ) / 100 * ( ( 100 + (Select ROUND(y.pr_acrescimo,4) from condicao_pag_tabela  y where y.id_condicao = "
+"?"
+" AND y.id_tabela = pb.tabela))/ 100) ,2) preco_unitario , embalagemPadrao,  1 permite_desconto, pb.qtdeEmbalagem, pb.toleranciaCima, pb.toleranciaBaixo, embEscalonada, (Select pe.multiplo from produto_embalagem pe where pb.produto = pe.produto And pb.embalagem = pe.embalagem) multiplo   from preco_base pb    where pb.tabela = "
+"?    And pb.produto = ?"
+"     ) As a1    where  permiteDesconto = (Select Min(permite_desconto) from    (Select  embalagem, valor, valor / (Select pe.quantidadeEmbalagem from produto_embalagem pe where pr.produto = pe.produto And pr.embalagem = pe.embalagem) preco_unitario, 0 permite_desconto, embEscalonada  from    preco_rede pr   where   pr.rede = (Select rede from cliente where idCliente = "
+"?)   And     pr.produto = ?"
+"   union    Select  pb.embalagem,  Round( pb.valor * (100 + (Select x.pr_rappel from cliente x where x.idCliente = "
+"?"
+")) / 100 * ( ( 100 +    (Select Round(y.pr_acrescimo,4) from condicao_pag_tabela y where y.id_condicao = "
+"?"
+"    And y.id_tabela = pb.tabela )  )/ 100) ,2) preco_final  ,Round( pb.precoUnitario * (100 + (Select Round(x.pr_rappel,4) from cliente x where x.idCliente = "
+"?"
+")) / 100 * ( ( 100 + (Select ROUND(y.pr_acrescimo,4) from condicao_pag_tabela  y where y.id_condicao = "
+"?"
+" AND y.id_tabela = pb.tabela))/ 100) ,2) preco_unitario , 1 permite_desconto, embEscalonada   from preco_base pb   where pb.tabela = "
+"?   And pb.produto = ?))";
__c.File.WriteString(_starter._rp.GetSafeDirDefaultExternal(""),"query.sql",_sqlpreco);
// The sixteen ? markers are bound in text order. The priced union takes client, produto, client,
// condition, client, condition, tabela, produto. The subquery that finds the minimum
// permiteDesconto takes the same eight again.
_data.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2(_sqlpreco,new String[]{
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(_xproduto),
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(ba,"CONDICAO_SELECIONADA")),
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(ba,"CONDICAO_SELECIONADA")),
String.valueOf(utils._get_parametro(ba,"TABELA_SELECIONADA")),String.valueOf(_xproduto),
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(_xproduto),
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(ba,"CONDICAO_SELECIONADA")),
String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(ba,"CONDICAO_SELECIONADA")),
String.valueOf(utils._get_parametro(ba,"TABELA_SELECIONADA")),String.valueOf(_xproduto)})));
// Yields "1" when the client's rede has a preco_rede row for this product, otherwise "0". DISTINCT
// folds the repeated rows from the join with preco_base into one value. With no preco_base row for
// the selected tabela it yields no row (null), and then only rede prices can be listed.
_sqlaqui = "select  distinct  0 + ifnull((select 1 from preco_rede c where b.rede = c.rede and a.produto = c.produto),0) aqui  FROM    preco_base a, cliente b  where   b.idCliente = ? And     a.tabela =  ?  And     a.produto = ?";
_valoraqui = _starter._vsql.ExecQuerySingleResult2(_sqlaqui,new String[]{String.valueOf(utils._get_parametro(ba,"CODIGO_CLIENTE")),String.valueOf(utils._get_parametro(ba,"TABELA_SELECIONADA")),String.valueOf(_xproduto)});
// _vmargem and _vestoque are filled before any view is built; SALVAR later compares the quantity
// with _vestoque.
_pega_margem(_xproduto);
_pega_estoque(_xproduto);
// _vy is the running top of the next radio inside the scroll panel. It starts 10 dip down and
// grows 28 dip per radio, base or stepped.
_vy = __c.DipToCurrent((int) (10));
if (_data.getRowCount()>0) { 
_linhas = (int) (_data.getRowCount()-1);
// One radio per price row. When the caller's embalagem field is empty, the row flagged
// embalagemPadrao = 1 is preselected; otherwise the row whose embalagem equals that text is.
// Preselection copies the row into the price state fields and into _xradioselec.
for (_i = 0; _i <= _linhas; _i++) {
_data.setPosition(_i);
_vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) (22*_starter._vfontsize*0.8));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Tag: embalagem_preco_permiteDesconto_toleranciaCima_toleranciaBaixo_precoFinal_quantMinima_multiplo
_vradio.setTag((Object)(_data.GetString("embalagem")+"_"+__c.NumberFormat2(_data.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+_data.GetString("permiteDesconto")+"_"+_data.GetString("toleranciaCima")+"_"+_data.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_data.GetDouble("preco_final"))+"_"+"0"+"_"+BA.NumberToString(_data.GetDouble("multiplo"))));
// The visible text repeats embalagem, package quantity, price with a comma and multiplo. The click
// handler reads only the tag.
_vradio.setText(BA.ObjectToCharSequence(_data.GetString("embalagem")+"    QT: "+_data.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(_data.GetDouble("preco_final"),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    MULT: "+_data.GetString("multiplo")));
_vradio.setChecked(__c.False);
_scrollviewselec.getPanel().Initialize(ba,"");
_scrollviewselec.getPanel().AddView((android.view.View)(_vradio.getObject()),__c.DipToCurrent((int) (5)),_vy,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_vy = (int) (_vy+__c.DipToCurrent((int) (28)));
if ((_xeditunid.getText()).equals("")) { 
if ((_data.GetString("embalagemPadrao")).equals(BA.NumberToString(1))) { 
_vradio.setChecked(__c.True);
_xradioselec = BA.ObjectToString(_vradio.getTag());
// _valorinicial and _vprecobase both hold preco_final rounded to cents; the text form uses a
// comma, so 12.346 becomes 12.35 and "12,35".
_valorinicial = __c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final"),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
// The flag comes back as text and is parsed through a double, so "1" and "1.0" both give 1.
_vpermitedesc = (int)(Double.parseDouble(_data.GetString("permiteDesconto")));
_vtoleracima = _data.GetDouble("toleranciaCima");
_vtolerabaixo = _data.GetDouble("toleranciaBaixo");
_vprecobase = __c.Round2(_data.GetDouble("preco_final"),(int) (2));
// A base row carries no minimum quantity; only stepped rows put one in tag field 6.
_vquantminima = 0;
// Read as an integer here, but as a double from the tag in _vradio_click.
_vquantmultiplo = _data.GetInt("multiplo");
if (_xpermitedesconto==__c.False) { 
_vpermitedesc = (int) (0);};
 };
// Stepped rows are added only when the row has embEscalonada = 1 and _valoraqui is exactly "0". A
// null _valoraqui (no preco_base row) or "1" skips them.
if ((_data.GetString("embEscalonada")).equals(BA.NumberToString(1)) && "0".equals(_valoraqui)) { 
// The asset query is completed by text replacement: [ID_PRODUTO] and [ID_TABELA] receive the
// product and tabela ids, and [QUANTIDADE] becomes 0.
_sqlescalonado = __c.File.ReadString(__c.File.getDirAssets(),"Lista_desconto_escalonado.sql").replace("[ID_PRODUTO]",_xproduto).replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA")).replace("[QUANTIDADE]",BA.NumberToString(0));
_dataesc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dataesc.setObject((android.database.Cursor)(_starter._vsql.ExecQuery(_sqlescalonado)));
if (_dataesc.getRowCount()>0) { 
_linhasesc = (int) (_dataesc.getRowCount()-1);
for (_j = 0; _j <= _linhasesc; _j++) {
_dataesc.setPosition(_j);
_vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) (22*_starter._vfontsize*0.8));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Column 1 of the stepped row divided by the row's package quantity gives a package count. For
// example, 25 over 12 gives 2.08, which the next line raises to 3, while 24 over 12 stays 2.
_embalagens = (_dataesc.GetDouble2((int) (1))/_data.GetDouble("qtdeEmbalagem"));
// minimum quantity rounded up to whole packages
_qtdminima = (_embalagens>__c.Round(_embalagens)) ? (__c.Round(_embalagens)+1) : __c.Round(_embalagens);
// In a stepped tag, field 1 is preco_final less pc_desconto percent, rounded to cents, so 10 with
// 5 gives "9,50". Field 2 is the fixed text "1", field 5 keeps the undiscounted preco_final and
// field 6 holds the minimum package count.
_vradio.setTag((Object)(_data.GetString("embalagem")+"_"+__c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final")*(1-_dataesc.GetDouble("pc_desconto")/(double)100),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+"1"+"_"+_data.GetString("toleranciaCima")+"_"+_data.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_data.GetDouble("preco_final"))+"_"+BA.NumberToString(_qtdminima)+"_"+BA.NumberToString(_data.GetDouble("multiplo"))));
_vradio.setText(BA.ObjectToCharSequence(_data.GetString("embalagem")+"    QT: "+_data.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final")*(1-_dataesc.GetDouble("pc_desconto")/(double)100),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    MULT: "+_data.GetString("multiplo")+"    QTD MIN: "+__c.NumberFormat2(_qtdminima,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
// On devices whose type is not "T", the stepped radio's text size is multiplied by _vfontsize a
// second time.
if ((_starter._vtipoaparelho).equals("T") == false) { 
_vradio.setTextSize((float) (_vradio.getTextSize()*_starter._vfontsize));};
_vradio.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
_vradio.setChecked(__c.False);
// Stepped radios are indented 35 dip, against 5 dip for base rows, and drawn in dark green. No
// stepped radio is ever preselected.
_scrollviewselec.getPanel().AddView((android.view.View)(_vradio.getObject()),__c.DipToCurrent((int) (35)),_vy,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_vy = (int) (_vy+__c.DipToCurrent((int) (28)));
 }
 };
// The stepped cursor is closed whether or not it returned rows.
_dataesc.Close();
 };
 }else {
// Matching uses the embalagem text alone. If several rows share it, the last match wins, because
// each match overwrites the state fields.
if ((_xeditunid.getText()).equals(_data.GetString("embalagem"))) { 
_vradio.setChecked(__c.True);
_xradioselec = BA.ObjectToString(_vradio.getTag());
_valorinicial = __c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final"),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",");
_vvalorbase = _data.GetDouble("preco_final");
_vpermitedesc = (int)(Double.parseDouble(_data.GetString("permiteDesconto")));
_vtoleracima = _data.GetDouble("toleranciaCima");
_vtolerabaixo = _data.GetDouble("toleranciaBaixo");
_vprecobase = __c.Round2(_data.GetDouble("preco_final"),(int) (2));
_vquantminima = 0;
_vquantmultiplo = _data.GetInt("multiplo");
if (_xpermitedesconto==__c.False) { 
_vpermitedesc = (int) (0);};
 };
if ((_data.GetString("embEscalonada")).equals(BA.NumberToString(1)) && "0".equals(_valoraqui)) { 
_sqlescalonado = __c.File.ReadString(__c.File.getDirAssets(),"Lista_desconto_escalonado.sql").replace("[ID_PRODUTO]",_xproduto).replace("[ID_TABELA]",utils._get_parametro(ba,"TABELA_SELECIONADA")).replace("[QUANTIDADE]",BA.NumberToString(0));
_dataesc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dataesc.setObject((android.database.Cursor)(_starter._vsql.ExecQuery(_sqlescalonado)));
if (_dataesc.getRowCount()>0) { 
_linhasesc = (int) (_dataesc.getRowCount()-1);
for (_j = 0; _j <= _linhasesc; _j++) {
_dataesc.setPosition(_j);
_vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_vradio.Initialize(ba,"vRadio");
_vradio.setTextSize((float) (22*_starter._vfontsize*0.8));
_vradio.setTypeface(__c.Typeface.DEFAULT_BOLD);
_embalagens = (_dataesc.GetDouble2((int) (1))/_data.GetDouble("qtdeEmbalagem"));
_qtdminima = (_embalagens>__c.Round(_embalagens)) ? (__c.Round(_embalagens)+1) : __c.Round(_embalagens);
_vradio.setTag((Object)(_data.GetString("embalagem")+"_"+__c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final")*(1-_dataesc.GetDouble("pc_desconto")/(double)100),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"_"+"1"+"_"+_data.GetString("toleranciaCima")+"_"+_data.GetString("toleranciaBaixo")+"_"+BA.NumberToString(_data.GetDouble("preco_final"))+"_"+BA.NumberToString(_qtdminima)+"_"+BA.NumberToString(_data.GetDouble("multiplo"))));
_vradio.setText(BA.ObjectToCharSequence(_data.GetString("embalagem")+"    QT: "+_data.GetString("qtdeEmbalagem")+"    PRC: "+__c.NumberFormat2(__c.Round2(_data.GetDouble("preco_final")*(1-_dataesc.GetDouble("pc_desconto")/(double)100),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")+"    MULT: "+_data.GetString("multiplo")+"    QTD MIN: "+__c.NumberFormat2(_qtdminima,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
if ((_starter._vtipoaparelho).equals("T") == false) { 
_vradio.setTextSize((float) (_vradio.getTextSize()*_starter._vfontsize));};
_vradio.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
_scrollviewselec.getPanel().Initialize(ba,"");
_scrollviewselec.getPanel().AddView((android.view.View)(_vradio.getObject()),__c.DipToCurrent((int) (35)),_vy,__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (28)));
_vy = (int) (_vy+__c.DipToCurrent((int) (28)));
 }
 };
_dataesc.Close();
 };
 };
 }
};
_data.Close();
// The scroll content is the list height plus 10 dip. The visible window is capped at 290 dip, and
// on devices other than "T" it is set to 190 dip even for a shorter list.
_altura = (int) (_vy+__c.DipToCurrent((int) (10)));
_scrollviewselec.getPanel().setHeight(_altura);
_scrollviewselec.setHeight(_altura);
if (_altura>__c.DipToCurrent((int) (290))) { 
_altura = __c.DipToCurrent((int) (290));};
if ((_starter._vtipoaparelho).equals("T") == false) { 
_altura = __c.DipToCurrent((int) (190));};
_xpanelteclado.AddView((android.view.View)(_scrollviewselec.getObject()),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (2)),__c.PerXToCurrent((float) (99),ba),_altura);
_xlabel.Initialize(ba,"");
_xlabel.setTextSize((float) (20*_starter._vfontsize));
_xlabel.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xlabel.setGravity((int) (__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT));
_xlabel.setPadding(new int[]{__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
// The product-name label sits 5 dip under the list. The field row starts 51 dip under the list,
// after this 45 dip label.
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent((int) (0)),(int) (_altura+__c.DipToCurrent((int) (5))),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (45)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xlabel.getObject())),_starter._dcolor,(int) (5));
_y = (int) (_altura+__c.DipToCurrent((int) (51)));
// Quantity, discount and value share the event prefix xEdit, so their focus changes reach
// _xedit_focuschanged. _xeditunit gets no prefix and only displays the base price.
_xeditquant.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditquant,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditquant.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditquant.setInputType((int) (12290));
// All input fields start disabled. ENTER enables one only around its focus request.
_xeditquant.setEnabled(__c.False);
// A non-empty starting quantity is parsed with the comma read as a decimal point and shown with no
// decimals. Text that does not parse shows 0, and an empty one stays empty.
if ((_xedit.getText()).equals("") == false) { 
try {
_xeditquant.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double)(Double.parseDouble(_xedit.getText().replace(",","."))),(int) (1),(int) (0),(int) (0),__c.False)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xeditquant.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double)(Double.parseDouble("0")),(int) (1),(int) (0),(int) (0),__c.False)));
 };
 }else {
_xeditquant.setText(BA.ObjectToCharSequence(_xedit.getText()));
 };
// The tags Q, D, V and U identify the fields in the focus and text-change handlers. Q, D and V are
// also the values _editfocus takes.
_xeditquant.setTag((Object)("Q"));
_xeditquant.setTextColor(__c.Colors.Red);
_xeditquant.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditquant.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.CENTER_HORIZONTAL));
_xpanelteclado.AddView((android.view.View)(_xeditquant.getObject()),__c.DipToCurrent((int) (0)),_y,__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditquant.getObject())),_starter._dcolor,(int) (5));
_ime.SetCustomFilter(_xeditquant.getObject(),(int) (2),"0123456789");
_labelquant = new anywheresoftware.b4a.objects.LabelWrapper();
_labelquant.Initialize(ba,"");
_labelquant.setText(BA.ObjectToCharSequence("Qtdade"));
_labelquant.setTextSize((float) (10));
_xpanelteclado.AddView((android.view.View)(_labelquant.getObject()),__c.DipToCurrent((int) (5)),(int) (_y+2),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_vlabelmultiplo.Initialize(ba,"");
_vlabelmultiplo.setTextSize((float) (14));
_vlabelmultiplo.setTypeface(__c.Typeface.DEFAULT_BOLD);
_vlabelmultiplo.setTextColor(__c.Colors.Red);
_vlabelmultiplo.setGravity(__c.Gravity.RIGHT);
_vlabelmultiplo.setTypeface(__c.Typeface.getFONTAWESOME());
// _vlabelmultiplo shows one FontAwesome glyph whose color reports the multiple check: dark green
// when the quantity divides evenly, red otherwise.
_vlabelmultiplo.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf111))));
_xpanelteclado.AddView((android.view.View)(_vlabelmultiplo.getObject()),__c.PerXToCurrent((float) (15),ba),(int) (_y+2),__c.PerXToCurrent((float) (14),ba),__c.DipToCurrent((int) (20)));
_vlabelmultiplo.BringToFront();
_xeditdesco.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditdesco,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditdesco.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditdesco.setInputType((int) (0));
_xeditdesco.setEnabled(__c.False);
_xeditdesco.setTag((Object)("D"));
_xeditdesco.setTextColor(__c.Colors.DarkGray);
_xeditdesco.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditdesco.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.RIGHT));
_xpanelteclado.AddView((android.view.View)(_xeditdesco.getObject()),(int) (__c.PerXToCurrent((float) (30),ba)+__c.DipToCurrent((int) (1))),_y,(int) (__c.PerXToCurrent((float) (22),ba)-__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (50)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditdesco.getObject())),_starter._dcolor,(int) (5));
_ime.SetCustomFilter(_xeditdesco.getObject(),(int) (12290),"0123456789,.");
_labeldesco = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldesco.Initialize(ba,"");
_labeldesco.setText(BA.ObjectToCharSequence("Desconto"));
_labeldesco.setTextSize((float) (10));
_xpanelteclado.AddView((android.view.View)(_labeldesco.getObject()),(int) (__c.PerXToCurrent((float) (30),ba)+__c.DipToCurrent((int) (5))),(int) (_y+2),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_xeditunit.Initialize(ba,"");
_utils._inicializar(ba,_xeditunit,"",(int) (20),"D","C",__c.Colors.White,__c.Colors.Red,__c.True);
_xeditunit.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditunit.setInputType((int) (0));
_xeditunit.setEnabled(__c.False);
_xeditunit.setTag((Object)("U"));
// A formatting failure leaves the unit field empty instead of stopping setup.
try {
_xeditunit.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_vprecobase,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xeditunit.setText(BA.ObjectToCharSequence(""));
 };
// Discount starts at 0 only when _vprecobase, with its point turned into a comma, equals the text
// chosen by utils._se from _xeditvlr and _valorinicial. Otherwise discount = 100 − value × 100 /
// base; base 20 with value 18 gives "10,00".
if ((""+BA.NumberToString(_vprecobase)).replace(".",",").equals(utils._se(ba,(_xeditvlr.getText().equals("")== false),_xeditvlr.getText(),_valorinicial))==__c.False) { 
try {
// If the chosen text does not parse, _valorinicial is parsed instead.
_vvlr = Double.parseDouble(utils._se(ba,(_xeditvlr.getText().equals("")== false),_xeditvlr.getText(),_valorinicial).replace(",","."))+0;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_vvlr = Double.parseDouble(_valorinicial.replace(",","."));
 };
_xeditdesco.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(100-_vvlr*100/(double)_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 }else {
_xeditdesco.setText(BA.ObjectToCharSequence("0"));
 };
_xeditunit.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditunit.setTextColor(__c.Colors.Black);
_xeditunit.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.RIGHT));
_xpanelteclado.AddView((android.view.View)(_xeditunit.getObject()),(int) (__c.PerXToCurrent((float) (52),ba)+__c.DipToCurrent((int) (1))),_y,(int) (__c.PerXToCurrent((float) (18),ba)-__c.DipToCurrent((int) (2))),__c.DipToCurrent((int) (50)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditunit.getObject())),_starter._dcolor,(int) (5));
_labelpreco = new anywheresoftware.b4a.objects.LabelWrapper();
_labelpreco.Initialize(ba,"");
_labelpreco.setText(BA.ObjectToCharSequence("Preço Unit."));
_labelpreco.setTextSize((float) (10));
_xpanelteclado.AddView((android.view.View)(_labelpreco.getObject()),(int) (__c.PerXToCurrent((float) (52),ba)+__c.DipToCurrent((int) (5))),(int) (_y+2),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_xeditvalor.Initialize(ba,"xEdit");
_utils._inicializar(ba,_xeditvalor,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_xeditvalor.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xeditvalor.setInputType((int) (0));
_xeditvalor.setEnabled(__c.False);
_xeditvalor.setText(BA.ObjectToCharSequence(utils._se(ba,(_xeditvlr.getText().equals("")== false),_xeditvlr.getText(),_valorinicial)));
_xeditvalor.setTag((Object)("V"));
_xeditvalor.setTextColor(__c.Colors.DarkGray);
_xeditvalor.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xeditvalor.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.RIGHT));
_xpanelteclado.AddView((android.view.View)(_xeditvalor.getObject()),__c.PerXToCurrent((float) (70),ba),_y,__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xeditvalor.getObject())),_starter._dcolor,(int) (5));
_ime.SetCustomFilter(_xeditvalor.getObject(),(int) (12290),"0123456789,.");
_labelvalor = new anywheresoftware.b4a.objects.LabelWrapper();
_labelvalor.Initialize(ba,"");
_labelvalor.setText(BA.ObjectToCharSequence("Valor"));
_labelvalor.setTextSize((float) (10));
_labelvalor.setColor(__c.Colors.Transparent);
_xpanelteclado.AddView((android.view.View)(_labelvalor.getObject()),(int) (__c.PerXToCurrent((float) (70),ba)+__c.DipToCurrent((int) (3))),(int) (_y+2),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (20)));
_vlabeltotal.Initialize(ba,"");
_vlabeltotal.setTextSize((float) (12));
_vlabeltotal.setTypeface(__c.Typeface.DEFAULT_BOLD);
_vlabeltotal.setTextColor(__c.Colors.Red);
_vlabeltotal.setGravity(__c.Gravity.RIGHT);
_vlabeltotal.setColor(__c.Colors.Transparent);
// The total label overlays the top of the value field next to its caption. It shows quantity ×
// value with two decimals and a comma.
_xpanelteclado.AddView((android.view.View)(_vlabeltotal.getObject()),__c.PerXToCurrent((float) (70),ba),(int) (_y+2),__c.PerXToCurrent((float) (27),ba),__c.DipToCurrent((int) (20)));
_vlabelmultiplo.BringToFront();
// Two keypad sizes: "T" uses 64 dip keys on a 65 dip pitch, other devices 44 dip keys on 45. Both
// lay out 15 keys three per row, each 33% of the width.
if ((_starter._vtipoaparelho).equals("T")) { 
_y = (int) (_y+__c.DipToCurrent((int) (65)));
_x = __c.DipToCurrent((int) (1));
// Key k starts with text and tag k+1, and rows break at k = 3, 6, 9 and 12. Row four holds 0, then
// ABC or a comma (by _xtipo), then BSP. Row five holds CANCEL, then PESQUISAR or SALVAR, then
// ENTER. With an _xtipo other than P or N, keys 10 and 13 keep tags 11 and 14.
for (_k = 0; _k <= 14; _k++) {
_sbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_sbutton.Initialize(ba,"xButton");
_sbutton.setText(BA.ObjectToCharSequence(_k+1));
_sbutton.setTextColor(__c.Colors.Black);
_sbutton.setTag((Object)(_k+1));
_sbutton.setTextSize((float) (20*_starter._vfontsize));
_sbutton.setGravity(__c.Gravity.CENTER);
_sbutton.setTypeface(__c.Typeface.DEFAULT_BOLD);
_sbuttonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbuttonimg.Initialize(ba,"");
if (_k==3) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (65)));
 }else if(_k==6) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (65)));
 }else if(_k==9) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (65)));
_sbutton.setText(BA.ObjectToCharSequence(0));
_sbutton.setTag((Object)(0));
 }else if(_k==10) { 
if ((_xtipo).equals("P")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("ABC"));
 };
if ((_xtipo).equals("N")) { 
_sbutton.setText(BA.ObjectToCharSequence(","));
_sbutton.setTag((Object)(","));
 };
 }else if(_k==11) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("BSP"));
 }else if(_k==12) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (65)));
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("CANCEL"));
 }else if(_k==13) { 
if ((_xtipo).equals("P")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("PESQUISAR"));
 };
if ((_xtipo).equals("N")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("SALVAR"));
 };
 }else if(_k==14) { 
_sbutton.setText(BA.ObjectToCharSequence("ENTER"));
_sbutton.setTag((Object)("ENTER"));
 };
_xpanelteclado.AddView((android.view.View)(_sbutton.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
// Icon keys get an ImageView added after the button at the same bounds, so the image draws over
// the blank button.
if ((_xtipo).equals("P")) { 
if (_k==10) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_k==11) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_k==12) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_k==13) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 };
 };
if ((_xtipo).equals("N")) { 
if (_k==11) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_k==12) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 }else if(_k==13) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (64)));
 };
 };
_x = (int) (_x+__c.PerXToCurrent((float) (33),ba));
 }
// _altura becomes the bottom of the last key row. The panel's top is placed that far above the
// bottom of _panelbase.
_altura = (int) (_y+__c.DipToCurrent((int) (65)));
 }else {
_y = (int) (_y+__c.DipToCurrent((int) (65)));
_x = __c.DipToCurrent((int) (1));
for (_k = 0; _k <= 14; _k++) {
_sbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_sbutton.Initialize(ba,"xButton");
_sbutton.setText(BA.ObjectToCharSequence(_k+1));
_sbutton.setTextColor(__c.Colors.Black);
_sbutton.setTag((Object)(_k+1));
_sbutton.setTextSize((float) (20*_starter._vfontsize));
_sbutton.setGravity(__c.Gravity.CENTER);
_sbutton.setTypeface(__c.Typeface.DEFAULT_BOLD);
_sbuttonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbuttonimg.Initialize(ba,"");
if (_k==3) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (45)));
 }else if(_k==6) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (45)));
 }else if(_k==9) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (45)));
_sbutton.setText(BA.ObjectToCharSequence(0));
_sbutton.setTag((Object)(0));
 }else if(_k==10) { 
if ((_xtipo).equals("P")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("ABC"));
 };
if ((_xtipo).equals("N")) { 
_sbutton.setText(BA.ObjectToCharSequence(","));
_sbutton.setTag((Object)(","));
 };
 }else if(_k==11) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("BSP"));
 }else if(_k==12) { 
_x = __c.DipToCurrent((int) (1));
_y = (int) (_y+__c.DipToCurrent((int) (45)));
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("CANCEL"));
 }else if(_k==13) { 
if ((_xtipo).equals("P")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("PESQUISAR"));
 };
if ((_xtipo).equals("N")) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("SALVAR"));
 };
 }else if(_k==14) { 
_sbutton.setText(BA.ObjectToCharSequence("ENTER"));
_sbutton.setTag((Object)("ENTER"));
 };
_xpanelteclado.AddView((android.view.View)(_sbutton.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
if ((_xtipo).equals("P")) { 
if (_k==10) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_alpha.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_k==11) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_k==12) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_k==13) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_search.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 };
 };
if ((_xtipo).equals("N")) { 
if (_k==11) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_back.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_k==12) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_exit.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 }else if(_k==13) { 
_sbuttonimg.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"ic_save.png").getObject());
_xpanelteclado.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,__c.PerXToCurrent((float) (33),ba),__c.DipToCurrent((int) (44)));
 };
 };
_x = (int) (_x+__c.PerXToCurrent((float) (33),ba));
 }
_altura = (int) (_y+__c.DipToCurrent((int) (45)));
 };
// The panel's top is 100%y − _altura, so the keypad rows end at the bottom of _panelbase.
_panelbase.AddView((android.view.View)(_xpanelteclado.getObject()),__c.DipToCurrent((int) (0)),(int) (__c.PerYToCurrent((float) (100),ba)-_altura),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)+__c.DipToCurrent((int) (130))));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xpanelteclado.getObject())),_starter._dcolor,(int) (5));
_xeditquant.RequestFocus();
// Records the panel's visibility before it is forced visible.
_xvisivel = _xpanelteclado.getVisible();
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (50))));
// Shows the product name from _pega_descricao; the label is empty when the product has no row.
_xlabel.setText(BA.ObjectToCharSequence(_pega_descricao(_xproduto)));
// Clears the check mark on every radio in the list. _xradioselec, _vprecobase and the fields keep
// the values of the preselected row.
_slist = _scrollviewselec.getPanel();
{
final int limit = _slist.getSize();
for (_index = 0; _index < limit; _index++) {
_s = _slist.Get(_index);
if (_s instanceof android.widget.RadioButton) { 
_sr = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sr.setObject((android.widget.RadioButton)(_s));
_sr.setChecked(__c.False);
 }
}
};
return "";
}
/**
 * Returns the first nome for the product id, or "" when none exists. DISTINCT folds duplicate
 * names into one row.
 */
public String  _pega_descricao(String _xproduto) throws Exception{
String _r = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
_r = "";
_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_data.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?",new String[]{String.valueOf(_xproduto)})));
if (_data.getRowCount()>0) { 
_data.setPosition((int) (0));
_r = _data.GetString2((int) (0));
 };
_data.Close();
return _r;
}
/**
 * Sets _vestoque from the estoque row for the product at FILIAL_SELECIONADA, then subtracts each
 * item quantity of orders flagged onAndroid = 1 for this product. Example: stock 100 with pending
 * items of 10 and 5 leaves 85. With no estoque row the value keeps its previous value (0 after
 * class_globals) and can go negative.
 */
public String  _pega_estoque(String _xproduto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _qtde = null;
int _i = 0;
_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_data.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT quantidade FROM estoque WHERE produto=? AND filial=?",new String[]{String.valueOf(_xproduto),String.valueOf(utils._get_parametro(ba,"FILIAL_SELECIONADA"))})));
if (_data.getRowCount()>0) { 
_data.setPosition((int) (0));
_vestoque = _data.GetInt2((int) (0));
 };
_data.Close();
_qtde = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_qtde.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT pi.quantidade FROM pedido_item pi, pedido pe WHERE pe.pedidoLocal = pi.pedidoLocal AND pe.onAndroid = 1 AND produto=?",new String[]{String.valueOf(_xproduto)})));
for (_i = 0; _i < _qtde.getRowCount(); _i++) {
_qtde.setPosition(_i);
_vestoque = (int) (_vestoque-_qtde.GetInt2((int) (0)));
}
_qtde.Close();
return "";
}
/**
 * Reads margem from the first preco_base row for the selected tabela and product into _vmargem.
 * With no row, _vmargem keeps its previous value.
 */
public String  _pega_margem(String _xproduto) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _data = null;
_data = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_data.setObject((android.database.Cursor)(_starter._vsql.ExecQuery2("SELECT margem FROM preco_base WHERE tabela=? AND produto=?",new String[]{String.valueOf(utils._get_parametro(ba,"TABELA_SELECIONADA")),String.valueOf(_xproduto)})));
if (_data.getRowCount()>0) { 
_data.setPosition((int) (0));
_vmargem = _data.GetDouble2((int) (0));
 };
_data.Close();
return "";
}
/**
 * Handles a tap on a price radio. It copies the tag fields into the price state, resets the unit
 * and value fields to the new base price and refreshes the multiple indicator and total. Example:
 * tag "CX_9,50_1_5_5_10_3_6" gives _vprecobase 9.5, both tolerances 5, _vquantminima 3 and
 * _vquantmultiplo 6.
 */
public String  _vradio_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _vradio = null;
String[] _s = null;
BA.IterableList _slist = null;
int _index = 0;
Object _view = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _sr = null;
double _resto = 0;
_vradio = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_vradio.setObject((android.widget.RadioButton)(__c.Sender(ba)));
// Unchecks every radio found directly among _xpanelteclado's children before the sender's state is
// read.
_slist = _xpanelteclado;
{
final int limit = _slist.getSize();
for (_index = 0; _index < limit; _index++) {
_view = _slist.Get(_index);
if (_view instanceof android.widget.RadioButton) { 
_sr = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_sr.setObject((android.widget.RadioButton)(_view));
_sr.setChecked(__c.False);
 }
}
};
// If the sender ends up unchecked, it is checked again and _xradioselec gets a placeholder whose
// first "_" part is a space.
if (_vradio.getChecked()) { 
_xradioselec = BA.ObjectToString(_vradio.getTag());
_s = __c.Regex.Split("_",BA.ObjectToString(_vradio.getTag()));
_vpermitedesc = (int)(Double.parseDouble(_s[(int) (2)]));
_vtoleracima = (double)(Double.parseDouble(_s[(int) (3)]));
_vtolerabaixo = (double)(Double.parseDouble(_s[(int) (4)]));
_vquantminima = (double)(Double.parseDouble(_s[(int) (6)]));
_vquantmultiplo = (double)(Double.parseDouble(_s[(int) (7)]));
// Field 1 is the price shown on the radio (discounted for stepped rows), so it, and not field 5,
// becomes the base for discount math.
_vprecobase = Double.parseDouble(_s[(int) (1)].replace(",","."));
_valorinicial = _s[(int) (1)];
if (_xpermitedesconto==__c.False) { 
_vpermitedesc = (int) (0);};
try {
_xeditunit.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_vprecobase,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xeditunit.setText(BA.ObjectToCharSequence(""));
 };
try {
_xeditvalor.setText(BA.ObjectToCharSequence(__c.NumberFormat2(_vprecobase,(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xeditvalor.setText(BA.ObjectToCharSequence(""));
 };
try {
if ((_xeditquant.getText()).equals("") == false) { 
_resto = 0;
try {
// Quantity 12 with multiple 6 leaves 0 and turns the indicator green; 13 leaves 1 and turns it
// red. With multiple 0 the double remainder is NaN, which is not 0, so the indicator turns red.
_resto = utils._val(ba,_xeditquant.getText())%_vquantmultiplo;
 } 
       catch (Exception e) {
			ba.setLastException(e);
_resto = 0;
 };
if (_resto==0) { 
_vlabelmultiplo.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
 }else {
_vlabelmultiplo.setTextColor(__c.Colors.Red);
 };
if ((_xeditvalor.getText()).equals("") == false) { 
// The total is quantity × value. A parse failure falls to the outer catch, which redraws the glyph
// in red.
_vlabeltotal.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(Double.parseDouble(_xeditquant.getText())*Double.parseDouble(_xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_vlabelmultiplo.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf111))));
_vlabelmultiplo.setTextColor(__c.Colors.Red);
 };
 }else {
_vradio.setChecked(__c.True);
_xradioselec = " _0,00";
 };
return "";
}
/**
 * When the sender is the field tagged D and its new text is not empty, the value is recomputed as
 * (1 − d/100) × base, and the total follows from it. A discount of 10 on base 20 gives "18,00".
 * Text with a comma that fails to parse is logged and counts as 0.
 */
public String  _xedit1_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _sedit = null;
double _vvlr = 0;
_sedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_sedit.setObject((android.widget.EditText)(__c.Sender(ba)));
if ((_sedit.getTag()).equals((Object)("D")) && (_new).equals("") == false) { 
_vvlr = 0;
if (_new.contains(",")) { 
try {
_vvlr = 0+(double)(Double.parseDouble(_new.replace(",",".")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("610878988",__c.LastException(ba).getMessage(),(int) (0));
 };
 }else {
if ((_new).equals("")) { 
_vvlr = 0;}
else {
_vvlr = 0+Double.parseDouble(_new);};
 };
_xeditvalor.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2((1-(_vvlr/(double)100))*_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
_vlabeltotal.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(Double.parseDouble(_xeditquant.getText())*Double.parseDouble(_xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 };
return "";
}
/**
 * Runs the key handler as a resumable sub, so it can pause for the multiple dialog and the 100 ms
 * focus delays. This method returns at the handler's first pause.
 */
public void  _xbutton_click() throws Exception{
ResumableSub_xButton_Click rsub = new ResumableSub_xButton_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for one key press. state picks the next block, and catchState names the block that
 * takes an exception thrown inside a try region (0 means rethrow). State -1 ends the press, as
 * does a return that registers no wait.
 */
public static class ResumableSub_xButton_Click extends BA.ResumableSub {
public ResumableSub_xButton_Click(upper.comercial.xtecladoquant parent) {
this.parent = parent;
}
upper.comercial.xtecladoquant parent;
anywheresoftware.b4a.objects.ButtonWrapper _sbutton = null;
String[] _vdecimal = null;
double _vresto = 0;
double _vvalor = 0;
int _vcalc = 0;
int _vcalc2 = 0;
int _result = 0;
double _vvlr = 0;
String[] _vstr = null;
String _vstr2 = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_sbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sized from the _xdecimal left by the previous press; Regex.Split replaces the array before it is
// ever read.
_vdecimal = new String[parent._xdecimal];
java.util.Arrays.fill(_vdecimal,"");
_sbutton.setObject((android.widget.Button)(parent.__c.Sender(ba)));
// The system keyboard is hidden on every key press.
parent._ime.HideKeyboard(ba);
break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 25;
break;

case 4:
this.state = 23;
// First, with a non-empty quantity, the multiple indicator and total are refreshed as in
// _vradio_click. A failure lands in state 25, which redraws the glyph in red, and the press goes
// on.
if ((parent._xeditquant.getText()).equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_vresto = 0;
break;

case 7:
this.state = 12;
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
_vresto = parent._utils._val(ba,parent._xeditquant.getText())%parent._vquantmultiplo;
break;

case 11:
this.state = 12;
this.catchState = 25;
_vresto = 0;
break;

case 12:
this.state = 17;
this.catchState = 25;
if (_vresto==0) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
break;

case 16:
this.state = 17;
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.Red);
break;

case 17:
this.state = 22;
if ((parent._xeditvalor.getText()).equals("") == false) { 
this.state = 19;
}
break;

case 19:
this.state = 22;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent.__c.Round2(Double.parseDouble(parent._xeditquant.getText())*Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
this.catchState = 0;
parent._vlabelmultiplo.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf111))));
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.Red);
break;

case 26:
this.state = 81;
this.catchState = 0;
// SALVAR runs its checks in this order: empty quantity, quantity above _vestoque, multiple, lower
// price bound, upper price bound. Each failing check shows a message and ends the press, so
// nothing is sent.
if ((_sbutton.getTag()).equals((Object)("SALVAR"))) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
// Read once here and used by both price bounds.
_vvalor = parent._utils._val(ba,parent._xeditvalor.getText().replace(",","."));
break;

case 29:
this.state = 32;
if ((parent._xeditquant.getText()).equals("")) { 
this.state = 31;
}
break;

case 31:
this.state = 32;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Quantidade invalida."),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 32:
this.state = 35;
// A quantity equal to _vestoque passes; only a larger one is refused.
if (parent._utils._val(ba,parent._xeditquant.getText())>parent._vestoque) { 
this.state = 34;
}
break;

case 34:
this.state = 35;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Quantidade acima do estoque disponivel ["+BA.NumberToString(parent._vestoque)+"]."),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 35:
this.state = 54;
if (parent._vquantmultiplo>0) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
// nearest multiples of vQuantMultiplo below and above the typed quantity
_vcalc = (int) ((Double.parseDouble(parent._xeditquant.getText())+0)/(double)parent._vquantmultiplo);
_vcalc2 = (int) ((Double.parseDouble(parent._xeditquant.getText())+0)/(double)parent._vquantmultiplo+1);
_vcalc = (int) (_vcalc*parent._vquantmultiplo);
_vcalc2 = (int) (_vcalc2*parent._vquantmultiplo);
break;

case 38:
this.state = 53;
// With multiple 6, quantity 14 gives 12 below and 18 above, so the dialog offers both, while
// quantity 12 equals the lower multiple and passes. Quantity 3 gives a lower multiple of 0, which
// is then replaced by 6 itself.
if ((Double.parseDouble(parent._xeditquant.getText())+0) != _vcalc && (Double.parseDouble(parent._xeditquant.getText())+0) != _vcalc2) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 46;
if (_vcalc==0) { 
this.state = 43;
}
break;

case 43:
this.state = 46;
_vcalc = (int) (parent._vquantmultiplo);
break;

case 46:
this.state = 47;
// The positive button carries the upper multiple, the negative one the lower. WaitFor resumes at
// state 382, which stores the button code and continues at 47.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence("Quantidade deve ser multiplo de = "+BA.NumberToString(parent._vquantmultiplo)),BA.ObjectToCharSequence("Atenção"),BA.NumberToString(_vcalc2),"Cancelar",BA.NumberToString(_vcalc),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null)),ba,parent.__c.False);
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 382;
return;

case 47:
this.state = 52;
// Any other result, such as the Cancelar button, leaves the quantity as typed.
if (_result==parent.__c.DialogResponse.POSITIVE) { 
this.state = 49;
}else if(_result==parent.__c.DialogResponse.NEGATIVE) { 
this.state = 51;
}
break;

case 49:
this.state = 52;
parent._xeditquant.setText(BA.ObjectToCharSequence(_vcalc2));
break;

case 51:
this.state = 52;
parent._xeditquant.setText(BA.ObjectToCharSequence(_vcalc));
break;

case 52:
this.state = 53;
// The press ends after the dialog whatever the choice. SALVAR must be pressed again, so an
// adjusted quantity goes through every check once more.
return;

case 53:
this.state = 54;
break;

case 54:
this.state = 67;
if (parent._vtolerabaixo!=0) { 
this.state = 56;
}else {
this.state = 62;
}
break;

case 56:
this.state = 57;
break;

case 57:
this.state = 60;
// The lower bound compares both sides rounded to cents: base 20 with 5 gives 19.00, so 18.99 is
// refused and 19.00 passes. With tolerance 0, the value may not go below the base at all.
if (parent.__c.Round2(_vvalor,(int) (2))<parent.__c.Round2(parent._vprecobase*(1-(parent._vtolerabaixo/(double)100)),(int) (2))) { 
this.state = 59;
}
break;

case 59:
this.state = 60;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço abaixo do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 60:
this.state = 67;
break;

case 62:
this.state = 63;
break;

case 63:
this.state = 66;
if (parent.__c.Round2(_vvalor,(int) (2))<parent.__c.Round2(parent._vprecobase,(int) (2))) { 
this.state = 65;
}
break;

case 65:
this.state = 66;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço abaixo do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 66:
this.state = 67;
break;

case 67:
this.state = 80;
if (parent._vtoleracima!=0) { 
this.state = 69;
}else {
this.state = 75;
}
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 73;
// The upper bound is not rounded: base 20 with 10 allows up to 22, and 22.01 is refused. With
// tolerance 0, any value above the base is refused.
if (_vvalor>parent._vprecobase*(parent._vtoleracima/(double)100+1)) { 
this.state = 72;
}
break;

case 72:
this.state = 73;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço acima do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 73:
this.state = 80;
break;

case 75:
this.state = 76;
break;

case 76:
this.state = 79;
if (_vvalor>parent._vprecobase) { 
this.state = 78;
}
break;

case 78:
this.state = 79;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence("Preço acima do permitido"),BA.ObjectToCharSequence("Atenção"),ba);
return;

case 79:
this.state = 80;
break;

case 80:
this.state = 81;
break;

case 81:
this.state = 366;
// "V" edits the value field, "D" the discount field, and anything else the quantity field.
if ((parent._editfocus).equals("V")) { 
this.state = 83;
}else if((parent._editfocus).equals("D")) { 
this.state = 173;
}else {
this.state = 276;
}
break;

case 83:
this.state = 84;
parent._xdecimal = (int) (2);
break;

case 84:
this.state = 152;
// Digits, comma and BSP change the value only when _vpermitedesc is 1. The closing keys at state
// 152 are handled either way.
if (parent._vpermitedesc==1) { 
this.state = 86;
}
break;

case 86:
this.state = 87;
break;

case 87:
this.state = 124;
if (parent.__c.IsNumber(BA.ObjectToString(_sbutton.getTag())) || (_sbutton.getTag()).equals((Object)(","))) { 
this.state = 89;
}
break;

case 89:
this.state = 90;
break;

case 90:
this.state = 93;
// A comma is ignored when the value already holds one.
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xeditvalor.getText().contains(",")) { 
this.state = 92;
}
break;

case 92:
this.state = 93;
return;

case 93:
this.state = 123;
// With _xtipo "P", any key except the comma is appended unchecked. With "N", the key first passes
// the separator and decimals checks.
if ((parent._xtipo).equals("P") && (_sbutton.getTag()).equals((Object)(",")) == false) { 
this.state = 95;
}else if((parent._xtipo).equals("N")) { 
this.state = 97;
}
break;

case 95:
this.state = 123;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 97:
this.state = 98;
break;

case 98:
this.state = 103;
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xdecimal==0) { 
this.state = 100;
}
break;

case 100:
this.state = 103;
return;

case 103:
this.state = 104;
break;

case 104:
this.state = 113;
if (parent._xeditvalor.getText().indexOf(",")!=-1) { 
this.state = 106;
}
break;

case 106:
this.state = 107;
// The decimals check splits the would-be text at the comma. "18,50" plus 3 has a three-digit
// fraction, above _xdecimal 2, so the key is ignored.
_vdecimal = parent.__c.Regex.Split(",",parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag()));
break;

case 107:
this.state = 112;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
this.state = 109;
}
break;

case 109:
this.state = 112;
return;

case 112:
this.state = 113;
break;

case 113:
this.state = 122;
if ((_sbutton.getTag()).equals((Object)(","))) { 
this.state = 115;
}else {
this.state = 121;
}
break;

case 115:
this.state = 116;
break;

case 116:
this.state = 119;
if (parent._xeditvalor.getText().indexOf(",")==-1) { 
this.state = 118;
}
break;

case 118:
this.state = 119;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 119:
this.state = 122;
break;

case 121:
this.state = 122;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent._xeditvalor.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 122:
this.state = 123;
break;

case 123:
this.state = 124;
break;

case 124:
this.state = 127;
if ((_sbutton.getTag()).equals((Object)("BSP"))) { 
this.state = 126;
}
break;

case 126:
this.state = 127;
// BSP clears the whole value, not one character, and resets the total to 0,00.
parent._xeditvalor.setText(BA.ObjectToCharSequence(""));
parent._vlabeltotal.setText(BA.ObjectToCharSequence("0,00"));
break;

case 127:
this.state = 128;
parent._xeditvalor.setSelectionStart(parent._xeditvalor.getText().length());
_vvlr = 0;
break;

case 128:
this.state = 145;
if (parent._xeditvalor.getText().contains(",")) { 
this.state = 130;
}else {
this.state = 138;
}
break;

case 130:
this.state = 131;
break;

case 131:
this.state = 136;
this.catchState = 135;
this.state = 133;
break;

case 133:
this.state = 136;
this.catchState = 135;
// Text with a comma is parsed after turning it into a point; a parse failure counts as 0.
_vvlr = Double.parseDouble(parent._xeditvalor.getText().replace(",","."))+0;
break;

case 135:
this.state = 136;
this.catchState = 0;
_vvlr = 0;
break;

case 136:
this.state = 145;
this.catchState = 0;
break;

case 138:
this.state = 139;
break;

case 139:
this.state = 144;
if ((parent._xeditvalor.getText()).equals("") == false) { 
this.state = 141;
}
break;

case 141:
this.state = 144;
_vvlr = Double.parseDouble(parent._xeditvalor.getText())+0;
break;

case 144:
this.state = 145;
break;

case 145:
this.state = 146;
// Keeps the discount in step with the value: 100 − value × 100 / base. Value 18 on base 20 gives
// 10,00, and an empty value counts as 0 and gives 100,00.
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent.__c.Round2(100-(_vvlr*100/(double)parent._vprecobase),(int) (2)),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 146:
this.state = 151;
this.catchState = 150;
this.state = 148;
break;

case 148:
this.state = 151;
this.catchState = 150;
// After each edit, the unit field is rewritten with the base price.
parent._xeditunit.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent._vprecobase,(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 150:
this.state = 151;
this.catchState = 0;
parent._xeditunit.setText(BA.ObjectToCharSequence(""));
break;

case 151:
this.state = 152;
this.catchState = 0;
break;

case 152:
this.state = 171;
// Closing keys hide the panel and, when the target sub exists, pass it two things: the key tag and
// "quantity_value_embalagem", each number with two decimals and a comma. Empty fields become "0"
// first. Quantity 12 and value 18,5 with embalagem CX give "12,00_18,50_CX".
if ((_sbutton.getTag()).equals((Object)("SALVAR")) || (_sbutton.getTag()).equals((Object)("PESQUISAR")) || (_sbutton.getTag()).equals((Object)("CANCEL")) || (_sbutton.getTag()).equals((Object)("ABC"))) { 
this.state = 154;
}
break;

case 154:
this.state = 155;
parent._hide();
break;

case 155:
this.state = 170;
// When _xmodulo has no such sub, the panel is still hidden but nothing is sent.
if (parent.__c.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
this.state = 157;
}
break;

case 157:
this.state = 158;
// The first part of the radio tag supplies the last part of the string; it is a space when no
// radio was selected.
_vstr = parent.__c.Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
break;

case 158:
this.state = 163;
if ((parent._xeditquant.getText()).equals("")) { 
this.state = 160;
}
break;

case 160:
this.state = 163;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 163:
this.state = 164;
break;

case 164:
this.state = 169;
if ((parent._xeditvalor.getText()).equals("")) { 
this.state = 166;
}
break;

case 166:
this.state = 169;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
break;

case 169:
this.state = 170;
_vstr2 = "";
_vstr2 = parent.__c.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+parent.__c.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
// From the value branch the tag goes out unchanged even when the quantity is 0. The discount and
// quantity branches send CANCEL in that case.
parent.__c.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
break;

case 170:
this.state = 171;
break;

case 171:
this.state = 366;
break;

case 173:
this.state = 174;
parent._xdecimal = (int) (2);
break;

case 174:
this.state = 251;
if (parent._vpermitedesc==1) { 
this.state = 176;
}
break;

case 176:
this.state = 177;
break;

case 177:
this.state = 214;
if (parent.__c.IsNumber(BA.ObjectToString(_sbutton.getTag())) || (_sbutton.getTag()).equals((Object)(","))) { 
this.state = 179;
}
break;

case 179:
this.state = 180;
break;

case 180:
this.state = 183;
// A second separator is refused when the discount already holds a comma or a point.
if ((_sbutton.getTag()).equals((Object)(",")) && (parent._xeditdesco.getText().contains(",") || parent._xeditdesco.getText().contains("."))) { 
this.state = 182;
}
break;

case 182:
this.state = 183;
return;

case 183:
this.state = 213;
if ((parent._xtipo).equals("P") && (_sbutton.getTag()).equals((Object)(",")) == false) { 
this.state = 185;
}else if((parent._xtipo).equals("N")) { 
this.state = 187;
}
break;

case 185:
this.state = 213;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 187:
this.state = 188;
break;

case 188:
this.state = 193;
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xdecimal==0) { 
this.state = 190;
}
break;

case 190:
this.state = 193;
return;

case 193:
this.state = 194;
break;

case 194:
this.state = 203;
if (parent._xeditdesco.getText().indexOf(",")!=-1) { 
this.state = 196;
}
break;

case 196:
this.state = 197;
_vdecimal = parent.__c.Regex.Split(",",parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag()));
break;

case 197:
this.state = 202;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
this.state = 199;
}
break;

case 199:
this.state = 202;
return;

case 202:
this.state = 203;
break;

case 203:
this.state = 212;
if ((_sbutton.getTag()).equals((Object)(","))) { 
this.state = 205;
}else {
this.state = 211;
}
break;

case 205:
this.state = 206;
break;

case 206:
this.state = 209;
if (parent._xeditdesco.getText().indexOf(",")==-1) { 
this.state = 208;
}
break;

case 208:
this.state = 209;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 209:
this.state = 212;
break;

case 211:
this.state = 212;
parent._xeditdesco.setText(BA.ObjectToCharSequence(parent._xeditdesco.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 212:
this.state = 213;
break;

case 213:
this.state = 214;
break;

case 214:
this.state = 217;
// BSP clears the discount only when it has text. The value then returns to the base price, and the
// total is recomputed from it.
if ((_sbutton.getTag()).equals((Object)("BSP")) && parent._xeditdesco.getText().length()>0) { 
this.state = 216;
}
break;

case 216:
this.state = 217;
parent._xeditdesco.setText(BA.ObjectToCharSequence(""));
break;

case 217:
this.state = 218;
parent._xeditdesco.setSelectionStart(parent._xeditdesco.getText().length());
_vvlr = 0;
break;

case 218:
this.state = 239;
if ((parent._xeditdesco.getText()).equals("") == false) { 
this.state = 220;
}
break;

case 220:
this.state = 221;
break;

case 221:
this.state = 238;
if (parent._xeditdesco.getText().contains(",")) { 
this.state = 223;
}else {
this.state = 231;
}
break;

case 223:
this.state = 224;
break;

case 224:
this.state = 229;
this.catchState = 228;
this.state = 226;
break;

case 226:
this.state = 229;
this.catchState = 228;
_vvlr = Double.parseDouble(parent._xeditdesco.getText().replace(",","."))+0;
break;

case 228:
this.state = 229;
this.catchState = 0;
_vvlr = 0;
parent.__c.LogImpl("610944712",parent.__c.LastException(ba).getMessage(),(int) (0));
break;

case 229:
this.state = 238;
this.catchState = 0;
break;

case 231:
this.state = 232;
break;

case 232:
this.state = 237;
if ((parent._xeditdesco.getText()).equals("") == false) { 
this.state = 234;
}
break;

case 234:
this.state = 237;
_vvlr = Double.parseDouble(parent._xeditdesco.getText())+0;
break;

case 237:
this.state = 238;
break;

case 238:
this.state = 239;
break;

case 239:
this.state = 240;
// The discount drives the value as (1 − d/100) × base with two decimals. A discount of 10 on base
// 20 gives 18,00, and an empty discount restores the base price.
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent.__c.Round2((1-(_vvlr/(double)100))*parent._vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 240:
this.state = 245;
this.catchState = 244;
this.state = 242;
break;

case 242:
this.state = 245;
this.catchState = 244;
// The total is quantity × value. A parse failure, such as an empty quantity, blanks the total
// instead of stopping the press.
parent._vlabeltotal.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent.__c.Round2((Double.parseDouble(parent._xeditquant.getText())+0)*Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 244:
this.state = 245;
this.catchState = 0;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(""));
break;

case 245:
this.state = 250;
this.catchState = 0;
this.catchState = 249;
this.state = 247;
break;

case 247:
this.state = 250;
this.catchState = 249;
parent._xeditunit.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent._vprecobase,(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 249:
this.state = 250;
this.catchState = 0;
parent._xeditunit.setText(BA.ObjectToCharSequence(""));
break;

case 250:
this.state = 251;
this.catchState = 0;
break;

case 251:
this.state = 274;
if ((_sbutton.getTag()).equals((Object)("SALVAR")) || (_sbutton.getTag()).equals((Object)("PESQUISAR")) || (_sbutton.getTag()).equals((Object)("CANCEL")) || (_sbutton.getTag()).equals((Object)("ABC"))) { 
this.state = 253;
}
break;

case 253:
this.state = 254;
parent._hide();
break;

case 254:
this.state = 273;
if (parent.__c.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
this.state = 256;
}
break;

case 256:
this.state = 257;
_vstr = parent.__c.Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
break;

case 257:
this.state = 262;
if ((parent._xeditquant.getText()).equals("")) { 
this.state = 259;
}
break;

case 259:
this.state = 262;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 262:
this.state = 263;
break;

case 263:
this.state = 268;
if ((parent._xeditvalor.getText()).equals("")) { 
this.state = 265;
}
break;

case 265:
this.state = 268;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
break;

case 268:
this.state = 269;
_vstr2 = "";
_vstr2 = parent.__c.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+parent.__c.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
break;

case 269:
this.state = 272;
// A quantity of exactly "0" switches the tag to CANCEL, so the target receives CANCEL whichever
// closing key was pressed.
if ((parent._xeditquant.getText()).equals("0")) { 
this.state = 271;
}
break;

case 271:
this.state = 272;
_sbutton.setTag((Object)("CANCEL"));
break;

case 272:
this.state = 273;
parent.__c.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
break;

case 273:
this.state = 274;
break;

case 274:
this.state = 366;
break;

case 276:
this.state = 277;
// The quantity accepts whole numbers only. Under "N", a comma press ends at state 287, and under
// "P" a comma is skipped, so the later comma and decimals checks never see one.
parent._xdecimal = (int) (0);
break;

case 277:
this.state = 314;
if (parent.__c.IsNumber(BA.ObjectToString(_sbutton.getTag())) || (_sbutton.getTag()).equals((Object)(","))) { 
this.state = 279;
}
break;

case 279:
this.state = 280;
break;

case 280:
this.state = 313;
if ((parent._xtipo).equals("P") && (_sbutton.getTag()).equals((Object)(",")) == false) { 
this.state = 282;
}else if((parent._xtipo).equals("N")) { 
this.state = 284;
}
break;

case 282:
this.state = 313;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 284:
this.state = 285;
break;

case 285:
this.state = 290;
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xdecimal==0) { 
this.state = 287;
}
break;

case 287:
this.state = 290;
return;

case 290:
this.state = 291;
break;

case 291:
this.state = 294;
if ((_sbutton.getTag()).equals((Object)(",")) && parent._xeditvalor.getText().contains(",")) { 
this.state = 293;
}
break;

case 293:
this.state = 294;
return;

case 294:
this.state = 303;
if (parent._xeditquant.getText().indexOf(",")!=-1) { 
this.state = 296;
}
break;

case 296:
this.state = 297;
_vdecimal = parent.__c.Regex.Split(",",parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag()));
break;

case 297:
this.state = 302;
if (_vdecimal[(int) (1)].length()>parent._xdecimal) { 
this.state = 299;
}
break;

case 299:
this.state = 302;
return;

case 302:
this.state = 303;
break;

case 303:
this.state = 312;
if ((_sbutton.getTag()).equals((Object)(","))) { 
this.state = 305;
}else {
this.state = 311;
}
break;

case 305:
this.state = 306;
break;

case 306:
this.state = 309;
if (parent._xeditquant.getText().indexOf(",")==-1) { 
this.state = 308;
}
break;

case 308:
this.state = 309;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 309:
this.state = 312;
break;

case 311:
this.state = 312;
parent._xeditquant.setText(BA.ObjectToCharSequence(parent._xeditquant.getText()+BA.ObjectToString(_sbutton.getTag())));
break;

case 312:
this.state = 313;
break;

case 313:
this.state = 314;
break;

case 314:
this.state = 317;
if ((_sbutton.getTag()).equals((Object)("BSP")) && parent._xeditquant.getText().length()>0) { 
this.state = 316;
}
break;

case 316:
this.state = 317;
// BSP empties the quantity and shows a total of 0,00.
parent._xeditquant.setText(BA.ObjectToCharSequence(""));
parent._vlabeltotal.setText(BA.ObjectToCharSequence("0,00"));
break;

case 317:
this.state = 318;
parent._xeditquant.setSelectionStart(parent._xeditquant.getText().length());
break;

case 318:
// The multiple indicator and total are refreshed after every quantity key. A failure, such as
// parsing the empty quantity left by BSP, reaches state 333, which redraws the glyph in red.
this.state = 334;
this.catchState = 333;
this.state = 320;
break;

case 320:
this.state = 321;
this.catchState = 333;
_vresto = 0;
break;

case 321:
this.state = 326;
this.catchState = 325;
this.state = 323;
break;

case 323:
this.state = 326;
this.catchState = 325;
_vresto = parent._utils._val(ba,parent._xeditquant.getText())%parent._vquantmultiplo;
break;

case 325:
this.state = 326;
this.catchState = 333;
_vresto = 0;
break;

case 326:
this.state = 331;
this.catchState = 333;
if (_vresto==0) { 
this.state = 328;
}else {
this.state = 330;
}
break;

case 328:
this.state = 331;
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.RGB((int) (0),(int) (100),(int) (0)));
break;

case 330:
this.state = 331;
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.Red);
break;

case 331:
this.state = 334;
parent._vlabeltotal.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent.__c.Round2(Double.parseDouble(parent._xeditquant.getText())*Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 333:
this.state = 334;
this.catchState = 0;
parent._vlabelmultiplo.setText(BA.ObjectToCharSequence(parent.__c.Chr((int) (0xf111))));
parent._vlabelmultiplo.setTextColor(parent.__c.Colors.Red);
break;

case 334:
this.state = 365;
this.catchState = 0;
if ((_sbutton.getTag()).equals((Object)("SALVAR")) || (_sbutton.getTag()).equals((Object)("PESQUISAR")) || (_sbutton.getTag()).equals((Object)("CANCEL")) || (_sbutton.getTag()).equals((Object)("ABC"))) { 
this.state = 336;
}
break;

case 336:
this.state = 337;
break;

case 337:
this.state = 344;
// Only SALVAR fills an empty quantity with 0 before hiding; the same fill runs again once the
// target sub is found.
if ((_sbutton.getTag()).equals((Object)("SALVAR"))) { 
this.state = 339;
}
break;

case 339:
this.state = 340;
break;

case 340:
this.state = 343;
if ((parent._xeditquant.getText()).equals("")) { 
this.state = 342;
}
break;

case 342:
this.state = 343;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 343:
this.state = 344;
break;

case 344:
this.state = 345;
parent._hide();
break;

case 345:
this.state = 364;
if (parent.__c.SubExists(ba,parent._xmodulo,parent._xretorno)) { 
this.state = 347;
}
break;

case 347:
this.state = 348;
_vstr = parent.__c.Regex.Split("_",parent._xradioselec);
parent._xpanelteclado.RemoveView();
break;

case 348:
this.state = 353;
if ((parent._xeditquant.getText()).equals("")) { 
this.state = 350;
}
break;

case 350:
this.state = 353;
parent._xeditquant.setText(BA.ObjectToCharSequence("0"));
break;

case 353:
this.state = 354;
break;

case 354:
this.state = 359;
if ((parent._xeditvalor.getText()).equals("")) { 
this.state = 356;
}
break;

case 356:
this.state = 359;
parent._xeditvalor.setText(BA.ObjectToCharSequence("0"));
break;

case 359:
this.state = 360;
_vstr2 = "";
_vstr2 = parent.__c.NumberFormat2(Double.parseDouble(parent._xeditquant.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+parent.__c.NumberFormat2(Double.parseDouble(parent._xeditvalor.getText().replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",");
_vstr2 = _vstr2+"_"+_vstr[(int) (0)];
break;

case 360:
this.state = 363;
// As in the discount branch, a quantity of "0" is sent as CANCEL.
if ((parent._xeditquant.getText()).equals("0")) { 
this.state = 362;
}
break;

case 362:
this.state = 363;
_sbutton.setTag((Object)("CANCEL"));
break;

case 363:
this.state = 364;
parent.__c.CallSubNew3(ba,parent._xmodulo,parent._xretorno,_sbutton.getTag(),(Object)(_vstr2));
break;

case 364:
this.state = 365;
break;

case 365:
this.state = 366;
break;

case 366:
this.state = 381;
// ENTER moves the active field round the cycle Q → D → V → Q. The next field is drawn red, enabled
// and given focus, and after a 100 ms Sleep it is disabled again; _editfocus is updated in resume
// states 383, 384 and 386.
if ((_sbutton.getTag()).equals((Object)("ENTER"))) { 
this.state = 368;
}
break;

case 368:
this.state = 369;
break;

case 369:
this.state = 380;
if ((parent._editfocus).equals("Q")) { 
this.state = 371;
}else if((parent._editfocus).equals("D")) { 
this.state = 373;
}else {
this.state = 375;
}
break;

case 371:
this.state = 380;
parent._xeditquant.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditdesco.setTextColor(parent.__c.Colors.Red);
parent._xeditvalor.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditdesco.setEnabled(parent.__c.True);
parent._xeditdesco.RequestFocus();
parent.__c.Sleep(ba,this,(int) (100));
this.state = 383;
return;

case 373:
this.state = 380;
parent._xeditquant.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditdesco.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditvalor.setTextColor(parent.__c.Colors.Red);
parent._xeditvalor.setEnabled(parent.__c.True);
parent._xeditvalor.RequestFocus();
parent.__c.Sleep(ba,this,(int) (100));
this.state = 384;
return;

case 375:
this.state = 376;
parent._xeditvalor.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditdesco.setTextColor(parent.__c.Colors.DarkGray);
parent._xeditquant.setTextColor(parent.__c.Colors.Red);
parent._xeditquant.setEnabled(parent.__c.True);
break;

case 376:
this.state = 379;
// An empty value field is refilled with _valorinicial, formatted to two decimals, before focus
// goes back to the quantity field.
if ((parent._xeditvalor.getText()).equals("")) { 
this.state = 378;
}
break;

case 378:
this.state = 379;
parent._xeditvalor.setText(BA.ObjectToCharSequence(parent.__c.NumberFormat2(parent._utils._val(ba,parent._valorinicial.replace(",",".")),(int) (1),(int) (2),(int) (2),parent.__c.False).replace(".",",")));
break;

case 379:
this.state = 380;
// Returning to the quantity field takes two 100 ms pauses: one before the focus request (state
// 385) and one before disabling the field (state 386).
parent.__c.Sleep(ba,this,(int) (100));
this.state = 385;
return;

case 380:
this.state = 381;
break;

case 381:
this.state = -1;
break;

case 382:
this.state = 47;
// Stores the dialog's button code for state 47.
_result = (Integer) result[0];
break;

case 383:
this.state = 380;
parent._xeditdesco.setEnabled(parent.__c.False);
parent._editfocus = "D";
break;

case 384:
this.state = 380;
parent._xeditvalor.setEnabled(parent.__c.False);
parent._editfocus = "V";
break;

case 385:
this.state = 380;
parent._xeditquant.RequestFocus();
parent.__c.Sleep(ba,this,(int) (100));
this.state = 386;
return;

case 386:
this.state = 380;
parent._xeditquant.setEnabled(parent.__c.False);
parent._editfocus = "Q";
break;
            }
        } catch (Exception e) {
            // jump to the active catch state, or rethrow when none is active
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs when the quantity, discount or value field gains or loses focus. On gaining focus the field
 * is drawn red and the others dark gray, and _editfocus takes its tag. Focus on Q or V recomputes
 * the discount from the value text as 100 − value × 100 / base; focus on V also turns a point in
 * the value into a comma and fills an empty discount with 0. Losing focus only fills an empty
 * discount with 0. Every call ends by recomputing the total, blanking it when either field fails
 * to parse.
 */
public String  _xedit_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _sedit = null;
_sedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_sedit.setObject((android.widget.EditText)(__c.Sender(ba)));
if (_hasfocus) { 
if ((_sedit.getTag()).equals((Object)("Q"))) { 
_xeditquant.setTextColor(__c.Colors.Red);
_xeditdesco.setTextColor(__c.Colors.DarkGray);
_xeditvalor.setTextColor(__c.Colors.DarkGray);
_xeditdesco.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(100-((0+Double.parseDouble(_xeditvalor.getText().replace(",","."))))*100/(double)_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 }else if((_sedit.getTag()).equals((Object)("D"))) { 
_xeditquant.setTextColor(__c.Colors.DarkGray);
_xeditdesco.setTextColor(__c.Colors.Red);
_xeditvalor.setTextColor(__c.Colors.DarkGray);
 }else {
if ((_xeditdesco.getText()).equals("")) { 
_xeditdesco.setText(BA.ObjectToCharSequence(0));};
_xeditvalor.setText(BA.ObjectToCharSequence(_xeditvalor.getText().replace(".",",")));
_xeditvalor.setTextColor(__c.Colors.Red);
_xeditdesco.setTextColor(__c.Colors.DarkGray);
_xeditquant.setTextColor(__c.Colors.DarkGray);
_xeditdesco.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2(100-(0+Double.parseDouble(_xeditvalor.getText().replace(",",".")))*100/(double)_vprecobase,(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 };
if ((_sedit.getTag()).equals((Object)("Q"))) { 
_editfocus = "Q";
 }else if((_sedit.getTag()).equals((Object)("D"))) { 
_editfocus = "D";
 }else {
_editfocus = "V";
 };
 }else {
if ((_sedit.getTag()).equals((Object)("D"))) { 
if ((_xeditdesco.getText()).equals("")) { 
_xeditdesco.setText(BA.ObjectToCharSequence(0));};
 };
 };
try {
_vlabeltotal.setText(BA.ObjectToCharSequence(__c.NumberFormat2(__c.Round2((0+Double.parseDouble(_xeditquant.getText()))*Double.parseDouble(_xeditvalor.getText().replace(",",".")),(int) (2)),(int) (1),(int) (2),(int) (2),__c.False).replace(".",",")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_vlabeltotal.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * A tap on the keypad panel is passed to vPanelTeclado_Click on _xmodulo.
 */
public String  _xpanelteclado_click() throws Exception{
__c.CallSubNew(ba,_xmodulo,"vPanelTeclado_Click");
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

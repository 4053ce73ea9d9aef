package upper.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Order-entry screen. The static fields keep their values across instances of the activity.
 */
public class digitacaopedido extends Activity implements B4AActivity {
    public static double _vlimitecredito;
    /**
     * Operation code given to bonus items, filled from _pega_operacaovenda on every save. Case 292
     * also tests it against "2".
     */
    public static String _voperacaobonific = "";
    /**
     * A value of 1 selects the ready-delivery path: a stock check against pronta_entrega_estoque,
     * immediate sending and a print job. Any other value applies the minimum-value rules and the
     * approval warning.
     */
    public static int _vprontaentrega;
    public static SQL _vsqlmix;
    public static double _vtotalpedidocombo;
    public static double _vtotalpedidoitens;
    /**
     * Reset when writing starts (state 376), then summed from typed price × quantity of the sold
     * items that are written and of all combo items. It is stored as totalPedido. Bonus items are
     * excluded.
     */
    public static double _vtotalvalor;
    /**
     * Highest per-product minimum seen. The save handler raises it but never resets it.
     */
    public static double _vvalorminimoproduto;
    public static digitacaopedido mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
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
    public SQL.CursorWrapper _vcursorpedidos = null;
    public TabHostWrapper _tabhped = null;
    public SQL.CursorWrapper _vcursor = null;
    public SQL.CursorWrapper _vcursorcombo = null;
    public ScrollViewWrapper _svcombo = null;
    public List _ldigitados = null;
    public List _lcombosdigitados = null;
    public List _lbonificdigitados = null;
    public ButtonWrapper _vbtgravarpedido = null;
    public Map _vmapvalorminimo = null;
    public Map _vmapdistribuicao = null;
    public starter _starter = null;
    public utils _utils = null;
    public dbutils _dbutils = null;
    public consulta_fila_impressao _consulta_fila_impressao = null;
    public digitacaopedidolistagem _digitacaopedidolistagem = null;
    public utilscomunicacaoservico _utilscomunicacaoservico = null;

    /**
     * Save-button handler written as a resumable state machine. Each value of state is one step:
     * continue runs the next step at once and return leaves resume. A return right after
     * Common.WaitFor suspends until the awaited event calls resume again with its result. Any
     * other return ends the handler for good, and that is how every failed check stops the save.
     * The stepNN/limitNN pairs are the counters of its for-loops. catchState names the step that
     * takes over when an exception is thrown inside a try region; 0 means no region is active.
     */
    public static class ResumableSub_BtGravarPedido_Click extends BA.ResumableSub {
        int limit111;
        int limit125;
        int limit135;
        int limit141;
        int limit159;
        int limit178;
        int limit195;
        int limit231;
        int limit270;
        int limit286;
        int limit315;
        int limit340;
        int limit357;
        int limit508;
        int limit61;
        int limit96;
        int step111;
        int step125;
        int step135;
        int step141;
        int step159;
        int step178;
        int step195;
        int step231;
        int step270;
        int step286;
        int step315;
        int step340;
        int step357;
        int step508;
        int step61;
        int step96;
        List _listofmaps = null;
        Map _vmaps = null;
        long _vnrpedido = 0L;
        String _vdata = "";
        String _vhora = "";
        String _vmotivobloq = "";
        int _result = 0;
        SQL.CursorWrapper _vcursortmp = null;
        int _n = 0;
        starter._peditens _vstr = null;
        SQL.CursorWrapper _vcursorvalidaestoque = null;
        Map _vmapfamiliab = null;
        EditTextWrapper _vedit = null;
        String _vpedidocombo = "";
        SQL.CursorWrapper _vcursorpedidoscombo = null;
        String _vsaldopedido = "";
        SQL.CursorWrapper _vcursorvalidacombo = null;
        String _vcombovalidocliente = "";
        int _vcomboatual = 0;
        double _vtotalbonificacao = 0.0;
        double _vprecobase = 0.0;
        int _res = 0;
        int _vsequenciaitem = 0;
        String _vquery = "";
        SQL.CursorWrapper _vcursorescalonado = null;
        int _i = 0;
        String _xpreco = "";
        double _vpedidominimo = 0.0;
        String _msg = "";

        /**
         * States 0 to 184 only validate. Nothing is written to the database before state 185, so a
         * check that must be able to block the save has to stay in that range. From state 185 on,
         * the order is written table by table. The later checks (300, 308, 316 and 337) cannot
         * undo the save; they can only turn the stored order into a draft.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                _listofmaps = new List();
                                _vmaps = new Map();
                                _vnrpedido = 0L;
                                _vdata = "";
                                _vhora = "";
                                _vmotivobloq = "";
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                // DateTime formats are global. dd/MM/yyyy is the format in which
                                // the shipping-date field is written here and compared in case 22.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                // The shipping-date field is overwritten with today's date before
                                // the checks run, so the empty-date test in case 19 and the range
                                // test in case 22 see this value.
                                mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(DateTime.Date(DateTime.getNow())));
                                continue;
                            // validation of the order header fields
                            case 1:
                                // An empty operation selection is rejected first. The other
                                // spinners reject entries whose text starts with "0-"; the same
                                // test on the operation spinner follows in case 16. Each message
                                // is shown without waiting, and the return ends the handler, so
                                // only the first failing field is reported and nothing is saved.
                                state = 4;
                                if (mostCurrent._vlistoperacao.getSelectedItem().equals("")) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione a Operação"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 4:
                                state = 7;
                                if (mostCurrent._vlistfilial.getSelectedItem().startsWith("0-")) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Filial invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 7:
                                state = 10;
                                if (mostCurrent._vlistcpagto.getSelectedItem().startsWith("0-")) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Condição de pagamento invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 10:
                                state = 13;
                                // Editing reuses the stored pedidoLocal. It deletes the header and
                                // every child row of that order before the rows are written again
                                // below, so the new rows replace the old ones instead of adding to
                                // them. The deletes go through _vsqlmix, while all inserts below
                                // go through starter._vsql.
                                if (mostCurrent._vlistformapagto.getSelectedItem().startsWith("0-")) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Forma de pagamento invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 13:
                                state = 16;
                                if (mostCurrent._vlisttabela.getSelectedItem().startsWith("0-")) {
                                    state = 15;
                                }
                                continue;
                            case 15:
                                state = 16;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Tabela de preço invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 16:
                                state = 19;
                                if (mostCurrent._vlistoperacao.getSelectedItem().startsWith("0-")) {
                                    state = 18;
                                }
                                continue;
                            case 18:
                                state = 19;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Operação de venda invalida!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 19:
                                state = 22;
                                if (mostCurrent._veditdtembarque.getText().equals("")) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 22;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione a Data de Embarque"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(5);
                                return;
                            // Accepted range is the result of utils._datenod for (shipping date,
                            // today), from 0 up to QT_DIAS_DT_ENTREGA inclusive. With
                            // QT_DIAS_DT_ENTREGA = 10, results 0 to 10 go on to state 25, while -1
                            // or 11 fall through to the message in state 24. Once the first test
                            // passes, the parameter is parsed with Double.parseDouble outside any
                            // try region. An empty or non-numeric value therefore ends the handler
                            // with an exception.
                            case 22: {
                                state = 25;
                                // shipping date must lie between today and today + QT_DIAS_DT_ENTREGA
                                if (utils._datenod(mostCurrent.activityBA, mostCurrent._veditdtembarque.getText(),
                                        DateTime.Date(DateTime.getNow())) >= 0) {
                                    double diasEmbarque = utils._datenod(mostCurrent.activityBA,
                                            mostCurrent._veditdtembarque.getText(), DateTime.Date(DateTime.getNow()));
                                    if (!(diasEmbarque > Double.parseDouble(utils._get_parametro(mostCurrent.activityBA,
                                            "QT_DIAS_DT_ENTREGA")) + 0.0)) {
                                        continue;
                                    }
                                }
                                state = 24;
                                continue;
                            }
                            case 24:
                                state = 25;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Data de Embarque menor ou igual a atual ou maior que "
                                        + BA.NumberToString(Double.parseDouble(utils._get_parametro(mostCurrent.activityBA,
                                        "QT_DIAS_DT_ENTREGA")) + 0.0) + " dias."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(5);
                                return;
                            case 25:
                                state = 28;
                                // Bonus items alone do not count: at least one sold item or one
                                // combo item is required.
                                if (mostCurrent._ldigitados.getSize() + mostCurrent._lcombosdigitados.getSize() == 0) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("É necessário adicionar Itens ao Pedido"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            // overdue titles: only cash payment allowed
                            case 28:
                                // Checked only when DIGITA_EM_ATRASO is "N". With any other value,
                                // clients with overdue titles may use any payment condition.
                                state = 39;
                                if (utils._get_parametro(mostCurrent.activityBA, "DIGITA_EM_ATRASO").equals("N")) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 38;
                                if (utils._pega_titulo_atraso(mostCurrent.activityBA) > 0) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 34;
                                continue;
                            case 34:
                                state = 37;
                                // Comparing the id plus "-" with "1-" is the same as requiring the
                                // id "1" for the selected payment condition.
                                if (!(utils._getid(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto.getSelectedItem()) + "-").equals("1-")) {
                                    state = 36;
                                }
                                continue;
                            case 36:
                                state = 37;
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Cliente com titulos em atraso, permitida a digitação apenas para pagamento a vista."),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                // Unlike the other messages, this dialog is awaited. Its result
                                // arrives in state 357.
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 357;
                                return;
                            case 37:
                                state = 38;
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            // minimum order value
                            case 39:
                                state = 71;
                                // Minimum order value applies only when _vprontaentrega is not 1.
                                if (_vprontaentrega != 1) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 42;
                                _vcursortmp = new SQL.CursorWrapper();
                                continue;
                            case 42:
                                // Finds the highest pedidoMinimo among the sold items; combo items
                                // are not looked at. _vvalorminimoproduto is static and this loop
                                // only ever raises it, so it starts from whatever value the field
                                // already holds.
                                step61 = 1;
                                limit61 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 358;
                                continue;
                            case 44:
                                state = 45;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT pedidoMinimo FROM produto WHERE pedidoMinimo <> '' AND idProduto = ?",
                                        new String[]{String.valueOf(_vstr.Produto)}));
                                continue;
                            case 45:
                                state = 52;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 47;
                                }
                                continue;
                            case 47:
                                state = 48;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 48:
                                state = 51;
                                if (_vcursortmp.GetDouble2(0) > _vvalorminimoproduto) {
                                    state = 50;
                                }
                                continue;
                            case 50:
                                state = 51;
                                _vvalorminimoproduto = _vcursortmp.GetDouble2(0);
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 359;
                                continue;
                            case 53:
                                state = 70;
                                // Operation id "2" skips both minimum-value checks.
                                if (!utils._getid(mostCurrent.activityBA,
                                        mostCurrent._vlistoperacao.getSelectedItem()).equals("2")) {
                                    state = 55;
                                }
                                continue;
                            case 55:
                                state = 56;
                                continue;
                            case 56:
                                // A per-product minimum above 0 takes the place of the minimum by
                                // payment condition. _vmapvalorminimo is consulted only when no
                                // product sets one.
                                if (_vvalorminimoproduto > 0.0) {
                                    state = 58;
                                    continue;
                                }
                                state = 64;
                                continue;
                            case 58:
                                state = 59;
                                continue;
                            case 59:
                                state = 62;
                                // For example, a product minimum of 150.00 against items 100.00
                                // plus combos 30.00 = 130.00 blocks the save. A total exactly
                                // equal to the minimum passes.
                                if (_vvalorminimoproduto > _vtotalpedidoitens + _vtotalpedidocombo) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido não atingiu o valor minimo de R$ "
                                        + BA.NumberToString(_vvalorminimoproduto)),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            case 62:
                                state = 69;
                                continue;
                            case 64:
                                state = 65;
                                continue;
                            case 65:
                                state = 68;
                                // _vmapvalorminimo is keyed by the payment condition code. A code
                                // without an entry yields 0, which no total of 0 or more falls
                                // below.
                                if (utils._val(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._vmapvalorminimo.GetDefault(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto), 0)))
                                        > _vtotalpedidoitens + _vtotalpedidocombo) {
                                    state = 67;
                                }
                                continue;
                            case 67:
                                state = 68;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido não atingiu o valor minimo de R$ "
                                        + BA.NumberToString(utils._val(mostCurrent.activityBA,
                                        BA.ObjectToString(mostCurrent._vmapvalorminimo.GetDefault(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistcpagto), Integer.valueOf(0)))))),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                mostCurrent._tabhped.setCurrentTab(1);
                                return;
                            case 68:
                                state = 69;
                                continue;
                            case 69:
                                state = 70;
                                continue;
                            case 70:
                                state = 71;
                                continue;
                            // credit limit
                            case 71:
                                state = 78;
                                // Only when ATIVA_LIMITE_CREDITO is "S". A total exactly equal to
                                // the limit passes.
                                if (utils._get_parametro(mostCurrent.activityBA, "ATIVA_LIMITE_CREDITO").equals("S")) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 74;
                                continue;
                            case 74:
                                state = 77;
                                if (_vtotalpedidoitens + _vtotalpedidocombo > _vlimitecredito) {
                                    state = 76;
                                }
                                continue;
                            case 76:
                                state = 77;
                                // NumberFormat2 with grouping gives "1,234.50". The three replaces
                                // swap the two separators through the placeholder "p", giving
                                // "1.234,50".
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Cliente não possui saldo de limite para esse pedido. Limite R$ "
                                        + Common.NumberFormat2(_vlimitecredito, 1, 2, 2, true)
                                        .replace(".", "p").replace(",", ".").replace("p", ",")),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 77:
                                state = 78;
                                continue;
                            // stock check for ready delivery
                            case 78:
                                state = 79;
                                _vcursorvalidaestoque = new SQL.CursorWrapper();
                                continue;
                            case 79:
                                state = 94;
                                // Ready-delivery orders must be covered by pronta_entrega_estoque
                                // before anything is saved.
                                if (_vprontaentrega == 1) {
                                    state = 81;
                                }
                                continue;
                            case 81:
                                state = 82;
                                continue;
                            case 82:
                                step96 = 1;
                                limit96 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 360;
                                continue;
                            case 84:
                                state = 85;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vcursorvalidaestoque = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT Max(pe.quantidadeEmbalagem) * "
                                        + BA.NumberToString(utils._val(mostCurrent.activityBA, _vstr.Quant.replace(",", ".")))
                                        + " <= (SELECT x.saldoEstoque from pronta_entrega_estoque x where pe.produto = x.produto) estoque FROM produto_embalagem pe WHERE pe.produto = ? AND pe.embalagem = ?",
                                        new String[]{String.valueOf(_vstr.Produto), String.valueOf(_vstr.Unidade)}));
                                continue;
                            case 85:
                                state = 92;
                                if (_vcursorvalidaestoque.getRowCount() > 0) {
                                    state = 87;
                                }
                                continue;
                            case 87:
                                state = 88;
                                _vcursorvalidaestoque.setPosition(0);
                                continue;
                            case 88:
                                state = 91;
                                // A 0 result stops the save and names the product.
                                if (_vcursorvalidaestoque.GetInt2(0) == 0) {
                                    state = 90;
                                }
                                continue;
                            case 90:
                                state = 91;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem estoque."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 91:
                                state = 92;
                                continue;
                            case 92:
                                state = 361;
                                continue;
                            case 93:
                                state = 94;
                                continue;
                            // price and package check, collecting the families sold
                            case 94:
                                state = 95;
                                // _vmapfamiliab is used as a set of the families of the sold
                                // items; its values stay "". Combo items are not added, so a bonus
                                // item can only be matched by a family of a sold item.
                                _vmapfamiliab = new Map();
                                _vmapfamiliab.Initialize();
                                continue;
                            case 95:
                                step111 = 1;
                                limit111 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 362;
                                continue;
                            case 97:
                                state = 98;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                continue;
                            case 98:
                                state = 101;
                                // A price that utils._val reads as 0 blocks the save, and so does
                                // an empty package code (case 101).
                                if (utils._val(mostCurrent.activityBA, _vstr.Preco) == 0.0) {
                                    state = 100;
                                }
                                continue;
                            case 100:
                                state = 101;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem preço."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 101:
                                state = 104;
                                if (_vstr.Unidade.equals("")) {
                                    state = 103;
                                }
                                continue;
                            case 103:
                                state = 104;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto + " sem embalagem."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 104:
                                state = 363;
                                _vmapfamiliab.Put(digitacaopedido._pega_produto_familia(_vstr.Produto), "");
                                continue;
                            // every bonus item needs a sale of the same family
                            case 105:
                                state = 116;
                                // Checked only when EXPORTA_BONIFIC_SEPARADO is "N": each bonus
                                // item must share its family with at least one sold item.
                                if (utils._get_parametro(mostCurrent.activityBA, "EXPORTA_BONIFIC_SEPARADO").equals("N")) {
                                    state = 107;
                                }
                                continue;
                            case 107:
                                state = 108;
                                continue;
                            case 108:
                                step125 = 1;
                                limit125 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 364;
                                continue;
                            case 110:
                                state = 111;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                continue;
                            case 111:
                                state = 114;
                                if (!_vmapfamiliab.ContainsKey(digitacaopedido._pega_produto_familia(_vstr.Produto))) {
                                    state = 113;
                                }
                                continue;
                            case 113:
                                state = 114;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Item bonificado [" + _vstr.Produto
                                        + "] não contem venda."), BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 114:
                                state = 365;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            // combos with zero quantity
                            case 116:
                                state = 117;
                                // _vmaps is reused. Here it maps combo id to quantity, so a combo
                                // with several items is checked once, and the quantity of its last
                                // item is the one kept.
                                _vmaps.Initialize();
                                continue;
                            case 117:
                                step135 = 1;
                                limit135 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 366;
                                continue;
                            case 119:
                                state = 367;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                _vmaps.Put(_vstr.Combo, _vstr.Quant);
                                continue;
                            case 120:
                                // Any exception while reading the combo fields is logged in state
                                // 132, and the rest of this check is skipped; the save continues.
                                catchState = 132;
                                state = 122;
                                continue;
                            case 122:
                                state = 123;
                                catchState = 132;
                                continue;
                            case 123:
                                step141 = 1;
                                limit141 = _vmaps.getSize() - 1;
                                _n = 0;
                                state = 368;
                                continue;
                            case 125:
                                state = 126;
                                _vedit = new EditTextWrapper();
                                // Quantity fields are found by the tag "QTCOMBO_" followed by the
                                // combo id, the same key used in cases 140 and 245.
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + BA.ObjectToString(_vmaps.GetKeyAt(_n))).getObject());
                                continue;
                            case 126:
                                state = 129;
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) == 0.0) {
                                    state = 128;
                                }
                                continue;
                            case 128:
                                state = 129;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Combo " + BA.ObjectToString(_vmaps.GetKeyAt(_n))
                                        + " está com a quantidade de combos zerada."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 129:
                                state = 369;
                                continue;
                            case 130:
                                state = 133;
                                continue;
                            case 132:
                                state = 133;
                                catchState = 0;
                                Common.LogImpl("67209134", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            // combo quantities already ordered plus the current ones
                            case 133:
                                state = 134;
                                catchState = 0;
                                _vpedidocombo = "";
                                continue;
                            case 134:
                                state = 137;
                                // In edit mode (OPERACAO_PEDIDO "A") the order being edited is
                                // left out, so its old combo quantities are not counted twice
                                // against the limits. Only orders still on the device
                                // (onAndroid=1) are summed.
                                if (utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("A")) {
                                    state = 136;
                                }
                                continue;
                            case 136:
                                state = 137;
                                _vpedidocombo = " AND p.pedidoLocal <> '"
                                        + mostCurrent._vcursorpedidos.GetString("pedidoLocal") + "'";
                                continue;
                            case 137:
                                state = 138;
                                _vcursorpedidoscombo = new SQL.CursorWrapper();
                                _vcursorpedidoscombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery("SELECT idCombo, SUM(qtCombo) qtCombo FROM pedido_item_combo pi, pedido p WHERE pi.pedidoLocal = p.pedidoLocal AND p.onAndroid=1 "
                                        + _vpedidocombo + " GROUP BY idCombo"));
                                // From here _vmaps maps combo id to a total: quantities of earlier
                                // orders plus what is typed now.
                                _vmaps.Initialize();
                                continue;
                            case 138:
                                step159 = 1;
                                limit159 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 370;
                                continue;
                            case 140:
                                state = 141;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                _vedit = new EditTextWrapper();
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + _vstr.Combo).getObject());
                                continue;
                            case 141:
                                state = 144;
                                // With no earlier order for this combo, the typed quantity alone
                                // is stored. With an earlier total above 0, the two are added,
                                // e.g. 4 already ordered + 2 typed = 6. If the field reads 0, the
                                // earlier total alone is stored.
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) > 0.0) {
                                    state = 143;
                                }
                                continue;
                            case 143:
                                state = 144;
                                _vmaps.Put(_vstr.Combo, utils._val(mostCurrent.activityBA, _vedit.getText()));
                                continue;
                            case 144:
                                state = 151;
                                if (_vcursorpedidoscombo.getRowCount() > 0) {
                                    state = 146;
                                }
                                continue;
                            case 146:
                                state = 147;
                                _vsaldopedido = dbutils._buscadadoscursor(mostCurrent.activityBA,
                                        _vcursorpedidoscombo, _vstr.Combo, 0, 1);
                                continue;
                            case 147:
                                state = 150;
                                if (utils._val(mostCurrent.activityBA, _vsaldopedido) > 0.0) {
                                    state = 149;
                                }
                                continue;
                            case 149:
                                state = 150;
                                _vmaps.Put(_vstr.Combo, Double.parseDouble(_vsaldopedido)
                                        + utils._val(mostCurrent.activityBA, _vedit.getText()));
                                continue;
                            case 150:
                                state = 151;
                                continue;
                            case 151:
                                state = 371;
                                continue;
                            // combo limits of the client
                            case 152:
                                state = 153;
                                _vcursorvalidacombo = new SQL.CursorWrapper();
                                _vcombovalidocliente = "";
                                _vcursorvalidacombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery("SELECT * FROM limite_combo WHERE cliente="
                                        + utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                continue;
                            case 153:
                                state = 168;
                                if (_vcursorvalidacombo.getRowCount() > 0) {
                                    state = 155;
                                }
                                continue;
                            case 155:
                                state = 156;
                                continue;
                            case 156:
                                step178 = 1;
                                limit178 = _vcursorvalidacombo.getRowCount() - 1;
                                _n = 0;
                                state = 372;
                                continue;
                            case 158:
                                state = 159;
                                _vcursorvalidacombo.setPosition(_n);
                                Common.LogImpl("67209170", BA.NumberToString(_vcursorvalidacombo.GetInt("saldo")), 0);
                                Common.LogImpl("67209171", _vcursorvalidacombo.GetString("id_combo"), 0);
                                // Combos missing from _vmaps count as 0 and are skipped. The
                                // stored value is a double and the int cast truncates it, e.g. 2.5
                                // becomes 2. The lookup key is the id_combo string, so the keys
                                // stored above must compare equal to it.
                                _vcomboatual = (int) BA.ObjectToNumber(_vmaps.GetDefault(_vcursorvalidacombo.GetString("id_combo"), 0));
                                continue;
                            case 159:
                                state = 166;
                                if (_vcomboatual > 0) {
                                    state = 161;
                                }
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 165;
                                // A total above saldo marks the combo, while an equal total
                                // passes. For example, a saldo of 5 with a total of 6 blocks the
                                // save. When several combos exceed their saldo, only the last one
                                // found is reported.
                                if (_vcomboatual > _vcursorvalidacombo.GetInt("saldo")) {
                                    state = 164;
                                }
                                continue;
                            case 164:
                                state = 165;
                                _vcombovalidocliente = BA.NumberToString(_vcursorvalidacombo.GetInt("id_combo"));
                                continue;
                            case 165:
                                state = 166;
                                continue;
                            case 166:
                                state = 373;
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 171;
                                if (!_vcombovalidocliente.equals("")) {
                                    state = 170;
                                }
                                continue;
                            case 170:
                                state = 171;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Combo " + _vcombovalidocliente
                                        + " excedeu a quantidade permitida para esse cliente."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            // bonus share of the order
                            case 171:
                                state = 172;
                                _vtotalbonificacao = 0.0;
                                continue;
                            case 172:
                                step195 = 1;
                                limit195 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 374;
                                continue;
                            case 174:
                                state = 375;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                // Bonus value uses the table price from _pega_preco for the
                                // selected price table and package, not the typed price.
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                // Double.parseDouble runs here outside any try region, so an
                                // unparseable quantity or base price ends the handler.
                                _vtotalbonificacao += Double.parseDouble(_vstr.Quant.replace(",", ".")) * _vprecobase;
                                continue;
                            case 175:
                                // Any exception in the percentage check is logged in state 183,
                                // and the check is skipped.
                                catchState = 183;
                                state = 177;
                                continue;
                            case 177:
                                state = 178;
                                catchState = 183;
                                continue;
                            case 178: {
                                state = 181;
                                // For example, a bonus value of 50.00 against items plus combos of
                                // 1000.00 gives 5.0%; with LIMITE_BONIFICACAO "4,5" (read as 4.5)
                                // the order is blocked. With an order total of 0, the division
                                // gives Infinity, which blocks the save when there is any bonus.
                                // When the bonus is also 0 it gives NaN, which compares false and
                                // passes.
                                double percentualBonificacao = _vtotalbonificacao
                                        / (_vtotalpedidoitens + _vtotalpedidocombo) * 100.0;
                                if (percentualBonificacao > utils._val(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "LIMITE_BONIFICACAO").replace(",", "."))) {
                                    state = 180;
                                }
                                continue;
                            }
                            case 180:
                                state = 181;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido ultrapassou o limite de "
                                        + Common.SmartStringFormatter("", utils._val(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "LIMITE_BONIFICACAO")))
                                        + "% de bonificação."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                return;
                            case 181:
                                state = 184;
                                continue;
                            case 183:
                                state = 184;
                                catchState = 0;
                                Common.LogImpl("67209213", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 184:
                                catchState = 0;
                                // Waits for _carregaestoque to finish; the save resumes in state
                                // 376 with its integer result.
                                Common.WaitFor("complete", processBA, this, digitacaopedido._carregaestoque());
                                state = 376;
                                return;
                            // order number: reuse when editing, otherwise date and time
                            case 185:
                                if (utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("A")) {
                                    state = 187;
                                    continue;
                                }
                                state = 189;
                                continue;
                            case 187:
                                state = 190;
                                // GetString reads the current row of _vcursorpedidos, so in edit
                                // mode that cursor must still be positioned on the order being
                                // edited, here and in case 136.
                                _vnrpedido = (long) Double.parseDouble(mostCurrent._vcursorpedidos.GetString("pedidoLocal"));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_combo WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_bonific WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                _vsqlmix.ExecNonQuery("DELETE FROM pedido_item_distribuido WHERE pedidoLocal=" + BA.NumberToString(_vnrpedido));
                                continue;
                            case 189:
                                state = 190;
                                // DateTime formats are process-wide. They are switched here only
                                // to build the order number, and case 190 switches them back
                                // before any date is stored or converted.
                                DateTime.setDateFormat("yyyyMMdd");
                                DateTime.setTimeFormat("HHmmss");
                                // A new order is numbered from the local date and time: eight
                                // digits of yyyyMMdd followed by six of HHmmss. A save at
                                // 14:30:05, for example, ends in 143005. The 14-digit value stays
                                // below 2^53, so the round trip through double is exact. Two saves
                                // within the same second get the same number.
                                _vnrpedido = (long) Double.parseDouble(DateTime.Date(DateTime.getNow())
                                        + DateTime.Time(DateTime.getNow()));
                                continue;
                            case 190:
                                state = 191;
                                // _vdata and _vhora are produced in dd/MM/yyyy and HH:mm:ss. Case
                                // 264 converts _vdata by reading DateTime.getDateFormat(), so this
                                // format must still be in force when the header is built.
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm:ss");
                                _vdata = DateTime.Date(DateTime.getNow());
                                _vhora = DateTime.Time(DateTime.getNow());
                                _voperacaobonific = digitacaopedido._pega_operacaovenda(utils._get_codigo(mostCurrent.activityBA,
                                        mostCurrent._vlistoperacao));
                                // The sequence number runs on across sold, bonus and combo items,
                                // so sequencia stays unique within the order across pedido_item
                                // and pedido_item_bonific. Only items that are actually written
                                // use up a number.
                                _vsequenciaitem = 0;
                                _listofmaps.Initialize();
                                continue;
                            // sold items
                            case 191:
                                step231 = 1;
                                limit231 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 377;
                                continue;
                            case 193:
                                state = 194;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                _vquery = "";
                                // The tiered-discount query is read from assets. Its table id
                                // comes from the TABELA_SELECIONADA parameter, while _vprecobase
                                // above uses the table chosen in the spinner. "limit 999" is cut
                                // to "limit 1" so that only the first tier row comes back; the
                                // replace does nothing if the file lacks that exact text.
                                _vquery = File.ReadString(File.getDirAssets(), "Lista_desconto_escalonado.sql");
                                _vquery = _vquery.replace("[ID_PRODUTO]", _vstr.Produto)
                                        .replace("[ID_TABELA]", utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"))
                                        .replace("[QUANTIDADE]", _vstr.Quant.replace(",", "."))
                                        .replace("limit 999", "limit 1");
                                _vcursorescalonado = new SQL.CursorWrapper();
                                _vcursorescalonado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(_vquery));
                                continue;
                            case 194:
                                state = 197;
                                if (_vcursorescalonado.getRowCount() > 0) {
                                    state = 196;
                                }
                                continue;
                            case 196:
                                state = 197;
                                // Column 2 of the tier row is a discount percentage, and the
                                // result is rounded to 2 decimals. For example, a base of 20.00
                                // with 7.5 gives 20.00 × 0.925 = 18.50.
                                _vcursorescalonado.setPosition(0);
                                // base price with the tiered discount applied
                                _vprecobase = Common.Round2(_vprecobase
                                        * ((100.0 - _vcursorescalonado.GetDouble2(2)) / 100.0), 2);
                                continue;
                            case 197:
                                state = 200;
                                // A base price of 0 skips the item with a toast. State 378 goes
                                // straight to the next iteration, so the item is neither written
                                // nor added to _vtotalvalor.
                                if (_vprecobase == 0.0) {
                                    state = 199;
                                }
                                continue;
                            case 199:
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " não salvo. Não possui preço base cadastrado."), true);
                                state = 378;
                                continue;
                            case 200:
                                state = 201;
                                // The order total uses the typed price, not precoBase.
                                _vtotalvalor += Double.parseDouble(_vstr.Preco.replace(",", "."))
                                        * Double.parseDouble(_vstr.Quant.replace(",", "."));
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _vstr.Preco);
                                _vmaps.Put("precoBase", _vprecobase);
                                _vmaps.Put("obs", _vstr.Obs);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("idCombo", _vstr.Combo);
                                _vmaps.Put("seqCombo", _vstr.Sequencia);
                                _vmaps.Put("operacao", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _vsequenciaitem++;
                                continue;
                            case 201:
                                if (digitacaopedido._isitemdistribuido(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao))) {
                                    state = 203;
                                    continue;
                                }
                                state = 205;
                                continue;
                            case 203:
                                state = 206;
                                _vmaps.Put("distribuido", 1);
                                continue;
                            case 205:
                                state = 206;
                                _vmaps.Put("distribuido", 0);
                                continue;
                            case 206:
                                state = 223;
                                // Suggestion lookup: column 0 of each _vcursor row is compared
                                // with the product, and the first match supplies "indi". If that
                                // column cannot be read, sugestao is stored as "". With no match,
                                // or with _vcursor not initialized, the row has no sugestao key.
                                if (mostCurrent._vcursor.IsInitialized()) {
                                    state = 208;
                                }
                                continue;
                            case 208:
                                state = 209;
                                continue;
                            case 209:
                                step270 = 1;
                                limit270 = mostCurrent._vcursor.getRowCount() - 1;
                                _i = 0;
                                state = 379;
                                continue;
                            case 211:
                                state = 212;
                                mostCurrent._vcursor.setPosition(_i);
                                continue;
                            case 212:
                                state = 221;
                                if (mostCurrent._vcursor.GetString2(0).equals(_vstr.Produto)) {
                                    state = 214;
                                }
                                continue;
                            case 214:
                                state = 215;
                                continue;
                            case 215:
                                catchState = 219;
                                state = 217;
                                continue;
                            case 217:
                                state = 220;
                                catchState = 219;
                                _vmaps.Put("sugestao", mostCurrent._vcursor.GetString("indi"));
                                continue;
                            case 219:
                                state = 220;
                                catchState = 0;
                                _vmaps.Put("sugestao", "");
                                continue;
                            case 220:
                                // product found: leave the suggestion loop
                                catchState = 0;
                                state = 222;
                                continue;
                            case 221:
                                state = 380;
                                continue;
                            case 222:
                                state = 223;
                                continue;
                            case 223:
                                state = 378;
                                // Rows are collected in _listofmaps and inserted in one batch per
                                // table after the loop.
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 224:
                                state = 225;
                                // _listofmaps is reinitialized after every batch, so the next
                                // table starts with an empty list.
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // bonus items
                            case 225:
                                step286 = 1;
                                limit286 = mostCurrent._lbonificdigitados.getSize() - 1;
                                _n = 0;
                                state = 381;
                                continue;
                            case 227:
                                state = 228;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lbonificdigitados.Get(_n);
                                // Bonus items carry the operation from _pega_operacaovenda and
                                // have no obs or combo fields. They are not added to _vtotalvalor.
                                // A base price of 0 skips them just like sold items.
                                _vprecobase = Double.parseDouble(digitacaopedido._pega_preco(_vstr.Produto,
                                        utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela), _vstr.Unidade));
                                continue;
                            case 228:
                                state = 231;
                                if (_vprecobase == 0.0) {
                                    state = 230;
                                }
                                continue;
                            case 230:
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " não salvo. Não possui preço base cadastrado."), true);
                                state = 382;
                                continue;
                            case 231:
                                state = 232;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _vstr.Preco);
                                _vmaps.Put("precoBase", _vprecobase);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("operacao", _voperacaobonific);
                                continue;
                            case 232:
                                if (digitacaopedido._isitemdistribuido(_vstr.Produto, _voperacaobonific)) {
                                    state = 234;
                                    continue;
                                }
                                state = 236;
                                continue;
                            case 234:
                                state = 237;
                                _vmaps.Put("distribuido", 1);
                                continue;
                            case 236:
                                state = 237;
                                _vmaps.Put("distribuido", 0);
                                continue;
                            case 237:
                                state = 382;
                                _vsequenciaitem++;
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 238:
                                state = 239;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_bonific", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // combo items, priced per combo
                            case 239:
                                step315 = 1;
                                limit315 = mostCurrent._lcombosdigitados.getSize() - 1;
                                _n = 0;
                                state = 383;
                                continue;
                            case 241:
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._lcombosdigitados.Get(_n);
                                // Combo items add typed price × quantity to the total. The row,
                                // however, stores the combo price from _pega_preco_combo as both
                                // preco and precoBase. The wait resumes in state 385 with that
                                // price.
                                _vtotalvalor += Double.parseDouble(_vstr.Preco.replace(",", "."))
                                        * Double.parseDouble(_vstr.Quant.replace(",", "."));
                                Common.WaitFor("complete", processBA, this,
                                        digitacaopedido._pega_preco_combo(_vstr.Combo, _vstr.Produto));
                                state = 385;
                                return;
                            case 242:
                                state = 243;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item", _listofmaps);
                                _listofmaps.Initialize();
                                continue;
                            // combo quantities
                            case 243:
                                step340 = 1;
                                // One pedido_item_combo row is written per row of _vcursorcombo
                                // whose typed quantity is above 0. Column 0 is both the combo id
                                // and the key of the field's tag. This region has no try, so a
                                // failure reading a field ends the handler after the items are
                                // already written.
                                limit340 = mostCurrent._vcursorcombo.getRowCount() - 1;
                                _n = 0;
                                state = 386;
                                continue;
                            case 245:
                                state = 246;
                                mostCurrent._vcursorcombo.setPosition(_n);
                                _vedit = new EditTextWrapper();
                                _vedit = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                                        (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svcombo.getPanel(),
                                        "QTCOMBO_" + mostCurrent._vcursorcombo.GetString2(0)).getObject());
                                continue;
                            case 246:
                                state = 249;
                                if (utils._val(mostCurrent.activityBA, _vedit.getText()) > 0.0) {
                                    state = 248;
                                }
                                continue;
                            case 248:
                                state = 249;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("idCombo", mostCurrent._vcursorcombo.GetString2(0));
                                _vmaps.Put("qtCombo", utils._val(mostCurrent.activityBA, _vedit.getText()));
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 249:
                                state = 387;
                                continue;
                            case 250:
                                state = 253;
                                // Inserted only when there is at least one row; the same rule
                                // applies to the distribution rows in case 257.
                                if (_listofmaps.getSize() > 0) {
                                    state = 252;
                                }
                                continue;
                            case 252:
                                state = 253;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_combo", _listofmaps);
                                continue;
                            // distribution
                            case 253:
                                state = 254;
                                _listofmaps.Initialize();
                                continue;
                            case 254:
                                step357 = 1;
                                // Every entry of _vmapdistribuicao becomes one row, with its key
                                // as chave and its value as quantidade.
                                limit357 = mostCurrent._vmapdistribuicao.getSize() - 1;
                                _n = 0;
                                state = 388;
                                continue;
                            case 256:
                                state = 389;
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("chave", mostCurrent._vmapdistribuicao.GetKeyAt(_n));
                                _vmaps.Put("quantidade", mostCurrent._vmapdistribuicao.GetValueAt(_n));
                                _listofmaps.Add(_vmaps.getObject());
                                continue;
                            case 257:
                                state = 260;
                                if (_listofmaps.getSize() > 0) {
                                    state = 259;
                                }
                                continue;
                            case 259:
                                state = 260;
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "pedido_item_distribuido", _listofmaps);
                                continue;
                            // order header
                            case 260:
                                state = 261;
                                _vpedidominimo = 0.0;
                                continue;
                            case 261:
                                state = 264;
                                // An empty VALOR_MINIMO leaves the minimum at 0, so the warning in
                                // case 295 never fires for a total of 0 or more. A non-numeric
                                // value throws and ends the handler after the items have been
                                // written.
                                if (!utils._get_parametro(mostCurrent.activityBA, "VALOR_MINIMO").equals("")) {
                                    state = 263;
                                }
                                continue;
                            case 263:
                                state = 264;
                                _vpedidominimo = Double.parseDouble(utils._get_parametro(mostCurrent.activityBA, "VALOR_MINIMO"));
                                continue;
                            case 264:
                                state = 265;
                                DateTime.setDateFormat("dd/MM/yyyy");
                                DateTime.setTimeFormat("HH:mm:ss");
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                // The header is inserted after all item rows. onAndroid = 1 makes
                                // this order count in the combo totals of case 137 for later
                                // orders. pedidoERP stays null and status is "P".
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("pedidoERP", Common.Null);
                                _vmaps.Put("onAndroid", 1);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("filial", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial));
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                                _vmaps.Put("ies_finalidade", "");
                                _vmaps.Put("condicaoPagto", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistcpagto));
                                _vmaps.Put("operacaoVenda", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _vmaps.Put("tabelaPreco", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlisttabela));
                                _vmaps.Put("id_formaPg", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistformapagto));
                                _vmaps.Put("observacao", mostCurrent._veditobs.getText());
                                _vmaps.Put("ordemFornecimento", mostCurrent._veditordemfornec.getText());
                                // Both dates are converted from the current DateTime format,
                                // dd/MM/yyyy as set just above, to yyyy-MM-dd.
                                _vmaps.Put("dataPedidoLocal",
                                        utils._convertdate(mostCurrent.activityBA, _vdata, DateTime.getDateFormat(), "yyyy-MM-dd"));
                                _vmaps.Put("horaPedidoLocal", _vhora);
                                _vmaps.Put("totalPedido", _vtotalvalor);
                                _vmaps.Put("vendedor", utils._get_parametro(mostCurrent.activityBA, "USUARIO_ACESSO"));
                                _vmaps.Put("status", "P");
                                _vmaps.Put("motivoBloqueio", _vmotivobloq);
                                _vmaps.Put("dataEmbarque", utils._convertdate(mostCurrent.activityBA,
                                        mostCurrent._veditdtembarque.getText(), DateTime.getDateFormat(), "yyyy-MM-dd"));
                                _vmaps.Put("naRota", utils._clientenarota(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("isProntaEntrega", _vprontaentrega);
                                continue;
                            case 265:
                                if (mostCurrent._vdraft.getChecked()) {
                                    state = 267;
                                    continue;
                                }
                                state = 269;
                                continue;
                            case 267:
                                state = 270;
                                _vmaps.Put("isDraft", 1);
                                continue;
                            case 269:
                                state = 270;
                                _vmaps.Put("isDraft", 0);
                                continue;
                            case 270:
                                if (mostCurrent._vcheckverbapagador.getChecked()) {
                                    state = 272;
                                    continue;
                                }
                                state = 274;
                                continue;
                            case 272:
                                state = 275;
                                _vmaps.Put("utilizaVerbaPagador", 1);
                                continue;
                            case 274:
                                state = 275;
                                _vmaps.Put("utilizaVerbaPagador", 0);
                                continue;
                            case 275:
                                state = 276;
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "Pedido", _listofmaps);
                                continue;
                            // visit record
                            case 276:
                                state = 289;
                                // A visit is recorded only while GRAVA_VISITA is "S". The
                                // parameter is set to "N" right after the insert, so later orders
                                // do not record another visit.
                                if (utils._get_parametro(mostCurrent.activityBA, "GRAVA_VISITA").equals("S")) {
                                    state = 278;
                                }
                                continue;
                            case 278:
                                state = 279;
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                                _vmaps.Put("data", _vdata + " " + _vhora);
                                _vmaps.Put("tipo", "P");
                                _vmaps.Put("motivo", "");
                                _vmaps.Put("observacao", "Pedido digitado");
                                _vmaps.Put("pedido", _vnrpedido);
                                _vmaps.Put("naRota", utils._clientenarota(mostCurrent.activityBA,
                                        utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("latitude", 0);
                                _vmaps.Put("longitude", 0);
                                continue;
                            case 279:
                                // With VALIDA_GPS "S", the current coordinates are stored whatever
                                // the GPS state. Otherwise they are stored only while GPS is on,
                                // and stay 0,0 when it is off.
                                if (utils._get_parametro(mostCurrent.activityBA, "VALIDA_GPS").equals("S")) {
                                    state = 281;
                                    continue;
                                }
                                state = 283;
                                continue;
                            case 281:
                                state = 288;
                                _vmaps.Put("latitude", starter._vlatitudeatual);
                                _vmaps.Put("longitude", starter._vlongitudeatual);
                                continue;
                            case 283:
                                state = 284;
                                continue;
                            case 284:
                                state = 287;
                                if (starter._vgpsativado) {
                                    state = 286;
                                }
                                continue;
                            case 286:
                                state = 287;
                                _vmaps.Put("latitude", starter._vlatitudeatual);
                                _vmaps.Put("longitude", starter._vlongitudeatual);
                                continue;
                            case 287:
                                state = 288;
                                continue;
                            case 288:
                                state = 289;
                                _vmaps.Put("enviado", "");
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "visitas", _listofmaps);
                                utils._set_parametro(mostCurrent.activityBA, "GRAVA_VISITA", "N");
                                continue;
                            // orders below the minimum value need approval
                            case 289:
                                state = 300;
                                // Applies to orders that are not ready delivery and whose
                                // operation from _pega_operacaovenda is not "2". The dialog is not
                                // awaited, and the save goes on; the order is only flagged to the
                                // user.
                                if (_vprontaentrega != 1) {
                                    state = 291;
                                }
                                continue;
                            case 291:
                                state = 292;
                                continue;
                            case 292:
                                state = 299;
                                if (!_voperacaobonific.equals("2")) {
                                    state = 294;
                                }
                                continue;
                            case 294:
                                state = 295;
                                continue;
                            case 295:
                                state = 298;
                                if (_vtotalvalor < _vpedidominimo) {
                                    state = 297;
                                }
                                continue;
                            case 297:
                                state = 298;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Pedido abaixo do valor minimo, ficará sujeito a aprovação!"),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                continue;
                            case 298:
                                state = 299;
                                continue;
                            case 299:
                                state = 300;
                                continue;
                            // discount range check; a failing order becomes a draft
                            case 300:
                                state = 301;
                                _vcursortmp = new SQL.CursorWrapper();
                                // This check and those in cases 308 and 316 read the rows just
                                // written, found by the order number, so they must run after the
                                // inserts. A value of 1 in column 0 of the first row means the
                                // check failed; column 1 holds the text shown.
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "valida_desconto_faixa.sql")
                                        .replace("[PEDIDO]", BA.NumberToString(_vnrpedido))));
                                continue;
                            case 301:
                                state = 308;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 303;
                                }
                                continue;
                            case 303:
                                state = 304;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 304:
                                state = 307;
                                if (_vcursortmp.GetInt2(0) == 1) {
                                    state = 306;
                                }
                                continue;
                            case 306:
                                Common.Msgbox2Async(BA.ObjectToCharSequence(_vcursortmp.GetString2(1)
                                        + "\nO pedido será salvo como rascunho!"),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                // After the user taps OK, state 390 marks the order as a draft and
                                // continues with the budget check.
                                state = 390;
                                return;
                            case 307:
                                state = 308;
                                continue;
                            // budget check
                            case 308:
                                state = 309;
                                _vcursortmp = new SQL.CursorWrapper();
                                // mensagem_preco.sql returns the consumed budget in column 1 and
                                // the available budget in column 2.
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "mensagem_preco.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido))));
                                continue;
                            case 309:
                                state = 316;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 311;
                                }
                                continue;
                            case 311:
                                state = 312;
                                _vcursortmp.setPosition(0);
                                continue;
                            case 312:
                                state = 315;
                                if (_vcursortmp.GetInt2(0) == 1) {
                                    state = 314;
                                }
                                continue;
                            case 314:
                                Common.Msgbox2Async(BA.ObjectToCharSequence("Você não possui saldo suficiente de verba para enviar esse pedido:\nVerba Consumida: R$ "
                                        + BA.NumberToString(_vcursortmp.GetDouble2(1)) + "\nVerba Disponivel: R$ "
                                        + BA.NumberToString(_vcursortmp.GetDouble2(2))
                                        + "\nO pedido será salvo como rascunho!"),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 391;
                                return;
                            case 315:
                                state = 316;
                                continue;
                            // combo composition check
                            case 316:
                                state = 317;
                                _vcursortmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery(File.ReadString(File.getDirAssets(), "mensagem_combo.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido))));
                                // A copy of the filled-in query is written to the app's external
                                // directory on every save, replacing the previous copy.
                                File.WriteString(starter._rp.GetSafeDirDefaultExternal(""), "mensagem_combo.sql",
                                        File.ReadString(File.getDirAssets(), "mensagem_combo.sql")
                                        .replace("[NUMERO_PEDIDO]", BA.NumberToString(_vnrpedido)));
                                continue;
                            case 317:
                                state = 329;
                                if (_vcursortmp.getRowCount() > 0) {
                                    state = 319;
                                }
                                continue;
                            case 319:
                                state = 320;
                                _vcursortmp.setPosition(0);
                                _msg = "";
                                continue;
                            case 320:
                                state = 325;
                                // mensagemcombo 1 means the quantity differs from the combo's
                                // definition, and 2 means the combo's bonus exceeds its maximum.
                                // Only the first row is reported. Any other value leaves _msg
                                // empty, so no message is shown and the order is not marked as a
                                // draft.
                                if (_vcursortmp.GetInt("mensagemcombo") == 1) {
                                    state = 322;
                                    continue;
                                }
                                if (_vcursortmp.GetInt("mensagemcombo") == 2) {
                                    state = 324;
                                }
                                continue;
                            case 322:
                                state = 325;
                                _msg = "O Combo " + Common.SmartStringFormatter("", _vcursortmp.GetString("idcombo"))
                                        + " sequencia " + Common.SmartStringFormatter("", _vcursortmp.GetString("seq"))
                                        + " está divergente da definida para esse combo. "
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade Solicitada: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalpedido")) + "."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade necessária: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalcombo")) + "."
                                        + Common.SmartStringFormatter("", "\n")
                                        + "O pedido será salvo como rascunho!";
                                continue;
                            case 324:
                                state = 325;
                                _msg = "A Bonificação do Combo "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("idcombo"))
                                        + " sequencia " + Common.SmartStringFormatter("", _vcursortmp.GetString("seq"))
                                        + " ultrapassou o máximo permitido para esse Combo."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade Solicitada:"
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalpedido")) + "."
                                        + Common.SmartStringFormatter("", "\n") + "Quantidade permitida: "
                                        + Common.SmartStringFormatter("", _vcursortmp.GetString("totalcombo")) + "."
                                        + Common.SmartStringFormatter("", "\n")
                                        + "O pedido será salvo como rascunho!";
                                continue;
                            case 325:
                                state = 328;
                                if (!_msg.equals("")) {
                                    state = 327;
                                }
                                continue;
                            case 327:
                                Common.Msgbox2Async(BA.ObjectToCharSequence(_msg),
                                        BA.ObjectToCharSequence("Atenção"), "OK", "", "",
                                        (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                        (Bitmap) Common.Null), processBA, false);
                                Common.WaitFor("msgbox_result", processBA, this, null);
                                state = 392;
                                return;
                            case 328:
                                state = 329;
                                continue;
                            // cached typed items are no longer needed
                            case 329:
                                // Failing to delete the cached item lists is logged and does not
                                // stop the save.
                                catchState = 333;
                                state = 331;
                                continue;
                            case 331:
                                state = 334;
                                catchState = 333;
                                File.Delete(File.getDirInternalCache(), "lCombosDigitados");
                                File.Delete(File.getDirInternalCache(), "lDigitados");
                                continue;
                            case 333:
                                state = 334;
                                catchState = 0;
                                Common.LogImpl("67209538", "Erro Salva itens digitados: "
                                        + Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            // ready delivery: send now and queue for printing
                            case 334:
                                state = 337;
                                catchState = 0;
                                // Ready delivery on a new order (OPERACAO_PEDIDO "N"): sending
                                // starts, a print job with status "0" is queued, the activity
                                // finishes, and the print queue opens. State 337 comes next, so
                                // the branch stock check and the closing steps still run
                                // afterwards.
                                if (_vprontaentrega == 1
                                        && utils._get_parametro(mostCurrent.activityBA, "OPERACAO_PEDIDO").equals("N")) {
                                    state = 336;
                                }
                                continue;
                            case 336:
                                state = 337;
                                // CallSubDelayed2 queues the call, so sending starts after the
                                // current step has returned control.
                                Common.CallSubDelayed2(processBA, utilscomunicacaoservico.getObject(), "Conectar_Envio", "P");
                                _listofmaps.Initialize();
                                _vmaps.Initialize();
                                _vmaps.Put("data", _vdata);
                                _vmaps.Put("pedido", _vnrpedido);
                                _vmaps.Put("cliente", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE") + "-"
                                        + digitacaopedido._pega_cliente(utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE")));
                                _vmaps.Put("status", "0");
                                _listofmaps.Add(_vmaps.getObject());
                                dbutils._insertmaps(mostCurrent.activityBA, starter._vsql, "fila_impressao", _listofmaps);
                                _vsqlmix.Close();
                                mostCurrent._activity.Finish();
                                Common.StartActivity(processBA, consulta_fila_impressao.getObject());
                                continue;
                            // branch stock check; items without stock turn the order into a draft
                            case 337:
                                // Each sold item's stock is read for the selected branch. A
                                // quantity of 0 shows a message that is not awaited and sets
                                // isDraft=1 on the order. Items without an estoque row leave the
                                // order unchanged. Several products can each raise their own
                                // message.
                                step508 = 1;
                                limit508 = mostCurrent._ldigitados.getSize() - 1;
                                _n = 0;
                                state = 393;
                                continue;
                            case 339:
                                state = 340;
                                _vstr = new starter._peditens();
                                _vstr = (starter._peditens) mostCurrent._ldigitados.Get(_n);
                                Common.LogImpl("67209561", "SELECT x.quantidade from estoque x where x.produto ='" + _vstr.Produto
                                        + "' and x.filial = "
                                        + utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial), 0);
                                _vcursorvalidaestoque = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        starter._vsql.ExecQuery2("SELECT x.quantidade from estoque x where x.produto = ? and x.filial = "
                                        + utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistfilial),
                                        new String[]{String.valueOf(_vstr.Produto)}));
                                continue;
                            case 340:
                                state = 347;
                                if (_vcursorvalidaestoque.getRowCount() > 0) {
                                    state = 342;
                                }
                                continue;
                            case 342:
                                state = 343;
                                _vcursorvalidaestoque.setPosition(0);
                                continue;
                            case 343:
                                state = 346;
                                if (_vcursorvalidaestoque.GetInt2(0) == 0) {
                                    state = 345;
                                }
                                continue;
                            case 345:
                                state = 346;
                                Common.MsgboxAsync(BA.ObjectToCharSequence("Produto " + _vstr.Produto
                                        + " sem estoque, pedido será salvo como rascunho."),
                                        BA.ObjectToCharSequence("Atenção"), processBA);
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 346:
                                state = 347;
                                continue;
                            case 347:
                                state = 394;
                                continue;
                            case 348:
                                // _vsqlmix is closed inside a try region because it may already
                                // have been closed in case 336. A failure is logged, and the
                                // handler still finishes.
                                catchState = 352;
                                state = 350;
                                continue;
                            case 350:
                                state = 353;
                                catchState = 352;
                                _vsqlmix.Close();
                                continue;
                            case 352:
                                state = 353;
                                catchState = 0;
                                Common.LogImpl("67209579", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
                                continue;
                            case 353:
                                state = 356;
                                catchState = 0;
                                // CHAMA_DIGITACAO "S" acts as a one-shot flag: it is reset to "N"
                                // before the listing opens.
                                if (utils._get_parametro(mostCurrent.activityBA, "CHAMA_DIGITACAO").equals("S")) {
                                    state = 355;
                                }
                                continue;
                            case 355:
                                state = 356;
                                utils._set_parametro(mostCurrent.activityBA, "CHAMA_DIGITACAO", "N");
                                Common.StartActivity(processBA, digitacaopedidolistagem.getObject());
                                continue;
                            case 356:
                                // State -1 makes any later resume return at once.
                                state = -1;
                                mostCurrent._activity.Finish();
                                continue;
                            case 357:
                                state = 37;
                                // The result is stored, but state 37 is left set and the step
                                // returns without another wait, so the handler ends here. An order
                                // for a client with overdue titles and any payment condition other
                                // than id 1 is never saved.
                                _result = (Integer) result[0];
                                return;
                            // loop control
                            case 358:
                                // Loop head: the body runs while _n <= limit, and step is always
                                // 1. limit is the list size minus 1, so an empty list gives -1 and
                                // the body never runs. The other head states (360 to 393) follow
                                // the same pattern.
                                state = 53;
                                if (step61 > 0 && _n <= limit61 || step61 < 0 && _n >= limit61) {
                                    state = 44;
                                }
                                continue;
                            case 359:
                                state = 358;
                                // Loop tail: advances the counter and returns to the head state to
                                // test it again.
                                _n = _n + 0 + step61;
                                continue;
                            case 360:
                                state = 93;
                                if (step96 > 0 && _n <= limit96 || step96 < 0 && _n >= limit96) {
                                    state = 84;
                                }
                                continue;
                            case 361:
                                state = 360;
                                _n = _n + 0 + step96;
                                continue;
                            case 362:
                                state = 105;
                                if (step111 > 0 && _n <= limit111 || step111 < 0 && _n >= limit111) {
                                    state = 97;
                                }
                                continue;
                            case 363:
                                state = 362;
                                _n = _n + 0 + step111;
                                continue;
                            case 364:
                                state = 115;
                                if (step125 > 0 && _n <= limit125 || step125 < 0 && _n >= limit125) {
                                    state = 110;
                                }
                                continue;
                            case 365:
                                state = 364;
                                _n = _n + 0 + step125;
                                continue;
                            case 366:
                                state = 120;
                                if (step135 > 0 && _n <= limit135 || step135 < 0 && _n >= limit135) {
                                    state = 119;
                                }
                                continue;
                            case 367:
                                state = 366;
                                _n = _n + 0 + step135;
                                continue;
                            case 368:
                                state = 130;
                                if (step141 > 0 && _n <= limit141 || step141 < 0 && _n >= limit141) {
                                    state = 125;
                                }
                                continue;
                            case 369:
                                state = 368;
                                _n = _n + 0 + step141;
                                continue;
                            case 370:
                                state = 152;
                                if (step159 > 0 && _n <= limit159 || step159 < 0 && _n >= limit159) {
                                    state = 140;
                                }
                                continue;
                            case 371:
                                state = 370;
                                _n = _n + 0 + step159;
                                continue;
                            case 372:
                                state = 167;
                                if (step178 > 0 && _n <= limit178 || step178 < 0 && _n >= limit178) {
                                    state = 158;
                                }
                                continue;
                            case 373:
                                state = 372;
                                _n = _n + 0 + step178;
                                continue;
                            case 374:
                                state = 175;
                                if (step195 > 0 && _n <= limit195 || step195 < 0 && _n >= limit195) {
                                    state = 174;
                                }
                                continue;
                            case 375:
                                state = 374;
                                _n = _n + 0 + step195;
                                continue;
                            case 376:
                                state = 185;
                                _res = (Integer) result[0];
                                // From here on, rows are written. The button is disabled first so
                                // a second tap cannot start another save of the same order.
                                // _vtotalvalor is static and is reset because it is summed again
                                // from the items below.
                                mostCurrent._vbtgravarpedido.setEnabled(false);
                                _vtotalvalor = 0.0;
                                continue;
                            case 377:
                                state = 224;
                                if (step231 > 0 && _n <= limit231 || step231 < 0 && _n >= limit231) {
                                    state = 193;
                                }
                                continue;
                            case 378:
                                state = 377;
                                _n = _n + 0 + step231;
                                continue;
                            case 379:
                                state = 222;
                                if (step270 > 0 && _i <= limit270 || step270 < 0 && _i >= limit270) {
                                    state = 211;
                                }
                                continue;
                            case 380:
                                state = 379;
                                _i = _i + 0 + step270;
                                continue;
                            case 381:
                                state = 238;
                                if (step286 > 0 && _n <= limit286 || step286 < 0 && _n >= limit286) {
                                    state = 227;
                                }
                                continue;
                            case 382:
                                state = 381;
                                _n = _n + 0 + step286;
                                continue;
                            case 383:
                                state = 242;
                                if (step315 > 0 && _n <= limit315 || step315 < 0 && _n >= limit315) {
                                    state = 241;
                                }
                                continue;
                            case 384:
                                state = 383;
                                _n = _n + 0 + step315;
                                continue;
                            case 385:
                                state = 384;
                                // The combo price arrives as a String and is stored unparsed. Only
                                // combo items carry bonificado.
                                _xpreco = (String) result[0];
                                _vmaps.Initialize();
                                _vmaps.Put("pedidoLocal", _vnrpedido);
                                _vmaps.Put("empresa", 0);
                                _vmaps.Put("produto", _vstr.Produto);
                                _vmaps.Put("sequencia", _vsequenciaitem);
                                _vmaps.Put("quantidade", _vstr.Quant);
                                _vmaps.Put("preco", _xpreco);
                                _vmaps.Put("precoBase", _xpreco);
                                _vmaps.Put("obs", _vstr.Obs);
                                _vmaps.Put("embalagem", _vstr.Unidade);
                                _vmaps.Put("qtEmbalagem", digitacaopedido._pega_quant_embalagem(_vstr.Produto, _vstr.Unidade));
                                _vmaps.Put("idCombo", _vstr.Combo);
                                _vmaps.Put("seqCombo", _vstr.Sequencia);
                                _vmaps.Put("bonificado", _vstr.Bonificado);
                                _vmaps.Put("operacao", utils._get_codigo(mostCurrent.activityBA, mostCurrent._vlistoperacao));
                                _listofmaps.Add(_vmaps.getObject());
                                _vsequenciaitem++;
                                continue;
                            case 386:
                                state = 250;
                                if (step340 > 0 && _n <= limit340 || step340 < 0 && _n >= limit340) {
                                    state = 245;
                                }
                                continue;
                            case 387:
                                state = 386;
                                _n = _n + 0 + step340;
                                continue;
                            case 388:
                                state = 257;
                                if (step357 > 0 && _n <= limit357 || step357 < 0 && _n >= limit357) {
                                    state = 256;
                                }
                                continue;
                            case 389:
                                state = 388;
                                _n = _n + 0 + step357;
                                continue;
                            // after the warning the order is marked as draft
                            case 390:
                                state = 307;
                                _result = (Integer) result[0];
                                // The order rows already exist, so only the isDraft flag changes.
                                // Each update runs in its own transaction, here and in cases 345,
                                // 391 and 392.
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 391:
                                state = 315;
                                _result = (Integer) result[0];
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 392:
                                state = 328;
                                _result = (Integer) result[0];
                                starter._vsql.BeginTransaction();
                                starter._vsql.ExecNonQuery("UPDATE pedido SET isDraft=1 WHERE pedidoLocal = "
                                        + BA.NumberToString(_vnrpedido));
                                starter._vsql.TransactionSuccessful();
                                starter._vsql.EndTransaction();
                                continue;
                            case 393:
                                state = 348;
                                if (step508 > 0 && _n <= limit508 || step508 < 0 && _n >= limit508) {
                                    state = 339;
                                }
                                continue;
                            case 394:
                                state = 393;
                                _n = _n + 0 + step508;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown while catchState is 0 propagates to the caller and ends
                    // the handler. Inside a try region, the step named by catchState runs next,
                    // and the exception is kept so Common.LastException can read it for the log
                    // line.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }
}

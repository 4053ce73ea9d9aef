package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

public class digitacaopedido extends Activity implements B4AActivity {
    public static String _vbonifselec = "";
    public static String _vcomboselec = "";
    public static long[] _vcores;
    public static int _vcorverde;
    public static int _vcorvermelho;
    public static boolean _vfiltroalvo;
    public static String _vfornecselec = "";
    public static boolean _visbonific;
    public static double _vlimitecredito;
    public static String _voperacaobonific = "";
    public static String _voprede = "";
    public static String _vordenarpor = "";
    public static int _vpanelsize;
    public static String _vprecoselec = "";
    public static String _vprodutoselec = "";
    public static int _vprontaentrega;
    public static String _vresultvoice = "";
    public static String _vsequenciaselec = "";
    public static boolean _vtecladovisivel;
    public static String _vtipopesquisa = "";
    public static double _vtotalpedidocombo;
    public static double _vtotalpedidoitens;
    public static double _vtotalvalor;
    public static String _vunidadeselec = "";
    public static double _vvalorminimoproduto;
    public static digitacaopedido mostCurrent;
    public PanelWrapper _xpanelsombra = null;
    public PanelWrapper _vpaneldistribuir = null;
    public EditTextWrapper _veditordemfornec = null;
    public EditTextWrapper _veditdtembarque = null;
    public EditTextWrapper _veditobs = null;
    public CompoundButtonWrapper.CheckBoxWrapper _vdraft = null;
    public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
    public SpinnerWrapper _vlisttabela = null;
    public SpinnerWrapper _vlistformapagto = null;
    public SpinnerWrapper _vlistcpagto = null;
    public SpinnerWrapper _vlistoperacao = null;
    public SpinnerWrapper _vlistfornecedor = null;
    public SpinnerWrapper _vlistfamilia = null;
    public SpinnerWrapper _vlistfilial = null;
    public SQL.CursorWrapper _vcursorcliente = null;
    public SQL.CursorWrapper _vcursoropervenda = null;
    public SQL.CursorWrapper _vcursortabela = null;
    public SQL.CursorWrapper _vcursorcredito = null;
    public SQL.CursorWrapper _vcursorpedidos = null;
    public SQL.CursorWrapper _vcursorpedcombo = null;
    public SQL.CursorWrapper _vcursormetadia = null;
    public SQL.CursorWrapper _vcursorlista = null;
    public SQL.CursorWrapper _vcursorrede = null;
    public SQL.CursorWrapper _vcursorfilial = null;
    public TabHostWrapper _tabhped = null;
    public PanelWrapper _tabcli = null;
    public PanelWrapper _tabite = null;
    public PanelWrapper _tabcmb = null;
    public PanelWrapper _tabdig = null;
    public PanelWrapper _tabtot = null;
    public List _vlistcredito = null;
    public TabHostExtras _tabmanager = null;
    public PanelWrapper _vpanelfornec = null;
    public ScrollViewWrapper _svcomboitem = null;
    public SQL.CursorWrapper _vcursor = null;
    public SQL.CursorWrapper _vcursorfornec = null;
    public SQL.CursorWrapper _vcursorcombo = null;
    public SQL.CursorWrapper _vcursorcomboitem = null;
    public ScrollViewWrapper _svfornec = null;
    public ScrollViewWrapper _svcombo = null;
    public PanelWrapper[] _pnls = null;
    public PanelWrapper[] _pnlscombo = null;
    public PanelWrapper[] _pnlsbonific = null;
    public xtecladoquant _vtecladoquant = null;
    public xtecladoquant _vtecladolista = null;
    public xtecladocombo _vtecladocombo = null;
    public xteclado _vteclado = null;
    public List _ldigitados = null;
    public List _lcombosdigitados = null;
    public List _lbonificdigitados = null;
    public PanelWrapper _vpaneltab = null;
    public IME _ime = null;
    public InputDialog.CustomLayoutDialog _pesquisaproduto = null;
    public EditTextWrapper _edittext_pesquisa = null;
    public LabelWrapper _label_pesquisa = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox_pesquisa = null;
    public SpinnerWrapper _spinner_grupo = null;
    public ButtonWrapper _vbtcancelarpedido = null;
    public ButtonWrapper _vbtgravarpedido = null;
    public Map _vmapvalorminimo = null;
    public Map _vmapacrescimo = null;
    public ButtonWrapper _vbotaoshare = null;
    public B4XSerializator _vser = null;
    public table _tabledigitados = null;
    public table _tablelista = null;
    public table _tabledistribuir = null;
    public table _tablebonificacao = null;
    public table _tableresumo = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox_historico = null;
    public PanelWrapper _tablista = null;
    public LabelWrapper _vlabelproduto = null;
    public LabelWrapper _vlabeldistrubuido = null;
    public LabelWrapper _vlabelquantidade = null;
    public Map _vmapdistribuicao = null;

    /**
     * Every step dereferences mostCurrent, so it must be set before this runs. Each call replaces
     * all wrappers, lists and maps and resets selections and totals to empty or zero, discarding
     * any order state held in these fields.
     */
    public static String _globals() throws Exception {
        mostCurrent._xpanelsombra = new PanelWrapper();
        mostCurrent._vpaneldistribuir = new PanelWrapper();
        _vtotalvalor = 0.0;
        mostCurrent._veditordemfornec = new EditTextWrapper();
        mostCurrent._veditdtembarque = new EditTextWrapper();
        mostCurrent._veditobs = new EditTextWrapper();
        mostCurrent._vdraft = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._vcheckverbapagador = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._vlisttabela = new SpinnerWrapper();
        mostCurrent._vlistformapagto = new SpinnerWrapper();
        mostCurrent._vlistcpagto = new SpinnerWrapper();
        mostCurrent._vlistoperacao = new SpinnerWrapper();
        mostCurrent._vlistfornecedor = new SpinnerWrapper();
        mostCurrent._vlistfamilia = new SpinnerWrapper();
        mostCurrent._vlistfilial = new SpinnerWrapper();
        mostCurrent._vcursorcliente = new SQL.CursorWrapper();
        mostCurrent._vcursoropervenda = new SQL.CursorWrapper();
        mostCurrent._vcursortabela = new SQL.CursorWrapper();
        mostCurrent._vcursorcredito = new SQL.CursorWrapper();
        mostCurrent._vcursorpedidos = new SQL.CursorWrapper();
        mostCurrent._vcursorpedcombo = new SQL.CursorWrapper();
        mostCurrent._vcursormetadia = new SQL.CursorWrapper();
        mostCurrent._vcursorlista = new SQL.CursorWrapper();
        mostCurrent._vcursorrede = new SQL.CursorWrapper();
        mostCurrent._vcursorfilial = new SQL.CursorWrapper();
        mostCurrent._tabhped = new TabHostWrapper();
        mostCurrent._tabcli = new PanelWrapper();
        mostCurrent._tabite = new PanelWrapper();
        mostCurrent._tabcmb = new PanelWrapper();
        mostCurrent._tabdig = new PanelWrapper();
        mostCurrent._tabtot = new PanelWrapper();
        mostCurrent._vlistcredito = new List();
        mostCurrent._tabmanager = new TabHostExtras();
        mostCurrent._vpanelfornec = new PanelWrapper();
        mostCurrent._svcomboitem = new ScrollViewWrapper();
        mostCurrent._vcursor = new SQL.CursorWrapper();
        mostCurrent._vcursorfornec = new SQL.CursorWrapper();
        mostCurrent._vcursorcombo = new SQL.CursorWrapper();
        mostCurrent._vcursorcomboitem = new SQL.CursorWrapper();
        // Six entries, all starting at 0.
        _vcores = new long[6];
        _vordenarpor = "";
        mostCurrent._svfornec = new ScrollViewWrapper();
        mostCurrent._svcombo = new ScrollViewWrapper();
        // The arrays start with length zero, so these loops create no panels, and any index into
        // them fails until the arrays are reassigned.
        mostCurrent._pnls = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnls.length; i++) {
            mostCurrent._pnls[i] = new PanelWrapper();
        }
        mostCurrent._pnlscombo = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnlscombo.length; i++) {
            mostCurrent._pnlscombo[i] = new PanelWrapper();
        }
        mostCurrent._pnlsbonific = new PanelWrapper[0];
        for (int i = 0; i < mostCurrent._pnlsbonific.length; i++) {
            mostCurrent._pnlsbonific[i] = new PanelWrapper();
        }
        mostCurrent._vtecladoquant = new xtecladoquant();
        mostCurrent._vtecladolista = new xtecladoquant();
        mostCurrent._vtecladocombo = new xtecladocombo();
        mostCurrent._vteclado = new xteclado();
        _vtecladovisivel = false;
        _vprodutoselec = "";
        _vfornecselec = "";
        _vcomboselec = "";
        _vunidadeselec = "";
        _vprecoselec = "";
        _vsequenciaselec = "";
        _vbonifselec = "";
        mostCurrent._ldigitados = new List();
        mostCurrent._lcombosdigitados = new List();
        mostCurrent._lbonificdigitados = new List();
        mostCurrent._vpaneltab = new PanelWrapper();
        mostCurrent._ime = new IME();
        mostCurrent._pesquisaproduto = new InputDialog.CustomLayoutDialog();
        mostCurrent._edittext_pesquisa = new EditTextWrapper();
        mostCurrent._label_pesquisa = new LabelWrapper();
        mostCurrent._checkbox_pesquisa = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._spinner_grupo = new SpinnerWrapper();
        mostCurrent._vbtcancelarpedido = new ButtonWrapper();
        mostCurrent._vbtgravarpedido = new ButtonWrapper();
        _vtotalpedidoitens = 0.0;
        _vtotalpedidocombo = 0.0;
        // These are opaque RGB colors: a dark red and a dark green.
        _vcorvermelho = Colors.RGB(186, 0, 0);
        _vcorverde = Colors.RGB(0, 100, 0);
        mostCurrent._vmapvalorminimo = new Map();
        mostCurrent._vmapacrescimo = new Map();
        _vfiltroalvo = false;
        // The 70 dip are converted to pixels for the current screen, so at a density of 2.0 this
        // is 140 px.
        _vpanelsize = Common.DipToCurrent(70);
        mostCurrent._vbotaoshare = new ButtonWrapper();
        mostCurrent._vser = new B4XSerializator();
        mostCurrent._tabledigitados = new table();
        mostCurrent._tablelista = new table();
        mostCurrent._tabledistribuir = new table();
        mostCurrent._tablebonificacao = new table();
        mostCurrent._tableresumo = new table();
        mostCurrent._checkbox_historico = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._tablista = new PanelWrapper();
        mostCurrent._vlabelproduto = new LabelWrapper();
        mostCurrent._vlabeldistrubuido = new LabelWrapper();
        mostCurrent._vlabelquantidade = new LabelWrapper();
        mostCurrent._vmapdistribuicao = new Map();
        mostCurrent._vpanelresumo = new PanelWrapper();
        mostCurrent._vpanelultcompras = new PanelWrapper();
        mostCurrent._vpanelbonificacao = new PanelWrapper();
        mostCurrent._vmapprecos = new Map();
        _vprontaentrega = 0;
        _voperacaobonific = "";
        _vvalorminimoproduto = 0.0;
        _visbonific = false;
        _voprede = "";
        _vresultvoice = "";
        _vlimitecredito = 0.0;
        mostCurrent._vmappesquisalista = new Map();
        mostCurrent._veditpesquisa = new EditTextWrapper();
        mostCurrent._vbotaopesquisa = new ButtonWrapper();
        mostCurrent._vbotaoapagapesq = new LabelWrapper();
        mostCurrent._veditpesquisalista = new EditTextWrapper();
        mostCurrent._vbotaopesquisalista = new ButtonWrapper();
        mostCurrent._vbotaoapagapesqlista = new LabelWrapper();
        mostCurrent._vbotaotipopesqlista = new ButtonWrapper();
        _vtipopesquisa = "";
        mostCurrent._vmapestoque = new Map();
        return "";
    }

    public static void _grava_item_bonific(String item) throws Exception {
        // The resumable sub runs until it first waits or finishes. If it waits, this method
        // returns before the item work is complete, so callers must not assume it is written yet.
        new ResumableSub_Grava_Item_Bonific(null, item).resume(processBA, null);
    }

    public static void _grava_item_lista(String item) throws Exception {
        // Same pattern as above: completion is not guaranteed when this call returns.
        new ResumableSub_Grava_Item_Lista(null, item).resume(processBA, null);
    }

    // Distribution keys are underscore-separated; the first part is compared with the product
    // and the third part with the second argument.
    public static boolean _isitemdistribuido(String produto, String sequencia) throws Exception {
        int last = mostCurrent._vmapdistribuicao.getSize() - 1;
        boolean found = false;
        // Every key is visited even after a match, and each visit writes three log lines, so cost
        // and log volume grow with the map size. An empty map skips the loop and returns false.
        for (int index = 0; index <= last; index++) {
            // Regex.Split treats "_" as a pattern, but it has no special meaning there, so the key
            // is split at each underscore. A key with fewer than three parts makes parts[2] throw
            // instead of being skipped. For example, key "123_A_7" matches produto "123" and
            // sequencia "7", and the middle part is never compared.
            String[] parts = Regex.Split("_", BA.ObjectToString(mostCurrent._vmapdistribuicao.GetKeyAt(index)));
            Common.LogImpl("69175046", "isItemDistribuido2 " + parts[0], 0);
            Common.LogImpl("69175047", "isItemDistribuido3 " + parts[2], 0);
            Common.LogImpl("69175048", "isItemDistribuido " + produto, 0);
            // Both comparisons are exact and case-sensitive, so an id with extra spaces or
            // different case will not match.
            if (parts[0].equals(produto) && parts[2].equals(sequencia)) {
                found = true;
            }
        }
        return found;
    }

    public static void _labeldelete_click() throws Exception {
        new ResumableSub_LabelDelete_Click(null).resume(processBA, null);
    }

    public static void _labeldeleteitemcombo_click() throws Exception {
        new ResumableSub_LabelDeleteItemCombo_Click(null).resume(processBA, null);
    }

    public static String _pega_cliente(String idCliente) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT nome_fantasia FROM cliente WHERE idCliente=?", new String[]{idCliente}));
        String result;
        // Only the first row is read. An unknown client gives "", the same as a blank name.
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        // The cursor is closed on both the found and not-found paths before returning.
        cursor.Close();
        return result;
    }

    public static String _pega_codigobarra(String idProduto) throws Exception {
        String result;
        try {
            // A failed query is logged and returned as an empty string, so callers cannot tell a
            // failure from a blank barcode.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT codigoBarra FROM produto WHERE idProduto=?", new String[]{idProduto});
        } catch (Exception e) {
            processBA.setLastException(e);
            // The message is read through mostCurrent.activityBA, so this error path needs
            // mostCurrent to be set.
            Common.LogImpl("65570566", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_combo(String id) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE id=?", new String[]{id}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_descricao(String idProduto) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT nome FROM produto WHERE idProduto=?", new String[]{idProduto}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_dum14(String idProduto) throws Exception {
        String result;
        try {
            // As with the barcode, a failed query and a blank value both come back as an empty
            // string.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT nr_dum14 FROM produto WHERE idProduto=?", new String[]{idProduto});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65701638", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_familia(String id) throws Exception {
        String result;
        try {
            // IFNULL turns a NULL description into a fixed placeholder. A family row found here
            // therefore never gives an empty result, and the empty string is left to mean that the
            // query threw.
            result = _vsqlmix.ExecQuerySingleResult2("SELECT IFNULL(descricao,'XXXXXX') FROM familia WHERE id=?", new String[]{id});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65373958", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    public static String _pega_fornecedor(String idProduto) throws Exception {
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _vsqlmix.ExecQuery2("SELECT DISTINCT fornecedor FROM produto WHERE idProduto=?", new String[]{idProduto}));
        String result;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            result = cursor.GetString2(0);
        } else {
            result = "";
        }
        cursor.Close();
        return result;
    }

    public static String _pega_grupocombo(int codigoGrupo) throws Exception {
        String result;
        try {
            // Only an exception maps to the empty string; a query that finds no row is not handled
            // here. The code is an int, so concatenating it adds only an optional minus sign and
            // digits to the SQL text.
            result = _vsqlmix.ExecQuerySingleResult("SELECT DISTINCT nm_grupo_combo FROM grupo_produto_combo WHERE cd_grupo_combo="
                    + BA.NumberToString(codigoGrupo));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("65439494", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
            result = "";
        }
        return result;
    }

    // Margin of the product in the currently selected price table, 0 when not found.
    public static double _pega_margem(String produto) throws Exception {
        // This lookup reads from starter._vsql, not _vsqlmix like the other lookups. The table
        // comes from the TABELA_SELECIONADA parameter at call time, so the result follows
        // whichever table is selected when this runs.
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                starter._vsql.ExecQuery2("SELECT margem FROM preco_base WHERE tabela=? AND produto=?",
                        new String[]{utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"), produto}));
        double margem;
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            // If several rows match, only the first row the cursor returns is used.
            margem = cursor.GetDouble2(0);
        } else {
            margem = 0.0;
        }
        cursor.Close();
        return margem;
    }
}

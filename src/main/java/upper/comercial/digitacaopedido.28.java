package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity {
    public static digitacaopedido mostCurrent;
    public static BA processBA;
    BA activityBA;
    /**
     * Text to prefill the product search box. The search dialog copies it in once and then resets
     * it to "", so it applies to a single search.
     */
    public static String _vresultvoice = "";
    public static String _voperacaobonific = "";
    /**
     * Holds 1 when the selected operation is flagged for ready delivery, otherwise 0. With 1, the
     * search only lists products with positive stock.
     */
    public static int _vprontaentrega = 0;
    public static SQL _vsqlmix;

    /**
     * Product search flow, run as a resumable state machine. Each case sets the next state. A
     * return after WaitFor or Sleep suspends the flow until the matching event resumes it with the
     * event values in result. A return with no pending wait ends the flow.
     */
    public static class ResumableSub_vBotaoPesquisaLista1_Click extends BA.ResumableSub {
        public ResumableSub_vBotaoPesquisaLista1_Click(digitacaopedido parent) {
            this.parent = parent;
        }

        digitacaopedido parent;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        Object _sf = null;
        int _res = 0;
        String _vquery = "";
        anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
        int _n = 0;
        anywheresoftware.b4a.objects.collections.List _vlistafornecedor = null;
        int _index = 0;
        int step48;
        int limit48;
        int step59;
        int limit59;
        int step66;
        int limit66;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        // Runs before the table/condition check, so the list is reloaded even when
                        // the search is refused.
                        _carregatablistadados();
                        if (true) break;

                    case 1:
                        this.state = 4;
                        // table and condition must both be chosen before searching
                        if (utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA").equals("0") || utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals("")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condição...."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.processBA);
                        // No wait is pending here, so the flow ends after the message.
                        return;
                    case 4:
                        this.state = 5;
                        _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
                        _pnl.Initialize(mostCurrent.activityBA, "");
                        // The dialog is shown asynchronously. Its content panel only exists once
                        // "dialog_ready" fires, so the layout is loaded in state 57, not here.
                        _sf = mostCurrent._pesquisaproduto.ShowAsync("Pesquisa Produtos", "Ok", "Cancelar", "", mostCurrent.activityBA, (Object) (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "form.png").getObject()), true);
                        mostCurrent._pesquisaproduto.SetSize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100), mostCurrent.activityBA)), anywheresoftware.b4a.keywords.Common.DipToCurrent(450));
                        anywheresoftware.b4a.keywords.Common.WaitFor("dialog_ready", digitacaopedido.processBA, this, _sf);
                        this.state = 57;
                        return;
                    case 5:
                        this.state = 8;
                        // Prefill from a pending voice result, then clear it so a later search
                        // does not reuse it.
                        if (!_vresultvoice.equals("")) {
                            this.state = 7;
                        }
                        if (true) break;

                    case 7:
                        this.state = 8;
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_vresultvoice));
                        _vresultvoice = "";
                        if (true) break;

                    case 8:
                        this.state = 9;
                        anywheresoftware.b4a.keywords.Common.WaitFor("dialog_result", digitacaopedido.processBA, this, _sf);
                        this.state = 58;
                        return;
                    case 9:
                        this.state = 56;
                        // -1: positive button
                        if (_res == -1) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        break;
                    case 12:
                        this.state = 55;
                        // An empty search box lists everything through _carregatablista instead of
                        // running the supplier query.
                        if (mostCurrent._edittext_pesquisa.getText().length() > 0) {
                            this.state = 14;
                        } else {
                            this.state = 54;
                        }
                        if (true) break;

                    case 14:
                        this.state = 15;
                        _vquery = "";
                        _vcursorpesquisa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
                        _vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "lista_fornecedor_pesquisa.sql");
                        // The client and table placeholders are inserted verbatim; only the
                        // product filter is escaped.
                        _vquery = _vquery.replace("[CD_CLIENTE]", mostCurrent._utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
                        // The filter is trimmed and its single quotes are doubled for the SQL
                        // literal, e.g. O'NEIL becomes O''NEIL.
                        _vquery = _vquery.replace("[ID_TABELA]", mostCurrent._utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA")).replace("[FILTRO_PRODUTO]", mostCurrent._edittext_pesquisa.getText().trim().replace("'", "''"));
                        if (true) break;

                    case 15:
                        this.state = 20;
                        // [PRONTA_ENTREGA] is replaced in both branches, so no placeholder text
                        // reaches the query.
                        if (_vprontaentrega == 1) {
                            this.state = 17;
                        } else {
                            this.state = 19;
                        }
                        if (true) break;

                    case 17:
                        this.state = 20;
                        // The clause refers to alias p1, so the query file must name the product
                        // table p1.
                        _vquery = _vquery.replace("[PRONTA_ENTREGA]", " AND exists (select 1 from pronta_entrega_estoque e1 where e1.produto = p1.produto and e1.saldoEstoque > 0 )");
                        if (true) break;

                    case 19:
                        this.state = 20;
                        _vquery = _vquery.replace("[PRONTA_ENTREGA]", "");
                        if (true) break;

                    case 20:
                        this.state = 21;
                        _vcursorpesquisa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), digitacaopedido._vsqlmix.ExecQuery(_vquery));
                        break;
                    case 21:
                        this.state = 52;
                        // With 0 rows a message is shown, with 1 row that supplier is selected
                        // directly, and with more rows the user picks one.
                        if (_vcursorpesquisa.getRowCount() == 0) {
                            this.state = 23;
                        } else if (_vcursorpesquisa.getRowCount() == 1) {
                            this.state = 25;
                        } else {
                            this.state = 35;
                        }
                        if (true) break;

                    case 23:
                        this.state = 52;
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum item encontrado..."), BA.ObjectToCharSequence("Atenção"), digitacaopedido.processBA);
                        if (true) return;
                    case 25:
                        this.state = 26;
                        // The cursor must be on row 0 before GetString reads the supplier column.
                        _vcursorpesquisa.setPosition((int) (0));
                        break;
                    case 26:
                        this.state = 33;
                        step48 = 1;
                        // Loop bounds are inclusive. With an empty spinner the limit is -1 and no
                        // item is checked.
                        limit48 = (int) (mostCurrent._vlistfornecedor.getSize() - 1);
                        _n = (int) (0);
                        this.state = 60;
                        ;
                        if (true) break;

                    case 28:
                        this.state = 29;
                        if ((mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "-").equals(_vcursorpesquisa.GetString("fornecedor") + "-")) {
                            this.state = 31;
                        }
                        if (true) break;

                    case 29:
                        this.state = 32;
                        ;
                        break;
                    case 31:
                        this.state = 32;
                        mostCurrent._vlistfornecedor.setSelectedIndex(_n);
                        // supplier found: leave the loop
                        this.state = 33;
                        break;
                    case 32:
                        this.state = 61;
                        ;
                        break;
                    // The list is reloaded whether or not a supplier matched. The spinner keeps
                    // its previous selection when none did.
                    case 33:
                        this.state = 52;
                        ;
                        _carregatablistadados();
                        return;
                    case 35:
                        this.state = 36;
                        _vlistafornecedor = new anywheresoftware.b4a.objects.collections.List();
                        _vlistafornecedor.Initialize();
                        break;
                    case 36:
                        this.state = 39;
                        step59 = 1;
                        limit59 = (int) (_vcursorpesquisa.getRowCount() - 1);
                        _n = (int) (0);
                        this.state = 62;
                        ;
                        if (true) break;

                    case 38:
                        this.state = 63;
                        _vcursorpesquisa.setPosition(_n);
                        // Each entry is built from the first three result columns as "a-b (c)",
                        // e.g. "12-ACME (3)". The picked entry is matched back to the spinner
                        // through _getid of this text.
                        _vlistafornecedor.Add(_vcursorpesquisa.GetString2(0) + "-" + _vcursorpesquisa.GetString2(1) + " (" + _vcursorpesquisa.GetString2(2) + ")");
                        break;
                    case 39:
                        this.state = 40;
                        // Opens with the first entry checked and cannot be dismissed by touching
                        // outside. The chosen index arrives with "inputlist_result".
                        anywheresoftware.b4a.keywords.Common.InputListAsync(_vlistafornecedor, BA.ObjectToCharSequence("Selecione o Fornecedor"), (int) (0), digitacaopedido.processBA, false);
                        anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", digitacaopedido.processBA, this, null);
                        this.state = 64;
                        return;
                    case 40:
                        this.state = 51;
                        // -3: list dialog cancelled
                        if (_index != -3) {
                            this.state = 42;
                        }
                        if (true) break;

                    case 42:
                        this.state = 43;
                        ;
                        break;
                    case 43:
                        this.state = 50;
                        step66 = 1;
                        limit66 = (int) (mostCurrent._vlistfornecedor.getSize() - 1);
                        _n = (int) (0);
                        this.state = 65;
                        ;
                        if (true) break;

                    case 45:
                        this.state = 46;
                        anywheresoftware.b4a.keywords.Common.LogImpl("68323154", mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "- = " + mostCurrent._utils._getid(mostCurrent.activityBA, BA.ObjectToString(_vlistafornecedor.Get(_index))) + "-", 0);
                        // Compares the id of each spinner item with the id of the picked entry.
                        // The first match wins.
                        if ((mostCurrent._utils._getid(mostCurrent.activityBA, mostCurrent._vlistfornecedor.GetItem(_n)) + "-").equals(mostCurrent._utils._getid(mostCurrent.activityBA, BA.ObjectToString(_vlistafornecedor.Get(_index))) + "-")) {
                            this.state = 48;
                        }
                        if (true) break;

                    case 46:
                        this.state = 49;
                        ;
                        break;
                    case 48:
                        this.state = 49;
                        mostCurrent._vlistfornecedor.setSelectedIndex(_n);
                        // supplier found: leave the loop
                        this.state = 50;
                        break;
                    case 49:
                        this.state = 66;
                        ;
                        break;
                    // Reload runs after the loop even when no spinner item matched.
                    case 50:
                        this.state = 51;
                        _carregatablistadados();
                        break;
                    case 51:
                        this.state = 52;
                        ;
                        break;
                    case 52:
                        this.state = 55;
                        ;
                        break;
                    case 54:
                        this.state = 55;
                        _carregatablista();
                        break;
                    case 55:
                        this.state = 56;
                        ;

                        break;
                    case 56:
                        this.state = -1;
                        ;
                        break;
                    // Resumed by "dialog_ready" with the dialog panel in result. The layout must
                    // be loaded before the controls below are touched. For this search the history
                    // box is forced on and locked, and the group spinner is hidden and emptied.
                    case 57:
                        this.state = 5;
                        _pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
                        ;
                        _pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
                        mostCurrent._label_pesquisa.setText(BA.ObjectToCharSequence("Código / Descrição"));
                        mostCurrent._checkbox_historico.setEnabled(false);
                        mostCurrent._checkbox_historico.setChecked(true);
                        mostCurrent._checkbox_pesquisa.setVisible(false);
                        mostCurrent._spinner_grupo.setVisible(false);
                        mostCurrent._spinner_grupo.Clear();
                        mostCurrent._edittext_pesquisa.RequestFocus();
                        mostCurrent._ime.ShowKeyboard(mostCurrent._edittext_pesquisa.getObject());
                        // Existing text is upper-cased before the user types.
                        mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._edittext_pesquisa.getText().toUpperCase()));
                        anywheresoftware.b4a.keywords.Common.LogImpl("68323102", digitacaopedido._vresultvoice, 0);
                        break;
                    case 58:
                        this.state = 9;
                        // _res holds the dialog button code; only -1 runs a search.
                        _res = (Integer) result[0];
                        ;
                        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
                        // The keyboard is hidden at once and again after a 100 ms pause; the flow
                        // resumes at state 59.
                        anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA, this, 100);
                        this.state = 59;
                        return;
                    case 59:
                        this.state = 9;
                        mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
                        break;
                    case 60:
                        this.state = 33;
                        // Loop test. step48 is always 1 here, so only the first half of the
                        // condition applies.
                        if (step48 > 0 && _n <= limit48 || step48 < 0 && _n >= limit48) {
                            this.state = 28;
                        }
                        ;
                        break;
                    case 61:
                        this.state = 60;
                        _n = _n + 0 + step48;
                        break;
                    case 62:
                        this.state = 39;
                        if (step59 > 0 && _n <= limit59 || step59 < 0 && _n >= limit59) {
                            this.state = 38;
                        }
                        ;
                        break;
                    case 63:
                        this.state = 62;
                        _n = _n + 0 + step59;
                        break;
                    case 64:
                        this.state = 40;
                        _index = (Integer) result[0];
                        ;
                        break;
                    case 65:
                        this.state = 50;
                        if (step66 > 0 && _n <= limit66 || step66 < 0 && _n >= limit66) {
                            this.state = 45;
                        }
                        ;
                        break;
                    case 66:
                        this.state = 65;
                        _n = _n + 0 + step66;
                        break;
                }
            }

        }
    }

    /**
     * Condition list selection. Item text is "id-description". The id before the first "-" is
     * stored, and when it is not "0", dependent data is reloaded one step at a time.
     */
    public static class ResumableSub_vListCondicao_ItemClick extends BA.ResumableSub {
        public ResumableSub_vListCondicao_ItemClick(digitacaopedido parent, int _position, Object _value) {
            this.parent = parent;
            this._position = _position;
            this._value = _value;
        }

        digitacaopedido parent;
        int _position;
        Object _value;
        String _vvalue = "";
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vvalue = BA.ObjectToString(_value);
                        // The text must contain "-". Otherwise indexOf gives -1 and substring
                        // throws. E.g. "3-30 DIAS" gives "3".
                        _vvalue = _vvalue.substring(0, _vvalue.indexOf("-"));
                        if (true) break;

                    case 1:
                        this.state = 8;
                        if (!_vvalue.equals("0")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;

                        if (true) break;

                    case 4:
                        this.state = 7;
                        // Surcharge and prices are recomputed only when the condition actually
                        // changes.
                        if (!mostCurrent._utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals(_vvalue)) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 7;
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA", _vvalue);
                        // The surcharge key is condition-table, e.g. "3-1". A missing key stores
                        // 0.
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_ACRESCIMO", BA.ObjectToString(digitacaopedido.mostCurrent._vmapacrescimo.GetDefault(_vvalue + "-" + mostCurrent._utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"), (int) (0))));
                        _recarrega_precos_condicao();
                        if (true) break;

                    case 7:
                        this.state = 8;
                        ;
                        break;
                    case 8:
                        this.state = 9;

                        // Stored on every selection, including "0".
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA", _vvalue);
                        if (true) break;

                    case 9:
                        this.state = 12;
                        if (!_vvalue.equals("0")) {
                            this.state = 11;
                        }
                        if (true) break;

                    case 11:
                        this.state = 12;
                        // Each step waits for its "complete" event before the next starts, in
                        // order: combo, suppliers, totals, combo totals.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregacombo()));
                        this.state = 13;
                        return;
                    case 12:
                        this.state = -1;
                        ;
                        break;
                    case 13:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregafornec()));
                        this.state = 14;
                        return;
                    case 14:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_calcula_total()));
                        this.state = 15;
                        return;
                    case 15:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_calcula_total_combo()));
                        this.state = 16;
                        return;
                    case 16:
                        this.state = 12;
                        _result = (Integer) result[0];
                        ;
                        break;
                }
            }

        }
    }

    /**
     * Operation list selection. Stores the operation id, then reads that operation's flags from
     * _vcursoropervenda.
     */
    public static class ResumableSub_vListOperacao_ItemClick extends BA.ResumableSub {
        public ResumableSub_vListOperacao_ItemClick(digitacaopedido parent, int _position, Object _value) {
            this.parent = parent;
            this._position = _position;
            this._value = _value;
        }

        digitacaopedido parent;
        int _position;
        Object _value;
        String _vvalue = "";
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vvalue = BA.ObjectToString(_value);
                        _vvalue = _vvalue.substring(0, _vvalue.indexOf("-"));
                        // Stored even for "0". In that case the ready-delivery and bonus values
                        // keep their previous values.
                        mostCurrent._utils._set_parametro(mostCurrent.activityBA, "OPERACAO_SELECIONADA", _vvalue);
                        if (true) break;

                    case 1:
                        this.state = 10;
                        if (!_vvalue.equals("0")) {
                            this.state = 3;
                        }
                        if (true) break;

                    case 3:
                        this.state = 4;

                        // List position p reads cursor row p-1, so the list must hold one extra
                        // leading entry before the cursor rows.
                        mostCurrent._vcursoropervenda.setPosition((int) (_position - 1));
                        if (true) break;

                    case 4:
                        this.state = 9;
                        // Only an exact "S" enables the stock filter in the product search.
                        if (mostCurrent._vcursoropervenda.GetString("idProntaEntrega").equals("S")) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        _vprontaentrega = 1;
                        if (true) break;

                    case 8:
                        this.state = 9;
                        _vprontaentrega = 0;
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _voperacaobonific = mostCurrent._vcursoropervenda.GetString("opBonificacao");
                        // The combo is reloaded only when an operation other than "0" is chosen.
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", digitacaopedido.processBA, this, (Object) (_carregacombo()));
                        this.state = 11;
                        return;
                    case 10:
                        this.state = -1;
                        ;
                        break;
                    case 11:
                        this.state = 10;
                        _result = (Integer) result[0];
                        ;
                        break;
                }
            }

        }
    }

    public SpinnerWrapper _vlistfornecedor = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursoropervenda = null;
    public anywheresoftware.b4a.objects.IME _ime = null;
    public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _pesquisaproduto = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _edittext_pesquisa = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label_pesquisa = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_pesquisa = null;
    public SpinnerWrapper _spinner_grupo = null;
    public anywheresoftware.b4a.objects.collections.Map _vmapacrescimo = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_historico = null;
    public upper.comercial.utils _utils = null;
}

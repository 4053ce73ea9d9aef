package upper.comercial;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class digitacaopedido extends Activity implements B4AActivity {
	public static digitacaopedido mostCurrent;
    public static BA processBA;
    BA activityBA;
    public static int _vcorvermelho = 0;
    public static boolean _vfiltroalvo = false;
    public static String _vfornecselec = "";
    public static String _vordenarpor = "";
    public anywheresoftware.b4a.objects.PanelWrapper _vpanelfornec = null;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
    public utils _utils = null;

    /**
     * Resumable handler for the target-filter button. It colours the sender label, reloads the mix
     * for the selected supplier and waits for that load, then sizes the supplier's panel to match.
     */
    public static class ResumableSub_BotaoFiltroAlvo_Click extends BA.ResumableSub {
        public ResumableSub_BotaoFiltroAlvo_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        LabelWrapper _lbl = null;
        int _result = 0;
        PanelWrapper _xpanel = null;

        /**
         * Each pass runs one state and loops until a case returns. State -1 ends the sub, and a
         * WaitFor returns here with the next state already set.
         */
        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        case 0:
                            //C
                            this.state = 1;
                            _lbl = new LabelWrapper();
                            // The sender must be a TextView because it is wrapped as a label. Its
                            // colour is switched in states 9 and 11.
                            _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (TextView) (Common.Sender(digitacaopedido.mostCurrent.activityBA)));
                            if (true) break;

                        case 1:
                            //if
                            this.state = 4;
                            // With no supplier selected there is nothing to filter, so the sub
                            // ends without changing colour or flag.
                            if ((mostCurrent._vfornecselec).equals("")) {
                                this.state = 3;
                            }
                            if (true) break;

                        case 3:
                            //C
                            this.state = 4;
                            if (true) return;
                            if (true) break;

                        case 4:
                            //if
                            this.state = 7;
                            // Tabela "0" or an empty condição blocks the filter. Only the warning
                            // is shown, and the sub ends without waiting for the dialog.
                            if ((mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                                "TABELA_SELECIONADA")).equals("0") || (mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                                "CONDICAO_SELECIONADA")).equals("")) {
                                this.state = 6;
                            }
                            if (true) break;

                        case 6:
                            //C
                            this.state = 7;
                            Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condição...."),
                                BA.ObjectToCharSequence("Atenção"), processBA);
                            return;

                        case 7:
                            //try
                            this.state = 12;
                            // From here on, any exception moves to state 11 instead of leaving the
                            // sub.
                            this.catchState = 11;
                            this.state = 9;
                            if (true) break;

                        case 9:
                            //C
                            this.state = 12;
                            this.catchState = 11;
                            _lbl.setTextColor(mostCurrent._vcorvermelho);
                            mostCurrent._vfiltroalvo = true;
                            // The filter flag and red colour are set before the load starts, so
                            // state 11 must undo both if the load throws.
                            Common.WaitFor("complete", processBA, this,
                                digitacaopedido._carregamix(mostCurrent._vfornecselec));
                            // The load's completion resumes the sub in state 13.
                            this.state = 13;
                            return;

                        case 11:
                            //catch: restore the label and reload the supplier list
                            this.state = 12;
                            // catchState is cleared first, so an exception while restoring is
                            // rethrown to the caller.
                            this.catchState = 0;
                            _lbl.setTextColor(Common.Colors.White);
                            mostCurrent._vfiltroalvo = false;
                            digitacaopedido._carregafornec();
                            if (true) break;

                        case 12:
                            //C
                            this.state = -1;
                            // Leaving the guarded region, so later exceptions are no longer
                            // caught.
                            this.catchState = 0;
                            if (true) break;

                        case 13:
                            //C
                            this.state = 12;
                            // The load's completion result is read but not used further here.
                            _result = (Integer) result[0];
                            _xpanel = new PanelWrapper();
                            // The panel is looked up by tag inside the supplier scroll view, so
                            // the tag must equal the selected supplier string.
                            _xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) (mostCurrent._utils._findviewbytag(digitacaopedido.mostCurrent.activityBA,
                                (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) (mostCurrent._svfornec.getObject())), mostCurrent._vfornecselec).getObject()));
                            _xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
                            digitacaopedido._exppnls_resize_views();
                            if (true) break;
                    }
                } catch (Exception e) {
                    // With no handler state set, the exception is passed on. Otherwise it is
                    // stored in processBA and execution jumps to the handler state.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable handler for the sort button. It offers the four sort choices, stores the chosen
     * ORDER BY clause and reloads the mix.
     */
    public static class ResumableSub_BotaoOrdem_Click extends BA.ResumableSub {
        public ResumableSub_BotaoOrdem_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        String[] _vlista = null;
        String[] _vordem = null;
        int _vresp = 0;
        int _n = 0;
        anywheresoftware.b4a.objects.collections.List _vinput = null;
        int _result = 0;

        public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        //C
                        this.state = 1;
                        _vinput = new anywheresoftware.b4a.objects.collections.List();
                        // Both arrays have four entries and share indexes: the label at index i
                        // matches the ORDER BY text at index i.
                        _vlista = new String[(int) (0 + 4)];
                        java.util.Arrays.fill(_vlista, "");
                        _vordem = new String[(int) (0 + 4)];
                        java.util.Arrays.fill(_vordem, "");
                        _vresp = 0;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 4;
                        if ((mostCurrent._vfornecselec).equals("")) { 
                this.state = 3;
                }if (true) break;

                    case 3:
                        //C
                        this.state = 4;
                        if (true) return;
                        if (true) break;

                    case 4:
                        //C
                        this.state = 5;
                        _vlista[(int) (0)] = "Código";
                        _vlista[(int) (1)] = "Nome";
                        _vlista[(int) (2)] = "Historico";
                        _vlista[(int) (3)] = "Tático";
                        // Adding 0 to produto makes it sort as a number rather than as text.
                        _vordem[(int) (0)] = " d1.produto + 0 ";
                        _vordem[(int) (1)] = " nome";
                        _vordem[(int) (2)] = " bo1 desc, ao1 desc, fo1 desc, d1.produto + 0";
                        _vordem[(int) (3)] = " fo1 desc, nome, bo1 desc, ao1 desc, d1.produto + 0";
                        if (true) break;

                    case 5:
                        //for
                        this.state = 14;
                        // The loop runs _n from 0 to 3 to find the index of the current sort,
                        // which becomes the preselected entry in the list.
                        step16 = 1;
                        limit16 = 3;
                        _n = (int) (0) ;
                        this.state = 23;
                        if (true) break;

                    case 7:
                        //C
                        this.state = 8;
                        if (true) break;

                    case 8:
                        //if
                        this.state = 13;
                        // The match is exact, including leading spaces, so _vordenarpor must hold
                        // one of these strings unchanged.
                        if ((_vordem[_n]).equals(mostCurrent._vordenarpor)) { 
                this.state = 10;
                }if (true) break;

                    case 10:
                        //C
                        this.state = 13;
                        // On a match the loop exits early with _n still pointing at the matching
                        // entry.
                        this.state = 14;
                        if (true) break;

                    case 13:
                        //C
                        this.state = 24;
                        ;
                        if (true) break;

                    case 14:
                        //C
                        this.state = 15;
                        _vinput.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(_vlista));
                        // Returns the chosen index 0..3, or DialogResponse.CANCEL if the list is
                        // dismissed.
                        _vresp = (int) (anywheresoftware.b4a.keywords.Common.InputList(_vinput,
                            (CharSequence)(BA.ObjectToCharSequence("Ordenar por")),
                            (int) (_n), digitacaopedido.mostCurrent.activityBA));
                        if (true) break;

                    case 15:
                        //if
                        this.state = 22;
                        // The CANCEL check must come first, because _vresp is later used as an
                        // array index.
                        if (_vresp!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
                this.state = 17;
                }if (true) break;

                    case 17:
                        //C
                        this.state = 18;
                        ;
                        if (true) break;

                    case 18:
                        //if
                        this.state = 21;
                        if ((mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                            "TABELA_SELECIONADA")).equals("0") || (mostCurrent._utils._get_parametro(digitacaopedido.mostCurrent.activityBA,
                            "CONDICAO_SELECIONADA")).equals("")) { 
                this.state = 20;
                }if (true) break;

                    case 20:
                        //C
                        this.state = 21;
                        anywheresoftware.b4a.keywords.Common.MsgboxAsync((CharSequence)(BA.ObjectToCharSequence("Selecione Tabela e Condição....")),
                            (CharSequence)(BA.ObjectToCharSequence("Atenção")),
                            processBA);
                        return;

                    case 21:
                        //C
                        this.state = 22;
                        // The sort is saved both in memory and as the ORDEM_CONSULTA_MIX parameter
                        // before the reload begins.
                        mostCurrent._vordenarpor = _vordem[(int) (_vresp)];
                        mostCurrent._utils._set_parametro(digitacaopedido.mostCurrent.activityBA,"ORDEM_CONSULTA_MIX",
                            _vordem[(int) (_vresp)]);
                        anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this,
                            (Object)(digitacaopedido.mostCurrent._carregamix(mostCurrent._vfornecselec)));
                        // The load's completion resumes the sub in state 25.
                        this.state = 25;
                        return;
                    case 25:
                        //C
                        this.state = 22;
                        _result = (Integer) result[0];
                        ;
                        if (true) break;

                    case 22:
                        //C
                        this.state = -1;
                        ;
                        if (true) break;

                    case 23:
                        //for
                        this.state = 14;
                        // Standard for-loop test. With step 1 and limit 3 the body runs for _n =
                        // 0..3, then the loop goes to state 14.
                        if (step16 > 0 && _n <= limit16) this.state = 7;
                        else if (step16 < 0 && _n >= limit16) this.state = 7;
                        if (true) break;

                    case 24:
                        //for
                        this.state = 23;
                        _n = (int) (_n + 0 + step16);
                        if (true) break;
                }
            }
        }

        int step16;

        int limit16;
    }

    /**
     * State holder for the first product search button. Only its fields are declared here.
     */
    public static class ResumableSub_BotaoPesquisaProduto1_Click extends BA.ResumableSub {
        public ResumableSub_BotaoPesquisaProduto1_Click(digitacaopedido parent) {
            this.parent = parent;
        }
        digitacaopedido parent;
        int limit63;
        int step63;
        String _vtextopesquisa = "";
        String _vquery = "";
        boolean _vavancapesquisa = false;
        anywheresoftware.b4a.objects.collections.List _vlistafornecedor = null;
        int _n = 0;
        int _index = 0;
        anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
        anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
        anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
        Reflection _r = null;
        Object _sf = null;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorpesquisa = null;
        int _result = 0;
        int _res = 0;
    }
}

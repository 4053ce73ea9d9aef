package upper.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.Phone;

/**
 * Order-entry activity. Its work runs as resumable subs, so the typed-item lists and views belong
 * to mostCurrent.
 */
public class digitacaopedido extends Activity implements B4AActivity{
public static Phone.VoiceRecognition _vr;
public static boolean _vtecladovisivel;
	public static digitacaopedido mostCurrent;
public static BA processBA;
	BA activityBA;
public PanelWrapper _xpanelsombra = null;
public TabHostWrapper _tabhped = null;
public ScrollViewWrapper _svcombo = null;
public List _ldigitados = null;
public List _lcombosdigitados = null;
public PanelWrapper _vpaneltab = null;
public IME _ime = null;
public ButtonWrapper _vbotaoshare = null;
public table _tablelista = null;
public utils _utils = null;

/**
 * Reprices typed items and combos against the selected price table. For items it keeps the ratio
 * between a manually edited price and the old base price.
 */
public static class ResumableSub_Recarrega_Precos_Condicao extends BA.ResumableSub {
public ResumableSub_Recarrega_Precos_Condicao(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
int limit1;
int limit15;
int step1;
int step15;
int _n = 0;
starter._peditens _vstr = null;
double _vdesco = 0;
String _xpreco = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
// loop over the typed items
this.state = 12;
step1 = 1;
// An empty list gives limit -1, so the loop body never runs.
limit1 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_n = (int) (0) ;
this.state = 20;
if (true) break;

case 20:
this.state = 12;
if ((step1 > 0 && _n <= limit1) || (step1 < 0 && _n >= limit1)) this.state = 3;
if (true) break;

case 21:
this.state = 20;
_n = ((int)(0 + _n + step1)) ;
if (true) break;

case 3:
this.state = 4;
_vstr = new starter._peditens();
_vstr = (starter._peditens)(parent.mostCurrent._ldigitados.Get(_n));
_vdesco = 0;
if (true) break;

case 4:
this.state = 7;
// This is a string comparison, so "10,00" against "10.00" counts as an edit even though the values
// match.
if ((_vstr.PrecoBase).equals(_vstr.Preco) == false) { 
this.state = 6;
}if (true) break;

case 6:
// keep the ratio between the edited price and the base price
this.state = 7;
// Edited price divided by base price. For example, Preco "9,00" with PrecoBase "10" gives 0.9.
_vdesco = parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr.Preco.replace(",","."))/(double)parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr.PrecoBase);
 if (true) break;

case 7:
this.state = 8;
// Refetch from the current table and reset PrecoBase, so a later pass sees the item as unedited.
_vstr.Preco = _pega_preco(_vstr.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vstr.Unidade);
_vstr.PrecoBase = _vstr.Preco;
 if (true) break;

case 8:
this.state = 11;
// A ratio of 0 means no edit. A price edited to 0 also gives 0, so that item keeps the plain table
// price.
if (_vdesco != 0) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Applies the ratio to the new table price and formats it with two fixed decimals and no grouping.
// For example, 20 * 0.9 gives "18.00". parseDouble needs a dot-decimal string here.
_vstr.Preco = Common.NumberFormat2(Common.Round2((double)(Double.parseDouble(_vstr.Preco))*_vdesco,(int) (2)),(int) (1),(int) (2),(int) (2),Common.False);
 if (true) break;

case 11:
this.state = 21;
// Writes the updated record back at the same index.
parent.mostCurrent._ldigitados.Set(_n,(Object)(_vstr));
 if (true) break;

case 12:
// loop over the typed combos
this.state = 19;
step15 = 1;
// Same bounds rule as the item loop. An empty combo list ends the sub.
limit15 = (int) (parent.mostCurrent._lcombosdigitados.getSize()-1);
_n = (int) (0) ;
this.state = 22;
if (true) break;

case 22:
this.state = 19;
if ((step15 > 0 && _n <= limit15) || (step15 < 0 && _n >= limit15)) this.state = 14;
if (true) break;

case 23:
this.state = 22;
_n = ((int)(0 + _n + step15)) ;
if (true) break;

case 14:
this.state = 15;
_vstr = new starter._peditens();
_vstr = (starter._peditens)(parent.mostCurrent._lcombosdigitados.Get(_n));
_vdesco = 0;
if (true) break;

case 15:
this.state = 18;
if ((_vstr.PrecoBase).equals(_vstr.Preco) == false) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_vdesco = parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr.Preco.replace(",","."))/(double)parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr.PrecoBase);
 if (true) break;

case 18:
this.state = 23;
// Combos are priced one at a time. The loop advances only after _pega_preco_combo completes and
// resumes this sub at state 24.
Common.WaitFor("complete", processBA, this, _pega_preco_combo(_vstr.Combo,_vstr.Produto));
this.state = 24;
return;
case 24:
this.state = 23;
_xpreco = (String) result[0];
// The combo takes the returned price as both price and base.
_vstr.Preco = _xpreco;
_vstr.PrecoBase = _vstr.Preco;
parent.mostCurrent._lcombosdigitados.Set(_n,(Object)(_vstr));
 if (true) break;

case 19:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Returns the first recognized text, or "" when recognition fails or yields no text.
 */
public static class ResumableSub_RecognizeVoice extends BA.ResumableSub {
public ResumableSub_RecognizeVoice(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
boolean _success = false;
List _texts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
this.state = 1;
_vr.Listen(processBA);
// Listen is issued before waiting. result[0] is the success flag and result[1] is the list of
// texts.
Common.WaitFor("vr_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_success = (Boolean) result[0];
_texts = (List) result[1];
if (true) break;

case 1:
this.state = 4;
// _texts is only read when success is true.
if (_success && _texts.getSize() > 0) {
this.state = 3;
}
if (true) break;

case 3:
// first recognized text
this.state = 4;
Common.ReturnFromResumableSub(this, _texts.Get(0));
return;

case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, "");
return;

            }
        }
    }
}
/**
 * Runs on every tab change. It closes the shade panel, reloads suppliers and totals, and resets
 * the toolbar labels. It then sends tabs 1 to 5 back to tab 0 when the order header is incomplete.
 */
public static class ResumableSub_TabHPed_TabChanged extends BA.ResumableSub {
public ResumableSub_TabHPed_TabChanged(digitacaopedido parent) {
this.parent = parent;
}
digitacaopedido parent;
int _result = 0;
LabelWrapper _vlblrede = null;
LabelWrapper _vlblresumorede = null;
LabelWrapper _vlblpesquisa = null;
LabelWrapper _vlblfiltroalvo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
if (parent.mostCurrent._xpanelsombra.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The keyboard flag is cleared together with removing the shade panel so both stay in step.
_vtecladovisivel = false;
parent.mostCurrent._xpanelsombra.RemoveView();
 if (true) break;

case 4:
this.state = 5;
// Suppliers are loaded fully before totals are calculated.
Common.WaitFor("complete", processBA, this, _carregafornec());
this.state = 45;
return;
case 45:
this.state = 5;
_result = (Integer) result[0];
Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 46;
return;
case 46:
this.state = 5;
_result = (Integer) result[0];
// Sleep(0) lets queued UI messages run before the labels are looked up.
Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 47;
return;
case 47:
this.state = 5;
// This step always runs before any later state, so the four labels are assigned before the tab-4
// branch uses them.
_vlblrede = new LabelWrapper();
// Default toolbar shows search and target filter and hides the network labels. Tab 4 reverses
// this.
_vlblrede = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_REDE");
_vlblrede.setVisible(false);
_vlblresumorede = new LabelWrapper();
_vlblresumorede = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_RESUMOREDE");
_vlblresumorede.setVisible(false);
_vlblpesquisa = new LabelWrapper();
_vlblpesquisa = _findlabelbytag(parent.mostCurrent._vpaneltab,"BT_PESQUISA");
_vlblpesquisa.setVisible(true);
_vlblfiltroalvo = new LabelWrapper();
_vlblfiltroalvo = _findlabelbytag(parent.mostCurrent._vpaneltab,"BotaoFiltroAlvo");
_vlblfiltroalvo.setVisible(true);
parent.mostCurrent._ime.HideKeyboard(parent.mostCurrent.activityBA);
if (true) break;

case 5:
this.state = 10;
if (parent.mostCurrent._vbotaoshare.IsInitialized()) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._vbotaoshare.setVisible(false);
 if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
// tabs 1 to 5 need a price table; otherwise go back to the first tab
this.state = 14;
// A table value of "0" means none is chosen.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA")).equals("0"))) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
// Ends the sub here, so none of the tab-specific setup below runs.
if (true) return ;

case 14:
// the same tabs also need an operation
this.state = 17;
// An operation counts as missing when it is "0" or empty.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("0"))
 || (parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals(""))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
if (true) return ;

case 17:
// and a payment condition
this.state = 20;
// A condition counts as missing only when empty.
if ((parent.mostCurrent._tabhped.getCurrentTab()==1 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==2 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==3 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==4 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))
 || (parent.mostCurrent._tabhped.getCurrentTab()==5 && (parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONDICAO_SELECIONADA")).equals(""))) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
parent.mostCurrent._tabhped.setCurrentTab((int) (0));
if (true) return ;

case 20:
this.state = 27;
// Tab 4 reloads its typed-order view and shows the share button on top.
if (parent.mostCurrent._tabhped.getCurrentTab()==4) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._vpaneltab.setVisible(true);
_carregatabdig();
if (true) break;

case 23:
this.state = 26;
if (parent.mostCurrent._vbotaoshare.IsInitialized()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent.mostCurrent._vbotaoshare.setVisible(true);
parent.mostCurrent._vbotaoshare.BringToFront();
if (true) break;

case 26:
this.state = 27;
_vlblpesquisa.setVisible(false);
_vlblfiltroalvo.setVisible(false);
_vlblrede.setVisible(true);
_vlblresumorede.setVisible(true);
if (true) break;

case 27:
this.state = 38;
// The quick list is used only when ATIVA_LISTA_RAPIDA is "S" and tab 3 is open.
if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"ATIVA_LISTA_RAPIDA")).equals("S")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 37;
if (parent.mostCurrent._tabhped.getCurrentTab()==3) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 36;
// The list table is built once. Its data is reloaded on every visit.
if (!parent.mostCurrent._tablelista._isinitialized) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_carregatablista();
 if (true) break;

case 36:
this.state = 37;
_carregatablistadados();
 if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
this.state = 41;
if (parent.mostCurrent._tabhped.getCurrentTab()==1) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.mostCurrent._vpaneltab.setVisible(true);
 if (true) break;

case 41:
this.state = 44;
if (parent.mostCurrent._tabhped.getCurrentTab()==2) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
parent.mostCurrent._vpaneltab.setVisible(true);
// Tab 2 moves focus to the combo scroll view.
parent.mostCurrent._svcombo.RequestFocus();
 if (true) break;

case 44:
this.state = -1;
if (true) break;

            }
        }
    }
}
}

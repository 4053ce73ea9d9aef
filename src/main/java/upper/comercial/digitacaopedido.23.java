package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import uk.co.martinpearman.b4a.tabhostextras.TabHostExtras;

public class digitacaopedido extends Activity implements B4AActivity{
    public static SQL _vsqlmix;
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
    public SpinnerWrapper _vlistfornecedor = null;
public TabHostWrapper _tabhped = null;
public PanelWrapper _tabdig = null;
public TabHostExtras _tabmanager = null;
public List _ldigitados = null;
public List _lcombosdigitados = null;
public List _lbonificdigitados = null;
public table _tabledigitados = null;
public PanelWrapper _tablista = null;
public EditTextWrapper _veditpesquisalista = null;
public ButtonWrapper _vbotaopesquisalista = null;
public LabelWrapper _vbotaoapagapesqlista = null;
public ButtonWrapper _vbotaotipopesqlista = null;
public utils _utils = null;


// Fills the table of typed items: regular (PI), bonus (PB) and combo (PC) items
public static class ResumableSub_CarregaTabDig extends BA.ResumableSub {
public ResumableSub_CarregaTabDig(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
double _vverbavalor = 0;
upper.comercial.starter._peditens _vpeditens = null;
int _vqtemb = 0;
String[] _row = null;
int _result = 0;
int step28;
int limit28;
int step41;
int limit41;
int step11;
int limit11;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_i = 0;
if (true) break;

case 1:
this.state = 6;
// The old rows are cleared only if the table exists. It is then initialized again in every case.
if (parent.mostCurrent._tabledigitados._isinitialized) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._tabledigitados._clearall();
 if (true) break;

case 6:
this.state = 7;
// Views are cleared before the table is added again, so repeated loads do not stack tables on the
// tab.
parent.mostCurrent._tabdig.RemoveAllViews();
// The table has six columns. The header, alignment, row arrays and widths must all have six
// entries.
parent.mostCurrent._tabledigitados._initialize(mostCurrent.activityBA,digitacaopedido.getObject(),"TableDigi",(int) (6));
// The height is the full screen minus the tab bar minus 95dip. The width is the tab host width
// minus 21dip.
parent.mostCurrent._tabledigitados._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(mostCurrent._tabdig.getObject()))),(int) (0),Common.DipToCurrent((int) (3)),(int) (mostCurrent._tabhped.getWidth()-Common.DipToCurrent((int) (21))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabhped.getObject()))-Common.DipToCurrent((int) (95))));
parent.mostCurrent._tabledigitados._mostrastatus = (int) (3);
parent.mostCurrent._tabledigitados._fontsize = (int) (12);
parent.mostCurrent._tabledigitados._setheader(new String[]{"Tp","Produto","Quant.","Valor","Total","Verba"},new String[]{"C","E","D","D","D","D"});
parent.mostCurrent._tabledigitados._rowheight = Common.DipToCurrent((int) (35));
// The budget accumulator starts at zero for each load.
_vverbavalor = 0;
 if (true) break;

// Regular items
case 7:
this.state = 10;
step11 = 1;
// An empty list gives a limit of -1, so the loop body never runs. The same index _i is reset
// before each of the three loops.
limit11 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
_i = (int) (0) ;
this.state = 24;
if (true) break;

case 9:
this.state = 25;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_i));
// Quantity is typed in packages; the table shows units and the unit price
_vqtemb = (int) (Double.parseDouble(_pega_qtembalagem(_vpeditens.Produto)));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PI";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto);
// Quantity and price are stored with a decimal comma, so it is swapped for a point before parsing.
// parseDouble throws on a comma. For example, quantity "2" with package size 12 shows 24 units,
// and price "30,00" shows 2.50 per unit and 60.00 in total.
_row[(int) (2)] = BA.NumberToString(Double.parseDouble(_vpeditens.Quant.replace(",","."))*_vqtemb);
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)_vqtemb,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_vverbavalor = 0;
// Budget: sale total minus the base price total reduced by the product margin
_vverbavalor = mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.PrecoBase.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Quant.replace(",","."))*(1-_pega_margem(_vpeditens.Produto)/(double)100);
_vverbavalor = mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Preco.replace(",","."))*mostCurrent._utils._val(mostCurrent.activityBA,_vpeditens.Quant.replace(",","."))-_vverbavalor;
_row[(int) (5)] = Common.NumberFormat2(_vverbavalor,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

// Bonus items
case 10:
this.state = 13;
step28 = 1;
limit28 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
_i = (int) (0) ;
this.state = 26;
if (true) break;

case 12:
this.state = 27;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_i));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PB";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto);
_row[(int) (2)] = _vpeditens.Quant;
// Bonus and combo prices are shown as typed, with no package conversion, so the divisor is 1.
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)1,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
// Column 4 is formatted without grouping, which lets _val read it back here. The whole bonus value
// counts against the budget, so a total of 15.00 gives -15.
_row[(int) (5)] = BA.NumberToString(mostCurrent._utils._val(mostCurrent.activityBA,_row[(int) (4)])*-1);
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

// Combo items
case 13:
this.state = 16;
step41 = 1;
limit41 = (int) (parent.mostCurrent._lcombosdigitados.getSize()-1);
_i = (int) (0) ;
this.state = 28;
if (true) break;

case 15:
this.state = 29;
_vpeditens = new upper.comercial.starter._peditens();
_vpeditens.Initialize();
_vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._lcombosdigitados.Get(_i));
_row = new String[(int) (6)];
java.util.Arrays.fill(_row,"");
_row[(int) (0)] = "PC";
_row[(int) (1)] = _vpeditens.Produto+" - "+_pega_descricao(_vpeditens.Produto)+" - Combo: "+_vpeditens.Combo;
_row[(int) (2)] = _vpeditens.Quant;
_row[(int) (3)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))/(double)1,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (4)] = Common.NumberFormat2(Double.parseDouble(_vpeditens.Preco.replace(",","."))*Double.parseDouble(_vpeditens.Quant.replace(",",".")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False);
_row[(int) (5)] = "";
parent.mostCurrent._tabledigitados._addrow(_row);
 if (true) break;

case 16:
this.state = 19;
// Column widths are set only when at least one row was added.
if (parent.mostCurrent._tabledigitados._getnumberrows()>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// The widths are 30dip for the type column, half the screen for the product and 13% for each
// numeric column.
parent.mostCurrent._tabledigitados._setcolumnswidths(new int[]{Common.DipToCurrent((int) (30)),Common.PerXToCurrent((float) (50),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (13),mostCurrent.activityBA)});
 if (true) break;

case 19:
this.state = 20;
// The supplier list must finish loading before the totals are calculated. Each wait resumes this
// sub with an Integer that is kept but not used.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregafornec());
this.state = 30;
return;
case 30:
this.state = 20;
_result = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 31;
return;
case 31:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 23;
// Jumping to row 0 is skipped on an empty table.
if (parent.mostCurrent._tabledigitados._getnumberrows()>0) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent.mostCurrent._tabledigitados._jumptorow((int) (0));
 if (true) break;

case 23:
this.state = -1;
if (true) break;

case 24:
this.state = 10;
// This is a generic for-loop test for either step sign. The step here is always 1.
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 9;
if (true) break;

case 25:
this.state = 24;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 26:
this.state = 13;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 12;
if (true) break;

case 27:
this.state = 26;
_i = ((int)(0 + _i + step28)) ;
if (true) break;

case 28:
this.state = 16;
if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) this.state = 15;
if (true) break;

case 29:
this.state = 28;
_i = ((int)(0 + _i + step41)) ;
if (true) break;

            }
        }
    }
}
// Fills the supplier list and builds the search bar of the list tab on first use
public static class ResumableSub_CarregaTabLista extends BA.ResumableSub {
public ResumableSub_CarregaTabLista(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
String _vquery = "";
SQL.CursorWrapper _vcursorpesquisa = null;
int step9;
int limit9;
int _n = 0;
int _xres = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vquery = "";
_vcursorpesquisa = new SQL.CursorWrapper();
// The query is a text template read from assets with placeholders replaced as plain text. The
// product and ready-delivery filters are always emptied here.
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_fornecedor_pesquisa.sql");
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
_vquery = _vquery.replace("[FILTRO_PRODUTO]","");
_vquery = _vquery.replace("[PRONTA_ENTREGA]","");
_vcursorpesquisa = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_vsqlmix.ExecQuery(_vquery)));
parent.mostCurrent._vlistfornecedor.Clear();
// Index 0 is the "all" entry with code 0. It is always present, even when the query returns no
// rows, and it is selected after the loop.
parent.mostCurrent._vlistfornecedor.Add(BA.NumberToString(0)+"-"+"Todos");
if (true) break;

case 1:
this.state = 4;
step9 = 1;
// An empty cursor gives a limit of -1, so no rows are added.
limit9 = (int) (_vcursorpesquisa.getRowCount()-1);
_n = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_vcursorpesquisa.setPosition(_n);
// Each entry has the form "code-name (third column)".
parent.mostCurrent._vlistfornecedor.Add(_vcursorpesquisa.GetString2((int) (0))+"-"+_vcursorpesquisa.GetString2((int) (1))+" ("+_vcursorpesquisa.GetString2((int) (2))+")");
 if (true) break;

case 4:
this.state = 5;
parent.mostCurrent._vlistfornecedor.setSelectedIndex((int) (0));
if (true) break;

case 5:
this.state = 8;
// The search bar views are created and added only on the first run. Later runs refresh only the
// supplier list, so the bar is never added to the tab twice.
if (anywheresoftware.b4a.keywords.Common.Not(parent.mostCurrent._veditpesquisalista.IsInitialized())) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.mostCurrent._veditpesquisalista.Initialize(mostCurrent.activityBA,"vEditPesquisaLista");
parent.mostCurrent._veditpesquisalista.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._veditpesquisalista.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._veditpesquisalista.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._vbotaopesquisalista.Initialize(mostCurrent.activityBA,"vBotaoPesquisaLista");
parent.mostCurrent._vbotaopesquisalista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// FontAwesome search icon
parent.mostCurrent._vbotaopesquisalista.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
parent.mostCurrent._vbotaopesquisalista.setTextSize((float) (18));
parent.mostCurrent._vbotaopesquisalista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._vbotaoapagapesqlista.Initialize(mostCurrent.activityBA,"vBotaoApagaPesqLista");
parent.mostCurrent._vbotaoapagapesqlista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._vbotaoapagapesqlista.setText(BA.ObjectToCharSequence("X"));
parent.mostCurrent._vbotaoapagapesqlista.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (63)));
parent.mostCurrent._vbotaoapagapesqlista.setTextSize((float) (18));
parent.mostCurrent._vbotaoapagapesqlista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._vbotaotipopesqlista.Initialize(mostCurrent.activityBA,"vBotaoTipoPesqLista");
parent.mostCurrent._vbotaotipopesqlista.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
parent.mostCurrent._vbotaotipopesqlista.setText(BA.ObjectToCharSequence("D"));
parent.mostCurrent._vbotaotipopesqlista.setTextSize((float) (14));
parent.mostCurrent._vbotaotipopesqlista.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._veditpesquisalista.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent.mostCurrent._veditpesquisalista.getObject())).SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaopesquisalista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The type button sits under the search button, 43dip down, at the same left position and width.
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaotipopesqlista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
// The clear button sits over the right end of the search field. That field ends 80dip before the
// right edge, and this button starts 115dip before it and is 30dip wide.
parent.mostCurrent._tablista.AddView((android.view.View)(parent.mostCurrent._vbotaoapagapesqlista.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Brought to front so it is drawn over the search field it overlaps.
parent.mostCurrent._vbotaoapagapesqlista.BringToFront();
 if (true) break;

case 8:
this.state = -1;
// The state is set to -1 before waiting, and the resumed case ends the sub once the list data has
// loaded.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregatablistadados());
this.state = 11;
return;
case 11:
this.state = -1;
_xres = (Integer) result[0];
if (true) break;

case 9:
this.state = 4;
if ((step9 > 0 && _n <= limit9) || (step9 < 0 && _n >= limit9)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_n = ((int)(0 + _n + step9)) ;
if (true) break;

            }
        }
    }
}
}

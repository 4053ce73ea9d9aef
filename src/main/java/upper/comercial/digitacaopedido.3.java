package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static methods reach the views and cursors through mostCurrent, so it must point at a live
 * instance before any of them run.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
public SpinnerWrapper _vlisttabela = null;
public SpinnerWrapper _vlistformapagto = null;
public SpinnerWrapper _vlistcpagto = null;
public SpinnerWrapper _vlistoperacao = null;
public SpinnerWrapper _vlistfilial = null;
public SQL.CursorWrapper _vcursorcliente = null;
public SQL.CursorWrapper _vcursoropervenda = null;
public SQL.CursorWrapper _vcursortabela = null;
public SQL.CursorWrapper _vcursormetadia = null;
public SQL.CursorWrapper _vcursorfilial = null;
public PanelWrapper _tabcli = null;
public starter _starter = null;
public utils _utils = null;
/**
 * Builds the customer tab: the code field, the name field, five spinners, an optional family goals
 * table, all in one panel inside a scroll view. It always returns an empty string. The five
 * cursors must already be open, and the customer cursor must already be on a row.
 */
public static String  _carregatabcli() throws Exception{
LabelWrapper _txtcodigo = null;
EditTextWrapper _edtcodigo = null;
ImageViewWrapper _btcredito = null;
table _vtable = new table();
int _y = 0;
ScrollViewWrapper _svcorpo = new ScrollViewWrapper();
PanelWrapper _vpanel = null;
int _i = 0;
String[] _colunas = null;
String[] _align = null;
String[] _celulas = null;
_vpanel = new PanelWrapper();
if (_vpanel.IsInitialized()) { 
_vpanel.RemoveView();};
_vpanel.Initialize(digitacaopedido.mostCurrent.activityBA,"");
// The event names given here route the spinners' events to their handlers. Renaming them breaks
// that link.
mostCurrent._vlistformapagto.Initialize(mostCurrent.activityBA,"vListFormaPagto");
mostCurrent._vlistcpagto.Initialize(mostCurrent.activityBA,"vListCondicao");
mostCurrent._vlistoperacao.Initialize(mostCurrent.activityBA,"vListOperacao");
mostCurrent._vlisttabela.Initialize(mostCurrent.activityBA,"vListTabela");
mostCurrent._vlistfilial.Initialize(mostCurrent.activityBA,"vListFilial");
// Spinner text scales with the font setting from starter. For example, 14 * 1.25 gives 17.5.
mostCurrent._vlistformapagto.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistcpagto.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistoperacao.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlisttabela.setTextSize((float) (14*mostCurrent._starter._vfontsize));
mostCurrent._vlistfilial.setTextSize((float) (14*mostCurrent._starter._vfontsize));
// Index 0 is a placeholder in the same "id-text" form, with id 0. Cursor row i therefore lands at
// spinner index i+1.
mostCurrent._vlistoperacao.Add("0-Selecione");
{
final int step10 = 1;
// An empty cursor gives a limit of -1, so the loop adds nothing and only the placeholder remains.
final int limit10 = (int) (mostCurrent._vcursoropervenda.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._vcursoropervenda.setPosition(_i);
mostCurrent._vlistoperacao.Add(mostCurrent._vcursoropervenda.GetString("idOperacaoVenda")+"-"+mostCurrent._vcursoropervenda.GetString("descricao"));
 }
};
// The cursor is left on its last row, so that operation is stored as the selected one
if (mostCurrent._vcursoropervenda.getRowCount()>0) { 
utils._set_parametro(mostCurrent.activityBA,"OPERACAO_SELECIONADA",mostCurrent._vcursoropervenda.GetString("idOperacaoVenda"));
 };
mostCurrent._vlisttabela.Add("0-Selecione");
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._vcursortabela.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
mostCurrent._vcursortabela.setPosition(_i);
mostCurrent._vlisttabela.Add(mostCurrent._vcursortabela.GetString("id")+"-"+mostCurrent._vcursortabela.GetString("descricao"));
 }
};
// Runs the price table handler as if the placeholder had been chosen, so it takes effect before
// the form is shown.
_vlisttabela_itemclick((int) (0),(Object)(mostCurrent._vlisttabela.GetItem((int) (0))));
mostCurrent._vlistfilial.Add("0-Selecione");
{
final int step30 = 1;
final int limit30 = (int) (mostCurrent._vcursorfilial.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit30 ;_i = _i + step30 ) {
mostCurrent._vcursorfilial.setPosition(_i);
mostCurrent._vlistfilial.Add(mostCurrent._vcursorfilial.GetString("codFilial")+"-"+mostCurrent._vcursorfilial.GetString("nome"));
 }
};
// The branch spinner is set to the placeholder without calling any handler, unlike the price
// table.
mostCurrent._vlistfilial.setSelectedIndex((int) (0));
_btcredito = new ImageViewWrapper();
_btcredito.Initialize(mostCurrent.activityBA,"BtCredito");
// The image file must exist in the assets folder.
_btcredito.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bank-48.png").getObject()));
_btcredito.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_edtcodigo = new EditTextWrapper();
_edtcodigo.Initialize(mostCurrent.activityBA,"");
utils._inicializar(mostCurrent.activityBA,_edtcodigo,"",(int) (16),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_edtcodigo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtcodigo.setText(BA.ObjectToCharSequence("Código"));
_txtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The code field starts with the customer code saved under the CODIGO_CLIENTE parameter.
_edtcodigo.setText(BA.ObjectToCharSequence(utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE")));
_edtcodigo.setTextSize((float) (18));
_vpanel.AddView((android.view.View)(_edtcodigo.getObject()),(int) (1),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The button sits at 82% of the width, just right of the 80%-wide code field, and is 40 dip
// square.
_vpanel.AddView((android.view.View)(_btcredito.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),(int) (0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edtcodigo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
// Each block takes 75 dip: a 20 dip label at _y and a 40 dip field at _y+25, leaving 10 dip of
// space. The blocks start at 75, 150, 225, 300, 375 and 450 dip, and _y ends at 525 dip.
_y = 0+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75));
// The same variables are reused for each new label and field. Views already added stay in the
// panel.
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_edtcodigo = new EditTextWrapper();
_edtcodigo.Initialize(mostCurrent.activityBA,"");
utils._inicializar(mostCurrent.activityBA,_edtcodigo,"",(int) (14),"E","X",anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False);
_edtcodigo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_txtcodigo.setText(BA.ObjectToCharSequence("Razão Social"));
_txtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Shows nome_fantasia from the customer cursor's current row.
_edtcodigo.setText(BA.ObjectToCharSequence(mostCurrent._vcursorcliente.GetString("nome_fantasia")));
_edtcodigo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_edtcodigo.setTextSize((float) (18*mostCurrent._starter._vfontsize));
// Full width less 25 dip. On a 360 dip wide screen that is 335 dip.
_vpanel.AddView((android.view.View)(_edtcodigo.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edtcodigo.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Operação Vendas"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistoperacao.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistoperacao.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Tabela Preço"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlisttabela.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlisttabela.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Forma Pagamento"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistformapagto.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistformapagto.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Condição Pagamento"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistcpagto.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistcpagto.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_txtcodigo = new LabelWrapper();
_txtcodigo.Initialize(mostCurrent.activityBA,"");
_txtcodigo.setText(BA.ObjectToCharSequence("Filial"));
_txtcodigo.setTextSize((float) (16*mostCurrent._starter._vfontsize));
_vpanel.AddView((android.view.View)(_txtcodigo.getObject()),(int) (5),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vpanel.AddView((android.view.View)(mostCurrent._vlistfilial.getObject()),(int) (1),(int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vlistfilial.getObject()))),mostCurrent._starter._dcolor,(int) (5));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
// Family goals table, shown only when the parameter enables it
if ((utils._get_parametro(mostCurrent.activityBA,"MOSTRA_META_FAMILIA")).equals("S")) { 
// The table has 4 columns, filled from the first four columns of the goals cursor, which must have
// at least four.
_vtable._initialize(mostCurrent.activityBA,getObject(),"vTable",(int) (4));
_vtable._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (BALayout)(_vpanel.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_y,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (500)));
_vtable._rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_vtable._mostrastatus = (int) (2);
_colunas = new String[(int) (4)];
java.util.Arrays.fill(_colunas,"");
_align = new String[(int) (4)];
java.util.Arrays.fill(_align,"");
{
final int step152 = 1;
final int limit152 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit152 ;_i = _i + step152 ) {
_colunas[_i] = mostCurrent._vcursormetadia.GetColumnName(_i);
// Every column is right-aligned ("D") except the family name, which is set to "E" below.
_align[_i] = "D";
 }
};
_align[(int) (1)] = "E";
// Fixed header texts replace the cursor's column names.
_colunas[(int) (0)] = "";
_colunas[(int) (1)] = "Familia";
_colunas[(int) (2)] = "Meta";
_colunas[(int) (3)] = "Faturado";
_vtable._headercolor = mostCurrent._starter._dcolor;
_vtable._headerfontcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_vtable._setheader(_colunas,_align);
// Widths are 30 dip, 39% less 50 dip, 30% and 30%. On a 360 dip screen that is 30 + 90.4 + 108 +
// 108 = 336.4 dip, which fits the table's width of 340 dip.
_vtable._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)});
{
final int step162 = 1;
final int limit162 = (int) (mostCurrent._vcursormetadia.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit162 ;_i = _i + step162 ) {
mostCurrent._vcursormetadia.setPosition(_i);
_celulas = new String[(int) (4)];
java.util.Arrays.fill(_celulas,"");
_celulas[(int) (0)] = mostCurrent._vcursormetadia.GetString2((int) (0));
_celulas[(int) (1)] = mostCurrent._vcursormetadia.GetString2((int) (1));
// Goal and billed values are read as integers and shown as whole numbers.
_celulas[(int) (2)] = BA.NumberToString(mostCurrent._vcursormetadia.GetInt2((int) (2)));
_celulas[(int) (3)] = BA.NumberToString(mostCurrent._vcursormetadia.GetInt2((int) (3)));
_vtable._addrow(_celulas);
 }
};
// With the table shown, the panel adds 30% of the width plus 200 dip below the last block. On a
// 360 dip screen that is 525 + 108 + 200 = 833 dip.
_vpanel.setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
 }else {
// Without the table, only a 200 dip margin follows the last block.
_vpanel.setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
 };
if (_svcorpo.IsInitialized()) { 
_svcorpo.RemoveView();};
// The scroll content height uses the same formula as the table case, whichever branch ran.
_svcorpo.Initialize(mostCurrent.activityBA,(int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
_svcorpo.getPanel().AddView((android.view.View)(_vpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_y+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))));
// The visible height is the full screen height less 80 dip and a further 80 raw pixels.
mostCurrent._tabcli.AddView((android.view.View)(_svcorpo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-80));
// With a single price table, it is picked automatically
if (mostCurrent._vcursortabela.getRowCount()==1) { 
mostCurrent._vcursortabela.setPosition((int) (0));
// Index 1 is passed because the placeholder holds index 0. The text is rebuilt in the same
// "id-text" form the spinner holds at that position.
_vlisttabela_itemclick((int) (1),(Object)(mostCurrent._vcursortabela.GetString("id")+"-"+mostCurrent._vcursortabela.GetString("descricao")));
 };
return "";
}
}

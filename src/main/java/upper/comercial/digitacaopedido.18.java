package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Screen for entering an order. The resumable sub below reaches every view through the static
 * mostCurrent, so it always works on the latest instance of this activity.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	BA activityBA;
public PanelWrapper _tabite = null;
public SQL.CursorWrapper _vcursorfornec = null;
public ScrollViewWrapper _svfornec = null;
public static int _vpanelsize = 0;
public PanelWrapper[] _pnls = null;
public EditTextWrapper _veditpesquisa = null;
public ButtonWrapper _vbotaopesquisa = null;
public LabelWrapper _vbotaoapagapesq = null;
public static anywheresoftware.b4a.sql.SQL _vsqlmix = null;
public static boolean _visbonific = false;
public static int _vcorverde = 0;
public static int _vcorvermelho = 0;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;

/**
 * Builds the supplier list as a resumable state machine. Each case sets the next state and breaks
 * back into the loop; state -1 finishes the sub, and a return inside a case waits for Sleep to
 * resume it.
 */
public static class ResumableSub_CarregaFornec extends BA.ResumableSub {
int limit48;
int step48;
String _vquery = "";
upper.comercial.utilsexppanel[] _exppnls = null;
anywheresoftware.b4a.objects.PanelWrapper[] _vp = null;
int _top = 0;
int _vpanelcolor = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _vmes0 = 0;
int _vmes1 = 0;
int _vmes2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_visbonific = false;
_vquery = "";
// The dialog cannot be cancelled. It is hidden only in the final state, once every row has been
// built.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando fornecedores..."),anywheresoftware.b4a.keywords.Common.False);
// The 100 ms pause lets the progress dialog show before the blocking query runs. The sub then
// resumes at state 66.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 66;
return;

case 66:
this.state = 1;
// load the supplier query and fill in the selected client and price table
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_fornecedor.sql");
// String.replace swaps every occurrence of the placeholder. The parameter value goes into the SQL
// text exactly as returned.
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA"));
mostCurrent._vcursorfornec = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _vsqlmix.ExecQuery(_vquery));
if (true) break;

case 1:
this.state = 4;
// The search field and its two buttons are created and added only on the first load. Later loads
// reuse them, so they are never added twice.
if (mostCurrent._veditpesquisa.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._veditpesquisa.Initialize(mostCurrent.activityBA,"vEditPesquisa");
mostCurrent._veditpesquisa.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._veditpesquisa.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vbotaopesquisa.Initialize(mostCurrent.activityBA,"vBotaoPesquisa");
mostCurrent._vbotaopesquisa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._vbotaopesquisa.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (61442))));
mostCurrent._vbotaopesquisa.setTextSize((float) (18));
mostCurrent._vbotaopesquisa.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vbotaoapagapesq.Initialize(mostCurrent.activityBA,"vBotaoApagaPesq");
mostCurrent._vbotaoapagapesq.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._vbotaoapagapesq.setText(BA.ObjectToCharSequence("X"));
mostCurrent._vbotaoapagapesq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (63)));
mostCurrent._vbotaoapagapesq.setTextSize((float) (18));
mostCurrent._vbotaoapagapesq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The field spans the width minus 80dip. The search button starts at width minus 70dip and is
// 50dip wide, so it ends 20dip before the right edge.
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._veditpesquisa.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
anywheresoftware.b4a.objects.B4XViewWrapper _b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_b, (android.view.View)(mostCurrent._veditpesquisa.getObject()));
_b.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._vbotaopesquisa.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The clear button starts at width minus 115dip and is 30dip wide. It ends at width minus 85dip,
// inside the search field, which ends at width minus 80dip.
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._vbotaoapagapesq.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (115))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The clear button overlaps the search field, which was added first. Without this call the field
// would be drawn on top of it.
mostCurrent._vbotaoapagapesq.BringToFront();
 if (true) break;

case 4:
this.state = 9;
// The scroll view left by a previous load is detached before it is re-initialized. Otherwise each
// reload would stack another list on the tab.
if (mostCurrent._svfornec.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._svfornec.RemoveView();
 if (true) break;

case 9:
this.state = 10;
mostCurrent._svfornec.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._svfornec.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) break;

case 10:
this.state = 15;
// Both layouts start the list 45dip down, just below the 40dip search row. Device type "T" keeps
// 200dip clear at the bottom, other devices 140dip. So the list height is 100%y - 245dip or 100%y
// - 185dip.
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
 if (true) break;

case 14:
this.state = 15;
mostCurrent._tabite.AddView((android.view.View)(mostCurrent._svfornec.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
 if (true) break;

case 15:
this.state = 20;
// With no rows, both arrays are created empty and the loop below never runs. mostCurrent._pnls is
// replaced on every load, so it always matches the current cursor.
if (mostCurrent._vcursorfornec.getRowCount()>0) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_exppnls = new upper.comercial.utilsexppanel[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new upper.comercial.utilsexppanel();
}
}
_vp = new anywheresoftware.b4a.objects.PanelWrapper[mostCurrent._vcursorfornec.getRowCount()];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._pnls = _vp;
 if (true) break;

case 19:
this.state = 20;
_exppnls = new upper.comercial.utilsexppanel[(int) (0)];
{
int d0 = _exppnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_exppnls[i0] = new upper.comercial.utilsexppanel();
}
}
_vp = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _vp.length;
for (int i0 = 0;i0 < d0;i0++) {
_vp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
mostCurrent._pnls = _vp;
 if (true) break;

case 20:
this.state = 21;
_top = (int) (0);
_vpanelcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (232),(int) (232));
if (true) break;

case 21:
//for
this.state = 65;
step48 = 1;
// The bound is inclusive. With 0 rows the bound is -1, so the check in state 67 fails at _i = 0
// and control goes straight to state 65.
limit48 = (int) (mostCurrent._vcursorfornec.getRowCount()-1);
_i = (int) (0) ;
this.state = 67;
if (true) break;

case 23:
this.state = 24;
// The cursor must point at row _i before any GetString2, GetInt2 or GetDouble2 call below.
mostCurrent._vcursorfornec.setPosition(_i);
_exppnls[_i]._initialize(mostCurrent.activityBA,"expPnls","DigitacaoPedido");
mostCurrent._pnls[_i] = _exppnls[_i]._aspanel();
mostCurrent._svfornec.getPanel().AddView((android.view.View)(mostCurrent._pnls[_i].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_vpanelsize);
// Panels are stacked with a 10dip gap. For example, with _vpanelsize = 100 and 10dip = 20 px, the
// tops are 0, 120, 240, and so on.
_top = (int) (_top+_vpanelsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._pnls[_i].setColor(_vpanelcolor);
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence("["+mostCurrent._vcursorfornec.GetString2((int) (0))+"] - "+mostCurrent._vcursorfornec.GetString2((int) (1))));
_vlabel.setTextSize((float) (20*mostCurrent._starter._vfontsize));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (600)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vmes0 = 0;
_vmes1 = 0;
_vmes2 = 0;
// GetMonth gives 1 to 12. That value indexes _vmeses as month - 1.
_vmes0 = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 if (true) break;

case 24:
// the two months before the current one, wrapping around the year
this.state = 31;
if (_vmes0==1) { 
this.state = 26;
}else if (_vmes0==2) { 
this.state = 28;
}else {
this.state = 30;
}if (true) break;

case 26:
this.state = 31;
_vmes1 = (int) (12);
_vmes2 = (int) (11);
 if (true) break;

case 28:
this.state = 31;
_vmes1 = (int) (1);
_vmes2 = (int) (12);
 if (true) break;

case 30:
this.state = 31;
_vmes1 = (int) (_vmes0-1);
_vmes2 = (int) (_vmes0-2);
 if (true) break;

case 31:
this.state = 32;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// This badge is for two months back and shows column 7. The badge for the previous month uses
// column 6, and the one for the current month uses column 5.
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes2-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (7)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Badge text keeps the label's default size, scaled by the user's font factor.
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 32:
//if
this.state = 37;
// The colour comes from the column's value as a double: zero or less is red, anything above zero
// is green.
if (mostCurrent._vcursorfornec.GetDouble2((int) (7))<=0) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 36:
this.state = 37;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 37:
this.state = 42;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 39;
}else {
this.state = 41;
}if (true) break;

case 39:
this.state = 42;
// Badges run from right to left, oldest month rightmost. With "T" they are 45dip wide and start
// 50dip apart, leaving 5dip gaps. Other devices use 35dip badges 45dip apart, leaving 10dip gaps.
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 41:
this.state = 42;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 42:
this.state = 43;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes1-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (6)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 43:
//if
this.state = 48;
if (mostCurrent._vcursorfornec.GetDouble2((int) (6))<=0) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

case 45:
this.state = 48;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 47:
this.state = 48;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 48:
this.state = 53;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 50;
}else {
this.state = 52;
}if (true) break;

case 50:
this.state = 53;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 52:
this.state = 53;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 53:
this.state = 54;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(" "+mostCurrent._starter._vmeses[(int) (_vmes0-1)].toUpperCase()+" \n"+BA.NumberToString(mostCurrent._vcursorfornec.GetInt2((int) (5)))));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vlabel.setTextSize((float) (_vlabel.getTextSize()*mostCurrent._starter._vfontsize));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE);
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 if (true) break;

case 54:
//if
this.state = 59;
if (mostCurrent._vcursorfornec.GetDouble2((int) (5))<=0) { 
this.state = 56;
}else {
this.state = 58;
}if (true) break;

case 56:
this.state = 59;
_vlabel.setColor(_vcorvermelho);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorvermelho).getObject()));
 if (true) break;

case 58:
this.state = 59;
_vlabel.setColor(_vcorverde);
_vlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._corner(mostCurrent.activityBA,_vcorverde).getObject()));
 if (true) break;

case 59:
this.state = 64;
if (mostCurrent._starter._vtipoaparelho.equals("T")) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 if (true) break;

case 63:
this.state = 64;
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
 if (true) break;

case 64:
this.state = 68;
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
// Every supplier total starts at zero. The label is found later by its tag, not by position.
_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTextSize((float) (24*mostCurrent._starter._vfontsize));
// Column 0 holds the supplier code. The TOTFORNEC_, FORNEC_ and POSITIVADO_ tags carry this code
// and are the only link from these views back to the supplier row.
_vlabel.setTag((Object)("TOTFORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_vlabel.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._pnls[_i].setTag((Object)("FORNEC_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setTag((Object)("POSITIVADO_"+mostCurrent._vcursorfornec.GetString2((int) (0))));
_vlabel.setColor(_vcorvermelho);
// The full-height strip at the right edge always starts red. It is the view tagged POSITIVADO_ for
// this supplier.
mostCurrent._pnls[_i].AddView((android.view.View)(_vlabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))),_vpanelsize);
// Heights must be set before _collapse so that it collapses to _vpanelsize. Expansion is capped at
// 1000dip.
_exppnls[_i]._maxheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000));
_exppnls[_i]._minheight = _vpanelsize;
_exppnls[_i]._collapse();
 if (true) break;

case 67:
this.state = 65;
if ((step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48)) this.state = 23;
if (true) break;

case 68:
this.state = 67;
// Advances the loop counter. Control then goes back to state 67 for the bound check.
_i = ((int)(0 + _i + step48)) ;
if (true) break;

case 65:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The sub finishes with the result 0 whether or not any rows were found.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,0);
return;

default:
if (true) break;
}
}
}
}
}

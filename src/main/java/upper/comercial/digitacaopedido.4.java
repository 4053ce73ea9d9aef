package upper.comercial;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Order-entry activity. Its static methods work on the current instance through mostCurrent.
 */
public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
    BA activityBA;
public EditTextWrapper _veditordemfornec = null;
public EditTextWrapper _veditdtembarque = null;
public EditTextWrapper _veditobs = null;
public CompoundButtonWrapper.CheckBoxWrapper _vdraft = null;
public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
public TabHostWrapper _tabhped = null;
public PanelWrapper _tabtot = null;
public IME _ime = null;
public ButtonWrapper _vbtcancelarpedido = null;
public ButtonWrapper _vbtgravarpedido = null;
public starter _starter = null;
public utils _utils = null;

public static void  _carregatabdig() throws Exception{
ResumableSub_CarregaTabDig rsub = new ResumableSub_CarregaTabDig(null);
rsub.resume(processBA, null);
}
public static void  _carregatablista() throws Exception{
ResumableSub_CarregaTabLista rsub = new ResumableSub_CarregaTabLista(null);
rsub.resume(processBA, null);
}
	/**
	 * Returns the resumable wrapper so callers can wait for loading to finish. The other loaders
	 * return at the first internal wait, before their work completes.
	 */
	public static Common.ResumableSubWrapper _carregatablistadados() throws Exception{
ResumableSub_CarregaTabListaDados rsub = new ResumableSub_CarregaTabListaDados(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static void  _carregatablistadadosbonificacao() throws Exception{
ResumableSub_CarregaTabListaDadosBonificacao rsub = new ResumableSub_CarregaTabListaDadosBonificacao(null);
rsub.resume(processBA, null);
}
/**
 * Builds the totals tab top-down. The tab host must already be sized, and the edit, checkbox and
 * button fields must exist. Always returns an empty string.
 */
public static String  _carregatabtot() throws Exception{
LabelWrapper _wtitulo = null;
ImageViewWrapper _imgbtnhome = null;
int _btnwidth = 0;
int _col2button = 0;
int _top = 0;
_wtitulo = new LabelWrapper();
_imgbtnhome = new ImageViewWrapper();
// Each button column is half the tab host width less 5dip, and the second button starts at this x.
// For example, a 720 px host at density 2 gives 360 - 10 = 350.
_btnwidth = (int) ((mostCurrent._tabhped.getWidth()/(double)2)-Common.DipToCurrent((int) (5)));
// Buttons are 15dip narrower than their column, which leaves a gap between them. At density 2 this
// is 350 - 30 = 320, so Cancelar spans 1 to 321 and Gravar starts at 350.
_col2button = (int) (_btnwidth-Common.DipToCurrent((int) (15)));
// An empty event name means this hidden image raises no events.
_imgbtnhome.Initialize(mostCurrent.activityBA,"");
_imgbtnhome.setBitmap(Common.LoadBitmap(File.getDirAssets(),"calendario_48.png").getObject());
_imgbtnhome.setGravity(Gravity.CENTER);
_imgbtnhome.setVisible(Common.False);
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setText(BA.ObjectToCharSequence("Data Faturamento"));
_wtitulo.setTextSize((float) (starter._vfontsize*16.0));
mostCurrent._veditdtembarque.Initialize(mostCurrent.activityBA,"");
// Today's date as day/month/year
mostCurrent._veditdtembarque.setText(BA.ObjectToCharSequence(BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))));
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditdtembarque,"",14,"E","X",(long)(Colors.White),(long)(Colors.Black),Common.False);
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,0,Common.PerXToCurrent(40.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._tabtot.AddView(mostCurrent._veditdtembarque.getObject(),5,Common.DipToCurrent((int) (20))+0,Common.PerXToCurrent(30.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
mostCurrent._tabtot.AddView(_imgbtnhome.getObject(),Common.PerXToCurrent(32.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (16))+0,Common.DipToCurrent((int) (48)),Common.DipToCurrent((int) (48)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditdtembarque.getObject()))),starter._dcolor,(int) (5));
// Each following block is placed below the previous one
_top = Common.DipToCurrent((int) (60))+0;
// The event name routes this field's events to subs prefixed vEditOrdemFornec.
mostCurrent._veditordemfornec.Initialize(mostCurrent.activityBA,"vEditOrdemFornec");
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditordemfornec,"",14,"E","N",(long)(Colors.White),(long)(Colors.Black),Common.True);
// A fresh Initialize gives a new label, and the one already added to the panel keeps its text.
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setTextSize((float) (starter._vfontsize*16.0));
_wtitulo.setText(BA.ObjectToCharSequence("Ordem de Compra"));
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._veditordemfornec.setForceDoneButton(Common.True);
mostCurrent._tabtot.AddView(mostCurrent._veditordemfornec.getObject(),1,_top+Common.DipToCurrent((int) (25)),Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (40)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditordemfornec.getObject()))),starter._dcolor,(int) (5));
// The IME accepts only these characters in this field. Input type 1 is the plain text class.
mostCurrent._ime.SetCustomFilter(mostCurrent._veditordemfornec.getObject(),(int) (1),"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! *");
// Step of 65dip: the 25dip offset below the title plus the 40dip edit height.
_top = _top+Common.DipToCurrent((int) (65));
mostCurrent._veditobs.Initialize(mostCurrent.activityBA,"vEditObs");
utils._inicializar(mostCurrent.activityBA,mostCurrent._veditobs,"",14,"E","C",(long)(Colors.White),(long)(Colors.Black),Common.True);
_wtitulo.Initialize(mostCurrent.activityBA,"");
_wtitulo.setTextSize((float) (16.0*starter._vfontsize));
_wtitulo.setText(BA.ObjectToCharSequence("Observa\u00e7\u00f5es"));
mostCurrent._tabtot.AddView(_wtitulo.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (20)));
mostCurrent._veditobs.setForceDoneButton(Common.True);
// Multi-line, unlike the order field.
mostCurrent._veditobs.setSingleLine(Common.False);
_top = _top+Common.DipToCurrent((int) (25));
mostCurrent._tabtot.AddView(mostCurrent._veditobs.getObject(),1,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (90)));
utils._drawborder2(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._veditobs.getObject()))),starter._dcolor,(int) (5));
mostCurrent._ime.SetCustomFilter(mostCurrent._veditobs.getObject(),(int) (1),"ABCDEFGHIJKLMNOPQRSTUVXYWZabcdefghijklmnopqrstuvxywz0123456789!@#$%()-=+[]{},.;:<>|?/! *");
// The edit has 90dip of height plus a 15dip gap below it.
_top = _top+Common.DipToCurrent((int) (105));
mostCurrent._vdraft.Initialize(mostCurrent.activityBA,"");
mostCurrent._vdraft.setText(BA.ObjectToCharSequence("Rascunho?"));
mostCurrent._vdraft.setTextSize((float) (starter._vfontsize*22.0));
mostCurrent._tabtot.AddView(mostCurrent._vdraft.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
// The 30dip checkbox height plus a 10dip gap.
_top = _top+Common.DipToCurrent((int) (40));
mostCurrent._vcheckverbapagador.Initialize(mostCurrent.activityBA,"");
mostCurrent._vcheckverbapagador.setText(BA.ObjectToCharSequence("Verba Pagador"));
mostCurrent._vcheckverbapagador.setTextSize((float) (starter._vfontsize*22.0));
if ((utils._get_parametro(mostCurrent.activityBA,"OPERACAO_SELECIONADA")).equals("5")) {
mostCurrent._vcheckverbapagador.setEnabled(Common.False);
}
mostCurrent._vcheckverbapagador.setEnabled(Common.False);
mostCurrent._tabtot.AddView(mostCurrent._vcheckverbapagador.getObject(),5,_top,Common.PerXToCurrent(92.0F,mostCurrent.activityBA),Common.DipToCurrent((int) (30)));
_top = Common.DipToCurrent((int) (40))+_top;
// Clicks go to the BtCancelarPedido handler. Both buttons share one top so they sit side by side.
mostCurrent._vbtcancelarpedido.Initialize(mostCurrent.activityBA,"BtCancelarPedido");
mostCurrent._vbtcancelarpedido.setText(BA.ObjectToCharSequence("Cancelar"));
mostCurrent._tabtot.AddView(mostCurrent._vbtcancelarpedido.getObject(),1,_top+Common.DipToCurrent((int) (25)),_col2button,Common.DipToCurrent((int) (60)));
mostCurrent._vbtgravarpedido.Initialize(mostCurrent.activityBA,"BtGravarPedido");
mostCurrent._vbtgravarpedido.setText(BA.ObjectToCharSequence("Gravar Pedido"));
mostCurrent._tabtot.AddView(mostCurrent._vbtgravarpedido.getObject(),_btnwidth,_top+Common.DipToCurrent((int) (25)),_col2button,Common.DipToCurrent((int) (60)));
return "";
}
}

package upper.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	// Builds the top tab bar: order total labels and the icon buttons (FontAwesome glyphs)
	public static String _carregatab() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelx = null;
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"");
_labelx.setText(BA.ObjectToCharSequence("Total Pedido"));
// Every text size is multiplied by _starter._vfontsize so the whole bar follows the same scale
// factor.
_labelx.setTextSize((float) (14*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setColor(Colors.Transparent);
// Caption labels are 400 dip wide, so on narrow screens they reach under the right-edge icons. The
// icons are added later and draw on top of them.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (400)),Common.DipToCurrent((int) (25)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"");
_labelx.setText(BA.ObjectToCharSequence("R$ 0,00"));
_labelx.setTextSize((float) (24*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
// _labelx is reassigned for every view, so after this method returns the tag is the only handle on
// the total label. "R$ 0,00" is only the text it starts with.
_labelx.setTag((Object)("TOTAL"));
_labelx.setColor(Colors.Transparent);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (400)),Common.DipToCurrent((int) (30)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
// The second Initialize argument is the event prefix, so tapping this raises
// ResumoPedidoDistribuido_Click. Renaming it breaks that link. The caption labels use an empty
// prefix and raise no events.
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"ResumoPedidoDistribuido");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0f6))));
_labelx.setTag((Object)("BT_RESUMOREDE"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelx.setVisible(anywheresoftware.b4a.keywords.Common.False);
// "T" = tablet layout, buttons placed further from the right edge
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
// x is the full panel width minus an offset, so every icon button is anchored to the right edge.
// On tablets this one sits 360 dip from the right, left of the history button at 240, so it
// overlaps nothing.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (360)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
// On phones this label takes the same 180 dip slot as BT_PESQUISA. It starts hidden, so only the
// search icon shows there at first.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"tabDistribuirRede");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf16c))));
_labelx.setTag((Object)("BT_REDE"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_labelx.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((mostCurrent._starter._vtipoaparelho).equals("T")) { 
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 }else {
// On phones this shares the 120 dip slot with BotaoFiltroAlvo and also starts hidden.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
 };
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"btConsultaHistorico");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf05a))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The history button has no tag and no device-type branch: it sits at 240 dip from the right on
// every device.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoPesquisaProduto");
_labelx.setTag((Object)("BT_PESQUISA"));
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf002))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoFiltroAlvo");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf205))));
_labelx.setTag((Object)("BotaoFiltroAlvo"));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_labelx = new anywheresoftware.b4a.objects.LabelWrapper();
_labelx.Initialize(digitacaopedido.mostCurrent.activityBA,"BotaoOrdem");
_labelx.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
_labelx.setTextSize((float) (36*mostCurrent._starter._vfontsize));
_labelx.setTextColor(Colors.White);
_labelx.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labelx.setColor(Colors.Transparent);
_labelx.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each icon is 50 dip wide, placed in 60 dip steps from the right. On a 400 dip wide screen,
// BotaoOrdem starts at x=340, the filter at 280, search at 220 and history at 160.
mostCurrent._vpaneltab.AddView((android.view.View)(_labelx.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
return "";
}
}

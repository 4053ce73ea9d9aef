package upper.comercial;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static int _vcorvermelho;
	public static int _vpanelsize;
	public static int _vprontaentrega;
	public static SQL _vsqlmix;
	public static digitacaopedido mostCurrent;
	BA activityBA;
	public SQL.CursorWrapper _vcursorpedcombo = null;
	public PanelWrapper _tabcmb = null;
	public SQL.CursorWrapper _vcursorcombo = null;
	public ScrollViewWrapper _svcombo = null;
	public PanelWrapper[] _pnlscombo = null;
	public starter _starter = null;
	public utils _utils = null;

	// Builds the expandable combo panels inside the combo tab, one per row of the combo query.
	public static class ResumableSub_CarregaCombo extends BA.ResumableSub {
		int limit26;
		int limit64;
		int step26;
		int step64;
		String _vquery = "";
		utilsexppanel[] _exppnlscombo = null;
		PanelWrapper[] _vp = null;
		int _top = 0;
		int _vpanelcolor = 0;
		int _i = 0;
		LabelWrapper _vlabel = null;
		int _vqtcombos = 0;
		int _n = 0;
		EditTextWrapper _vedittext = null;
		digitacaopedido parent;

		public ResumableSub_CarregaCombo(digitacaopedido parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				int state = this.state;
				// These locals are reset on every pass of the state loop, so no value carries over
				// between states.
				boolean isProntaEntrega = true;
				int panelIndex = 0;
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						{
							this.state = 1;
							_vquery = "";
							// The asset must contain the [CD_CLIENTE], [CD_VENDEDOR] and
							// [PRONTA_ENTREGA] placeholders literally, because they are filled by
							// plain text replacement.
							_vquery = File.ReadString(File.getDirAssets(), "lista_combo.sql");
							String withCliente = _vquery.replace("[CD_CLIENTE]",
									utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "CODIGO_CLIENTE"));
							String withVendedor = withCliente.replace("[CD_VENDEDOR]",
									utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "USUARIO_ACESSO"));
							BA activityBA = digitacaopedido.mostCurrent.activityBA;
							// isProntaEntrega is true only when _vprontaentrega is exactly 1; any
							// other value, including 0, makes it false.
							if (digitacaopedido._vprontaentrega != 1) {
								isProntaEntrega = false;
							}
							_vquery = withVendedor.replace("[PRONTA_ENTREGA]",
									utils._se(activityBA, isProntaEntrega, BA.NumberToString(0), BA.NumberToString(-1)));
							Common.ProgressDialogShow2(digitacaopedido.mostCurrent.activityBA,
									BA.ObjectToCharSequence("Carregando Combos"), false);
							digitacaopedido.mostCurrent._vcursorcombo = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
									digitacaopedido._vsqlmix.ExecQuery(_vquery));
							continue;
						}
					case 1:
						this.state = 6;
						// An existing scroll view is detached before it is reinitialized, so
						// running this again does not stack a second view in the tab.
						if (digitacaopedido.mostCurrent._svcombo.IsInitialized()) {
							this.state = 3;
						}
						continue;
					case 3:
						this.state = 6;
						digitacaopedido.mostCurrent._svcombo.RemoveView();
						continue;
					case 6:
						{
							this.state = 7;
							digitacaopedido.mostCurrent._svcombo.Initialize(digitacaopedido.mostCurrent.activityBA,
									Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA));
							// transparent
							digitacaopedido.mostCurrent._svcombo.setColor(0);
							continue;
						}
					case 7:
						{
							this.state = 12;
							// On "T" devices, 200 dip is kept free below the scroll view instead
							// of 140.
							if (starter._vtipoaparelho.equals("T")) {
								this.state = 9;
								continue;
							}
							this.state = 11;
							continue;
						}
					case 9:
						this.state = 12;
						digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
								0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
								Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
								- Common.DipToCurrent(200));
						continue;
					case 11:
						this.state = 12;
						digitacaopedido.mostCurrent._tabcmb.AddView(digitacaopedido.mostCurrent._svcombo.getObject(), 0,
								0, Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA),
								Common.PerYToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
								- Common.DipToCurrent(140));
						continue;
					case 12:
						{
							this.state = 13;
							digitacaopedido.mostCurrent._svcombo.setColor(0);
							continue;
						}
					case 13:
						this.state = 18;
						if (digitacaopedido.mostCurrent._vcursorcombo.getRowCount() > 0) {
							this.state = 15;
							continue;
						}
						this.state = 17;
						continue;
					case 15:
						{
							this.state = 18;
							// One expandable panel and one wrapper are created per cursor row, so
							// _pnlscombo is replaced and indexed in step with the cursor position
							// _i.
							int panelCount = (_exppnlscombo = new utilsexppanel[digitacaopedido.mostCurrent._vcursorcombo.getRowCount()]).length;
							for (int k = 0; k < panelCount; k++) {
								_exppnlscombo[k] = new utilsexppanel();
							}
							int wrapperCount = (_vp = new PanelWrapper[digitacaopedido.mostCurrent._vcursorcombo.getRowCount()]).length;
							for (; panelIndex < wrapperCount; panelIndex++) {
								_vp[panelIndex] = new PanelWrapper();
							}
							digitacaopedido.mostCurrent._pnlscombo = _vp;
							continue;
						}
					case 17:
						{
							this.state = 18;
							// With no rows, both arrays are empty, so the later loop never indexes
							// them.
							int panelCount = (_exppnlscombo = new utilsexppanel[0]).length;
							for (int k = 0; k < panelCount; k++) {
								_exppnlscombo[k] = new utilsexppanel();
							}
							int wrapperCount = (_vp = new PanelWrapper[0]).length;
							for (; panelIndex < wrapperCount; panelIndex++) {
								_vp[panelIndex] = new PanelWrapper();
							}
							digitacaopedido.mostCurrent._pnlscombo = _vp;
							continue;
						}
					case 18:
						{
							this.state = 19;
							_top = 0;
							_vpanelcolor = Colors.RGB(232, 232, 232);
							continue;
						}
					case 19:
						this.state = 42;
						this.step26 = 1;
						// The loop bound is inclusive, so it is the row count minus 1. With zero
						// rows the limit is -1 and state 43 goes straight to 42 without building
						// any panel.
						limit26 = digitacaopedido.mostCurrent._vcursorcombo.getRowCount() - 1;
						_i = 0;
						this.state = 43;
						continue;
					case 21:
						{
							this.state = 22;
							digitacaopedido.mostCurrent._vcursorcombo.setPosition(_i);
							_exppnlscombo[_i]
									._initialize(digitacaopedido.mostCurrent.activityBA, "expPnlsCombo",
									"DigitacaoPedido");
							PanelWrapper[] panels = digitacaopedido.mostCurrent._pnlscombo;
							int current = _i;
							// The placeholder wrapper from state 15 is overwritten here with the
							// panel returned by _aspanel.
							panels[current] = _exppnlscombo[current]._aspanel();
							digitacaopedido.mostCurrent._pnlscombo[_i].setColor(_vpanelcolor);
							digitacaopedido.mostCurrent._svcombo.getPanel()
									.AddView(digitacaopedido.mostCurrent._pnlscombo[_i].getObject(),
									Common.DipToCurrent(5), _top,
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(30), digitacaopedido._vpanelsize);
							// Each panel sits one panel height plus 10 dip below the previous one.
							// At a scale of 1 with _vpanelsize 80, the tops are 0, 90 and 180.
							_top = _top + digitacaopedido._vpanelsize + Common.DipToCurrent(10);
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("["
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString2(0) + "] - "
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString2(1)));
							// Text sizes are scaled by starter._vfontsize.
							_vlabel.setTextSize((float) (starter._vfontsize * 20.0));
							// black
							_vlabel.setTextColor(-16777216);
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5),
									Common.DipToCurrent(600), Common.DipToCurrent(35));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("R$ 0,00"));
							_vlabel.setTextColor(-16777216);
							_vlabel.setTextSize((float) (starter._vfontsize * 24.0));
							// Tags on these views carry the combo id from column 0, so each view
							// can be found per combo.
							_vlabel.setTag("TOTFORNEC_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							// left
							_vlabel.setGravity(3);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(35),
									Common.DipToCurrent(145), Common.DipToCurrent(45));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("QT: "
									+ BA.NumberToString(digitacaopedido.mostCurrent._vcursorcombo.GetInt2(2))));
							_vlabel.setTextSize((float) (starter._vfontsize * 24.0));
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(), Common.DipToCurrent(135), Common.DipToCurrent(35),
									Common.DipToCurrent(100), Common.DipToCurrent(45));
							continue;
						}
					case 22:
						{
							this.state = 25;
							if (starter._vtipoaparelho.equals("T")) {
								this.state = 24;
							}
							continue;
						}
					case 24:
						{
							this.state = 25;
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setText(BA.ObjectToCharSequence("Quantidade"));
							_vlabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(170), Common.DipToCurrent(5), Common.DipToCurrent(100),
									Common.DipToCurrent(25));
							continue;
						}
					case 25:
						this.state = 26;
						_vqtcombos = 0;
						continue;
					case 26:
						{
							this.state = 41;
							// when editing an existing order, take the quantity already ordered for this combo
							if (utils._get_parametro(digitacaopedido.mostCurrent.activityBA, "OPERACAO_PEDIDO")
									.equals("A")) {
								this.state = 28;
							}
							continue;
						}
					case 28:
						this.state = 29;
						continue;
					case 29:
						this.state = 40;
						// If the order cursor was never initialized, the quantity stays at the 0
						// set in state 25.
						if (digitacaopedido.mostCurrent._vcursorpedcombo.IsInitialized()) {
							this.state = 31;
						}
						continue;
					case 31:
						this.state = 32;
						continue;
					case 32:
						this.state = 39;
						this.step64 = 1;
						// Every row of the order cursor is scanned with no early exit, so if
						// several rows share this idCombo, the last one sets the quantity.
						limit64 = digitacaopedido.mostCurrent._vcursorpedcombo.getRowCount() - 1;
						_n = 0;
						this.state = 45;
						continue;
					case 34:
						this.state = 35;
						digitacaopedido.mostCurrent._vcursorpedcombo.setPosition(_n);
						continue;
					case 35:
						this.state = 38;
						if (digitacaopedido.mostCurrent._vcursorpedcombo.GetString("idCombo")
								.equals(digitacaopedido.mostCurrent._vcursorcombo.GetString2(0))) {
							this.state = 37;
						}
						continue;
					case 37:
						this.state = 38;
						// qtCombo is parsed as a double and then truncated toward zero, so "2.9"
						// gives 2. A non-numeric value throws NumberFormatException and a null
						// throws NullPointerException; either one leaves resume.
						_vqtcombos = (int) Double.parseDouble(digitacaopedido.mostCurrent._vcursorpedcombo.GetString("qtCombo"));
						continue;
					case 38:
						this.state = 46;
						continue;
					case 39:
						this.state = 40;
						continue;
					case 40:
						this.state = 41;
						continue;
					case 41:
						{
							this.state = 44;
							(_vedittext = new EditTextWrapper())
									.Initialize(digitacaopedido.mostCurrent.activityBA, "EditQtCombos");
							_vedittext.setTag("QTCOMBO_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vedittext.setText(BA.ObjectToCharSequence(Integer.valueOf(_vqtcombos)));
							// Input type 0 is Android's TYPE_NULL.
							_vedittext.setInputType(0);
							_vedittext.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
							// right + center vertical
							_vedittext.setGravity(21);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vedittext.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(170), Common.DipToCurrent(30), Common.DipToCurrent(100),
									Common.DipToCurrent(35));
							BA activityBA = digitacaopedido.mostCurrent.activityBA;
							ConcreteViewWrapper editView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
									(View) _vedittext.getObject());
							utils._drawborder2(activityBA, editView, starter._dcolor, 5);
							_vedittext.BringToFront();
							// The panel tag combines the combo id and tipo_combo as
							// "<id>_<tipo_combo>".
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.setTag(digitacaopedido.mostCurrent._vcursorcombo.GetString2(0) + "_"
									+ digitacaopedido.mostCurrent._vcursorcombo.GetString("tipo_combo"));
							(_vlabel = new LabelWrapper()).Initialize(digitacaopedido.mostCurrent.activityBA, "");
							_vlabel.setTag("POSITIVADO_" + digitacaopedido.mostCurrent._vcursorcombo.GetString2(0));
							_vlabel.setColor(digitacaopedido._vcorvermelho);
							digitacaopedido.mostCurrent._pnlscombo[_i]
									.AddView(_vlabel.getObject(),
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(40), 0,
									Common.PerXToCurrent(100.0F, digitacaopedido.mostCurrent.activityBA)
									- Common.DipToCurrent(25), digitacaopedido._vpanelsize);
							// The panel starts collapsed to its header height of _vpanelsize and
							// can open up to 1000 dip.
							_exppnlscombo[_i]._maxheight = Common.DipToCurrent(1000);
							_exppnlscombo[_i]._minheight = digitacaopedido._vpanelsize;
							_exppnlscombo[_i]._collapse();
							continue;
						}
					case 42:
						// State -1 is set before returning so that any later resume ends
						// immediately in case -1. The progress dialog from state 0 is closed only
						// on this normal exit.
						this.state = -1;
						Common.ProgressDialogHide();
						Common.ReturnFromResumableSub(this, 0);
						return;
					case 43:
						{
							this.state = 42;
							int step26 = this.step26;
							// This test also handles negative steps, but step26 is always 1 here,
							// so _i counts up from 0.
							if (step26 > 0 && _i <= limit26 || step26 < 0 && _i >= limit26) {
								this.state = 21;
							}
							continue;
						}
					case 44:
						this.state = 43;
						// The "+ 0" has no effect; the index advances by step26.
						_i = _i + 0 + this.step26;
						continue;
					case 45:
						{
							this.state = 39;
							int step64 = this.step64;
							if (step64 > 0 && _n <= limit64 || step64 < 0 && _n >= limit64) {
								this.state = 34;
							}
							continue;
						}
					case 46:
						this.state = 45;
						_n = _n + 0 + this.step64;
						continue;
					default:
						continue;
				}
			}
		}
	}
}

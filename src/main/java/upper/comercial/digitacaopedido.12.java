package upper.comercial;

import android.app.Activity;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static int _vcorvermelho;
	public static boolean _vfiltroalvo;
	public static String _vfornecselec = "";
	public static int _vpanelsize;
	public static String _vresultvoice = "";
	public static SQL _vsqlmix;
	public static String _vtipopesquisa = "";
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	public TabHostWrapper _tabhped = null;
	public PanelWrapper _vpanelfornec = null;
	public ScrollViewWrapper _svfornec = null;
	public PanelWrapper _vpaneltab = null;
	public IME _ime = null;
	public InputDialog.CustomLayoutDialog _pesquisaproduto = null;
	public EditTextWrapper _edittext_pesquisa = null;
	public LabelWrapper _label_pesquisa = null;
	public SpinnerWrapper _spinner_grupo = null;
	public EditTextWrapper _veditpesquisa = null;
	public utils _utils = null;

	// Search button handler: asks for a product text, finds the matching suppliers
	// and opens the selected supplier's mix.
	public static class ResumableSub_BotaoPesquisaProduto1_Click extends BA.ResumableSub {
		int limit63;
		int step63;
		String _vtextopesquisa = "";
		boolean _vavancapesquisa = false;
		PanelWrapper _pnl = null;
		Object _sf = null;
		int _res = 0;
		String _vquery = "";
		SQL.CursorWrapper _vcursorpesquisa = null;
		List _vlistafornecedor = null;
		int _n = 0;
		int _index = 0;
		LabelWrapper _lbl = null;
		PanelWrapper _xpanel = null;
		Reflection _r = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
						case -1:
							return;
						case 0:
							state = 1;
							_vtextopesquisa = "";
							continue;
						case 1:
							// Errors from here on resume at state 73, and state 74 ends the sub.
							// State 74 is set first, then overwritten by 3, so the guarded block
							// always runs.
							state = 74;
							catchState = 73;
							state = 3;
							continue;
						case 3:
							state = 4;
							catchState = 73;
							continue;
						case 4:
							state = 7;
							// Tab 3 hands the search to the list search. The return ends this sub
							// without waiting.
							if (mostCurrent._tabhped.getCurrentTab() == 3) {
								state = 6;
							}
							continue;
						case 6:
							state = 7;
							_vbotaopesquisalista_click();
							return;
						case 7:
							state = 8;
							_vavancapesquisa = true;
							continue;
						case 8:
							state = 11;
							// Price table "0" or an empty condition stops the search. The return
							// after the message ends the sub.
							if (utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA").equals("0")
									|| utils._get_parametro(mostCurrent.activityBA, "CONDICAO_SELECIONADA").equals("")) {
								state = 10;
							}
							continue;
						case 10:
							state = 11;
							Common.MsgboxAsync(BA.ObjectToCharSequence("Selecione Tabela e Condi\u00e7\u00e3o...."),
									BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
							return;
						case 11:
							state = 12;
							_pnl = new PanelWrapper();
							_pnl.Initialize(mostCurrent.activityBA, "");
							continue;
						case 12:
							state = 21;
							// "1" shows the search dialog. "0" takes the text from _veditpesquisa
							// with no dialog and treats it as confirmed. Any other value leaves
							// _res at 0 and the text empty.
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 14;
							} else if (_vtipopesquisa.equals(BA.NumberToString(0))) {
								state = 20;
							}
							continue;
						case 14:
							state = 15;
							_sf = mostCurrent._pesquisaproduto.ShowAsync("Pesquisa Produtos", "Ok", "Cancelar", "",
									mostCurrent.activityBA,
									Common.LoadBitmap(File.getDirAssets(), "form.png").getObject(), true);
							mostCurrent._pesquisaproduto.SetSize(Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
									Common.DipToCurrent(350));
							// When the dialog is ready, state 75 loads the search layout into the
							// returned panel before the result is awaited.
							Common.WaitFor("dialog_ready", processBA, this, _sf);
							state = 75;
							return;
						case 15:
							state = 18;
							if (!_vresultvoice.equals("")) {
								state = 17;
							}
							continue;
						case 17:
							state = 18;
							// text recognised by voice input is used as the search text
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_vresultvoice));
							_vresultvoice = "";
							continue;
						case 18:
							state = 21;
							mostCurrent._ime.ShowKeyboard(mostCurrent._edittext_pesquisa.getObject());
							// When the dialog closes, state 76 stores the response and reads the
							// search text.
							Common.WaitFor("dialog_result", processBA, this, _sf);
							state = 76;
							return;
						case 20:
							state = 21;
							_pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._veditpesquisa.getText().trim()));
							_vtextopesquisa = mostCurrent._veditpesquisa.getText().trim();
							_res = DialogResponse.POSITIVE;
							continue;
						case 21:
							state = 22;
							mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
							// After the pause, state 77 hides the keyboard a second time before
							// the response is checked.
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 77;
							return;
						case 22:
							state = 66;
							if (_res == DialogResponse.POSITIVE) {
								state = 24;
							}
							continue;
						case 24:
							state = 25;
							continue;
						case 25:
							state = 65;
							if (!_vtextopesquisa.equals("")) {
								state = 27;
							} else {
								state = 60;
							}
							continue;
						case 27:
							state = 28;
							_vquery = "";
							_vcursorpesquisa = new SQL.CursorWrapper();
							_vquery = File.ReadString(File.getDirAssets(), "lista_fornecedor_pesquisa.sql");
							_vquery = _vquery.replace("[CD_CLIENTE]", utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"));
							_vquery = _vquery.replace("[ID_TABELA]", utils._get_parametro(mostCurrent.activityBA, "TABELA_SELECIONADA"))
									.replace("[FILTRO_PRODUTO]", _vtextopesquisa.replace("'", "''"));
							_vquery = _vquery.replace("[PRONTA_ENTREGA]", "");
							Common.LogImpl("66357057", _vquery, 0);
							_vcursorpesquisa = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
									_vsqlmix.ExecQuery(_vquery));
							continue;
						case 28:
							state = 49;
							// With no rows the sub ends at the message box, so state 68 never
							// runs. That is why state 33 removes the dialog panel itself.
							if (_vcursorpesquisa.getRowCount() == 0) {
								state = 30;
							} else if (_vcursorpesquisa.getRowCount() == 1) {
								state = 36;
							} else {
								state = 38;
							}
							continue;
						case 30:
							state = 31;
							continue;
						case 31:
							state = 34;
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 33;
							}
							continue;
						case 33:
							state = 34;
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
							_pnl.RemoveView();
							continue;
						case 34:
							state = 49;
							Common.MsgboxAsync(BA.ObjectToCharSequence("Nenhum item encontrado..."),
									BA.ObjectToCharSequence("Aten\u00e7\u00e3o"), processBA);
							return;
						case 36:
							state = 49;
							_vcursorpesquisa.setPosition(0);
							// A single match is selected directly, without asking.
							_vfornecselec = _vcursorpesquisa.GetString("fornecedor");
							continue;
						case 38:
							state = 39;
							_vlistafornecedor = new List();
							_vlistafornecedor.Initialize();
							continue;
						case 39:
							state = 42;
							step63 = 1;
							// The cursor rows are indexed from 0. For example, 3 rows give n = 0,
							// 1, 2, and each becomes a list entry "col0-col1 (col2)".
							limit63 = _vcursorpesquisa.getRowCount() - 1;
							_n = 0;
							state = 78;
							continue;
						case 41:
							state = 79;
							_vcursorpesquisa.setPosition(_n);
							_vlistafornecedor.Add(_vcursorpesquisa.GetString2(0) + "-" + _vcursorpesquisa.GetString2(1)
									+ " (" + _vcursorpesquisa.GetString2(2) + ")");
							continue;
						case 42:
							state = 43;
							Common.InputListAsync(_vlistafornecedor, BA.ObjectToCharSequence("Selecione o Fornecedor"), 0,
									processBA, false);
							Common.WaitFor("inputlist_result", processBA, this, null);
							state = 80;
							return;
						case 43:
							state = 48;
							// The list was built in cursor order, so the chosen list index is also
							// the cursor row. Cancel keeps the current supplier and skips opening
							// its panel.
							if (_index != DialogResponse.CANCEL) {
								state = 45;
							} else {
								state = 47;
							}
							continue;
						case 45:
							state = 48;
							_vcursorpesquisa.setPosition(_index);
							_vfornecselec = _vcursorpesquisa.GetString("fornecedor");
							continue;
						case 47:
							state = 48;
							_vavancapesquisa = false;
							continue;
						case 48:
							state = 49;
							continue;
						case 49:
							state = 58;
							if (_vavancapesquisa) {
								state = 51;
							}
							continue;
						case 51:
							state = 52;
							_lbl = new LabelWrapper();
							// The target-filter label turns red and the flag is set before the
							// supplier panel is searched. After the pause, state 81 looks up the
							// panel tagged "FORNEC_" plus the supplier.
							_lbl = _findlabelbytag(mostCurrent._vpaneltab, "BotaoFiltroAlvo");
							_lbl.setTextColor(_vcorvermelho);
							_vfiltroalvo = true;
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 81;
							return;
						case 52:
							state = 57;
							// a collapsed supplier panel is expanded by clicking it, otherwise its mix is loaded
							if (_xpanel.getHeight() == _vpanelsize) {
								state = 54;
							} else {
								state = 56;
							}
							continue;
						case 54:
							state = 57;
							// The click is left to expand the panel. Afterwards the sub only
							// pauses and does not load the mix itself.
							_r.RunMethod("performClick");
							Common.Sleep(mostCurrent.activityBA, this, 100);
							state = 82;
							return;
						case 56:
							state = 57;
							// Once the mix is loaded, state 83 gives the panel the height of
							// _vpanelfornec and re-lays out the panels.
							Common.WaitFor("complete", processBA, this, _carregamix(_vfornecselec));
							state = 83;
							return;
						case 57:
							state = 58;
							continue;
						case 58:
							state = 65;
							continue;
						case 60:
							state = 61;
							continue;
						case 61:
							state = 64;
							// An empty search text reloads the mix of the supplier already
							// selected. If none is selected, only the panels are re-laid out.
							if (!_vfornecselec.equals("")) {
								state = 63;
							}
							continue;
						case 63:
							state = 64;
							Common.WaitFor("complete", processBA, this, _carregamix(_vfornecselec));
							state = 84;
							return;
						case 64:
							state = 65;
							_exppnls_resize_views();
							continue;
						case 65:
							state = 66;
							continue;
						case 66:
							state = 71;
							// Only type "1" has a dialog panel to remove.
							if (_vtipopesquisa.equals(BA.NumberToString(1))) {
								state = 68;
							}
							continue;
						case 68:
							state = 71;
							_pnl.RemoveView();
							continue;
						case 71:
							state = 74;
							continue;
						case 73:
							// on error the price tables, suppliers and totals are reloaded
							state = 74;
							catchState = 0;
							Common.LogImpl("66357122", "Erro Bot\u00e3o Pesquisa as " + DateTime.Date(DateTime.getNow()) + "-"
									+ DateTime.Time(DateTime.getNow()) + " --> "
									+ Common.LastException(mostCurrent.activityBA).getMessage(), 0);
							Common.ProgressDialogShow2(mostCurrent.activityBA,
									BA.ObjectToCharSequence("Carregando tabela de pre\u00e7os..."), false);
							// The pause lets the progress dialog show before the reload. The
							// reload awaits each step in turn: price tables, suppliers, totals,
							// combo totals. Only after that is the dialog hidden.
							Common.Sleep(mostCurrent.activityBA, this, 500);
							state = 85;
							return;
						case 74:
							state = -1;
							catchState = 0;
							continue;
						case 75:
							state = 15;
							_pnl = (PanelWrapper) result[0];
							_pnl.LoadLayout("dialogpesquisaProduto", mostCurrent.activityBA);
							mostCurrent._label_pesquisa.setText(BA.ObjectToCharSequence("C\u00f3digo / Descri\u00e7\u00e3o"));
							mostCurrent._spinner_grupo.setVisible(false);
							mostCurrent._spinner_grupo.Clear();
							mostCurrent._edittext_pesquisa.RequestFocus();
							mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(mostCurrent._edittext_pesquisa.getText().toUpperCase().trim()));
							continue;
						case 76:
							state = 21;
							_res = (Integer) result[0];
							_vtextopesquisa = mostCurrent._edittext_pesquisa.getText();
							continue;
						case 77:
							state = 22;
							mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
							Common.LogImpl("66357046", _vtextopesquisa, 0);
							continue;
						case 78:
							state = 42;
							// The loop test also covers a negative step. Here the step is always
							// 1.
							if (step63 > 0 && _n <= limit63 || step63 < 0 && _n >= limit63) {
								state = 41;
							}
							continue;
						case 79:
							state = 78;
							_n = _n + step63;
							continue;
						case 80:
							state = 43;
							_index = (Integer) result[0];
							continue;
						case 81: {
							state = 52;
							_exppnls_resize_views();
							_xpanel = new PanelWrapper();
							PanelWrapper scrollPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) mostCurrent._svfornec.getObject());
							_xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) utils._findviewbytag(mostCurrent.activityBA, scrollPanel,
											"FORNEC_" + _vfornecselec).getObject());
							_r = new Reflection();
							_r.Target = _xpanel.getObject();
							continue;
						}
						case 82:
							state = 57;
							continue;
						case 83:
							state = 57;
							_result = (Integer) result[0];
							_xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
							_exppnls_resize_views();
							continue;
						case 84: {
							state = 64;
							_result = (Integer) result[0];
							_xpanel = new PanelWrapper();
							PanelWrapper scrollPanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) mostCurrent._svfornec.getObject());
							_xpanel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
									(ViewGroup) utils._findviewbytag(mostCurrent.activityBA, scrollPanel,
											_vfornecselec).getObject());
							_xpanel.setHeight(mostCurrent._vpanelfornec.getHeight());
							continue;
						}
						case 85:
							state = 74;
							Common.WaitFor("complete", processBA, this, _carregacombo());
							state = 86;
							return;
						case 86:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _carregafornec());
							state = 87;
							return;
						case 87:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _calcula_total());
							state = 88;
							return;
						case 88:
							state = 74;
							_result = (Integer) result[0];
							Common.WaitFor("complete", processBA, this, _calcula_total_combo());
							state = 89;
							return;
						case 89:
							state = 74;
							_result = (Integer) result[0];
							Common.ProgressDialogHide();
							continue;
						default:
							continue;
						}
					}
				} catch (Exception e) {
					// A catchState of 0 rethrows. State 73 resets it to 0, so an error during the
					// reload chain is not caught again.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					processBA.setLastException(e);
				}
			}
		}
	}
}

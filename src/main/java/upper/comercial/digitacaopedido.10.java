package upper.comercial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	/**
	 * Indexes 0 to 5 are read below, one colour per legend icon, so the array needs at least six
	 * entries.
	 */
	public static long[] _vcores;
	public static SQL _vsqlmix;
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	public starter _starter = null;
	public utils _utils = null;

	// Shows the legend dialog: icon colours, the product's bar code and its monthly purchase history for the client.
	public static String _verlegenda_longclick() throws Exception {
		LabelWrapper senderLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
				(TextView) Common.Sender(mostCurrent.activityBA));
		TypefaceWrapper iconFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
				TypefaceWrapper.LoadFromAssets("B4X_FontAwesome.otf"));
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(mostCurrent.activityBA, "");
		panel.setColor(-1);
		// Descriptions start 30 dip in from the left. The panel is 20 dip narrower than the
		// screen, so the text width leaves a margin at the right.
		int textWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(90);

		// Icons use white text and centre gravity (17); descriptions use black text on white, left and vertically centred (19).
		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[0], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(62065)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(7), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produto positivado no m\u00eas", 19).getObject(), Common.DipToCurrent(30), Common.DipToCurrent(0),
				textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[1], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(61555)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(37), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produto positivado no bimestre m\u00f3vel", 19).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(30), textWidth, Common.DipToCurrent(30));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[2], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(62004)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(67), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos pelo vendedor", 19).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(60), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[3], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(61505)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(97), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos no ramo de atividade", 19).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(90), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[4], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(62072)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(127), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos mais vendidos na cidade do cliente", 19).getObject(), Common.DipToCurrent(30),
				Common.DipToCurrent(120), textWidth, Common.DipToCurrent(40));

		panel.AddView(_crialegenda(new LabelWrapper(), (int) _vcores[5], -1, 14, iconFont,
				BA.ObjectToString(Common.Chr(61445)), 17).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(157), Common.DipToCurrent(24), Common.DipToCurrent(24));
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Produtos t\u00e1ticos", 19).getObject(), Common.DipToCurrent(30), Common.DipToCurrent(150),
				textWidth, Common.DipToCurrent(40));

		// The tag holds the product code, and any '*' in it is removed. The cleaned code is used
		// for both the bar code lookup and the history query.
		String productCode = BA.ObjectToString(senderLabel.getTag()).replace("*", "");
		panel.AddView(_crialegenda(new LabelWrapper(), -1, -16777216, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"Codigo Barras: " + _pega_codigobarra(productCode), 19).getObject(), Common.DipToCurrent(2),
				Common.DipToCurrent(190), textWidth, Common.DipToCurrent(30));

		// Quantity bought by the current client, grouped by month
		SQL.CursorWrapper history = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_vsqlmix.ExecQuery2("SELECT SUM(h.quantidade), strftime('%m', h.datapedido) mes From historicopedidoitem h WHERE h.produto=? AND h.cliente=? group by mes",
						new String[]{productCode,
								BA.ObjectToString(utils._get_parametro(mostCurrent.activityBA, "CODIGO_CLIENTE"))}));

		// The header row uses inverted colours: _dcolor background with white text. The data rows
		// below use a white background with _dcolor text.
		panel.AddView(_crialegenda(new LabelWrapper(), starter._dcolor, -1, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"MES", 17).getObject(), Common.DipToCurrent(2), Common.DipToCurrent(220),
				Common.DipToCurrent(140), Common.DipToCurrent(30));
		panel.AddView(_crialegenda(new LabelWrapper(), starter._dcolor, -1, 14,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
				"QUANTIDADE", 17).getObject(), Common.DipToCurrent(141), Common.DipToCurrent(220),
				Common.DipToCurrent(140), Common.DipToCurrent(30));

		int rowTop = Common.DipToCurrent(250);
		// If the client never bought the product, the cursor is empty and the loop is skipped.
		// Only the header row is shown.
		int lastRow = history.getRowCount() - 1;
		for (int row = 0; row <= lastRow; row++) {
			history.setPosition(row);
			// The month is column 1, shown in the left cell. The quantity is column 0, shown in
			// the right cell.
			LabelWrapper monthLabel = _crialegenda(new LabelWrapper(), -1, starter._dcolor, 14,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
					history.GetString2(1), 17);
			panel.AddView(monthLabel.getObject(), Common.DipToCurrent(2), rowTop, Common.DipToCurrent(140),
					Common.DipToCurrent(30));
			utils._drawborder2(mostCurrent.activityBA,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) monthLabel.getObject()), starter._dcolor, 5);
			LabelWrapper quantityLabel = _crialegenda(new LabelWrapper(), -1, starter._dcolor, 14,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT),
					history.GetString2(0), 17);
			panel.AddView(quantityLabel.getObject(), Common.DipToCurrent(141), rowTop, Common.DipToCurrent(140),
					Common.DipToCurrent(30));
			utils._drawborder2(mostCurrent.activityBA,
					(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) quantityLabel.getObject()), starter._dcolor, 5);
			// The step is 29 dip but each cell is 30 dip tall, so each row overlaps the one above
			// by 1 dip.
			rowTop += Common.DipToCurrent(29);
		}
		// Worked example: 3 history rows give rowTop = 250 + 3 × 29 = 337 dip. The panel height is
		// then 367 dip, which keeps 30 dip below the last row.
		int dialogHeight = rowTop + Common.DipToCurrent(30);
		InputDialog.CustomDialog dialog = new InputDialog.CustomDialog();
		dialog.AddView(panel.getObject(), Common.DipToCurrent(5), Common.DipToCurrent(5),
				Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(20), dialogHeight);
		dialog.Show("Legenda", "", "", "", mostCurrent.activityBA, (Bitmap) Common.Null);
		return "";
	}

	/**
	 * Strips '*' from the image tag the same way the legend does. The code is stored under
	 * PRODUTO_SELECIONADO before the last purchases sub is called.
	 */
	public static String _verlegendaiv_click() throws Exception {
		String productCode = BA.ObjectToString(((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
				(ImageView) Common.Sender(mostCurrent.activityBA))).getTag()).replace("*", "");
		utils._set_parametro(mostCurrent.activityBA, "PRODUTO_SELECIONADO", productCode);
		_consultaultimascompras_click();
		return "";
	}

	/**
	 * Starts the resumable sub. This call returns when the sub first pauses or finishes, so its
	 * work may still be pending afterwards.
	 */
	public static void _vlistcondicao_itemclick(int position, Object value) throws Exception {
		new ResumableSub_vListCondicao_ItemClick(null, position, value).resume(processBA, null);
	}
}

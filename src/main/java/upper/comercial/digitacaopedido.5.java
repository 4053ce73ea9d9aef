package upper.comercial;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import java.util.Arrays;

/**
 * Handlers are static and reach the live screen through mostCurrent, so selection state in the _v
 * fields is shared by every handler and persists across calls.
 */
public class digitacaopedido extends Activity implements B4AActivity {
    public static String _vbonifselec = "";
    public static boolean _visbonific;
    public static int _vpanelsize;
    public static String _vprecoselec = "";
    public static String _vprodutoselec = "";
    public static String _vsequenciaselec = "";
    public static boolean _vtecladovisivel;
    public static String _vunidadeselec = "";
    public static digitacaopedido mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public PanelWrapper _xpanelsombra = null;
    public SpinnerWrapper _vlistfilial = null;
    public ScrollViewWrapper _svfornec = null;
    public xtecladoquant _vtecladoquant = null;
    public xtecladocombo _vtecladocombo = null;
    public utils _utils = null;

    /** Shows a translucent shadow panel over the activity, recreating it if it already exists. */
    private static void showShadowPanel() {
        if (mostCurrent._xpanelsombra.IsInitialized()) {
            mostCurrent._xpanelsombra.RemoveView();
        }
        // The shadow panel raises its events under the "xPainelSombra" prefix.
        mostCurrent._xpanelsombra.Initialize(mostCurrent.activityBA, "xPainelSombra");
        // black with alpha 100
        int rgb = Bit.And(16777215, -16777216);
        // 100 shifted left 24 gives 0x64000000: black at alpha 100 of 255, about 39% opacity.
        mostCurrent._xpanelsombra.setColor(Bit.Or(rgb, Bit.ShiftLeft(100, 24)));
        // Added last and sized to 100% of both axes, so it covers every view already on the
        // activity.
        mostCurrent._activity.AddView(mostCurrent._xpanelsombra.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
    }

    /**
     * The sender's tag is the product code. The sibling fields are found by that code wrapped as
     * "{code}" and "[code]" under the _svfornec panel, so all three tags must use the same code.
     */
    public static String _editquant_clicar() throws Exception {
        showShadowPanel();
        new EditTextWrapper();
        EditTextWrapper editSender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(mostCurrent.activityBA));
        _vprodutoselec = BA.ObjectToString(editSender.getTag());
        new EditTextWrapper();
        EditTextWrapper editBraces = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svfornec.getPanel(),
                "{" + _vprodutoselec + "}").getObject());
        // While this flag is true, the click and focus handlers do nothing, so one tap that fires
        // both events opens the keypad only once.
        _vtecladovisivel = true;
        new EditTextWrapper();
        EditTextWrapper editBrackets = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) utils._findviewbytag(mostCurrent.activityBA, mostCurrent._svfornec.getPanel(),
                "[" + _vprodutoselec + "]").getObject());
        _vtecladovisivel = true;
        BA activityBA = mostCurrent.activityBA;
        // Stores the code selected in _vlistfilial as FILIAL_SELECIONADA before the keypad is
        // initialized.
        utils._set_parametro(activityBA, "FILIAL_SELECIONADA", utils._get_codigo(activityBA, mostCurrent._vlistfilial));
        mostCurrent._vtecladoquant._initialize(mostCurrent.activityBA, mostCurrent._xpanelsombra, getObject(),
                "vTecladoQuant_Retorno",
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editSender.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editBraces.getObject()),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editBrackets.getObject()), "N", "Digite a Qtde.", 2, BA.ObjectToString(editSender.getTag()),
                !_visbonific);
        return "";
    }

    /**
     * Click and focus both lead here; the flag decides which one actually opens the keypad.
     */
    public static String _editquant_click() throws Exception {
        if (!_vtecladovisivel) {
            _editquant_clicar();
        }
        return "";
    }

    public static String _editquant_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus && !_vtecladovisivel) {
            _editquant_clicar();
        }
        return "";
    }

    public static String _editquantcombo_clicar() throws Exception {
        showShadowPanel();
        Arrays.fill(new String[0], "");
        new EditTextWrapper();
        EditTextWrapper editSender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
                (EditText) Common.Sender(mostCurrent.activityBA));
        // tag layout: prefix_product_unit_price_sequence_bonus
        String[] parts = Regex.Split("_", BA.ObjectToString(editSender.getTag()));
        // The tag must split into at least six parts, or indexing throws. Part 0 is ignored. For
        // example, "Q_123_UN_10.50_1_N" gives product 123, unit UN, price 10.50, sequence 1 and
        // bonus N. A value that contains "_" shifts every later field.
        _vprodutoselec = parts[1];
        _vunidadeselec = parts[2];
        _vprecoselec = parts[3];
        _vsequenciaselec = parts[4];
        _vbonifselec = parts[5];
        _vtecladovisivel = true;
        mostCurrent._vtecladocombo._initialize(mostCurrent.activityBA, mostCurrent._xpanelsombra, getObject(),
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) editSender.getObject()), "N", "Digite a Qtde.", 0, _vprodutoselec, _vprecoselec, _vunidadeselec);
        return "";
    }

    public static String _editquantcombo_click() throws Exception {
        if (!_vtecladovisivel) {
            _editquantcombo_clicar();
        }
        return "";
    }

    public static String _editquantcombo_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus && !_vtecladovisivel) {
            _editquantcombo_clicar();
        }
        return "";
    }

    public static void _exppnls_click(utilsexppanel panel) throws Exception {
        // Starts the resumable sub and returns before it finishes.
        new ResumableSub_expPnls_Click(null, panel).resume(processBA, null);
    }

    /**
     * Stacks the panels top to bottom with a 10dip gap, using each panel's current height. Then it
     * sizes the scroll content to the bottom of the last panel. For example, at density 1, heights
     * of 100 and 50 with the first top at 0 give a second top of 110 and a content height of 160.
     * An empty array throws at the final lookup.
     */
    public static String _exppnls_resize_views() throws Exception {
        int last = mostCurrent._pnls.length - 1;
        for (int index = 0; index <= last; index++) {
            PanelWrapper[] panels = mostCurrent._pnls;
            if (index < panels.length - 1) {
                panels[index + 1]
                        .setTop(panels[index].getTop() + mostCurrent._pnls[index].getHeight() + Common.DipToCurrent(10));
            }
        }
        PanelWrapper content = mostCurrent._svfornec.getPanel();
        PanelWrapper[] panels = mostCurrent._pnls;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    /**
     * Every panel gets the given height, but spacing uses _vpanelsize. The content height still
     * comes from the last panel's top plus its new height.
     */
    public static String _exppnls_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnls.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnls[index].setHeight(height);
            PanelWrapper[] panels = mostCurrent._pnls;
            if (index < panels.length - 1) {
                panels[index + 1].setTop(panels[index].getTop() + _vpanelsize + Common.DipToCurrent(10));
            }
        }
        PanelWrapper content = mostCurrent._svfornec.getPanel();
        PanelWrapper[] panels = mostCurrent._pnls;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    public static void _exppnlsbonific_click(utilsexppanel panel) throws Exception {
        new ResumableSub_expPnlsBonific_Click(null, panel).resume(processBA, null);
    }

    public static String _exppnlsbonific_resize_views() throws Exception {
        int last = mostCurrent._pnlsbonific.length - 1;
        for (int index = 0; index <= last; index++) {
            PanelWrapper[] panels = mostCurrent._pnlsbonific;
            if (index < panels.length - 1) {
                panels[index + 1]
                        .setTop(panels[index].getTop() + mostCurrent._pnlsbonific[index].getHeight()
                        + Common.DipToCurrent(10));
            }
        }
        // The bonus panels size the _svfornec content, the same scroll view as the main panels.
        PanelWrapper content = mostCurrent._svfornec.getPanel();
        PanelWrapper[] panels = mostCurrent._pnlsbonific;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    public static String _exppnlsbonific_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnlsbonific.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnlsbonific[index].setHeight(height);
            PanelWrapper[] panels = mostCurrent._pnlsbonific;
            if (index < panels.length - 1) {
                panels[index + 1].setTop(panels[index].getTop() + _vpanelsize + Common.DipToCurrent(10));
            }
        }
        PanelWrapper content = mostCurrent._svfornec.getPanel();
        PanelWrapper[] panels = mostCurrent._pnlsbonific;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    public static void _exppnlscombo_click(utilsexppanel panel) throws Exception {
        new ResumableSub_expPnlsCombo_Click(null, panel).resume(processBA, null);
    }

    public static String _exppnlscombo_resize_views() throws Exception {
        int last = mostCurrent._pnlscombo.length - 1;
        for (int index = 0; index <= last; index++) {
            PanelWrapper[] panels = mostCurrent._pnlscombo;
            if (index < panels.length - 1) {
                panels[index + 1]
                        .setTop(panels[index].getTop() + mostCurrent._pnlscombo[index].getHeight() + Common.DipToCurrent(10));
            }
        }
        PanelWrapper content = mostCurrent._svcombo.getPanel();
        PanelWrapper[] panels = mostCurrent._pnlscombo;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    /**
     * Unlike the other two variants, spacing here follows each panel's actual height, which was
     * just set to the height argument.
     */
    public static String _exppnlscombo_resize_views2(int height) throws Exception {
        int last = mostCurrent._pnlscombo.length - 1;
        for (int index = 0; index <= last; index++) {
            mostCurrent._pnlscombo[index].setHeight(height);
            PanelWrapper[] panels = mostCurrent._pnlscombo;
            if (index < panels.length - 1) {
                panels[index + 1]
                        .setTop(panels[index].getTop() + mostCurrent._pnlscombo[index].getHeight() + Common.DipToCurrent(10));
            }
        }
        PanelWrapper content = mostCurrent._svcombo.getPanel();
        PanelWrapper[] panels = mostCurrent._pnlscombo;
        int top = panels[panels.length - 1].getTop();
        content.setHeight(top + panels[panels.length - 1].getHeight());
        return "";
    }

    /** Returns the first label inside the panel whose tag equals the given text, or a null wrapper. */
    public static LabelWrapper _findlabelbytag(PanelWrapper panel, String tag) throws Exception {
        new LabelWrapper();
        BA.IterableList views = panel.GetAllViewsRecursive();
        int size = views.getSize();
        for (int index = 0; index < size; index++) {
            // Every view under the panel, at any depth, is cast to TextView, so the panel must
            // hold only TextView-based views.
            LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) views.Get(index));
            // The comparison is exact and case-sensitive, and the first match wins.
            if (tag.equals(BA.ObjectToString(label.getTag()))) {
                return label;
            }
        }
        // Returns a wrapper around null rather than throwing, so callers must check it before use.
        return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Null);
    }
}

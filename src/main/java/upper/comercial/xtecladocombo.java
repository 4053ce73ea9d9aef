/*
 * Lays a keypad for one item's quantity over the caller's base panel. The title is
 * digitacaopedido._pega_descricao of the product code. Below it, _addcampo builds one row of three
 * disabled fields: quantity at 0–40 % of the width, unit at 40–60 %, and unit price at 60–100 %.
 * The key grid from utils._addteclas follows. Only the quantity wrapper, _xeditquant, is kept and
 * edited by the keys. The caller's _edit only supplies the starting text; nothing here writes back
 * to it. A closing key hides the panel and calls the fixed return sub with the action and the
 * quantity text.
 */
package upper.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Keypad panel for a combo item's quantity, built like xtecladoquant's type "N" keypad: the
 * product's name, the quantity field with its unit and unit price beside it, 15 keys.
 * SALVAR/ENTER and CANCEL close it and call vTecladoCombo_Retorno(action, text) in _xmodulo,
 * action "SALVAR" or "CANCEL".
 */
public class xtecladocombo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One sub table, static, shared by every instance and loaded once from the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "upper.comercial.xtecladocombo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", upper.comercial.xtecladocombo.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.EditTextWrapper _xeditquant = null;
public anywheresoftware.b4a.objects.PanelWrapper _xpanelteclado = null;
public anywheresoftware.b4a.objects.LabelWrapper _xlabel = null;
/**
 * Wraps the same EditText as the caller's _edit. It is read once, for the starting quantity.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _xedit = null;
/**
 * The product code, used only to look up the title text.
 */
public String _xproduto = "";
public Object _xmodulo = null;
public String _xretorno = "";
/**
 * Stored here but not read by any code in this class.
 */
public String _xtipo = "";
public int _xdecimal = 0;
public anywheresoftware.b4a.objects.IME _ime = null;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;
public String  _class_globals() throws Exception{
_xeditquant = new anywheresoftware.b4a.objects.EditTextWrapper();
_xpanelteclado = new anywheresoftware.b4a.objects.PanelWrapper();
_xlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_xedit = new anywheresoftware.b4a.objects.EditTextWrapper();
_xproduto = "";
_xmodulo = new Object();
_xretorno = "";
_xtipo = "";
_xdecimal = 0;
_ime = new anywheresoftware.b4a.objects.IME();
return "";
}
public String  _hide() throws Exception{
_xpanelteclado.setVisible(__c.False);
_xpanelteclado.RemoveView();
return "";
}
/**
 * _edit is the caller's quantity field (its text starts the keypad); _mensagem captions the
 * quantity; _produto, _preco and _unidade identify the item, shown in the title and the two
 * read-only fields. _decimal is the number of digits allowed after the comma (0: whole numbers).
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _panelbase,Object _modulo,anywheresoftware.b4a.objects.ConcreteViewWrapper _edit,String _tipo,String _mensagem,int _decimal,String _produto,String _preco,String _unidade) throws Exception{
innerInitialize(_ba);
int _y = 0;
int _altura = 0;
_xmodulo = _modulo;
// The return sub name is fixed. The module must define vTecladoCombo_Retorno to receive the
// result.
_xretorno = "vTecladoCombo_Retorno";
// _edit must wrap an EditText; any other view fails this cast.
_xedit.setObject((android.widget.EditText)(_edit.getObject()));
_xtipo = _tipo;
_xdecimal = _decimal;
_xproduto = _produto;
_ime.Initialize("");
_xpanelteclado.Initialize(ba,"xPanelTeclado");
_xpanelteclado.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (24))));
_xlabel.Initialize(ba,"");
// The title comes from the product lookup. _mensagem is used only as the quantity caption.
_xlabel.setText(BA.ObjectToCharSequence(digitacaopedido._pega_descricao(_xproduto)));
_xlabel.setTextSize((float) (20*_starter._vfontsize));
_xlabel.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_xlabel.setTypeface(__c.Typeface.DEFAULT_BOLD);
_xlabel.setGravity((int) (__c.Gravity.CENTER_VERTICAL+__c.Gravity.LEFT));
_xlabel.setPadding(new int[]{__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10))});
_xpanelteclado.AddView((android.view.View)(_xlabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (5)),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (45)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xlabel.getObject())),_starter._dcolor,(int) (5));
_y = __c.DipToCurrent((int) (56));
// The quantity field: left 0 %, width 40 %, red text, starting with the caller's text. It is the
// only field the keys change.
_addcampo(_xeditquant,_mensagem,_xedit.getText(),(int) (0),(int) (40),__c.Colors.Red);
// The unit and price fields use new wrappers that are not stored. Their views stay in the panel,
// but nothing here can change them afterwards.
_addcampo(new anywheresoftware.b4a.objects.EditTextWrapper(),"Unid.",_unidade,(int) (40),(int) (20),__c.Colors.Black);
// Every "." in the price becomes ","; for example, "12.50" shows as "12,50". This affects display
// only.
_addcampo(new anywheresoftware.b4a.objects.EditTextWrapper(),"Preço Unit.",_preco.replace(".",","),(int) (60),(int) (40),__c.Colors.Black);
// The keys start below the field row, at 56 + 50 dip.
_altura = _utils._addteclas(ba,_xpanelteclado,(int) (_y+__c.DipToCurrent((int) (50))));
// Placed like xtecladoquant's panel: _altura pixels show at the bottom of the screen.
_panelbase.AddView((android.view.View)(_xpanelteclado.getObject()),__c.DipToCurrent((int) (0)),(int) (__c.PerYToCurrent((float) (100),ba)-_altura),__c.PerXToCurrent((float) (100),ba),(int) (__c.PerYToCurrent((float) (100),ba)+__c.DipToCurrent((int) (130))));
// The border is added after the panel is placed in _panelbase.
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_xpanelteclado.getObject())),_starter._dcolor,(int) (5));
// BringToFront and the higher elevation set next keep the panel above the other children of
// _panelbase.
_xpanelteclado.BringToFront();
_xpanelteclado.setVisible(__c.True);
_xpanelteclado.setElevation((float) (__c.DipToCurrent((int) (50))));
return "";
}
/**
 * One disabled field of the row under the title, _left and _largura in percent of the width,
 * with its caption in small text at its top left.
 */
public String  _addcampo(anywheresoftware.b4a.objects.EditTextWrapper _campo,String _rotulo,String _texto,int _left,int _largura,int _cor) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _y = 0;
// _y is fixed at 56 dip, the same row as in _initialize, so all three fields line up on one row.
_y = __c.DipToCurrent((int) (56));
// Initializes the wrapper it is given, so the quantity call sets up _xeditquant itself.
_campo.Initialize(ba,"");
_utils._inicializar(ba,_campo,"",(int) (24),"D","C",__c.Colors.White,__c.Colors.Black,__c.True);
_campo.setTypeface(__c.Typeface.DEFAULT_BOLD);
// Input type 0 and a disabled field block the system keyboard, so only the keypad changes the
// quantity.
_campo.setInputType((int) (0));
_campo.setEnabled(__c.False);
_campo.setText(BA.ObjectToCharSequence(_texto));
_campo.setTextColor(_cor);
_campo.setColor(__c.Colors.RGB((int) (233),(int) (233),(int) (233)));
_campo.setGravity((int) (__c.Gravity.BOTTOM+__c.Gravity.RIGHT));
// Positions are in percent of the width; 1 dip is taken off each width to leave a gap. For
// example, at 400 px wide and density 2, the price field starts at 240 px and is 160 − 2 = 158 px
// wide.
_xpanelteclado.AddView((android.view.View)(_campo.getObject()),__c.PerXToCurrent((float) (_left),ba),_y,(int) (__c.PerXToCurrent((float) (_largura),ba)-__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (50)));
_utils._drawborder2(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_campo.getObject())),_starter._dcolor,(int) (5));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_rotulo));
_lbl.setTextSize((float) (10));
// The caption is offset 5 dip right and 2 raw pixels down from the field's top left.
_xpanelteclado.AddView((android.view.View)(_lbl.getObject()),(int) (__c.PerXToCurrent((float) (_left),ba)+__c.DipToCurrent((int) (5))),(int) (_y+2),__c.PerXToCurrent((float) (_largura),ba),__c.DipToCurrent((int) (20)));
return "";
}
/**
 * Digits, comma and "BSP" edit the field (utils._digitatecla). "SALVAR" and "ENTER" return the text
 * ("0" when empty) as "SALVAR"; "CANCEL" returns it as "CANCEL".
 */
public String  _xbutton_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sbutton = null;
String _tecla = "";
_sbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
// A non-Button sender fails this cast.
_sbutton.setObject((android.widget.Button)(__c.Sender(ba)));
_ime.HideKeyboard(ba);
_tecla = BA.ObjectToString(_sbutton.getTag());
// Digits, comma and BSP are applied to _xeditquant and return here, leaving the panel open.
if (_utils._digitatecla(ba,_xeditquant,_xdecimal,_tecla)) { 
return "";};
// An empty quantity is replaced by "0" before any close, CANCEL included.
if ((_xeditquant.getText()).equals("")) { 
_xeditquant.setText(BA.ObjectToCharSequence("0"));};
// The panel is detached before the return sub is called.
_hide();
// Without a vTecladoCombo_Retorno sub in the module, the panel closes and the quantity is lost.
if (__c.SubExists(ba,_xmodulo,_xretorno)) { 
// Every unconsumed tag other than "CANCEL" is reported as "SALVAR".
__c.CallSubNew3(ba,_xmodulo,_xretorno,(Object)(((_tecla).equals("CANCEL")) ? "CANCEL" : "SALVAR"),(Object)(_xeditquant.getText()));};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

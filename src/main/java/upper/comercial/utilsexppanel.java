/*
 * Wraps one panel whose height is switched between _minheight and _maxheight by _expand and
 * _collapse. Each switch enables a 10 ms timer. Its tick disables the timer again and calls
 * <event>_Resize_Views in the owner module, if that sub exists. Panel clicks are passed on to
 * <event>_Click. _initialize must run first, because it stores the event name and module and sets
 * up the panel and timer. The caller sets the two public heights, since nothing here assigns them
 * after the class globals reset them to 0.
 */
package upper.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Expandable panel: a panel whose height switches between _minheight (header only) and
 * _maxheight (header and content). Written from its callers in digitacaopedido. A tap on the panel
 * raises <eventName>_Click(panel) in the owner module; after each expand or collapse the module's
 * <eventName>_Resize_Views restacks the panels.
 */
public class utilsexppanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table. The first instance to initialize loads it from
     * the class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first initialize of an instance creates its BA. The class globals below still
        // run on every call, so a second _initialize replaces _pnl and _tmrresize with new
        // wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "upper.comercial.utilsexppanel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", upper.comercial.utilsexppanel.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _xmodulo = null;
public String _xevento = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.Timer _tmrresize = null;
/**
 * Both heights stay 0 until the caller sets them. With both at 0, _isexpanded is true for any
 * panel taller than 0 px.
 */
public int _maxheight = 0;
public int _minheight = 0;
public String  _class_globals() throws Exception{
_xmodulo = new Object();
_xevento = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tmrresize = new anywheresoftware.b4a.objects.Timer();
_maxheight = 0;
_minheight = 0;
return "";
}
/**
 * The owner module is given by name (e.g. "DigitacaoPedido"); CallSub finds it by that name.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _evento,String _modulo) throws Exception{
innerInitialize(_ba);
_xevento = _evento;
_xmodulo = _modulo;
// The event prefix "Pnl" is what routes taps on the panel to _pnl_click.
_pnl.Initialize(ba,"Pnl");
// The prefix "TmrResize" routes ticks to _tmrresize_tick. The timer is enabled only by _expand and
// _collapse.
_tmrresize.Initialize(ba,"TmrResize",(long) (10));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
/**
 * Expanded means taller than the header. The module also collapses panels by setting their
 * height back to _minheight, so the state is read from the height.
 */
public boolean  _isexpanded() throws Exception{
return _pnl.getHeight()>_minheight;
}
public String  _expand() throws Exception{
_pnl.setHeight(_maxheight);
_tmrresize.setEnabled(__c.True);
return "";
}
public String  _collapse() throws Exception{
_pnl.setHeight(_minheight);
_tmrresize.setEnabled(__c.True);
return "";
}
/**
 * The restack runs on the next tick rather than inside _expand/_collapse: the module collapses
 * each panel while it is still filling its panel array.
 */
public String  _tmrresize_tick() throws Exception{
// Disabling first makes every enable a one-shot. Several expands or collapses before one tick
// produce a single restack.
_tmrresize.setEnabled(__c.False);
// If the module has no <event>_Resize_Views sub, the tick does nothing.
if (__c.SubExists(ba,_xmodulo,_xevento+"_Resize_Views")) { 
__c.CallSubNew(ba,_xmodulo,_xevento+"_Resize_Views");};
return "";
}
public String  _pnl_click() throws Exception{
// Unlike the tick, there is no SubExists check before this call.
__c.CallSubNew2(ba,_xmodulo,_xevento+"_Click",this);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Builds the grid in a fixed order. _initialize sizes the per-column arrays, _addtoactivity
 * attaches the nested views and sets equal widths, _setheader creates the header labels, and
 * _addrow appends rows. Each row is stored twice at the same index: its String[] in _linhas and
 * its labels in _celulas, so every row operation must touch both. _larguras drives all placement
 * through _posiciona, and _selectedrow is the single shared selection that _pintalinha reads when
 * painting.
 */
package upper.comercial;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Grid of text cells: a header row over a vertical ScrollView whose panel holds one label per
 * cell. A tap or long tap on a cell selects its row, paints it, and raises
 * <eventName>_CellClick(col, row) or <eventName>_CellLongClick(col, row) in the owner module.
 */
public class table extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. The first one to initialize loads the sub table, and later ones
     * reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * ba is built only on this instance's first call and keeps that first BA on later calls. The
     * class_globals step after it runs every time.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "upper.comercial.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", upper.comercial.table.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _isinitialized = false;
public Object _xmodulo = null;
public String _xevento = "";
public int _ncolunas = 0;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsvtabela = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabela = null;
/**
 * 0 until _addtoactivity runs. While it is 0, _posiciona places cells but leaves the panel widths
 * alone.
 */
public int _largura = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcabecalho = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlinhas = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _cabecalho = null;
/**
 * Index r in _linhas and _celulas always describes the same row; _clearall empties both together.
 */
public anywheresoftware.b4a.objects.collections.List _linhas = null;
public anywheresoftware.b4a.objects.collections.List _celulas = null;
public String[] _alinhamentos = null;
public int[] _larguras = null;
public int _alturacabecalho = 0;
public int _fontsize = 0;
public int _rowheight = 0;
public int _headercolor = 0;
public int _headerfontcolor = 0;
public int _mostrastatus = 0;
/**
 * -1 means no row is selected.
 */
public int _selectedrow = 0;
public upper.comercial.starter _starter = null;
/**
 * Default values restored on every _initialize: 14 sp text, 30 dip rows, grey header with black
 * text, no row selected.
 */
public String  _class_globals() throws Exception{
_isinitialized = false;
_xmodulo = new Object();
_xevento = "";
_ncolunas = 0;
_hsvtabela = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_pnltabela = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcabecalho = new anywheresoftware.b4a.objects.PanelWrapper();
_svlinhas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_cabecalho = new anywheresoftware.b4a.objects.LabelWrapper[0];
_linhas = new anywheresoftware.b4a.objects.collections.List();
_celulas = new anywheresoftware.b4a.objects.collections.List();
_alinhamentos = new String[0];
_larguras = new int[0];
_largura = (int) (0);
_alturacabecalho = __c.DipToCurrent((int) (30));
_fontsize = (int) (14);
_rowheight = __c.DipToCurrent((int) (30));
_headercolor = __c.Colors.LightGray;
_headerfontcolor = __c.Colors.Black;
_mostrastatus = (int) (0);
_selectedrow = (int) (-1);
return "";
}
/**
 * Callers initialize the same table again on every reload, so the views of the previous
 * initialization are detached first. Columns are left-aligned ("E") until _setheader.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _modulo,String _evento,int _numerocolunas) throws Exception{
// On the first call this field is still null, because the class_globals reset only happens inside
// innerInitialize.
if (_hsvtabela != null && _hsvtabela.IsInitialized()) { 
_hsvtabela.RemoveView();};
innerInitialize(_ba);
_xmodulo = _modulo;
_xevento = _evento;
_ncolunas = _numerocolunas;
_linhas.Initialize();
_celulas.Initialize();
_alinhamentos = new String[_ncolunas];
java.util.Arrays.fill(_alinhamentos,"E");
_larguras = new int[_ncolunas];
_cabecalho = new anywheresoftware.b4a.objects.LabelWrapper[0];
// The panel's grey shows through the 1 px gaps left between cells as grid lines.
_hsvtabela.Initialize(ba,(int) (0),"");
_pnltabela.Initialize(ba,"");
_pnltabela.setColor(__c.Colors.Gray);
_pnlcabecalho.Initialize(ba,"");
_pnlcabecalho.setColor(__c.Colors.Gray);
_svlinhas.Initialize(ba,(int) (0));
_svlinhas.setColor(__c.Colors.White);
_svlinhas.getPanel().setColor(__c.Colors.Gray);
_isinitialized = __c.True;
return "";
}
/**
 * Places the table in the given view (the activity, or a panel wrapped as an activity): header
 * on top, rows below it. Until _setcolumnswidths, every column gets an equal share of the width.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
int _i = 0;
// Columns wider than the table together scroll sideways (see _posiciona).
_largura = _width;
_act.AddView((android.view.View)(_hsvtabela.getObject()),_left,_top,_width,_height);
_hsvtabela.getPanel().setWidth(_width);
_hsvtabela.getPanel().AddView((android.view.View)(_pnltabela.getObject()),(int) (0),(int) (0),_width,_height);
_pnltabela.AddView((android.view.View)(_pnlcabecalho.getObject()),(int) (0),(int) (0),_width,_alturacabecalho);
// The rows area takes the height the header leaves. A height below the header height gives 0
// rather than a negative size.
_pnltabela.AddView((android.view.View)(_svlinhas.getObject()),(int) (0),_alturacabecalho,_width,Math.max(0,_height-_alturacabecalho));
for (_i = 0; _i < _ncolunas; _i++) {
// Integer division: a 1000 px table with 3 columns gives 333 px each, leaving 1 px unused on the
// right.
_larguras[_i] = (int) (_width/(double)_ncolunas);
}
_posiciona();
return "";
}
/**
 * Header texts and column alignments: "E" left, "D" right, anything else (e.g. "C") centered.
 * The header uses _headercolor, _headerfontcolor and _fontsize as they are at this call.
 */
public String  _setheader(String[] _titulos,String[] _alinha) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_alinhamentos = _alinha;
_pnlcabecalho.RemoveAllViews();
// _titulos needs at least _ncolunas entries or the array access throws. A shorter _alinha is fine,
// because _gravidade falls back to "E".
_cabecalho = new anywheresoftware.b4a.objects.LabelWrapper[_ncolunas];
for (_i = 0; _i < _ncolunas; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_titulos[_i]));
_lbl.setTextSize((float) (_fontsize));
_lbl.setTypeface(__c.Typeface.DEFAULT_BOLD);
_lbl.setTextColor(_headerfontcolor);
_lbl.setColor(_headercolor);
_lbl.setGravity(_gravidade(_i));
_lbl.setPadding(new int[]{__c.DipToCurrent((int) (3)),(int) (0),__c.DipToCurrent((int) (3)),(int) (0)});
// Each label starts at x 0 with width 0, and _posiciona below gives it its place. One pixel of
// height is left free below the header.
_pnlcabecalho.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) (0),(int) (_alturacabecalho-1));
_cabecalho[_i] = _lbl;
}
_posiciona();
return "";
}
/**
 * Adds one row of _ncolunas texts below the last one, with the current _rowheight and _fontsize.
 * The array is kept as the row's data, so _setvalue and _getvalue work on it.
 */
public String  _addrow(String[] _valores) throws Exception{
int _r = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// The new row's index is the row count before adding it.
_r = _linhas.getSize();
_linhas.Add((Object)(_valores));
_lbls = new anywheresoftware.b4a.objects.LabelWrapper[_ncolunas];
for (_i = 0; _i < _ncolunas; _i++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Every cell raises celula_click and celula_longclick here; its tag "col_row" locates it.
_lbl.Initialize(ba,"Celula");
// Example: column 2 of row 5 gets the tag "2_5", which _raise_celula splits back into column and
// row.
_lbl.setTag((Object)(BA.NumberToString(_i)+"_"+BA.NumberToString(_r)));
_lbl.setTextSize((float) (_fontsize));
_lbl.setTextColor(__c.Colors.Black);
_lbl.setGravity(_gravidade(_i));
_lbl.setPadding(new int[]{__c.DipToCurrent((int) (3)),(int) (0),__c.DipToCurrent((int) (3)),(int) (0)});
// Rows stack by index: with a 60 px row height, row 3 starts at y 180 and is 59 px tall.
_svlinhas.getPanel().AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_r*_rowheight),(int) (0),(int) (_rowheight-1));
_lbls[_i] = _lbl;
// _valores must hold at least _ncolunas entries.
_mostravalor(_lbl,_i,_valores[_i]);
}
_celulas.Add((Object)(_lbls));
// The scroll panel grows to cover all rows, so the last one can be scrolled into view.
_svlinhas.getPanel().setHeight((int) ((_r+1)*_rowheight));
_posiciona_linha(_r);
// The row is painted by parity, or light blue if _selectedrow already holds its index.
_pintalinha(_r);
return "";
}
/**
 * Removes every row and clears the selection; header and widths stay.
 */
public String  _clearall() throws Exception{
_svlinhas.getPanel().RemoveAllViews();
_svlinhas.getPanel().setHeight((int) (0));
_linhas.Clear();
_celulas.Clear();
_selectedrow = (int) (-1);
return "";
}
public int  _getnumberrows() throws Exception{
return _linhas.getSize();
}
public String  _getvalue(int _col,int _row) throws Exception{
// There is no range check here; row and col must be within the table.
return ((String[])(_linhas.Get(_row)))[_col];
}
public String  _setvalue(int _col,int _row,String _valor) throws Exception{
((String[])(_linhas.Get(_row)))[_col] = _valor;
// Both the stored array and the label change, which keeps _linhas and _celulas in step.
_mostravalor(((anywheresoftware.b4a.objects.LabelWrapper[])(_celulas.Get(_row)))[_col],_col,_valor);
return "";
}
/**
 * Column widths in pixels; a width of 0 hides the column. Header and rows are laid out again.
 */
public String  _setcolumnswidths(int[] _w) throws Exception{
int _i = 0;
// Extra entries are ignored and missing ones keep their old width. With 4 columns and a 2-entry
// array, columns 2 and 3 are unchanged.
for (_i = 0; _i < Math.min(_ncolunas,_w.length); _i++) {
_larguras[_i] = _w[_i];
}
_posiciona();
return "";
}
/**
 * Selects the row and scrolls it to the top of the visible area.
 */
public String  _jumptorow(int _row) throws Exception{
_selecionalinha(_row);
// Scrolls to the row's top edge; row 10 with 60 px rows scrolls to 600.
_svlinhas.setScrollPosition((int) (_row*_rowheight));
return "";
}
public String  _celula_click() throws Exception{
_raise_celula("_CellClick");
return "";
}
public String  _celula_longclick() throws Exception{
_raise_celula("_CellLongClick");
return "";
}
/**
 * Reads column and row from the tapped cell's tag, selects the row, then calls
 * <eventName><evento>(col, row) in the owner module when that sub exists.
 */
public String  _raise_celula(String _evento) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
String[] _cr = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v.setObject((android.view.View)(__c.Sender(ba)));
// Tag "2_5" splits into ["2", "5"], giving column 2 and row 5.
_cr = __c.Regex.Split("_",BA.ObjectToString(_v.getTag()));
_selecionalinha((int)(Double.parseDouble(_cr[(int) (1)])));
// If the owner has no matching sub, the row is still selected but nothing is called.
if (__c.SubExists(ba,_xmodulo,_xevento+_evento)) { 
__c.CallSubNew3(ba,_xmodulo,_xevento+_evento,(Object)((int)(Double.parseDouble(_cr[(int) (0)]))),(Object)((int)(Double.parseDouble(_cr[(int) (1)]))));};
return "";
}
public String  _selecionalinha(int _row) throws Exception{
int _anterior = 0;
_anterior = _selectedrow;
_selectedrow = _row;
// Only indexes inside the current row list are repainted, so -1, or a row removed by _clearall, is
// skipped. _selectedrow still keeps whatever value was passed.
if (_anterior>=0 && _anterior<_celulas.getSize()) { 
_pintalinha(_anterior);};
if (_row>=0 && _row<_celulas.getSize()) { 
_pintalinha(_row);};
return "";
}
/**
 * Selected row in light blue; the others alternate white and light grey.
 */
public String  _pintalinha(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
int _cor = 0;
int _i = 0;
_lbls = (anywheresoftware.b4a.objects.LabelWrapper[])(_celulas.Get(_row));
// Selection wins over parity: an unselected row 3 is odd and gets the 242 grey, while row 4 gets
// white.
if (_row==_selectedrow) { 
_cor = __c.Colors.RGB((int) (179),(int) (215),(int) (255));}
else if(_row%2==0) { 
_cor = __c.Colors.White;}
else {
_cor = __c.Colors.RGB((int) (242),(int) (242),(int) (242));};
for (_i = 0; _i < _lbls.length; _i++) {
_lbls[_i].setColor(_cor);
}
return "";
}
/**
 * Shows a cell's text. With _mostrastatus 2 the first column is a goal flag shown as a dot: red
 * for "1", green for "2". With _mostrastatus 3 the first column (status or item type) is bold.
 */
public String  _mostravalor(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _col,String _valor) throws Exception{
if (_col==0 && _mostrastatus==2) { 
_lbl.setTypeface(__c.Typeface.getFONTAWESOME());
_lbl.setText(BA.ObjectToCharSequence(__c.Chr((int) (0xf111))));
// Any value other than "2" gives the red dot. The value's text itself is never shown.
if ((_valor).equals("2")) { 
_lbl.setTextColor(__c.Colors.RGB((int) (0),(int) (100),(int) (0)));}
else {
_lbl.setTextColor(__c.Colors.Red);};
 }else {
if (_col==0 && _mostrastatus==3) { 
_lbl.setTypeface(__c.Typeface.DEFAULT_BOLD);};
_lbl.setText(BA.ObjectToCharSequence(_valor));
 };
return "";
}
public int  _gravidade(int _col) throws Exception{
String _a = "";
// Columns past the end of _alinhamentos default to left alignment.
_a = (_col<_alinhamentos.length) ? _alinhamentos[_col] : "E";
if ((_a).equals("E")) { 
return (int) (__c.Gravity.LEFT+__c.Gravity.CENTER_VERTICAL);}
else if((_a).equals("D")) { 
return (int) (__c.Gravity.RIGHT+__c.Gravity.CENTER_VERTICAL);};
return __c.Gravity.CENTER;
}
/**
 * Lays out header and every row by _larguras; cells are 1 px narrower than their column.
 */
public String  _posiciona() throws Exception{
int _x = 0;
int _i = 0;
int _r = 0;
for (_i = 0; _i < _cabecalho.length; _i++) {
_posiciona_celula(_cabecalho[_i],_i,_x);
// Left edges accumulate: widths 100, 0 and 150 give lefts 0, 100 and 100, with the middle column
// hidden.
_x = (int) (_x+_larguras[_i]);
}
for (_r = 0; _r < _celulas.getSize(); _r++) {
_posiciona_linha(_r);
}
if (_largura>0) { 
// The content is never narrower than the table. When the columns add up to more, for example 1200
// px in a 900 px table, the panels widen to 1200 px and scroll sideways.
_x = Math.max(_largura,_x);
_hsvtabela.getPanel().setWidth(_x);
_pnltabela.setWidth(_x);
_pnlcabecalho.setWidth(_x);
_svlinhas.setWidth(_x);};
return "";
}
public String  _posiciona_linha(int _r) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
int _x = 0;
int _i = 0;
_lbls = (anywheresoftware.b4a.objects.LabelWrapper[])(_celulas.Get(_r));
for (_i = 0; _i < _lbls.length; _i++) {
_posiciona_celula(_lbls[_i],_i,_x);
_x = (int) (_x+_larguras[_i]);
}
return "";
}
public String  _posiciona_celula(anywheresoftware.b4a.objects.LabelWrapper _lbl,int _col,int _x) throws Exception{
_lbl.setLeft(_x);
// A 100 px column gets a 99 px label. A width of 0 stays 0 and also hides the cell.
_lbl.setWidth(Math.max(0,_larguras[_col]-1));
_lbl.setVisible(_larguras[_col]>0);
return "";
}
/**
 * Records the sender and reports every name as not found; no sub is run from this override.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

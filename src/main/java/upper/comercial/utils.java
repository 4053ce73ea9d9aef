/*
 * Static helpers that activities and services call with their own BA. Parameters are NOME/VALOR
 * rows read and written through the database handle that starter keeps in _vsql, so every database
 * helper needs that handle open first. The customer checks build on these helpers:
 * _cliente_roteiro reads ROTEIRO_OBRIGATORIO and DISTANCIA_GPS through _get_parametro, asks
 * _clientenarota about today's route and leaves the distance it measured in the shared
 * _vdistanciacliente. Text from the database and from keypads becomes a number through _val, so an
 * empty or odd value counts as 0 in every check. The view helpers build backgrounds, set up edit
 * fields and lay out a numeric keypad, and _digitatecla applies that keypad's keys to a field.
 */
package upper.comercial;

import anywheresoftware.b4a.BA;

/**
 * Code module Utils: the parameter store, number/id/date helpers, view helpers, the network checks and
 * the customer checks (route, GPS distance, overdue titles) shared by the activities and services.
 */
public class utils {
/**
 * Single instance through which the static methods reach starter's globals: _vsql, the current
 * position, the colour, the font size and the device type.
 */
private static utils mostCurrent = new utils();
public static Object getObject() {
    return utils.class;
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared between calls. _cliente_roteiro clears it on every call and fills it only when it gets as
 * far as measuring, so after a 2 or an early 0 it is empty.
 */
public static String _vdistanciacliente = "";
/**
 * Starter service module. Its _vsql, _vlatitudeatual, _vlongitudeatual, _dcolor, _vfontsize and
 * _vtipoaparelho are read here.
 */
public upper.comercial.starter _starter = null;

public static String  _process_globals() throws Exception{
// Distance in metres, as text, found by the last _cliente_roteiro between the device and the customer.
_vdistanciacliente = "";
return "";
}
/**
 * Value of a parameter kept in table PARAMETROS (NOME, VALOR) of the app database. A name with no
 * row, or a NULL value, reads as "".
 */
public static String  _get_parametro(anywheresoftware.b4a.BA _ba,String _nome) throws Exception{
String _valor = "";
// The name is bound as a parameter rather than concatenated into the SQL, so any text can be
// looked up, quotes included.
_valor = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT VALOR FROM PARAMETROS WHERE NOME = ?",new String[]{_nome});
if (_valor== null) { 
_valor = "";
 };
return _valor;
}
/**
 * Stores a parameter, replacing the value it had.
 */
public static String  _set_parametro(anywheresoftware.b4a.BA _ba,String _nome,String _valor) throws Exception{
// The replace only works if NOME is the table's key or is unique. The helpers here always read one
// VALOR per name.
mostCurrent._starter._vsql.ExecNonQuery2("INSERT OR REPLACE INTO PARAMETROS (NOME, VALOR) VALUES (?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_nome),(Object)(_valor)}));
return "";
}
/**
 * Number in the text, with a dot or a comma as decimal mark ("2,5" = 2.5: the keypads' prices). Text that is not a number ("", "abc") reads as 0.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
try {
// The text is trimmed first and then the comma is turned into a dot: " 2,5 " becomes "2,5", then
// "2.5", then 2.5. "1.234,5" becomes "1.234.5", which fails and gives 0. A null text also lands in
// the catch.
return Double.parseDouble(_texto.trim().replace(",", "."));
 } 
       catch (Exception e) {
			// The failure is recorded as the BA's last exception instead of being thrown, so
			// callers see only the 0.
			_ba.setLastException(e);
return 0;
 }
}
/**
 * Id at the start of a "id-description" text: the part before the first "-", trimmed. "12-ACME (3)"
 * gives "12" and "  123 - Arroz" gives "123". Text without "-" is returned trimmed.
 */
public static String  _getid(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
int _pos = 0;
// Only the first "-" counts. "12-ACME-Filial" gives "12", and a text starting with "-" gives "".
_pos = _texto.indexOf("-");
if (_pos<0) { 
return _texto.trim();};
return _texto.substring(0,_pos).trim();
}
/**
 * Id of the item selected in a spinner filled with "id-description" items ("0-Selecione" gives "0").
 */
public static String  _get_codigo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _lista) throws Exception{
// getSelectedItem returns the item's whole text, and only its id part is kept.
return _getid(_ba,_lista.getSelectedItem());
}
/**
 * First view under the parent, at any depth and in layout order, whose tag reads as the name. When no
 * view has that tag, the returned view is not initialized.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _findviewbytag(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _name) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
java.util.ArrayList<android.view.View> _pilha = null;
android.view.View _atual = null;
// Stays uninitialized unless a match below sets its object.
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_pilha = new java.util.ArrayList<android.view.View>();
// Depth-first search with an explicit stack instead of recursion, starting from the parent itself.
_pilha.add((android.view.View)(_parent.getObject()));
while (_pilha.size()>0) {
_atual = _pilha.remove(_pilha.size()-1);
// The parent is skipped even if it carries the tag. Tags are compared as text, so a tag of 5
// matches the name "5".
if (_atual!=_parent.getObject() && _atual.getTag()!=null && BA.ObjectToString(_atual.getTag()).equals(_name)) { 
_v.setObject(_atual);
return _v;
 };
if (_atual instanceof android.view.ViewGroup) { 
// Children are pushed from last to first, so the first child sits on top and is popped next. For
// children A, B, C, all of A's subtree is visited before B, and B's before C.
for (int _i = ((android.view.ViewGroup) _atual).getChildCount()-1; _i >= 0; _i--) {
_pilha.add(((android.view.ViewGroup) _atual).getChildAt(_i));
}
 };
}
BA.LogInfo("FindViewByTag: no view with tag "+_name);
return _v;
}
/**
 * Rounded border of the given colour around the view: the view keeps its fill colour (transparent when
 * it has none) and gets a 1 dip line with corners of the given radius in dip.
 */
public static String  _drawborder2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _cor,int _raio) throws Exception{
android.view.View _view = null;
android.graphics.drawable.Drawable _fundo = null;
int _corfundo = 0;
android.graphics.drawable.GradientDrawable _gd = null;
_view = (android.view.View)(_v.getObject());
_fundo = _view.getBackground();
// Starts transparent. A fill is kept only from a plain colour, or from a GradientDrawable that has
// a colour; any other background becomes transparent.
_corfundo = android.graphics.Color.TRANSPARENT;
if (_fundo instanceof android.graphics.drawable.ColorDrawable) { 
_corfundo = ((android.graphics.drawable.ColorDrawable) _fundo).getColor();
 }else if(_fundo instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) _fundo).getColor()!=null) { 
// getDefaultColor takes the colour of the default state only.
_corfundo = ((android.graphics.drawable.GradientDrawable) _fundo).getColor().getDefaultColor();
 };
_gd = new android.graphics.drawable.GradientDrawable();
_gd.setColor(_corfundo);
// The radius is given in dip and converted to pixels: 10 on a screen of density 2.0 gives 20 px.
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(_raio)));
_gd.setStroke(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_cor);
// This replaces the whole background. A second call reads this GradientDrawable's fill back and
// draws a new border instead of adding one on top.
_view.setBackground(_gd);
return "";
}
/**
 * Background of the given colour with 5 dip rounded corners.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _corner(anywheresoftware.b4a.BA _ba,int _cor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Initialize takes the corner radius in pixels, hence the DipToCurrent: 5 dip is 10 px at density
// 2.0.
_cd.Initialize(_cor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return _cd;
}
/**
 * Background of the action bars: the app colour starter._dcolor, square corners.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _acb) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A radius of 0 gives square corners.
_cd.Initialize(mostCurrent._starter._dcolor,(int) (0));
return _cd;
}
/**
 * Sets up an edit field: hint, text size, alignment ("E" left, "D" right, "C" centre), keyboard ("N"
 * numbers, "C" text, "X" none), fill and text colours, and whether it is enabled.
 */
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edit,String _dica,int _tamanho,String _alinhamento,String _teclado,long _corfundo,long _corfonte,boolean _habilitado) throws Exception{
((android.widget.EditText)(_edit.getObject())).setHint(_dica);
_edit.setTextSize((float) (_tamanho));
// switchObjectToInt gives the index of the matching text, or -1 when none matches. "D" is 0 and
// "C" is 1, while "E" or any other text goes to default, which aligns left.
switch (BA.switchObjectToInt(_alinhamento,"D","C")) {
case 0: {
_edit.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 break; }
case 1: {
_edit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
default: {
_edit.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 break; }
}
;
// Same mapping for the keyboard: "N" is 0 and "C" is 1. Any other value, not only "X", gives
// TYPE_NULL, which opens no soft keyboard. TYPE_CLASS_NUMBER alone accepts digits only, with no
// sign or decimal mark.
switch (BA.switchObjectToInt(_teclado,"N","C")) {
case 0: {
_edit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
 break; }
case 1: {
_edit.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
 break; }
default: {
_edit.setInputType(android.text.InputType.TYPE_NULL);
 break; }
}
;
// The colours arrive as long and are cast to int, which keeps the low 32 bits, so an ARGB value
// written as a long literal keeps its alpha.
_edit.setColor((int) (_corfundo));
_edit.setTextColor((int) (_corfonte));
_edit.setEnabled(_habilitado);
return "";
}
/**
 * Inline if: the first text when the condition holds, else the second.
 */
public static String  _se(anywheresoftware.b4a.BA _ba,boolean _condicao,String _verdadeiro,String _falso) throws Exception{
// The caller evaluates both texts before the call, so unlike a real if, the branch that is not
// chosen is still computed.
if (_condicao) { 
return _verdadeiro;};
return _falso;
}
/**
 * Date text rewritten from one pattern to another, e.g. "2024-03-05", "yyyy-MM-dd", "dd/MM/yyyy" gives
 * "05/03/2024".
 */
public static String  _convertdate(anywheresoftware.b4a.BA _ba,String _data,String _formatoorigem,String _formatodestino) throws Exception{
// Parses with the source pattern, then formats with the target one, both in the default locale and
// time zone. A text that does not fit the source pattern throws ParseException to the caller.
return new java.text.SimpleDateFormat(_formatodestino).format(new java.text.SimpleDateFormat(_formatoorigem).parse(_data));
}
/**
 * Days from the second date to the first, both in the current DateTime date format. Shipping date
 * 10/03/2024 and today 05/03/2024 give 5; a date in the past gives a negative number.
 */
public static int  _datenod(anywheresoftware.b4a.BA _ba,String _data1,String _data2) throws Exception{
java.text.SimpleDateFormat _formato = null;
// The pattern is read on every call, so a change to DateTime.DateFormat takes effect at once.
_formato = new java.text.SimpleDateFormat(anywheresoftware.b4a.keywords.DateTime.getDateFormat());
// The millisecond difference is divided by one day and rounded, not truncated, so a day of 23 or
// 25 hours across a daylight-saving change still counts as 1. 10/03 minus 05/03 is 432000000 ms,
// which gives 5.
return (int) (Math.round((_formato.parse(_data1).getTime()-_formato.parse(_data2).getTime())/(double)86400000L));
}
/**
 * "S" when the customer is in today's route (table roteiro) of the seller USUARIO_ACESSO, else "N".
 */
public static String  _clientenarota(anywheresoftware.b4a.BA _ba,String _cliente) throws Exception{
String _total = "";
// Today is written as yyyy-MM-dd in the device time zone, so roteiro.data must hold that exact
// form for the equality to match. The seller is read from USUARIO_ACESSO on every call.
_total = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM roteiro WHERE vendedor = ? AND cliente = ? AND data = ?",new String[]{_get_parametro(_ba,"USUARIO_ACESSO"),_cliente,new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(anywheresoftware.b4a.keywords.DateTime.getNow()))});
// The count comes back as text. Any count above 0, duplicates included, gives "S".
if (_val(_ba,_total)>0) { 
return "S";};
return "N";
}
/**
 * Checks before an operation ("P" an order) is started for the customer:
 * 2 when the route is mandatory (ROTEIRO_OBRIGATORIO "S") and the customer is not in today's route;
 * 1 when DISTANCIA_GPS is above 0, the device position (kept by starter, "0" = no fix) and the
 * customer's latitude/longitude are known, and the distance between them is above DISTANCIA_GPS metres;
 * 0 otherwise. The distance found is left in _vdistanciacliente (metres, no decimals).
 */
public static int  _cliente_roteiro(anywheresoftware.b4a.BA _ba,String _cliente,String _tipo) throws Exception{
double _limite = 0;
double _latcliente = 0;
double _loncliente = 0;
float[] _distancia = null;
// Cleared first, so a return of 2 or an early 0 never leaves the previous customer's distance
// behind.
_vdistanciacliente = "";
// The route check comes before the distance check, so a customer missing from a mandatory route
// gives 2 however far away it is. Because of &&, _clientenarota runs only when the parameter is
// "S".
if (_get_parametro(_ba,"ROTEIRO_OBRIGATORIO").equals("S") && _clientenarota(_ba,_cliente).equals("N")) { 
return (int) (2);};
// A DISTANCIA_GPS that is missing, empty or not a number reads as 0, which turns the distance
// check off.
_limite = _val(_ba,_get_parametro(_ba,"DISTANCIA_GPS"));
// Only the exact text "0" marks a device position as unknown.
if (_limite<=0 || mostCurrent._starter._vlatitudeatual.equals("0") || mostCurrent._starter._vlongitudeatual.equals("0")) { 
return (int) (0);};
// One single-value query per coordinate. An unknown customer, or a NULL column, reads as 0 through
// _val.
_latcliente = _val(_ba,BA.ObjectToString(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT latitude FROM cliente WHERE idCliente = ?",new String[]{_cliente})));
_loncliente = _val(_ba,BA.ObjectToString(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT longitude FROM cliente WHERE idCliente = ?",new String[]{_cliente})));
// A coordinate of exactly 0 counts as not registered, so a customer without coordinates always
// passes with 0.
if (_latcliente==0 || _loncliente==0) { 
return (int) (0);};
_distancia = new float[1];
// distanceBetween writes the distance in metres into _distancia[0]. The device's position strings
// are parsed again with _val, which accepts a comma as the decimal mark.
android.location.Location.distanceBetween(_val(_ba,mostCurrent._starter._vlatitudeatual),_val(_ba,mostCurrent._starter._vlongitudeatual),_latcliente,_loncliente,_distancia);
// Rounded to whole metres for display: 1234.6 m is kept as "1235".
_vdistanciacliente = BA.NumberToString(Math.round(_distancia[0]));
// The comparison uses the unrounded distance, and a distance equal to the limit still passes. With
// a limit of 200, a distance of 200.0 gives 0 and 200.4 gives 1.
if (_distancia[0]>_limite) { 
return (int) (1);};
return (int) (0);
}
/**
 * Number of overdue titles (table titulos_aberto, due date before today) of the customer CODIGO_CLIENTE.
 */
public static int  _pega_titulo_atraso(anywheresoftware.b4a.BA _ba) throws Exception{
// The customer comes from the parameter CODIGO_CLIENTE, so it must be set before the call.
// vencimento is compared as text with today's yyyy-MM-dd, which orders dates correctly only when
// they are stored in that same form.
return (int) (_val(_ba,BA.ObjectToString(mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT COUNT(*) FROM titulos_aberto WHERE cliente = ? AND vencimento < ?",new String[]{_get_parametro(_ba,"CODIGO_CLIENTE"),new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(anywheresoftware.b4a.keywords.DateTime.getNow()))}))));
}
/**
 * User type for the menu: -1 when no user is configured (CONFIGURACOES.CD_USUARIO empty), else the
 * parameter TIPO_USUARIO (2 seller, 3 supervisor, 4 and 5 management).
 */
public static int  _gettipousuario(anywheresoftware.b4a.BA _ba) throws Exception{
String _usuario = "";
// Reads CD_USUARIO from the first row of CONFIGURACOES. An empty table gives null and counts as no
// user.
_usuario = mostCurrent._starter._vsql.ExecQuerySingleResult2("SELECT CD_USUARIO FROM CONFIGURACOES",new String[]{});
if (_usuario== null || _usuario.trim().equals("")) { 
return (int) (-1);};
// A TIPO_USUARIO that is missing or not a number reads as 0.
return (int) (_val(_ba,_get_parametro(_ba,"TIPO_USUARIO")));
}
/**
 * Screen diagonal in inches; starter treats more than 6 as a tablet.
 */
public static float  _get_tipoaparelho(anywheresoftware.b4a.BA _ba) throws Exception{
android.util.DisplayMetrics _dm = null;
_dm = BA.applicationContext.getResources().getDisplayMetrics();
// Pixels divided by each axis's physical dots per inch give inches, and the diagonal is their
// hypotenuse. 1080x1920 px at 420 dpi gives 2.57 and 4.57 inches, a diagonal of about 5.24, which
// is not above 6.
return (float) (Math.sqrt(Math.pow(_dm.widthPixels/(double)_dm.xdpi,2)+Math.pow(_dm.heightPixels/(double)_dm.ydpi,2)));
}
/**
 * True when the device has a connected network.
 */
public static boolean  _checkconnection(anywheresoftware.b4a.BA _ba) throws Exception{
android.net.NetworkInfo _rede = null;
// getActiveNetworkInfo gives null when no network is active, and the null check covers that.
_rede = ((android.net.ConnectivityManager) BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
return _rede!=null && _rede.isConnected();
}
/**
 * Gate of the screens that work with the server: true with a connected network, else a message and false.
 */
public static boolean  _valida_conexao(anywheresoftware.b4a.BA _ba) throws Exception{
if (_checkconnection(_ba)) { 
return true;};
// A long toast; nothing else is done before returning false.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Aparelho sem conexão de internet"),true);
return false;
}
/**
 * Lets the main thread do disk and network work (the HTTP and database calls of the modules run there).
 */
public static String  _disablestrictmode(anywheresoftware.b4a.BA _ba) throws Exception{
// The policy applies to the thread that calls this, so it has to run on the thread that then does
// the disk and network work.
android.os.StrictMode.setThreadPolicy(new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build());
return "";
}
/**
 * Writes the bytes to the file, replacing it.
 */
public static String  _bytestofile(anywheresoftware.b4a.BA _ba,String _dir,String _filename,byte[] _data) throws Exception{
java.io.FileOutputStream _out = null;
// The constructor creates the file or truncates it. It is opened before the try, so if opening
// fails there is nothing to close.
_out = new java.io.FileOutputStream(new java.io.File(_dir,_filename));
try {
_out.write(_data);
 } 
       finally {
// finally closes the stream even when write throws, and the write error still reaches the caller.
_out.close();
 };
return "";
}
/**
 * The image as JPEG bytes (quality 100).
 */
public static byte[]  _imagetobytes(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _image) throws Exception{
java.io.ByteArrayOutputStream _out = null;
_out = new java.io.ByteArrayOutputStream();
((android.graphics.Bitmap)(_image.getObject())).compress(android.graphics.Bitmap.CompressFormat.JPEG,(int) (100),_out);
return _out.toByteArray();
}
/**
 * A key of that keypad on its field: digits append; a comma only when _decimal allows one and none
 * is there yet; no more than _decimal digits after it; "BSP" clears the field. Returns False for the
 * keys that end the keypad ("CANCEL", "SALVAR", "ENTER").
 */
public static boolean  _digitatecla(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _edit,int _decimal,String _tecla) throws Exception{
String[] _vdecimal = null;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_tecla) || (_tecla).equals(",")) { 
// A second comma, or a comma when _decimal is 0, is ignored but still returns True, so the keypad
// stays open.
if ((_tecla).equals(",") && (_decimal==0 || _edit.getText().contains(","))) { 
return anywheresoftware.b4a.keywords.Common.True;};
if (_edit.getText().contains(",")) { 
// The split is made on the text with the new key already added. With _decimal 2 and "3,45"
// showing, key 6 gives the parts "3" and "456": three digits, so the key is refused.
_vdecimal = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_edit.getText()+_tecla);
if (_vdecimal[(int) (1)].length()>_decimal) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
_edit.setText(BA.ObjectToCharSequence(_edit.getText()+_tecla));
 }else if((_tecla).equals("BSP")) { 
// BSP empties the whole field, not only the last character.
_edit.setText(BA.ObjectToCharSequence(""));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * The 15 keys of xtecladoquant's type "N" keypad (for xteclado and xtecladocombo), added to the panel
 * three per row from _y, raising xButton_Click through _ba: 1-9, 0, ",", "BSP",
 * "CANCEL", "SALVAR", "ENTER". Rows are 65 dip on "T" devices, 45 dip otherwise. Returns the
 * panel height.
 */
public static int  _addteclas(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _painel,int _y) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sbutton = null;
anywheresoftware.b4a.objects.ImageViewWrapper _sbuttonimg = null;
int _linha = 0;
int _x = 0;
int _k = 0;
// Row height in pixels. Each button is one pixel shorter than its row, which leaves a gap line
// between rows.
_linha = ((mostCurrent._starter._vtipoaparelho).equals("T")) ? anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)) : anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45));
// The first row starts one row below _y.
_y = (int) (_y+_linha);
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
// The default label and tag are k+1, which gives keys 1 to 9 for k 0 to 8. k 9 to 14 override both
// below.
for (_k = 0; _k <= 14; _k++) {
_sbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_sbutton.Initialize(_ba,"xButton");
_sbutton.setText(BA.ObjectToCharSequence(_k+1));
_sbutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sbutton.setTag((Object)(_k+1));
_sbutton.setTextSize((float) (20*mostCurrent._starter._vfontsize));
_sbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sbutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_sbuttonimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
_sbuttonimg.Initialize(_ba,"");
// Rows wrap at k 3, 6, 9 and 12, where x goes back to the left edge and y moves down a row. This
// gives the rows 1 2 3; 4 5 6; 7 8 9; 0 , BSP; and CANCEL SALVAR ENTER.
if (_k==3 || _k==6) { 
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_y = (int) (_y+_linha);
 }else if(_k==9) { 
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_y = (int) (_y+_linha);
_sbutton.setText(BA.ObjectToCharSequence(0));
_sbutton.setTag((Object)(0));
 }else if(_k==10) { 
_sbutton.setText(BA.ObjectToCharSequence(","));
_sbutton.setTag((Object)(","));
 }else if(_k==11) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("BSP"));
 }else if(_k==12) { 
_x = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_y = (int) (_y+_linha);
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("CANCEL"));
 }else if(_k==13) { 
_sbutton.setText(BA.ObjectToCharSequence(""));
_sbutton.setTag((Object)("SALVAR"));
 }else if(_k==14) { 
_sbutton.setText(BA.ObjectToCharSequence("ENTER"));
_sbutton.setTag((Object)("ENTER"));
 };
// Each key is 33% of the activity width, so three fit per row.
_painel.AddView((android.view.View)(_sbutton.getObject()),_x,_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),_ba),(int) (_linha-1));
// BSP, CANCEL and SALVAR have empty text, and an icon is placed over the same rectangle as the
// button.
if (_k>=11 && _k<=13) { 
_sbuttonimg.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),(_k==11) ? "ic_back.png" : ((_k==12) ? "ic_exit.png" : "ic_save.png")).getObject());
_painel.AddView((android.view.View)(_sbuttonimg.getObject()),_x,_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),_ba),(int) (_linha-1));
 };
_x = (int) (_x+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),_ba));
}
// The last row's top plus one row. With _y 0 and 45 dip rows (90 px at density 2), rows start at
// 90, 180, 270, 360 and 450, so 540 is returned.
return (int) (_y+_linha);
}
}

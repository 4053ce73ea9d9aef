/*
 * Provides static helpers around SQL connections. _verifica_banco opens the starter module's
 * connection when needed and creates the PARAMETROS table. The other helpers take their SQL object
 * or cursor from the caller. _insertmaps builds one parameterized INSERT per map inside a single
 * transaction, _deleterecords runs a DELETE with the caller's clause, and _buscadadoscursor scans
 * a cursor row by row.
 */
package upper.comercial;

import anywheresoftware.b4a.BA;

/**
 * Code module DBUtils: the first-start database check and the table helpers (insert maps, delete,
 * look-up in a cursor) used by order entry.
 */
public class dbutils {
private static dbutils mostCurrent = new dbutils();
public static Object getObject() {
    return dbutils.class;
}

public anywheresoftware.b4a.keywords.Common __c = null;
public upper.comercial.starter _starter = null;

public static String  _process_globals() throws Exception{
return "";
}
/**
 * First-start check: the database copied by starter is open (opened again from starter._vpathdb
 * when it was closed) and has the parameter table PARAMETROS that utils reads and writes.
 */
public static String  _verifica_banco(anywheresoftware.b4a.BA _ba) throws Exception{
// Opens the connection from starter._vpathdb with the fixed file Database.db3, and only when it is
// not yet initialized, so repeated calls reuse the open connection.
if (mostCurrent._starter._vsql.IsInitialized()==false) { 
mostCurrent._starter._vsql.Initialize(mostCurrent._starter._vpathdb,"Database.db3",false);
 };
// IF NOT EXISTS lets this run on every start. NOME is the primary key, so each name holds one row.
mostCurrent._starter._vsql.ExecNonQuery("CREATE TABLE IF NOT EXISTS PARAMETROS (NOME TEXT PRIMARY KEY, VALOR TEXT)");
return "";
}
/**
 * Inserts one row into the table for each map of the list, the map's keys being the column names and
 * its values the column values (bound as SQL parameters). All rows go in one transaction: a failing row
 * inserts none of them and its error goes to the caller.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _valores = null;
String _colunas = "";
String _marcas = "";
// BeginTransaction is called before the try, so the EndTransaction in finally runs only for a
// transaction that really began.
_sql.BeginTransaction();
try {
// An empty list runs no statement and commits an empty transaction.
for (int _i = 0; _i <= _listofmaps.getSize()-1; _i++) {
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _listofmaps.Get(_i));
// Columns, markers and values are rebuilt for each map, so maps in the same list may carry
// different keys.
_valores = new anywheresoftware.b4a.objects.collections.List();
_valores.Initialize();
_colunas = "";
_marcas = "";
for (int _j = 0; _j <= _m.getSize()-1; _j++) {
if (_j>0) { 
_colunas = _colunas+", ";
_marcas = _marcas+", ";
 };
// The map {CODIGO: 7, QTD: 3} gives INSERT INTO [tablename] ([CODIGO], [QTD]) VALUES (?, ?), with
// 7 and 3 bound in key order.
_colunas = _colunas+"["+BA.ObjectToString(_m.GetKeyAt(_j))+"]";
_marcas = _marcas+"?";
_valores.Add(_m.GetValueAt(_j));
}
_sql.ExecNonQuery2("INSERT INTO ["+_tablename+"] ("+_colunas+") VALUES ("+_marcas+")",_valores);
}
// This is reached only when every row has run. When EndTransaction runs without it, the inserted
// rows are discarded.
_sql.TransactionSuccessful();
 } 
       finally {
_sql.EndTransaction();
 };
return "";
}
/**
 * Deletes the rows of the table that match the WHERE clause given by the caller; "" deletes them all.
 */
public static String  _deleterecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,String _where) throws Exception{
// Any other text is appended verbatim after WHERE, so "CODIGO = 7" gives DELETE FROM [tablename]
// WHERE CODIGO = 7.
if ((_where).equals("")) { 
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"]");
 }else {
_sql.ExecNonQuery("DELETE FROM ["+_tablename+"] WHERE "+_where);
 };
return "";
}
/**
 * Looks through the cursor for the first row whose column colchave holds the key and returns that
 * row's column colvalor; "" when no row has it. The cursor is left on the row looked at last.
 */
public static String  _buscadadoscursor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor,String _chave,int _colchave,int _colvalor) throws Exception{
// A cursor with zero rows skips the loop and returns "".
for (int _i = 0; _i <= _cursor.getRowCount()-1; _i++) {
_cursor.setPosition(_i);
// The key sits on the left of equals, so a key column that reads as null does not match.
if ((_chave).equals(_cursor.GetString2(_colchave))) { 
return BA.ObjectToString(_cursor.GetString2(_colvalor));};
}
return "";
}
}

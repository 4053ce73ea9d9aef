// Stand-in for the Basic-for-Android SQL library class (SQLite database and its cursor), written from its callers in this project.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
        Close();
        db = SQLiteDatabase.openDatabase(new java.io.File(Dir, FileName).getPath(), null,
                CreateIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() {
        return db != null;
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public Cursor ExecQuery(String Query) {
        return db().rawQuery(Query, null);
    }

    public Cursor ExecQuery2(String Query, String[] StringArgs) {
        return db().rawQuery(Query, StringArgs);
    }

    public void ExecNonQuery(String Statement) {
        db().execSQL(Statement);
    }

    public void ExecNonQuery2(String Statement, anywheresoftware.b4a.objects.collections.List Args) {
        Object[] a = new Object[Args.getSize()];
        for (int i = 0; i < a.length; i++)
            a[i] = Args.Get(i);
        db().execSQL(Statement, a);
    }

    /** First column of the first row, or null when the query returns no row. */
    public String ExecQuerySingleResult(String Query) {
        return ExecQuerySingleResult2(Query, null);
    }

    public String ExecQuerySingleResult2(String Query, String[] StringArgs) {
        try (Cursor c = db().rawQuery(Query, StringArgs)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void BeginTransaction() {
        db().beginTransaction();
    }

    public void TransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void EndTransaction() {
        db().endTransaction();
    }

    public void Close() {
        if (db != null)
            db.close();
        db = null;
    }

    /** Cursor of a query. A NULL column reads as null through GetString, as Android's cursor gives it. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int Value) {
            getObject().moveToPosition(Value);
        }

        private int col(String ColumnName) {
            return getObject().getColumnIndexOrThrow(ColumnName);
        }

        public String GetColumnName(int Index) {
            return getObject().getColumnName(Index);
        }

        public String GetString(String ColumnName) {
            return getObject().getString(col(ColumnName));
        }

        public String GetString2(int Index) {
            return getObject().getString(Index);
        }

        public int GetInt(String ColumnName) {
            return getObject().getInt(col(ColumnName));
        }

        public int GetInt2(int Index) {
            return getObject().getInt(Index);
        }

        public double GetDouble(String ColumnName) {
            return getObject().getDouble(col(ColumnName));
        }

        public double GetDouble2(int Index) {
            return getObject().getDouble(Index);
        }

        public void Close() {
            getObject().close();
        }
    }
}

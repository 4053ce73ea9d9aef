package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

public class digitacaopedido extends Activity implements B4AActivity{
	public static SQL _vsqlmix = null;
public static class ResumableSub_CalculaComboItens extends BA.ResumableSub {
public ResumableSub_CalculaComboItens(upper.comercial.digitacaopedido parent,String _idcombo) {
this.parent = parent;
this._idcombo = _idcombo;
}
int limit;
int step;
upper.comercial.digitacaopedido parent;
String _idcombo;
String _vquery = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursorcomboitemtmp = null;
int _vquantitens = 0;
int _n = 0;

// State machine: walks the combo rows and returns the item quantity of the combo.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_vquery = "";
_vcursorcomboitemtmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vquery = "select    a.id, a.seq, b.idProduto, b.nome,  a.embalagem, a.quantidade, a.valor, a.operacaoBonif operacaoBonif, a.familia familia,  (Select Case when sum(a1.familia) = 0 Then 1 Else 2 end from combo a1 where a.id = a1.id And a.seq = a1.seq) tipo_combo,  (select sum(quantidade) from combo where id = a.id) qt_um_combo   from     combo a, produto b    where    a.id = [ID_COMBO]   And      Case when a.familia = 0 Then a.produto = b.idProduto Else a.familia = b.familia End  union  select   a.id, a.seq, b.cd_produto, c.nome, d.embalagem, a.quantidade / d.quantidadeembalagem, b.vl_venda, a.operacaoBonif operacaoBonif, a.cd_grupo_combo familia, 3,  (select sum(quantidade) from combo where id = a.id) qt_um_combo  from combo a, grupo_produto_combo b, produto c , produto_embalagem d  where a.id = [ID_COMBO]  and a.cd_grupo_combo = b.cd_grupo_combo  and b.cd_produto = c.idproduto   and d.produto = c.idproduto  ORDER by a.familia DESC, a.seq, a.id  ";
// The SQL text holds [ID_COMBO] once in each UNION branch, so two "?" result and the same id is
// bound twice, in order.
_vquery = _vquery.replace("[ID_COMBO]","?");
_vcursorcomboitemtmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _vsqlmix.ExecQuery2(_vquery, new String[]{_idcombo, _idcombo}));
_vquantitens = (int) (0);
if (true) break;

case 1:
// for n = 0 to RowCount - 1
this.state = 11;
this.step = 1;
// On an empty cursor the limit is -1, the loop never runs, and 0 is returned.
this.limit = (int) (_vcursorcomboitemtmp.getRowCount()-1);
_n = (int) (0) ;
this.state = 12;
if (true) break;

case 12:
this.state = 11;
if ((step > 0 && _n <= limit) || (step < 0 && _n >= limit)) this.state = 3;
if (true) break;

case 13:
this.state = 12;
_n = _n + step ;
if (true) break;

case 3:
this.state = 4;
_vcursorcomboitemtmp.setPosition(_n);
if (true) break;

case 4:
this.state = 7;
if (_vcursorcomboitemtmp.GetString("operacaoBonif").equals("0")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Column 5 is the quantity column of either branch. Each matching row overwrites the value, so the
// last row with operacaoBonif "0" wins.
_vquantitens = _vcursorcomboitemtmp.GetInt2(5);
 if (true) break;

case 7:
this.state = 10;
// Only the second UNION branch yields tipo_combo 3. There qt_um_combo is the sum of all combo rows
// for this id, and it replaces any earlier value.
if (_vcursorcomboitemtmp.GetString("tipo_combo").equals("3")) { 
this.state = 9;
}if (true) break;

case 10:
this.state = 13;
if (true) break;

case 9:
this.state = 10;
_vquantitens = _vcursorcomboitemtmp.GetInt("qt_um_combo");
 if (true) break;

case 11:
this.state = -1;
// The cursor is closed before the result is handed back.
_vcursorcomboitemtmp.Close();
Common.ReturnFromResumableSub(this, _vquantitens);
return;

            }
        }
    }
}
}

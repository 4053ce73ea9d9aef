package upper.comercial;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static boolean _vfiltroalvo = false;
public static String _vordenarpor = "";
public static int _vprontaentrega = 0;
public static anywheresoftware.b4a.sql.SQL _vsqlmix = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vlistfilial = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext_pesquisa = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanelbonificacao = null;
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaopesquisa = null;
public upper.comercial.starter _starter = null;
public upper.comercial.utils _utils = null;

	// Builds the product query for the given supplier, runs it, fills the grid and the totals,
	// and completes with the number of rows found.
	public static class ResumableSub_CarregaMix extends BA.ResumableSub {
		public ResumableSub_CarregaMix(upper.comercial.digitacaopedido parent,String _fornecedor) {
			this.parent = parent;
			this._fornecedor = _fornecedor;
		}
		upper.comercial.digitacaopedido parent;
		String _fornecedor;
		String _vquery = "";
		int _result = 0;

		@Override
		public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this,null);
                    return;

                case 0:
this.state = 1;
_vquery = "";
_vquery = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista_produto_fornecedor.sql");
_vquery = _vquery.replace("[CD_CLIENTE]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"CODIGO_CLIENTE"));
// The supplier key carries a "FORNEC_" prefix that is stripped, e.g. "FORNEC_123" becomes 123.
_vquery = _vquery.replace("[ID_TABELA]",mostCurrent._utils._get_parametro(mostCurrent.activityBA,"TABELA_SELECIONADA")).replace("[CD_FORNECEDOR]",_fornecedor.replace("FORNEC_",""));
_vquery = _vquery.replace("[ORDEM]",_vordenarpor);
_vquery = _vquery.replace("[ID_FILIAL]",mostCurrent._utils._getid(mostCurrent.activityBA,mostCurrent._vlistfilial.getSelectedItem()));
// This is a literal text match, so the clause is removed only if the template holds it with
// exactly this spacing and quoting. Otherwise it stays in the query.
_vquery = _vquery.replace("having max(d1.indi)<>'0_0_0_0_0_0_'","");
if (true) break;

case 1:
this.state = 18;
// If the search box was never initialized, the filter is dropped and the box is left untouched.
if (mostCurrent._edittext_pesquisa.IsInitialized()) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// Blank or whitespace-only search text removes the filter, so every product is listed. Each branch
// replaces [FILTRA_PRODUTO], so the placeholder never reaches the database.
if (mostCurrent._edittext_pesquisa.getText().trim().equals("") == false) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// With _vfiltroalvo set, the search becomes a HAVING clause. Otherwise it is an extra AND
// condition. Either way it replaces the same [FILTRA_PRODUTO] placeholder.
if (_vfiltroalvo) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// single quotes are doubled so the search text stays inside the SQL string literal
_vquery = _vquery.replace("[FILTRA_PRODUTO]"," HAVING d1.produto ||'-'|| nome ||'-'|| codigoBarra LIKE '%"+mostCurrent._edittext_pesquisa.getText().toUpperCase().replace("'","''")+"%' ");
 if (true) break;

case 11:
this.state = 12;
_vquery = _vquery.replace("[FILTRA_PRODUTO]"," AND d1.produto ||'-'|| nome ||'-'|| codigoBarra LIKE '%"+mostCurrent._edittext_pesquisa.getText().toUpperCase().replace("'","''")+"%' ");
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
_vquery = _vquery.replace("[FILTRA_PRODUTO]","");
 if (true) break;

case 15:
this.state = 18;
// The search box is cleared once it has been applied, whether or not it held text. The next load
// is unfiltered unless the user types again.
mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 17:
this.state = 18;
_vquery = _vquery.replace("[FILTRA_PRODUTO]","");
 if (true) break;

case 18:
this.state = 23;
// Only the value 1 adds the in-stock condition. Any other value just removes the placeholder.
if (_vprontaentrega==1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
_vquery = _vquery.replace("[PRONTA_ENTREGA]"," AND exists (select 1 from pronta_entrega_estoque e1 where e1.produto = d1.produto and e1.saldoEstoque > 0 )");
 if (true) break;

case 22:
this.state = 23;
_vquery = _vquery.replace("[PRONTA_ENTREGA]","");
 if (true) break;

case 23:
this.state = 28;
// Any earlier XXX.SQL is deleted first, so the file holds only this run's query.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL")) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL");
 if (true) break;

case 28:
this.state = -1;
;
// the final query is written to XXX.SQL before it is run
anywheresoftware.b4a.keywords.Common.File.WriteString(mostCurrent._starter._rp.GetSafeDirDefaultExternal(""),"XXX.SQL",_vquery.replace("\n"," "));
// The cursor is stored on mostCurrent before the wait because _carregagrid reads it from there.
mostCurrent._vcursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), upper.comercial.digitacaopedido._vsqlmix.ExecQuery(_vquery));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregagrid());
// The next state is set before returning, so the completion event resumes at 29 and then at 30.
this.state = 29;
return;
case 29:
this.state = -1;
_result = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total());
this.state = 30;
return;
case 30:
this.state = -1;
_result = (Integer) result[0];
;
// The caller receives the cursor's row count. The values returned by the grid and total routines
// are discarded.
Common.ReturnFromResumableSub(this,mostCurrent._vcursor.getRowCount());
return;

            }
        }
    }
}
// Rebuilds the bonus panel with its OK and search buttons, loads its suppliers and totals,
// then shows it over the whole activity.
public static class ResumableSub_CarregaPanelBonificacao extends BA.ResumableSub {
public ResumableSub_CarregaPanelBonificacao(upper.comercial.digitacaopedido parent) {
this.parent = parent;
}
upper.comercial.digitacaopedido parent;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaook = null;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An existing panel is detached before it is re-initialized, so repeated calls don't stack panels.
if (mostCurrent._vpanelbonificacao.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._vpanelbonificacao.RemoveView();
 if (true) break;

case 6:
this.state = 7;
mostCurrent._vpanelbonificacao.Initialize(mostCurrent.activityBA,"vPanelBonificacao");
mostCurrent._vpanelbonificacao.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaook = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaook.Initialize(mostCurrent.activityBA,"vBotaoBonificacaoOK");
_vbotaook.setColor((int)(0xffcccccc));
_vbotaook.setText(BA.ObjectToCharSequence("OK"));
_vbotaook.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The OK button starts at 100%x − 40%x = 60%x and is 30%x wide, ending at 90%x. It sits 60dip
// above 99%y and is 55dip tall.
mostCurrent._vpanelbonificacao.AddView((android.view.View)(_vbotaook.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent(40f,mostCurrent.activityBA),(anywheresoftware.b4a.keywords.Common.PerYToCurrent(99f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
mostCurrent._vbotaopesquisa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vbotaopesquisa.Initialize(mostCurrent.activityBA,"BotaoPesquisaProduto");
mostCurrent._vbotaopesquisa.setColor((int)(0xffcccccc));
mostCurrent._vbotaopesquisa.setText(BA.ObjectToCharSequence("Pesquisa"));
mostCurrent._vbotaopesquisa.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The search button spans 10%x to 40%x on the same row as OK.
mostCurrent._vpanelbonificacao.AddView((android.view.View)(mostCurrent._vbotaopesquisa.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10f,mostCurrent.activityBA),(anywheresoftware.b4a.keywords.Common.PerYToCurrent(99f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.PerXToCurrent(30f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _carregafornecbonific());
this.state = 7;
return;
case 7:
this.state = -1;
_result = (Integer) result[0];
;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _calcula_total_bonific());
this.state = 8;
return;
case 8:
this.state = -1;
_result = (Integer) result[0];
;
// The panel is attached only after its suppliers and totals have loaded, and it covers the whole
// activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanelbonificacao.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100f,mostCurrent.activityBA));
if (true) break;

            }
        }
    }
}
}

package upper.comercial;

import android.app.Activity;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class digitacaopedido extends Activity implements B4AActivity{
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
	public static int _vcorvermelho;
	public static boolean _vfiltroalvo;
	public static String _vfornecselec = "";
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
	public anywheresoftware.b4a.objects.TabHostWrapper _tabhped = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _svfornec = null;
	public anywheresoftware.b4a.objects.collections.List _ldigitados = null;
	public anywheresoftware.b4a.objects.collections.List _lbonificdigitados = null;
	public anywheresoftware.b4a.objects.PanelWrapper _vpaneltab = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _edittext_pesquisa = null;
	public upper.comercial.table _tabledigitados = null;
	public upper.comercial.utils _utils = null;

	/**
	 * Long-click handler for a row of tabledigitados, run as a resumable state machine. The menu
	 * offered depends on column 0 of the row: "PI" gets three options and "PB" gets only
	 * "Excluir".
	 */
	public static class ResumableSub_TableDigi_CellLongClick extends BA.ResumableSub {
		public ResumableSub_TableDigi_CellLongClick(upper.comercial.digitacaopedido parent,int _col,int _lin) {
			this.parent = parent;
			this._col = _col;
			this._lin = _lin;
		}
		upper.comercial.digitacaopedido parent;
		int _col;
		int _lin;
		anywheresoftware.b4a.objects.collections.List _options = null;
		int _index = 0;
		upper.comercial.starter._peditens _vpeditens = null;
		anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
		anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
		int _result = 0;
		anywheresoftware.b4a.objects.PanelWrapper _xpanel = null;
		Reflection _r = null;
		int _y = 0;
		upper.comercial.starter._peditens _vstr = null;
		int limit50;
		int step50;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            // Each "if (true) break" leaves the switch and loops to the new state. Each "return"
            // suspends the sub until resume is called again, and state then picks the step after
            // the wait. State -1 ends the sub.
            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
            this.state = 1;
            if (true) break;

case 1:
//if
            this.state = 45;
            // When both ldigitados and lbonificdigitados are empty, this jumps straight to the end
            // state and no menu is shown.
            if (parent.mostCurrent._ldigitados.getSize()>0 || parent.mostCurrent._lbonificdigitados.getSize()>0) { 
            this.state = 3;
            };
//C34:                 Dim options As List
//C35:                 Dim index As Int = 0
            if (true) break;

case 3:
            this.state = 4;
//C36:                 If tabledigitados.GetValue(0,lin) = "PI" Then
            if (true) break;

case 4:
//if
            this.state = 25;
            if ((parent.mostCurrent._tabledigitados._getvalue(0,_lin)).equals("PI")) { 
            this.state = 6;
            };
//C37:                     options = Array ("Excluir","Editar","Incluir Bonificação")
            if (true) break;

case 6:
            this.state = 7;
            _options = new anywheresoftware.b4a.objects.collections.List();
            _options = Common.ArrayToList(new Object[]{(Object)("Excluir"),(Object)("Editar"),(Object)("Incluir Bonifica\u00e7\u00e3o")});
//C38:                     index = InputList(options, "Selecione",0)
            Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione"),(int) (0),processBA,true);
            // The wait is registered before returning, so the dialog result arrives at state 46
            // with the chosen index in result[0].
            Common.WaitFor("inputlist_result", processBA, this, null);
            this.state = 46;
            return;
        case 46:
            this.state = 7;
            _index = (Integer) result[0];
            if (true) break;

case 7:
//if
            this.state = 24;
            // A cancelled dialog skips all actions but still goes on to the "PB" check for the
            // same row.
            if (_index!=Common.DialogResponse.CANCEL) { 
            this.state = 9;
            }
            if (true) break;

case 9:
            this.state = 10;
//C41:                 Select index
            if (true) break;

case 10:
//select
            this.state = 23;
            // Only indexes 0, 1 and 2 have a branch. Any other value falls through to state 23
            // with no action.
            switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2))) {
            case 0: {
                this.state = 12;
                if (true) break;
            }
            case 1: {
                this.state = 14;
                if (true) break;
            }
            case 2: {
                this.state = 16;
                if (true) break;
            }
            }
            if (true) break;

case 12:
            this.state = 23;
//C42:                         ldigitados.RemoveAt(lin)
            parent.mostCurrent._ldigitados.RemoveAt(_lin);
//C43:                         carregatabdig
            _carregatabdig();
            if (true) break;

case 14:
            this.state = 23;
//C45:                         Dim vpeditens As peditens : vpeditens.Initialize
            _vpeditens = new upper.comercial.starter._peditens();
            _vpeditens.Initialize();
//C46:                         vpeditens = ldigitados.Get(lin)
            _vpeditens = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_lin));
//C47:                         vfornecselec = pega_fornecedor(vpeditens.Produto)
            parent.mostCurrent._vfornecselec = _pega_fornecedor(_vpeditens.Produto);
//C48:                         Dim pnl As Panel : pnl.Initialize("")
            _pnl = new anywheresoftware.b4a.objects.PanelWrapper();
            _pnl.Initialize(parent.mostCurrent.activityBA,"");
//C49:                         pnl.LoadLayout("dialogpesquisaProduto")
            _pnl.LoadLayout("dialogpesquisaProduto",mostCurrent.activityBA);
//C50:                         edittext_pesquisa.Text = pega_descricao(vpeditens.Produto)
            parent.mostCurrent._edittext_pesquisa.setText(BA.ObjectToCharSequence(_pega_descricao(_vpeditens.Produto)));
            _lbl = new anywheresoftware.b4a.objects.LabelWrapper();
            _lbl = _findlabelbytag(parent.mostCurrent._vpaneltab,"BotaoFiltroAlvo");
//C52:                         lbl.textcolor = vcorvermelho
            _lbl.setTextColor(parent.mostCurrent._vcorvermelho);
//C53:                         vfiltroalvo = True
            parent.mostCurrent._vfiltroalvo = anywheresoftware.b4a.keywords.Common.True;
//C54:                         Wait For(carregafornec) complete (result As Int)
            Common.WaitFor("complete", processBA, this, _carregafornec());
            this.state = 47;
            return;
        case 47:
            this.state = 23;
            _result = (Integer) result[0];
//C55:                         tabhped.CurrentTab = 1
            parent.mostCurrent._tabhped.setCurrentTab((int) (1));
//C56:                         Sleep(1200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (1200));
            this.state = 48;
            return;
        case 48:
            this.state = 23;
//C57:                         Dim xpanel As Panel : Dim r As Reflector
            _xpanel = new anywheresoftware.b4a.objects.PanelWrapper();
//C60:                         xpanel = Utils.FindViewByTag(svfornec,"FORNEC_" & vfornecselec)
            _xpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._utils._findviewbytag(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.mostCurrent._svfornec.getObject()))),"FORNEC_"+parent._vfornecselec).getObject()));
//C61:                         r.Target  = xpanel
            _r = new Reflection();
            // Reflection is used to call Android's View.performClick on the panel, so its click
            // handler runs as if tapped.
            _r.Target = (Object)(_xpanel.getObject());
//C62:                         Sleep(200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (200));
            this.state = 49;
            return;
        case 49:
            this.state = 23;
//C63:                         r.RunMethod("performClick")
            _r.RunMethod("performClick");
//C64:                         Sleep(200)
            Common.Sleep(mostCurrent.activityBA,this,(int) (200));
            this.state = 50;
            return;
        case 50:
            this.state = 23;
            if (true) break;

case 16:
            this.state = 17;
//C66:                         Utils.Set_Parametro("PRODUTO_SEQUENCIA",Utils.Getid(tabledigitados.GetValue(1,lin)))
            parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SEQUENCIA",parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)));
//C67:                         Utils.Set_Parametro("PRODUTO_SELECIONADO",Utils.Getid(tabledigitados.GetValue(1,lin)))
            parent.mostCurrent._utils._set_parametro(mostCurrent.activityBA,"PRODUTO_SELECIONADO",parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)));
            if (true) break;

case 17:
//if
            this.state = 22;
            // The value "S" opens the per-product bonus panel. Any other value opens the family
            // panel.
            if ((parent.mostCurrent._utils._get_parametro(mostCurrent.activityBA,"EXPORTA_BONIFIC_SEPARADO")).equals("S")) { 
            this.state = 19;
            }else {
            this.state = 21;
            }if (true) break;

case 19:
            this.state = 22;
//C69:                             carregapanelbonificacao
            _carregapanelbonificacao();
            if (true) break;

case 21:
            this.state = 22;
//C71:                             carregapanelbonificacaofamilia
            _carregapanelbonificacaofamilia();
            if (true) break;

case 22:
            this.state = 23;
            if (true) break;

case 23:
            this.state = 24;
            if (true) break;

case 24:
            this.state = 25;
//C77:                 If tabledigitados.GetValue(0,lin) = "PB" Then
            if (true) break;

case 25:
//if
            this.state = 44;
            if ((parent.mostCurrent._tabledigitados._getvalue(0,_lin)).equals("PB")) { 
            this.state = 27;
            };
//C78:                     options = Array ("Excluir")
            if (true) break;

case 27:
            this.state = 28;
            _options = new anywheresoftware.b4a.objects.collections.List();
            _options = Common.ArrayToList(new Object[]{(Object)("Excluir")});
//C79:                     index = InputList(options, "Selecione",0)
            Common.InputListAsync(_options,BA.ObjectToCharSequence("Selecione"),(int) (0),processBA,true);
            Common.WaitFor("inputlist_result", processBA, this, null);
            this.state = 51;
            return;
        case 51:
            this.state = 28;
            _index = (Integer) result[0];
            if (true) break;

case 28:
//if
            this.state = 43;
            if (_index!=Common.DialogResponse.CANCEL) { 
            this.state = 30;
            }
            if (true) break;

case 30:
            this.state = 31;
//C82:                 Select index
            if (true) break;

case 31:
//if
            this.state = 42;
            // The "PB" menu has only "Excluir", so index 0 is the only action.
            if (_index==0) { 
            this.state = 33;
            }
            if (true) break;

case 33:
            this.state = 34;
            if (true) break;

case 34:
//for
            // Walks the list backwards so RemoveAt does not shift the entries still to be checked
            this.state = 41;
            this.step50 = -1;
            this.limit50 = 0;
            // Starts at the last index. For an empty list y is -1 and the loop body never runs.
            _y = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
            this.state = 52;
            if (true) break;

case 52:
            this.state = 41;
            // With step -1 and limit 0 this runs while y >= 0. A list of size 3 visits y = 2, 1,
            // 0.
            if ((step50 > 0 && _y <= limit50) || (step50 < 0 && _y >= limit50)) this.state = 36;
            if (true) break;

case 53:
            this.state = 52;
            _y = _y + step50 ;
            if (true) break;

case 36:
            this.state = 37;
//C85:                             Dim vstr As peditens
            _vstr = new upper.comercial.starter._peditens();
//C86:                             vstr = lbonificdigitados.Get(y)
            _vstr = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_y));
//C87:                             If vstr.Produto = Utils.Getid(tabledigitados.GetValue(1,lin)) Then
            if (true) break;

case 37:
//if
            this.state = 40;
            // Every bonus entry whose Produto matches the id in column 1 is removed, not just the
            // first one.
            if ((_vstr.Produto).equals(parent.mostCurrent._utils._getid(mostCurrent.activityBA,parent.mostCurrent._tabledigitados._getvalue(1,_lin)))) { 
            this.state = 39;
            };
            if (true) break;

case 39:
            this.state = 40;
//C88:                                 lbonificdigitados.RemoveAt(y)
            parent.mostCurrent._lbonificdigitados.RemoveAt(_y);
//C89:                                 vcheckverbapagador.Enabled =  False
            parent.mostCurrent._vcheckverbapagador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
            if (true) break;

case 40:
            this.state = 53;
            if (true) break;

case 41:
            this.state = 42;
//C91:                         carregatabdig
            _carregatabdig();
            if (true) break;

case 42:
            this.state = 43;
            if (true) break;

case 43:
            this.state = 44;
            if (true) break;

case 44:
            this.state = 45;
            if (true) break;

case 45:
            this.state = -1;
            if (true) break;

            }
        }
		}
	}
/**
 * Item-click handler that waits for carregatablistadados to finish before the sub ends.
 */
public static class ResumableSub_TabListaFiltraFornecedor_ItemClick extends BA.ResumableSub {
		public ResumableSub_TabListaFiltraFornecedor_ItemClick(upper.comercial.digitacaopedido parent,int _position,Object _value) {
			this.parent = parent;
			this._position = _position;
			this._value = _value;
		}
		upper.comercial.digitacaopedido parent;
		int _position;
		Object _value;
		int _xres = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

            case 0:
            this.state = -1;
            // Waits on the resumable sub returned by carregatablistadados and resumes at state 1
            // with its Int result.
            Common.WaitFor("complete", processBA, this, _carregatablistadados());
            this.state = 1;
            return;
            case 1:
            this.state = -1;
            this._xres = (Integer) result[0];
            if (true) break;

            }
        }
		}
	}
}

package upper.comercial;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class digitacaopedido extends Activity implements B4AActivity {

	/**
	 * Static reference to the live instance; resumable subs reach the lists and views through it
	 * rather than through their own parent field.
	 */
	public static digitacaopedido mostCurrent;
	public static BA processBA;
	BA activityBA;
    
	public CompoundButtonWrapper.CheckBoxWrapper _vcheckverbapagador = null;
	 
	/**
	 * Static, so the key of the last expanded combo outlives this activity instance.
	 */
	public static String _vcomboselec = "";
	public ScrollViewWrapper _svcomboitem = null;
	 
	public ScrollViewWrapper _svcombo = null;
	
	public List _ldigitados = null;
	public List _lbonificdigitados = null;
	
	public B4XSerializator _vser = null;
	public table _tablelista = null;
	
	public static int _vpanelsize = 0;
	public table _tablebonificacao = null;
	public utils _utils = null;
	
	// Stores the typed bonus item ("quant_preco_unidade") for the selected row, then recalculates the total.
	public static class ResumableSub_Grava_Item_Bonific extends BA.ResumableSub {
		public ResumableSub_Grava_Item_Bonific(upper.comercial.digitacaopedido parent,String _vretorno) {
			this.parent = parent;
			this._vretorno = _vretorno;
		}
		upper.comercial.digitacaopedido parent;
		String _vretorno;
		int limit6;
		int step6;
		String[] _vstr = null;
		int _vitem = 0;
		starter._peditens _itemdigitado = null;
		int _i = 0;
		starter._peditens _vpeditens = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        this._vstr = new String[0];
                        _vstr = Regex.Split("_",_vretorno);
                        _vitem = -1;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        // An empty list skips the search, so _vitem stays -1 and the item is added
                        // as new.
                        if (parent.mostCurrent._lbonificdigitados.getSize()>0) { 
                            this.state = 3;
                        };
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _itemdigitado = new starter._peditens();
                        if (true) break;

                    case 4:
                        //for
                        this.state = 11;
                        _i = 0;
                        step6 = 1;
                        // The upper bound is inclusive, so with 3 items the search runs over
                        // indices 0 to 2.
                        limit6 = (int) (parent.mostCurrent._lbonificdigitados.getSize()-1);
                        state = 33;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        _itemdigitado = (upper.comercial.starter._peditens)(parent.mostCurrent._lbonificdigitados.Get(_i));
                        if (true) break;

                    case 7:
                        //if
                        this.state = 10;
                        // The product is matched through _getid on column 0 of the selected row,
                        // the same value stored in Produto below, so matching and storing stay
                        // consistent.
                        if ((_itemdigitado.Produto).equals(parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._tablebonificacao._getvalue((int) (0),parent.mostCurrent._tablebonificacao._selectedrow)))) { 
                            this.state = 9;
                        };
                        if (true) break;

                    case 9:
                        this.state = 10;
                        // The loop does not stop on a match, so if a product appears twice the
                        // last index wins.
                        _vitem = _i;
                        if (true) break;
                    case 10:
                        this.state = 34;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 12;
;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _vpeditens = new starter._peditens();
                        _vpeditens.Initialize();
                        _vpeditens.Produto = parent.mostCurrent._utils._getid(parent.mostCurrent.activityBA,parent.mostCurrent._tablebonificacao._getvalue((int) (0),parent.mostCurrent._tablebonificacao._selectedrow));
                        // _vretorno must hold at least three "_"-separated parts, e.g.
                        // "3_12,50_CX" gives Quant "3", Preco "12,50", Unidade "CX"; fewer parts
                        // throw an index error, and a "_" inside a value shifts the fields.
                        _vpeditens.Quant = _vstr[(int) (0)];
                        _vpeditens.Preco = _vstr[(int) (1)];
                        _vpeditens.Unidade = _vstr[(int) (2)];
                        if (true) break;

                    case 13:
                        //if
                        this.state = 32;
                        // Comma is swapped for a dot before _val, so "2,5" is read as 2.5. A
                        // quantity above zero adds or replaces the entry; zero or less removes an
                        // existing entry, or changes nothing if the product was never typed.
                        if (parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))>0) { 
                            this.state = 15;
                        }
                        else {
                            this.state = 27;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 25;
                        if (_vitem==-1) { 
                            this.state = 18;
                        }
                        else {
                            this.state = 24;
                        }if (true) break;

                    case 18:
                        this.state = 19;
                        parent.mostCurrent._lbonificdigitados.Add(_vpeditens);
                        if (true) break;

                    case 19:
                        //if
                        this.state = 22;
                        // The check box is enabled only when a new bonus item is added and the
                        // CONTROLA_VERBA parameter is exactly "S"; replacing an existing item
                        // leaves it as it was.
                        if ((parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"CONTROLA_VERBA")).equals("S")) { 
                            this.state = 21;
                        };
                        if (true) break;

                    case 21:
                        this.state = 22;
                        parent.mostCurrent._vcheckverbapagador.setEnabled(true);
                        if (true) break;

                    case 22:
                        this.state = 25;
;
                        if (true) break;

                    case 24:
                        this.state = 25;
                        parent.mostCurrent._lbonificdigitados.Set(_vitem,_vpeditens);
                        if (true) break;

                    case 25:
                        this.state = 32;
;
                        if (true) break;

                    case 27:
                        this.state = 28;
                        if (true) break;

                    case 28:
                        //if
                        this.state = 31;
                        if (_vitem!=-1) { 
                            this.state = 30;
                        };
                        if (true) break;

                    case 30:
                        this.state = 31;
                        parent.mostCurrent._lbonificdigitados.RemoveAt(_vitem);
                        // Disabled on any removal, even if other bonus items are still in the
                        // list.
                        parent.mostCurrent._vcheckverbapagador.setEnabled(false);
                        if (true) break;

                    case 31:
                        this.state = 32;
;
                        if (true) break;

                    case 32:
                        this.state = -1;
;
                        // The whole list is serialized to "lBonificDigitados" in the internal
                        // cache on every call, including calls that changed nothing.
                        parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,File.getDirInternalCache(),"lBonificDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._lbonificdigitados.getObject()));
                        // Suspends here until _calcula_total signals completion; resume is entered
                        // again at state 35, so the list is already saved to cache before the
                        // total is recalculated.
                        Common.WaitFor("complete", processBA, this, parent._calcula_total());
                        this.state = 35;
                        return;
                    case 33:
                        //for
                        this.state = 11;
                        // The loop check is written for either step direction, but step6 is always
                        // 1 here.
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            this.state = 6;
                        }
                        if (true) break;
                    case 34:
                        this.state = 33;
                        _i = _i + 0 + step6;
                        if (true) break;
                    case 35:
                        this.state = -1;
                        // The completion value of _calcula_total arrives as result[0] and must be
                        // an Integer.
                        this._result = (Integer) result[0];
;
                        if (true) break;
                }
            }
        }
	}
	// Stores the typed item ("quant_preco_unidade") for the selected row, then recalculates the total.
	public static class ResumableSub_Grava_Item_Lista extends BA.ResumableSub {
		public ResumableSub_Grava_Item_Lista(upper.comercial.digitacaopedido parent,String _vretorno) {
			this.parent = parent;
			this._vretorno = _vretorno;
		}
		upper.comercial.digitacaopedido parent;
		String _vretorno;
		int limit6;
		int step6;
		String[] _vstr = null;
		int _vitem = 0;
		starter._peditens _itemdigitado = null;
		int _i = 0;
		starter._peditens _vpeditens = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        this._vstr = new String[0];
                        _vstr = Regex.Split("_",_vretorno);
                        _vitem = -1;
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        if (parent.mostCurrent._ldigitados.getSize()>0) { 
                            this.state = 3;
                        };
                        if (true) break;

                    case 3:
                        this.state = 4;
                        _itemdigitado = new starter._peditens();
                        if (true) break;

                    case 4:
                        //for
                        this.state = 11;
                        _i = 0;
                        step6 = 1;
                        limit6 = (int) (parent.mostCurrent._ldigitados.getSize()-1);
                        state = 29;
                        if (true) break;

                    case 6:
                        this.state = 7;
                        _itemdigitado = (upper.comercial.starter._peditens)(parent.mostCurrent._ldigitados.Get(_i));
                        if (true) break;

                    case 7:
                        //if
                        this.state = 10;
                        // Here the raw column 0 value is compared, unlike the bonus flow, which
                        // passes it through _getid first.
                        if ((_itemdigitado.Produto).equals(parent.mostCurrent._tablelista._getvalue((int) (0),parent.mostCurrent._tablelista._selectedrow))) { 
                            this.state = 9;
                        };
                        if (true) break;

                    case 9:
                        this.state = 10;
                        _vitem = _i;
                        if (true) break;
                    case 10:
                        this.state = 30;
                        ;
                        if (true) break;

                    case 11:
                        this.state = 12;
;
                        if (true) break;

                    case 12:
                        this.state = 13;
                        _vpeditens = new starter._peditens();
                        _vpeditens.Initialize();
                        _vpeditens.Produto = parent.mostCurrent._tablelista._getvalue((int) (0),parent.mostCurrent._tablelista._selectedrow);
                        _vpeditens.Quant = _vstr[(int) (0)];
                        _vpeditens.Preco = _vstr[(int) (1)];
                        _vpeditens.Unidade = _vstr[(int) (2)];
                        // The base price comes from the table named by the TABELA_SELECIONADA
                        // parameter, for this product and unit.
                        _vpeditens.PrecoBase = parent._pega_preco(_vpeditens.Produto,parent.mostCurrent._utils._get_parametro(parent.mostCurrent.activityBA,"TABELA_SELECIONADA"),_vpeditens.Unidade);
                        _vpeditens.Desconto = BA.NumberToString(Common.Round2(1.0-parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vpeditens.Preco.replace(",","."))/parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vpeditens.Preco.replace(",",".")),2));
                        if (true) break;

                    case 13:
                        //if
                        this.state = 28;
                        if (parent.mostCurrent._utils._val(parent.mostCurrent.activityBA,_vstr[(int) (0)].replace(",","."))>0) { 
                            this.state = 15;
                        }
                        else {
                            this.state = 23;
                        }if (true) break;

                    case 15:
                        this.state = 16;
                        if (true) break;

                    case 16:
                        //if
                        this.state = 21;
                        if (_vitem==-1) { 
                            this.state = 18;
                        }
                        else {
                            this.state = 20;
                        }if (true) break;

                    case 18:
                        this.state = 21;
                        parent.mostCurrent._ldigitados.Add(_vpeditens);
                        if (true) break;

                    case 20:
                        this.state = 21;
                        parent.mostCurrent._ldigitados.Set(_vitem,_vpeditens);
                        // Only the replace path clears distributed entries for the product; adding
                        // a new item or removing one does not.
                        parent._removeitemdistribuido(_vpeditens.Produto);
                        if (true) break;

                    case 21:
                        this.state = 28;
;
                        if (true) break;

                    case 23:
                        this.state = 24;
                        if (true) break;

                    case 24:
                        //if
                        this.state = 27;
                        if (_vitem!=-1) { 
                            this.state = 26;
                        };
                        if (true) break;

                    case 26:
                        this.state = 27;
                        parent.mostCurrent._ldigitados.RemoveAt(_vitem);
                        if (true) break;

                    case 27:
                        this.state = 28;
;
                        if (true) break;

                    case 28:
                        this.state = -1;
;
                        // The whole list is serialized to "lDigitados" in the internal cache after
                        // each call, before the total is recalculated.
                        parent.mostCurrent._utils._bytestofile(parent.mostCurrent.activityBA,File.getDirInternalCache(),"lDigitados",parent.mostCurrent._vser.ConvertObjectToBytes(parent.mostCurrent._ldigitados.getObject()));
                        // Resumes at state 31 once _calcula_total completes.
                        Common.WaitFor("complete", processBA, this, parent._calcula_total());
                        this.state = 31;
                        return;
                    case 29:
                        //for
                        this.state = 11;
                        if (step6 > 0 && _i <= limit6 || step6 < 0 && _i >= limit6) {
                            this.state = 6;
                        }
                        if (true) break;
                    case 30:
                        this.state = 29;
                        _i = _i + 0 + step6;
                        if (true) break;
                    case 31:
                        this.state = -1;
                        this._result = (Integer) result[0];
;
                        if (true) break;
                }
            }
        }
	}
	// Expands a collapsed combo panel (loading its items into the shared scroll view) or collapses an expanded one.
	public static class ResumableSub_expPnlsCombo_Click extends BA.ResumableSub {
		public ResumableSub_expPnlsCombo_Click(upper.comercial.digitacaopedido parent,upper.comercial.utilsexppanel _myexppnl) {
			this.parent = parent;
			this._myexppnl = _myexppnl;
		}
		upper.comercial.digitacaopedido parent;
		upper.comercial.utilsexppanel _myexppnl;
		int _vtamanho = 0;
		anywheresoftware.b4a.objects.PanelWrapper _xpnl = null;
		String[] _vstr = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
                        return;

                    case 0:
                        this.state = 1;
                        _vtamanho = 0;
                        _xpnl = new anywheresoftware.b4a.objects.PanelWrapper();
                        _xpnl = _myexppnl._aspanel();
                        if (true) break;

                    case 1:
                        //if
                        this.state = 12;
                        // A collapsed panel is expanded with fresh items; an expanded one is
                        // collapsed and loses the shared item view.
                        if (!_myexppnl._isexpanded()) { 
                            this.state = 3;
                        }
                        else {
                            this.state = 11;
                        }if (true) break;

                    case 3:
                        this.state = 4;
                        // Other panels are resized to the minimum height before the new items are
                        // loaded.
                        parent._exppnlscombo_resize_views2(_myexppnl._minheight);
                        _vstr = new String[0];
                        // The panel Tag is split on "_" and only its first part is kept as the
                        // combo key; a Tag without "_" is used whole.
                        _vstr = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_xpnl.getTag()));
                        parent.mostCurrent._vcomboselec = _vstr[(int) (0)];
                        // Waits until the items for this combo are loaded; resume continues at
                        // state 13, which measures the loaded content before the view is attached.
                        Common.WaitFor("complete", processBA, this, parent._carregacomboitens(parent.mostCurrent._vcomboselec));
                        this.state = 13;
                        return;
                    case 4:
                        //if
                        this.state = 9;
                        // The shared item view may be uninitialized before the first expansion, so
                        // it is detached only when it exists.
                        if (parent.mostCurrent._svcomboitem.IsInitialized()) {
                            this.state = 6;
                        }
                        if (true) break;

                    case 6:
                        this.state = 9;
                        // the scroll view is reused, so it is detached before being added again
                        parent.mostCurrent._svcomboitem.RemoveView();
                        if (true) break;

                    case 9:
                        this.state = 12;
                        // Placed below the panel header at offset _vpanelsize, at 99% of the
                        // screen width, with the measured content height.
                        _xpnl.AddView(parent.mostCurrent._svcomboitem.getObject(),Common.DipToCurrent(0),parent._vpanelsize,Common.PerXToCurrent((float) (99),parent.mostCurrent.activityBA),_vtamanho);
                        parent.mostCurrent._svcomboitem.setHeight(parent.mostCurrent._svcomboitem.getPanel().getHeight());
                        // Max height is set to the content height, so expanding shows every loaded
                        // item without an inner scroll.
                        _myexppnl._maxheight = parent.mostCurrent._svcomboitem.getPanel().getHeight();
                        // Scrolls the outer view so the expanded panel sits 10 dip below the top
                        // edge, e.g. a panel at top 400 px scrolls to 400 minus 10 dip.
                        parent.mostCurrent._svcombo.setScrollPosition(_xpnl.getTop()-Common.DipToCurrent((int) (10)));
                        _myexppnl._expand();
                        if (true) break;

                    case 11:
                        this.state = 12;
                        parent._exppnlscombo_resize_views2(_myexppnl._minheight);
                        // Detaching the shared view here lets the next expansion attach it to a
                        // different panel.
                        parent.mostCurrent._svcomboitem.RemoveView();
                        if (true) break;
                    case 12:
                        this.state = -1;
;
                        if (true) break;
                    case 13:
                        this.state = 4;
                        this._result = (Integer) result[0];
                        // The item panel height after loading becomes the height of the attached
                        // view, so it must be read only after _carregacomboitens completes.
                        _vtamanho = parent.mostCurrent._svcomboitem.getPanel().getHeight();
;
                        if (true) break;
                }
            }
        }
	}
}

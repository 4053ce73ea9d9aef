/*
 * Drives the order-entry screen digitacaopedido under Robolectric to check how items are typed,
 * stored and totalled. Each test seeds data through open or OrderScreen, switches tabs, taps cells
 * found by their view tags and presses keypad keys. It then compares the text of Host.screen with
 * the expected labels, and the fields of the stored _peditens with expected values. The helpers
 * must run in order: a keypad has to be open (through cell or gridKeypad) before keys or pack, and
 * a dialog has to be showing before message. Host.advance and Host.run let posted UI work finish
 * after each tap, so every assertion reads the settled screen.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Order entry (digitacaopedido), issue 9: items through the keypads, typed items, totals, last purchases. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class OrderItemsTest {
    /**
     * OrderScreen's data, prices with their tolerances and tier flag set, and for 101 a box of 12 (sold in
     * multiples of 2, stepped: 5% off from 48 units); 101's unit price may go 10% down, the box's 5%.
     */
    static digitacaopedido open(String quickList) throws Exception {
        // seed runs first because the UPDATE and INSERTs below change the rows it loads.
        OrderScreen.seed();
        utils._set_parametro(null, "ATIVA_LISTA_RAPIDA", quickList);
        // (produto = 101) * 10 gives 1 × 10 for product 101 and 0 for every other row, so only
        // 101's unit price gets a 10% lower tolerance; stepped flags and upper tolerances are
        // cleared for all rows.
        OrderScreen.sql("UPDATE preco_base SET embEscalonada = 0, toleranciaCima = 0, toleranciaBaixo = (produto = 101) * 10");
        OrderScreen.sql("INSERT INTO produto_embalagem VALUES (101,'CX',12,2)");
        // The box row is 28 for 12 units, with the stepped flag on and a 5% lower tolerance. With
        // the stepped discount below, its discounted price is 28 × 0.95 = 26,60, and the 48-unit
        // minimum is 48 / 12 = 4 boxes, as the keypad's QTD MIN row shows.
        OrderScreen.sql("INSERT INTO preco_base (produto, tabela, embalagem, valor, precoUnitario, qtdeEmbalagem, embalagemPadrao, toleranciaCima, toleranciaBaixo, embEscalonada) VALUES (101,1,'CX',28,2.33,12,0,0,5,1)");
        OrderScreen.sql("INSERT INTO desconto_escalonado (cd_produto, tabela, qt_minima, pc_desconto) VALUES (101,1,48,5)");
        return OrderScreen.open();
    }

    /** Presses the keypad's key with this tag (a digit, ",", "BSP", "ENTER", "SALVAR", "CANCEL"). */
    static void keys(xtecladoquant k, String... tags) {
        for (String tag : tags) {
            // Digit keys carry an Integer tag and the other keys a String tag, so a single-digit
            // text is converted before the lookup; a two-digit text would stay a String.
            View key = OrderScreen.tag(k._xpanelteclado.getObject(), tag.matches("\\d") ? Integer.valueOf(tag) : tag);
            // The tag is the assertion message, so a missing key fails naming it.
            assertTrue(tag, key instanceof Button);
            key.performClick();
            // The 300 ms pause after each press lets the screen's posted work finish before the
            // next key.
            Host.advance(300);
        }
    }

    /** Taps the keypad's package row showing this text. */
    static void pack(xtecladoquant k, String text) {
        OrderScreen.text(k._xpanelteclado.getObject(), text).performClick();
        Host.run();
    }

    static starter._peditens item(digitacaopedido a, String produto) {
        // Linear search of the typed items by product code; returns the first match, or null when
        // the product has not been stored.
        for (int i = 0; i < a._ldigitados.getSize(); i++) {
            starter._peditens p = (starter._peditens) a._ldigitados.Get(i);
            if (p.Produto.equals(produto))
                return p;
        }
        return null;
    }

    static String stored(digitacaopedido a, String produto) {
        starter._peditens p = item(a, produto);
        // Joins quantity, package, price, base price and discount with spaces, so one assertEquals
        // checks all five fields; gives null when the item is absent.
        return p == null ? null : p.Quant + " " + p.Unidade + " " + p.Preco + " " + p.PrecoBase + " " + p.Desconto;
    }

    static void cell(table t, int col, int row) {
        // Quick-list cells are tagged col_row, for example 2_0 for column 2 of the first row.
        OrderScreen.tag(t._svlinhas.getObject(), col + "_" + row).performClick();
        Host.advance(500);
    }

    /**
     * Job 1: a tap on a product's quantity in the quick list opens the keypad with its description and
     * packages; quantity, then ENTER and a discount of 10% give the price 2,25; OK stores the item with
     * quantity, package, price, base price and the discount against it, shows it on its row and in the total.
     */
    @Test
    public void keypadStoresItem() throws Exception {
        digitacaopedido a = open("S");
        // Tab 3 holds the quick list, which open("S") turns on.
        OrderScreen.tab(a, 3);
        cell(a._tablelista, 2, 0);
        xtecladoquant k = a._vtecladolista;
        // ENTER moves to the discount field, BSP clears it and 10 is typed: 2,50 less 10% gives
        // 2,25, and 6 × 2,25 = 13,50.
        keys(k, "6", "ENTER", "BSP", "1", "0");
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-keypad.png"));
        // The box row's 26,60 and QTD MIN 4,00 come from the stepped discount seeded in open.
        assertTrue(s, s.contains("AGUA MINERAL 500ML\n  6\n  Qtdade\n  10\n  Desconto\n  2,50\n  Preço Unit.\n  2,25\n  Valor\n  13,50")
                && s.contains("UN    QT: 1    PRC: 2,50    MULT: 1") && s.contains("CX    QT: 12    PRC: 26,60    MULT: 2    QTD MIN: 4,00"));
        keys(k, "SALVAR");
        // The stored discount 0.1 is 1 − 2,25 / 2,50, and PrecoBase keeps 2.50.
        assertEquals("6,00 UN 2,25 2.50 0.1", stored(a, "101"));
        s = Host.screen(a);
        assertTrue(s, s.contains("R$ 13,50") && s.contains("AGUA MINERAL 500ML\n  6.00\n  2.25\n  UN"));
    }

    /** Answers the message that shows with OK and returns its text. */
    static String message(digitacaopedido a) {
        // The screen is read before OK is clicked because the dialog's text is gone afterwards;
        // the returned text starts at the dialog: marker, which has to be present.
        String s = Host.screen(a);
        Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run();
        return s.substring(s.indexOf("dialog:"));
    }

    /**
     * Job 1, the keypad's checks: stock, empty quantity, the package's multiple (the answer sets the
     * quantity), price under and over the tolerances; the stepped package row types its discounted price;
     * a quantity of 0 saved from the value field removes the item.
     */
    @Test
    public void keypadChecksEntries() throws Exception {
        digitacaopedido a = open("S");
        OrderScreen.tab(a, 3);
        xtecladoquant k = a._vtecladolista;
        // Row 2 of the quick list is product 102, which has 0 in stock.
        cell(a._tablelista, 2, 2);
        keys(k, "1", "SALVAR");
        assertTrue(message(a).contains("Quantidade acima do estoque disponivel [0]."));
        // CANCEL closes the keypad without storing 102.
        keys(k, "CANCEL");
        assertNull(item(a, "102"));

        cell(a._tablelista, 2, 0);
        // SALVAR with no quantity typed is refused.
        keys(k, "SALVAR");
        assertTrue(message(a).contains("Quantidade invalida."));
        pack(k, "CX    QT: 12    PRC: 28,00    MULT: 2");
        // 3 boxes is not a multiple of 2, so the dialog offers the nearest multiples: 4 above and
        // 2 below.
        keys(k, "3", "SALVAR");
        AlertDialog d = Host.dialog();
        assertEquals("4 2", d.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " " + d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // OK takes the positive button's 4 into the quantity field.
        assertTrue(message(a).contains("Quantidade deve ser multiplo de = 2"));
        assertEquals("4", k._xeditquant.getText());
        // Two ENTERs move from the quantity to the price field; 26 is below 28 less the box's 5%
        // tolerance, which is 26,60.
        keys(k, "ENTER", "ENTER", "BSP", "2", "6", "SALVAR");
        assertTrue(message(a).contains("Preço abaixo do permitido"));
        // 29 is over 28, and the upper tolerance is 0.
        keys(k, "BSP", "2", "9", "SALVAR");
        assertTrue(message(a).contains("Preço acima do permitido"));
        // The stepped row types 26,60. 4 boxes are 48 units, which meets the minimum, so the save
        // passes and stores a discount of 1 − 26,60 / 28 = 0.05.
        pack(k, "CX    QT: 12    PRC: 26,60    MULT: 2    QTD MIN: 4,00");
        keys(k, "SALVAR");
        assertEquals("4,00 CX 26,60 28.00 0.05", stored(a, "101"));

        cell(a._tablelista, 2, 0);
        // Quantity 0 is typed and then saved from the value field two ENTERs later; this removes
        // the item and the total drops to zero.
        keys(k, "BSP", "0", "ENTER", "ENTER", "SALVAR");
        assertNull(item(a, "101"));
        assertTrue(Host.screen(a).contains("R$ 0,00"));

        // two unsent orders with 20 of 101 each leave 10 of its 50
        OrderScreen.order(5, 101, 20, 2.5);
        OrderScreen.order(6, 101, 20, 2.5);
        cell(a._tablelista, 2, 0);
        // 50 − 20 − 20 leaves 10 available, so 31 is refused with [10].
        keys(k, "3", "1", "SALVAR");
        assertTrue(message(a).contains("Quantidade acima do estoque disponivel [10]."));
    }

    /**
     * Job 1: the selected table (2) has no price for 101 and the customer's chain has a stepped one: the
     * keypad lists the chain's price, without stepped rows.
     */
    @Test
    public void keypadChainPriceOnly() throws Exception {
        digitacaopedido a = open("N");
        // Chain price 2.4 for 101's UN package; table 2, selected below, has no preco_base row for
        // 101.
        OrderScreen.sql("INSERT INTO preco_rede VALUES (0,101,'UN',2.4,1,1)");
        ((android.widget.Spinner) a._vlistfilial.getObject()).setSelection(1);
        // Supplier 10's grid on the items tab lists 101.
        OrderScreen.supplier(a, 10);
        utils._set_parametro(null, "TABELA_SELECIONADA", "2");
        gridKeypad(a, "101");
        String s = Host.screen(a);
        // No QTD MIN text means no stepped row was listed.
        assertTrue(s, s.contains("UN    QT: 1    PRC: 2,40    MULT: 1") && !s.contains("QTD MIN"));
    }

    /** Job 2 (and the discount of a reopened item): the typed items' grid; a long tap offers delete and change, both remove the item and the total follows. */
    @Test
    public void typedItemsDeleteAndChange() throws Exception {
        OrderScreen.seed();
        OrderScreen.order(5, 201, 4, 2.88);
        // With a base price of 3.2 against 2.88, the reopened item carries a discount of 1 − 2.88
        // / 3.2 = 0.1.
        OrderScreen.sql("UPDATE pedido_item SET precoBase = 3.2");
        OrderScreen.sql("UPDATE preco_base SET margem = 20 WHERE produto = 201");
        // A second item, 102, is 2 × 7.90 at its base price, so the total is 11.52 + 15.80 =
        // 27,32.
        OrderScreen.sql("INSERT INTO pedido_item (pedidoLocal, empresa, produto, sequencia, quantidade, preco, precoBase, obs, embalagem, qtEmbalagem, idCombo, seqCombo, bonificado, operacao, distribuido) VALUES (5,1,102,2,2,7.9,7.9,'','UN',1,'','','N','1',0)");
        utils._set_parametro(null, "OPERACAO_PEDIDO", "A");
        utils._set_parametro(null, "PEDIDO_SELECIONADO", "5");
        digitacaopedido a = OrderScreen.open();
        assertEquals("4 UN 2.88 3.2 0.1", stored(a, "201"));
        OrderScreen.tab(a, 4);
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-typed-items.png"));
        // The 1.28 on 201's row equals 4 × (3.20 − 2.88); 102, sold at its base price, shows 0.00.
        assertTrue(s, s.contains("R$ 27,32") && s.contains("PI\n  201 - DETERGENTE NEUTRO\n  4\n  2.88\n  11.52\n  1.28")
                && s.contains("PI\n  102 - SUCO DE UVA 1L\n  2\n  7.90\n  15.80\n  0.00"));
        // Row 0 of the typed items grid is 201; a long tap on its 1_0 cell opens the menu.
        OrderScreen.tag(a._tabledigitados._svlinhas.getObject(), "1_0").performLongClick();
        Host.run();
        s = Host.screen(a);
        assertTrue(s, s.contains("Selecione\n  Excluir\n  Editar\n  Incluir Bonificação"));
        // Position 0 is Excluir, so the total falls to 102's 15,80.
        Host.dialog().getListView().performItemClick(null, 0, 0);
        Host.advance(1500);
        s = Host.screen(a);
        assertTrue(s, s.contains("R$ 15,80") && !s.contains("DETERGENTE") && s.contains("102 - SUCO DE UVA 1L"));

        OrderScreen.tag(a._tabledigitados._svlinhas.getObject(), "1_0").performLongClick();
        Host.run();
        // Position 1 is Editar, which also takes 102 out of the list and moves to tab 1.
        Host.dialog().getListView().performItemClick(null, 1, 1);
        Host.advance(3000);
        assertEquals(1, a._tabhped.getCurrentTab());
        // Even after the tap on <102> in the supplier grid, nothing is stored back until a
        // quantity is saved.
        OrderScreen.tag(a._svfornec.getObject(), "<102>").performClick();
        Host.advance(500);
        assertEquals(0, a._ldigitados.getSize());
        assertTrue(Host.screen(a).contains("R$ 0,00"));
    }

    /** Taps the quantity field of the product in the items tab's grid and types on its keypad. */
    static xtecladoquant gridKeypad(digitacaopedido a, String produto) {
        // Returns the items tab's keypad, _vtecladoquant, not the quick list's; a product's cell
        // in the grid is tagged with its code.
        OrderScreen.tag(a._svfornec.getObject(), produto).performClick();
        Host.advance(500);
        return a._vtecladoquant;
    }

    /**
     * Job 3: items typed on the items tab's keypad, one of them in boxes 5% under the box price: the item
     * keeps that discount against the base price; the order's total, each supplier's total, the typed
     * items' totals and budget follow, and the totals tab shows them with the order's fields.
     */
    @Test
    public void totalsFollowTypedItems() throws Exception {
        digitacaopedido a = open("N");
        ((android.widget.Spinner) a._vlistfilial.getObject()).setSelection(1);
        // Branch 1 and then supplier 10 fill the items tab's grid with 101.
        OrderScreen.supplier(a, 10);
        xtecladoquant k = gridKeypad(a, "101");
        pack(k, "CX    QT: 12    PRC: 28,00    MULT: 2");
        // 2 boxes at 28 with a 5% discount cost 26,60 each, 53,20 in all.
        keys(k, "2", "ENTER", "BSP", "5");
        Host.png(a, new File("target/screens/order-grid-keypad.png"));
        keys(k, "SALVAR");
        // The 0.05 discount is stored against the box's base price of 28.00.
        assertEquals("2,00 CX 26,60 28.00 0.05", stored(a, "101"));
        OrderScreen.supplier(a, 20);
        // 201 is sold at its base price of 3,20: 3 × 3,20 = 9,60, so the order total is 53,20 +
        // 9,60 = 62,80.
        keys(gridKeypad(a, "201"), "3", "SALVAR");
        Host.advance(500);
        assertEquals("3,00 UN 3,20 3.20 0", stored(a, "201"));
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-grid-items.png"));
        assertTrue(s, s.contains("Total Pedido\n  R$ 62,80") && s.contains("[10] - ALFA ALIMENTOS") && s.contains("R$ 53,20")
                && s.contains("R$ 9,60"));
        OrderScreen.tab(a, 4);
        s = Host.screen(a);
        // Tab 4 shows the box item as 24 units (2 × 12), 26,60 / 12 ≈ 2.22 per unit, and −2.80 =
        // 53.20 − 2 × 28.00.
        assertTrue(s, s.contains("24\n  2.22\n  53.20\n  -2.80") && s.contains("3.20\n  9.60\n  0.00"));
        OrderScreen.tab(a, 5);
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-totals-tab.png"));
        // Tab 5 is the totals tab, which holds the save button.
        assertTrue(s, s.contains("R$ 62,80") && s.contains("Data Faturamento") && s.contains("Gravar Pedido"));
    }

    /** Job 4: a tap on a product of the quick list shows the customer's earlier purchases of it, newest first; OK closes them. */
    @Test
    public void lastPurchases() throws Exception {
        digitacaopedido a = open("S");
        // Order 881 belongs to client 2, so only 880 may show for this customer.
        OrderScreen.sql("INSERT INTO historicopedidoitem (pedido, cliente, produto, datapedido, quantidade, total) VALUES (880,1,101,'2020-01-10',12,30), (881,2,101,'2020-02-10',3,7.5)");
        OrderScreen.tab(a, 3);
        // Column 1 of the quick list opens the last purchases instead of the keypad.
        cell(a._tablelista, 1, 0);
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-last-purchases.png"));
        // Order 900, which is not inserted here, is listed before 880 as the newest.
        assertTrue(s, s.contains("Últimas compras: 101 - AGUA MINERAL 500ML\n  Pedido\n  Data\n  Quant.\n  Total\n  900\n")
                && s.contains("6\n  15.00\n  880\n  2020-01-10\n  12\n  30.00\n  OK") && !s.contains("881"));
        OrderScreen.text(a._vpanelultcompras.getObject(), "OK").performClick();
        Host.run();
        s = Host.screen(a);
        assertTrue(s, !s.contains("Últimas compras") && s.contains("SUCO DE UVA"));
    }
}

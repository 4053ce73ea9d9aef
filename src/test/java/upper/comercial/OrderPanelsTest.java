/*
 * Drives further panels of the order screen digitacaopedido: bonus items, combos, splitting an
 * item over a customer's chain, repricing by payment condition, and the stock import on save.
 * Tests seed data through seed, produto and chain, then open an order; edit reopens order 5 with
 * 101 at 4 × 2,50. They work the panels through view tags and keypad keys, then check either the
 * text of Host.screen or rows read back with one. save has to come last in a test because it waits
 * until the activity finishes. Exactly the tests that save call Host.server first.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Order entry (digitacaopedido), issue 10: bonus items, combos, distribution over the chain, payment condition, stock import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPanelsTest {
    /** OrderScreen's data, the price flags that the keypad reads and the delivery days that the save reads. */
    static void seed() throws Exception {
        OrderScreen.seed();
        // Stepped flags and both tolerances are cleared so that typed prices pass the keypad's
        // checks.
        OrderScreen.sql("UPDATE preco_base SET embEscalonada=0, toleranciaCima=0, toleranciaBaixo=0");
        utils._set_parametro(null, "QT_DIAS_DT_ENTREGA", "30");
    }

    /** Opens order 5 (101: 4 × 2,50) for a change. */
    static digitacaopedido edit() throws Exception {
        // Order 5 has to exist before PEDIDO_SELECIONADO points the screen at it; OPERACAO_PEDIDO
        // A opens it for change, while N opens a new order.
        OrderScreen.order(5, 101, 4, 2.5);
        utils._set_parametro(null, "OPERACAO_PEDIDO", "A");
        utils._set_parametro(null, "PEDIDO_SELECIONADO", "5");
        return OrderScreen.open();
    }

    static void produto(int id, String nome, int fornecedor, double preco) throws Exception {
        // New products go into family 1 and get a UN price in table 1, marked as the default
        // package.
        OrderScreen.sql("INSERT INTO produto (idProduto, nome, fornecedor, familia) VALUES (?,?,?,1)", id, nome, fornecedor);
        OrderScreen.sql("INSERT INTO preco_base (produto, tabela, embalagem, valor, embalagemPadrao) VALUES (?,1,'UN',?,1)", id, preco);
    }

    /** Clears the field of the keypad that is showing, presses the digits, then the key with this tag. */
    static void keys(digitacaopedido a, String digits, String last) {
        // The decor view holds every panel and keypad of the window, so keys works with whichever
        // keypad is open.
        View root = a.getWindow().getDecorView();
        OrderScreen.tag(root, "BSP").performClick();
        for (char c : digits.toCharArray())
            OrderScreen.tag(root, c - '0').performClick();
        OrderScreen.tag(root, last).performClick();
        // The 1000 ms pause lets the keypad's save and the screen refresh finish.
        Host.advance(1000);
    }

    static void tap(View in, Object tag) {
        OrderScreen.tag(in, tag).performClick();
        Host.advance(1000);
    }

    /** Gravar Pedido on the totals tab; waits for the message with this text (answered) or the end of the save. */
    static void save(digitacaopedido a, String message) {
        OrderScreen.tab(a, 5);
        a._vbtgravarpedido.getObject().performClick();
        // With a message, the save stops on a dialog, and waiting for its text and pressing OK
        // lets it go on; with null, no dialog is expected.
        if (message != null) {
            Host.waitUntil(() -> Host.screen(a).contains(message), 20000);
            Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Both waits fail after 20000 ms; the save counts as over once the activity is finishing.
        Host.waitUntil(a::isFinishing, 20000);
    }

    static String one(String query) {
        // Reads one value straight from the app's database and is used to check what the save
        // stored.
        return starter._vsql.ExecQuerySingleResult(query);
    }

    /** The long-tap menu of the first typed item: Incluir Bonificação. */
    static void bonusMenu(digitacaopedido a) {
        OrderScreen.tab(a, 4);
        OrderScreen.tag(a._tabdig.getObject(), "1_0").performLongClick();
        Host.run();
        // Menu position 2 is Incluir Bonificação, after Excluir and Editar.
        Host.dialog().getListView().performItemClick(null, 2, 2);
        Host.advance(1500);
    }

    /**
     * Job 1: a typed item's Incluir Bonificação opens the bonus panel of its family; its supplier filter
     * narrows the grid; a bonus typed on the keypad shows in the grid and, after OK, as a PB item; with
     * CONTROLA_VERBA the budget payer box is enabled.
     */
    @Test
    public void bonusItems() throws Exception {
        seed();
        produto(202, "REFRIGERANTE 2L", 20, 6);
        utils._set_parametro(null, "CONTROLA_VERBA", "S");
        digitacaopedido a = edit();
        bonusMenu(a);
        View panel = a._vpanelbonificacao.getObject();
        String s = Host.screen(a);
        // The panel lists family BEBIDAS only: 202 and 101 are in it, 201 is not.
        assertTrue(s, s.contains("Bonificação - Família: BEBIDAS") && s.contains("202 - REFRIGERANTE 2L") && s.contains("101 - AGUA MINERAL 500ML\n  UN")
                && !s.contains("201 - DETERGENTE"));
        ((Spinner) a._vlistfornecbonific.getObject()).setSelection(2);
        // Spinner position 2 narrows the grid to supplier 20's product 202; position 1 brings 101
        // back.
        Host.advance(500);
        s = Host.screen(a);
        assertTrue(s, s.contains("202 - REFRIGERANTE 2L") && !s.contains("101 - AGUA MINERAL 500ML\n  UN"));
        ((Spinner) a._vlistfornecbonific.getObject()).setSelection(1);
        Host.advance(500);
        // The budget payer box stays disabled until a bonus is typed.
        assertFalse(a._vcheckverbapagador.getObject().isEnabled());
        // Cell 2_0 opens the keypad for the first row, 101.
        tap(panel, "2_0");
        Host.png(a, new File("target/screens/order-bonus-keypad.png"));
        keys(a, "3", "SALVAR");
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-bonus.png"));
        // The bonus of 3 units is shown at 101's price of 2,50.
        assertTrue(s, s.contains("101 - AGUA MINERAL 500ML\n  UN\n  3.00\n  2.50"));
        assertTrue(a._vcheckverbapagador.getObject().isEnabled());
        OrderScreen.text(panel, "OK").performClick();
        Host.advance(1500);
        s = Host.screen(a);
        // The PB row shows 3 × 2,50 = 7.50 and −7.5, while the total stays R$ 10,00, which is 4 ×
        // 2,50 for the sold item only.
        assertTrue(s, s.contains("PB\n  101 - AGUA MINERAL 500ML\n  3,00\n  2.50\n  7.50\n  -7.5") && s.contains("R$ 10,00"));
        // deleting the sold item asks nothing about the bonus row that moves up into its place
        OrderScreen.tag(a._tabdig.getObject(), "1_0").performLongClick();
        Host.run();
        // Excluir removes the sold item, and the bonus row moves up to row 0.
        Host.dialog().getListView().performItemClick(null, 0, 0);
        Host.advance(1500);
        s = Host.screen(a);
        assertTrue(s, s.contains("PB\n  101 - AGUA MINERAL 500ML") && !s.contains("Selecione"));
    }

    /** Job 1, bonus by supplier (EXPORTA_BONIFIC_SEPARADO): a supplier's panel lists its products; its total adds the bonus typed. */
    @Test
    public void bonusBySupplier() throws Exception {
        seed();
        utils._set_parametro(null, "EXPORTA_BONIFIC_SEPARADO", "S");
        digitacaopedido a = edit();
        bonusMenu(a);
        View panel = a._vpanelbonificacao.getObject();
        // FORNEC_20 opens supplier 20's products, so 201 is listed.
        tap(panel, "FORNEC_20");
        tap(panel, "201");
        keys(a, "2", "SALVAR");
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-bonus-supplier.png"));
        // Supplier 20's total is 2 × 3,20 = 6,40; supplier 10 has no bonus and shows 0,00.
        assertTrue(s, s.contains("[10] - ALFA ALIMENTOS\n  R$ 0,00\n  [20] - BETA LIMPEZA\n  R$ 6,40"));
        // Without CONTROLA_VERBA the payer box stays disabled even after a bonus is typed.
        assertFalse(a._vcheckverbapagador.getObject().isEnabled());
        OrderScreen.text(panel, "OK").performClick();
        Host.advance(1500);
        s = Host.screen(a);
        assertTrue(s, s.contains("PB\n  201 - DETERGENTE NEUTRO\n  2,00\n  3.20\n  6.40"));
    }

    /**
     * Job 2: the combo tab lists the combo (lista_combo.sql); the number of combos comes from the keypad;
     * a family line's quantity typed on the combo keypad sets the number of combos (CalculaComboItens) and
     * the bonus line follows it; the delete icon drops the line; the save stores the combo price
     * (Pega_Preco_Combo) and, as the quantity does not match the combo (mensagem_combo.sql), a draft.
     */
    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void combos() throws Exception {
        Host.server();
        seed();
        // Combo 7: seq 1 asks for 3 units of family 2 at 3 each, and seq 2 gives 1 unit of product
        // 101 at 0 with bonus operation 5.
        OrderScreen.sql("INSERT INTO combo (id, seq, nome, produto, familia, cd_grupo_combo, embalagem, quantidade, valor, operacaoBonif)"
                + " VALUES (7,1,'LEVE 3 DETERGENTES GANHE 1 AGUA',0,2,0,'UN',3,3,0), (7,2,'LEVE 3 DETERGENTES GANHE 1 AGUA',101,0,0,'UN',1,0,5)");
        digitacaopedido a = OrderScreen.open();
        ((Spinner) a._vlistfilial.getObject()).setSelection(1);
        ((Spinner) a._vlistoperacao.getObject()).setSelection(1);
        // Branch and operation are set before the combo tab, tab 2, is opened.
        Host.advance(500);
        OrderScreen.tab(a, 2);
        View combos = a._svcombo.getObject();
        tap(combos, "QTCOMBO_7");
        // The test starts with one combo.
        keys(a, "1", "SALVAR");
        // Tag 7_2 opens seq 2's line, the bonus product 101.
        tap(combos, "7_2");
        String s = Host.screen(a);
        assertTrue(s, s.contains("[7] - LEVE 3 DETERGENTES GANHE 1 AGUA") && s.contains("[2] - LIMPEZA       [ QT: 3 ]")
                && s.contains("[101] - AGUA MINERAL 500ML\n  2\n  R$ 0,00\n  QT: 1"));
        // This tag marks 201's line under the family of seq 1; the same text inside < > tags its
        // delete icon.
        tap(combos, "7_201_UN_3_1_0");
        Host.png(a, new File("target/screens/order-combo-keypad.png"));
        // 6 units make 2 combos of 3, so QTCOMBO_7 becomes 2, the line is worth 6 × 3,00 = 18,00,
        // and the bonus 101 follows to 2.
        keys(a, "6", "SALVAR");
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-combo.png"));
        assertEquals("2", ((android.widget.TextView) OrderScreen.tag(combos, "QTCOMBO_7")).getText().toString());
        assertTrue(s, s.contains("R$ 18,00\n  QT: 4") && s.contains("[201] - DETERGENTE NEUTRO\n  1\n  R$ 3,00\n  QT: 6")
                && s.contains("AGUA MINERAL 500ML\n  2\n  R$ 0,00\n  QT: 2"));
        // After the delete icon, the line's value is R$ 0,00 and the line can still be typed
        // again.
        tap(combos, "<7_201_UN_3_1_0>");
        s = Host.screen(a);
        assertTrue(s, s.contains("R$ 0,00\n  QT: 4") && s.contains("[201] - DETERGENTE NEUTRO\n  1\n  R$ 3,00\n  QT: 6\n  Quant.[1 Un]\n  Un.\n  Preço"));
        tap(combos, "7_201_UN_3_1_0");
        // 5 is not the 6 that 2 combos need, so the save shows the divergence message and keeps
        // the order as a draft.
        keys(a, "5", "SALVAR");
        save(a, "O Combo 7 sequencia 1 está divergente da definida para esse combo. \nQuantidade Solicitada: 5.\nQuantidade necessária: 6.");
        // 201 is stored at the combo price of 3.0 with bonificado 0; 101 keeps 2 units at 0.0 with
        // bonus operation 5, and qtCombo stays 2.
        assertEquals("5.0 3.0 0", one("SELECT quantidade || ' ' || preco || ' ' || bonificado FROM pedido_item WHERE produto=201 AND idCombo='7'"));
        assertEquals("2.0 0.0 5", one("SELECT quantidade || ' ' || preco || ' ' || bonificado FROM pedido_item WHERE produto=101 AND idCombo='7'"));
        assertEquals("2", one("SELECT qtCombo FROM pedido_item_combo WHERE idCombo=7"));
        assertEquals("1", one("SELECT isDraft FROM pedido"));
    }

    /** Opens the distribution over the chain's stores for the first typed item. */
    static void distribution(digitacaopedido a) {
        OrderScreen.tab(a, 4);
        // The tap on the first typed row selects it before BT_REDE opens its distribution panel.
        tap(a._tabdig.getObject(), "1_0");
        tap(a._vpaneltab.getObject(), "BT_REDE");
    }

    static void chain() throws Exception {
        seed();
        // Every seeded client joins chain 5 before the new clients are inserted; client 4 is in
        // chain 0 and must not be listed.
        OrderScreen.sql("UPDATE cliente SET rede=5");
        OrderScreen.sql("INSERT INTO cliente (idCliente, nome_fantasia, cidade, estado, rede) VALUES (2,'BOA VISTA II','OLINDA','PE',5),"
                + " (3,'BOA VISTA III','PAULISTA','PE',5), (4,'PADARIA SOL','RECIFE','PE',0)");
    }

    /**
     * Job 3: an item is split over the stores of the customer's chain: equally, then by store on the
     * keypad; OK refuses a total other than the item's quantity; the save stores one row per store
     * (product_store_operation) and marks the item distributed.
     */
    @Test
    public void distributesOverChain() throws Exception {
        Host.server();
        chain();
        digitacaopedido a = edit();
        distribution(a);
        View panel = a._vpaneldistribuir.getObject();
        // 4 units over 3 stores: the first store gets 2 and the others 1 each.
        OrderScreen.text(panel, "DISTRIBUIR").performClick();
        Host.run();
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-distribution.png"));
        assertTrue(s, s.contains("101 - AGUA MINERAL 500ML\n  4\n  4.00") && s.contains("1-MERCADO BOA VISTA - RECIFE - PE\n  2\n  2-BOA VISTA II - OLINDA - PE\n  1\n  3-BOA VISTA III - PAULISTA - PE\n  1")
                && !s.contains("PADARIA"));
        tap(panel, "1_0");
        // Setting store 1 to 3 makes 3 + 1 + 1 = 5, so OK refuses the split.
        keys(a, "3", "SALVAR");
        OrderScreen.text(panel, "OK").performClick();
        Host.run();
        s = Host.screen(a);
        assertTrue(s, s.contains("  5.00\n") && s.contains("Quantidade distribuida diferente da digitada..."));
        Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tap(panel, "1_1");
        // Setting store 2 to 0 gives 3 + 0 + 1 = 4, which matches the item, so OK closes the
        // panel.
        keys(a, "0", "SALVAR");
        OrderScreen.text(panel, "OK").performClick();
        Host.run();
        save(a, null);
        // Each key is product_store_operation, for example 101_3_1 for store 3.
        assertEquals("101_1_1=3.0 101_2_1=0.0 101_3_1=1.0", one("SELECT group_concat(chave || '=' || quantidade, ' ') FROM pedido_item_distribuido WHERE pedidoLocal=5"));
        assertEquals("1", one("SELECT distribuido FROM pedido_item WHERE pedidoLocal=5"));
    }

    /** Issue 9, job 3: the summary icon lists the chain's stores with the items, quantity and value distributed to each; OK closes it. */
    @Test
    public void distributedSummary() throws Exception {
        chain();
        digitacaopedido a = edit();
        distribution(a);
        // The equal split of 2, 1 and 1 is accepted without changes.
        OrderScreen.text(a._vpaneldistribuir.getObject(), "DISTRIBUIR").performClick();
        OrderScreen.text(a._vpaneldistribuir.getObject(), "OK").performClick();
        Host.run();
        tap(a._vpaneltab.getObject(), "BT_RESUMOREDE");
        View panel = a._vpanelresumo.getObject();
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-distribution-summary.png"));
        // Each value is quantity × 2,50: store 1 has 2 × 2,50 = 5,00, and each other store 1 ×
        // 2,50 = 2,50.
        assertTrue(s, s.contains("Cliente\n  Itens\n  Quant.\n  Valor\n  1-MERCADO BOA VISTA - RECIFE - PE\n  1\n  2\n  5.00\n  2-BOA VISTA II - OLINDA - PE\n  1\n  1\n  2.50\n  3-BOA VISTA III - PAULISTA - PE\n  1\n  1\n  2.50")
                && !s.contains("PADARIA"));
        OrderScreen.text(panel, "OK").performClick();
        Host.run();
        // A null parent shows that OK removed the panel from the screen.
        assertEquals(null, panel.getParent());
    }

    /** Job 3: a new quantity typed for a distributed item drops its distribution (_removeitemdistribuido). */
    @Test
    public void retypedItemLosesDistribution() throws Exception {
        chain();
        digitacaopedido a = edit();
        distribution(a);
        OrderScreen.text(a._vpaneldistribuir.getObject(), "DISTRIBUIR").performClick();
        OrderScreen.text(a._vpaneldistribuir.getObject(), "OK").performClick();
        Host.run();
        distribution(a);
        // Reopening the panel shows the distributed 4.00 kept.
        assertTrue(Host.screen(a).contains("  4.00\n"));
        // CANCELAR closes the panel without changes, so only the retyped quantity can drop the
        // distribution.
        OrderScreen.text(a._vpaneldistribuir.getObject(), "CANCELAR").performClick();
        OrderScreen.supplier(a, 10);
        tap(a._svfornec.getObject(), "101");
        // The new quantity of 6 is typed through the items tab's keypad.
        keys(a, "6", "SALVAR");
        distribution(a);
        String s = Host.screen(a);
        // The panel shows quantity 6, 0.00 distributed, and stores with no quantities left.
        assertTrue(s, s.contains("101 - AGUA MINERAL 500ML\n  6\n  0.00") && s.contains("1-MERCADO BOA VISTA - RECIFE - PE\n  2-BOA VISTA II"));
    }

    /**
     * Job 4: another payment condition reloads the typed items' prices with its surcharge
     * (CONDICAO_ACRESCIMO), an item's own discount kept; the save checks the seller's budget
     * (mensagem_preco.sql) and keeps the order as a draft when it is short.
     */
    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void paymentConditionReprices() throws Exception {
        Host.server();
        seed();
        OrderScreen.sql("INSERT INTO condicao_pagamento VALUES (2,'60 DIAS')");
        OrderScreen.sql("INSERT INTO condicao_forma VALUES (2,1)");
        // Condition 2 on table 1 carries a 10% surcharge, which becomes CONDICAO_ACRESCIMO once
        // the condition is chosen.
        OrderScreen.sql("INSERT INTO condicao_pag_tabela VALUES (2,1,10,0)");
        // The seller's available budget is 0.5.
        OrderScreen.sql("INSERT INTO verba_hierarquia VALUES ('7',0.5)");
        // 201 at 2.88 on a base of 3.2 carries its own 10% discount.
        OrderScreen.sql("INSERT INTO pedido_item (pedidoLocal, produto, sequencia, quantidade, preco, precoBase, obs, embalagem, idCombo, seqCombo, operacao)"
                + " VALUES (5,201,2,2,2.88,3.2,'','UN','','','1')");
        digitacaopedido a = edit();
        ((Spinner) a._vlistcpagto.getObject()).setSelection(2);
        // Spinner position 2 selects condition 2, and the typed items are repriced.
        Host.advance(1000);
        Host.png(a, new File("target/screens/order-condition.png"));
        assertEquals("10", utils._get_parametro(null, "CONDICAO_ACRESCIMO"));
        OrderScreen.tab(a, 4);
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-condition-items.png"));
        // 101: 2,50 × 1.10 = 2,75, and 4 × 2,75 = 11,00. 201: 3,20 × 1.10 = 3,52, less 10% =
        // 3,168, shown as 3,17; 2 × 3,17 = 6,34, and −0,70 = 6,34 − 2 × 3,52. The total is 11,00 +
        // 6,34 = 17,34.
        assertTrue(s, s.contains("R$ 17,34") && s.contains("101 - AGUA MINERAL 500ML\n  4\n  2.75\n  11.00")
                && s.contains("201 - DETERGENTE NEUTRO\n  2\n  3.17\n  6.34\n  -0.70"));
        // The 0,70 of discount exceeds the 0,5 available, so the save warns before keeping a
        // draft.
        save(a, "Você não possui saldo suficiente de verba para enviar esse pedido:\nVerba Consumida: R$ 0.7\nVerba Disponivel: R$ 0.5");
        // The surcharged base prices 2.75 and 3.52 are stored, with 201's discounted 3.17.
        assertEquals("2.75/2.75 3.17/3.52", one("SELECT group_concat(preco || '/' || precoBase, ' ') FROM (SELECT * FROM pedido_item ORDER BY produto)"));
        // isDraft is 1 because the budget was short, and condition 2 is kept.
        assertEquals("1 2", one("SELECT isDraft || ' ' || condicaoPagto FROM pedido"));
    }

    /** Job 5: the save imports the branch's stock from the server (Android.ImportarEstoque); the product grid then shows it. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    public void savingImportsStock() throws Exception {
        Host.server();
        seed();
        produto(1001, "CAFE TORRADO 500G", 10, 9.5);
        // Saving order 5 imports the branch's stock before the new order is opened.
        save(edit(), null);
        // N opens a new order, not order 5.
        utils._set_parametro(null, "OPERACAO_PEDIDO", "N");
        digitacaopedido a = OrderScreen.open();
        ((Spinner) a._vlistfilial.getObject()).setSelection(1);
        OrderScreen.supplier(a, 10);
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-stock.png"));
        // 1001's 120 comes from the imported stock; 101 shows 0.
        assertTrue(s, s.contains("CAFE TORRADO 500G\n  R$ 9,50\n  QT: 120\n") && s.contains("AGUA MINERAL 500ML\n  R$ 2,50\n  QT: 0\n"));
        // Branch 1 holds three stock rows after the import.
        assertEquals("3", one("SELECT count(*) FROM estoque WHERE filial=1"));
    }

    /** Job 5: a branch without stock gets an empty answer: the stock is emptied and the order saved. */
    @Test
    public void branchWithoutStock() throws Exception {
        Host.server();
        seed();
        // Branch 3 appears as spinner position 2.
        OrderScreen.sql("INSERT INTO filial VALUES (3,'DEPOSITO NOVO')");
        digitacaopedido a = edit();
        ((Spinner) a._vlistfilial.getObject()).setSelection(2);
        // The empty answer empties estoque, and the save still completes.
        save(a, null);
        assertEquals("0", one("SELECT count(*) FROM estoque"));
        // The order keeps branch 3 and its item's 4 units.
        assertEquals("3 4.0", one("SELECT filial || ' ' || quantidade FROM pedido, pedido_item WHERE pedido.pedidoLocal=5 AND pedido_item.pedidoLocal=5"));
    }
}

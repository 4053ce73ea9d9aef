/*
 * Robolectric tests that drive the order-entry screen digitacaopedido the way a user does and then
 * check what the save wrote and sent. seed() must run first: it opens the database through
 * starter, loads OrderScreen's data and then overrides some of its parameters. The helpers pick
 * spinner entries, type quantities on the keypad by finding keys through their view tags, and
 * press save. save() returns the text of the resulting AlertDialog, or "" when the screen closed
 * without one. Each test then reads rows with one() and, where the order was sent, reads
 * exportar.txt from the folder Host.server() returned. Parameters changed while the screen is open
 * take effect at the next save, so a test can clear one refusal and reach the next.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Order entry (digitacaopedido), issue 11: save with its checks, transmission, cancel, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderSaveTest {
    /**
     * Seller 10 configured (whom the server's stand-in lets send all day), the app started with
     * OrderScreen's data, the parameters that the server's sync brings and the price columns the keypad
     * reads. Returns the folder where the server's stand-in keeps what it receives.
     */
    static File seed() throws Exception {
        // Taken before the starter runs; the tests later look in this folder for exportar.txt and
        // compare its contents.
        File got = Host.server();
        Host.app().startService(new Intent(Host.app(), starter.class));
        // Lets the started service finish its work, so starter._vsql is open before the sql calls
        // below use it.
        Host.run();
        OrderScreen.sql("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?", "10", "segredo");
        utils._set_parametro(null, "TIPO_USUARIO", "2");
        // OrderScreen.seed sets USUARIO_ACESSO to 7, so the loop below has to come after it for
        // seller 10 to take effect.
        OrderScreen.seed();
        String[][] p = {{"USUARIO_ACESSO", "10"}, {"QT_DIAS_DT_ENTREGA", "30"}, {"TEMPO_TRANSMISSAO_AUTOMATICA", "30"}, {"LIMITE_BONIFICACAO", "50"}};
        for (String[] kv : p)
            utils._set_parametro(null, kv[0], kv[1]);
        // Updates every preco_base row inserted by OrderScreen.seed, so it must also run after
        // seed.
        OrderScreen.sql("UPDATE preco_base SET embEscalonada = 0, toleranciaCima = 0, toleranciaBaixo = 0");
        return got;
    }

    static String one(String q) {
        return starter._vsql.ExecQuerySingleResult(q);
    }

    static void pick(anywheresoftware.b4a.objects.SpinnerWrapper s, int position) {
        ((Spinner) s.getObject()).setSelection(position);
        // Advancing the clock lets the spinner's selection callback, which Android posts, run
        // before the next step.
        Host.advance(500);
    }

    /** Types a quantity for the product through the keypad: a tap on its quantity cell, the digits, then save. */
    static void type(digitacaopedido a, int produto, String quant) {
        // Quantity cells carry the product id as a String tag, so the int is converted before the
        // tag comparison.
        OrderScreen.tag(a._svfornec.getObject(), String.valueOf(produto)).performClick();
        Host.run();
        View pad = a._vtecladoquant._xpanelteclado.getObject();
        for (char c : quant.toCharArray())
            OrderScreen.tag(pad, c - '0').performClick();
        OrderScreen.tag(pad, "SALVAR").performClick();
        // The 1500 ms let the keypad's save, and any stock check it runs, finish; in the first
        // test that check is what raises the stock message.
        Host.advance(1500);
    }

    /** Totals tab, "Gravar Pedido"; waits until the save has ended (screen closing or a message) and returns the message. */
    static String save(digitacaopedido a) {
        // Tab index 5 holds the totals and the save button.
        OrderScreen.tab(a, 5);
        a._vbtgravarpedido.getObject().performClick();
        // Stops at whichever comes first, the screen finishing or a message box, and gives up
        // after 20000 ms.
        Host.waitUntil(() -> a.isFinishing() || message() != null, 20000);
        AlertDialog d = message();
        // Callers compare the result with "" to mean the order was saved with no message.
        return d == null ? "" : ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** The message box showing (not the progress dialog), or null. */
    static AlertDialog message() {
        // getShownDialogs also returns dialogs that have since been dismissed, so isShowing
        // filters them out; ProgressDialog is a subclass of AlertDialog, which is why it is
        // excluded explicitly.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog))
                return (AlertDialog) d;
        return null;
    }

    static void ok() {
        // Presses the positive button of the showing message; with no message showing this throws
        // a NullPointerException.
        message().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run();
    }

    static Activity last() {
        // Returns the most recently started activity recorded by Host.
        return Host.activities.get(Host.activities.size() - 1);
    }

    /**
     * Job 1: a new ready-delivery order, the visit to be recorded: an item typed, saved; the stock is
     * fetched from the server, the order, its item and the visit are written, the order goes to the
     * server at once and the print queue opens.
     */
    @Test
    public void savesReadyDeliveryOrderAndSendsIt() throws Exception {
        File got = seed();
        OrderScreen.sql("INSERT INTO operacaovenda VALUES ('2','PRONTA ENTREGA','L','S','5')");
        // Gives product 101 a ready-delivery balance of 40, so the 41 typed below exceeds it by
        // one.
        OrderScreen.sql("INSERT INTO pronta_entrega_estoque VALUES (101, 40)");
        utils._set_parametro(null, "GRAVA_VISITA", "S");
        digitacaopedido a = OrderScreen.open();
        pick(a._vlistfilial, 1);
        pick(a._vlistoperacao, 2);
        OrderScreen.supplier(a, 10);
        type(a, 101, "41"); // 40 on hand
        assertTrue(((android.widget.TextView) message().findViewById(android.R.id.message)).getText().toString()
                .startsWith("Quantidade digitada maior que estoque de pronta entrega. Saldo = 40"));
        // Dismisses the refusal; the retyped 12 is within the balance.
        ok();
        type(a, 101, "12");
        assertEquals("", save(a));
        assertTrue(a.isFinishing());
        assertTrue(last() instanceof consulta_fila_impressao);
        String pedido = one("SELECT pedidoLocal FROM pedido");
        // Expected total 30.0 = 12 × 2.50 (price of 101), with seller 10 from seed and isDraft 0.
        assertEquals("1 2 1 30.0 1 10 0", one("SELECT cliente||' '||operacaoVenda||' '||filial||' '||totalPedido||' '||isProntaEntrega||' '||vendedor||' '||isDraft FROM pedido"));
        assertEquals(pedido + " 101 12,00 2,50 2.5 UN", one("SELECT pedidoLocal||' '||produto||' '||quantidade||' '||preco||' '||precoBase||' '||embalagem FROM pedido_item"));
        assertEquals("1 P Pedido digitado " + pedido + " N", one("SELECT cliente||' '||tipo||' '||observacao||' '||pedido FROM visitas") + " " + utils._get_parametro(null, "GRAVA_VISITA"));
        // The saved order enters the print queue with status 0, which matches
        // consulta_fila_impressao being the last activity.
        assertEquals(pedido + " 1-MERCADO BOA VISTA 0", one("SELECT pedido||' '||cliente||' '||status FROM fila_impressao"));
        // The seeded stock for branch 1 was 50,0,30, so these different values show the stock was
        // replaced by the server's.
        assertEquals("120,40,0", one("SELECT group_concat(quantidade) FROM estoque WHERE filial = 1")); // the server's stock for the branch
        // sent, then the ready-delivery balance brought back
        Host.waitUntil(() -> one("SELECT saldoEstoque FROM pronta_entrega_estoque WHERE produto = 1001") != null, 20000);
        // onAndroid goes from 1 (waiting) to 0 once the order has been sent.
        assertEquals("0", one("SELECT onAndroid FROM pedido"));
        String sent = Files.readString(new File(got, "exportar.txt").toPath());
        assertTrue(sent, sent.contains("quantidadepedidos=1") && sent.contains("\"id_pedido\":\"" + pedido + "\"") && sent.contains("\"operacaoVenda\":\"2\"")
                && sent.contains("\"produto\":\"101\"") && sent.contains("\"quantidade\":\"12.00\"") && sent.contains("\"observacao\":\"Pedido digitado\""));
        Host.png(last(), new File("target/screens/save-print-queue.png"));
    }

    /**
     * The checks that refuse before anything is written, each with its message: no operation, no items,
     * overdue titles (DIGITA_EM_ATRASO = N) with a payment condition other than cash (1), the shipping date
     * out of QT_DIAS_DT_ENTREGA days. Then "Cancelar" asks, and leaves the screen with nothing written.
     */
    @Test
    public void saveRefusals() throws Exception {
        seed();
        // Condition 2 is linked to form 1 and table 1 so it shows up in the payment spinner.
        OrderScreen.sql("INSERT INTO condicao_pagamento VALUES (2,'60 DIAS')");
        OrderScreen.sql("INSERT INTO condicao_forma VALUES (2,1)");
        OrderScreen.sql("INSERT INTO condicao_pag_tabela VALUES (2,1,0,0)");
        // A due date long past, so customer 1 has an overdue title.
        OrderScreen.sql("INSERT INTO titulos_aberto (cliente, vencimento) VALUES (?,?)", "1", "2000-01-01");
        utils._set_parametro(null, "DIGITA_EM_ATRASO", "N");
        digitacaopedido a = OrderScreen.open();
        pick(a._vlistfilial, 1);
        // No operation has been picked yet; this is the first check reached.
        assertEquals("Operação de venda invalida!", save(a));
        ok();
        pick(a._vlistoperacao, 1);
        assertEquals("É necessário adicionar Itens ao Pedido", save(a));
        ok();
        // Dismissing the no-items refusal leaves the screen on the items tab, index 1.
        assertEquals(1, a._tabhped.getCurrentTab());
        OrderScreen.supplier(a, 10);
        type(a, 101, "2");
        OrderScreen.tab(a, 0);
        pick(a._vlistcpagto, 2);
        // Reached only after the operation and an item exist, which shows the overdue check runs
        // after those two.
        assertEquals("Cliente com titulos em atraso, permitida a digitação apenas para pagamento a vista.", save(a));
        Host.png(a, new File("target/screens/save-overdue.png"));
        ok();
        assertNull(message());
        // A window of -1 days rejects every shipping date; the message repeats the parameter's
        // value.
        utils._set_parametro(null, "QT_DIAS_DT_ENTREGA", "-1");
        OrderScreen.tab(a, 0);
        // Going back to condition 1 clears the overdue refusal, so the save can reach the date
        // check.
        pick(a._vlistcpagto, 1);
        assertEquals("Data de Embarque menor ou igual a atual ou maior que -1 dias.", save(a));
        ok();
        a._vbtcancelarpedido.getObject().performClick();
        Host.run();
        assertEquals("Deseja cancelar o pedido?", ((android.widget.TextView) message().findViewById(android.R.id.message)).getText().toString());
        // The negative answer keeps the screen open, as asserted next.
        message().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.run();
        assertFalse(a.isFinishing());
        a._vbtcancelarpedido.getObject().performClick();
        Host.run();
        ok();
        assertTrue(a.isFinishing());
        // None of the refused saves, nor the cancel, wrote an order.
        assertEquals("0", one("SELECT COUNT(*) FROM pedido"));
    }

    /**
     * Job 1, an order being changed, with a bonus item: the bonus family check (EXPORTA_BONIFIC_SEPARADO = N)
     * and the bonus share limit refuse; then it is written again under its number, the bonus item on its
     * own table; the budget falls short, so it becomes a draft; the order listing opens (CHAMA_DIGITACAO).
     */
    @Test
    public void savesChangedOrderWithBonus() throws Exception {
        seed();
        OrderScreen.order(5, 101, 4, 2.0);
        OrderScreen.sql("INSERT INTO pedido_item_bonific VALUES (5,1,201,2,1,3.2,3.2,'UN',1,'5',0)");
        // Gives seller 10 a budget of 1, the "Verba Disponivel" in the message below.
        OrderScreen.sql("INSERT INTO verba_hierarquia VALUES ('10', 1)");
        // OPERACAO_PEDIDO A with PEDIDO_SELECIONADO 5 opens the screen on order 5 to change it
        // rather than on a new order.
        String[][] p = {{"OPERACAO_PEDIDO", "A"}, {"PEDIDO_SELECIONADO", "5"}, {"EXPORTA_BONIFIC_SEPARADO", "N"}, {"CHAMA_DIGITACAO", "S"},
                {"LIMITE_BONIFICACAO", "10"}};
        for (String[] kv : p)
            utils._set_parametro(null, kv[0], kv[1]);
        digitacaopedido a = OrderScreen.open();
        // Only reached while EXPORTA_BONIFIC_SEPARADO is N; the next line changes it and the
        // following save passes this check.
        assertEquals("Item bonificado [201] não contem venda.", save(a));
        ok();
        utils._set_parametro(null, "EXPORTA_BONIFIC_SEPARADO", "S");
        // The message quotes the limit from LIMITE_BONIFICACAO; at 50 the check passes.
        assertEquals("Pedido ultrapassou o limite de 10% de bonificação.", save(a));
        ok();
        utils._set_parametro(null, "LIMITE_BONIFICACAO", "50");
        // The budget refusal still saves; the order is marked as a draft instead of being sent.
        assertEquals("Você não possui saldo suficiente de verba para enviar esse pedido:\nVerba Consumida: R$ 2\nVerba Disponivel: R$ 1\n"
                + "O pedido será salvo como rascunho!", save(a));
        Host.png(a, new File("target/screens/save-budget.png"));
        ok();
        Host.waitUntil(a::isFinishing, 20000);
        // Saved under its existing number 5 with onAndroid still 1 and isDraft 1.
        assertEquals("5 1 8.0 1", one("SELECT pedidoLocal||' '||onAndroid||' '||totalPedido||' '||isDraft FROM pedido"));
        assertEquals("101 4.0 2.0 2.5 0", one("SELECT group_concat(produto||' '||quantidade||' '||preco||' '||precoBase||' '||sequencia) FROM pedido_item WHERE pedidoLocal = 5"));
        // The bonus item stays out of pedido_item and is rewritten in pedido_item_bonific with
        // quantity 1.0.
        assertEquals("201 1.0 3.2 5 1", one("SELECT group_concat(produto||' '||quantidade||' '||precoBase||' '||operacao||' '||sequencia) FROM pedido_item_bonific WHERE pedidoLocal = 5"));
        // A changed order writes no visit.
        assertEquals("0 N", one("SELECT COUNT(*) FROM visitas") + " " + utils._get_parametro(null, "CHAMA_DIGITACAO"));
        assertTrue(last() instanceof digitacaopedidolistagem);
    }

    /** The discount band (valida_desconto_faixa.sql): an average discount above its value band's keeps the order as a draft. */
    @Test
    public void discountAboveBandMakesDraft() throws Exception {
        seed();
        // Sold at 2.0 against a base price of 2.5: (2.5 − 2.0) / 2.5 = 20%, the average discount
        // in the message.
        OrderScreen.order(5, 101, 4, 2.0);
        // A band starting at order value 0 with a 5% maximum, so this order of 8.0 falls in it.
        OrderScreen.sql("INSERT INTO desconto_faixa VALUES (?,?)", 0, 5);
        utils._set_parametro(null, "OPERACAO_PEDIDO", "A");
        utils._set_parametro(null, "PEDIDO_SELECIONADO", "5");
        digitacaopedido a = OrderScreen.open();
        assertEquals("Desconto médio de 20.00% acima do permitido (5.00%) para pedidos a partir de R$ 0.00.\nO pedido será salvo como rascunho!", save(a));
        ok();
        Host.waitUntil(a::isFinishing, 20000);
        assertEquals("1", one("SELECT isDraft FROM pedido"));
    }

    /**
     * Job 3: the share button of the typed items writes the order as pedido.pdf (items with unit price,
     * package, quantity and total; the order total) and offers it to other apps through the file provider.
     */
    @Test
    public void sharesOrderAsPdf() throws Exception {
        seed();
        // Item 101: 3 × 2.5 = 7.50; with item 201's 2 × 3.2 = 6.40 the PDF total is 13.90, even
        // though the pedido row's own total is 7.5.
        OrderScreen.order(5, 101, 3, 2.5);
        OrderScreen.sql("INSERT INTO pedido_item (pedidoLocal, empresa, produto, sequencia, quantidade, preco, precoBase, obs, embalagem, qtEmbalagem, idCombo, operacao) VALUES (5,1,201,2,2,3.2,3.2,'','UN',1,'','1')");
        utils._set_parametro(null, "OPERACAO_PEDIDO", "A");
        utils._set_parametro(null, "PEDIDO_SELECIONADO", "5");
        digitacaopedido a = OrderScreen.open();
        OrderScreen.tab(a, 4);
        // External storage must read as mounted before the share button writes pedido.pdf.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Host.png(a, new File("target/screens/share-typed.png"));
        a._vbotaoshare.getObject().performClick();
        Host.run();
        Intent send = Host.outside.get(Host.outside.size() - 1);
        // Flags 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the content
        // URI.
        assertEquals(Intent.ACTION_SEND + " application/pdf 1", send.getAction() + " " + send.getType() + " " + send.getFlags());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://upper.comercial.provider/pedido.pdf", uri.toString());
        // Reads the PDF back through the content resolver, the same way a receiving app would.
        List<Bitmap> pages = ConsultaPedidosItemTest.pages(Host.app().getContentResolver().openInputStream(uri).readAllBytes());
        assertEquals(1, pages.size());
        try (java.io.FileOutputStream f = new java.io.FileOutputStream("target/screens/share-pdf.png")) {
            pages.get(0).compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        // The first character of each expectation gives the alignment it is drawn with (L left, R
        // right); the rest is the text to find.
        for (String t : new String[] {"LCliente:1-MERCADO BOA VISTA", "LTotal:13.90", "L101 - AGUA MINERAL 500ML", "R2.50", "R3.000", "R7.50",
                "L201 - DETERGENTE NEUTRO", "R3.20", "R2.000", "R6.40"})
            assertTrue(t, ConsultaPedidosItemTest.drawn(pages.get(0), t.substring(1), t.charAt(0) == 'L' ? Paint.Align.LEFT : Paint.Align.RIGHT));
    }

    /**
     * Job 4: the program started through its launcher, order entry for customer 1, two items typed
     * through the keypad, saved; the timed transmission sends it to the server's stand-in.
     */
    @Test
    public void wholeOrderFromStart() throws Exception {
        File got = seed();
        utils._set_parametro(null, "TEMPO_TRANSMISSAO_AUTOMATICA", "0");
        Host.advance(2500); // the splash
        digitacaopedido a = OrderScreen.open();
        pick(a._vlistfilial, 1);
        pick(a._vlistoperacao, 1);
        OrderScreen.supplier(a, 10);
        type(a, 101, "6");
        OrderScreen.supplier(a, 20);
        type(a, 201, "2");
        assertEquals("", save(a));
        assertTrue(a.isFinishing());
        String pedido = one("SELECT pedidoLocal FROM pedido");
        // 6 × 2.50 + 2 × 3.20 = 15.0 + 6.4 = 21.4.
        assertEquals("21.4 0", one("SELECT totalPedido||' '||isDraft FROM pedido"));
        assertFalse(new File(got, "exportar.txt").exists());
        // Two minutes of clock time for the automatic transmission timer to fire.
        Host.advance(120_000);
        // sent, then the budget brought back
        Host.waitUntil(() -> "1500".equals(one("SELECT saldo FROM verba_hierarquia WHERE vendedor = '10'")), 20000);
        assertEquals("0", one("SELECT onAndroid FROM pedido"));
        String sent = Files.readString(new File(got, "exportar.txt").toPath());
        assertTrue(sent, sent.contains("\"id_pedido\":\"" + pedido + "\"") && sent.contains("\"totalPedido\":\"21.4\"")
                && sent.contains("\"produto\":\"101\",\"preco\":\"2.50\",\"precoBase\":\"2.5\",\"quantidade\":\"6.00\"")
                && sent.contains("\"produto\":\"201\",\"preco\":\"3.20\",\"precoBase\":\"3.2\",\"quantidade\":\"2.00\""));
        Host.png(main.mostCurrent, new File("target/screens/save-whole-main.png"));
    }
}

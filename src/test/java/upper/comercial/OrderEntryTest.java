/*
 * Robolectric tests of the order entry screen digitacaopedido. Each test seeds the database
 * through OrderScreen and sets parameters with utils._set_parametro before opening the screen. It
 * then switches tabs, taps suppliers, icons, search fields and dialogs, and asserts on the text
 * that Host.screen returns, saving PNGs as it goes. Expected strings rely on that text format, one
 * line per TextView indented by two spaces, and on Brazilian money formatting such as "R$
 * 1.234,50".
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Order entry (digitacaopedido), issue 8: opening an order, products by supplier, search, voice search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderEntryTest {
    /** Job 1: an order being changed opens with its customer, header and items. */
    @Test
    public void opensExistingOrder() throws Exception {
        OrderScreen.seed();
        // The R$ 12,80 and 12.80 expected below are 4 × 3.2.
        OrderScreen.order(5, 201, 4, 3.2);
        utils._set_parametro(null, "OPERACAO_PEDIDO", "A");
        // The selected order number must match the order created above.
        utils._set_parametro(null, "PEDIDO_SELECIONADO", "5");
        digitacaopedido a = OrderScreen.open();
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-customer.png"));
        assertTrue(s, s.contains("MERCADO BOA VISTA") && s.contains("1-VENDA") && s.contains("1-TABELA PADRAO")
                && s.contains("1-BOLETO") && s.contains("1-30 DIAS") && s.contains("1-MATRIZ") && s.contains("R$ 12,80"));
        // Tab 4 lists the items typed into the order, and tab 5 the order's closing fields.
        OrderScreen.tab(a, 4);
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-typed.png"));
        assertTrue(s, s.contains("201 - DETERGENTE NEUTRO") && s.contains("12.80"));
        OrderScreen.tab(a, 5);
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-totals.png"));
        assertTrue(s, s.contains("OC-77") && s.contains("ENTREGAR CEDO"));
    }

    /** A customer that is not on the device: the screen says so and closes when the message is answered. */
    @Test
    public void unknownCustomerClosesScreen() throws Exception {
        OrderScreen.seed();
        // 99 matches no seeded customer, so the screen reports the error.
        utils._set_parametro(null, "CODIGO_CLIENTE", "99");
        digitacaopedido a = OrderScreen.open();
        String s = Host.screen(a);
        assertTrue(s, s.contains("Erro ao buscar cliente, repita os passos."));
        // Answering the message is what finishes the activity; run() lets the dismissal reach it.
        Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run();
        assertTrue(a.isFinishing());
    }

    /** Issue 15: the bank icon beside the customer's code shows his credit_cliente row. */
    @Test
    public void creditIconShowsCredit() throws Exception {
        OrderScreen.seed();
        // Customer 11's code contains "1", so a lookup that matched by containment would show its
        // 9000 limit; the expected text requires the exact row for customer 1.
        OrderScreen.sql("INSERT INTO credito_cliente VALUES (11, 9000, 0, 0, 0, 0, 0)"); // another customer, code holding "1"
        OrderScreen.sql("INSERT INTO credito_cliente VALUES (1, 5000, 1234.5, 800, 150.25, 649.75, 12)");
        digitacaopedido a = OrderScreen.open();
        View label = OrderScreen.text(a.getWindow().getDecorView(), "Código");
        android.view.ViewGroup panel = (android.view.ViewGroup) label.getParent();
        // The icon is found by position, as the second sibling after the "Código" label in the
        // same panel, so changing the panel's child order breaks this lookup.
        panel.getChildAt(panel.indexOfChild(label) + 2).performClick();
        Host.run();
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-credit.png"));
        // Only the first line is indented, so the whole credit body is a single TextView with its
        // own line breaks. 1234.5 is shown as "R$ 1.234,50", and the last column, 12, as "Atraso:
        // 12".
        assertTrue(s, s.contains("Crédito\n  Limite de Crédito: R$ 5.000,00\nSaldo do Limite: R$ 1.234,50\nTitulos em aberto: R$ 800,00\n"
                + "Titulos vencidos: R$ 150,25\nTitulos a vencer: R$ 649,75\nAtraso: 12\n"));
    }

    static int color(View icon) {
        // Assumes the icon's background is a GradientDrawable and reads its default colour.
        return ((GradientDrawable) icon.getBackground()).getColor().getDefaultColor();
    }

    /**
     * Job 2: a tap on a supplier lists its products with price, the branch's stock and the legend icons
     * (the third one: sold by this seller); the sort choice reorders them; a long tap explains the icons.
     */
    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void listsProductsBySupplier() throws Exception {
        OrderScreen.seed();
        // Product 101 is in an existing order, and it is the product whose third icon is expected
        // in colour below.
        OrderScreen.order(1, 101, 6, 2.5);
        digitacaopedido a = OrderScreen.open();
        String s = Host.screen(a);
        assertTrue(s, s.contains("MERCADO BOA VISTA") && s.contains("1-TABELA PADRAO") && s.contains("1-30 DIAS"));
        ((android.widget.Spinner) a._vlistfilial.getObject()).setSelection(1);
        OrderScreen.supplier(a, 10);
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-items.png"));
        // "R$ 2,50\n  QT: 50" means the price and the stock are consecutive TextViews, and
        // DETERGENTE's absence shows that only supplier 10 is listed.
        assertTrue(s, s.contains("R$ 2,50\n  QT: 50") && s.contains("R$ 7,90\n  QT: 0") && !s.contains("DETERGENTE"));
        // The default order puts SUCO DE UVA first; the sort choice below reverses it.
        assertTrue(s, s.indexOf("SUCO DE UVA") < s.indexOf("AGUA MINERAL"));
        View items = a._svfornec.getObject();
        ArrayList<View> icons = new ArrayList<>();
        // Icons are found by their glyph text. Supplier 10 has two products, so there are two
        // icons.
        items.findViewsWithText(icons, "\uf234", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, icons.size());
        // The "*101*" tag marks product 101's icon, whichever of the two indexes holds it.
        View third101 = icons.get("*101*".equals(icons.get(0).getTag()) ? 0 : 1), third102 = icons.get(third101 == icons.get(0) ? 1 : 0);
        // The icon of the product in the order takes the third colour of _vcores, while the other
        // product's stays LightGray.
        assertEquals(digitacaopedido._vcores[2], color(third101));
        assertEquals(anywheresoftware.b4a.keywords.constants.Colors.LightGray, color(third102));

        Handler h = new Handler(Looper.getMainLooper());
        // The dialog is answered from inside the looper, not after performClick returns. While no
        // dialog is showing, the runnable posts itself again, up to five more times, and then
        // gives up.
        h.post(new Runnable() {
            int tries;

            public void run() {
                AlertDialog d = Host.dialog();
                if (d != null)
                    d.getListView().performItemClick(null, 0, 0);
                else if (tries++ < 5)
                    h.post(this);
            }
        });
        OrderScreen.text(a._vpaneltab.getObject(), "\uf15d").performClick();
        Host.advance(1500);
        s = Host.screen(a);
        assertTrue(s, s.indexOf("AGUA MINERAL") < s.indexOf("SUCO DE UVA"));
        // The chosen sort is saved as a parameter, compared here including its spaces.
        assertEquals(" d1.produto + 0 ", utils._get_parametro(null, "ORDEM_CONSULTA_MIX"));

        // A long tap on product 101's icon opens the legend with that product's bar code.
        third101.performLongClick();
        Host.run();
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-legend.png"));
        assertTrue(s, s.contains("Produtos mais vendidos pelo vendedor") && s.contains("Codigo Barras: 7891000000101")
                && s.contains("QUANTIDADE"));
    }

    /** Types into the search dialog that is showing and presses OK. */
    static String searchDialog(digitacaopedido a, String text) {
        // Requires the search dialog to be showing; the 2000 ms advance lets the search finish and
        // the list redraw.
        a._edittext_pesquisa.setText(text);
        Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.advance(2000);
        return Host.screen(a);
    }

    /**
     * Job 3: the items tab's search field and the search dialog find a product by description, code,
     * bar code and box bar code (DUM-14), open its supplier and list only what matches; no match says so;
     * an empty search lists the open supplier's products again.
     */
    @Test
    public void searchesProducts() throws Exception {
        OrderScreen.seed();
        digitacaopedido a = OrderScreen.open();
        OrderScreen.tab(a, 1);
        a._veditpesquisa.setText("uva");
        // Tab 1's own field searches by description, so "uva" leaves only SUCO DE UVA.
        a._vbotaopesquisa.getObject().performClick();
        Host.advance(2000);
        String s = Host.screen(a);
        Host.png(a, new File("target/screens/order-search-field.png"));
        assertTrue(s, s.contains("SUCO DE UVA") && !s.contains("AGUA MINERAL"));

        View searchIcon = OrderScreen.tag(a._vpaneltab.getObject(), "BT_PESQUISA");
        searchIcon.performClick();
        Host.run();
        // "789" matches products of two suppliers, so a dialog asks which supplier to open and
        // shows each one's match count.
        s = searchDialog(a, "789");
        assertTrue(s, s.contains("Selecione o Fornecedor") && s.contains("10-ALFA ALIMENTOS (2)") && s.contains("20-BETA LIMPEZA (1)"));
        // Index 1 is BETA LIMPEZA, whose product DETERGENTE is then listed.
        Host.dialog().getListView().performItemClick(null, 1, 1);
        Host.advance(2000);
        s = Host.screen(a);
        assertTrue(s, s.contains("DETERGENTE") && !s.contains("AGUA MINERAL"));
        // Each row holds a query, the product it must show and one it must not show: a bar code, a
        // 14-digit box bar code, a product code, and the first bar code again to return to
        // supplier 10. A match within a single supplier opens it directly, so the loop answers no
        // dialog.
        String[][] cases = {{"7891000000101", "AGUA MINERAL", "SUCO DE UVA"}, {"17892000000201", "DETERGENTE", "AGUA MINERAL"},
                {"102", "SUCO DE UVA", "DETERGENTE"}, {"7891000000101", "AGUA MINERAL", "SUCO DE UVA"}};
        for (String[] c : cases) {
            searchIcon.performClick();
            Host.run();
            s = searchDialog(a, c[0]);
            assertTrue(c[0] + s, s.contains(c[1]) && !s.contains(c[2]));
        }
        searchIcon.performClick();
        Host.run();
        Host.png(a, new File("target/screens/order-search-dialog.png"));
        // An empty search lists supplier 10's products again, since that supplier was opened by
        // the last case.
        s = searchDialog(a, "");
        assertTrue(s, s.contains("SUCO DE UVA") && s.contains("AGUA MINERAL"));
        // the supplier chosen by the search stays open at the height of its list
        assertEquals(a._vpanelfornec.getHeight(), OrderScreen.tag(a._svfornec.getObject(), "FORNEC_10").getLayoutParams().height);

        searchIcon.performClick();
        Host.run();
        // No product matches "XYZ", so the screen says so.
        s = searchDialog(a, "XYZ");
        assertTrue(s, s.contains("Nenhum item encontrado..."));
    }

    /** Job 3, quick list: the supplier filter, then the search field by description and by code or bar code. */
    @Test
    public void searchesQuickList() throws Exception {
        OrderScreen.seed();
        // Turns on the quick list on tab 3, which at first lists every supplier's items.
        utils._set_parametro(null, "ATIVA_LISTA_RAPIDA", "S");
        digitacaopedido a = OrderScreen.open();
        OrderScreen.tab(a, 3);
        String s = Host.screen(a);
        assertTrue(s, s.contains("AGUA MINERAL") && s.contains("DETERGENTE") && s.contains("7.90"));
        ((android.widget.Spinner) a._vlistfornecedor.getObject()).setSelection(2);
        Host.advance(500);
        s = Host.screen(a);
        Host.png(a, new File("target/screens/order-quicklist.png"));
        assertTrue(s, s.contains("DETERGENTE") && !s.contains("AGUA MINERAL"));
        ((android.widget.Spinner) a._vlistfornecedor.getObject()).setSelection(0);
        a._veditpesquisalista.setText("uva");
        a._vbotaopesquisalista.getObject().performClick();
        Host.advance(500);
        s = Host.screen(a);
        assertTrue(s, s.contains("SUCO DE UVA") && !s.contains("AGUA MINERAL"));
        // Tapped once before the loop, so both searches use the code and bar code mode: "10" lists
        // AGUA MINERAL and SUCO DE UVA, and the box code 17891000000101 lists only AGUA MINERAL.
        a._vbotaotipopesqlista.getObject().performClick();
        for (String code : new String[] {"10", "17891000000101"}) {
            a._veditpesquisalista.setText(code);
            a._vbotaopesquisalista.getObject().performClick();
            Host.advance(500);
            s = Host.screen(a);
            assertTrue(code + s, s.contains("AGUA MINERAL") && !s.contains("DETERGENTE") && s.contains("SUCO DE UVA") == code.equals("10"));
        }
    }

    /** Job 4: the voice button asks the recogniser (another app), and the search runs on the text it hands back. */
    @Test
    public void searchesByVoice() throws Exception {
        OrderScreen.seed();
        digitacaopedido a = OrderScreen.open();
        OrderScreen.tab(a, 1);
        OrderScreen.tag(a._tabite.getObject(), "BT_VOZ").performClick();
        Host.run();
        // The recogniser intent is not for this app, so Host.run put it in outside.
        Intent asked = Host.outside.get(Host.outside.size() - 1);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>(java.util.List.of("detergente"));
        // Delivers RESULT_OK with a single heard phrase, as the recogniser would.
        Shadows.shadowOf(a).receiveResult(asked, android.app.Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        Host.run();
        // The heard text lands in the search dialog's field, which is still showing, so
        // searchDialog can press OK.
        assertEquals("detergente", a._edittext_pesquisa.getText());
        String s = searchDialog(a, a._edittext_pesquisa.getText());
        Host.png(a, new File("target/screens/order-voice.png"));
        assertTrue(s, s.contains("DETERGENTE NEUTRO") && !s.contains("AGUA MINERAL"));
    }
}

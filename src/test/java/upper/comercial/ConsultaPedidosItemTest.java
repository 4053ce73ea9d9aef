/*
 * Robolectric tests of the order-items screen. Each test starts the process with Host.launch and
 * seeds the SQLite tables through starter._vsql. It sets the consultapedidos statics the screen
 * reads, then starts the screen by intent. Assertions read Host.screen's text dump of the views,
 * parameters through utils._get_parametro, Host.activities, and intents collected in Host.outside.
 * For the PDF, pages decodes each page image from the file bytes, and drawn looks for text
 * rendered the same way pixel by pixel. The check therefore relies on matching pixels, not on
 * reading text out of the file.
 */
package upper.comercial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** consultapedidositem, started by intent on order 5001 (local order 77) of customer 10 with three items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultaPedidosItemTest {
    /**
     * The values bind in order to the "?" placeholders.
     */
    static void sql(String s, Object... v) throws Exception {
        starter._vsql.ExecNonQuery2(s, Common.ArrayToList(v));
    }

    static String param(String name) throws Exception {
        // Reads a row from the parameters table, passing a null BA.
        return utils._get_parametro(null, name);
    }

    /** The app's process up (starter opened the database), the order seeded, the screen started as consultapedidos starts it. */
    static consultapedidositem open() throws Exception {
        // Must come first: sql uses starter._vsql, which exists only once the process is up.
        Host.launch();
        sql("INSERT INTO cliente (idCliente, nome_fantasia) VALUES (?,?)", 10, "Mercado Bom");
        sql("INSERT INTO condicao_pagamento VALUES (?,?)", 5, "30 dias");
        sql("INSERT INTO statuspedido VALUES (?,?), (?,?)", "F", "Faturado", "A", "Aberto");
        sql("INSERT INTO produto (idProduto, nome) VALUES (?,?), (?,?), (?,?)", 101, "Arroz", 102, "Feijao", 103, "Cafe");
        sql("INSERT INTO produto_embalagem (produto, quantidadeEmbalagem) VALUES (?,?), (?,?), (?,?)", 101, 6, 102, 10, 103, 1);
        // totalPedido is 172.5 = 36.0 + 50.0 + 86.5, the sum of the three item totals below.
        sql("INSERT INTO historicopedido (pedido, pedidoAndroid, cliente, condicaoPagto, totalPedido) VALUES (?,?,?,?,?)", 5001, 77, 10, 5, 172.5);
        // Local order 77 must exist for the screen to show the reopen button; reopenRules deletes
        // it and the button disappears.
        sql("INSERT INTO pedido (pedidoLocal, onAndroid, cliente) VALUES (?,?,?)", 77, 0, 10);
        // Item 103 is open ("A") with nothing invoiced. The other two are fully invoiced ("F").
        sql("INSERT INTO historicopedidoitem (pedido, cliente, produto, quantidade, total, qtFaturada, statusPedido) VALUES "
                + "(?,?,?,?,?,?,?), (?,?,?,?,?,?,?), (?,?,?,?,?,?,?)",
                5001, 10, 101, 3, 36.0, 3, "F", 5001, 10, 102, 2, 50.0, 2, "F", 5001, 10, 103, 4, 86.5, 0, "A");
        // The screen reads these statics, so they are set before the intent starts it.
        consultapedidos._vcodigopedido = "5001";
        consultapedidos._vnomecliente = new String[] {"Mercado Bom", "Pedido 5001"};
        consultapedidos._vnumeroerp = "77";
        return (consultapedidositem) Host.start(new Intent(Host.app(), consultapedidositem.class));
    }

    static void click(View v) {
        // Host.run follows each click so that posted work completes before the assertions.
        v.performClick();
        Host.run();
    }

    /** Action bar item: 0 home, 2 print (1 holds the titles). */
    static View action(consultapedidositem a, int i) {
        // Index 1 holds the titles, so the actions are at 0 and 2.
        return ((ViewGroup) a._acb.getObject()).getChildAt(i);
    }

    @Test
    public void gridShowsTheItems() throws Exception {
        consultapedidositem a = open();
        Host.png(a, new File("target/screens/consultapedidositem.png"));
        String s = Host.screen(a);
        assertTrue(s, s.contains("Mercado Bom\n  Pedido 5001\n  St.\n  Produto\n  Preço/Status\n  Quantidades\n"));
        // by status, descending: F, F, A; price column the item total, then status; quantities ordered / invoiced
        assertTrue(s, s.contains("  F\n  Produto: 101\\nArroz\\n\n  R$ 36,00\nFaturado\n  QT Pedida: 3\nQT Atend: 3,00\n"
                + "  F\n  Produto: 102\\nFeijao\\n\n  R$ 50,00\nFaturado\n  QT Pedida: 2\nQT Atend: 2,00\n"
                + "  A\n  Produto: 103\\nCafe\\n\n  R$ 86,50\nAberto\n  QT Pedida: 4\nQT Atend: 0,00\n"));
        // the items kept for the PDF: unit price = total / quantity
        starter._peditens cafe = (starter._peditens) a._ldigitados.Get(2);
        // The unit price is the total divided by the quantity: 86.5 / 4 = 21.625.
        assertEquals("103 4 21.625 Cafe", cafe.Produto + " " + cafe.Quant + " " + cafe.Preco + " " + cafe.Obs);
    }

    @Test
    public void cellClickMovesTheCursorToTheRow() throws Exception {
        consultapedidositem a = open();
        // Each grid row has six cells, so child 1 × 6 + 1 = 7 is column 1 of row 1, which holds
        // item 102.
        click(((ViewGroup) a._table1._svlinhas.getPanel().getObject()).getChildAt(1 * 6 + 1));
        assertEquals(1, a._vcursoritem.getObject().getPosition());
        assertEquals("102", a._vcursoritem.GetString("cod_pro"));
        assertEquals(1, a._table1._selectedrow);
    }

    @Test
    public void reopenAsksThenStartsOrderEntry() throws Exception {
        consultapedidositem a = open();
        // The parameter is removed so the later assertion shows reopening sets it to "R".
        sql("DELETE FROM PARAMETROS WHERE NOME = ?", "OPERACAO_PEDIDO");
        // the order on table 2 of two; its items are priced again from that table
        sql("INSERT INTO tabela_preco VALUES (?,?,?), (?,?,?)", 2, "TABELA 2", 1, 5, "TABELA 5", 1);
        // date('now') keeps the shipping date current on every run.
        sql("UPDATE pedido SET tabelaPreco = ?, condicaoPagto = ?, dataEmbarque = date('now')", 2, 5);
        sql("INSERT INTO preco_base (produto, tabela, embalagem, valor, embalagemPadrao) VALUES (?,?,?,?,?), (?,?,?,?,?)", 101, 2, "CX", 48, 1, 102, 2, "UN", 2.3, 1);
        // Stored prices are 40 and 1, but base prices on table 2 are 48 and 2.30. The reopened
        // order must show the base prices. Its total is 10 × 48 + 3 × 2.30 = 486.90.
        sql("INSERT INTO pedido_item (pedidoLocal, produto, quantidade, preco, precoBase, embalagem, idCombo) VALUES (?,?,?,?,?,?,?), (?,?,?,?,?,?,?)",
                77, 101, 10, 40, 40, "CX", "", 77, 102, 3, 1, 1, "UN", "");
        click(a._vbtreabrir.getObject());
        // The message is the second line after the "dialog:" marker of the dump.
        assertEquals("ESSE PEDIDO JÁ FOI ENVIADO, VOCÊ DESEJA DUPLICAR ELE MESMO ASSIM?", Host.screen(a).split("dialog:\n")[1].split("\n")[1].trim());
        Host.png(a, new File("target/screens/consultapedidositem-reabrir.png"));
        click(Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Customer 10, operation R, selected order 77, visit flag S.
        assertEquals("10 R 77 S", param("CODIGO_CLIENTE") + " " + param("OPERACAO_PEDIDO") + " " + param("PEDIDO_SELECIONADO") + " " + param("GRAVA_VISITA"));
        Activity d = Host.activities.get(Host.activities.size() - 1);
        assertTrue(d instanceof digitacaopedido);
        Host.png(d, new File("target/screens/consultapedidositem-digitacaopedido.png"));
        assertTrue(Host.screen(d), Host.screen(d).contains("  Código\n  10\n  Razão Social\n  Mercado Bom\n"));
        // Advances the clock 1000 ms before reading the repriced items.
        Host.advance(1000);
        starter._peditens arroz = (starter._peditens) ((digitacaopedido) d)._ldigitados.Get(0), feijao = (starter._peditens) ((digitacaopedido) d)._ldigitados.Get(1);
        assertEquals("48.00 2.30", arroz.Preco + " " + feijao.Preco);
        assertTrue(Host.screen(d), Host.screen(d).contains("R$ 486,90"));
    }

    /** No, route and overdue rules before order entry; no reopen button without a local order. */
    @Test
    public void reopenRules() throws Exception {
        consultapedidositem a = open();
        click(a._vbtreabrir.getObject());
        // Answering no starts nothing. The next click then meets the route rule.
        click(Host.dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        utils._set_parametro(null, "ROTEIRO_OBRIGATORIO", "S");
        click(a._vbtreabrir.getObject());
        assertTrue(Host.screen(a).contains("Cliente não esta no roteiro diario, impossivel digitar pedido."));
        click(Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Still two activities: the route rule stopped the order entry.
        assertEquals(2, Host.activities.size());
        utils._set_parametro(null, "ROTEIRO_OBRIGATORIO", "N");
        utils._set_parametro(null, "DIGITA_EM_ATRASO", "N");
        // A title overdue since 2000-01-01, with DIGITA_EM_ATRASO set to N, gives a cash-only
        // warning. Order entry still opens as the third activity.
        sql("INSERT INTO titulos_aberto (cliente, vencimento) VALUES (?,?)", "10", "2000-01-01");
        click(a._vbtreabrir.getObject());
        click(Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Host.screen(a).contains("Cliente com titulos em atraso, permitida a digitação apenas para pagamento a vista."));
        click(Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Host.activities.get(2) instanceof digitacaopedido);

        // With no local order, a fresh start shows no reopen button and leaves PEDIDO_SELECIONADO
        // empty.
        sql("DELETE FROM pedido");
        a = (consultapedidositem) Host.start(new Intent(Host.app(), consultapedidositem.class));
        assertFalse(a._vbtreabrir.IsInitialized());
        assertEquals("", param("PEDIDO_SELECIONADO"));
    }

    @Test
    public void shareWritesThePdfAndSendsIt() throws Exception {
        consultapedidositem a = open();
        // With no package row, item 103 counts one unit per package. Its quantity stays 4 and its
        // unit price is 86.50 / 4 = 21.625.
        sql("DELETE FROM produto_embalagem WHERE produto = 103"); // no package row: one unit a package
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(action(a, 2));
        Intent send = Host.outside.get(Host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND + " application/pdf 1", send.getAction() + " " + send.getType() + " " + send.getFlags());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://upper.comercial.provider/pedido.pdf", uri.toString());
        byte[] pdf = Host.app().getContentResolver().openInputStream(uri).readAllBytes();
        // The bytes read through the content URI must equal the file in the provider's shared
        // folder.
        assertArrayEquals(Files.readAllBytes(new File(starter._provider._sharedfolder, "pedido.pdf").toPath()), pdf);
        List<Bitmap> pages = pages(pdf);
        // One page only. In the strings below, the first letter picks the alignment drawn uses: L
        // for left, R for right. For 103 the price 21.625 prints as 21.62 and the quantity as 4 ×
        // 1 = 4.000.
        assertEquals(1, pages.size());
        // item 102: price 50.00 / 2 / package of 10, quantity 2 x 10, total
        for (String t : new String[] {"L102 - Feijao", "R2.50", "R20.000", "R50.00", "L103 - Cafe", "R21.62", "R4.000", "R86.50"})
            assertTrue(t, drawn(pages.get(0), t.substring(1), t.charAt(0) == 'L' ? Paint.Align.LEFT : Paint.Align.RIGHT));
    }

    @Test
    public void actionBarHomeAndPrint() throws Exception {
        consultapedidositem a = open();
        // With storage removed, printing shows the memory-card message and writes no file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(action(a, 2));
        assertTrue(Host.screen(a).contains("Cartão de memoria não encontrado..."));
        assertFalse(new File(starter._provider._sharedfolder, "pedido.pdf").exists());
        click(Host.dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // The home item, child 0, finishes the screen.
        click(action(a, 0));
        assertTrue(a.isFinishing());
    }

    /** Page images of the PDF: the PDF stand-in's fallback here writes each page as one deflated RGB image. */
    static List<Bitmap> pages(byte[] pdf) throws Exception {
        List<Bitmap> pages = new ArrayList<>();
        // ISO-8859-1 maps each byte to exactly one char, so m.end() is also a byte offset into
        // pdf. The lazy .*? takes the first /Length after each size.
        Matcher m = Pattern.compile("/Width (\\d+)/Height (\\d+).*?/Length (\\d+)>> stream\n").matcher(new String(pdf, StandardCharsets.ISO_8859_1));
        while (m.find()) {
            int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
            Inflater z = new Inflater();
            // Inflates exactly the /Length bytes that follow the stream header.
            z.setInput(pdf, m.end(), Integer.parseInt(m.group(3)));
            // Three bytes per pixel; for example, 100 × 50 needs 15000 bytes.
            byte[] rgb = new byte[w * h * 3];
            z.inflate(rgb);
            int[] px = new int[w * h];
            for (int i = 0; i < px.length; i++)
                px[i] = Color.rgb(rgb[3 * i] & 255, rgb[3 * i + 1] & 255, rgb[3 * i + 2] & 255);
            pages.add(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888));
        }
        return pages;
    }

    /** Whether the text, drawn as the code draws item lines (default font, 8 x 0.6 dip, at whole points), is on the page. */
    static boolean drawn(Bitmap page, String text, Paint.Align align) {
        // Page pixels per drawing unit; for example, a 1190 px wide page gives 2.0.
        float scale = page.getWidth() / 595f;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(Typeface.DEFAULT);
        // With density 2 the text size is 8 × 0.6 × 2 = 9.6.
        p.setTextSize(8 * 0.6f * Host.app().getResources().getDisplayMetrics().density);
        p.setTextAlign(align);
        // Draws the text on a white strip 40 units tall, with its anchor at x 200 and baseline 20.
        // The alignment decides which side of x 200 the text falls on.
        Bitmap t = Bitmap.createBitmap(page.getWidth(), (int) (40 * scale), Bitmap.Config.ARGB_8888);
        t.eraseColor(Color.WHITE);
        Canvas c = new Canvas(t);
        c.scale(scale, scale);
        c.drawText(text, 200, 20, p);
        // Finds the bounding box of all non-white pixels. That box is the pattern searched for on
        // the page.
        int x0 = t.getWidth(), y0 = t.getHeight(), x1 = -1, y1 = -1;
        for (int y = 0; y < t.getHeight(); y++)
            for (int x = 0; x < t.getWidth(); x++)
                if (t.getPixel(x, y) != Color.WHITE) {
                    x0 = Math.min(x0, x);
                    y0 = Math.min(y0, y);
                    x1 = Math.max(x1, x);
                    y1 = Math.max(y1, y);
                }
        int w = x1 - x0 + 1, h = y1 - y0 + 1, pw = page.getWidth(), a = 0;
        int[] want = new int[w * h], all = new int[pw * page.getHeight()];
        t.getPixels(want, 0, w, x0, y0, w, h);
        page.getPixels(all, 0, pw, 0, 0, pw, page.getHeight());
        // a is the first non-white pixel of the pattern. It is compared first at each position as
        // a quick reject.
        while (want[a] == Color.WHITE)
            a++;
        for (int y = 0; y + h <= page.getHeight(); y++)
            search:
            for (int x = 0; x + w <= pw; x++) {
                // a / w is the pattern row and a % w its column, each offset by the candidate
                // position (x, y).
                if (all[(y + a / w) * pw + x + a % w] != want[a])
                    continue;
                // Every pixel must match exactly, so font, size and anti-aliasing must equal what
                // the app drew.
                for (int i = 0; i < want.length; i++)
                    if (all[(y + i / w) * pw + x + i % w] != want[i])
                        continue search;
                return true;
            }
        return false;
    }
}

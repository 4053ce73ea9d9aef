/*
 * Robolectric tests of talking to the server whose received files land in the folder from
 * Host.server(). configurado() starts starter, stores the seller and returns that folder; pedido()
 * inserts orders waiting to be sent; conexao() launches the app and picks Conexão in the main
 * menu. The tests cover the menu connection, allowed or refused by seller hours or by a failed
 * connection, the timed transmission with its encoded payload and cleanup, and the immediate send
 * of ready-delivery orders with the balances returned.
 */
package upper.comercial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The server conversation (the stand-in server): Conexão in the main menu and utilscomunicacaoservico's sending. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServidorTest {
    /** A configured phone: the starter has opened the database and the seller is stored; returns what the server got. */
    static File configurado(String vendedor) throws Exception {
        File recebidos = Host.server();
        Host.app().startService(new Intent(Host.app(), starter.class));
        Host.run();
        // The seller code decides the answer: the tests expect "10" to be allowed and "11" refused
        // a connection.
        sql("UPDATE CONFIGURACOES SET CD_USUARIO = ?, DS_SENHA = ?", vendedor, "segredo");
        utils._set_parametro(null, "TIPO_USUARIO", "2");
        return recebidos;
    }

    static void sql(String s, Object... v) {
        starter._vsql.ExecNonQuery2(s, Common.ArrayToList(v));
    }

    static String one(String q) {
        return starter._vsql.ExecQuerySingleResult(q);
    }

    /** An order waiting to be sent (onAndroid = 1), typed at `hora`, with one item. */
    static void pedido(int p, String hora, int prontaEntrega) {
        sql("INSERT INTO pedido (pedidoLocal, onAndroid, filial, cliente, operacaoVenda, tabelaPreco, condicaoPagto, id_formaPg, observacao,"
                + " ordemFornecimento, dataPedidoLocal, horaPedidoLocal, totalPedido, dataEmbarque, naRota, isProntaEntrega, isDraft)"
                + " VALUES (?,1,1,?,'V',1,1,1,'','','2024-05-03',?,?,'','S',?,0)", p, 500 + p, hora, 2.5 * p, prontaEntrega);
        sql("INSERT INTO pedido_item (pedidoLocal, produto, sequencia, quantidade, preco, precoBase, obs, embalagem, qtEmbalagem)"
                + " VALUES (?,1001,1,?,2.5,2.5,'','CX',12)", p, p);
    }

    /** Starts the app, lets the splash pass and picks Conexão in the menu. */
    static Activity conexao() {
        Activity a = Host.launch();
        Host.advance(2500);
        ListView l = main.mostCurrent._listmenu.getObject();
        for (int i = 0; i < l.getCount(); i++)
            if (l.getAdapter().getItem(i).equals("Conexão"))
                l.performItemClick(null, i, i);
        Host.run();
        return a;
    }

    @Test
    public void conexaoNoHorarioAbreAComunicacao() throws Exception {
        configurado("10");
        conexao();
        Host.waitUntil(() -> utilscomunicacao2.mostCurrent != null, 20000);
        Host.png(utilscomunicacao2.mostCurrent, new File("target/screens/conexao.png"));
    }

    @Test
    public void conexaoForaDoHorarioOuSemServidorDizPorque() throws Exception {
        configurado("11");
        Activity a = conexao();
        Host.waitUntil(() -> ShadowToast.getLatestToast() != null, 20000);
        // The refusal is shown as a toast that names the seller, and no communication screen
        // opens.
        assertEquals("Vendedor 11 sem horário liberado para conexão.", ShadowToast.getTextOfLatestToast());
        assertNull(utilscomunicacao2.mostCurrent);
        // Seller 10 is allowed again but the address is changed, so this time the failure is the
        // connection itself, reported on screen.
        sql("UPDATE CONFIGURACOES SET CD_USUARIO = ?, END_ACESSO = ?", "10", "https://vendas.example:9/");
        Activity b = conexao();
        Host.waitUntil(() -> Host.screen(b).contains("Problema ao tentar conectar com o servidor, por favor tente novamente."), 20000);
        assertNull(utilscomunicacao2.mostCurrent);
        Host.png(b, new File("target/screens/conexao-sem-servidor.png"));
    }

    @Test
    public void transmissaoAutomatica() throws Exception {
        File recebidos = configurado("10");
        utils._set_parametro(null, "TIPO_USUARIO", "3"); // also approves orders
        utils._set_parametro(null, "TEMPO_TRANSMISSAO_AUTOMATICA", "1");
        sql("INSERT INTO pedido_aprovacao (pedidoLocal, status, justificativa) VALUES (7,'L','ok, pago & visto')");
        String hora = DateTime.Time(DateTime.getNow());
        pedido(1, hora, 0);
        pedido(2, hora, 0);
        sql("UPDATE pedido SET observacao = 'A&B+C=D 50%' WHERE pedidoLocal = 2");
        // A visit with enviado N is pending; after the send it must be E.
        sql("INSERT INTO visitas (cliente, data, motivo, observacao, pedido, naRota, latitude, longitude, enviado)"
                + " VALUES (503,'03/05/2024','FECHADO','',0,'S','-23.5','-46.6','N')");
        File log = new File(starter._rp.GetSafeDirDefaultExternal(""),
                "erro-" + DateTime.GetDayOfMonth(DateTime.getNow()) + DateTime.GetMonth(DateTime.getNow()) + ".txt");
        Files.writeString(log.toPath(), "vendedor%3D10%26erro%3Dfalha+ao+gravar");
        Host.launch();
        Host.advance(119_000); // the timer's 2 minutes are not up yet
        assertFalse(new File(recebidos, "exportar.txt").exists());
        Host.advance(1_000);
        // Emptying pedido_aprovacao happens once the transmission has been acknowledged, so the
        // checks below can run.
        Host.waitUntil(() -> one("SELECT COUNT(*) FROM pedido_aprovacao").equals("0"), 20000);
        String got = Files.readString(new File(recebidos, "exportar.txt").toPath());
        assertTrue(got, got.contains("quantidadepedidos=2") && got.contains("\"id_pedido\":\"1\"") && got.contains("\"id_pedido\":\"2\"")
                && got.contains("\"observacao\":\"A&B+C=D 50%\"")
                && got.contains("visitas=[{\"cliente\":\"503\"") && got.contains("aprovacao=true\ndados=7,L,null,ok  pago & visto;"));
        assertEquals("0", one("SELECT COUNT(*) FROM pedido WHERE onAndroid <> 0"));
        assertEquals("0", one("SELECT COUNT(*) FROM visitas WHERE enviado <> 'E'"));
        assertTrue(Files.readString(new File(recebidos, "erro.txt").toPath()).contains("erro=vendedor=10&erro=falha ao gravar"));
        assertFalse(log.exists());
        assertEquals("1500", one("SELECT saldo FROM verba_hierarquia WHERE vendedor = '10'"));
    }

    @Test
    public void prontaEntregaSaiNaHoraETrazOSaldo() throws Exception {
        configurado("10");
        utils._set_parametro(null, "TEMPO_TRANSMISSAO_AUTOMATICA", "30");
        String hora = DateTime.Time(DateTime.getNow());
        // Order 3 is ready-delivery (flag 1) and order 4 is not.
        pedido(3, hora, 1);
        pedido(4, hora, 0);
        Host.launch();
        // what order entry does after saving a ready-delivery order
        Common.CallSubDelayed2(main.processBA, utilscomunicacaoservico.getObject(), "Conectar_Envio", "P");
        Host.waitUntil(() -> one("SELECT COUNT(*) FROM pronta_entrega_estoque").equals("2"), 20000);
        // Balance for product 1001 as brought back by the server.
        assertEquals("25", one("SELECT saldoEstoque FROM pronta_entrega_estoque WHERE produto = 1001"));
        assertEquals("4", one("SELECT group_concat(pedidoLocal) FROM pedido WHERE onAndroid = 1"));
    }
}

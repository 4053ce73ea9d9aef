/*
 * Shared setup and navigation for the order-entry tests. sql() binds its values to the ?
 * placeholders and runs them on starter's database. seed() launches the app first so that database
 * exists, then inserts the fixed customer, product and price data and stores the selection
 * parameters that order entry reads when it opens. order() adds an existing order that a test can
 * open in change mode. tag() and text() search a view tree depth first, and tab(), supplier() and
 * open() move through the screen with clicks and clock advances.
 */
package upper.comercial;

import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;

/**
 * Shared data for the order-entry tests: the app started (database open), then customer 1 with two
 * suppliers (10 ALFA: products 101, 102; 20 BETA: 201), price table 1, payment form/condition 1,
 * operation 1, branch 1 with stock, and the parameters that the customer screens store before
 * order entry starts.
 */
final class OrderScreen {
    /**
     * Only static helpers; not meant to be instantiated.
     */
    private OrderScreen() {
    }

    static void sql(String insert, Object... values) throws Exception {
        // ArrayToList wraps the varargs so each value binds to the next ? in order.
        starter._vsql.ExecNonQuery2(insert, Common.ArrayToList(values));
    }

    static void seed() throws Exception {
        // Launching opens the database, which every insert below needs.
        Host.launch();
        sql("INSERT INTO cliente (idCliente, nome_fantasia, cidade, estado, rede, tipologiaDesc, pr_rappel) VALUES (?,?,?,?,?,?,?)",
                1, "MERCADO BOA VISTA", "RECIFE", "PE", 0, "SUPERMERCADO", 0);
        sql("INSERT INTO fornecedor VALUES (?,?,0), (?,?,0)", 10, "ALFA ALIMENTOS", 20, "BETA LIMPEZA");
        sql("INSERT INTO familia VALUES (1,'BEBIDAS'), (2,'LIMPEZA')");
        // Columns: id, name, supplier, family, barcode, DUN-14, price, stock in branch 1.
        Object[][] produtos = {{101, "AGUA MINERAL 500ML", 10, 1, "7891000000101", "17891000000101", 2.5, 50},
                {102, "SUCO DE UVA 1L", 10, 1, "7891000000102", "17891000000102", 7.9, 0},
                {201, "DETERGENTE NEUTRO", 20, 2, "7892000000201", "17892000000201", 3.2, 30}};
        for (Object[] p : produtos) {
            sql("INSERT INTO produto (idProduto, nome, fornecedor, familia, codigoBarra, nr_dum14) VALUES (?,?,?,?,?,?)",
                    p[0], p[1], p[2], p[3], p[4], p[5]);
            sql("INSERT INTO produto_embalagem VALUES (?,'UN',1,1)", p[0]);
            // The same price goes into both valor and precoUnitario, with package size 1.
            sql("INSERT INTO preco_base (produto, tabela, embalagem, valor, precoUnitario, qtdeEmbalagem, embalagemPadrao) VALUES (?,1,'UN',?,?,1,1)",
                    p[0], p[6], p[6]);
            sql("INSERT INTO estoque VALUES (?,1,?)", p[0], p[7]);
        }
        sql("INSERT INTO tabela_preco VALUES (1,'TABELA PADRAO',1)");
        sql("INSERT INTO forma_pagto VALUES (1,'BOLETO',0)");
        sql("INSERT INTO condicao_pagamento VALUES (1,'30 DIAS')");
        sql("INSERT INTO condicao_forma VALUES (1,1)");
        sql("INSERT INTO condicao_pag_tabela VALUES (1,1,0,0)");
        sql("INSERT INTO operacaovenda VALUES ('1','VENDA','L','0','5')");
        sql("INSERT INTO filial VALUES (1,'MATRIZ')");
        // 101 bought this month (first two icons), 102 a product of the table's list ("tático")
        sql("INSERT INTO historicopedidoitem (pedido, cliente, produto, datapedido, quantidade, total) VALUES (900,1,101,date('now','localtime'),6,15)");
        sql("INSERT INTO lista_produto (produto, tabela) VALUES (102,1)");
        // OPERACAO_PEDIDO N with an empty PEDIDO_SELECIONADO opens a new order; tests switch to A
        // and an order number to change one, and OrderSaveTest.seed replaces USUARIO_ACESSO.
        String[][] p = {{"CODIGO_CLIENTE", "1"}, {"TABELA_SELECIONADA", "1"}, {"OPERACAO_SELECIONADA", "1"},
                {"CONDICAO_SELECIONADA", "1"}, {"FORMAPAGTO_SELECIONADA", "1"}, {"FILIAL_SELECIONADA", "1"},
                {"OPERACAO_PEDIDO", "N"}, {"PEDIDO_SELECIONADO", ""}, {"USUARIO_ACESSO", "7"}};
        for (String[] kv : p)
            utils._set_parametro(null, kv[0], kv[1]);
    }

    /** An order typed on this device by seller 7 for customer 1 (table 1, form 1, condition 1, branch 1), with one item. */
    static void order(int pedido, int produto, double quant, double preco) throws Exception {
        sql("INSERT INTO pedido (pedidoLocal, onAndroid, empresa, filial, cliente, condicaoPagto, operacaoVenda, tabelaPreco, id_formaPg, observacao, ordemFornecimento, dataPedidoLocal, dataEmbarque, totalPedido, vendedor, status, isDraft) VALUES (?,1,1,1,1,1,'1',1,1,?,?,date('now'),date('now'),?,'7','P',0)",
                pedido, "ENTREGAR CEDO", "OC-77", quant * preco);
        sql("INSERT INTO pedido_item (pedidoLocal, empresa, produto, sequencia, quantidade, preco, precoBase, obs, embalagem, qtEmbalagem, idCombo, seqCombo, bonificado, operacao, distribuido) VALUES (?,1,?,1,?,?,?,'','UN',1,'','','N','1',0)",
                pedido, produto, quant, preco, preco);
    }

    /** The view with this tag under v (depth first), or null. */
    static android.view.View tag(android.view.View v, Object tag) {
        // equals also compares types: an Integer tag never matches a String of the same digits.
        if (tag.equals(v.getTag()))
            return v;
        // Children are searched in index order and the first match wins, so a duplicate tag deeper
        // in an earlier child hides a later one.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = tag(((android.view.ViewGroup) v).getChildAt(i), tag);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** The text view showing exactly this text under v, or null. */
    static android.widget.TextView text(android.view.View v, String text) {
        // Only an exact match on the whole text counts.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString()))
            return (android.widget.TextView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView f = text(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Taps the tab as the user does and lets the screen load it. */
    static void tab(digitacaopedido a, int n) {
        ((android.view.ViewGroup) a._tabhped.getObject().findViewById(android.R.id.tabs)).getChildAt(n).performClick();
        Host.advance(1500);
    }

    /** Items tab, then a tap on the supplier's panel: its product grid. */
    static void supplier(digitacaopedido a, int id) {
        tab(a, 1);
        // Supplier panels are tagged "FORNEC_" + id; if no panel has that tag, tag() returns null
        // and the click throws.
        tag(a.getWindow().getDecorView(), "FORNEC_" + id).performClick();
        Host.advance(1500);
    }

    /** Starts order entry by intent, as the customer screens do. */
    static digitacaopedido open() {
        // Host.start returns the started activity, cast here to reach the screen's fields.
        digitacaopedido a = (digitacaopedido) Host.start(new Intent(Host.app(), digitacaopedido.class));
        Host.advance(1000);
        return a;
    }
}

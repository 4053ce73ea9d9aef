/* Products of a supplier in the price table for the customer: indicators (bought this month, in the last two months,
   sold by the seller in orders on this device, listed for the customer's line of business, city, price table),
   stock of the branch, network price, ready-delivery balance. */
SELECT d1.produto,
       d1.nome,
       d1.ao1 || '_' || d1.bo1 || '_' || d1.vo1 || '_' || d1.ramo || '_' || d1.cidade || '_' || d1.fo1 || '_' AS indi,
       d1.ao1,
       d1.bo1,
       d1.fo1,
       d1.estoque,
       d1.preco_rede,
       d1.saldo_pronta_entrega
  FROM (SELECT p1.produto,
               p.nome,
               ifnull(p.codigoBarra, '') || ' ' || ifnull(p.nr_dum14, '') AS codigoBarra,  /* unit and box (DUM-14) bar codes, for the search */
               EXISTS (SELECT 1 FROM historicopedidoitem h
                        WHERE h.cliente = '[CD_CLIENTE]' AND h.produto = p1.produto
                          AND h.datapedido >= date('now', 'localtime', 'start of month')) AS ao1,
               EXISTS (SELECT 1 FROM historicopedidoitem h
                        WHERE h.cliente = '[CD_CLIENTE]' AND h.produto = p1.produto
                          AND h.datapedido >= date('now', 'localtime', '-2 months')) AS bo1,
               EXISTS (SELECT 1 FROM pedido_item i, pedido o, PARAMETROS v
                        WHERE i.produto = p1.produto AND o.pedidoLocal = i.pedidoLocal
                          AND v.NOME = 'USUARIO_ACESSO' AND o.vendedor = v.VALOR) AS vo1,
               EXISTS (SELECT 1 FROM lista_produto l, cliente c
                        WHERE c.idCliente = '[CD_CLIENTE]' AND l.produto = p1.produto
                          AND l.tipologia = c.tipologiaDesc) AS ramo,
               EXISTS (SELECT 1 FROM lista_produto l, cliente c
                        WHERE c.idCliente = '[CD_CLIENTE]' AND l.produto = p1.produto
                          AND l.cidade = c.cidade) AS cidade,
               EXISTS (SELECT 1 FROM lista_produto l
                        WHERE l.produto = p1.produto AND l.tabela = '[ID_TABELA]') AS fo1,
               ifnull((SELECT e.quantidade FROM estoque e
                        WHERE e.produto = p1.produto AND e.filial = '[ID_FILIAL]'), 0) AS estoque,
               EXISTS (SELECT 1 FROM preco_rede r, cliente c
                        WHERE c.idCliente = '[CD_CLIENTE]' AND r.rede = c.rede
                          AND r.produto = p1.produto) AS preco_rede,
               ifnull((SELECT e.saldoEstoque FROM pronta_entrega_estoque e
                        WHERE e.produto = p1.produto), 0) AS saldo_pronta_entrega
          FROM preco_base p1, produto p
         WHERE p1.tabela = '[ID_TABELA]'
           AND p.idProduto = p1.produto
           AND p.fornecedor = '[CD_FORNECEDOR]') d1
 WHERE NOT EXISTS (SELECT 1 FROM bloqueio_produto b WHERE b.cliente = '[CD_CLIENTE]' AND b.produto = d1.produto)
   [PRONTA_ENTREGA]
 GROUP BY d1.produto, d1.nome [FILTRA_PRODUTO]
 ORDER BY [ORDEM]

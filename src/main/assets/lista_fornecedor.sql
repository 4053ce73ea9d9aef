/* Suppliers with products in the price table; value and number of the customer's orders this month, last month, two months ago. */
SELECT f.id,
       f.nome,
       ifnull(sum(CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime') THEN h.total END), 0) AS valor_mes0,
       ifnull(sum(CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime', 'start of month', '-1 month') THEN h.total END), 0) AS valor_mes1,
       ifnull(sum(CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime', 'start of month', '-2 months') THEN h.total END), 0) AS valor_mes2,
       count(DISTINCT CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime') THEN h.pedido END) AS pedidos_mes0,
       count(DISTINCT CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime', 'start of month', '-1 month') THEN h.pedido END) AS pedidos_mes1,
       count(DISTINCT CASE WHEN strftime('%Y-%m', h.datapedido) = strftime('%Y-%m', 'now', 'localtime', 'start of month', '-2 months') THEN h.pedido END) AS pedidos_mes2
  FROM fornecedor f
  LEFT JOIN produto p ON p.fornecedor = f.id
  LEFT JOIN historicopedidoitem h ON h.produto = p.idProduto AND h.cliente = '[CD_CLIENTE]'
 WHERE EXISTS (SELECT 1
                 FROM preco_base pb, produto p2
                WHERE pb.tabela = '[ID_TABELA]'
                  AND pb.produto = p2.idProduto
                  AND p2.fornecedor = f.id)
 GROUP BY f.id, f.nome
 ORDER BY f.nome

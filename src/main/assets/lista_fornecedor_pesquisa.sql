/* Suppliers having products of the price table whose code, name, bar code or box bar code (DUM-14) contain the search text, with the number found. */
SELECT f.id AS fornecedor,
       f.nome,
       count(DISTINCT p1.produto) AS produtos
  FROM preco_base p1, produto p, fornecedor f
 WHERE p1.tabela = '[ID_TABELA]'
   AND p.idProduto = p1.produto
   AND f.id = p.fornecedor
   AND p.idProduto || ' ' || p.nome || ' ' || ifnull(p.codigoBarra, '') || ' ' || ifnull(p.nr_dum14, '') LIKE '%[FILTRO_PRODUTO]%'
   AND NOT EXISTS (SELECT 1 FROM bloqueio_produto b WHERE b.cliente = '[CD_CLIENTE]' AND b.produto = p1.produto)
   [PRONTA_ENTREGA]
 GROUP BY f.id, f.nome
 ORDER BY f.nome

/* Stepped discount tiers of a product in a price table, highest tier first. */
SELECT d.cd_produto,
       d.qt_minima,
       d.pc_desconto
  FROM desconto_escalonado d
 WHERE d.cd_produto = '[ID_PRODUTO]'
   AND d.tabela = '[ID_TABELA]'
   AND ([QUANTIDADE] = 0 OR d.qt_minima <= [QUANTIDADE])
 ORDER BY d.qt_minima DESC
 limit 999

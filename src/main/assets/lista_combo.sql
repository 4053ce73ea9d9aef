/* Combos offered to the customer and seller; with ready delivery only combos with a product in stock. */
SELECT c.id,
       c.nome,
       sum(c.quantidade) AS qt_um_combo,
       CASE WHEN sum(c.familia) = 0 THEN 1 ELSE 2 END AS tipo_combo
  FROM combo c
 WHERE NOT EXISTS (SELECT 1
                     FROM bloqueio_combo b
                    WHERE b.id_combo = c.id
                      AND (b.cliente = '[CD_CLIENTE]' OR b.vendedor = '[CD_VENDEDOR]'))
   AND (SELECT count(*)
          FROM combo c2, pronta_entrega_estoque e
         WHERE c2.id = c.id
           AND e.produto = c2.produto
           AND e.saldoEstoque > 0) > [PRONTA_ENTREGA]
 GROUP BY c.id
 ORDER BY c.id

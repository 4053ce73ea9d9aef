/* Combo lines of the order whose typed quantity does not match the combo: 1 sold line differs, 2 bonus line above its maximum. */
SELECT x.mensagemcombo,
       x.idcombo,
       x.seq,
       x.totalpedido,
       x.totalcombo
  FROM (SELECT CASE WHEN c.operacaoBonif = 0 THEN 1 ELSE 2 END AS mensagemcombo,
               c.id AS idcombo,
               c.seq AS seq,
               ifnull((SELECT sum(replace(i.quantidade, ',', '.'))
                         FROM pedido_item i
                        WHERE i.pedidoLocal = pc.pedidoLocal
                          AND i.idCombo = c.id
                          AND i.seqCombo = c.seq), 0) AS totalpedido,
               max(c.quantidade) * pc.qtCombo AS totalcombo
          FROM pedido_item_combo pc, combo c
         WHERE pc.pedidoLocal = '[NUMERO_PEDIDO]'
           AND c.id = pc.idCombo
         GROUP BY c.id, c.seq) x
 WHERE (x.mensagemcombo = 1 AND x.totalpedido <> x.totalcombo)
    OR (x.mensagemcombo = 2 AND x.totalpedido > x.totalcombo)
 ORDER BY x.idcombo, x.seq

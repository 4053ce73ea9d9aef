/* Budget of the order's seller: 1 when the discount given is above the seller's balance, the discount given, the balance. */
SELECT CASE WHEN c.consumida > v.saldo THEN 1 ELSE 0 END,
       c.consumida,
       v.saldo
  FROM (SELECT round(ifnull(sum(replace(i.quantidade, ',', '.') * (i.precoBase - replace(i.preco, ',', '.'))), 0), 2) AS consumida
          FROM pedido_item i
         WHERE i.pedidoLocal = '[NUMERO_PEDIDO]') c,
       pedido p,
       verba_hierarquia v
 WHERE p.pedidoLocal = '[NUMERO_PEDIDO]'
   AND v.vendedor = p.vendedor

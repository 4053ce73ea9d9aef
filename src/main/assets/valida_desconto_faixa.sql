/* One row (1, message) when the order's average discount is above the one allowed for its value range. */
SELECT 1,
       printf('Desconto médio de %.2f%% acima do permitido (%.2f%%) para pedidos a partir de R$ %.2f.',
              p.desconto, f.desconto, f.faixa)
  FROM (SELECT sum(replace(i.quantidade, ',', '.') * replace(i.preco, ',', '.')) AS total,
               100 * (1 - sum(replace(i.quantidade, ',', '.') * replace(i.preco, ',', '.'))
                          / sum(replace(i.quantidade, ',', '.') * i.precoBase)) AS desconto
          FROM pedido_item i
         WHERE i.pedidoLocal = '[PEDIDO]') p,
       desconto_faixa f
 WHERE f.faixa = (SELECT max(x.faixa) FROM desconto_faixa x WHERE x.faixa <= p.total)
   AND p.desconto > f.desconto

-- Schema of the app's local database (assets/Database.db3; starter copies it on the first run).
-- The build makes the binary with: sqlite3 target/assets/Database.db3 < src/main/sql/Database.sql
-- Tables and columns are the ones the app's SQL, cursor reads, inserted maps and the asset SQL
-- templates use. No data apart from the single CONFIGURACOES row.
-- Left out on purpose: the columns that main adds at its first start with ALTER TABLE ... ADD
-- (combo.limite, bloqueio_combo.tabela, pedido_aprovacao.observacao, cliente_novo.Dsc_Canal,
-- cliente.dsCanal, historicopedido.nomeCliente), so that those statements succeed.
-- desconto_faixa and canal_venda are here with the definitions of main's CREATE TABLE IF NOT EXISTS
-- (a no-op then), so that order entry also finds desconto_faixa when main has not run.

-- Settings: one row. main writes the server addresses and ID_AMBIENTE at every first start.
CREATE TABLE CONFIGURACOES (
    CD_USUARIO             TEXT,
    DS_SENHA               TEXT,
    END_ACESSO             TEXT,
    END_AMBIENTE           TEXT,
    ID_AMBIENTE            TEXT,
    FILIAL                 TEXT,
    END_VERSAO             TEXT,
    END_VERSAO_HOMOLOGACAO TEXT
);
INSERT INTO CONFIGURACOES (CD_USUARIO, DS_SENHA, END_ACESSO, END_AMBIENTE, ID_AMBIENTE, FILIAL, END_VERSAO, END_VERSAO_HOMOLOGACAO)
VALUES ('', '', '', '', 'N', '', '', '');

-- Parameters of utils._get_parametro / _set_parametro (dbutils._verifica_banco creates it too).
CREATE TABLE PARAMETROS (NOME TEXT PRIMARY KEY, VALOR TEXT);

-- Customers
CREATE TABLE cliente (
    idCliente     INTEGER,
    nome_fantasia TEXT,
    cidade        TEXT,
    estado        TEXT,
    rede          INTEGER,
    tipologiaDesc TEXT,
    pr_rappel     REAL,
    latitude      REAL,
    longitude     REAL
);
CREATE TABLE cliente_novo (idCliente INTEGER);
CREATE TABLE cliente_positivacao (cd_cliente INTEGER, cd_fornecedor INTEGER);
CREATE TABLE credito_cliente (
    cliente               INTEGER,
    valorCreditoConcedido REAL,
    saldoLimite           REAL,
    aberto                REAL,
    vencido               REAL,
    vencer                REAL,
    atraso                REAL
);
CREATE TABLE meta_familia (cd_cliente INTEGER, nm_meta TEXT, qt_meta INTEGER, qt_fat INTEGER);
CREATE TABLE roteiro (vendedor TEXT, cliente TEXT, data TEXT);
CREATE TABLE titulos_aberto (cliente TEXT, titulo TEXT, parcela TEXT, valor REAL, vencimento TEXT);
CREATE TABLE canal_venda (id TEXT, descricao TEXT);

-- Products, suppliers, families, packages
CREATE TABLE produto (
    idProduto    INTEGER,
    nome         TEXT,
    fornecedor   INTEGER,
    familia      INTEGER,
    codigoBarra  TEXT,
    nr_dum14     TEXT,
    pedidoMinimo REAL,
    id           INTEGER   -- read only by digitacaopedido._pega_combo
);
CREATE TABLE fornecedor (id INTEGER, nome TEXT, rappel REAL);
CREATE TABLE familia (id INTEGER, descricao TEXT);
CREATE TABLE produto_embalagem (produto INTEGER, embalagem TEXT, quantidadeEmbalagem INTEGER, multiplo INTEGER);
CREATE TABLE lista_produto (produto INTEGER, tabela INTEGER, cidade TEXT, fornecedor INTEGER, tipologia TEXT);
CREATE TABLE bloqueio_produto (produto INTEGER, equipe TEXT, cidade TEXT, fornecedor INTEGER, tipologiaDesc TEXT, cliente INTEGER);

-- Prices, tables, payment
CREATE TABLE tabela_preco (id INTEGER, descricao TEXT, permiteDesconto INTEGER);
CREATE TABLE preco_base (
    produto         INTEGER,
    tabela          INTEGER,
    embalagem       TEXT,
    valor           REAL,
    precoUnitario   REAL,
    qtdeEmbalagem   INTEGER,
    embalagemPadrao INTEGER,
    toleranciaCima  REAL,
    toleranciaBaixo REAL,
    embEscalonada   INTEGER,
    margem          REAL
);
CREATE TABLE preco_rede (rede INTEGER, produto INTEGER, embalagem TEXT, valor REAL, embalagemPadrao INTEGER, embEscalonada INTEGER);
CREATE TABLE desconto_escalonado (
    cd_vendedor TEXT,
    cd_equipe   TEXT,
    cd_produto  INTEGER,
    cd_familia  INTEGER,
    tabela      INTEGER,
    qt_minima   REAL,      -- tier starts at this quantity
    pc_desconto REAL
);
CREATE TABLE desconto_faixa (faixa DOUBLE, desconto DOUBLE);
CREATE TABLE condicao_pagamento (idCondicaoPagto INTEGER, descricao TEXT);
CREATE TABLE condicao_pag_tabela (id_condicao INTEGER, id_tabela INTEGER, pr_acrescimo REAL, vl_faixa_min REAL);
CREATE TABLE condicao_forma (condicao INTEGER, forma INTEGER);
CREATE TABLE forma_pagto (idFormaPg INTEGER, dsFormaPg TEXT, valorMinimo REAL);
CREATE TABLE operacaovenda (idOperacaoVenda TEXT, descricao TEXT, lib TEXT, idProntaEntrega TEXT, opBonificacao TEXT);
CREATE TABLE filial (codFilial INTEGER, nome TEXT);

-- Stock and quotas
CREATE TABLE estoque (produto INTEGER, filial INTEGER, quantidade INTEGER);
CREATE TABLE pronta_entrega_estoque (produto INTEGER, saldoEstoque INTEGER);
CREATE TABLE cota (produto INTEGER, quantidade REAL);

-- Combos
CREATE TABLE combo (
    id             INTEGER,
    seq            INTEGER,
    nome           TEXT,
    produto        INTEGER,
    familia        INTEGER,
    cd_grupo_combo INTEGER,
    embalagem      TEXT,
    quantidade     INTEGER,
    valor          REAL,
    operacaoBonif  INTEGER
);
CREATE TABLE grupo_produto_combo (cd_grupo_combo INTEGER, nm_grupo_combo TEXT, cd_produto INTEGER, vl_venda REAL);
CREATE TABLE bloqueio_combo (tipo TEXT, id_combo INTEGER, vendedor TEXT, cliente INTEGER);
CREATE TABLE limite_combo (cliente INTEGER, id_combo INTEGER, saldo INTEGER);

-- Orders typed on the device
CREATE TABLE pedido (
    pedidoLocal         INTEGER,
    pedidoERP           TEXT,
    onAndroid           INTEGER,
    empresa             INTEGER,
    filial              INTEGER,
    cliente             INTEGER,
    ies_finalidade      TEXT,
    condicaoPagto       INTEGER,
    operacaoVenda       TEXT,
    operacao            TEXT DEFAULT '',
    tabelaPreco         INTEGER,
    id_formaPg          INTEGER,
    observacao          TEXT,
    ordemFornecimento   TEXT,
    dataPedidoLocal     TEXT,
    horaPedidoLocal     TEXT,
    totalPedido         REAL,
    vendedor            TEXT,
    status              TEXT,
    motivoBloqueio      TEXT,
    dataEmbarque        TEXT,
    naRota              TEXT,
    isProntaEntrega     INTEGER,
    isDraft             INTEGER,
    utilizaVerbaPagador INTEGER,
    pedidoOrigem        TEXT,
    envioAutomatico     TEXT
);
CREATE TABLE pedido_item (
    pedidoLocal INTEGER,
    empresa     INTEGER,
    produto     INTEGER,
    sequencia   INTEGER,
    quantidade  REAL,
    preco       REAL,
    precoBase   REAL,
    obs         TEXT,
    embalagem   TEXT,
    qtEmbalagem INTEGER,
    idCombo     TEXT,
    seqCombo    TEXT,
    bonificado  TEXT,
    operacao    TEXT,
    distribuido INTEGER,
    sugestao    TEXT
);
CREATE TABLE pedido_item_bonific (
    pedidoLocal INTEGER,
    empresa     INTEGER,
    produto     INTEGER,
    sequencia   INTEGER,
    quantidade  REAL,
    preco       REAL,
    precoBase   REAL,
    embalagem   TEXT,
    qtEmbalagem INTEGER,
    operacao    TEXT,
    distribuido INTEGER
);
CREATE TABLE pedido_item_combo (pedidoLocal INTEGER, empresa INTEGER, idCombo INTEGER, qtCombo INTEGER);
CREATE TABLE pedido_item_distribuido (pedidoLocal INTEGER, empresa INTEGER, chave TEXT, quantidade REAL);
CREATE TABLE pedido_aprovacao (pedidoLocal INTEGER, status TEXT, justificativa TEXT, pagador TEXT);
CREATE TABLE visitas (
    cliente    INTEGER,
    data       TEXT,
    tipo       TEXT,
    motivo     TEXT,
    observacao TEXT,
    pedido     INTEGER,
    naRota     TEXT,
    latitude   TEXT,
    longitude  TEXT,
    enviado    TEXT
);
CREATE TABLE fila_impressao (data TEXT, pedido INTEGER, cliente TEXT, status TEXT);
CREATE TABLE pesquisa_mercado (cliente INTEGER, data TEXT);
CREATE TABLE verba_hierarquia (vendedor TEXT, saldo REAL);

-- Order history from the server
CREATE TABLE historicopedido (pedido INTEGER, pedidoAndroid INTEGER, cliente INTEGER, condicaoPagto INTEGER, totalPedido REAL);
CREATE TABLE historicopedidoitem (
    pedido       INTEGER,
    cliente      INTEGER,
    produto      INTEGER,
    datapedido   TEXT,
    quantidade   REAL,
    total        REAL,
    qtFaturada   REAL,
    statusPedido TEXT
);
CREATE TABLE statuspedido (idStatusPedido TEXT, descricao TEXT);

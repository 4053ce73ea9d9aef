// Stand-in for the company's sales server (https://vendas.example/): a small HTTPS server that answers
// the paths the app posts to, computing each answer from the request and the files in its data folder.
// Start: java -cp target/classes server.VendasServer [dataDir] [workDir]  (listens on 127.0.0.1:443)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class VendasServer {
    public static final String HOST = "vendas.example";
    static final String PASS = "changeit";
    final File data, work;
    HttpsServer server;

    public VendasServer(File data, File work) {
        this.data = data;
        this.work = work;
    }

    public static void main(String[] args) throws Exception {
        VendasServer s = new VendasServer(new File(args.length > 0 ? args[0] : "stubs/server/data"),
                new File(args.length > 1 ? args[1] : "target/server"));
        s.start(443);
        System.out.println("listening on 127.0.0.1:443 as " + HOST + "; trust store " + new File(s.work, "truststore.p12"));
    }

    /** Makes the certificate (keytool), the trust store and the hosts file in the work folder, then listens. */
    public void start(int port) throws Exception {
        work.mkdirs();
        new File(work, "recebidos").mkdirs();
        File key = new File(work, "server.p12"), cer = new File(work, "server.cer"), trust = new File(work, "truststore.p12");
        if (!key.exists()) {
            keytool("-genkeypair", "-alias", "vendas", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-keystore", key.getPath(), "-storetype", "PKCS12",
                    "-storepass", PASS, "-keypass", PASS);
            keytool("-exportcert", "-alias", "vendas", "-keystore", key.getPath(), "-storepass", PASS, "-file", cer.getPath());
            trust.delete();
            keytool("-importcert", "-noprompt", "-alias", "vendas", "-file", cer.getPath(), "-keystore", trust.getPath(),
                    "-storetype", "PKCS12", "-storepass", PASS);
        }
        Files.writeString(new File(work, "hosts").toPath(), "127.0.0.1 " + HOST + "\n");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(key)) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        int status = 200;
        String vendedor = form.getOrDefault("vendedor", "");
        switch (path) {
            case "EXT.ValidarHorario":
                answer = horario(vendedor, LocalTime.now().truncatedTo(ChronoUnit.MINUTES));
                break;
            case "Android.ExportarDados":
                keep("exportar", form);
                answer = "OK";
                break;
            case "Android.RegistrarErro":
                keep("erro", form);
                answer = "OK";
                break;
            case "Android.ImportarVerba":
                answer = insertLines("verba_hierarquia", rows("verba.txt", "vendedor", vendedor));
                break;
            case "Android.ImportarSaldoEstoque":
                answer = saldoJson(rows("pronta_entrega.txt", "vendedor", vendedor));
                break;
            case "Android.ImportarEstoque":
                answer = insertOne("estoque", rows("estoque.txt", "filial", form.getOrDefault("filial", "")));
                break;
            default:
                status = 404;
                answer = "not found: " + path;
        }
        byte[] b = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** The body is name=value pairs joined by '&'; the app URL-encodes its JSON values and sends any other '%' as "<perc>". */
    static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String part : body.split("&")) {
            int i = part.indexOf('=');
            if (i < 0) continue;
            String v = part.substring(i + 1);
            try {
                v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // kept as sent
            }
            m.put(part.substring(0, i), v.replace("<perc>", "%"));
        }
        return m;
    }

    /**
     * horarios.txt: vendedor;inicio;fim (HH:mm, both minutes included). "true" within one of the seller's lines,
     * else the message that the app shows him: his allowed hours, or that he has none.
     */
    String horario(String vendedor, LocalTime agora) throws IOException {
        List<String> horas = new ArrayList<>();
        for (Map<String, String> r : rows("horarios.txt", "vendedor", vendedor)) {
            if (!agora.isBefore(LocalTime.parse(r.get("inicio"))) && !agora.isAfter(LocalTime.parse(r.get("fim"))))
                return "true";
            horas.add(r.get("inicio") + " às " + r.get("fim"));
        }
        if (horas.isEmpty())
            return "Vendedor " + vendedor + " sem horário liberado para conexão.";
        return "Fora do horário de conexão do vendedor " + vendedor + ": " + String.join(", ", horas) + ".";
    }

    /** Appends what was received, one request per block, to recebidos/<kind>.txt. */
    synchronized void keep(String kind, Map<String, String> form) throws IOException {
        StringBuilder sb = new StringBuilder();
        form.forEach((k, v) -> {
            if (!k.equals("senha")) sb.append(k).append('=').append(v).append('\n');
        });
        sb.append("--\n");
        Files.writeString(new File(work, "recebidos/" + kind + ".txt").toPath(), sb.toString(), StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Rows of a data file (first line: column names, ';'-separated) whose column `key` equals `value`. */
    List<Map<String, String>> rows(String file, String key, String value) throws IOException {
        List<String> lines = Files.readAllLines(new File(data, file).toPath(), StandardCharsets.UTF_8);
        String[] head = lines.get(0).split(";");
        List<Map<String, String>> out = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split(";", -1);
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 0; i < head.length; i++) r.put(head[i], i < cells.length ? cells[i] : "");
            if (value.trim().equals(r.get(key))) out.add(r);
        }
        return out;
    }

    static String values(Map<String, String> r) {
        StringBuilder sb = new StringBuilder("(");
        for (String v : r.values()) sb.append(sb.length() > 1 ? "," : "").append('\'').append(v.replace("'", "''")).append('\'');
        return sb.append(')').toString();
    }

    /** One INSERT statement per line: the app runs each line of the answer. */
    static String insertLines(String table, List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> r : rows)
            sb.append("INSERT INTO ").append(table).append(" (").append(String.join(",", r.keySet())).append(") VALUES ")
                    .append(values(r)).append(";\n");
        return sb.toString();
    }

    /** One multi-row INSERT: the app runs the whole answer as a single statement. */
    static String insertOne(String table, List<Map<String, String>> rows) {
        if (rows.isEmpty()) return "";
        StringBuilder sb = new StringBuilder("INSERT INTO ").append(table).append(" (")
                .append(String.join(",", rows.get(0).keySet())).append(") VALUES ");
        for (int i = 0; i < rows.size(); i++) sb.append(i > 0 ? "," : "").append(values(rows.get(i)));
        return sb.append(';').toString();
    }

    static String saldoJson(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> r : rows)
            sb.append(sb.length() > 1 ? "," : "").append("{\"produto\":\"").append(r.get("produto"))
                    .append("\",\"saldoEstoque\":").append(r.get("saldoEstoque")).append('}');
        return sb.append(']').toString();
    }
}

// Stand-in for the app's web services (ad configuration, recommended apps, push-token registration, news API) and for the
// village-map pages, which can't be reached from here. It serves the data files under stubs/data/<host>/ on 127.0.0.1
// ports 80 and 443; the JVM reaches it through -Djdk.net.hosts.file=stubs/hosts and a trust store made at build time.
package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebServiceStub {
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        Path data = Path.of(System.getProperty("stub.dir", "stubs"), "data");
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            serve(http, data);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
            try (FileInputStream in = new FileInputStream(System.getProperty("stub.net", "target/stub-net") + "/server.p12")) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https, data);
        } catch (BindException e) {
            // Another JVM on this machine already serves the same files.
        }
    }

    private static void serve(HttpServer server, Path data) {
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (Exception e) {
                reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "web-service-stub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static void handle(HttpExchange exchange, Path data) throws Exception {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Path site = data.resolve(host);
        if (exchange.getRequestMethod().equals("POST") && path.startsWith("/api/")) {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (path.substring(5)) {
                case "recommended":
                    if (!form.containsKey("app_code")) break;
                    file(exchange, site.resolve("recommended.json"));
                    return;
                case "register":
                    String token = form.get("device_token");
                    if (token == null || token.isEmpty()) break;
                    byte[] hash = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
                    StringBuilder key = new StringBuilder();
                    for (int i = 0; i < 8; i++) key.append(String.format("%02x", hash[i]));
                    json(exchange, "{\"api_key\":\"" + key + "\"}");
                    return;
                case "news_by_cat_lang_id":
                    Path news = site.resolve("news_" + form.get("language_id") + ".jsonl");
                    if (!Files.exists(news)) break;
                    List<String> items = Files.readAllLines(news, StandardCharsets.UTF_8);
                    items.removeIf(String::isBlank);
                    int offset = Integer.parseInt(form.getOrDefault("offset", "0"));
                    int limit = Integer.parseInt(form.getOrDefault("limit", "20"));
                    List<String> page = items.subList(Math.min(offset, items.size()), Math.min(offset + limit, items.size()));
                    json(exchange, "{\"response\":{\"total_news\":" + items.size() + "},\"news\":[" + String.join(",", page) + "]}");
                    return;
                default:
            }
            reply(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = site.resolve(path.equals("/") ? "index.html" : path.substring(1)).normalize();
        if (!file.startsWith(site) || !Files.isRegularFile(file)) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        file(exchange, file);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void file(HttpExchange exchange, Path file) throws IOException {
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        reply(exchange, 200, type, Files.readAllBytes(file));
    }

    private static void json(HttpExchange exchange, String body) throws IOException {
        reply(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the app's API server (Const.BASE_API), which can't be had here; serves the
 * splash config and popup, the insurance guides, the contact form, the promos and the currency
 * rates on 127.0.0.1 under /api/. JDK 17 only, no package, run with the single-file launcher:
 *
 *   java [-Dstub.dir=stubs/server] [-DSTUB_DATA=target/stub-server] stubs/server/ApiServer.java [port]
 *
 * port defaults to 8765; 0 takes any free port. On start it prints exactly one line
 * "ApiServer listening on http://127.0.0.1:<port>/api/" to stdout.
 *
 * Endpoints (GET or POST; a wrong method on these paths is 405, any other path is 404):
 *   splash.php   -> splash.json   {"res":[config, popup]}  (keys FlashActivity reads)
 *   category.php -> category.json {"res":[{id,title,cover,content,ago}, ...]}
 *   promo.php    -> promo.json    {"res":[{id,image_url,action_type,action_url}, ...]}
 *   currency.php -> currency.json {"res":{"base":"INR","date":"YYYY-MM-DD","rates":{"INR":1,"USD":0.012,...}}}
 *                   rates[X] = units of X for 1 unit of base (so rates[base] is 1), as of date.
 *                   To convert an amount from A to B: amount / rates[A] * rates[B].
 *   contact.php  -> POST form (application/x-www-form-urlencoded) type, msg, em. All present and
 *                   non-blank: appends "type<TAB>em<TAB>msg" (tabs/newlines/backslashes escaped) to
 *                   messages.txt in STUB_DATA (system property or env; default target/stub-server
 *                   relative to the working directory) and answers "1". Otherwise answers 200
 *                   text/plain naming what is missing, e.g. "msg is missing" (never containing
 *                   a "1": the app treats any body containing "1" as success).
 *
 * JSON files are read at request time from stub.dir (system property, default "stubs/server").
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    static final Path STUB_DIR = Path.of(System.getProperty("stub.dir", "stubs/server"));
    static final Map<String, String> FILES = Map.of(
            "/api/splash.php", "splash.json",
            "/api/category.php", "category.json",
            "/api/promo.php", "promo.json",
            "/api/currency.php", "currency.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ApiServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("ApiServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        System.out.flush();
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            boolean getOrPost = method.equals("GET") || method.equals("POST");
            if (FILES.containsKey(path) && getOrPost) {
                byte[] body = Files.readAllBytes(STUB_DIR.resolve(FILES.get(path)));
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if (path.equals("/api/contact.php") && method.equals("POST")) {
                contact(ex);
            } else if (FILES.containsKey(path) || path.equals("/api/contact.php")) {
                send(ex, 405, "text/plain; charset=utf-8", bytes("Method not allowed"));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", bytes("Not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", bytes("Server error: " + e));
            } catch (Exception ignored) {
                // the response had already started
            }
        } finally {
            ex.close();
        }
    }

    static void contact(HttpExchange ex) throws IOException {
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        List<String> missing = new ArrayList<>();
        for (String key : List.of("type", "msg", "em")) {
            String value = form.get(key);
            if (value == null || value.isBlank()) missing.add(key);
        }
        if (!missing.isEmpty()) {
            String text = String.join(", ", missing) + (missing.size() == 1 ? " is missing" : " are missing");
            send(ex, 200, "text/plain; charset=utf-8", bytes(text));
            return;
        }
        String data = System.getProperty("STUB_DATA", System.getenv().getOrDefault("STUB_DATA", "target/stub-server"));
        Path dir = Path.of(data);
        Files.createDirectories(dir);
        String line = escape(form.get("type")) + "\t" + escape(form.get("em")) + "\t" + escape(form.get("msg")) + "\n";
        synchronized (ApiServer.class) {
            Files.writeString(dir.resolve("messages.txt"), line, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        send(ex, 200, "text/plain; charset=utf-8", bytes("1"));
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

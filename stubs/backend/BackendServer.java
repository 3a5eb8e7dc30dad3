// Stand-in for the app's backend server, which cannot be had here: a plain HTTP server on
// 127.0.0.1 that answers what the app asks of it.
//   java stubs/backend/BackendServer.java <port>     (run from the project's root)
// GET /?ct=app&ac=djq            the visitor coupon of coupon.json: {"code":1,"data":{"img","url"}}
// GET /?ct=app&ac=join&uid=&id=  joins user uid to group chat id; a blank uid is refused
// GET /coupon.png, /coupon.html  the coupon's image and page
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * start binds the loopback port and routes every request to answer, which serves the two fixed
 * files from the stubs/backend folder by exact path, else parses the query with query and builds a
 * JSON reply; send writes status, type and body. joins is the only mutable state, held in memory
 * only.
 */
public class BackendServer {
    static final Path FOLDER = Paths.get("stubs/backend");
    static final Map<String, String> FILES = Map.of("/coupon.png", "image/png", "/coupon.html", "text/html; charset=utf-8");
    /** Who joined which group chat, as "uid:id". */
    public static final Set<String> joins = ConcurrentHashMap.newKeySet();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                answer(exchange, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            }
        });
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (FILES.containsKey(path)) {
            send(exchange, 200, FILES.get(path), Files.readAllBytes(FOLDER.resolve(path.substring(1))));
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String action = "app".equals(query.get("ct")) ? query.getOrDefault("ac", "") : "";
        String reply;
        if (action.equals("djq")) {
            reply = "{\"code\":1,\"message\":\"\",\"data\":" + Files.readString(FOLDER.resolve("coupon.json")).replace("{base}", base) + "}";
        } else if (action.equals("join")) {
            String uid = query.getOrDefault("uid", ""), id = query.getOrDefault("id", "");
            if (uid.isBlank()) {
                reply = "{\"code\":0,\"message\":\"请先登录\"}";
            } else {
                joins.add(uid + ":" + id);
                reply = "{\"code\":1,\"message\":\"已加入\"}";
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("backend stand-in on http://127.0.0.1:" + args[0] + "/");
    }
}

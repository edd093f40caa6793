/*
 * Stand-in for the news back end (the real server can't be had here). A small working replacement
 * that keeps entries in memory and answers the four requests the admin screens send, with the JSON
 * they read: get_all_products.php, create_product.php, update_product.php and delete_product.php.
 * The tests and the README's start run it on 127.0.0.1 and point the system property news.server
 * at url().
 */
package news;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsServer {

    /** The entries held, by pid: {name, description}. */
    public final Map<String, String[]> entries = Collections.synchronizedMap(new LinkedHashMap<>());
    private int nextPid = 1;
    private final HttpServer server;

    public NewsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String add(String name, String description) {
        String pid = String.valueOf(nextPid++);
        entries.put(pid, new String[] {name, description});
        return pid;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
        params.putAll(decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String pid = params.get("pid"), name = params.get("name"), description = params.get("description");
        JSONObject reply = new JSONObject();
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/get_all_products.php":
                    JSONArray products = new JSONArray();
                    for (Map.Entry<String, String[]> e : entries.entrySet()) {
                        products.put(new JSONObject().put("pid", e.getKey())
                                .put("name", e.getValue()[0]).put("description", e.getValue()[1]));
                    }
                    reply.put("success", 1).put("products", products);
                    break;
                case "/create_product.php":
                    boolean filled = name != null && description != null;
                    if (filled) {
                        add(name, description);
                    }
                    reply.put("success", filled ? 1 : 0);
                    break;
                case "/update_product.php":
                    boolean known = pid != null && name != null && description != null && entries.containsKey(pid);
                    if (known) {
                        entries.put(pid, new String[] {name, description});
                    }
                    reply.put("success", known ? 1 : 0);
                    break;
                case "/delete_product.php":
                    reply.put("success", pid != null && entries.remove(pid) != null ? 1 : 0);
                    break;
                default:
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> decode(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}

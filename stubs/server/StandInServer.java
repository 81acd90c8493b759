// Stand-in for the product's server, which signs users in and commands the customers' computers and
// so is not rebuilt here. It serves the calls the app makes from a JSON data file that it loads on
// start and keeps in memory: it filters and pages the lists (20 items a page), and approving or
// denying a request changes that request. Its sign-in page just redirects to the app with the
// login's token.
//   java -cp <gson.jar>:target/test-classes com.synovan.standin.StandInServer stubs/server/sample-data.json [port]
package com.synovan.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {
    private static final int PAGE_SIZE = 20;

    private final JsonObject data;
    private final HttpServer server;

    public StandInServer(String dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        new StandInServer(args[0], port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/api/");
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String[] path = uri.getPath().substring("/api/".length()).split("/");
        Map<String, String> query = parseQuery(uri.getRawQuery());
        boolean post = exchange.getRequestMethod().equals("POST");
        JsonObject body = post ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        if (path[0].equals("sso") && path.length == 2) {
            String token = query.get("token");
            String html = "<html><head><title>Sign in</title><script>location.href='synovan://login?token="
                    + URLEncoder.encode(token, "UTF-8") + "';</script></head><body>Signing in</body></html>";
            send(exchange, 200, "text/html", html);
            return;
        }
        JsonElement answer = answer(path, query, body, "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
        if (answer == null) send(exchange, 404, "application/json", "{\"Error\":\"Not found\"}");
        else send(exchange, 200, "application/json", new Gson().toJson(answer));
    }

    private JsonElement answer(String[] path, Map<String, String> query, JsonObject body, String base) {
        String section = path[0];
        JsonObject item = path.length > 1 ? find(section, path[1]) : null;
        String action = path.length > 2 ? path[2] : null;
        if (section.equals("sso") && body != null) {
            JsonObject login = findBy("logins", "Email", body.get("email").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("Success", login != null);
            result.addProperty("URL", login == null ? "" : base + "sso/page?token=" + login.get("Token").getAsString());
            return result;
        }
        if (section.equals("login")) {
            JsonObject login = findBy("logins", "Token", query.get("token"));
            return login == null ? null : login.get("Result");
        }
        if (section.equals("summary")) return data.get("summary");
        if (path.length == 1) {
            String key = section.equals("requests") ? "StatusValue" : section.equals("auditlogs") ? "Type" : "Tab";
            String value = query.get(section.equals("requests") ? "status" : section.equals("auditlogs") ? "type" : "tab");
            JsonArray matching = new JsonArray();
            for (JsonElement element : data.getAsJsonArray(section)) {
                JsonObject entry = element.getAsJsonObject();
                String inventoryId = query.get("inventoryId");
                if (entry.get(key).getAsString().equals(value)
                        && (inventoryId == null || (entry.has("InventoryID") && entry.get("InventoryID").getAsString().equals(inventoryId)))) {
                    matching.add(entry);
                }
            }
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            JsonArray pageItems = new JsonArray();
            for (int i = page * PAGE_SIZE; i < Math.min(matching.size(), (page + 1) * PAGE_SIZE); i++) pageItems.add(matching.get(i));
            return pageItems;
        }
        if (item == null) return null;
        if (action == null) return item.get("Details");
        if (section.equals("requests") && body != null && (action.equals("approve") || action.equals("deny"))) {
            boolean approve = action.equals("approve");
            JsonObject details = item.getAsJsonObject("Details");
            item.addProperty("StatusValue", approve ? 0 : 4);
            details.addProperty("Status", approve ? "0" : "3");
            if (!approve) details.add("DeniedReason", body.get("reason"));
            JsonObject result = new JsonObject();
            result.addProperty("Success", true);
            return result;
        }
        switch (action) {
            case "permissions": return item.get("Permissions");
            case "pincode": return item.get(Boolean.parseBoolean(query.get("legacy")) ? "LegacyPinCode" : "PinCode");
            case "software": return item.get("Software");
            case "groups": return item.get("Groups");
            case "localadmins": return item.get("LocalAdmins");
            case "localusers": return item.get("LocalUsers");
            default: return null;
        }
    }

    private JsonObject find(String section, String id) {
        return data.has(section) && data.get(section).isJsonArray() ? findBy(section, "ID", id) : null;
    }

    private JsonObject findBy(String section, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(section)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equalsIgnoreCase(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

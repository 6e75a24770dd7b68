/*
 * Stands in for the app's content server (the KimeMaster video lists, the lyrical template API,
 * the short-video feed, the user registration and the more-apps list), which can't be had. It is
 * an HTTP server of the JDK on the loopback port of the setting content.server, and answers each
 * request the app sends from the data folder stubs/contentserver/data; the media those lists point
 * to are made with ffmpeg by MediaMaker into target/content-media when first asked for.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class ContentServer {

    static final int PAGE = 6, FEED_PAGE = 5;

    final File data;
    final MediaMaker media;
    final Map<String, String[]> users = new HashMap<>();      // user id -> {secret, deviceId}
    final Map<String, Integer> feedPosition = new HashMap<>(); // user id -> items of the feed already sent

    ContentServer(File data, File mediaDir) {
        this.data = data;
        this.media = new MediaMaker(this, mediaDir);
    }

    /** Starts the server on the port of content.server with the shipped data (what StartApp and tests call). */
    public static void start() throws IOException {
        start(URI.create(System.getProperty("content.server", "http://127.0.0.1:8765")).getPort(),
                new File("stubs/contentserver/data"), new File("target/content-media"));
    }

    public static void start(int port, File data, File mediaDir) throws IOException {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            // The port is taken: the server was already started in this JVM (by another test class) or by hand.
            return;
        }
        ContentServer server = new ContentServer(data, mediaDir);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Runs it alone, e.g. to ask it with curl: java -cp <class path> contentserver.ContentServer */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content server on " + System.getProperty("content.server", "http://127.0.0.1:8765"));
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/";
        try {
            if (path.startsWith("/media/")) {
                File file = media.file(path.substring("/media/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, MediaMaker.type(file.getName()), Files.readAllBytes(file.toPath()));
                }
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject reply;
            switch (path) {
                case "/kimemaster/categories": reply = categories(); break;
                case "/kimemaster/videos": reply = videos(json(body), base); break;
                case "/videomaker/get-videos-pagination": reply = templates(form(body), false, base); break;
                case "/videomaker/get-cat-templates-pagination": reply = templates(form(body), true, base); break;
                case "/shortvideo/register": reply = register(json(body)); break;
                case "/shortvideo/feed": reply = feed(json(body), base); break;
                case "/moreapps": reply = moreApps(json(body), base); break;
                default:
                    send(exchange, 404, "text/plain", ("no such request: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            if (reply.has("error")) {
                send(exchange, reply.get("status").getAsInt(), "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** KimeMaster categories: those of the category list that have videos, in the list's order. */
    JsonObject categories() throws IOException {
        Set<String> used = new HashSet<>();
        for (JsonElement video : list("kimemaster-videos.json")) {
            used.add(video.getAsJsonObject().get("category").getAsString().toLowerCase());
        }
        JsonArray msg = new JsonArray();
        for (JsonElement category : list("kimemaster-categories.json")) {
            if (used.contains(category.getAsJsonObject().get("category").getAsString().toLowerCase())) {
                msg.add(category);
            }
        }
        return object("msg", msg);
    }

    /** KimeMaster videos, newest first: all of them for "Latest", else those of the category searched; one page. */
    JsonObject videos(JsonObject request, String base) throws IOException {
        String search = request.has("search") ? request.get("search").getAsString() : "Latest";
        int page = request.has("page") ? request.get("page").getAsInt() : 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement video : list("kimemaster-videos.json")) {
            if (search.equalsIgnoreCase("Latest") || search.equalsIgnoreCase(video.getAsJsonObject().get("category").getAsString())) {
                found.add(video.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject v) -> v.get("added").getAsString()).reversed());
        JsonArray msg = new JsonArray();
        for (JsonObject video : page(found, (page - 1) * PAGE, PAGE)) {
            String name = "kimemaster-" + video.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("video_link", base + name + ".mp4");
            item.addProperty("title", video.get("title").getAsString());
            item.addProperty("video_zip", base + name + ".zip");
            item.addProperty("video_thumb", base + name + ".jpg");
            msg.add(item);
        }
        return object("msg", msg);
    }

    /** Lyrical templates not loaded yet (of one category when asked), in the order of sort_by; one page. */
    JsonObject templates(Map<String, String> request, boolean byCategory, String base) throws IOException {
        Set<String> loaded = new HashSet<>();
        for (String id : request.getOrDefault("video_loaded_ids", "").split(",")) {
            loaded.add(id.trim());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list("lyrical-templates.json")) {
            JsonObject template = element.getAsJsonObject();
            if (!loaded.contains(template.get("id").getAsString())
                    && (!byCategory || template.get("cat_id").getAsString().equals(request.get("cat_id")))) {
                found.add(template);
            }
        }
        switch (request.getOrDefault("sort_by", "random")) {
            case "popular": found.sort(Comparator.comparing((JsonObject t) -> t.get("views").getAsInt()).reversed()); break;
            case "newest": found.sort(Comparator.comparing((JsonObject t) -> t.get("created").getAsString()).reversed()); break;
            case "oldest": found.sort(Comparator.comparing((JsonObject t) -> t.get("created").getAsString())); break;
            default: Collections.shuffle(found);
        }
        JsonArray templates = new JsonArray();
        for (JsonObject template : page(found, 0, PAGE)) {
            String name = "lyrical-" + template.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.add("id", template.get("id"));
            item.add("title", template.get("title"));
            item.addProperty("zip", name + ".zip");
            item.addProperty("zip_url", base + name + ".zip");
            item.addProperty("video_url", base + name + ".mp4");
            item.addProperty("thumb_url", base + name + ".jpg");
            for (String key : new String[]{"is_new", "is_hot", "width", "height"}) {
                item.add(key, template.get(key));
            }
            templates.add(item);
        }
        JsonObject data = object("templates", templates);
        if (!byCategory) {
            data.add("categories", list("lyrical-categories.json"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", templates.size() > 0 ? "Templates found" : "No more templates");
        reply.add("data", data);
        return reply;
    }

    /** Registers a device for the feed: a new id and secret, or the ones this device already has. */
    synchronized JsonObject register(JsonObject request) {
        if (!request.has("deviceId")) {
            return error(400, "deviceId missing");
        }
        String deviceId = request.get("deviceId").getAsString();
        String id = null;
        for (Map.Entry<String, String[]> user : users.entrySet()) {
            if (user.getValue()[1].equals(deviceId)) {
                id = user.getKey();
            }
        }
        if (id == null) {
            id = "u" + (users.size() + 1);
            byte[] secret = new byte[8];
            new SecureRandom().nextBytes(secret);
            StringBuilder hex = new StringBuilder();
            for (byte b : secret) {
                hex.append(String.format("%02x", b));
            }
            users.put(id, new String[]{hex.toString(), deviceId});
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("id", id);
        payload.addProperty("secret", users.get(id)[0]);
        return object("payload", payload);
    }

    /** The next page of a registered user's feed in the language asked; empty past the end. */
    synchronized JsonObject feed(JsonObject request, String base) throws IOException {
        String id = request.has("userId") ? request.get("userId").getAsString() : "";
        String[] user = users.get(id);
        if (user == null || !request.has("passCode") || !user[0].equals(request.get("passCode").getAsString())
                || !request.has("deviceId") || !user[1].equals(request.get("deviceId").getAsString())) {
            return error(401, "unknown user or wrong passCode");
        }
        JsonObject message = request.has("message") ? request.getAsJsonObject("message") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement video : list("shortvideo-feed.json")) {
            if (!message.has("lang") || message.get("lang").getAsString().equalsIgnoreCase(video.getAsJsonObject().get("lang").getAsString())) {
                found.add(video.getAsJsonObject());
            }
        }
        int from = feedPosition.getOrDefault(id, 0);
        JsonArray d = new JsonArray();
        for (JsonObject video : page(found, from, FEED_PAGE)) {
            String name = "short-" + video.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("b", base + name + ".jpg");
            item.addProperty("v", base + name + ".mp4");
            item.add("n", video.get("user"));
            d.add(item);
        }
        feedPosition.put(id, from + d.size());
        return object("payload", object("d", d));
    }

    /** The other apps of the list, leaving out the app that asks. */
    JsonObject moreApps(JsonObject request, String base) throws IOException {
        String app = request.has("app") ? request.get("app").getAsString() : "";
        JsonArray apps = new JsonArray();
        for (JsonElement element : list("moreapps.json")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.get("package").getAsString().equals(app)) {
                JsonObject item = new JsonObject();
                item.add("name", other.get("name"));
                item.addProperty("logo", base + "app-" + other.get("id").getAsString() + ".png");
                item.addProperty("url", "market://details?id=" + other.get("package").getAsString());
                apps.add(item);
            }
        }
        return object("data", object("moreApp", apps));
    }

    JsonArray list(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    /** The item of a data list with that id, or null. */
    JsonObject item(String name, String id) throws IOException {
        for (JsonElement element : list(name)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> page(List<JsonObject> items, int from, int size) {
        return from < 0 || from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + size));
    }

    static JsonObject json(String body) {
        JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static JsonObject error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("error", message);
        return error;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Stand-in for the app's content API host (https://content.example/app/v1/..., the endpoints of
 * indiatimes.android.model.network.retrofit.ApiInterface, and the older version's feeds under
 * /app/v1/old/ that com.library.managers.FeedManager and the Volley queue read) and its image host
 * (https://images.example/...). The real host cannot be had; this is a small local HTTP server
 * that computes every answer from a data file (stubs/content-server/content.json) and keeps
 * logins, bookmarks and follows in memory while it runs. Images are solid-colour PNG placeholders.
 *
 * Start: java -cp gson-2.11.0.jar stubs/content-server/ContentServer.java [port] [data-file]
 * From a test: ContentServer s = ContentServer.start(0, path); s.port(); s.stop();
 * See README.md beside this file for the endpoint list.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class ContentServer {
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_DATA = "stubs/content-server/content.json";
    static final int ARTICLE = 1, VIDEO = 51;
    static final String API = "/app/v1/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Users users = new Users();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private ContentServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1:port (0 picks a free port) serving the given data file. */
    public static ContentServer start(int port, Path dataFile) throws IOException {
        Store store = new Store(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ContentServer server = new ContentServer(http, pool, store);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public static ContentServer start(int port, String dataFile) throws IOException {
        return start(port, Paths.get(dataFile));
    }

    public static ContentServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value that replaces https://content.example and https://images.example. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String data = args.length > 1 ? args[1] : DEFAULT_DATA;
        ContentServer server = start(port, data);
        System.out.println("content server on " + server.baseUrl() + API + " (data: " + data + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, decoded path segments after /app/v1/, query (last value wins), body. */
    static final class Req {
        final String method;
        final List<String> seg;
        final Map<String, String> q;
        final HttpExchange ex;
        final String body;

        Req(HttpExchange ex, List<String> seg, String body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.seg = seg;
            this.q = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
        }

        int intParam(String name, int def) {
            String v = q.get(name);
            if (v == null || v.isBlank()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Parameter " + name + " must be a number");
            }
        }

        Set<Integer> intsParam(String... names) {
            Set<Integer> out = new LinkedHashSet<>();
            for (String name : names) {
                String v = q.get(name);
                if (v == null || v.isBlank()) continue;
                for (String part : v.split(",")) {
                    if (part.isBlank()) continue;
                    try {
                        out.add(Integer.parseInt(part.trim()));
                    } catch (NumberFormatException e) {
                        throw new ApiError(400, "Parameter " + name + " must be a number list");
                    }
                }
            }
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            if (Boolean.getBoolean("content.server.log")) System.out.println("content server: " + ex.getRequestMethod() + " " + ex.getRequestURI());
            String body = readBody(ex.getRequestBody());
            if (rawPath.startsWith("/images/")) {
                reply = image(rawPath, parseForm(ex.getRequestURI().getRawQuery()));
            } else if (rawPath.matches("/(thumb|photo)/.+\\.jpg")) {
                // the older version's URL_THUMB and URL_PHOTO: /thumb/{photo id}.jpg is the image /images/{photo id}.png
                reply = image("/images/" + rawPath.substring(7, rawPath.length() - 4) + ".png", parseForm(ex.getRequestURI().getRawQuery()));
            } else if (rawPath.startsWith(API)) {
                List<String> seg = new ArrayList<>();
                for (String s : rawPath.substring(API.length()).split("/")) {
                    if (!s.isEmpty()) seg.add(decodePath(s));
                }
                Req req = new Req(ex, seg, body);
                // the older version's feeds (old/...) answer in their own shapes, without the code/message/data form
                reply = json(200, !seg.isEmpty() && seg.get(0).equals("old") ? old(req) : ok(route(req)));
            } else {
                throw new ApiError(404, "Not found: " + rawPath);
            }
        } catch (ApiError e) {
            reply = json(e.code, error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, error(500, "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    static String readBody(InputStream in) throws IOException {
        try (in) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** Every answer carries data, code and message: the app's ResultConverter needs all three keys. */
    static JsonObject ok(JsonElement data) {
        return obj("code", 200, "message", "Success", "data", data);
    }

    static JsonObject error(int code, String message) {
        return obj("code", code, "message", message, "data", null);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v); // a repeated name keeps its last value (limit=5&limit=10 reads 10)
        }
        return out;
    }

    /** Percent-decodes one path segment; a '+' stays a '+', an encoded '/' stays inside the segment. */
    static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- routing

    private JsonElement route(Req r) {
        List<String> s = r.seg;
        String path = String.join("/", s);
        if (s.size() >= 1 && s.get(0).equals("users")) return routeUsers(r, path);
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) throw new ApiError(405, "Use GET for " + path);
        if (s.size() < 2 || !s.get(0).equals("api")) throw new ApiError(404, "Unknown endpoint: " + path);
        String area = s.get(1);
        String op = s.size() > 2 ? s.get(2) : "";
        String arg = s.size() > 3 ? s.get(3) : null;
        int n = s.size();
        switch (area) {
            case "content":
                if (op.equals("latest") && n == 3) return contentList(r, store.latestOrder(), null);
                if (op.equals("trending") && n == 3) return contentList(r, store.trendingOrder(), null);
                if (op.equals("trending") && n == 4) {
                    Category c = store.category(pathId(arg, "category"));
                    return contentList(r, store.trendingOrder(), categoryFilter(Set.of(c.id)));
                }
                if (op.equals("list") && n == 3) {
                    boolean shared = r.intParam("order", 0) == 1;
                    return contentList(r, shared ? store.sharedOrder() : store.trendingOrder(), null);
                }
                if (op.equals("topten_articles") && n == 3) return topTen(r);
                if (op.equals("detail") && n == 4) return detail(store.item(pathId(arg, "content")));
                if (op.equals("instant_articles") && n == 4) return instant(r, store.item(pathId(arg, "content")));
                if (op.equals("readingnow") && n == 4) return readingNow(r, store.item(pathId(arg, "content")));
                if (op.equals("related") && n == 4) return related(r, store.item(pathId(arg, "content")));
                break;
            case "category":
                if (op.equals("list_all") && n == 4) return categoryListAll(r, arg);
                if (op.equals("list_sections") && n == 4) return listSections(store.category(pathId(arg, "category")));
                if (op.equals("list_digitalcovers_new") && n == 3) return digitalCovers(r);
                break;
            case "tag":
                if (op.equals("list") && n == 3) return tagList(r);
                break;
            case "author":
                if (op.equals("list") && n == 3) return authorList(r);
                if (op.equals("detail") && n == 4) return authorDetail(store.author(pathId(arg, "author")));
                break;
            case "originals":
                if (op.equals("list") && n == 3) return originals(r);
                break;
            case "editorial":
                if (op.equals("contents") && n == 4) return editorial(r, arg);
                break;
            case "search":
                if (op.equals("keyword") && n == 4) return search(r, arg);
                if (op.equals("buzz-keywords") && n == 3) return buzzKeywords();
                break;
            case "deeplink":
                if (n == 2) return deepLink(r.q.get("url"));
                break;
            case "staticbox":
                if (op.equals("detail") && n == 4) return staticBox(arg);
                break;
            default:
                break;
        }
        throw new ApiError(404, "Unknown endpoint: " + path);
    }

    static int pathId(String s, String what) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "No " + what + " with id " + s);
        }
    }

    // ---------------------------------------------------------------- content lists

    /** Filters from the query that the app's callers send (ids may be comma lists). */
    private Predicate<Item> queryFilter(Req r) {
        Set<Integer> types = r.intsParam("content_type_id", "content_type");
        Set<Integer> excluded = r.intsParam("exclude_contype_id");
        Set<Integer> cats = r.intsParam("category_id");
        Set<Integer> authors = r.intsParam("author_id");
        Set<Integer> tags = r.intsParam("tag_id");
        Set<Integer> followedCats = r.intsParam("category_ids");
        Set<Integer> followedAuthors = r.intsParam("author_ids");
        Predicate<Item> p = it -> (types.isEmpty() || types.contains(it.typeId())) && !excluded.contains(it.typeId());
        if (!cats.isEmpty()) p = p.and(categoryFilter(cats));
        if (!authors.isEmpty()) p = p.and(byAuthors(authors));
        if (!tags.isEmpty()) p = p.and(it -> it.tags.stream().anyMatch(tags::contains));
        // the home feed's "followed" lists: by any followed author or in any followed category
        if (!followedCats.isEmpty() || !followedAuthors.isEmpty()) {
            p = p.and(byAuthors(followedAuthors).or(categoryFilter(followedCats)));
        }
        return p;
    }

    private static Predicate<Item> byAuthors(Set<Integer> authors) {
        return it -> it.author_ids.stream().anyMatch(authors::contains);
    }

    /** An item is in a category when its own category or that category's parent is listed. */
    private Predicate<Item> categoryFilter(Set<Integer> cats) {
        return it -> {
            Category c = store.categories.get(it.category_id);
            return cats.contains(c.id) || cats.contains(c.parent_id);
        };
    }

    private JsonElement contentList(Req r, List<Item> ordered, Predicate<Item> extra) {
        Predicate<Item> p = queryFilter(r);
        if (extra != null) p = p.and(extra);
        return listAnswer(r, ordered.stream().filter(p).collect(Collectors.toList()), 10);
    }

    /** A page of items in the ContentData list shape; an empty page answers "data": [] (see README). */
    private JsonElement listAnswer(Req r, List<Item> items, int defaultLimit) {
        Page<Item> page = Page.of(items, r, defaultLimit);
        if (page.items.isEmpty()) return new JsonArray();
        JsonObject data = listData(page.items);
        data.add("paginate", page.json());
        return data;
    }

    private JsonObject listData(List<Item> items) {
        Set<Category> cats = new LinkedHashSet<>();
        Set<Author> authors = new LinkedHashSet<>();
        Map<Integer, JsonObject> media = new LinkedHashMap<>();
        JsonObject videos = new JsonObject();
        JsonArray records = new JsonArray();
        for (Item it : items) {
            records.add(record(it));
            media.put(it.mediaId(), itemMedia(it));
            cats.addAll(store.categoryChain(it.category_id));
            for (int a : it.author_ids) authors.add(store.authors.get(a));
            if (it.typeId() == VIDEO) videos.add(String.valueOf(it.id), video(it));
        }
        JsonArray authorArr = new JsonArray();
        for (Author a : authors) {
            authorArr.add(author(a, false));
            media.put(a.mediaId(), media(a.mediaId(), a.imagePath(), a.name, null));
        }
        JsonArray catArr = new JsonArray();
        for (Category c : cats) catArr.add(category(c));
        JsonObject data = obj("records", records, "categories", catArr, "authors", authorArr,
                "media", tree(media.values()));
        if (videos.size() > 0) data.add("videos", videos);
        return data;
    }

    private JsonElement topTen(Req r) {
        List<Item> top = store.items.values().stream().filter(it -> it.typeId() == ARTICLE)
                .sorted(Comparator.comparingLong(Item::engagement).reversed().thenComparing(store.byDate))
                .limit(10).collect(Collectors.toList());
        return listAnswer(r, top, 10);
    }

    private JsonElement instant(Req r, Item current) {
        List<Item> next = store.latestOrder().stream()
                .filter(it -> it.typeId() == current.typeId() && it.id != current.id).collect(Collectors.toList());
        Page<Item> page = Page.of(next, r, 1);
        JsonArray records = new JsonArray();
        for (Item it : page.items) records.add(detailData(it));
        return obj("records", records);
    }

    private JsonElement readingNow(Req r, Item current) {
        int type = r.intParam("content_type_id", current.typeId());
        List<Item> list = store.items.values().stream()
                .filter(it -> it.id != current.id && it.typeId() == type)
                .sorted(Comparator.comparingDouble((Item it) -> store.velocity(it)).reversed()
                        .thenComparing(store.byDate))
                .collect(Collectors.toList());
        return listAnswer(r, list, 10);
    }

    /** Same content type; the same category first, then the rest of the same top-level category, then the others. */
    private JsonElement related(Req r, Item current) {
        return listAnswer(r, relatedItems(current), 10);
    }

    private List<Item> relatedItems(Item current) {
        int top = store.topCategory(current.category_id);
        return store.latestOrder().stream()
                .filter(it -> it.id != current.id && it.typeId() == current.typeId())
                .sorted(Comparator.comparingInt((Item it) -> it.category_id == current.category_id ? 0
                        : store.topCategory(it.category_id) == top ? 1 : 2))
                .collect(Collectors.toList());
    }

    private JsonElement search(Req r, String keyword) {
        return listAnswer(r, searchItems(r, keyword), 10);
    }

    /** Items whose title contains every word of the keyword, latest first, with the query's filters. */
    private List<Item> searchItems(Req r, String keyword) {
        List<String> words = new ArrayList<>();
        for (String w : keyword.toLowerCase(Locale.ROOT).split("[\\s+]+")) if (!w.isBlank()) words.add(w);
        if (words.isEmpty()) throw new ApiError(400, "Empty keyword");
        Predicate<Item> p = queryFilter(r).and(it -> {
            String t = it.title.toLowerCase(Locale.ROOT);
            return words.stream().allMatch(t::contains);
        });
        return store.latestOrder().stream().filter(p).collect(Collectors.toList());
    }

    private JsonElement editorial(Req r, String box) {
        List<Integer> ids = store.data.editorial == null ? null : store.data.editorial.get(box);
        if (ids == null) throw new ApiError(404, "No editorial box " + box);
        Predicate<Item> p = queryFilter(r);
        List<Item> list = ids.stream().map(store::item).filter(p).collect(Collectors.toList());
        return listAnswer(r, list, 10);
    }

    // ---------------------------------------------------------------- detail

    private JsonElement detail(Item it) {
        return detailData(it);
    }

    private JsonObject detailData(Item it) {
        JsonObject data = listData(List.of(it));
        data.remove("records");
        data.add("content", content(it));
        data.add("app_description", appDescription(it));
        JsonArray widgets = new JsonArray();
        if (it.typeId() == VIDEO) widgets.add(obj("id", it.id, "type", "advancedvideo", "data", videoWidget(it)));
        data.add("detail", obj("description", it.summary, "widgets", widgets));
        data.add("tags", tree(it.tags.stream().map(t -> tag(store.tags.get(t))).collect(Collectors.toList())));
        data.addProperty("photogallery_display_type", 0);
        return data;
    }

    private JsonArray appDescription(Item it) {
        JsonArray out = new JsonArray();
        int n = 1;
        if (it.typeId() == VIDEO) {
            out.add(obj("id", it.id, "type", "widget", "media-type", "advancedvideo", "videoId", it.video_id,
                    "source", it.videoType()));
        }
        for (int i = 0; i < it.body.size(); i++) {
            out.add(obj("id", n++, "type", "html", "text", "<p>" + escape(it.body.get(i)) + "</p>"));
            if (i == 0 && it.typeId() == ARTICLE) {
                out.add(obj("id", n++, "type", "image", "media-type", "image", "imageurl", it.imagePath(),
                        "thumburl", it.imagePath(), "imagethumburl", it.imagePath(), "text", it.title,
                        "credit", it.credit(), "width", 1200, "height", 675));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- categories, tags, authors, shows

    private JsonElement categoryListAll(Req r, String platform) {
        List<Category> all = store.categories.values().stream()
                .filter(c -> c.isPlain() && (c.platform.equals("all") || c.platform.equals(platform)))
                .collect(Collectors.toList());
        Page<Category> page = Page.of(all, r, 1000);
        JsonArray records = new JsonArray();
        Map<Integer, JsonObject> media = new LinkedHashMap<>();
        for (Category c : page.items) {
            records.add(obj("id", c.id, "content_id", c.id, "category_id", c.id, "name", c.name, "headline", c.name,
                    "slug", c.slug, "description", c.description, "media_id", c.mediaId(), "media_path", c.imagePath(),
                    "thumbnail", c.imagePath(), "video_count", store.countIn(c.id, VIDEO)));
            media.put(c.mediaId(), media(c.mediaId(), c.imagePath(), c.name, null));
        }
        JsonArray menu = new JsonArray();
        JsonArray counts = new JsonArray();
        for (Category c : all) {
            counts.add(obj("id", c.id, "total_count", store.countIn(c.id, 0)));
            if (c.parent_id == 0 && c.menu) menu.add(menuEntry(c, all));
        }
        JsonObject data = obj("records", records, "main_menu", menu, "content_count", counts,
                "media", tree(media.values()), "paginate", page.json());
        return data;
    }

    private JsonObject menuEntry(Category c, List<Category> all) {
        JsonArray child = new JsonArray();
        for (Category sub : all) if (sub.parent_id == c.id) child.add(menuEntry(sub, all));
        return obj("caption", c.name, "category_id", c.id, "display_order", c.display_order,
                "media_id", c.mediaId(), "media_path", c.imagePath(), "platform", c.platform,
                "type", c.parent_id == 0 ? "section" : "sub_section", "url", store.site() + store.categoryPath(c),
                "utm", "", "badge_text", c.badge == null ? "" : c.badge, "isFollowed", false, "isLoader", false,
                "child", child);
    }

    private JsonElement listSections(Category parent) {
        JsonArray records = new JsonArray();
        for (Category c : store.categories.values()) if (c.parent_id == parent.id) records.add(listingRecord(c));
        return obj("records", records, "meta", obj("total", records.size()));
    }

    private JsonElement digitalCovers(Req r) {
        List<Category> covers = store.categories.values().stream().filter(c -> c.type.equals("digital_cover"))
                .sorted(Comparator.comparing((Category c) -> c.created == null ? "" : c.created).reversed())
                .collect(Collectors.toList());
        Page<Category> page = Page.of(covers, r, 1000);
        JsonArray records = new JsonArray();
        JsonObject micro = new JsonObject();
        for (Category c : page.items) {
            records.add(listingRecord(c));
            micro.add(String.valueOf(c.id), microsite(c));
        }
        return obj("records", records, "meta", obj("total", covers.size()), "microsite_data", micro);
    }

    private JsonObject microsite(Category c) {
        return obj("card_title", c.card_title == null ? c.name : c.card_title, "title", c.name,
                "thumbnail_new_id", String.valueOf(c.mediaId()));
    }

    private JsonObject listingRecord(Category c) {
        JsonObject o = obj("id", c.id, "name", c.name, "slug", c.slug, "description", c.description, "color", c.color,
                "parent_id", c.parent_id, "type", c.type, "media_path", c.imagePath(), "logo_id", c.mediaId(),
                "og_image_id", c.mediaId(), "meta_id", 0, "is_digital_cover", c.type.equals("digital_cover") ? 1 : 0,
                "is_microsite", c.type.equals("digital_cover") ? 1 : 0, "is_webseries", c.type.equals("show") ? 1 : 0,
                "created_at", c.created, "publish_date", c.created, "isLoader", false);
        if (c.type.equals("digital_cover")) o.add("microsite_data", microsite(c));
        return o;
    }

    private JsonElement tagList(Req r) {
        int catId = r.intParam("category_id", 0);
        if (catId != 0) store.category(catId);
        Map<Integer, Integer> uses = new HashMap<>();
        for (Item it : store.items.values()) {
            if (catId != 0 && !categoryFilter(Set.of(catId)).test(it)) continue;
            for (int t : it.tags) uses.merge(t, 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        uses.entrySet().stream()
                .sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed()
                        .thenComparing(e -> store.tags.get(e.getKey()).name))
                .forEach(e -> out.add(tag(store.tags.get(e.getKey()))));
        return out;
    }

    private JsonElement authorList(Req r) {
        List<Author> list = store.authors.values().stream()
                .sorted(Comparator.comparingInt((Author a) -> -store.storiesBy(a.id, 0)).thenComparing(a -> a.name))
                .collect(Collectors.toList());
        Page<Author> page = Page.of(list, r, 10);
        JsonArray records = new JsonArray();
        JsonArray media = new JsonArray();
        for (Author a : page.items) {
            records.add(obj("id", a.id, "name", a.name, "slug", a.slug, "description", a.description,
                    "headline", a.designation, "media_id", a.mediaId(), "media_path", a.imagePath(),
                    "thumbnail", a.imagePath(), "video_count", store.storiesBy(a.id, VIDEO)));
            media.add(media(a.mediaId(), a.imagePath(), a.name, null));
        }
        JsonArray full = new JsonArray();
        for (Author a : page.items) full.add(author(a, false));
        return obj("records", records, "authors", full, "media", media, "paginate", page.json());
    }

    private JsonElement authorDetail(Author a) {
        return author(a, true);
    }

    /** Shows are categories of type "show"; their episodes are the videos filed in them. */
    private JsonElement originals(Req r) {
        boolean episodes = r.intParam("episodes", 0) == 1;
        List<Category> shows = store.categories.values().stream().filter(c -> c.type.equals("show"))
                .sorted(Comparator.comparingLong((Category c) -> -store.episodes(c.id).stream()
                        .mapToLong(it -> it.views).sum()))
                .collect(Collectors.toList());
        Page<Category> page = Page.of(shows, r, 10);
        if (page.items.isEmpty()) return new JsonArray();
        JsonArray records = new JsonArray();
        JsonArray cats = new JsonArray();
        JsonArray media = new JsonArray();
        for (Category show : page.items) {
            List<Item> eps = store.episodes(show.id);
            JsonObject rec = obj("id", show.id, "content_id", show.id, "category_id", show.id, "name", show.name,
                    "headline", show.name, "headline1", show.name, "slug", show.slug, "description", show.description,
                    "summary", show.description, "media_id", show.mediaId(), "media_path", show.imagePath(),
                    "thumbnail", show.imagePath(), "video_count", eps.size(), "category", category(show),
                    "date_data", eps.isEmpty() ? null : store.dateData(eps.get(eps.size() - 1)));
            if (episodes) {
                JsonArray epRecords = new JsonArray();
                JsonObject videos = new JsonObject();
                JsonArray epMedia = new JsonArray();
                for (Item ep : eps) {
                    epRecords.add(videoRecord(ep));
                    videos.add(String.valueOf(ep.id), video(ep));
                    epMedia.add(itemMedia(ep));
                }
                rec.add("video_data", obj("records", epRecords, "videos", videos,
                        "categories", tree(List.of(category(show))), "media", epMedia));
            }
            records.add(rec);
            cats.add(category(show));
            media.add(media(show.mediaId(), show.imagePath(), show.name, null));
        }
        return obj("records", records, "categories", cats, "media", media, "paginate", page.json());
    }

    // ---------------------------------------------------------------- search keywords, deep links, static box

    /** The data's keywords that match at least one title, ranked by the views of the matching items. */
    private JsonElement buzzKeywords() {
        Map<String, Long> score = new LinkedHashMap<>();
        for (String k : store.data.trending_keywords) {
            String lk = k.toLowerCase(Locale.ROOT);
            long views = store.items.values().stream().filter(it -> it.title.toLowerCase(Locale.ROOT).contains(lk))
                    .mapToLong(it -> it.views).sum();
            if (views > 0) score.put(k, views);
        }
        JsonObject out = new JsonObject();
        score.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .forEach(e -> out.addProperty(e.getKey(), String.valueOf(e.getValue())));
        return out;
    }

    private JsonElement deepLink(String url) {
        if (url == null || url.isBlank()) throw new ApiError(400, "Parameter url is required");
        URI uri;
        try {
            uri = URI.create(url.trim());
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "Not a URL: " + url);
        }
        String host = uri.getHost();
        if (host != null && !host.equals(store.siteHost()) && !host.endsWith("." + store.siteHost())
                && !store.siteHost().endsWith("." + host)) {
            throw new ApiError(404, "Not a link of this site: " + url);
        }
        String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
        if (path.isEmpty()) return link("home", new JsonPrimitive(0));
        for (Item it : store.items.values()) {
            if (store.guid(it).equals(path) || path.endsWith("-" + it.id + ".html")) {
                return link(it.typeId() == VIDEO ? "video_detail" : "detail", detailData(it));
            }
        }
        List<String> parts = List.of(path.substring(1).split("/"));
        if (parts.get(0).equals("author")) {
            if (parts.size() == 1) return link("author_list", new JsonPrimitive(0));
            for (Author a : store.authors.values())
                if (a.slug.equals(parts.get(1))) return link("author_detail", new JsonPrimitive(a.id));
        }
        if (parts.size() == 1 && parts.get(0).equals("videos")) return link("video_list", new JsonPrimitive(0));
        for (Category c : store.categories.values()) {
            if (store.categoryPath(c).equals(path)) {
                return link(c.parent_id == 0 ? "section" : "sub_section", new JsonPrimitive(c.id));
            }
        }
        throw new ApiError(404, "No page for " + url);
    }

    private static JsonObject link(String type, JsonElement data) {
        return obj("type", type, "data", data);
    }

    private JsonElement staticBox(String id) {
        JsonElement box = store.data.staticbox == null ? null : store.data.staticbox.get(id);
        if (box == null) throw new ApiError(404, "No static box " + id);
        return box.deepCopy();
    }

    // ---------------------------------------------------------------- users

    static final class User {
        int id;
        String ticket, token, name, email;
        final LinkedHashMap<Integer, Mark> bookmarks = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Mark> categories = new LinkedHashMap<>();
        final LinkedHashMap<Integer, Mark> authors = new LinkedHashMap<>();
    }

    /** One bookmark or follow, answered in the BookAndUnBookMarkData shape. */
    static final class Mark {
        int id, entity;
        String created;
    }

    static final class Users {
        final Map<String, User> byTicket = new HashMap<>();
        final Map<String, User> byToken = new HashMap<>();
        final SecureRandom random = new SecureRandom();
        int nextUser = 1, nextMark = 1;

        synchronized User login(String ticket, Map<String, String> form) {
            User u = byTicket.get(ticket);
            if (u == null) {
                u = new User();
                u.id = nextUser++;
                u.ticket = ticket;
                byte[] b = new byte[16];
                random.nextBytes(b);
                StringBuilder sb = new StringBuilder();
                for (byte x : b) sb.append(String.format("%02x", x));
                u.token = sb.toString();
                byTicket.put(ticket, u);
                byToken.put(u.token, u);
            }
            if (form.get("name") != null && !form.get("name").isBlank()) u.name = form.get("name");
            if (form.get("email") != null && !form.get("email").isBlank()) u.email = form.get("email");
            if (u.name == null) u.name = "Reader " + u.id;
            if (u.email == null) u.email = "reader" + u.id + "@mail.example";
            return u;
        }

        synchronized User byToken(String token) {
            User u = token == null ? null : byToken.get(token.trim());
            if (u == null) throw new ApiError(401, token == null || token.isBlank()
                    ? "Api-Access-Token header is missing" : "Invalid or expired token");
            return u;
        }
    }

    private JsonElement routeUsers(Req r, String path) {
        if (path.equals("users/user/login")) {
            if (!r.method.equals("POST")) throw new ApiError(405, "Use POST for " + path);
            Map<String, String> form = parseForm(r.body);
            String ticket = form.get("ticket_id");
            if (ticket == null || ticket.isBlank()) throw new ApiError(400, "ticket_id is required");
            User u = users.login(ticket.trim(), form);
            return obj("id", u.id, "name", u.name, "email", u.email, "mobile", null, "gender", null,
                    "sso_id", "sso-" + u.id, "status", "active", "thumbnail", null, "token", u.token, "dob", null,
                    "loginSourceType", null);
        }
        User u = users.byToken(r.ex.getRequestHeaders().getFirst("Api-Access-Token"));
        synchronized (users) {
            switch (path) {
                case "users/content/bookmark/ids":
                    return idsNewestFirst(u.bookmarks);
                case "users/category/follower/ids":
                    return idsNewestFirst(u.categories);
                case "users/author/follower/ids":
                    return idsNewestFirst(u.authors);
                case "users/content/bookmark/list": {
                    List<Integer> ids = new ArrayList<>(u.bookmarks.keySet());
                    java.util.Collections.reverse(ids);
                    // all types: the app sends content_type=51 from both bookmark tabs and parts stories from videos itself
                    Predicate<Item> p = it -> true;
                    return listAnswer(r, ids.stream().map(store::item).filter(p).collect(Collectors.toList()), 10);
                }
                case "users/content/bookmark":
                    return mark(r, u, u.bookmarks, "content", "content_id", true);
                case "users/content/unbookmark":
                    return mark(r, u, u.bookmarks, "content", "content_id", false);
                case "users/category/follow":
                    return mark(r, u, u.categories, "category", "category_id", true);
                case "users/category/unfollow":
                    return mark(r, u, u.categories, "category", "category_id", false);
                case "users/author/follow":
                    return mark(r, u, u.authors, "author", "author_id", true);
                case "users/author/unfollow":
                    return mark(r, u, u.authors, "author", "author_id", false);
                default:
                    throw new ApiError(404, "Unknown endpoint: " + path);
            }
        }
    }

    private static JsonArray idsNewestFirst(LinkedHashMap<Integer, Mark> marks) {
        List<Integer> ids = new ArrayList<>(marks.keySet());
        java.util.Collections.reverse(ids);
        return (JsonArray) tree(ids);
    }

    /** Bookmark/follow (add) or unbookmark/unfollow (remove); both are idempotent. */
    private JsonElement mark(Req r, User u, LinkedHashMap<Integer, Mark> marks, String kind, String field,
                             boolean add) {
        if (!r.method.equals("POST")) throw new ApiError(405, "Use POST");
        JsonObject body;
        try {
            JsonElement e = JsonParser.parseString(r.body == null || r.body.isBlank() ? "{}" : r.body);
            body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Body must be JSON");
        }
        JsonElement v = body.has(field) ? body.get(field) : body.get("id");
        int id;
        try {
            id = v == null || v.isJsonNull() ? 0 : v.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, field + " must be a number");
        }
        if (id == 0) throw new ApiError(400, field + " is required");
        switch (kind) {
            case "content": store.item(id); break;
            case "category": store.category(id); break;
            default: store.author(id); break;
        }
        String now = Store.SQL.format(Instant.now().atOffset(ZoneOffset.UTC));
        Mark m = marks.get(id);
        if (add && m == null) {
            m = new Mark();
            m.id = users.nextMark++;
            m.entity = id;
            m.created = now;
            marks.put(id, m);
        } else if (!add && m != null) {
            marks.remove(id);
        }
        String action = kind.equals("content") ? (add ? "bookmark" : "unbookmark") : (add ? "follow" : "unfollow");
        return obj("id", m == null ? 0 : m.id, "user_id", u.id, "entity_id", id, "entity_type", kind,
                "entity_action", action, "status", add ? "1" : "0",
                "locale_id", body.has("locale_id") ? body.get("locale_id").getAsString() : "1", "property_id", "1",
                "created_at", m == null ? now : m.created, "updated_at", now);
    }

    // ---------------------------------------------------------------- the older version's feeds (old/...)

    /** Where the older version's feeds and images live; the answers link to them as the code names them. */
    static final String OLD = "https://content.example" + API + "old/", IMAGES = "https://images.example";

    /** The older version's users (ssoId to user id) and the interests (section ids) each saved, kept while it runs. */
    private final Map<String, Integer> oldUsers = new HashMap<>();
    private final Map<String, Set<Integer>> interests = new HashMap<>();

    private JsonElement old(Req r) {
        List<String> s = r.seg.subList(1, r.seg.size());
        String path = String.join("/", s);
        switch (path) {
            case "root":
                return obj("masterFeedURLAndroid", OLD + "master", "masterFeedUpdateTimeAndroid", store.now.toString(),
                        "menuListFeedUpdateTimeAndroid", store.now.toString());
            case "master":
                return masterFeed();
            case "sections": {
                JsonArray items = new JsonArray();
                for (Category c : sections()) {
                    items.add(obj("uid", String.valueOf(c.id), "sno", String.valueOf(c.id), "name", c.name, "tn", "news",
                            "widget", "yes", "img", IMAGES + c.imagePath(), "defaulturl", OLD + "section/" + c.id,
                            "wu", store.site() + store.categoryPath(c)));
                }
                return obj("items", items);
            }
            case "latest":
                return newsList(r, "Latest", store.latestOrder(), this::newsItem);
            case "trending":
                return newsList(r, "Trending", store.trendingOrder(), this::newsItem);
            case "briefs": {
                List<Item> briefs = store.latestOrder().stream().filter(it -> it.typeId() == ARTICLE).limit(10)
                        .collect(Collectors.toList());
                JsonObject list = newsList(r, "Briefs", briefs, this::newsItem);
                list.addProperty("content", "<b>" + briefs.size() + " stories</b> in brief");
                return list;
            }
            case "videos/latest":
                return newsList(r, "Latest videos", videos(store.latestOrder()), this::videoItem);
            case "videos/popular":
                return newsList(r, "Popular videos", videos(store.trendingOrder()), this::videoItem);
            case "keywords":
                return obj("keywords", r.q.containsKey("q") ? suggestions(r.q.get("q"))
                        : tree(((JsonObject) buzzKeywords()).keySet()));
            case "search":
                return newsList(r, "Search Result", searchItems(r, r.q.getOrDefault("q", "")), this::newsItem);
            case "notifications":
                return newsList(r, "Notification", store.latestOrder(), it -> {
                    JsonObject o = newsItem(it);
                    o.addProperty("nt", String.valueOf(it.time.toEpochMilli()));
                    return o;
                });
            case "users/save":
                return saveUser(parseForm(r.body));
            case "interests":
                return userInterests(userId(r, parseForm(r.body).get("userId")));
            case "interests/save":
                return saveInterests(r);
            case "recommendations": {
                Set<Integer> saved = savedInterests(userId(r, parseForm(r.body).get("userId")));
                List<Item> list = saved.isEmpty() ? store.trendingOrder() : store.latestOrder().stream()
                        .filter(categoryFilter(saved)).collect(Collectors.toList());
                return newsList(r, "Recommended", list, this::newsItem);
            }
            default:
                break;
        }
        String arg = s.size() == 2 ? s.get(1) : null;
        switch (s.size() == 2 ? s.get(0) : "") {
            case "section": {
                Category c = store.category(pathId(arg, "section"));
                return newsList(r, c.name, store.latestOrder().stream().filter(categoryFilter(Set.of(c.id)))
                        .collect(Collectors.toList()), this::newsItem);
            }
            case "detail":
                return obj("it", tree(List.of(story(store.item(pathId(arg, "content"))))));
            case "dontmiss":
                return newsList(r, "Don't miss", relatedItems(store.item(pathId(arg, "content"))), this::newsItem);
            case "dailywrapup": {
                if (!arg.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError(404, "No wrap-up for " + arg);
                List<Item> day = store.latestOrder().stream()
                        .filter(it -> Store.DAY.format(it.time.atOffset(ZoneOffset.UTC)).equals(arg))
                        .collect(Collectors.toList());
                return newsList(r, "Wrap-up of " + arg, day, this::newsItem);
            }
            default:
                break;
        }
        throw new ApiError(404, "Unknown endpoint: old/" + path);
    }

    /** The master feed: where each feed of the older version is. */
    private JsonObject masterFeed() {
        JsonObject urls = new JsonObject();
        String[][] feeds = {{"SECTION_LIST", "sections"}, {"LATEST_NEWS_LIST", "latest"}, {"TRENDING_NEWS_LIST", "trending"},
                {"BRIEF", "briefs"}, {"DAILY_WRAPUP", "dailywrapup/<msid>"}, {"FEED_NEWS", "detail/<msid>"},
                {"DONT_MISS", "dontmiss/<msid>"}, {"FB_VIDEOS_LATEST", "videos/latest"},
                {"FB_VIDEOS_POPULAR", "videos/popular"}, {"TRENDING_KEYWORDS", "keywords"},
                {"SEARCH_BY_KEYWORDS", "search?q=<keyword>"}, {"KEYWORDS_FROM_KEYWORD", "keywords?q="},
                {"GET_INTEREST", "interests"}, {"SAVE_INTEREST", "interests/save"}, {"SAVE_USER", "users/save"},
                {"RECOMMENDATION", "recommendations"}, {"NOTIFICATION_HISTORY", "notifications"}};
        for (String[] f : feeds) urls.addProperty(f[0], OLD + f[1]);
        urls.addProperty("URL_THUMB", IMAGES + "/thumb/<photoid>.jpg");
        urls.addProperty("URL_PHOTO", IMAGES + "/photo/<photoid>.jpg");
        return obj("urls", urls, "dm", obj("t", store.site()));
    }

    /** The older version's sections: the top-level menu categories, in menu order. */
    private List<Category> sections() {
        return store.categories.values().stream().filter(c -> c.isPlain() && c.parent_id == 0 && c.menu)
                .sorted(Comparator.comparingInt((Category c) -> c.display_order)).collect(Collectors.toList());
    }

    private static List<Item> videos(List<Item> ordered) {
        return ordered.stream().filter(it -> it.typeId() == VIDEO).collect(Collectors.toList());
    }

    /** A page (curpg, from 1) of ten in the older list shape: name, items and pg (cp, pp, tr, tp as texts). */
    private static JsonObject newsList(Req r, String name, List<Item> items, Function<Item, JsonObject> shape) {
        int pp = 10, cp = Math.max(1, r.intParam("curpg", 1));
        JsonArray page = new JsonArray();
        items.stream().skip((long) (cp - 1) * pp).limit(pp).forEach(it -> page.add(shape.apply(it)));
        return obj("name", name, "items", page, "pg", obj("cp", String.valueOf(cp), "pp", String.valueOf(pp),
                "tr", String.valueOf(items.size()), "tp", String.valueOf((items.size() + pp - 1) / pp)));
    }

    /** The image id that URL_THUMB and URL_PHOTO take: the image's path under /images/ without its extension. */
    private static String photoId(String imagePath) {
        return imagePath.replaceFirst("^/images/", "").replaceFirst("\\.[a-z]+$", "");
    }

    /** A list item (NewsItems.NewsItem). */
    private JsonObject newsItem(Item it) {
        Category c = store.categories.get(it.category_id);
        JsonObject o = obj("id", String.valueOf(it.id), "hl", it.title, "syn", it.summary, "ogd", it.summary,
                "imageid", photoId(it.imagePath()), "ogimg", photoId(it.imagePath()), "tn", "news", "dm", "t",
                "sec", store.categories.get(store.topCategory(c.id)).name, "subsec", c.name, "spid", String.valueOf(c.id),
                "wul", store.site() + store.guid(it),
                "dl", Store.DISPLAY.format(it.time.atOffset(ZoneOffset.UTC)), "sc", String.valueOf(it.shares),
                "an", it.author_ids.stream().map(a -> store.authors.get(a).name).collect(Collectors.joining(", ")));
        if (it.typeId() == VIDEO) o.addProperty("it", "video");
        return o;
    }

    /** A story page (StoryFeedItems.StoryFeedItem): the list item with its photo, byline, tags and paragraphs. */
    private JsonObject story(Item it) {
        JsonObject o = newsItem(it);
        o.addProperty("wu", store.site() + store.guid(it));
        o.addProperty("bl", o.get("an").getAsString());
        o.addProperty("screenshot", IMAGES + "/photo/" + photoId(it.imagePath()) + ".jpg");
        o.addProperty("article_keywords", it.tags.stream().map(t -> store.tags.get(t).name).collect(Collectors.joining(",")));
        JsonArray blocks = new JsonArray();
        for (String p : it.body) blocks.add(obj("type", "text", "media-type", "html", "text", "<p>" + escape(p) + "</p>"));
        o.add("Story", blocks);
        return o;
    }

    /** A video list item (VideoItems.VideoItem). The data has no video files, so there is no fb_source to play. */
    private JsonObject videoItem(Item it) {
        return obj("fb_id", String.valueOf(it.id), "fb_title", it.title, "fb_description", it.summary,
                "thumbnail_url", IMAGES + "/thumb/" + photoId(it.imagePath()) + ".jpg", "thumbnail_width", "400",
                "thumbnail_height", "225", "length", it.duration, "comments", String.valueOf(it.comments),
                "fb_created_time", it.published, "fb_permalink_url", store.site() + store.guid(it));
    }

    /** Words of the titles that begin with what was typed, most viewed first (at most ten). */
    private JsonElement suggestions(String typed) {
        String prefix = typed.trim().toLowerCase(Locale.ROOT);
        Map<String, Long> views = new HashMap<>();
        for (Item it : store.items.values()) {
            for (String w : new LinkedHashSet<>(List.of(it.title.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")))) {
                if (w.length() > 2 && w.startsWith(prefix)) views.merge(w, it.views, Long::sum);
            }
        }
        return tree(views.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()
                .thenComparing(Map.Entry.comparingByKey())).limit(10).map(Map.Entry::getKey).collect(Collectors.toList()));
    }

    /** The form's ssoId signs a user up once; the same ssoId later gets the same id back. */
    private JsonElement saveUser(Map<String, String> form) {
        String sso = form.get("ssoId");
        if (sso == null || sso.isBlank()) throw new ApiError(400, "ssoId is required");
        synchronized (oldUsers) {
            Integer id = oldUsers.get(sso);
            boolean isNew = id == null;
            if (isNew) oldUsers.put(sso, id = oldUsers.size() + 1);
            return obj("ssoId", sso, "userId", id, "userType", isNew ? "new" : "existing");
        }
    }

    private static String userId(Req r, String fromBody) {
        String id = fromBody != null ? fromBody : r.q.get("userId");
        if (id == null || id.isBlank()) throw new ApiError(400, "userId is required");
        return id.trim();
    }

    private Set<Integer> savedInterests(String userId) {
        synchronized (interests) {
            return new LinkedHashSet<>(interests.getOrDefault(userId, Set.of()));
        }
    }

    /** Every section as an interest, marked saved where the user saved it. */
    private JsonElement userInterests(String userId) {
        Set<Integer> saved = savedInterests(userId);
        JsonArray out = new JsonArray();
        for (Category c : sections()) {
            out.add(obj("id", c.id, "section_id", c.id, "interest_name", c.name, "image_path", photoId(c.imagePath()),
                    "saved", saved.contains(c.id), "status", 1, "is_forever", 1, "expiry_date", ""));
        }
        return obj("response", true, "interests", out);
    }

    /** JSON {"userId": ..., "block-id": [section ids]}: the user's interests become these sections. */
    private JsonElement saveInterests(Req r) {
        if (!r.method.equals("POST")) throw new ApiError(405, "Use POST");
        JsonObject body;
        Set<Integer> chosen = new LinkedHashSet<>();
        try {
            body = JsonParser.parseString(r.body).getAsJsonObject();
            for (JsonElement e : body.getAsJsonArray("block-id")) chosen.add(e.getAsInt());
        } catch (RuntimeException e) {
            throw new ApiError(400, "Body must be JSON with userId and block-id");
        }
        String user = userId(r, body.has("userId") ? body.get("userId").getAsString() : null);
        for (int id : chosen) store.category(id);
        synchronized (interests) {
            interests.put(user, chosen);
        }
        return obj("response", true);
    }

    // ---------------------------------------------------------------- JSON shapes

    /** A video in the ContentVideo_Records shape: a show's episode, or a listed video's own entry. */
    private JsonObject videoRecord(Item ep) {
        return obj("content_id", ep.id, "category_id", ep.category_id, "media_ids", mediaIds(ep),
                "content_stat", stat(ep), "summary", ep.summary, "thumbnail", ep.imagePath(),
                "date_data", store.dateData(ep));
    }

    /**
     * A content item in the ContentVideoRecords shape (list answers). A video also carries itself in
     * video_data: Home's latest-videos row opens the first record there.
     */
    private JsonObject record(Item it) {
        JsonObject rec = obj("id", it.id, "content_id", it.id, "name", it.title, "headline", it.title, "headline1", it.title,
                "title", it.title, "slug", it.title, "summary", it.summary, "description", it.summary,
                "guid", store.guid(it), "url", store.guid(it), "shareUrl", store.site() + store.guid(it),
                "app_webview", 0,
                "category_id", it.category_id, "author_ids", tree(it.author_ids), "media_ids", mediaIds(it),
                "media_id", it.mediaId(), "media_path", it.imagePath(), "thumbnail", it.imagePath(),
                "content_stat", stat(it), "flags", obj("is_keyword_safe", 1, "is_keyword_safe2", 1),
                "content_type", contentType(it), "photo_credit", it.credit(), "date_data", store.dateData(it));
        if (it.typeId() == VIDEO) rec.add("video_data", obj("records", tree(List.of(videoRecord(it))),
                "videos", obj(String.valueOf(it.id), video(it))));
        return rec;
    }

    /** A content item in the Content shape (detail answers). */
    private JsonObject content(Item it) {
        Category c = store.categories.get(it.category_id);
        return obj("content_id", it.id, "id", it.id, "headline1", it.title, "title", it.title,
                "summary", it.summary, "summary_text", it.summary, "hype", it.hype, "guid", store.guid(it),
                "url", store.guid(it), "shareUrl", store.site() + store.guid(it), "app_webview", 0,
                "author_ids", tree(it.author_ids), "category_id", it.category_id, "parent_category_id", c.parent_id,
                "category", category(c), "content_stat", stat(it), "content_type", contentType(it),
                "date_data", store.dateData(it), "media_ids", mediaIds(it), "photo_credit", it.credit(),
                "extra", new JsonArray());
    }

    private JsonObject stat(Item it) {
        return obj("view_count", it.views, "share_count", it.shares, "comment_count", it.comments,
                "read_time", it.readTime(), "velocity", store.velocity(it), "buzzview_count", 0);
    }

    private static JsonObject contentType(Item it) {
        return it.typeId() == VIDEO ? obj("id", VIDEO, "content_type", "Video", "slug", "video")
                : obj("id", ARTICLE, "content_type", "Article", "slug", "article");
    }

    private static JsonObject mediaIds(Item it) {
        int m = it.mediaId();
        return obj("thumbnail_id", m, "card_thumbnail_id", m, "large_pic_id", m, "social_pic_id", m,
                "amp_pic_id", m, "cutout_pic_id", m, "longformat_pic_id", m, "verticle_pic_id", m);
    }

    private static JsonObject itemMedia(Item it) {
        return media(it.mediaId(), it.imagePath(), it.title, it.credit());
    }

    private static JsonObject media(int id, String path, String title, String credit) {
        return obj("id", id, "media_path", path, "media_title", title, "media_alt", title, "media_type", "image",
                "credits", credit, "media_metadata", obj("width", 1200, "height", 675, "size", 0,
                        "type", "image/png", "original_name", path.substring(path.lastIndexOf('/') + 1)));
    }

    private JsonObject video(Item it) {
        Item next = store.nextEpisode(it);
        return obj("title", it.title, "video_id", it.video_id, "content_id", it.id, "videoType", it.videoType(),
                "episode", it.episode, "next_video_content_id", next == null ? "" : String.valueOf(next.id),
                "duration", it.duration);
    }

    private JsonObject videoWidget(Item it) {
        Item next = store.nextEpisode(it);
        return obj("video_id", it.video_id, "video_type", it.videoType(), "duration", it.duration, "title", it.title,
                "description", it.summary, "episode", it.episode, "media_id", it.mediaId(),
                "next_video_content_id", next == null ? "" : String.valueOf(next.id));
    }

    private JsonObject category(Category c) {
        return obj("id", c.id, "name", c.name, "slug", c.slug, "description", c.description, "color", c.color,
                "parent_id", c.parent_id, "type", c.type, "media_id", c.mediaId(), "media_path", c.imagePath(),
                "logo_id", c.mediaId(), "logo_media_path", c.imagePath(), "og_image_id", c.mediaId(), "meta_id", 0,
                "is_primary", 1, "is_digital_cover", c.type.equals("digital_cover") ? 1 : 0,
                "is_microsite", c.type.equals("digital_cover") ? 1 : 0, "is_webseries", c.type.equals("show") ? 1 : 0,
                "created_at", c.created, "publish_date", c.created);
    }

    private static JsonObject tag(Tag t) {
        return obj("tag_id", t.id, "name", t.name, "slug", t.slug);
    }

    /** The ContentAuthor shape; full adds the media list and the counts of the author detail page. */
    private JsonObject author(Author a, boolean full) {
        JsonObject o = obj("id", a.id, "name", a.name, "slug", a.slug, "designation", a.designation,
                "description", a.description, "tagline", a.tagline, "media_id", a.mediaId(),
                "authorImage", a.imagePath(), "social", tree(a.social == null ? Map.of() : a.social),
                "story_count", store.storiesBy(a.id, 0), "total_articles", store.storiesBy(a.id, ARTICLE),
                "total_videos", store.storiesBy(a.id, VIDEO), "native_author_id", 0, "native_story_count", 0,
                "isFollowed", false);
        if (full) o.add("media", tree(List.of(media(a.mediaId(), a.imagePath(), a.name, null))));
        return o;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(tree(x));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), tree(e.getValue()));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    // ---------------------------------------------------------------- paging

    static final class Page<T> {
        List<T> items;
        int page, limit, total, totalPages;

        /** page from 1 (default 1), limit (default given, at most 100 unless the default is larger). */
        static <T> Page<T> of(List<T> all, Req r, int defaultLimit) {
            Page<T> p = new Page<>();
            p.limit = Math.max(1, Math.min(r.intParam("limit", defaultLimit), Math.max(100, defaultLimit)));
            p.page = Math.max(1, r.intParam("page", 1));
            p.total = all.size();
            p.totalPages = (p.total + p.limit - 1) / p.limit;
            int from = Math.min(all.size(), (p.page - 1) * p.limit);
            p.items = all.subList(from, Math.min(all.size(), from + p.limit));
            return p;
        }

        JsonObject json() {
            return obj("limit", limit, "next_page", page < totalPages ? page + 1 : 0, "total_page", totalPages,
                    "total_records", total, "total", total);
        }
    }

    // ---------------------------------------------------------------- images

    /** A PNG in one solid colour taken from the path; ?width=&height= (or w=&h=) size it. */
    private Reply image(String rawPath, Map<String, String> q) {
        int w = dim(q, "width", "w", 400), h = dim(q, "height", "h", w * 9 / 16);
        String key = rawPath + "|" + w + "x" + h;
        byte[] png = pngCache.computeIfAbsent(key, k -> {
            float hue = (rawPath.hashCode() & 0xffff) / 65536f;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(hue, 0.45f, 0.80f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
        return new Reply(200, "image/png", png);
    }

    private static int dim(Map<String, String> q, String a, String b, int def) {
        String v = q.getOrDefault(a, q.get(b));
        try {
            return v == null ? def : Math.max(1, Math.min(2000, Integer.parseInt(v.trim())));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- the data file

    /** content.json as read by Gson; see README.md for its fields. */
    static final class Data {
        String site = "https://www.news.example";
        String now;
        List<Category> categories = new ArrayList<>();
        List<Author> authors = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Item> contents = new ArrayList<>();
        Map<String, List<Integer>> editorial = new HashMap<>();
        List<String> trending_keywords = new ArrayList<>();
        Map<String, JsonElement> staticbox = new HashMap<>();
    }

    static final class Category {
        int id, parent_id, display_order;
        String name, slug, description, color = "#546e7a", type = "category", platform = "all", image, created,
                card_title, badge;
        boolean menu;

        boolean isPlain() {
            return type.equals("category");
        }

        int mediaId() {
            return 300000 + id;
        }

        String imagePath() {
            return image != null ? image : "/images/categories/" + slug + ".png";
        }
    }

    static final class Author {
        int id;
        String name, slug, designation, description, tagline, image;
        Map<String, String> social;

        int mediaId() {
            return 200000 + id;
        }

        String imagePath() {
            return image != null ? image : "/images/authors/" + slug + ".png";
        }
    }

    static final class Tag {
        int id;
        String name, slug;
    }

    static final class Item {
        int id, category_id, episode;
        String type = "article", title, slug, summary, hype, published, image, credit, video_id, video_type, duration;
        List<Integer> author_ids = new ArrayList<>();
        List<Integer> tags = new ArrayList<>();
        List<String> body = new ArrayList<>();
        long views, shares, comments;
        transient Instant time;

        int typeId() {
            return type.equals("video") ? VIDEO : ARTICLE;
        }

        int mediaId() {
            return 100000 + id;
        }

        String imagePath() {
            return image != null ? image : "/images/content/" + id + "-" + slug + ".png";
        }

        String credit() {
            return credit != null ? credit : "Staff photo";
        }

        String videoType() {
            return video_type != null ? video_type : "Native";
        }

        long engagement() {
            return views + 10 * shares + 5 * comments;
        }

        /** Minutes at 200 words a minute, at least one. */
        long readTime() {
            int words = 0;
            for (String p : body) words += p.trim().split("\\s+").length;
            return Math.max(1, (words + 199) / 200);
        }
    }

    /** The data file, checked and indexed. */
    static final class Store {
        final Data data;
        final Map<Integer, Category> categories = new TreeMap<>();
        final Map<Integer, Author> authors = new TreeMap<>();
        final Map<Integer, Tag> tags = new TreeMap<>();
        final Map<Integer, Item> items = new TreeMap<>();
        final Instant now;
        final Comparator<Item> byDate = Comparator.comparing((Item it) -> it.time).reversed()
                .thenComparing(Comparator.comparingInt((Item it) -> it.id).reversed());
        private final List<Item> latest, trending, shared;

        Store(Path file) throws IOException {
            try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                data = GSON.fromJson(in, Data.class);
            }
            now = data.now != null ? Instant.parse(data.now) : Instant.now();
            for (Category c : data.categories) put(categories, c.id, c, "category");
            for (Author a : data.authors) put(authors, a.id, a, "author");
            for (Tag t : data.tags) put(tags, t.id, t, "tag");
            for (Item it : data.contents) {
                put(items, it.id, it, "content");
                if (it.slug == null) it.slug = slugify(it.title);
                it.time = Instant.parse(it.published);
                check(categories.containsKey(it.category_id), "content " + it.id + ": unknown category");
                for (int a : it.author_ids) check(authors.containsKey(a), "content " + it.id + ": unknown author " + a);
                for (int t : it.tags) check(tags.containsKey(t), "content " + it.id + ": unknown tag " + t);
                check(!it.type.equals("video") || it.video_id != null, "video " + it.id + " has no video_id");
            }
            for (Category c : data.categories) {
                check(c.parent_id == 0 || categories.containsKey(c.parent_id), "category " + c.id + ": unknown parent");
            }
            for (List<Integer> ids : data.editorial.values())
                for (int id : ids) check(items.containsKey(id), "editorial: unknown content " + id);
            latest = items.values().stream().sorted(byDate).collect(Collectors.toList());
            trending = items.values().stream().sorted(Comparator.comparingLong((Item it) -> it.views).reversed()
                    .thenComparing(byDate)).collect(Collectors.toList());
            shared = items.values().stream().sorted(Comparator.comparingLong((Item it) -> it.shares).reversed()
                    .thenComparing(byDate)).collect(Collectors.toList());
        }

        static <T> void put(Map<Integer, T> map, int id, T v, String what) {
            check(map.put(id, v) == null, "duplicate " + what + " id " + id);
        }

        static void check(boolean ok, String message) {
            if (!ok) throw new IllegalStateException("content data: " + message);
        }

        static String slugify(String s) {
            return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
        }

        List<Item> latestOrder() {
            return latest;
        }

        List<Item> trendingOrder() {
            return trending;
        }

        List<Item> sharedOrder() {
            return shared;
        }

        Item item(int id) {
            Item it = items.get(id);
            if (it == null) throw new ApiError(404, "No content with id " + id);
            return it;
        }

        Category category(int id) {
            Category c = categories.get(id);
            if (c == null) throw new ApiError(404, "No category with id " + id);
            return c;
        }

        Author author(int id) {
            Author a = authors.get(id);
            if (a == null) throw new ApiError(404, "No author with id " + id);
            return a;
        }

        String site() {
            return data.site.replaceAll("/+$", "");
        }

        String siteHost() {
            return URI.create(site()).getHost();
        }

        List<Category> categoryChain(int id) {
            List<Category> out = new ArrayList<>();
            for (Category c = categories.get(id); c != null; c = categories.get(c.parent_id)) {
                out.add(c);
                if (c.parent_id == 0) break;
            }
            return out;
        }

        int topCategory(int id) {
            List<Category> chain = categoryChain(id);
            return chain.get(chain.size() - 1).id;
        }

        String categoryPath(Category c) {
            List<Category> chain = categoryChain(c.id);
            StringBuilder sb = new StringBuilder();
            for (int i = chain.size() - 1; i >= 0; i--) sb.append('/').append(chain.get(i).slug);
            return sb.toString();
        }

        /** Articles: /section[/sub]/slug-id.html; videos: /videos/section/slug-id.html. */
        String guid(Item it) {
            String cat = categoryPath(categories.get(it.category_id));
            return (it.typeId() == VIDEO ? "/videos" + cat : cat) + "/" + it.slug + "-" + it.id + ".html";
        }

        int countIn(int categoryId, int type) {
            int n = 0;
            for (Item it : items.values()) {
                Category c = categories.get(it.category_id);
                if ((c.id == categoryId || c.parent_id == categoryId) && (type == 0 || it.typeId() == type)) n++;
            }
            return n;
        }

        int storiesBy(int authorId, int type) {
            int n = 0;
            for (Item it : items.values()) {
                if (it.author_ids.contains(authorId) && (type == 0 || it.typeId() == type)) n++;
            }
            return n;
        }

        List<Item> episodes(int showId) {
            return items.values().stream().filter(it -> it.category_id == showId && it.typeId() == VIDEO)
                    .sorted(Comparator.comparingInt((Item it) -> it.episode).thenComparing(it -> it.time))
                    .collect(Collectors.toList());
        }

        Item nextEpisode(Item it) {
            if (it.typeId() != VIDEO || !categories.get(it.category_id).type.equals("show")) return null;
            List<Item> eps = episodes(it.category_id);
            int i = eps.indexOf(it);
            return i >= 0 && i + 1 < eps.size() ? eps.get(i + 1) : null;
        }

        /** Views per hour since publication, against the data's clock. */
        double velocity(Item it) {
            double hours = Math.max(1, Duration.between(it.time, now).toMinutes() / 60.0);
            return Math.round(it.views / hours * 100) / 100.0;
        }

        static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
        private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
        static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        JsonObject dateData(Item it) {
            Instant t = it.time;
            JsonObject o = new JsonObject();
            for (String p : new String[]{"publish_date", "updated_at"}) {
                o.addProperty(p, SQL.format(t.atOffset(ZoneOffset.UTC)));
                o.add(p + "_ago", ago(t));
                o.addProperty(p + "_amp", ISO.format(t.atOffset(ZoneOffset.UTC)));
                o.addProperty(p + "_display", DISPLAY.format(t.atOffset(ZoneOffset.UTC)));
                o.addProperty(p + "_ist", SQL.format(t.atOffset(ZoneOffset.ofHoursMinutes(5, 30))));
                o.addProperty(p + "_meta", ISO.format(t.atOffset(ZoneOffset.UTC)));
                o.addProperty(p + "_timestamp", t.getEpochSecond());
            }
            o.addProperty("publish_date_ga", DAY.format(t.atOffset(ZoneOffset.UTC)));
            return o;
        }

        /** ["5", "hours"]: the largest whole unit between the item's time and the data's clock. */
        JsonArray ago(Instant t) {
            long m = Math.max(0, Duration.between(t, now).toMinutes());
            long n;
            String unit;
            if (m < 60) { n = m; unit = "minute"; }
            else if (m < 60 * 24) { n = m / 60; unit = "hour"; }
            else if (m < 60 * 24 * 30) { n = m / (60 * 24); unit = "day"; }
            else if (m < 60 * 24 * 365) { n = m / (60 * 24 * 30); unit = "month"; }
            else { n = m / (60 * 24 * 365); unit = "year"; }
            JsonArray a = new JsonArray();
            a.add(String.valueOf(n));
            a.add(n == 1 ? unit : unit + "s");
            return a;
        }
    }
}

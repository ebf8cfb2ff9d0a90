package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static contentserver.Store.*;

/** The endpoints of each host, answered from the {@link Store}. */
final class Api implements HttpHandler {
    /** Page size of the endpoints whose path carries no count. */
    static final int FIXED_PAGE = 10;
    static final int NEWS_PAGE = 20;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A request as the endpoints see it: decoded path arguments, query and form fields. */
    static final class Req {
        final String[] args;
        final Map<String, String> query;
        final Map<String, String> form;
        final String ip;

        Req(String[] args, Map<String, String> query, Map<String, String> form, String ip) {
            this.args = args;
            this.query = query;
            this.form = form;
            this.ip = ip;
        }

        int i(int n) {
            try {
                return Integer.parseInt(args[n].trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        long l(int n) {
            try {
                return Long.parseLong(args[n].trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }
    }

    private static final class Route {
        final String method;
        final int argc; // -1: any number
        final Function<Req, JsonElement> answer;

        Route(String method, int argc, Function<Req, JsonElement> answer) {
            this.method = method;
            this.argc = argc;
            this.answer = answer;
        }
    }

    private final Store store;
    private final File media;
    /** host -> path prefix -> endpoint name -> route */
    private final Map<String, Map<String, Route>> hosts = new HashMap<>();
    private final Map<String, String> prefixes = new HashMap<>();

    Api(Store store, File media) {
        this.store = store;
        this.media = media;
        newsApi(host("api.newsportal.example", "/Tinngan.svc/"));
        host("backup.newsportal.example", "/Tinngan.svc/").put("getNewsCanInterestedV5",
                new Route("GET", 1, r -> canInterest(r.args[0])));
        host("media.videoportal.example", "/KeengWSRestful/ws/common/").put("getVideo4Mocha",
                new Route("GET", 0, this::discover));
        Map<String, Route> cms = host("api.newsapp.example", "/News.svc/");
        cms.put("advertise/LogAdvertising", new Route("GET", -1, this::logAdvertising));
        cms.put("FeedBackNew", new Route("GET", -1, this::feedback));
    }

    private Map<String, Route> host(String name, String prefix) {
        prefixes.put(name, prefix);
        return hosts.computeIfAbsent(name, k -> new HashMap<>());
    }

    private void newsApi(Map<String, Route> api) {
        // news lists
        api.put("getCateList", get(4, r -> list(Store.page(newsOf(r.i(0)), r.i(1), r.i(2), r.l(3)))));
        api.put("getEventView", get(3, r -> list(Store.page(store.find(o -> isNews(o)
                && (r.i(0) == 1602 ? num(o, EVENT) > 0 : num(o, EVENT) == r.i(0))), r.i(1), r.i(2), 0))));
        api.put("getMostView", get(4, r -> list(Store.page(store.mostRead(o -> isNews(o)
                && (r.i(0) == 0 || num(o, CID) == r.i(0))), r.i(1), r.i(2), 0))));
        api.put("getListMostView", get(1, r -> list(Store.page(store.mostRead(o -> isNews(o)), r.i(0), NEWS_PAGE, 0))));
        api.put("province/GetMessagesByProvinceV2", get(4, r -> list(Store.page(store.find(o -> isNews(o)
                && num(o, PROVINCE) == r.i(0)), r.i(1), r.i(2), r.l(3)))));
        api.put("province/getProvinceByName", get(1, r -> data(store.province(r.args[0]))));
        api.put("province/GetTopProvinceMessagesV2", get(1, r -> provinceTop(r.i(0))));
        api.put("getListNewsOfSource", get(3, r -> list(Store.page(store.find(o -> isNews(o)
                && str(o, SID).equals(String.valueOf(r.i(0)))), r.i(1), r.i(2), 0))));
        api.put("getSearch", get(3, r -> list(Store.page(store.search(r.args[2]), r.i(0), r.i(1), 0))));
        api.put("GetListNotify", get(3, r -> list(Store.page(notified(), r.i(0), r.i(1), r.l(2)))));

        // related lists of an article: {pid}/{contentId}/{page}/{unixTime}
        api.put("getListCateRelate", get(4, r -> related(r.i(1), r.i(2), r.l(3), false)));
        api.put("getListCateRelateOld", get(4, r -> related(r.i(1), r.i(2), r.l(3), true)));
        api.put("getListCateRelateOldCM", get(4, r -> related(r.i(1), r.i(2), r.l(3), true)));
        api.put("getListCateRelateEvent", get(5, r -> list(Store.page(store.find(o -> isNews(o)
                && num(o, EVENT) == r.i(1) && num(o, ID) != r.i(2)), r.i(3), FIXED_PAGE, r.l(4)))));
        api.put("getListRelateReadNews", get(4, r -> relatedReads(r.i(1), r.i(2))));

        // article, home, events, footer, sources
        api.put("getContent", get(3, r -> content(r.i(2), true)));
        api.put("getNewsHomev2", get(0, r -> homeSections()));
        api.put("getHomeCate", get(0, r -> homeCategories()));
        api.put("getHomeTopOfSource", get(3, r -> topOfSources(r.args[0], r.i(1), r.i(2))));
        api.put("getHomeEvent", get(2, r -> events(r.i(0), r.i(1))));
        api.put("getFooter", get(0, r -> data(store.footer)));
        api.put("getListSource", get(0, r -> data(store.sources)));

        // categories and settings
        api.put("getCategory", get(0, r -> data(store.categories.get("news"))));
        api.put("getCategoryVideo", get(0, r -> data(store.categories.get("video"))));
        api.put("getCategoryRadioNew", get(0, r -> data(store.categories.get("radio"))));
        api.put("getSetting", get(0, r -> data(store.settings)));

        // radio
        api.put("getRadioNew", get(3, r -> list(Store.page(store.find(o -> isRadio(o)
                && (r.i(0) == -1 || num(o, CID) == r.i(0))), r.i(1), r.i(2), 0))));
        api.put("getListRadio", get(4, r -> list(Store.page(store.find(o -> isRadio(o)
                && num(o, CID) == r.i(0)), r.i(1), r.i(2), r.l(3)))));
        api.put("getRadioStoryNew", get(3, r -> list(Store.page(store.find(Store::isStory), r.i(0), r.i(1), r.l(2)))));
        api.put("getRadioStoryDetail", get(3, r -> episodes(r.i(0), r.i(1), r.i(2))));
        api.put("getRadioDetail", get(3, r -> content(r.i(2), true)));

        // video
        // {pid}/{cid}/{page}/{unixTime}: 0 for pid or cid takes any (a category link names no pid)
        api.put("getListVideo", get(4, r -> list(Store.page(store.find(o -> isVideo(o)
                && (r.i(0) == 0 || num(o, PID) == r.i(0))
                && (r.i(1) == 0 || num(o, CID) == r.i(1))), r.i(2), FIXED_PAGE, r.l(3)))));
        api.put("getVideoRelate", get(2, r -> videoRelate(r.i(0), r.i(1))));
        api.put("getVideoDetail", get(1, r -> {
            JsonObject video = store.byId(r.i(0));
            return list(video != null && isVideo(video) ? Arrays.asList(video) : new ArrayList<>());
        }));

        // ads, identity, registration, points and logs
        api.put("advertise/AppGetAdvertising", get(3, this::advertising));
        api.put("GetPhoneByRequestIp", get(0, this::identify));
        api.put("setRegistration", post(r -> done(store.register(r.form, false), "Đăng ký thiết bị")));
        api.put("setRegistrationExpire", post(r -> done(store.register(r.form, true), "Gia hạn đăng ký thiết bị")));
        api.put("setRegister", post(this::registerPoint));
        api.put("LogStreaming", get(3, this::logStreaming));
        api.put("LogDebug", post(r -> {
            JsonObject record = store.log(store.debugLogs, r.form);
            return result(1, "Đã ghi nhật ký số " + num(record, "no"));
        }));
    }

    private static Route get(int argc, Function<Req, JsonElement> answer) {
        return new Route("GET", argc, answer);
    }

    private static Route post(Function<Req, JsonElement> answer) {
        return new Route("POST", 0, answer);
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = ex.getRequestURI().getHost();
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getRawPath();
            if ((host.equals("127.0.0.1") || host.equals("localhost")) && path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
                return;
            }
            String prefix = prefixes.get(host);
            if (prefix == null || !path.startsWith(prefix)) {
                send(ex, 404, "text/plain", ("No such host or path: " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] segments = path.substring(prefix.length()).split("/", -1);
            Map<String, Route> routes = hosts.get(host);
            for (int n = Math.min(2, segments.length); n >= 1; n--) {
                String name = String.join("/", Arrays.copyOfRange(segments, 0, n));
                Route route = routes.get(name);
                if (route == null) continue;
                String[] args = Arrays.copyOfRange(segments, n, segments.length);
                if (args.length == 1 && args[0].isEmpty() && route.argc == 0) args = new String[0];
                if (!route.method.equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (route.argc >= 0 && args.length != route.argc) break;
                for (int i = 0; i < args.length; i++) args[i] = decodePath(args[i]);
                Req req = new Req(args, formOf(ex.getRequestURI().getRawQuery()), readForm(ex),
                        ex.getRemoteAddress().getAddress().getHostAddress());
                JsonElement answer;
                synchronized (store) {
                    answer = route.answer.apply(req);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 404, "text/plain", ("No such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        File file = new File(media, decodePath(name));
        if (name.contains("..") || name.contains("/") || !file.isFile()) {
            send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Percent-decoding of a path segment ('+' stays '+'). */
    static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static Map<String, String> formOf(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) return new LinkedHashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
        }
        return formOf(body.toString(StandardCharsets.UTF_8));
    }

    // ---- answers ----

    static JsonObject data(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value == null ? JsonNull.INSTANCE : value.deepCopy());
        return o;
    }

    /** An item as lists carry it: without the article body and the server's own keys. */
    static JsonObject summary(JsonObject item) {
        JsonObject o = full(item);
        o.remove(BODY);
        return o;
    }

    static JsonObject full(JsonObject item) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(summary(o));
        return a;
    }

    static JsonObject list(List<JsonObject> items) {
        return data(array(items));
    }

    static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject done(JsonObject record, String what) {
        return data(result(1, what + " thành công (mã " + num(record, "no") + ", gia hạn " + num(record, "renewals") + " lần)"));
    }

    private List<JsonObject> newsOf(int cid) {
        return store.find(o -> isNews(o) && (cid == 0 || num(o, CID) == cid));
    }

    private List<JsonObject> ids(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject o = store.byId(e.getAsInt());
            if (o != null) out.add(o);
        }
        return out;
    }

    private List<JsonObject> notified() {
        List<JsonObject> list = ids(toArray(store.notifications));
        list.sort((a, b) -> Long.compare(b.get(UNIX).getAsLong(), a.get(UNIX).getAsLong()));
        return list;
    }

    private static JsonArray toArray(List<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    /** Reading an article counts a read, so the most-read lists follow what is read. */
    private JsonObject content(int id, boolean count) {
        JsonObject item = store.byId(id);
        if (item == null) return data(null);
        if (count) item.addProperty(READS, num(item, READS) + 1);
        return data(full(item));
    }

    /** Other news of the article's category (only older ones for the "Old" lists), newest first. */
    private JsonObject related(int contentId, int page, long cursor, boolean older) {
        JsonObject item = store.byId(contentId);
        if (item == null) return list(new ArrayList<>());
        long time = item.get(UNIX).getAsLong();
        return list(Store.page(store.find(o -> isNews(o) && num(o, CID) == num(item, CID) && num(o, ID) != contentId
                && (!older || o.get(UNIX).getAsLong() < time)), page, FIXED_PAGE, cursor));
    }

    /** What readers of the article read next: most-read news of its category and source. */
    private JsonObject relatedReads(int contentId, int page) {
        JsonObject item = store.byId(contentId);
        if (item == null) return list(new ArrayList<>());
        return list(Store.page(store.mostRead(o -> isNews(o) && num(o, ID) != contentId
                && (num(o, CID) == num(item, CID) || str(o, SID).equals(str(item, SID)))), page, FIXED_PAGE, 0));
    }

    private JsonObject videoRelate(int contentId, int page) {
        JsonObject item = store.byId(contentId);
        if (item == null) return list(new ArrayList<>());
        return list(Store.page(store.find(o -> isVideo(o) && num(o, CID) == num(item, CID) && num(o, ID) != contentId),
                page, FIXED_PAGE, 0));
    }

    /** Episodes of a radio story, first episode first. */
    private JsonObject episodes(int storyId, int page, int num) {
        List<JsonObject> list = store.find(o -> num(o, PARENT) == storyId);
        java.util.Collections.reverse(list);
        return list(Store.page(list, page, num, 0));
    }

    /** The home sections: each takes the items its query in the store asks for. */
    private JsonObject homeSections() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.home) {
            JsonObject section = e.getAsJsonObject();
            String kind = str(section, "kind");
            String header = str(section, "header");
            Predicate<JsonObject> filter;
            if (kind.equals("event")) {
                // the events themselves: id, name, the pictures and title of the latest story
                List<JsonObject> entries = new ArrayList<>();
                for (JsonObject event : eventList()) {
                    JsonObject latest = store.find(o -> num(o, EVENT) == num(event, "CategoryID")).get(0);
                    JsonObject entry = new JsonObject();
                    entry.addProperty(ID, num(event, "CategoryID"));
                    entry.addProperty(TITLE, str(event, "EventName"));
                    entry.addProperty("Image", str(latest, "Image"));
                    entry.addProperty("Image169", str(latest, "Image169"));
                    entry.addProperty("LatestTitle", str(latest, TITLE));
                    entries.add(entry);
                }
                out.add(homeSection(num(section, "position"), header,
                        entries.subList(0, Math.min(entries.size(), num(section, "limit")))));
                continue;
            } else if (kind.equals("quote")) {
                filter = o -> isNews(o) && !str(o, QUOTE).isEmpty();
            } else if (kind.equals("video")) {
                filter = Store::isVideo;
            } else if (kind.equals("radio")) {
                filter = Store::isRadio;
            } else {
                filter = o -> isNews(o) && num(o, EVENT) == 0;
            }
            List<JsonObject> items = str(section, "sort").equals("reads") ? store.mostRead(filter) : store.find(filter);
            int skip = Math.min(num(section, "skip"), items.size());
            items = items.subList(skip, Math.min(items.size(), skip + num(section, "limit")));
            out.add(homeSection(num(section, "position"), header, items));
        }
        return data(out);
    }

    private static JsonObject homeSection(int position, String header, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("position", position);
        o.addProperty("header", header);
        o.add("data", array(items));
        return o;
    }

    private JsonObject provinceTop(int id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.provinces) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "id") != id) continue;
            out.add(homeSection(1, str(p, "name"), Store.page(store.find(o -> num(o, PROVINCE) == id), 1, 5, 0)));
        }
        return data(out);
    }

    /** A block of news as TopNowModel has it. */
    private static JsonObject topNow(int id, String name, String color, String icon, String header, int display,
                                     String url, List<JsonObject> items) {
        JsonObject o = new JsonObject();
        o.addProperty("CategoryID", id);
        o.addProperty("CategoryName", name);
        o.addProperty("Color", color);
        o.addProperty("Icon", icon);
        o.addProperty("Header", header);
        o.addProperty("TypeDisplay", display);
        o.addProperty("Url", url);
        o.add("data", array(items));
        return o;
    }

    private JsonObject homeCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.homeCategories) {
            JsonObject c = store.category("news", e.getAsInt());
            if (c == null) continue;
            out.add(topNow(num(c, "Id"), str(c, "name"), str(c, "colorName"), str(c, "image"), str(c, "name"), 1, "",
                    Store.page(newsOf(num(c, "Id")), 1, 4, 0)));
        }
        return data(out);
    }

    /** Cards of the given sources ("0": all), num cards a page, each with the source's latest news. */
    private JsonObject topOfSources(String csv, int page, int num) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement e : store.sources) {
            JsonObject s = e.getAsJsonObject();
            if (csv.equals("0") || Arrays.asList(csv.split(",")).contains(String.valueOf(num(s, "Id")))) chosen.add(s);
        }
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * num;
        for (int i = from; i < Math.min(chosen.size(), from + num); i++) {
            JsonObject s = chosen.get(i);
            String sid = String.valueOf(num(s, "Id"));
            out.add(topNow(num(s, "Id"), str(s, "name"), str(s, "colorName"), str(s, "image"), str(s, "name"), 2, "",
                    Store.page(store.find(o -> isNews(o) && str(o, SID).equals(sid)), 1, 6, 0)));
        }
        return data(out);
    }

    /** Events, newest first. */
    private List<JsonObject> eventList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : store.items) {
            JsonObject event = store.event(num(o, EVENT));
            if (event != null && !list.contains(event)) list.add(event);
        }
        return list;
    }

    /** Events, newest first, each with its three latest stories. */
    private JsonObject events(int page, int num) {
        List<JsonObject> list = eventList();
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * num;
        for (int i = from; i < Math.min(list.size(), from + num); i++) {
            JsonObject event = list.get(i).deepCopy();
            int id = num(event, "CategoryID");
            event.add("data", array(Store.page(store.find(o -> num(o, EVENT) == id), 1, 3, 0)));
            out.add(event);
        }
        return data(out);
    }

    /** Backup host: news of the given categories that are read most, unwrapped. */
    private JsonObject canInterest(String csv) {
        List<String> ids = Arrays.asList(decodePath(csv).split(","));
        List<JsonObject> items = store.mostRead(o -> isNews(o) && ids.contains(String.valueOf(num(o, CID))));
        JsonObject o = topNow(0, "", "", "", str(store.interest, "Header"), 0, "",
                items.subList(0, Math.min(items.size(), num(store.interest, "limit"))));
        return o;
    }

    /** Video host: the discover feed, paged by the query's page and num. */
    private JsonElement discover(Req r) {
        int page = parse(r.query.get("page")), num = parse(r.query.get("num"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : store.discover) all.add(e.getAsJsonObject());
        JsonArray out = new JsonArray();
        int from = (Math.max(page, 1) - 1) * num;
        for (int i = from; i < Math.min(all.size(), from + num); i++) out.add(full(all.get(i)));
        return data(out);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * In-house ads of a zone (2 news, 3 video, 4 radio), for the page id (0: any) and the audience
     * (vip or not). An ad's "Type" is its place on the page (76 the banner of an article, 78 that
     * of the radio home), which the app reads; the zone is the server's own key.
     */
    private JsonElement advertising(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.ads) {
            JsonObject ad = e.getAsJsonObject();
            String audience = str(ad, "_audience");
            if (num(ad, "_zone") != r.i(0)) continue;
            if (r.i(2) != 0 && num(ad, "PID") != 0 && num(ad, "PID") != r.i(2)) continue;
            if (audience.equals("vip") && r.i(1) != 1 || audience.equals("free") && r.i(1) == 1) continue;
            out.add(full(ad));
        }
        return data(out);
    }

    /** The subscriber known by the request's address; an unknown address is no subscriber. */
    private JsonElement identify(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("ipClient", r.ip);
        o.addProperty("vip", 0);
        o.addProperty("msisdn", "");
        for (JsonElement e : store.subscribers) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "ip").equals(r.ip)) {
                o.addProperty("vip", num(s, "vip"));
                o.addProperty("msisdn", str(s, "msisdn"));
            }
        }
        return data(o);
    }

    private JsonElement registerPoint(Req r) {
        String phone = r.form.getOrDefault("msisdn", "").trim();
        if (!phone.matches("0\\d{9,10}")) return data(result(0, "Số điện thoại không hợp lệ"));
        for (JsonObject p : store.points) {
            if (phone.equals(str(p, "msisdn"))) return data(result(2, "Số " + phone + " đã đăng ký tích điểm"));
        }
        JsonObject record = store.log(store.points, r.form);
        return data(result(1, "Đăng ký tích điểm thành công cho số " + phone + " (mã " + num(record, "no") + ")"));
    }

    /** Video view log: stored; the answer is the number of views logged for that video. */
    private JsonElement logStreaming(Req r) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("user", r.args[0]);
        fields.put("source", r.args[1]);
        fields.put("video", r.args[2]);
        store.log(store.videoLogs, fields);
        long views = store.videoLogs.stream().filter(o -> str(o, "video").equals(r.args[2])).count();
        return new JsonPrimitive(String.valueOf(views));
    }

    /** CMS host: ad view/click log, "type|ip|device|WxH|id|position" in one path segment. */
    private JsonElement logAdvertising(Req r) {
        String[] parts = String.join("/", r.args).split("\\|", -1);
        String[] names = {"type", "ip", "device", "resolution", "id", "position"};
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) fields.put(names[i], i < parts.length ? parts[i] : "");
        JsonObject record = store.log(store.adLogs, fields);
        JsonObject o = result(parts.length == names.length ? 1 : 0, parts.length == names.length ? "OK" : "Thiếu tham số");
        o.addProperty("id", num(record, "no"));
        return o;
    }

    /** CMS host: feedback as {base64 email}/{contact}/{base64 feedback}. */
    private JsonElement feedback(Req r) {
        if (r.args.length < 3) return result(0, "Thiếu tham số");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("email", base64(r.args[0]));
        fields.put("contact", r.args[1]);
        // a '/' of the Base64 text splits it over several segments
        fields.put("feedback", base64(String.join("/", Arrays.copyOfRange(r.args, 2, r.args.length))));
        JsonObject record = store.log(store.feedback, fields);
        JsonObject o = result(1, "Cảm ơn bạn đã góp ý");
        o.addProperty("id", num(record, "no"));
        return o;
    }

    static String base64(String text) {
        String t = text.trim();
        try {
            return new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            try {
                return new String(Base64.getUrlDecoder().decode(t), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e2) {
                return t;
            }
        }
    }
}

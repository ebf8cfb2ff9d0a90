package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The content server's store: the sample content of data/store.json (JSON keys as the app's
 * models name them) and what clients send (device registrations, points, feedback, logs).
 * Keys starting with "_" are the server's own bookkeeping and never leave it.
 */
public final class Store {
    // keys of the app's NewsModel
    static final String ID = "ID", CID = "Cid", PID = "Pid", TITLE = "Title", SAPO = "Shapo", READS = "Reads",
            UNIX = "UnixTime", STAMP = "Timestamp", DATE = "DatePub", SID = "sid", BODY = "body",
            QUOTE = "Quote", PARENT = "ParentId", EVENT = "cateevent", STORY = "idStory";
    // server-only keys
    static final String AGO = "_ago", PROVINCE = "_province";
    static final int PID_VIDEO = 135, PID_RADIO = 151, CID_STORY = 444;

    final String base;
    final long startSeconds = System.currentTimeMillis() / 1000;
    final JsonObject settings;
    final JsonObject categories;
    final JsonArray sources;
    final JsonArray events;
    final JsonArray provinces;
    final JsonArray home;
    final JsonArray homeCategories;
    final JsonObject interest;
    final JsonArray footer;
    final JsonArray ads;
    final JsonArray subscribers;
    final JsonArray discover;
    /** Every piece of content, newest first. */
    final List<JsonObject> items = new ArrayList<>();
    final List<Integer> notifications = new ArrayList<>();

    // what clients sent
    final List<JsonObject> devices = new ArrayList<>();
    final List<JsonObject> points = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> adLogs = new ArrayList<>();
    final List<JsonObject> videoLogs = new ArrayList<>();
    final List<JsonObject> debugLogs = new ArrayList<>();

    private Store(JsonObject root, String base) {
        this.base = base;
        settings = root.getAsJsonObject("settings");
        categories = root.getAsJsonObject("categories");
        sources = root.getAsJsonArray("sources");
        events = root.getAsJsonArray("events");
        provinces = root.getAsJsonArray("provinces");
        home = root.getAsJsonArray("home");
        homeCategories = root.getAsJsonArray("homeCategories");
        interest = root.getAsJsonObject("interest");
        footer = root.getAsJsonArray("footer");
        ads = root.getAsJsonArray("ads");
        subscribers = root.getAsJsonArray("subscribers");
        discover = root.getAsJsonArray("discover");
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        for (JsonElement e : root.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            // sample times are kept as minutes before the server started, so the content stays fresh
            long time = startSeconds - item.get(AGO).getAsLong() * 60;
            item.addProperty(UNIX, time);
            item.addProperty(STAMP, time);
            item.addProperty(DATE, format.format(new Date(time * 1000)));
            items.add(item);
        }
        items.sort(Comparator.comparingLong((JsonObject o) -> o.get(UNIX).getAsLong()).reversed());
        for (JsonElement e : root.getAsJsonArray("notifications")) notifications.add(e.getAsInt());
    }

    /** Loads the sample content; "{server}" in it becomes the server's own base URL. */
    static Store load(File json, String base) throws IOException {
        String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8).replace("{server}", base);
        return new Store(JsonParser.parseString(text).getAsJsonObject(), base);
    }

    // ---- queries over the content ----

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean isVideo(JsonObject o) {
        return num(o, PID) == PID_VIDEO;
    }

    /** A radio programme of a radio category (stories and their episodes are under category 444). */
    static boolean isRadio(JsonObject o) {
        return num(o, PID) == PID_RADIO && num(o, CID) != CID_STORY;
    }

    /** A radio story; its episodes name it as their parent. */
    static boolean isStory(JsonObject o) {
        return num(o, CID) == CID_STORY && num(o, PARENT) == 0;
    }

    static boolean isNews(JsonObject o) {
        return !isVideo(o) && num(o, PID) != PID_RADIO && num(o, CID) != CID_STORY;
    }

    /** Items that pass the filter, newest first. */
    List<JsonObject> find(Predicate<JsonObject> filter) {
        return items.stream().filter(filter).collect(Collectors.toList());
    }

    JsonObject byId(int id) {
        for (JsonObject o : items) if (num(o, ID) == id) return o;
        return null;
    }

    List<JsonObject> mostRead(Predicate<JsonObject> filter) {
        List<JsonObject> list = find(filter);
        list.sort(Comparator.comparingInt((JsonObject o) -> num(o, READS)).reversed());
        return list;
    }

    /**
     * One page of a newest-first list: with a cursor (the UnixTime of the last item the client
     * has) the items older than it, else the page-th block of num items (pages count from 1).
     */
    static List<JsonObject> page(List<JsonObject> list, int page, int num, long cursor) {
        if (num <= 0) return new ArrayList<>();
        List<JsonObject> from = list;
        int skip = (Math.max(page, 1) - 1) * num;
        if (cursor > 0) {
            from = list.stream().filter(o -> o.get(UNIX).getAsLong() < cursor).collect(Collectors.toList());
            skip = 0;
        }
        if (skip >= from.size()) return new ArrayList<>();
        return new ArrayList<>(from.subList(skip, Math.min(from.size(), skip + num)));
    }

    /** Items whose title or summary holds every word of the keyword (case and accents ignored). */
    List<JsonObject> search(String keyword) {
        String[] words = fold(keyword).trim().split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) return new ArrayList<>();
        return find(o -> {
            String text = fold(str(o, TITLE) + " " + str(o, SAPO));
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        });
    }

    /** Lower case without Vietnamese accents: "Hà Nội" -> "ha noi". */
    static String fold(String s) {
        String d = Normalizer.normalize(s.toLowerCase(Locale.ROOT).replace('đ', 'd'), Normalizer.Form.NFD);
        return d.replaceAll("\\p{M}+", "");
    }

    JsonObject province(String name) {
        String key = fold(name).replaceAll("\\s+", "");
        for (JsonElement e : provinces) {
            JsonObject p = e.getAsJsonObject();
            if (fold(str(p, "name")).replaceAll("\\s+", "").equals(key)) return p;
        }
        return null;
    }

    JsonObject event(int id) {
        for (JsonElement e : events) if (num(e.getAsJsonObject(), "CategoryID") == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject source(int id) {
        for (JsonElement e : sources) if (num(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        return null;
    }

    JsonObject category(String kind, int id) {
        for (JsonElement e : categories.getAsJsonArray(kind)) if (num(e.getAsJsonObject(), "Id") == id) return e.getAsJsonObject();
        return null;
    }

    // ---- what clients send ----

    /** Registers a device or renews its registration; the stored record is returned. */
    JsonObject register(Map<String, String> form, boolean renewal) {
        String device = form.getOrDefault("deviceId", "");
        String uuid = form.getOrDefault("uuid", "");
        JsonObject record = null;
        for (JsonObject d : devices) {
            if ((!device.isEmpty() && device.equals(str(d, "deviceId"))) || (!uuid.isEmpty() && uuid.equals(str(d, "uuid")))) {
                record = d;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("no", devices.size() + 1);
            devices.add(record);
        }
        for (Map.Entry<String, String> f : form.entrySet()) {
            if (!f.getValue().isEmpty() || !record.has(f.getKey())) record.addProperty(f.getKey(), f.getValue());
        }
        record.addProperty("renewals", num(record, "renewals") + (renewal ? 1 : 0));
        record.addProperty("time", System.currentTimeMillis() / 1000);
        return record;
    }

    JsonObject log(List<JsonObject> to, Map<String, String> fields) {
        JsonObject record = new JsonObject();
        record.addProperty("no", to.size() + 1);
        for (Map.Entry<String, String> f : fields.entrySet()) record.addProperty(f.getKey(), f.getValue());
        record.addProperty("time", System.currentTimeMillis() / 1000);
        to.add(record);
        return record;
    }

    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices);
    }

    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> points() {
        return new ArrayList<>(points);
    }

    public synchronized List<JsonObject> debugLogs() {
        return new ArrayList<>(debugLogs);
    }

    /**
     * New content published now, as the content servers get it: a copy of the item of one id under
     * a new id and title; it comes first in the newest-first lists.
     */
    public synchronized JsonObject publish(int copyOf, int id, String title) {
        JsonObject item = byId(copyOf).deepCopy();
        long time = System.currentTimeMillis() / 1000;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        item.addProperty(ID, id);
        item.addProperty(TITLE, title);
        item.addProperty(UNIX, time);
        item.addProperty(STAMP, time);
        item.addProperty(DATE, format.format(new Date(time * 1000)));
        items.add(0, item);
        return item;
    }

    /** Takes a published item down again. */
    public synchronized void withdraw(int id) {
        items.remove(byId(id));
    }

    /** Video view logs received (user, source, video "pid-id"). */
    public synchronized List<JsonObject> videoLogs() {
        return new ArrayList<>(videoLogs);
    }

    /** Ad views (position 0) and clicks (1) logged on the CMS host. */
    public synchronized List<JsonObject> adLogs() {
        return new ArrayList<>(adLogs);
    }
}

/* Stand-in for the app's own HTTP server (the business API behind Config/HostConfig's
 * service_host_address(_new), file_host_address and h5_host_address), which can't be had. A plain
 * JDK com.sun.net.httpserver server on 127.0.0.1 that answers every path the app calls with the
 * JSON its beans parse, built from one data file, stubserver/data.json: per path a reply template,
 * records paged by the request's paging fields, and picked, filtered and sorted by what the request
 * asks, by the rules the data file's _about lists. It keeps accounts in
 * memory (SMS/voice codes it issues and returns, register, login by password or code, tourist
 * tokens, password change and reset, logout, token refresh) and what each account writes (its
 * values, sets and own lists, by the data file's "keep" rules), and publishes the chats posted to it
 * on the MQTT broker that APOLLO_HOST/APOLLO_PORT name, as the server does. Nothing can be bought:
 * payments answer unpaid, spends the app's own not-enough answer. Images are one tiny PNG served by
 * itself, and the files uploaded to it as the OSS endpoint; nothing here calls the internet. Run
 * main(port) by hand, or start(0) from tests; the app finds it through the DOUNIU_SERVER (and
 * DOUNIU_OSS) environment variables. */
package com.rentetia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4YG0NAANVAVfYnoTLAAAAAElFTkSuQmCC");
    private static final String[] PAGE = {"pageNow", "pageNo", "page", "currentPage", "pageIndex", "pageNum"};
    private static final String[] SIZE = {"pageSize", "rows", "size", "limit"};
    private static final Account TOURIST = new Account();

    /**
     * One account: phone, md5(md5(password)) as the app sends it, its values ({vars} in the answers: profile,
     * roles, balance...), its sets of keys and its own copies of lists, by path entry.
     */
    static class Account {
        String phone, password, ubId;
        Map<String, String> vars = new HashMap<>();
        Map<String, Set<String>> sets = new HashMap<>();
        transient Map<JsonObject, JsonArray> lists = new IdentityHashMap<>();
        /** Set by no answer and no data: only code among the tests marks an account paid. */
        transient boolean paid;
    }

    private final HttpServer http;
    private final JsonObject paths;
    private final Map<String, Account> accounts = new HashMap<>();   // by phone
    private final Map<String, Account> tokens = new HashMap<>();     // token -> account (or TOURIST)
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();       // phone -> last code issued
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // path -> body of a PUT (an upload)
    private final Random random = new Random();
    private int nextId = 20001;
    private int nextRecordId = 30001;
    private final Account newAccount;
    private final ExecutorService mqttOut = Executors.newSingleThreadExecutor();
    private MqttClient mqtt;

    private StubServer(int port) throws IOException {
        // {today} in the data file: the day the stand-in started (yyyy-MM-dd)
        JsonObject data = JsonParser.parseString(readData().replace("{today}", LocalDate.now().toString())).getAsJsonObject();
        paths = data.getAsJsonObject("paths");
        newAccount = new Gson().fromJson(data.get("newAccount"), Account.class);
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            Account a = account(e);
            accounts.put(a.phone, a);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the stand-in on the port (0 = any free port) and returns it running. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
        System.out.println("Stub server at " + s.getBaseUrl() + " (set DOUNIU_SERVER to this)");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for DOUNIU_SERVER, e.g. http://127.0.0.1:18090/ */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        mqttOut.execute(() -> {
            try {
                if (mqtt != null && mqtt.isConnected()) mqtt.disconnect();
            } catch (MqttException ignored) {
                // the broker has gone already
            }
        });
        mqttOut.shutdown();
    }

    private static String readData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) return new String(Files.readAllBytes(Paths.get("stubs/server/resources/stubserver/data.json")), StandardCharsets.UTF_8);
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A PUT (the OSS stand-in's upload to endpoint/bucket/key) keeps its body at its path; a GET of that path serves it. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        if ("PUT".equals(ex.getRequestMethod())) {
            files.put(path, ex.getRequestBody().readAllBytes());
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type != null ? type : "application/octet-stream", file);
            return;
        }
        if (path.startsWith("img/") || path.startsWith("media/")) {
            send(ex, 200, path.startsWith("img/") ? "image/png" : "video/mp4", path.startsWith("img/") ? PNG : new byte[0]);
            return;
        }
        Map<String, String> q = params(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) auth = first(q, "token", "Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "");
        String key = find(path);
        if (key == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    ("{\"code\":\"404\",\"message\":\"no such path: " + path + "\"}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject entry = paths.getAsJsonObject(key);
        pathFields(entry, path.substring(key.length()), q);
        Map<String, String> vars = new HashMap<>();
        vars.put("host", "http://127.0.0.1:" + getPort() + "/");
        vars.put("time", "" + System.currentTimeMillis() / 1000);
        for (String v : new String[]{"token", "refreshToken", "ubId", "phone", "code"}) vars.put(v, "");
        vars.put("nickname", "游客");
        vars.put("userSig", "guest");
        asked(q, vars);
        JsonElement out;
        synchronized (this) {
            out = answer(entry, q, token, path.substring(path.lastIndexOf('/') + 1), vars);
            if (entry.has("minutes")) out = minutes(out, entry.get("minutes").getAsString());
            // "tally": one spec, or a list of them run in turn
            if (entry.has("tally")) for (JsonElement spec : entry.get("tally").isJsonArray() ? entry.getAsJsonArray("tally") : List.of(entry.get("tally")))
                out = tally(out.deepCopy(), spec.getAsJsonObject());
        }
        String body = out.isJsonPrimitive() ? out.getAsString() : out.toString();
        for (Map.Entry<String, String> v : vars.entrySet()) body = body.replace("{" + v.getKey() + "}", v.getValue());
        body = body.replaceAll("\\{asked\\.[^{}\"]+}", "");   // a param the request lacks: empty
        if (path.endsWith(".pdf") && out.isJsonPrimitive()) {   // a document: its entry's text as a PDF
            send(ex, 200, "application/pdf", pdf(body));
            return;
        }
        send(ex, 200, out.isJsonPrimitive() ? "text/html; charset=utf-8" : "application/json; charset=utf-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    /** The data file's key for a path: the path itself, else its longest leading part (with or without the slash). */
    private String find(String path) {
        for (String p = path; !p.isEmpty(); p = p.contains("/") ? p.substring(0, p.lastIndexOf('/')) : "") {
            if (paths.has(p)) return p;
            if (paths.has(p + "/")) return p + "/";
        }
        return null;
    }

    private JsonElement answer(JsonObject entry, Map<String, String> q, String token, String lastSegment, Map<String, String> vars) {
        JsonObject own = entry;
        entry = rules(entry, q);
        // "given": the request's fields where it has none (e.g. the task an earning call completes)
        if (entry.has("given")) entry.getAsJsonObject("given").entrySet().forEach(g -> q.putIfAbsent(g.getKey(), g.getValue().getAsString()));
        JsonElement reply = entry.get("reply");
        JsonArray records = entry.has("records") ? entry.getAsJsonArray("records") : new JsonArray();
        JsonElement shape = reply.isJsonObject() || records.size() == 0 ? reply : records.get(0);
        Account me = tokens.get(token);
        String kind = entry.has("account") ? entry.get("account").getAsString() : "";
        boolean needsLogin = entry.has("login") || kind.equals("editPwd") || kind.equals("unregister");
        if (needsLogin && (me == null || me == TOURIST)) return error(shape, true, "请先登录");
        if (me != null) vars.put("token", token);
        user(me, vars);
        String unknown = known(entry, q);
        if (kind.isEmpty() && unknown != null) return error(shape, false, unknown);
        if (!kind.isEmpty()) {
            String err = account(kind, q, token, me, lastSegment, vars, unknown);
            if (err != null) return error(shape, err.equals("login"), err.equals("login") ? "登录已失效，请重新登录" : err);
        }
        JsonElement again = again(entry, q, me);
        if (again != null) return again;
        if (entry.has("from")) from(entry.get("from").getAsString(), q, me);
        asked(q, vars);   // the fields given and from took are the request's {asked.param} too
        JsonElement refused = keep(entry, q, me, vars);
        if (refused != null) return refused;
        if (entry.has("accounts")) records = accountRecords(entry.get("accounts"), q, vars.get("host"), records);
        records = marked(entry, me != null && me.lists.containsKey(own) ? me.lists.get(own) : records, me);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement r : records) if (matches(entry, r, q)) found.add(r);
        Map<String, JsonElement> picked = new HashMap<>();
        found = pick(entry, found, q, me, picked);
        // "notFound": the entry's own answer when the id asked picks no record, in place of the not-found error
        JsonElement notFound = entry.has("notFound") ? entry.get("notFound") : error(shape, false, "记录不存在");
        if (found.isEmpty() && records.size() > 0 && entry.has("id") && asked(entry, q)) return notFound;
        if (reply.isJsonPrimitive() && reply.getAsString().equals("$record"))
            return found.isEmpty() ? notFound : linked(paged(entry, found.get(0).deepCopy(), q), q, me);
        int size = Math.max(1, number(first(q, SIZE), entry.has("pageSize") ? entry.get("pageSize").getAsInt() : 10));
        int page = Math.max(1, number(first(q, PAGE), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) list.add(found.get(i));
        Map<String, JsonElement> fill = new HashMap<>();
        sets(me).forEach((name, set) -> fill.put("$set:" + name, new Gson().toJsonTree(set)));
        fill.put("$list", list);
        fill.put("$record", found.isEmpty() ? null : found.get(0));
        fill.put("$total", new JsonPrimitive("" + found.size()));
        fill.put("$total#", new JsonPrimitive(found.size()));
        fill.put("$pages", new JsonPrimitive("" + (found.size() + size - 1) / size));
        fill.put("$pages#", new JsonPrimitive((found.size() + size - 1) / size));
        fill.putAll(picked);
        // "$sum:field": that field added up over the records picked (every page), as text; "$list:f=v": the records
        // picked (every page) whose field f is v, and "$sum:field:f=v" that field added up over those alone
        for (Matcher sum = Pattern.compile("\"(\\$(sum:([^\":]+)|list)(?::([^\"=]+)=([^\"]*))?)\"").matcher(reply.toString()); sum.find(); ) {
            if (sum.group(3) == null && sum.group(4) == null) continue;   // "$list" itself: the page
            BigDecimal total = BigDecimal.ZERO;
            JsonArray part = new JsonArray();
            for (JsonElement r : found) {
                if (sum.group(4) != null && !sum.group(5).equals(field(r, sum.group(4)))) continue;
                part.add(r);
                if (sum.group(3) != null) total = total.add(field(r, sum.group(3)) == null ? BigDecimal.ZERO : new BigDecimal(field(r, sum.group(3))));
            }
            fill.put(sum.group(1), sum.group(3) != null ? new JsonPrimitive(total.toPlainString()) : part);
        }
        return fill(linked(reply.deepCopy(), q, me), fill);
    }

    /**
     * A reply's texts (a record served whole as the reply's texts too) that name another path's records:
     * "$records:path:param=field" becomes that path's records whose field is one of the param's values;
     * "$count:path:field=value" how many of that path's records the logged-in account holds have the field at the
     * value, as text ($count#: a number). Both read the account's own copy where it has one, else the data file's;
     * a guest counts none.
     */
    private JsonElement linked(JsonElement t, Map<String, String> q, Account me) {
        if (t.isJsonPrimitive() && t.getAsString().startsWith("$records:")) return records(t.getAsString(), q, me);
        // "$rank:var": 1 + the number of accounts whose value var is above the account's
        if (t.isJsonPrimitive() && t.getAsString().startsWith("$rank:") && me != null && me != TOURIST) {
            int n = 1;
            for (Account a : accounts.values()) if (compare(a.vars.get(t.getAsString().substring(6)), me.vars.get(t.getAsString().substring(6))) > 0) n++;
            return new JsonPrimitive("" + n);
        }
        // "$beat:var": the whole percent of the other accounts whose value var is below the account's (0 with none)
        if (t.isJsonPrimitive() && t.getAsString().startsWith("$beat:") && me != null && me != TOURIST) {
            String var = t.getAsString().substring(6);
            int below = 0;
            for (Account a : accounts.values()) if (compare(a.vars.get(var), me.vars.get(var)) < 0) below++;
            return new JsonPrimitive(accounts.size() > 1 ? 100 * below / (accounts.size() - 1) : 0);
        }
        if (t.isJsonPrimitive() && t.getAsString().matches("\\$count#?:.+:.+=.*")) {
            String[] spec = t.getAsString().split(":", 3), fv = spec[2].split("=", 2);
            JsonObject target = paths.getAsJsonObject(spec[1]);
            int n = 0;
            if (me != null && me != TOURIST)
                for (JsonElement r : seen(target, me)) if (fv[1].equals(field(r, fv[0]))) n++;
            return spec[0].endsWith("#") ? new JsonPrimitive(n) : new JsonPrimitive("" + n);
        }
        // "$counted:path:field=value": how many of that path's records (the data file's, whoever asks) have the field holding the value
        if (t.isJsonPrimitive() && t.getAsString().matches("\\$counted:.+:.+=.*")) {
            String[] spec = t.getAsString().split(":", 3), fv = spec[2].split("=", 2);
            int n = 0;
            for (JsonElement r : paths.getAsJsonObject(spec[1]).getAsJsonArray("records")) if (values(r, fv[0]).contains(fv[1])) n++;
            return new JsonPrimitive("" + n);
        }
        if (t.isJsonObject()) for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) e.setValue(linked(e.getValue(), q, me));
        if (t.isJsonArray()) for (int i = 0; i < t.getAsJsonArray().size(); i++) t.getAsJsonArray().set(i, linked(t.getAsJsonArray().get(i), q, me));
        return t;
    }

    /** "accounts": the entry's own records, then one per account, the template's texts filled with that account's values (and its $rank texts). */
    private JsonArray accountRecords(JsonElement template, Map<String, String> q, String host, JsonArray records) {
        JsonArray out = records == null ? new JsonArray() : records.deepCopy();
        for (Account a : accounts.values()) {
            Map<String, String> values = new HashMap<>();
            values.put("host", host);
            user(a, values);
            out.add(linked(made(template, new HashMap<>(), values), q, a));
        }
        return out;
    }

    /** "$records:path:param=field": that path's records whose field is one of the param's values, as the account sees them. */
    private JsonArray records(String text, Map<String, String> q, Account me) {
        String[] spec = text.split(":"), pf = spec[2].split("=");
        JsonObject target = paths.getAsJsonObject(spec[1]);
        JsonArray out = new JsonArray();
        // a path of records per account ("accounts") names those too
        for (JsonElement r : target.has("accounts") ? accountRecords(target.get("accounts"), q, "http://127.0.0.1:" + getPort() + "/", target.getAsJsonArray("records")) : seen(target, me))
            if (listed(q, pf[0]).contains(field(r, pf[1]))) out.add(r.deepCopy());
        return out;
    }

    /** A path's records as the account sees them: its own copy where it has one, else the data file's. */
    private static JsonArray seen(JsonObject target, Account me) {
        return me != null && me.lists.containsKey(target) ? me.lists.get(target) : target.getAsJsonArray("records");
    }

    /** "when": [{if: 'param=value', rules...}]: the entry with the rules of each whose if holds for the request over its own. */
    private static JsonObject rules(JsonObject entry, Map<String, String> q) {
        if (!entry.has("when")) return entry;
        JsonObject out = new JsonObject();
        entry.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        for (JsonElement w : entry.getAsJsonArray("when"))
            if (when(w.getAsJsonObject(), q)) w.getAsJsonObject().entrySet().forEach(e -> { if (!e.getKey().equals("if")) out.add(e.getKey(), e.getValue()); });
        return out;
    }

    /**
     * "minutes": "list.time": the answer's list of one day's points (at some of its minutes, by their time field) as a
     * point a minute of the session, 09:30-11:30 and 13:01-15:00 (241): a minute between two points takes the numbers
     * on the straight line between theirs, with the earlier one's decimals, and its other fields from the nearer one.
     */
    private static JsonElement minutes(JsonElement out, String spec) {
        String[] lt = spec.split("\\.");
        JsonElement listed = out.isJsonObject() ? out.getAsJsonObject().get(lt[0]) : null;
        if (listed == null || !listed.isJsonArray() || listed.getAsJsonArray().size() == 0) return out;
        JsonArray points = listed.getAsJsonArray(), all = new JsonArray();
        String day = field(points.get(0), lt[1]).substring(0, 11);
        for (int m = 0, j = 0; m <= 240; m++) {
            while (j < points.size() - 1 && minute(field(points.get(j + 1), lt[1])) <= m) j++;
            JsonObject a = points.get(j).getAsJsonObject(), b = points.get(Math.min(j + 1, points.size() - 1)).getAsJsonObject();
            int ma = minute(field(a, lt[1])), mb = minute(field(b, lt[1]));
            double f = mb > ma ? Math.max(0, Math.min(1, (m - ma) / (double) (mb - ma))) : 0;
            JsonObject p = (f < 0.5 ? a : b).deepCopy();
            for (String k : a.keySet()) {
                String x = field(a, k), y = field(b, k);
                if (x == null || y == null || !x.matches("-?\\d+(\\.\\d+)?") || !y.matches("-?\\d+(\\.\\d+)?")) continue;
                BigDecimal v = new BigDecimal(x).add(new BigDecimal(y).subtract(new BigDecimal(x)).multiply(BigDecimal.valueOf(f)))
                        .setScale(new BigDecimal(x).scale(), RoundingMode.HALF_UP);
                p.add(k, a.get(k).getAsJsonPrimitive().isNumber() ? new JsonPrimitive(v) : new JsonPrimitive(v.toPlainString()));
            }
            int clock = m <= 120 ? 570 + m : 660 + m;
            p.addProperty(lt[1], String.format("%s%02d:%02d:00", day, clock / 60, clock % 60));
            all.add(p);
        }
        out = out.deepCopy();
        out.getAsJsonObject().add(lt[0], all);
        return out;
    }

    /**
     * "tally": {path, by, of, set}: each object of the answer with the field by takes, from that path's records with the
     * same by, the measures set names: rise / fall (how many have of above / below 0), avg (their mean of of, two
     * decimals), sign (the mean's: 1, -1 or 0), top.field (that field of the one with the highest of); a measure ending
     * in % adds a %, one ending in # is a number.
     */
    private JsonElement tally(JsonElement t, JsonObject spec) {
        if (t.isJsonArray()) for (JsonElement e : t.getAsJsonArray()) tally(e, spec);
        if (!t.isJsonObject()) return t;
        JsonObject o = t.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) tally(e.getValue(), spec);
        // by 'field=recordField': the answer's field, matched by that (dotted) field of the records
        String[] by = spec.get("by").getAsString().split("=");
        String of = spec.get("of").getAsString();
        if (!o.has(by[0])) return t;
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement r : paths.getAsJsonObject(spec.get("path").getAsString()).getAsJsonArray("records"))
            if (field(o, by[0]).equals(field(r, by[by.length - 1]))) rows.add(r);
        if (rows.isEmpty()) return t;
        BigDecimal sum = BigDecimal.ZERO;
        int rise = 0, fall = 0;
        JsonElement top = rows.get(0);
        for (JsonElement r : rows) {
            BigDecimal v = new BigDecimal(field(r, of));
            sum = sum.add(v);
            rise += v.signum() > 0 ? 1 : 0;
            fall += v.signum() < 0 ? 1 : 0;
            if (v.compareTo(new BigDecimal(field(top, of))) > 0) top = r;
        }
        BigDecimal avg = sum.divide(BigDecimal.valueOf(rows.size()), 2, RoundingMode.HALF_UP);
        for (Map.Entry<String, JsonElement> measure : spec.getAsJsonObject("set").entrySet()) {
            String m = measure.getValue().getAsString(), name = m.replaceAll("[%#]$", "");
            String v = name.equals("rise") ? "" + rise : name.equals("fall") ? "" + fall : name.equals("avg") ? avg.toPlainString()
                    : name.equals("sign") ? "" + avg.signum() : field(top, name.substring("top.".length()));
            o.add(measure.getKey(), m.endsWith("#") ? new JsonPrimitive(new BigDecimal(v)) : new JsonPrimitive(m.endsWith("%") ? v + "%" : v));
        }
        return t;
    }

    /** The minute of the session of a time "yyyy-MM-dd HH:mm...": 09:30 is 0, 11:30 to 13:00 are 120, 15:00 is 240. */
    private static int minute(String time) {
        int t = Integer.parseInt(time.substring(11, 13)) * 60 + Integer.parseInt(time.substring(14, 16)) - 570;
        return t > 120 ? Math.max(120, t - 90) : t;
    }

    /** "id": "param" or "param=field.path", comma-separated; "search": "param=fieldA|fieldB" (contains, ignoring case). */
    private boolean matches(JsonObject entry, JsonElement record, Map<String, String> q) {
        if (entry.has("id")) for (String spec : entry.get("id").getAsString().split(",")) {
            String[] pf = spec.split("=");
            String want = q.get(pf[0]);
            if (want != null && !want.isEmpty() && !want.equals(field(record, pf[pf.length - 1]))) return false;
        }
        if (entry.has("search")) {
            String[] pf = entry.get("search").getAsString().split("=");
            String want = q.get(pf[0]);
            if (want == null || want.isEmpty()) return true;
            for (String f : pf[1].split("\\|")) if (String.valueOf(field(record, f)).toLowerCase(Locale.ROOT).contains(want.toLowerCase(Locale.ROOT))) return true;
            return false;
        }
        return true;
    }

    private boolean asked(JsonObject entry, Map<String, String> q) {
        for (String spec : entry.get("id").getAsString().split(",")) {
            String v = q.get(spec.split("=")[0]);
            if (v != null && !v.isEmpty()) return true;
        }
        return false;
    }

    /** "path": names for the segments after the entry's own path, read as request fields. */
    private static void pathFields(JsonObject entry, String rest, Map<String, String> q) {
        if (!entry.has("path")) return;
        String[] names = entry.get("path").getAsString().split("/"), values = rest.replaceAll("^/+", "").split("/");
        for (int i = 0; i < names.length && i < values.length; i++) if (!values[i].isEmpty()) q.putIfAbsent(names[i], values[i]);
    }

    /** {asked.field} in a reply: the request's field, as JSON string text. */
    private static void asked(Map<String, String> q, Map<String, String> vars) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            String json = new Gson().toJson(e.getValue());
            vars.put("asked." + e.getKey(), json.substring(1, json.length() - 1));
        }
    }

    /**
     * The rules that pick among the matching records as a whole: within, has, mine, markMine, latest, sort
     * (documented in data.json's _about). Fills $latest for the reply.
     */
    private List<JsonElement> pick(JsonObject entry, List<JsonElement> found, Map<String, String> q, Account me, Map<String, JsonElement> fill) {
        List<JsonElement> out = new ArrayList<>();
        String ubId = me == null || me == TOURIST ? null : me.ubId;
        for (JsonElement r : found) {
            if (entry.has("within")) {
                String[] pf = entry.get("within").getAsString().split("=");
                String text = q.get(pf[0]), f = field(r, pf[1]);
                if (text != null && !text.isEmpty() && (f == null || !text.contains(f))) continue;
            }
            if (entry.has("has") && !has(entry, r, q)) continue;
            // "mine": a record whose field holds "*" is every logged-in account's
            if (entry.has("mine") && (ubId == null || (!values(r, entry.get("mine").getAsString()).contains(ubId)
                    && !values(r, entry.get("mine").getAsString()).contains("*")))) continue;
            if (entry.has("markMine")) {
                String[] spec = entry.get("markMine").getAsString().split(":", 2);
                if (ubId != null && values(r, spec[0]).contains(ubId)) {
                    r = r.deepCopy();
                    // a value '$field' is that (dotted) field of the record
                    for (String nv : spec[1].split(",")) {
                        String v = nv.split("=")[1];
                        put(r, nv.split("=")[0], new JsonPrimitive(v.startsWith("$") ? String.valueOf(field(r, v.substring(1))) : v));
                    }
                }
            }
            // "above": 'var=field>target': target 1 where the record's field is above the account's value var, else 0
            if (entry.has("above")) {
                String[] spec = entry.get("above").getAsString().split("[=>]");
                r = r.deepCopy();
                set(r, entry.get("above").getAsString(), compare(field(r, spec[1]), (ubId == null ? newAccount : me).vars.get(spec[0])) > 0 ? 1 : 0);
            }
            out.add(r);
        }
        if (entry.has("latest")) {
            String[] pf = entry.get("latest").getAsString().split("=");
            String want = q.get(pf[0]), latest = null;
            for (JsonElement r : out) {
                String d = field(r, pf[1]);
                if (d != null && (want == null || want.isEmpty() || compare(d, want) <= 0) && (latest == null || compare(d, latest) > 0)) latest = d;
            }
            String day = latest;
            out.removeIf(r -> day == null || !day.equals(field(r, pf[1])));
            fill.put("$latest", new JsonPrimitive(day != null ? day : want != null ? want : ""));
        }
        if (entry.has("sort")) {
            Matcher m = Pattern.compile("\\{([^}|]*)\\|?([^}]*)}").matcher(entry.get("sort").getAsString());
            StringBuffer spec = new StringBuffer();
            while (m.find()) m.appendReplacement(spec, Matcher.quoteReplacement(first(q, m.group(1)) != null ? first(q, m.group(1)) : m.group(2)));
            m.appendTail(spec);
            StringBuilder named = new StringBuilder();
            JsonObject names = entry.has("sortNames") ? entry.getAsJsonObject("sortNames") : new JsonObject();
            for (String w : spec.toString().trim().split("\\s+")) named.append(names.has(w) ? names.get(w).getAsString() : w).append(' ');
            String[] fd = named.toString().trim().split("\\s+");
            boolean desc = fd.length > 1 && (fd[1].equalsIgnoreCase("desc") || fd[1].startsWith("-"));
            Comparator<JsonElement> by = (a, b) -> compare(field(a, fd[0]), field(b, fd[0]));
            out.sort(desc ? by.reversed() : by);
        }
        return out;
    }

    /** "has", its asked values by "groups" ('path:field>group'): a record holds one value of each group (any other value is its own). */
    private boolean has(JsonObject entry, JsonElement r, Map<String, String> q) {
        String[] groups = entry.has("groups") ? entry.get("groups").getAsString().split("[:>]") : null;
        for (String spec : entry.get("has").getAsString().split(",")) {
            String[] pf = spec.split("=");
            Map<String, List<String>> asked = new HashMap<>();
            for (String v : askedValues(q, pf[0])) {
                String group = v;
                if (groups != null) for (JsonElement g : paths.getAsJsonObject(groups[0]).getAsJsonArray("records"))
                    if (v.equals(field(g, groups[1]))) group = groups[2] + "=" + field(g, groups[2]);
                asked.computeIfAbsent(group, k -> new ArrayList<>()).add(v);
            }
            for (List<String> any : asked.values()) if (Collections.disjoint(values(r, pf[1]), any)) return false;
        }
        return true;
    }

    /** A field's values: the members of a list, else the one value. */
    private static List<String> values(JsonElement r, String dotted) {
        List<String> out = new ArrayList<>();
        JsonElement e = r;
        for (String p : dotted.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        if (e != null && e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) out.add(v.isJsonPrimitive() ? v.getAsString() : v.toString());
        else if (e != null && !e.isJsonNull()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    /** The values a request field carries: "param" (one value, or a JSON list) or "param.member" (that member of each listed object). */
    private static List<String> askedValues(Map<String, String> q, String spec) {
        String[] pm = spec.split("\\.", 2);
        String v = q.get(pm[0]);
        List<String> out = new ArrayList<>();
        if (v == null || v.isEmpty()) return out;
        if (!v.startsWith("[")) {
            out.add(v);
            return out;
        }
        for (JsonElement e : JsonParser.parseString(v).getAsJsonArray())
            if (pm.length > 1) out.addAll(values(e, pm[1]));
            else out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    /** Numbers by value (a unit after them such as 亿 or % is ignored), else text; a missing value first. */
    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        String na = a.replaceAll("[^0-9.+-]+$", ""), nb = b.replaceAll("[^0-9.+-]+$", "");
        try {
            return Double.compare(Double.parseDouble(na), Double.parseDouble(nb));
        } catch (NumberFormatException notNumbers) {
            return a.compareTo(b);
        }
    }

    private static String field(JsonElement e, String dotted) {
        for (String p : dotted.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(p);
        }
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonElement fill(JsonElement t, Map<String, JsonElement> fill) {
        // "$days:N:list.time": the $record's list from its last point on or before N days before the list's last point
        if (t.isJsonPrimitive() && t.getAsString().matches("\\$days:\\d+:.+\\..+")) {
            String[] spec = t.getAsString().split(":", 3);
            int dot = spec[2].lastIndexOf('.');
            JsonElement points = fill(new JsonPrimitive("$record." + spec[2].substring(0, dot)), fill);
            if (!points.isJsonArray() || points.getAsJsonArray().size() == 0) return points;
            JsonArray all = points.getAsJsonArray(), out = new JsonArray();
            String time = spec[2].substring(dot + 1), since = LocalDate.parse(field(all.get(all.size() - 1), time).substring(0, 10)).minusDays(Integer.parseInt(spec[1])).toString();
            int first = 0;
            for (int i = 0; i < all.size(); i++) if (field(all.get(i), time).substring(0, 10).compareTo(since) <= 0) first = i;
            for (int i = first; i < all.size(); i++) out.add(all.get(i));
            return out;
        }
        if (t.isJsonPrimitive() && t.getAsString().startsWith("$record.")) {
            JsonElement v = fill.get("$record");
            for (String p : t.getAsString().substring(8).split("\\.")) v = v != null && v.isJsonObject() ? v.getAsJsonObject().get(p) : null;
            return v == null ? com.google.gson.JsonNull.INSTANCE : v.deepCopy();
        }
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString() && fill.containsKey(t.getAsString())) {
            JsonElement v = fill.get(t.getAsString());
            return v == null ? com.google.gson.JsonNull.INSTANCE : v;
        }
        if (t.isJsonObject()) for (Map.Entry<String, JsonElement> e : t.getAsJsonObject().entrySet()) e.setValue(fill(e.getValue(), fill));
        if (t.isJsonArray()) {
            JsonArray a = t.getAsJsonArray(), out = new JsonArray();
            for (JsonElement e : a) {
                JsonElement v = fill(e, fill);
                // "$list" beside other rows in an array: its records follow those rows
                if (a.size() > 1 && e.isJsonPrimitive() && "$list".equals(e.getAsString()) && v.isJsonArray()) out.addAll(v.getAsJsonArray());
                else out.add(v);
            }
            return out;
        }
        return t;
    }

    /**
     * The failure answer in the envelope of the path's success answer (shape). Not logged in: code
     * 401, result.code "31", businessCode "20". Otherwise (not found, wrong code...): businessCode "30"
     * where the bean has one (code stays 200 so the bean is read), else code 500; result.code "30".
     */
    private static JsonObject error(JsonElement shape, boolean login, String msg) {
        JsonObject s = shape != null && shape.isJsonObject() ? shape.getAsJsonObject() : new JsonObject();
        boolean inData = s.has("data") && s.get("data").isJsonObject() && s.getAsJsonObject("data").has("businessCode");
        boolean business = inData || s.has("businessCode");
        JsonObject o = new JsonObject();
        if (s.has("code")) {
            int code = login ? 401 : business ? 200 : 500;
            o.add("code", s.get("code").getAsJsonPrimitive().isNumber() ? new JsonPrimitive(code) : new JsonPrimitive("" + code));
            o.addProperty("message", msg);
        }
        if (s.has("result")) {
            JsonObject r = new JsonObject();
            r.addProperty("code", login ? "31" : "30");
            r.addProperty("info", msg);
            o.add("result", r);
        }
        JsonObject b = new JsonObject();
        b.addProperty("businessCode", login ? "20" : "30");
        b.addProperty("businessMessage", msg);
        if (inData) o.add("data", b);
        if (s.has("businessCode") || o.size() == 0) b.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /**
     * The account handlers. Returns null on success (vars filled for the reply), "login", or a message; a registration
     * whose code and phone check out answers unknown (the entry's "known" refusal) when there is one, before it makes the account.
     */
    private String account(String kind, Map<String, String> q, String token, Account me, String lastSegment, Map<String, String> vars, String unknown) {
        String phone = first(q, "ubPhone", "phone", "mobile");
        String code = first(q, "vcCode", "vcode", "vCode", "smsCode", "code");
        String pwd = first(q, "newPwd", "udPwd", "password", "pwd");
        switch (kind) {
            case "code":
                if (phone == null && me != null && me != TOURIST) phone = me.phone;
                if (phone == null || !phone.matches("1\\d{10}")) return "请输入正确的手机号";
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                vars.put("code", codes.get(phone));
                vars.put("phone", phone);
                return null;
            case "register":
                if (!codeOk(phone, code)) return "验证码错误";
                if (accounts.containsKey(phone)) return "该手机号已注册";
                if (unknown != null) return unknown;
                me = newAccount(phone, pwd);
                break;
            case "login":
                me = accounts.get(phone);
                if (me == null || pwd == null || !pwd.equals(me.password)) return "手机号或密码错误";
                break;
            case "codeLogin":
                if (!codeOk(phone, code)) return "验证码错误";
                me = accounts.containsKey(phone) ? accounts.get(phone) : newAccount(phone, null);
                break;
            case "tourist":
                me = TOURIST;
                break;
            case "forget":
                if (!codeOk(phone, code)) return "验证码错误";
                if (!accounts.containsKey(phone)) return "该手机号未注册";
                accounts.get(phone).password = pwd;
                return null;
            case "editPwd":
                if (code != null && !codeOk(me.phone, code)) return "验证码错误";
                me.password = pwd;
                return null;
            case "logout":
                tokens.remove(token);
                return null;
            case "refresh":
                String r = first(q, "refreshToken", "refresh_token");
                me = refreshTokens.remove(r != null ? r : lastSegment);
                if (me == null) return "login";
                break;
            case "unregister":
                if (!codeOk(me.phone, code)) return "验证码错误";
                accounts.remove(me.phone);
                tokens.remove(token);
                return null;
            default:
                throw new IllegalArgumentException("unknown account kind " + kind);
        }
        {
            String t = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
            tokens.put(t, me);
            refreshTokens.put("rf" + t.substring(2), me);
            vars.put("token", t);
            vars.put("refreshToken", "rf" + t.substring(2));
        }
        user(me, vars);
        return null;
    }

    /**
     * The account's values for the answer, as JSON string text (what the app wrote may hold quotes), {host} in them
     * filled; {nickname} is its ud_nickname. A guest's are a new account's.
     */
    private void user(Account me, Map<String, String> vars) {
        Map<String, String> values = new HashMap<>(newAccount.vars);
        if (me != null && me != TOURIST) values.putAll(me.vars);
        Gson gson = new Gson();
        values.forEach((k, v) -> vars.put(k, gson.toJson(v.replace("{host}", vars.get("host"))).replaceAll("^\"|\"$", "")));
        vars.put("paid", me != null && me.paid ? "1" : "0");
        if (me == null || me == TOURIST) return;
        vars.put("ubId", me.ubId);
        vars.put("nickname", vars.get("ud_nickname"));
        vars.put("phone", me.phone);
        vars.put("userSig", "sig" + me.ubId);
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    private Account newAccount(String phone, String pwd) {
        Account a = account(new JsonObject());
        a.phone = phone;
        a.password = pwd;
        a.ubId = "" + nextId++;
        a.vars.put("ud_nickname", "牛友" + phone.substring(phone.length() - 4));
        accounts.put(phone, a);
        return a;
    }

    /** An account from the data file: its own values and sets over a new account's. */
    private Account account(JsonElement e) {
        Account a = new Gson().fromJson(e, Account.class);
        Map<String, String> vars = new HashMap<>(newAccount.vars);
        vars.putAll(a.vars);
        a.vars = vars;
        newAccount.sets.forEach((name, set) -> a.sets.computeIfAbsent(name, n -> new LinkedHashSet<>(set)));
        return a;
    }

    private Map<String, Set<String>> sets(Account me) {
        return me == null || me == TOURIST ? newAccount.sets : me.sets;
    }

    /**
     * A write, by the entry's "unpaid" answer and "keep" actions (data.json's _about): the refusal for an account
     * that hasn't paid (a guest neither), else null once the logged-in account's values, sets and lists have
     * taken what the request carries and its messages are on their way to the broker.
     */
    private JsonElement keep(JsonObject entry, Map<String, String> q, Account asker, Map<String, String> vars) {
        JsonObject unpaid = entry.has("unpaid") ? entry.getAsJsonObject("unpaid") : null;
        if (unpaid != null && (asker == null || !asker.paid) && when(unpaid, q)) return unpaid.get("reply");
        if (!entry.has("keep")) return null;
        vars.put("newId", "" + nextRecordId++);
        vars.put("now", String.format("%tF %<tT", System.currentTimeMillis()));
        for (JsonElement k : entry.getAsJsonArray("keep")) {
            JsonObject a = k.getAsJsonObject();
            // "of": the action is for the account the request's param names (of()), whoever asks; {of.ubId} is its ubId
            Account me = a.has("of") ? of(a.get("of").getAsString(), q) : asker;
            if (me == null || me == TOURIST || !when(a, q)) continue;
            if (a.has("of")) vars.put("of.ubId", me.ubId);
            // an action's own "from": the fields the request lacks, from that path as the action's account sees it
            if (a.has("from")) from(a.get("from").getAsString(), q, me);
            // "once": 'set=param': the action runs only while the account's set lacks the param's values, and puts them there
            if (a.has("once")) {
                String[] sp = a.get("once").getAsString().split("=");
                if (!me.sets.computeIfAbsent(sp[0], n -> new LinkedHashSet<>()).addAll(listed(q, sp[1]))) continue;
            }
            if (a.has("set")) {
                Set<String> set = me.sets.computeIfAbsent(made(a.get("set"), q, vars).getAsString(), n -> new LinkedHashSet<>());
                if (a.has("add")) set.addAll(listed(q, a.get("add").getAsString()));
                if (a.has("remove")) set.removeAll(listed(q, a.get("remove").getAsString()));
            }
            if (a.has("vars")) for (Map.Entry<String, JsonElement> v : a.getAsJsonObject("vars").entrySet()) {
                String name = made(new JsonPrimitive(v.getKey()), q, vars).getAsString();
                JsonElement value = v.getValue().isJsonPrimitive() && v.getValue().getAsString().startsWith("$record.") ? fill(v.getValue(), picked(entry, q, me)) : made(v.getValue(), q, vars);
                // "$plus:N": the account's number with N added
                if (value.isJsonPrimitive() && value.getAsString().startsWith("$plus:") && me.vars.containsKey(name))
                    value = new JsonPrimitive(new BigDecimal(me.vars.get(name)).add(new BigDecimal(value.getAsString().substring(6).trim())).toPlainString());
                if (me.vars.containsKey(name) && !value.isJsonNull()) me.vars.put(name, value.getAsString());
            }
            if (a.has("to")) list(a, q, me, vars);
            if (a.has("publish")) publish(made(a.get("publish"), q, vars).getAsString(), made(a.get("message"), q, vars).toString());
        }
        return null;
    }

    /** "again": {set: 'name=param', reply}: the answer instead when the account's set already holds the request's param (a second grab of one order). */
    private JsonElement again(JsonObject entry, Map<String, String> q, Account me) {
        if (!entry.has("again") || me == null || me == TOURIST) return null;
        String[] sp = entry.getAsJsonObject("again").get("set").getAsString().split("=");
        Set<String> set = me.sets.getOrDefault(sp[0], Set.of());
        return !listed(q, sp[1]).isEmpty() && set.containsAll(listed(q, sp[1])) ? entry.getAsJsonObject("again").get("reply") : null;
    }

    /** "of": 'param': the account whose ubId is the request's param; 'param=template': the one whose template, filled with its values (e.g. 8{ubId}), is. */
    private Account of(String spec, Map<String, String> q) {
        String[] pt = spec.split("=", 2);
        for (Account o : accounts.values()) {
            Map<String, String> values = new HashMap<>();
            values.put("host", "");
            user(o, values);
            if (String.valueOf(q.get(pt[0])).equals(pt.length > 1 ? made(new JsonPrimitive(pt[1]), new HashMap<>(), values).getAsString() : o.ubId)) return o;
        }
        return null;
    }

    /** "known": {'param=template': message}: the message when the request's param is set and no account's filled template (as of's) is it, else null. */
    private String known(JsonObject entry, Map<String, String> q) {
        if (entry.has("known")) for (Map.Entry<String, JsonElement> k : entry.getAsJsonObject("known").entrySet())
            if (first(q, k.getKey().split("=")[0]) != null && of(k.getKey(), q) == null) return k.getValue().getAsString();
        return null;
    }

    /**
     * "from": 'path:param=field' (several comma-separated, in turn): the request takes the fields it lacks from that
     * path's record (as the account sees it) whose field is the param's value, e.g. a payment the goods of its order.
     */
    private void from(String spec, Map<String, String> q, Account me) {
        if (spec.contains(",")) {
            for (String one : spec.split(",")) from(one, q, me);
            return;
        }
        String[] pf = spec.split("[:=]");
        for (JsonElement r : seen(paths.getAsJsonObject(pf[0]), me)) {
            if (q.get(pf[1]) == null || !q.get(pf[1]).equals(field(r, pf[2]))) continue;
            for (Map.Entry<String, JsonElement> f : r.getAsJsonObject().entrySet())
                if (f.getValue().isJsonPrimitive()) q.putIfAbsent(f.getKey(), f.getValue().getAsString());
            return;
        }
    }

    /** "$record.field" in keep's vars: that field of the first record the request picks among the entry's records, as its reply's $record. */
    private Map<String, JsonElement> picked(JsonObject entry, Map<String, String> q, Account me) {
        List<JsonElement> found = new ArrayList<>();
        if (entry.has("records")) for (JsonElement r : entry.getAsJsonArray("records")) if (matches(entry, r, q)) found.add(r);
        found = pick(entry, found, q, me, new HashMap<>());
        Map<String, JsonElement> fill = new HashMap<>();
        fill.put("$record", found.isEmpty() ? null : found.get(0));
        return fill;
    }

    /**
     * A "keep" action on the account's own copy of a path's records; "shared": on the path's records themselves and
     * on every account's own copy of them, so that every account reads what one wrote.
     */
    private void list(JsonObject a, Map<String, String> q, Account me, Map<String, String> vars) {
        JsonObject target = paths.getAsJsonObject(a.get("to").getAsString());
        if (!a.has("shared")) {
            me.lists.put(target, kept(a, q, vars, me.lists.computeIfAbsent(target, t -> t.has("records") ? t.getAsJsonArray("records").deepCopy() : new JsonArray())));
            return;
        }
        target.add("records", kept(a, q, vars, target.has("records") ? target.getAsJsonArray("records") : new JsonArray()));
        for (Account o : accounts.values()) o.lists.computeIfPresent(target, (t, list) -> kept(a, q, vars, list));
    }

    /** The records a "keep" action leaves of the list: clear, remove, edit (with's dotted names reach into a record's objects), add. */
    private JsonArray kept(JsonObject a, Map<String, String> q, Map<String, String> vars, JsonArray list) {
        JsonArray kept = new JsonArray();
        String[] remove = a.has("remove") ? a.get("remove").getAsString().split("=") : null;
        String[] edit = a.has("edit") ? a.get("edit").getAsString().split("=") : null;
        JsonObject added = a.has("add") ? made(a.get("add"), q, vars).getAsJsonObject() : null;
        if (added != null) kept.add(added);
        for (JsonElement r : a.has("clear") ? new JsonArray() : list) {
            if (remove != null && listed(q, remove[0]).contains(field(r, remove[1]))) continue;
            if (added != null && a.has("key") && String.valueOf(field(added, a.get("key").getAsString())).equals(field(r, a.get("key").getAsString()))) continue;
            if (edit != null && (edit[0].equals("*") || listed(q, edit[0]).contains(field(r, edit[1]))))
                made(a.get("with"), q, vars).getAsJsonObject().entrySet().forEach(f -> put(r, f.getKey(), some(less(f.getValue(), field(r, f.getKey())), r)));
            kept.add(r);
        }
        return kept;
    }

    /** A with's "$less": the old text with its first number one less (not below 0); any other value as it is. */
    private static JsonElement less(JsonElement value, String old) {
        Matcher n = Pattern.compile("\\d+").matcher(String.valueOf(old));
        if (!value.isJsonPrimitive() || !value.getAsString().equals("$less") || !n.find()) return value;
        return new JsonPrimitive(old.substring(0, n.start()) + Math.max(0, Integer.parseInt(n.group()) - 1) + old.substring(n.end()));
    }

    /** A with's "$some:field": true while that field of the record (as the edit has left it) holds a number above 0, else false. */
    private static JsonElement some(JsonElement value, JsonElement r) {
        if (!value.isJsonPrimitive() || !value.getAsString().startsWith("$some:")) return value;
        Matcher n = Pattern.compile("\\d+").matcher(String.valueOf(field(r, value.getAsString().substring(6))));
        return new JsonPrimitive(n.find() && Integer.parseInt(n.group()) > 0);
    }

    /**
     * "pages": a dotted name (e.g. data.entities): the list there in a record served whole as $record, cut to the page the
     * request's paging fields ask for, as $list is (pageSize: the entry's, else 10).
     */
    private static JsonElement paged(JsonObject entry, JsonElement r, Map<String, String> q) {
        if (!entry.has("pages")) return r;
        JsonElement all = r;
        for (String p : entry.get("pages").getAsString().split("\\.")) all = all.getAsJsonObject().get(p);
        int size = Math.max(1, number(first(q, SIZE), entry.has("pageSize") ? entry.get("pageSize").getAsInt() : 10));
        int page = Math.max(1, number(first(q, PAGE), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < all.getAsJsonArray().size() && i < page * size; i++) list.add(all.getAsJsonArray().get(i));
        put(r, entry.get("pages").getAsString(), list);
        return r;
    }

    /** Sets the record's member that the dotted name (e.g. data.state) names to the value. */
    private static void put(JsonElement r, String dotted, JsonElement value) {
        String[] path = dotted.split("\\.");
        for (int i = 0; i < path.length - 1; i++) r = r.getAsJsonObject().get(path[i]);
        r.getAsJsonObject().add(path[path.length - 1], value);
    }

    /**
     * A template of the data file with the request's values ({param}, or {param|default}: the default where the
     * request has none) and the account's ({vars}) in its texts;
     * a text "$records:path:param=field" becomes that path's records (the data file's) whose field is one of the
     * param's values.
     */
    private JsonElement made(JsonElement t, Map<String, String> q, Map<String, String> vars) {
        if (t.isJsonPrimitive() && t.getAsString().startsWith("$records:")) return records(t.getAsString(), q, null);
        if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) {
            String s = t.getAsString();
            for (Map.Entry<String, String> v : q.entrySet()) s = s.replace("{" + v.getKey() + "}", v.getValue());
            for (Map.Entry<String, String> v : vars.entrySet())   // vars hold JSON string text
                if (s.contains("{" + v.getKey() + "}")) s = s.replace("{" + v.getKey() + "}", JsonParser.parseString("\"" + v.getValue() + "\"").getAsString());
            // {param|default}: the default where the request has no such param; {now+N}: the time N days from now;
            // {holders:set=param}: the ubIds of the accounts whose set holds one of the param's values, comma-separated
            Matcher m = Pattern.compile("\\{([^{}|]+)\\|([^{}]*)}|\\{now\\+(\\d+)}|\\{holders:([^{}=]+)=([^{}]+)}").matcher(s);
            StringBuffer b = new StringBuffer();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group(4) != null ? holders(m.group(4), listed(q, m.group(5)))
                    : m.group(3) != null ? String.format("%tF %<tT", LocalDateTime.now().plusDays(Long.parseLong(m.group(3)))) : q.getOrDefault(m.group(1), m.group(2))));
            return new JsonPrimitive(m.appendTail(b).toString());
        }
        JsonElement out = t.deepCopy();
        if (out.isJsonObject()) for (Map.Entry<String, JsonElement> e : out.getAsJsonObject().entrySet()) e.setValue(made(e.getValue(), q, vars));
        if (out.isJsonArray()) for (int i = 0; i < out.getAsJsonArray().size(); i++) out.getAsJsonArray().set(i, made(out.getAsJsonArray().get(i), q, vars));
        return out;
    }

    /** The ubIds of the accounts whose set holds one of the values, comma-separated (a pool's subscribers). */
    private String holders(String set, Set<String> values) {
        List<String> out = new ArrayList<>();
        for (Account a : accounts.values()) if (!Collections.disjoint(a.sets.getOrDefault(set, Set.of()), values)) out.add(a.ubId);
        return String.join(",", out);
    }

    /**
     * An action's "if": "param=value" holds (the app pads some values with a space); "param!id" holds when the param
     * is no mainland resident ID number: 17 digits and the check digit (their sum weighted 7,9,10,5,8,4,2,1,6,3,7,9,
     * 10,5,8,4,2, mod 11, gives 1,0,X,9,8,7,6,5,4,3,2 for 0..10).
     */
    private static boolean when(JsonObject a, Map<String, String> q) {
        if (!a.has("if")) return true;
        if (a.get("if").getAsString().endsWith("!id")) {
            String n = String.valueOf(q.get(a.get("if").getAsString().replace("!id", ""))).trim().toUpperCase();
            if (!n.matches("\\d{17}[0-9X]")) return true;
            int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (n.charAt(i) - '0') * weights[i];
            return "10X98765432".charAt(sum % 11) != n.charAt(17);
        }
        // several conditions joined by '&' must all hold; "param=" holds for an empty or missing param
        for (String c : a.get("if").getAsString().split("&")) {
            String[] pv = c.split("=", 2);
            if (!q.getOrDefault(pv[0], "").trim().equals(pv[1])) return false;
        }
        return true;
    }

    /** The request's value of the param, split at its commas. */
    private static Set<String> listed(Map<String, String> q, String param) {
        Set<String> out = new LinkedHashSet<>();
        if (q.get(param) != null) for (String v : q.get(param).split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        return out;
    }

    /**
     * The records as the account sees them, by the entry's rules on its sets ("set=field", data.json's _about):
     * "only" keeps the records in the set, "mark" sets a field to 1 or 0 by it, "count" adds the accounts whose
     * set holds the record, "first" puts the set's records first.
     */
    private JsonArray marked(JsonObject entry, JsonArray records, Account me) {
        if (!entry.has("only") && !entry.has("mark") && !entry.has("count") && !entry.has("first")) return records;
        Map<String, Set<String>> sets = sets(me);
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement r : records) {
            if (entry.has("only") && !in(sets, entry.get("only").getAsString(), r)) continue;
            if (entry.has("mark") || entry.has("count")) r = r.deepCopy();
            if (entry.has("mark")) for (String m : entry.get("mark").getAsString().split(",")) mark(sets, m, r);
            if (entry.has("count")) {
                String spec = entry.get("count").getAsString();
                int n = number(field(r, spec.substring(spec.indexOf('>') + 1)), 0);
                for (Account a : accounts.values()) if (in(a.sets, spec, r)) n++;
                set(r, spec, n);
            }
            out.add(r);
        }
        String first = entry.has("first") ? entry.get("first").getAsString() : null;
        if (first != null) out.sort((a, b) -> Boolean.compare(!in(sets, first, a), !in(sets, first, b)));
        JsonArray kept = new JsonArray();
        out.forEach(kept::add);
        return kept;
    }

    /** A mark whose field and target pass through a list of objects ('set=list.field>list.target') marks each of them by its own field. */
    private static void mark(Map<String, Set<String>> sets, String m, JsonElement r) {
        String[] sf = m.split("[=>]"), lf = sf[1].split("\\.", 2);
        JsonElement list = lf.length > 1 && r.isJsonObject() ? r.getAsJsonObject().get(lf[0]) : null;
        if (list == null || !list.isJsonArray() || !sf[2].startsWith(lf[0] + ".")) set(r, m, in(sets, m, r) ? 1 : 0);
        else for (JsonElement e : list.getAsJsonArray()) mark(sets, sf[0] + "=" + lf[1] + ">" + sf[2].substring(lf[0].length() + 1), e);
    }

    private static boolean in(Map<String, Set<String>> sets, String spec, JsonElement r) {
        String[] sf = spec.split("[=>]");
        return sets.getOrDefault(sf[0], Set.of()).contains(field(r, sf[1]));
    }

    /** Sets the target ("...>a.b") of the record to the number, as text where the data has text. */
    private static void set(JsonElement r, String spec, int n) {
        String[] path = spec.substring(spec.indexOf('>') + 1).split("\\.");
        for (int i = 0; i < path.length - 1; i++) r = r.getAsJsonObject().get(path[i]);
        JsonElement old = r.getAsJsonObject().get(path[path.length - 1]);
        boolean text = old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isString();
        r.getAsJsonObject().add(path[path.length - 1], text ? new JsonPrimitive("" + n) : new JsonPrimitive(n));
    }

    /** Publishes on the broker APOLLO_HOST/APOLLO_PORT name (the app's MQTTConfig reads the same), else 127.0.0.1:1883. */
    private void publish(String topic, String message) {
        mqttOut.execute(() -> {
            try {
                if (mqtt == null || !mqtt.isConnected()) {
                    mqtt = new MqttClient("tcp://" + System.getenv().getOrDefault("APOLLO_HOST", "127.0.0.1") + ":"
                            + System.getenv().getOrDefault("APOLLO_PORT", "1883"), MqttClient.generateClientId(), new MemoryPersistence());
                    MqttConnectOptions options = new MqttConnectOptions();
                    options.setConnectionTimeout(5);
                    mqtt.connect(options);
                }
                mqtt.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
            } catch (MqttException e) {
                System.err.println("stub server: no MQTT broker for " + topic + ": " + e);
            }
        });
    }

    /** Query string, then the body: JSON object, or form-encoded. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (body.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } catch (RuntimeException ignored) {
                // not JSON after all: no parameters from the body
            }
        } else if (!String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart")) {
            form(body, q);
        }
        return q;
    }

    private static void form(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String first(Map<String, String> q, String... names) {
        for (String n : names) if (q.get(n) != null && !q.get(n).isEmpty()) return q.get(n);
        return null;
    }

    private static int number(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /**
     * A one-page PDF of the text: its first line the title (the document's too), the other lines below it, wrapped, in
     * Adobe's STSong-Light (a reader's own Chinese font), the texts as UCS-2 hex strings.
     */
    private static byte[] pdf(String text) {
        String[] lines = text.split("\n");
        StringBuilder page = new StringBuilder("BT /F1 16 Tf 24 TL 40 790 Td " + hex(lines[0]) + " Tj /F1 12 Tf 0 -8 Td");
        for (int i = 1; i < lines.length; i++)
            for (int at = 0; at < lines[i].length(); at += 40) page.append(" T* ").append(hex(lines[i].substring(at, Math.min(at + 40, lines[i].length())))).append(" Tj");
        page.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Title <FEFF" + hex(lines[0]).substring(1) + " >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 8 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The text as a PDF hex string of its UCS-2 (UTF-16BE) code units, e.g. <516C544A>. */
    private static String hex(String text) {
        StringBuilder h = new StringBuilder("<");
        for (char c : text.toCharArray()) h.append(String.format("%04X", (int) c));
        return h.append('>').toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

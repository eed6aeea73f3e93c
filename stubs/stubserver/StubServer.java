// Stand-in for the app's server (OkHttpNetManager.urlPrefix, "http://203.0.113.10/", which can't be had) and for
// the outside hosts the app fetches with OkHttp (Weibo short links, the Juhuasuan red-packet feed) and for Qiniu's
// upload host: a small in-memory server on the JDK's HttpServer, seeded from /stubserver/seed.json.
// Tests: StubServer s = StubServer.start(); System.setProperty("hzm.server", s.url()); ... s.stop();
// By hand: java -cp <classes>:<fastjson.jar> stubserver.StubServer [port]  (then run the app with -Dhzm.server=...)
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StubServer {

    /** Envelope status values: 0 success, 1 a broken rule (msg tells which), 102 no valid session, 103 frozen. */
    static final int OK = 0, ERROR = 1, RELOGIN = 102, FROZEN = 103;
    static final String NO_AVATAR = "/images/avt/avatar.png";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A broken rule: answered as {"status":status,"msg":message}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    JSONObject db;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Integer> upTokens = new HashMap<>();
    final Random random = new Random();

    private StubServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        reset();
        Accounts.register(this);
        Tasks.register(this);
        Buyers.register(this);
        Appeals.register(this);
        Messages.register(this);
        Goods.register(this);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() throws IOException {
        return new StubServer("127.0.0.1", 0);
    }

    /** The base URL, ending with '/': the value for the hzm.server property. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops all state and loads the seed again. */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("seed /stubserver/seed.json", e);
        }
        files.clear();
        codes.clear();
        upTokens.clear();
    }

    /** The last SMS code sent to a mobile number (what the user would read on the phone), or null. */
    public synchronized String lastCode(String mobile) {
        String c = codes.get(mobile);
        return c == null ? null : c.split(",")[0];
    }

    /** The server's state (users, orders, buyers, appeals, ...), to check or to change; lock on the server. */
    public synchronized JSONObject db() {
        return db;
    }

    /** A stored upload by key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + s.http.getAddress().getPort() + "/");
    }

    // ---- routing ----

    /** An endpoint that needs a session (userid + token): without one it answers status 102. */
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint open without a session. */
    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json;charset=utf-8";
        byte[] body;
        Req r = null;
        try {
            URI uri = ex.getRequestURI();
            // "//images/..." (urlPrefix + "/images/avt/avatar.png") parses as an authority: keep it in the path
            String raw = (uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
            String path = URLDecoder.decode(raw, "UTF-8").replaceAll("^/+", "");
            r = new Req(this, ex);
            Object res;
            synchronized (this) {
                res = route(path, r);
            }
            if (res == null && r.location == null) {
                code = 404;
                res = result(404, "not found: " + path);
            }
            if (res instanceof byte[]) {
                body = (byte[]) res;
                type = path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (res instanceof String) {
                body = ((String) res).getBytes(StandardCharsets.UTF_8);
                type = ((String) res).startsWith("<html") ? "text/html;charset=utf-8" : "text/plain;charset=utf-8";
            } else {
                body = JSON.toJSONString(res).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = JSON.toJSONString(result(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (r != null && r.status != 0) {
            code = r.status;
        }
        if (r != null && r.location != null) {
            ex.getResponseHeaders().set("Location", r.location);
            code = 302;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String path, Req r) throws Exception {
        Handler h = routes.get(path);
        if (h != null) {
            r.user = session(r);
            if (r.user == null && !open.contains(path)) {
                return result(RELOGIN, "请重新登录");
            }
            try {
                Object res = h.handle(r);
                return res == null ? ok() : res;
            } catch (Fail f) {
                return result(f.status, f.getMessage());
            }
        }
        if (files.containsKey(path)) {
            return files.get(path);
        }
        if (path.startsWith("img/") || path.startsWith("images/")) {
            return picture(path);
        }
        if (path.startsWith("apk/")) {
            return apk(path);
        }
        JSONObject link = find("links", "short", path);
        if (link != null) {
            r.location = link.getString("url_long");
            return "";
        }
        return null;
    }

    private JSONObject session(Req r) {
        JSONObject u = find("users", "userid", r.s("userid"));
        String token = r.s("token");
        return u != null && !token.isEmpty() && token.equals(u.getString("token")) ? u : null;
    }

    // ---- uploads, pictures, the apk ----

    /** POST /upload (multipart: file, key, token from u!getqiniutoken.htm) stores the file, served back at /key. */
    Object upload(Req r) throws Exception {
        Integer owner = upTokens.get(r.s("token"));
        byte[] data = r.parts.get("file");
        if (owner == null || data == null) {
            r.status = 401;
            JSONObject e = new JSONObject();
            e.put("error", owner == null ? "bad token" : "no file");
            return e;
        }
        // The hash here is the lowercase hex SHA-1 of the whole file. Qiniu's own upload answer
        // instead gives its etag, a URL-safe Base64 string built from SHA-1 digests of 4 MB
        // blocks, so the two never match for the same file. The key falls back to that hex hash in
        // the same way.
        String hash = hex(MessageDigest.getInstance("SHA-1").digest(data));
        String key = r.s("key").isEmpty() ? hash : r.s("key");
        files.put(key, data);
        JSONObject res = new JSONObject();
        res.put("key", key);
        res.put("hash", hash);
        return res;
    }

    /** A plain solid placeholder picture, its colour taken from its name. */
    private byte[] picture(String path) throws IOException {
        byte[] png = pictures.get(path);
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            pictures.put(path, png = out.toByteArray());
        }
        return png;
    }

    /** The update download named by sys!version.htm: an archive that carries the version it stands for. */
    private byte[] apk(String path) throws IOException {
        JSONObject v = db.getJSONObject("version");
        if (!path.equals("apk/hzm-" + v.getIntValue("code") + ".apk")) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.getString("name") + " " + v.getIntValue("code")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    // ---- state helpers ----

    JSONArray a(String name) {
        JSONArray arr = db.getJSONArray(name);
        if (arr == null) {
            db.put(name, arr = new JSONArray());
        }
        return arr;
    }

    JSONObject find(String arr, String key, Object value) {
        for (Object o : a(arr)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(j.get(key)).equals(String.valueOf(value))) {
                return j;
            }
        }
        return null;
    }

    List<JSONObject> list(String arr, Predicate<JSONObject> filter) {
        List<JSONObject> res = new ArrayList<>();
        for (Object o : a(arr)) {
            if (filter.test((JSONObject) o)) {
                res.add((JSONObject) o);
            }
        }
        return res;
    }

    long nextId(String arr, String key) {
        long max = 0;
        for (Object o : a(arr)) {
            max = Math.max(max, ((JSONObject) o).getLongValue(key));
        }
        return max + 1;
    }

    JSONObject user(int userid) {
        return find("users", "userid", userid);
    }

    /** Adds money to the principal (account 0, "money") or commission (account 2, "gold") balance, with a statement line. */
    void credit(JSONObject u, int account, int type, double amount, String remark) {
        String field = account == 0 ? "money" : "gold";
        double rest = Math.round((u.getDoubleValue(field) + amount) * 100) / 100.0;
        u.put(field, rest);
        JSONObject line = new JSONObject();
        line.put("id", nextId("ledger", "id"));
        line.put("userid", u.get("userid"));
        line.put("account", account);
        line.put("type", type);
        line.put("money", amount);
        line.put("restmoney", rest);
        line.put("remark", remark);
        line.put("itime", now());
        a("ledger").add(line);
    }

    /** One page of a list (pageIndex is 1-based, pageSize defaults to 20) under listKey, the full size under totalKey. */
    static JSONObject page(List<JSONObject> all, Req r, String listKey, String totalKey) {
        int size = r.i("pageSize") > 0 ? r.i("pageSize") : 20;
        int from = Math.max(0, (Math.max(r.i("pageIndex"), 1) - 1) * size);
        JSONObject res = ok();
        res.put(listKey, new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        res.put(totalKey, all.size());
        return res;
    }

    static JSONObject result(int status, String msg) {
        JSONObject res = new JSONObject();
        res.put("status", status);
        res.put("msg", msg);
        return res;
    }

    static JSONObject ok() {
        return result(OK, "");
    }

    static JSONObject ok(String msg) {
        return result(OK, msg);
    }

    static void need(boolean rule, String msg) {
        if (!rule) {
            throw new Fail(ERROR, msg);
        }
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static boolean today(String date) {
        return date != null && date.startsWith(now().substring(0, 10));
    }

    static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

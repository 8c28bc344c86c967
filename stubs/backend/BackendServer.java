/*
 * Stand-in for the app's backend server (Api.APP_DOMAIN): the form-POST API under "Index/index/" that CommonService
 * declares, plus the hosts its download URLs (/files/<name>) and picture URLs (/img/<name>.png) point at. It listens
 * on 127.0.0.1 on a free port, answers every call from its data file (/backend/data.json on the class path) and from
 * what was sent, keeps its state (users, codes, sub-packages, comments) in memory and never charges anything.
 */
package backend;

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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    private static final String INDEX = "/Index/index/";
    private static final int PAGE_SIZE = 4;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject data;
    private final Map<String, String> pwds = new HashMap<>();          // phone -> password as sent
    private final Map<String, String> uids = new HashMap<>();          // phone -> uid
    private final Map<String, String> codes = new HashMap<>();         // phone/type -> verification code
    private final Map<String, String> lastCodes = new HashMap<>();     // phone -> last code sent
    private final Map<String, String> builtSubPackages = new HashMap<>(); // pfgameid -> build time
    private final List<JsonObject> comments = new ArrayList<>();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("/backend/data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            pwds.put(str(u, "phone"), str(u, "pwd"));
            uids.put(str(u, "phone"), str(u, "uid"));
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on a free loopback port. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", the Retrofit base URL. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last verification code "sent" to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Runs the server until the process ends, e.g. for a manual run of the app against it. */
    public static void main(String[] args) {
        System.out.println("backend stand-in at " + start().baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
            } else {
                JsonObject answer = null;
                if (path.startsWith(INDEX)) {
                    Map<String, String> form = form(ex);
                    synchronized (this) {
                        answer = answer(path.substring(INDEX.length()), form);
                    }
                }
                if (answer == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** One API call; null for an unknown call. Object- or list-typed data is null or empty on failure. */
    private JsonObject answer(String call, Map<String, String> f) {
        switch (call) {
            case "getversioninfo": {
                JsonObject v = data.getAsJsonObject("version");
                int sent = toInt(f.get("version"), Integer.MAX_VALUE);
                if (sent >= toInt(str(v, "version_code"), 0)) return result(1, JsonNull.INSTANCE);
                JsonObject out = copy(v, "id", "version_code", "version_name", "desc", "must", "update_time");
                out.addProperty("downurl", baseUrl + "files/" + str(v, "file"));
                return result(0, out);
            }
            case "gethomedata": {
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject g : games()) {
                    if (g.getAsJsonArray("show").contains(new JsonPrimitive(String.valueOf(f.get("status"))))) shown.add(g);
                }
                return page(shown, f.get("userId"), g -> {
                    JsonObject o = copy(g, "gameid", "gamename", "gameicon", "shortdesc", "pictures", "discount");
                    o.addProperty("platformid", firstPlatform(g));
                    return o;
                });
            }
            case "getplatform":
                return result(0, data.getAsJsonArray("platforms").deepCopy());
            case "getplatformgame": {
                String platformId = f.get("platformId");
                if (!"0".equals(platformId) && platformName(platformId) == null) return result(1, new JsonObject());
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : games()) {
                    if ("0".equals(platformId) || pkg(g, platformId, null) != null) list.add(g);
                }
                return page(list, f.get("page"),
                        g -> copy(g, "gameid", "gamename", "gameicon", "file_size", "frist_discount", "version"));
            }
            case "getgameinfobyname": {
                String q = f.getOrDefault("gameName", "").trim().toLowerCase();
                JsonArray hits = new JsonArray();
                for (JsonObject g : games()) {
                    if (!q.isEmpty() && str(g, "gamename").toLowerCase().contains(q)) {
                        JsonObject o = copy(g, "gameid", "gamename", "gameicon", "file_size", "frist_discount", "version");
                        o.addProperty("platformid", firstPlatform(g));
                        hits.add(o);
                    }
                }
                return result(hits.isEmpty() ? 1 : 0, hits);
            }
            case "getgamedetail": {
                JsonObject g = game(f.get("cid"));
                if (g == null) return result(1, JsonNull.INSTANCE);
                JsonObject o = copy(g, "discount", "desc", "type", "version", "imglist");
                o.addProperty("name", str(g, "gamename"));
                o.addProperty("size", str(g, "file_size"));
                return result(0, o);
            }
            case "getdownloadinfo": {
                JsonObject g = game(f.get("cid"));
                String system = f.getOrDefault("system", "0");
                JsonArray rows = new JsonArray();
                if (g != null) {
                    for (JsonElement e : g.getAsJsonArray("packages")) {
                        JsonObject p = e.getAsJsonObject();
                        if ("0".equals(system) || system.equals(str(p, "platformid"))) rows.add(downloadInfo(g, p, f.get("gid")));
                    }
                }
                return result(rows.isEmpty() ? 1 : 0, rows);
            }
            case "getsubpackage": {
                JsonObject g = null, p = null;
                for (JsonObject each : games()) {
                    JsonObject found = pkg(each, f.get("platformid"), f.get("pfgameid"));
                    if (found != null) {
                        g = each;
                        p = found;
                    }
                }
                if (p == null) return result(1, "没有该游戏包");
                if (!isSub(p)) return result(0, "该游戏包无需分包");
                builtSubPackages.putIfAbsent(str(p, "pfgameid"), now());
                return result(0, "分包已生成：" + str(g, "gamename") + "（" + platformName(str(p, "platformid")) + "）");
            }
            case "commitcomment": {
                String game = f.getOrDefault("gameName", ""), content = f.getOrDefault("gameContent", "").trim();
                if (content.isEmpty()) return result(1, "评论内容不能为空");
                JsonObject c = new JsonObject();
                c.addProperty("gameName", game);
                c.addProperty("content", content);
                c.addProperty("rating", f.get("rating"));
                comments.add(c);
                long count = comments.stream().filter(x -> game.equals(str(x, "gameName"))).count();
                return result(0, "感谢您的评论！《" + game + "》已收到 " + count + " 条评论");
            }
            case "userlogin": {
                String phone = f.get("phone"), pwd = f.get("pwd"), stored = pwds.get(phone);
                // The app sends the password RSA-encrypted (random padding) and this stand-in holds no private key,
                // so an encrypted block is taken as given for a registered phone; a plain one must match exactly.
                if (stored == null || pwd == null || !(pwd.equals(stored) || isRsaBlock(pwd))) {
                    return result(1, JsonNull.INSTANCE);
                }
                JsonObject user = new JsonObject();
                user.addProperty("uid", uids.get(phone));
                user.addProperty("phone", phone);
                return result(0, user);
            }
            case "getverifycode": {
                String phone = f.getOrDefault("phone", ""), type = f.getOrDefault("type", "1");
                if (!phone.matches("1\\d{10}")) return result(1, "手机号格式错误");
                if ("1".equals(type) && pwds.containsKey(phone)) return result(1, "该手机号已注册");
                if ("2".equals(type) && !pwds.containsKey(phone)) return result(1, "该手机号未注册");
                String code = String.format("%06d", Math.floorMod((phone + "/" + type).hashCode(), 1000000));
                codes.put(phone + "/" + type, code);
                lastCodes.put(phone, code);
                return result(0, "验证码已发送");
            }
            case "register": {
                String phone = f.getOrDefault("account", "");
                if (pwds.containsKey(phone)) return result(1, "该手机号已注册");
                if (!useCode(phone, "1", f.get("verifyCode"))) return result(1, "验证码错误");
                pwds.put(phone, f.getOrDefault("pass", ""));
                uids.put(phone, String.valueOf(10000 + uids.size() + 1));
                return result(0, "注册成功");
            }
            case "resetpassword": {
                String phone = f.getOrDefault("phone", ""), pwd = f.getOrDefault("pwd", "");
                if (!pwds.containsKey(phone)) return result(1, "该手机号未注册");
                if (pwd.isEmpty()) return result(1, "密码不能为空");
                if (!useCode(phone, "2", f.get("code"))) return result(1, "验证码错误");
                pwds.put(phone, pwd);
                return result(0, "密码已重置");
            }
            case "getuserservice":
                return result(0, data.getAsJsonObject("service").deepCopy());
            default:
                return null;
        }
    }

    private JsonObject downloadInfo(JsonObject g, JsonObject p, String channel) {
        String pfgameid = str(p, "pfgameid"), built = builtSubPackages.get(pfgameid);
        JsonObject channelData = data.getAsJsonObject("channel");
        JsonObject o = copy(g, "frist_discount", "refill_discount");
        o.addProperty("id", str(g, "gameid"));
        o.addProperty("appid", str(g, "gameid"));
        o.addProperty("userid", str(channelData, "userid"));
        o.addProperty("channel", channel == null ? "" : channel);
        o.addProperty("channelname", str(channelData, "channelname"));
        o.addProperty("status", "1");
        o.addProperty("create_time", str(g, "time"));
        o.addProperty("update_time", built != null ? built : str(g, "time"));
        o.addProperty("platformid", str(p, "platformid"));
        o.addProperty("platformname", platformName(str(p, "platformid")));
        o.addProperty("pfgameid", pfgameid);
        o.addProperty("pfgamename", str(g, "gamename"));
        o.addProperty("download_url", !isSub(p) ? baseUrl + "files/game_" + pfgameid + ".apk"
                : built != null ? baseUrl + "files/sub_" + pfgameid + ".apk" : "");
        return o;
    }

    private JsonObject page(List<JsonObject> list, String pageArg, Function<JsonObject, JsonObject> row) {
        int total = list.size(), page = Math.max(1, toInt(pageArg, 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(total, page * PAGE_SIZE); i++) rows.add(row.apply(list.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("current_page", String.valueOf(page));
        o.addProperty("last_page", Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", total);
        o.add("data", rows);
        return result(0, o);
    }

    private boolean useCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "/" + type))) return false;
        codes.remove(phone + "/" + type);
        return true;
    }

    /** Size of a file this server serves, or -1: the app update, game packages, and sub-packages once built. */
    private synchronized long fileSize(String name) {
        JsonObject v = data.getAsJsonObject("version");
        if (name.equals(str(v, "file"))) return v.get("size").getAsLong();
        for (JsonObject g : games()) {
            for (JsonElement e : g.getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject();
                String id = str(p, "pfgameid");
                if (name.equals((isSub(p) ? "sub_" : "game_") + id + ".apk") && (!isSub(p) || builtSubPackages.containsKey(id))) {
                    return Long.parseLong(str(g, "file_size"));
                }
            }
        }
        return -1;
    }

    /** Deterministic bytes; "Range: bytes=N-" gets 206 so downloads can resume. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        long size = fileSize(name);
        if (size < 0) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long start = 0, end = size - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            start = Long.parseLong(m.group(1));
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(status, end - start + 1);
        int seed = name.hashCode();
        byte[] buf = new byte[64 * 1024];
        try (OutputStream out = ex.getResponseBody()) {
            for (long pos = start; pos <= end; ) {
                int n = (int) Math.min(buf.length, end - pos + 1);
                for (int i = 0; i < n; i++) buf[i] = (byte) (seed + (pos + i) * 31 + ((pos + i) >>> 8));
                out.write(buf, 0, n);
                pos += n;
            }
        }
    }

    /** A small square PNG in a colour derived from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Form fields from the url-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        for (String part : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            f.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return f;
    }

    private static JsonObject result(int code, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (data instanceof JsonElement) o.add("data", (JsonElement) data);
        else o.addProperty("data", (String) data);
        return o;
    }

    private List<JsonObject> games() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("games")) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject game(String id) {
        for (JsonObject g : games()) if (str(g, "gameid").equals(id)) return g;
        return null;
    }

    /** The game's package on a platform (and with the given pfgameid unless null), or null. */
    private static JsonObject pkg(JsonObject g, String platformId, String pfgameid) {
        for (JsonElement e : g.getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "platformid").equals(platformId) && (pfgameid == null || str(p, "pfgameid").equals(pfgameid))) return p;
        }
        return null;
    }

    private static String firstPlatform(JsonObject g) {
        return str(g.getAsJsonArray("packages").get(0).getAsJsonObject(), "platformid");
    }

    private String platformName(String id) {
        for (JsonElement e : data.getAsJsonArray("platforms")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "name");
        }
        return null;
    }

    private static boolean isSub(JsonObject p) {
        return p.has("sub") && p.get("sub").getAsBoolean();
    }

    /** An RSA-1024/2048 ciphertext in Base64, as RsaEncryptor produces. */
    private static boolean isRsaBlock(String s) {
        try {
            int n = Base64.getMimeDecoder().decode(s).length;
            return n == 128 || n == 256;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(from, k));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

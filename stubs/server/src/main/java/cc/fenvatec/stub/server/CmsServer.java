/*
 * Stand-in for the app's CMS API server, written for this project from what the app's client code
 * sends and reads (net/QJHttpMethod, net/IHttpCallBack, the beans and their callers). It serves
 * /api.php/qijiappapi.index/* , the captcha image at /api.php/qijiappapi.verify/create?key=..,
 * the older lvdou_api.php/v1.auth/updatePwd, the parse address of the seed's parse source (/jx/),
 * and the images (/upload/*) and media files (/media/*) it makes itself.
 *
 * Replies are {"code":1,"msg":..,"data":"<Base64 AES/CBC/PKCS5 of a JSON object>"} under the key
 * IHttpCallBack names, or {"code":0,"msg":..} on refusal. Request fields the client encrypts are
 * decrypted with the keys the client names. The logged-in user is known by the PHPSESSID cookie set
 * at login. Seed data comes from a data file; users, favourites, comments, danmaku, points, notices,
 * used cards, captchas and uploads are kept in a state file.
 *
 * Settings (system properties): cms.port (default 8686), cms.data (seed file; default the seed.json
 * resource), cms.state (state file; default <java.io.tmpdir>/cms-server-state.json).
 * Start: cd stubs/server && mvn -B -q package && java -Dcms.port=8686 \
 *     -cp target/cms-server-1.0.jar:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar cc.fenvatec.stub.server.CmsServer
 * In-process (tests): CmsServer.start(port) / CmsServer.stop(); data() gives the seed to change, captcha(key) the code of an image.
 */
package cc.fenvatec.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class CmsServer {
    static final String API = "/api.php/qijiappapi.index/";
    // Keys as the client names them: response data (IHttpCallBack), register data (RegistAc),
    // sign-in data and the player's parse url (MyFg, PlayerActivityJava), the download popup's parse url (DownPop).
    static final String DATA_KEY = "AES_KEY_16_CHARS", REGISTER_KEY = "PLACEHOLDER_KEY_";
    static final String[] URL_KEYS = {"YOUR_16_BYTE_KEY", "YOUR_SECRET_KEY_"};
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    // 7-segment masks (a..g) for drawing digits without fonts
    static final int[] SEG = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static HttpServer server;
    static JsonObject seed, st;
    static Path stateFile;
    static String saved = "";

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.getInteger("cms.port", 8686));
        System.out.println("CMS stand-in server on http://127.0.0.1:" + port + "/ state " + stateFile);
    }

    /** Starts the server (port 0 picks a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        String data = System.getProperty("cms.data");
        try (Reader in = data != null ? Files.newBufferedReader(Path.of(data))
                : new InputStreamReader(CmsServer.class.getResourceAsStream("/seed.json"), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        stateFile = Path.of(System.getProperty("cms.state", System.getProperty("java.io.tmpdir") + "/cms-server-state.json"));
        saved = "";
        st = Files.exists(stateFile) ? JsonParser.parseString(Files.readString(stateFile)).getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"users", "comments", "danmu"}) {
            if (!st.has(k)) st.add(k, seed.get(k).deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", CmsServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The seed data in use; a test may change it (e.g. switch a captcha on) while the server runs. */
    public static JsonObject data() {
        return seed;
    }

    /** The code of the captcha image last made for this key, or null. */
    public static synchronized String captcha(String key) {
        return st.has("captcha") && obj("captcha").has(key) ? str(obj("captcha"), key) : null;
    }

    // ---------------------------------------------------------------- request plumbing

    static class Req {
        final HttpExchange x;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final String base;
        String msg = "ok";

        Req(HttpExchange x) throws IOException {
            this.x = x;
            String host = x.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            form(x.getRequestURI().getRawQuery());
            byte[] body = x.getRequestBody().readAllBytes();
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("multipart/")) {
                multipart(new String(body, ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else {
                form(new String(body, UTF_8));
            }
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }

        void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (h < 0 || !name.find() || name.start() > h) continue;
                String value = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
                if (file.find()) {
                    files.put(file.group(1), value.getBytes(ISO_8859_1));
                } else {
                    p.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
                }
            }
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? "" : v;
        }

        long n(String k, long def) {
            try {
                return (long) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static synchronized void handle(HttpExchange x) throws IOException {
        try {
            Req r = new Req(x);
            // a request line "//api.php/.." parses as authority "api.php": put it back before folding slashes
            URI uri = x.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath())
                    .replaceAll("/{2,}", "/");
            if (path.startsWith(API)) {
                JsonObject out;
                try {
                    Object data = api(path.substring(API.length()), r, user(r));
                    out = o("code", 1, "msg", r.msg);
                    if (data != null) out.addProperty("data", aes(G.toJson(data).replace("${base}", r.base), DATA_KEY, true));
                } catch (Fail f) {
                    out = o("code", 0, "msg", f.getMessage());
                }
                send(x, 200, "application/json; charset=utf-8", G.toJson(out).getBytes(UTF_8));
            } else if (path.equals("/api.php/qijiappapi.verify/create")) {
                String code = String.format("%04d", RND.nextInt(10000));
                if (obj("captcha").size() > 500) obj("captcha").remove(obj("captcha").keySet().iterator().next());
                obj("captcha").addProperty(r.s("key"), code);
                send(x, 200, "image/png", png(120, 48, code, RND.nextLong(), true));
            } else if (path.equals("/lvdou_api.php/v1.auth/updatePwd")) {
                send(x, 200, "application/json; charset=utf-8", G.toJson(updatePwd(r)).getBytes(UTF_8));
            } else if (path.startsWith("/jx/")) {
                String url = resolve(r.s("url"));
                JsonObject out = url == null ? o("code", 404, "msg", "解析失败") : o("code", 200, "url", url, "msg", "解析成功");
                send(x, 200, "application/json; charset=utf-8", G.toJson(out).replace("${base}", r.base).getBytes(UTF_8));
            } else if (path.startsWith("/upload/")) {
                String name = path.substring(8);
                Matcher m = Pattern.compile("(\\w+)/[\\w-]+\\.(png|jpe?g)").matcher(name);
                if (obj("uploads").has(name)) {
                    file(r, name.endsWith(".png") ? "image/png" : "image/jpeg", Base64.getDecoder().decode(str(obj("uploads"), name)));
                } else if (m.matches()) {
                    boolean tall = m.group(1).equals("vod"), square = m.group(1).equals("avatar");
                    file(r, "image/png", png(square ? 160 : tall ? 270 : 640, square ? 160 : tall ? 380 : 300,
                            name.replaceAll("\\D", ""), name.hashCode(), false));
                } else {
                    send(x, 404, "text/plain", "not found".getBytes(UTF_8));
                }
            } else if (path.startsWith("/media/") && path.endsWith(".mp4")) {
                file(r, "video/mp4", mp4(path));
            } else if (path.startsWith("/media/") && path.endsWith(".apk")) {
                file(r, "application/vnd.android.package-archive", apk(path));
            } else {
                send(x, 404, "application/json; charset=utf-8", G.toJson(o("code", 0, "msg", "接口不存在")).getBytes(UTF_8));
            }
            save();
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8", G.toJson(o("code", 0, "msg", String.valueOf(e))).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        boolean head = x.getRequestMethod().equals("HEAD");
        x.getResponseHeaders().set("Content-Type", type);
        if (head) x.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        x.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) x.getResponseBody().write(body);
    }

    /** Sends a file, honouring a single "Range: bytes=a-b" header. */
    static void file(Req r, String type, byte[] b) throws IOException {
        String range = r.x.getRequestHeaders().getFirst("Range");
        r.x.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.matches("bytes=\\d*-\\d*") || range.equals("bytes=-")) {
            send(r.x, 200, type, b);
            return;
        }
        String[] a = range.substring(6).split("-", -1);
        int from = a[0].isEmpty() ? Math.max(0, b.length - Integer.parseInt(a[1])) : Integer.parseInt(a[0]);
        int to = a[0].isEmpty() || a[1].isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(a[1]), b.length - 1);
        if (from > to) {
            r.x.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
            send(r.x, 416, type, new byte[0]);
            return;
        }
        r.x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        send(r.x, 206, type, Arrays.copyOfRange(b, from, to + 1));
    }

    static void save() throws IOException {
        String now = G.toJson(st);
        if (now.equals(saved)) return;
        Path tmp = stateFile.resolveSibling(stateFile.getFileName() + ".tmp");
        Files.writeString(tmp, now);
        Files.move(tmp, stateFile, StandardCopyOption.REPLACE_EXISTING);
        saved = now;
    }

    // ---------------------------------------------------------------- the API

    static Object api(String action, Req r, JsonObject u) {
        switch (action) {
            case "initV122":
                return home(u);
            case "appUpdate":
                return o("update", seed.get("update"));
            case "appRegisterV133":
                return register(r);
            case "appLogin": {
                if (on("app_page_setting", "app_login_verify")) checkCaptcha(r.s("code"), r.s("key"));
                JsonObject user = findUser(r.s("user_name"));
                if (user == null || !str(user, "password").equals(sha(r.s("password")))) throw new Fail("账号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                user.addProperty("auth_token", token);
                r.x.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + token + "; Path=/; Max-Age=2592000; HttpOnly");
                r.msg = "登录成功";
                return info(user);
            }
            case "mineInfo":
            case "userVipCenter":
                return info(need(u));
            case "modifyPassword": {
                if (!str(need(u), "password").equals(sha(r.s("password")))) throw new Fail("原密码错误");
                if (r.s("new_password").length() < 6) throw new Fail("新密码长度不能小于6位");
                u.addProperty("password", sha(r.s("new_password")));
                u.addProperty("auth_token", "");
                r.msg = "修改成功,请重新登录";
                return null;
            }
            case "modifyUserNickName": {
                String name = r.s("user_nick_name").trim();
                need(u);
                if (name.length() < 2 || name.length() > 8) throw new Fail("昵称长度必须在2-8个字符之间");
                u.addProperty("user_nick_name", name);
                r.msg = "修改成功";
                return info(u);
            }
            case "appAvatarUpload": {
                need(u);
                if ("0".equals(cfg("config", "system_user_avatar_status"))) throw new Fail("头像上传已关闭");
                Map.Entry<String, byte[]> f = r.files.entrySet().stream().findFirst().orElseThrow(() -> new Fail("请选择图片"));
                String name = "avatar/" + l(u, "user_id") + "-" + now() + (f.getKey().toLowerCase().endsWith(".png") ? ".png" : ".jpg");
                obj("uploads").remove(str(u, "user_avatar").replace("${base}upload/", ""));
                obj("uploads").addProperty(name, Base64.getEncoder().encodeToString(f.getValue()));
                u.addProperty("user_avatar", "${base}upload/" + name);
                r.msg = "上传成功";
                return info(u);
            }
            case "userBuyVip": {
                need(u);
                JsonObject g = each(seed.getAsJsonArray("vip_groups")).filter(x -> str(x, "index").equals(r.s("index")))
                        .findFirst().orElseThrow(() -> new Fail("会员套餐不存在"));
                if (l(u, "user_points") < l(g, "points")) throw new Fail("积分不足");
                points(u, -l(g, "points"), "购买" + str(g, "name"));
                vipDays(u, l(g, "days"));
                r.msg = "购买成功";
                return info(u);
            }
            case "userCardSale": {
                need(u);
                JsonObject card = each(seed.getAsJsonArray("cards"))
                        .filter(c -> str(c, "card_no").equals(r.s("card_no").trim()) && str(c, "card_pwd").equals(r.s("card_pwd").trim()))
                        .findFirst().orElseThrow(() -> new Fail("卡号或密码错误"));
                if (all("used_cards").anyMatch(c -> str(c, "card_no").equals(str(card, "card_no")))) throw new Fail("该卡密已被使用");
                arr("used_cards").add(o("card_no", str(card, "card_no"), "user_id", l(u, "user_id"), "time", now()));
                if (l(card, "points") != 0) points(u, l(card, "points"), "卡密充值");
                vipDays(u, l(card, "days"));
                r.msg = "兑换成功";
                return info(u);
            }
            case "watchRewardAd": {
                need(u);
                long times = num(cfg("system_ad_config", "ad_watch_reward_times"));
                if (times <= 0) throw new Fail("未开启签到功能");
                JsonObject d = json(aes(r.s("data"), URL_KEYS[0], false));
                if (d == null || str(d, "uuid").isEmpty()) throw new Fail("签名错误");
                long today = now() / 86400;
                if (l(u, "sign_day") != today) u.addProperty("sign_count", 0);
                if (l(u, "sign_count") >= times) throw new Fail("今日签到次数已用完,明天再来吧");
                u.addProperty("sign_day", today);
                u.addProperty("sign_count", l(u, "sign_count") + 1);
                points(u, num(cfg("system_ad_config", "ad_watch_reward_points")), "签到奖励");
                r.msg = "签到成功";
                return null;
            }
            case "userPointsLogs":
                return o("user_points_logs", ja(page(mine("plogs", need(u)), r, 20)));
            case "inviteLogs":
                return o("invite_logs", ja(page(mine("invites", need(u)), r, 20)));
            case "collect": {
                long id = vodId(r), uid = l(need(u), "user_id");
                if (arr("collects").asList().removeIf(c -> l(c.getAsJsonObject(), "user_id") == uid && l(c.getAsJsonObject(), "vod_id") == id)) {
                    r.msg = "取消收藏成功";
                } else {
                    arr("collects").add(o("id", next("collects", "id"), "user_id", uid, "vod_id", id, "create_time", now()));
                    r.msg = "收藏成功";
                }
                return null;
            }
            case "collectList":
                return o("collect_list", ja(page(mine("collects", need(u)), r, 12).map(c -> {
                    JsonObject out = c.deepCopy();
                    out.add("vod", vo(vod(l(c, "vod_id"))));
                    return out;
                })));
            case "deleteCollect": {
                long uid = l(need(u), "user_id"), id = r.n("vod_id", 0);
                arr("collects").asList().removeIf(c -> l(c.getAsJsonObject(), "user_id") == uid && (id == 0 || l(c.getAsJsonObject(), "vod_id") == id));
                r.msg = "删除成功";
                return null;
            }
            case "userNoticeType":
                return o("find_count", mine("user_notices", need(u)).filter(x -> l(x, "from_type") == 2 && l(x, "is_read") == 0).count(),
                        "suggest_count", mine("user_notices", u).filter(x -> l(x, "from_type") == 1 && l(x, "is_read") == 0).count());
            case "userNoticeList": {
                JsonArray list = ja(page(mine("user_notices", need(u)).filter(x -> str(x, "from_type").equals(r.s("type"))), r, 10).map(JsonObject::deepCopy));
                each(list).forEach(x -> all("user_notices").filter(y -> l(y, "id") == l(x, "id")).forEach(y -> y.addProperty("is_read", 1)));
                return o("user_notice_list", list);
            }
            case "noticeList":
                return o("notice_list", ja(page(each(seed.getAsJsonArray("notices"))
                        .sorted(Comparator.comparingLong((JsonObject x) -> -l(x, "is_top")).thenComparingLong(x -> -l(x, "create_time"))), r, 10)
                        .map(x -> {
                            JsonObject out = x.deepCopy();
                            out.addProperty("create_time", date(l(x, "create_time")));
                            return out;
                        })));
            case "suggest":
            case "find":
                return feedback(action, r, need(u));
            case "requestUpdate": {
                long id = vodId(r), day = now() / 86400;
                need(u);
                if (all("update_requests").anyMatch(x -> l(x, "user_id") == l(u, "user_id") && l(x, "vod_id") == id && l(x, "time") / 86400 == day)) {
                    throw new Fail("今天已经催更过了,请明天再来");
                }
                arr("update_requests").add(o("user_id", l(u, "user_id"), "vod_id", id, "time", now()));
                r.msg = "催更成功,我们会尽快更新";
                return null;
            }
            case "typeFilterVodList": {
                long tid = r.n("type_id", 0);
                Comparator<JsonObject> sort = r.s("sort").equals("最热") ? Comparator.comparingLong(v -> -hits(v, 0))
                        : r.s("sort").equals("评分") ? Comparator.comparingDouble(v -> -Double.parseDouble(str(v, "vod_score")))
                        : Comparator.comparingLong((JsonObject v) -> -l(v, "vod_year")).thenComparingLong(v -> -l(v, "vod_id"));
                return o("type_id", tid, "type_name", typeName(tid), "recommend_list", vl(page(vods()
                        .filter(v -> tid == 0 || l(v, "type_id") == tid)
                        .filter(v -> has(r.s("class"), str(v, "vod_class")) && has(r.s("area"), str(v, "vod_area"))
                                && has(r.s("lang"), str(v, "vod_lang")) && has(r.s("year"), str(v, "vod_year")))
                        .sorted(sort), r, 12)));
            }
            case "searchList": {
                if (on("config", "system_search_verify_status")) checkCaptcha(r.s("code"), r.s("key"));
                String kw = r.s("keywords").trim().toLowerCase();
                long tid = r.n("type_id", 0);
                if (kw.isEmpty()) throw new Fail("请输入搜索关键词");
                return o("search_list", vl(page(vods().filter(v -> (tid == 0 || l(v, "type_id") == tid)
                        && (str(v, "vod_name") + "|" + str(v, "vod_actor") + "|" + str(v, "vod_director")).toLowerCase().contains(kw))
                        .sorted(Comparator.comparingLong(v -> -hits(v, 0))), r, 20)));
            }
            case "rankListV134": {
                long tid = r.n("type_id", 0);
                // rank list type "0": type_id 1/2/3 is the day/week/month chart over all types
                boolean period = "0".equals(cfg("app_page_setting", "app_page_rank_list_type"));
                int days = period ? new int[]{1, 7, 30}[(int) Math.max(0, Math.min(2, tid - 1))] : 0;
                return o("type_id", tid, "type_name", period ? "" : typeName(tid), "rank_list", vl(page(vods()
                        .filter(v -> period || tid == 0 || l(v, "type_id") == tid)
                        .sorted(Comparator.comparingLong(v -> -hits(v, days))), r, 10)));
            }
            case "vodWeekList": {
                long week = r.n("week", 0);
                return o("week_list", vl(page(vods().filter(v -> v.has("week") && v.getAsJsonArray("week").asList().stream().anyMatch(w -> w.getAsLong() == week))
                        .sorted(Comparator.comparingLong(v -> -hits(v, 7))), r, 10)));
            }
            case "systemHotLevelVodList": {
                long level = r.n("level", num(cfg("config", "system_hot_level")));
                return o("system_hot_level", level, "system_hot_level_list",
                        vl(page(vods().filter(v -> l(v, "vod_level") == level).sorted(Comparator.comparingLong(v -> -hits(v, 0))), r, 12)));
            }
            case "topicList":
                return o("topic_list", ja(page(each(seed.getAsJsonArray("topics")), r, 10).map(t -> {
                    JsonObject out = o("topic_id", l(t, "topic_id"), "topic_name", str(t, "topic_name"), "topic_blurb", str(t, "topic_blurb"),
                            "topic_pic", "${base}upload/topic/" + l(t, "topic_id") + ".png");
                    out.addProperty("topic_rel_vod", String.join(",", topicVods(t).map(v -> str(v, "vod_id")).toArray(String[]::new)));
                    out.addProperty("topic_vod_names", String.join(",", topicVods(t).map(v -> str(v, "vod_name")).toArray(String[]::new)));
                    return out;
                })));
            case "topicVodList":
                return o("topic_vod_list", vl(page(each(seed.getAsJsonArray("topics")).filter(t -> str(t, "topic_id").equals(r.s("topic_id")))
                        .flatMap(CmsServer::topicVods), r, 12)));
            case "vodDetail3":
                return detail(vodId(r), u);
            case "vodParse": {
                String url = null;
                for (String key : URL_KEYS) {
                    if (url == null) url = aes(r.s("url"), key, false);
                }
                String play = url == null || !token(url).equals(r.s("token")) ? null : resolve(url);
                if (play == null) throw new Fail("解析失败");
                r.msg = "解析成功";
                return o("json", G.toJson(o("code", 200, "url", play, "msg", "解析成功")));
            }
            case "danmuList": {
                JsonObject v = vod(vodId(r));
                return o("danmu_url", "", "official_url", str(v, "official_url"), "danmu_list", ja(all("danmu")
                        .filter(d -> l(d, "vod_id") == l(v, "vod_id") && l(d, "url_position") == r.n("url_position", 0))
                        .sorted(Comparator.comparingLong(d -> l(d, "time")))));
            }
            case "sendDanmu": {
                long id = vodId(r);
                String text = r.s("danmu").trim();
                need(u);
                if ("0".equals(cfg("config", "system_danmu_status"))) throw new Fail("弹幕功能已关闭");
                if (text.isEmpty()) throw new Fail("弹幕内容不能为空");
                checkWords(text);
                arr("danmu").add(o("id", next("danmu", "id"), "vod_id", id, "user_id", l(u, "user_id"), "text", text,
                        "color", r.s("color").isEmpty() ? "#FFFFFF" : r.s("color"), "position", r.n("position", 1),
                        "url_position", r.n("url_position", 0), "time", r.n("time", 0), "status", 1, "create_time", now()));
                r.msg = "发送成功";
                return null;
            }
            case "commentList":
                return o("comment_list", comments(vodId(r), 0, r.n("page", 1), r.n("sort", 1)));
            case "childrenCommentList":
                return o("children_comment_list", comments(0, r.n("comment_id", -1), r.n("page", 1), 0));
            case "sendComment":
                return sendComment(r, u);
            case "commentTipOff": {
                need(u);
                JsonObject c = all("comments").filter(x -> l(x, "comment_id") == r.n("comment_id", -1)).findFirst()
                        .orElseThrow(() -> new Fail("评论不存在"));
                if (!c.has("reporters")) c.add("reporters", new JsonArray());
                if (c.getAsJsonArray("reporters").contains(u.get("user_id"))) throw new Fail("您已经举报过了");
                c.getAsJsonArray("reporters").add(u.get("user_id"));
                c.addProperty("comment_report", l(c, "comment_report") + 1);
                r.msg = "举报成功,我们会尽快处理";
                return null;
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    static JsonObject home(JsonObject u) {
        JsonObject h = seed.getAsJsonObject("home").deepCopy();
        JsonObject filters = seed.getAsJsonObject("filters");
        JsonArray types = new JsonArray();
        for (JsonObject t : each(seed.getAsJsonArray("types")).toArray(JsonObject[]::new)) {
            long tid = l(t, "type_id");
            JsonArray filterList = new JsonArray();
            filterList.add(o("name", "class", "list", t.get("class")));
            for (String k : filters.keySet()) filterList.add(o("name", k, "list", filters.get(k)));
            types.add(o("type_id", tid, "type_name", str(t, "type_name"), "type_extend", "", "filter_type_list", filterList,
                    "recommend_list", vl(vods().filter(v -> tid == 0 || l(v, "type_id") == tid).sorted(Comparator.comparingLong(v -> -hits(v, 0))).limit(12)),
                    "banner_list", vl(vods().filter(v -> (tid == 0 || l(v, "type_id") == tid) && str(v, "vod_level").equals(cfg("config", "system_banner_level"))))));
        }
        h.add("type_list", types);
        h.add("banner_list", vl(vods().filter(v -> str(v, "vod_level").equals(cfg("config", "system_banner_level")))));
        h.add("recommend_list", vl(vods().filter(v -> str(v, "vod_level").equals(cfg("config", "system_hot_level")))));
        h.add("update", seed.get("update"));
        if (u != null) {
            h.add("user_info", uo(u));
            h.addProperty("notice_count", mine("user_notices", u).filter(x -> l(x, "is_read") == 0).count());
        }
        return h;
    }

    static JsonObject register(Req r) {
        JsonObject d = json(aes(r.s("data"), REGISTER_KEY, false));
        if (d == null) throw new Fail("注册数据无效");
        if ("0".equals(cfg("config", "system_register_user_status"))) throw new Fail("系统已关闭注册");
        if (on("app_page_setting", "app_register_verify")) checkCaptcha(str(d, "code"), str(d, "key"));
        String name = str(d, "user_name").trim(), invite = str(d, "invite_code").trim();
        if (name.length() < 6) throw new Fail("账号长度不能小于6位");
        if (str(d, "password").length() < 6) throw new Fail("密码长度不能小于6位");
        if (!str(d, "user_phone").matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        if (findUser(name) != null) throw new Fail("账号已存在");
        JsonObject inviter = invite.isEmpty() ? null : all("users").filter(x -> str(x, "invite_code").equalsIgnoreCase(invite))
                .findFirst().orElseThrow(() -> new Fail("邀请码不存在"));
        StringBuilder code = new StringBuilder();
        while (code.length() < 6 || all("users").anyMatch(x -> str(x, "invite_code").contentEquals(code))) {
            if (code.length() == 6) code.setLength(0);
            code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
        }
        JsonObject u = o("user_id", next("users", "user_id"), "user_name", name, "user_nick_name", "", "user_phone", str(d, "user_phone"),
                "password", sha(str(d, "password")), "user_avatar", "", "user_points", 0, "user_end_time", 0,
                "invite_code", code.toString(), "invite_count", 0, "auth_token", "", "reg_time", now());
        arr("users").add(u);
        if (inviter != null) {
            inviter.addProperty("invite_count", l(inviter, "invite_count") + 1);
            arr("invites").add(o("id", next("invites", "id"), "user_id", l(inviter, "user_id"), "content", "邀请用户 " + name + " 注册成功", "create_time", now()));
            points(inviter, l(seed, "invite_points"), "邀请好友注册");
        }
        r.msg = "注册成功";
        return info(u);
    }

    static Object feedback(String action, Req r, JsonObject u) {
        checkCaptcha(r.s("code"), r.s("key"));
        boolean find = action.equals("find");
        String text = (find ? r.s("remark") : r.s("content")).trim(), name = r.s("name").trim();
        if (text.isEmpty()) throw new Fail("请输入内容");
        if (find && name.isEmpty()) throw new Fail("请输入影片名称");
        JsonObject v = find ? vods().filter(x -> str(x, "vod_name").contains(name) || name.contains(str(x, "vod_name"))).findFirst().orElse(null) : null;
        String reply = !find ? "感谢您的反馈,管理员会尽快处理" : v != null ? "《" + str(v, "vod_name") + "》已经上架啦,点击即可观看"
                : "已收到您的求片《" + name + "》,上架后会第一时间通知您";
        arr("user_notices").add(o("id", next("user_notices", "id"), "user_id", l(u, "user_id"), "from_type", find ? 2 : 1,
                "from_id", v != null ? l(v, "vod_id") : 0, "title", find ? name : "反馈报错", "content", text, "create_time", now(),
                "is_read", 0, "reply_content", reply, "reply_link", v != null ? str(v, "vod_id") : ""));
        r.msg = "提交成功";
        return null;
    }

    static JsonObject detail(long id, JsonObject u) {
        JsonObject v = vod(id);
        JsonObject views = obj("views").has(str(v, "vod_id")) ? obj("views").getAsJsonObject(str(v, "vod_id")) : new JsonObject();
        obj("views").add(str(v, "vod_id"), views);
        views.addProperty(String.valueOf(now() / 86400), l(views, String.valueOf(now() / 86400)) + 1);
        JsonArray plays = new JsonArray();
        long eps = l(v, "eps");
        for (JsonObject player : each(seed.getAsJsonArray("players")).toArray(JsonObject[]::new)) {
            String from = str(player, "from");
            boolean parse = str(player, "parse_type").equals("1");
            JsonArray urls = new JsonArray();
            for (int e = 1; e <= eps; e++) {
                String url = parse ? from + "://" + id + "/" + e : "${base}media/vod/" + id + "/" + from + "/" + e + ".mp4";
                urls.add(o("from", from, "name", eps == 1 ? "正片" : "第" + e + "集", "nid", e, "url", url,
                        "token", parse ? token(url) : "", "parse_api_url", parse ? str(player, "parse") : ""));
            }
            plays.add(o("player_info", player, "url_count", eps, "urls", urls));
        }
        return o("vod", vo(v), "vod_play_list", plays, "comment_count", all("comments").filter(c -> l(c, "comment_rid") == id).count(),
                "comment_list", comments(id, 0, 1, 1),
                "is_collect", u != null && all("collects").anyMatch(c -> l(c, "user_id") == l(u, "user_id") && l(c, "vod_id") == id),
                "recommend_list", vl(vods().filter(x -> str(x, "vod_level").equals(cfg("config", "system_hot_level")) && l(x, "vod_id") != id).limit(6)),
                "same_list", vl(vods().filter(x -> l(x, "type_id") == l(v, "type_id") && l(x, "vod_id") != id)
                        .sorted(Comparator.comparingLong(x -> -hits(x, 0))).limit(6)));
    }

    /** The playable media url for a parse-source episode url ("<from>://<vod_id>/<episode>"), or null. */
    static String resolve(String url) {
        Matcher m = Pattern.compile("(\\w+)://(\\d+)/(\\d+)").matcher(url);
        if (!m.matches()) return null;
        JsonObject v = vods().filter(x -> str(x, "vod_id").equals(m.group(2))).findFirst().orElse(null);
        boolean parse = each(seed.getAsJsonArray("players")).anyMatch(p -> str(p, "from").equals(m.group(1)) && str(p, "parse_type").equals("1"));
        int ep = Integer.parseInt(m.group(3));
        if (v == null || !parse || ep < 1 || ep > l(v, "eps")) return null;
        return "${base}media/vod/" + m.group(2) + "/" + m.group(1) + "/" + ep + ".mp4";
    }

    static JsonArray comments(long vid, long pid, long page, long sort) {
        Comparator<JsonObject> order = sort == 2 ? Comparator.comparingLong((JsonObject c) -> -replies(c)).thenComparingLong(c -> -l(c, "comment_up"))
                : sort == 1 ? Comparator.comparingLong(c -> -l(c, "comment_time")) : Comparator.comparingLong(c -> l(c, "comment_time"));
        return ja(all("comments").filter(c -> l(c, "comment_pid") == pid && (pid != 0 || l(c, "comment_rid") == vid))
                .sorted(order).skip(Math.max(0, page - 1) * 10).limit(10).map(c -> {
                    JsonObject out = c.deepCopy();
                    out.remove("reporters");
                    JsonObject author = findUser(l(c, "user_id"));
                    out.addProperty("user_name", author != null && !str(author, "user_nick_name").isEmpty() ? str(author, "user_nick_name") : str(c, "comment_name"));
                    out.addProperty("user_avatar", author != null ? str(author, "user_avatar") : "");
                    out.addProperty("user_is_vip", author != null && l(author, "user_end_time") > now());
                    out.addProperty("create_time", date(l(c, "comment_time")));
                    out.addProperty("comment_reply", replies(c));
                    all("comments").filter(x -> l(x, "comment_pid") == l(c, "comment_id")).max(Comparator.comparingLong(x -> l(x, "comment_time")))
                            .ifPresent(x -> {
                                out.addProperty("child_user_id", l(x, "user_id"));
                                out.addProperty("child_user_name", str(x, "comment_name"));
                                out.addProperty("child_comment_content", str(x, "comment_content"));
                            });
                    return out;
                }));
    }

    static long replies(JsonObject c) {
        return all("comments").filter(x -> l(x, "comment_pid") == l(c, "comment_id")).count();
    }

    static Object sendComment(Req r, JsonObject u) {
        long id = vodId(r), to = r.n("comment_id", 0);
        String text = r.s("comment").trim();
        need(u);
        if ("0".equals(cfg("config", "system_comment_status"))) throw new Fail("评论功能已关闭");
        if (text.isEmpty()) throw new Fail("评论内容不能为空");
        checkWords(text);
        // a reply to a reply joins the top-level comment's thread
        JsonObject parent = to == 0 ? null : all("comments").filter(c -> l(c, "comment_id") == to && l(c, "comment_rid") == id)
                .findFirst().orElseThrow(() -> new Fail("回复的评论不存在"));
        long pid = parent == null ? 0 : l(parent, "comment_pid") != 0 ? l(parent, "comment_pid") : to;
        arr("comments").add(o("comment_id", next("comments", "comment_id"), "comment_pid", pid, "comment_rid", id, "comment_mid", 1,
                "user_id", l(u, "user_id"), "comment_name", str(u, "user_nick_name").isEmpty() ? str(u, "user_name") : str(u, "user_nick_name"),
                "comment_content", text, "comment_time", now(), "comment_up", 0, "comment_down", 0, "comment_report", 0, "comment_status", 1));
        r.msg = "评论成功";
        return null;
    }

    static JsonObject updatePwd(Req r) {
        JsonObject u = findUser(r.s("user_name").trim());
        if (r.n("type", 0) == 1) {
            if (u == null || !str(u, "user_phone").equals(r.s("user_phone").trim())) return o("code", 400, "msg", "账号与手机号码不匹配");
            String pwd = String.format("%06d", RND.nextInt(1000000));
            u.addProperty("password", sha(pwd));
            u.addProperty("auth_token", "");
            return o("code", 200, "msg", "重置密码成功,新密码:【" + pwd + "】 请尽快修改");
        }
        if (u == null || !str(u, "password").equals(sha(r.s("user_pwd").trim()))) return o("code", 400, "msg", "账号或原密码错误");
        if (r.s("user_pwd_new").trim().length() < 6) return o("code", 400, "msg", "新密码长度不能小于6位");
        u.addProperty("password", sha(r.s("user_pwd_new").trim()));
        u.addProperty("auth_token", "");
        return o("code", 200, "msg", "修改密码成功");
    }

    // ---------------------------------------------------------------- users and points

    static JsonObject user(Req r) {
        String token = r.x.getRequestHeaders().getFirst("app-user-token");
        Matcher m = Pattern.compile("PHPSESSID=([^;,\\s\\]]+)").matcher(String.valueOf(r.x.getRequestHeaders().get("Cookie")));
        String t = m.find() ? m.group(1) : token;
        return t == null || t.isEmpty() ? null : all("users").filter(x -> str(x, "auth_token").equals(t)).findFirst().orElse(null);
    }

    static JsonObject need(JsonObject u) {
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    static JsonObject findUser(String name) {
        return all("users").filter(x -> str(x, "user_name").equals(name)).findFirst().orElse(null);
    }

    static JsonObject findUser(long id) {
        return all("users").filter(x -> l(x, "user_id") == id).findFirst().orElse(null);
    }

    static JsonObject uo(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        boolean vip = l(u, "user_end_time") > now();
        out.addProperty("is_vip", vip);
        out.addProperty("group_id", vip ? 3 : 2);
        out.addProperty("group_name", vip ? "VIP会员" : "普通会员");
        return out;
    }

    static JsonObject info(JsonObject u) {
        return o("user", uo(u), "vip_group_list", seed.get("vip_groups"));
    }

    static void points(JsonObject u, long points, String remarks) {
        u.addProperty("user_points", l(u, "user_points") + points);
        arr("plogs").add(o("id", next("plogs", "id"), "user_id", l(u, "user_id"), "plog_points", points,
                "plog_remarks", remarks, "plog_time", now()));
    }

    static void vipDays(JsonObject u, long days) {
        if (days > 0) u.addProperty("user_end_time", Math.max(now(), l(u, "user_end_time")) + days * 86400);
    }

    /** The user's rows of a state list, newest first. */
    static Stream<JsonObject> mine(String list, JsonObject u) {
        return all(list).filter(x -> l(x, "user_id") == l(u, "user_id")).sorted(Comparator.comparingLong(x -> -l(x, "id")));
    }

    static void checkCaptcha(String code, String key) {
        String want = captcha(key);
        if (want == null || !want.equalsIgnoreCase(code.trim())) throw new Fail("验证码不正确");
    }

    static void checkWords(String text) {
        for (String w : cfg("", "filter_words").split("[,，]")) {
            if (!w.trim().isEmpty() && text.contains(w.trim())) throw new Fail("内容包含敏感词");
        }
    }

    // ---------------------------------------------------------------- vods

    static Stream<JsonObject> vods() {
        return each(seed.getAsJsonArray("vods"));
    }

    static JsonObject vod(long id) {
        return vods().filter(v -> l(v, "vod_id") == id).findFirst().orElseThrow(() -> new Fail("视频不存在"));
    }

    static long vodId(Req r) {
        return l(vod(r.n("vod_id", 0)), "vod_id");
    }

    static String typeName(long tid) {
        return each(seed.getAsJsonArray("types")).filter(t -> l(t, "type_id") == tid).map(t -> str(t, "type_name")).findFirst().orElse("");
    }

    static Stream<JsonObject> topicVods(JsonObject t) {
        return t.getAsJsonArray("vods").asList().stream().map(id -> vod(id.getAsLong()));
    }

    /** Views: the seed's hits spread over 30 days plus the detail views counted in the last days (0 = all time). */
    static long hits(JsonObject v, int days) {
        JsonObject views = obj("views").has(str(v, "vod_id")) ? obj("views").getAsJsonObject(str(v, "vod_id")) : new JsonObject();
        long today = now() / 86400, sum = days == 0 ? l(v, "hits") : l(v, "hits") * days / 30;
        for (String day : views.keySet()) {
            if (days == 0 || Long.parseLong(day) > today - days) sum += l(views, day);
        }
        return sum;
    }

    static JsonObject vo(JsonObject v) {
        JsonObject out = v.deepCopy();
        long id = l(v, "vod_id");
        out.addProperty("vod_pic", "${base}upload/vod/" + id + ".png");
        out.addProperty("vod_pic_thumb", "${base}upload/vod/" + id + ".png");
        out.addProperty("vod_pic_slide", "${base}upload/slide/" + id + ".png");
        out.addProperty("vod_content", "<p>" + str(v, "vod_blurb") + "</p>");
        out.addProperty("vod_hits", hits(v, 0));
        out.addProperty("type_name", typeName(l(v, "type_id")));
        return out;
    }

    static JsonArray vl(Stream<JsonObject> s) {
        return ja(s.map(CmsServer::vo));
    }

    static boolean has(String want, String field) {
        return want.isEmpty() || want.equals("全部") || Arrays.asList(field.split("[,，/ ]")).contains(want);
    }

    static String token(String url) {
        return sha("parse:" + url).substring(0, 16);
    }

    // ---------------------------------------------------------------- generic helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? ((JsonElement) kv[i + 1]).deepCopy() : G.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonArray ja(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static <T> Stream<T> page(Stream<T> s, Req r, int size) {
        return s.skip(Math.max(0, r.n("page", 1) - 1) * size).limit(size);
    }

    static Stream<JsonObject> each(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static JsonArray arr(String k) {
        if (!st.has(k)) st.add(k, new JsonArray());
        return st.getAsJsonArray(k);
    }

    static Stream<JsonObject> all(String k) {
        return each(arr(k));
    }

    static JsonObject obj(String k) {
        if (!st.has(k)) st.add(k, new JsonObject());
        return st.getAsJsonObject(k);
    }

    static long next(String list, String idKey) {
        return all(list).mapToLong(x -> l(x, idKey)).max().orElse(0) + 1;
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? 0 : num(e.getAsString());
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A value of the home config: group "" is the top level, else config, app_page_setting, system_ad_config... */
    static String cfg(String group, String key) {
        JsonObject h = seed.getAsJsonObject("home");
        return str(group.isEmpty() ? h : h.getAsJsonObject(group), key);
    }

    static boolean on(String group, String key) {
        return cfg(group, key).equals("true") || cfg(group, key).equals("1");
    }

    static JsonObject json(String s) {
        try {
            return s == null ? null : JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** AES/CBC/PKCS5 with key = IV, Base64 text, as the client's CryptoUtil does; null when the input does not decrypt. */
    static String aes(String s, String key, boolean encrypt) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"), new IvParameterSpec(key.getBytes(UTF_8)));
            return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(s.getBytes(UTF_8)))
                    : new String(c.doFinal(Base64.getDecoder().decode(s.trim().replace(' ', '+'))), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- files the server makes

    /** A PNG of a coloured card with the digits drawn as 7-segment figures (no fonts needed); noisy for captchas. */
    static byte[] png(int w, int h, String digits, long seed, boolean noise) throws IOException {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        Random rnd = new Random(seed);
        g.setColor(Color.getHSBColor(rnd.nextFloat(), 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        int n = Math.max(1, digits.length()), dw = (int) Math.min(w * 0.7 / (n * 1.4), h * 0.3), t = Math.max(2, dw / 5);
        for (int i = 0; i < digits.length(); i++) {
            int mask = SEG[digits.charAt(i) - '0'], x = (int) ((w - n * dw * 1.4) / 2 + i * dw * 1.4), y = (h - 2 * dw) / 2 + (noise ? rnd.nextInt(7) - 3 : 0);
            g.setColor(noise ? Color.getHSBColor(rnd.nextFloat(), 0.9f, 0.35f) : Color.WHITE);
            int[][] seg = {{x, y, dw, t}, {x + dw - t, y, t, dw}, {x + dw - t, y + dw, t, dw}, {x, y + 2 * dw - t, dw, t},
                    {x, y + dw, t, dw}, {x, y, t, dw}, {x, y + dw - t / 2, dw, t}};
            for (int s = 0; s < 7; s++) {
                if ((mask >> s & 1) == 1) g.fillRect(seg[s][0], seg[s][1], seg[s][2], seg[s][3]);
            }
        }
        for (int i = 0; noise && i < 8; i++) {
            g.setColor(new Color(rnd.nextInt(0xFFFFFF)));
            g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    /** A small MP4-framed file (ftyp box, then a free box of bytes fixed by the path). */
    static byte[] mp4(String path) {
        ByteBuffer b = ByteBuffer.allocate(32 * 1024);
        b.putInt(24).put("ftypisom".getBytes(ISO_8859_1)).putInt(512).put("isommp41".getBytes(ISO_8859_1));
        b.putInt(b.capacity() - 24).put("free".getBytes(ISO_8859_1));
        Random rnd = new Random(path.hashCode());
        while (b.hasRemaining()) b.put((byte) rnd.nextInt());
        return b.array();
    }

    /** A small zip standing in for the update package named by the path. */
    static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write(("update package " + path + "\n").getBytes(UTF_8));
        }
        return out.toByteArray();
    }
}

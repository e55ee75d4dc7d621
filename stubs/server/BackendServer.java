// Stand-in for the app's backend (not the real server): a small in-memory HTTP server for every ServerUrl call the app makes.
package server;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The app's backend, replaced: POST form (or multipart) in, {@code {"status":200,"msg":"…","data":…}} out.
 * State lives in memory for the run and starts from {@code seed.json} beside this class. Images under
 * {@code /img/}, voice replies under {@code /audio/} are generated placeholders; uploads are served under
 * {@code /files/}. Bound to 127.0.0.1 only.
 */
public class BackendServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CODE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String UPRIGHT = "正位", REVERSED = "逆位";
    private static final String[] STARS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** Day of month on which the sign in STARS[month] begins (January → 水瓶座 from the 20th). */
    private static final int[] STAR_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final HttpServer http;
    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, byte[]> generated = new HashMap<>();
    private final List<String> tarot = new ArrayList<>();
    private List<JsonObject> categories, services, orders, reviews, refunds, questions, replies, follows, accounts,
            messages, banners, projects, words, comments;
    private final List<JsonObject> applications = new ArrayList<>();
    private JsonObject almanac, pages;
    private long seq = 1000;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        load();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on port (0 = any free port), bound to 127.0.0.1. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to phone and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        System.out.println("Demo login: phone 13800000000; SMS codes are printed as \"SMS to <phone>: <code>\".");
    }

    // ------------------------------------------------------------------ seed

    private void load() throws IOException {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found beside server.BackendServer");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("tarot")) tarot.add(e.getAsString());
        for (JsonObject u : list(seed, "users")) users.put(s(u, "id"), u);
        categories = list(seed, "categories");
        services = list(seed, "services");
        orders = list(seed, "orders");
        reviews = list(seed, "reviews");
        refunds = list(seed, "refunds");
        questions = list(seed, "questions");
        replies = list(seed, "replies");
        follows = list(seed, "follows");
        accounts = list(seed, "accounts");
        messages = list(seed, "messages");
        banners = list(seed, "banners");
        projects = list(seed, "projects");
        words = list(seed, "words");
        comments = list(seed, "comments");
        almanac = seed.getAsJsonObject("almanac");
        pages = seed.getAsJsonObject("pages");
        // Seeded drawn cards carry name + direction only; give them their image and store them as the app sends them.
        for (JsonObject q : questions) {
            JsonArray cards = q.has("three_card") ? q.getAsJsonArray("three_card") : new JsonArray();
            for (JsonElement c : cards) {
                JsonObject card = c.getAsJsonObject();
                card.addProperty("imgUrl", cardUrl(s(card, "name"), s(card, "direction")));
            }
            q.addProperty("three_card", cards.toString());
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    // ------------------------------------------------------------------ HTTP

    /** A request's fields, plus the uploaded file of a multipart body. */
    private static final class Form extends HashMap<String, String> {
        byte[] file;
        String fileName;
    }

    /** A refused request: status (400, or 404 for an unknown path) and the Chinese msg the app toasts. */
    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(String msg) {
            this(400, msg);
        }

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && serveStatic(ex, path)) return;
            Form form = parse(ex);
            JsonObject reply;
            try {
                synchronized (this) {
                    reply = call(path, form);
                }
            } catch (ApiError e) {
                reply = envelope(e.status, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = envelope(500, "服务器错误，请稍后再试", null);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Form parse(HttpExchange ex) throws IOException {
        Form form = new Form();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) decodeForm(query, form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) decodeMultipart(body, m.group(1), form);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void decodeForm(String text, Form form) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void decodeMultipart(byte[] body, String boundary, Form form) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "[;\\s]name"), fileName = attr(head, "filename");
            if (fileName != null) {
                form.file = content;
                form.fileName = fileName;
            } else if (name != null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** GET of a generated image or voice clip, an uploaded file, an article page or a static page. */
    private synchronized boolean serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        if (path.startsWith("/img/") && name.endsWith(".png")) {
            body = generated.computeIfAbsent(name, BackendServer::png);
            type = "image/png";
        } else if (path.startsWith("/audio/") && name.endsWith(".wav")) {
            body = generated.computeIfAbsent(name, n -> wav());
            type = "audio/wav";
        } else if (path.startsWith("/files/")) {
            body = files.get(name);
            type = contentType(name);
        } else if (path.startsWith("/words/") && name.endsWith(".html")) {
            JsonObject w = find(words, "id", name.substring(0, name.length() - 5));
            if (w != null) body = page(s(w, "title"), "<h2>" + s(w, "title") + "</h2><p>" + s(w, "nickname") + " "
                    + s(w, "ctime") + "</p>" + s(w, "content"));
        } else if (pages.has(name)) {
            body = page(name, pages.get(name).getAsString());
        } else {
            return false;
        }
        if (body == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, body);
        return true;
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "amr": return "audio/amr";
            case "mp3": return "audio/mpeg";
            case "wav": return "audio/wav";
            case "aac": case "m4a": return "audio/mp4";
            default: return "application/octet-stream";
        }
    }

    // ------------------------------------------------------------------ API

    private JsonObject call(String path, Form f) {
        switch (path) {
            // ---- login and profile
            case "/app/login/sendSms": {
                String phone = req(f, "loginName");
                if (!phone.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok("验证码已发送", null);
            }
            case "/app/login/login": {
                String phone = req(f, "userphone");
                if (!req(f, "smscode").equals(codes.get(phone))) throw new ApiError("验证码错误");
                codes.remove(phone);
                JsonObject u = find(new ArrayList<>(users.values()), "userphone", phone);
                if (u == null) {
                    String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
                    u = obj("id", id, "userphone", phone, "nickname", phone.substring(0, 3) + "****" + phone.substring(7),
                            "headImg", base + "/img/head_" + id + ".png", "sex", "", "signature", "", "birthday", "",
                            "isConsult", 0, "isAnswer", 0, "alipayNo", "", "alipayName", "", "umoney", 0, "isOnline", 2,
                            "mainLabel", "", "types", new JsonArray(), "ctime", now());
                    users.put(id, u);
                }
                u.addProperty("loginTime", now());
                return ok("登录成功", userObj(u));
            }
            case "/app/user/selectAppUserById":
                return ok("查询成功", userObj(user(f, "userid")));
            case "/app/user/updateHeamImg": {
                JsonObject u = user(f, "userid");
                u.addProperty("headImg", req(f, "head_img"));
                return ok("修改成功", userObj(u));
            }
            case "/app/user/updateNickname": {
                JsonObject u = user(f, "userid");
                String nickname = req(f, "nickname");
                if (nickname.length() > 16) throw new ApiError("昵称不能超过16个字");
                u.addProperty("nickname", nickname);
                return ok("修改成功", userObj(u));
            }
            case "/app/user/updateSex": {
                JsonObject u = user(f, "userid");
                String sex = req(f, "sex");
                if (!"男".equals(sex) && !"女".equals(sex)) throw new ApiError("性别只能是男或女");
                u.addProperty("sex", sex);
                return ok("修改成功", userObj(u));
            }
            case "/app/user/updateBirthday": {
                JsonObject u = user(f, "userid");
                LocalDate birthday;
                try {
                    birthday = LocalDate.parse(req(f, "birthday"));
                } catch (RuntimeException e) {
                    throw new ApiError("生日格式不正确");
                }
                if (birthday.isAfter(LocalDate.now(Almanac.CHINA))) throw new ApiError("生日不能晚于今天");
                u.addProperty("birthday", birthday.toString());
                return ok("修改成功", userObj(u));
            }
            case "/app/user/updateSignature": {
                JsonObject u = user(f, "userid");
                String signature = opt(f, "signature");
                if (signature.length() > 50) throw new ApiError("签名不能超过50个字");
                u.addProperty("signature", signature);
                return ok("修改成功", userObj(u));
            }
            case "/app/user/upload": {
                if (f.file == null || f.file.length == 0) throw new ApiError("请选择要上传的文件");
                String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.') + 1) : "bin";
                String name = nextId() + "." + ext.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
                files.put(name, f.file);
                return ok("上传成功", base + "/files/" + name);
            }
            case "/app/user/updateIsOnline": {
                JsonObject u = user(f, "userid");
                int online = i(u, "isOnline") == 1 ? 2 : 1;
                u.addProperty("isOnline", online);
                return ok(online == 1 ? "已上线" : "已下线", obj("isOnline", online));
            }
            case "/app/user/updateRealAppUser": {
                JsonObject u = user(f, "userid");
                String type = req(f, "type");
                if (!"1".equals(type) && !"2".equals(type)) throw new ApiError("审核类型错误");
                for (String k : new String[]{"realname", "phone", "idcard_front", "idcard_back"}) {
                    if (opt(f, k).isEmpty()) throw new ApiError("请完善审核资料");
                }
                String field = "1".equals(type) ? "isConsult" : "isAnswer";
                if (i(u, field) == 2) throw new ApiError("您已通过审核");
                if (i(u, field) == 1) throw new ApiError("资料审核中，请耐心等待");
                u.addProperty(field, 1);
                JsonObject application = obj("id", nextId(), "status", 0, "ctime", now());
                for (Map.Entry<String, String> e : f.entrySet()) application.addProperty(e.getKey(), e.getValue());
                applications.add(application);
                message(s(u, "id"), 2, "", "资格审核已提交",
                        ("1".equals(type) ? "咨询师" : "问答") + "资格审核资料已提交，请耐心等待审核结果。");
                return ok("提交成功，请等待审核", null);
            }

            // ---- wallet
            case "/app/user/selectAccountByUserId": {
                String uid = s(user(f, "userid"), "id");
                return ok("查询成功", page(f, map(newest(where(accounts, a -> uid.equals(s(a, "userid")))),
                        a -> obj("id", s(a, "id"), "type", i(a, "type"), "status", i(a, "status"), "payMoney",
                                d(a, "payMoney"), "payType", i(a, "payType"), "ordercode", s(a, "ordercode"), "ctime",
                                s(a, "ctime")))));
            }
            case "/app/user/withdrawalByUserid": {
                JsonObject u = user(f, "userid");
                double money;
                try {
                    money = Double.parseDouble(req(f, "money"));
                } catch (NumberFormatException e) {
                    money = -1;
                }
                if (!(money > 0) || Double.isInfinite(money)) throw new ApiError("请输入正确的提现金额");
                if (s(u, "alipayNo").isEmpty()) throw new ApiError("请先绑定支付宝账号");
                if (d(u, "umoney") < money) throw new ApiError("余额不足");
                u.add("umoney", money(d(u, "umoney") - money));
                account(s(u, "id"), 2, 0, money, 1, "");
                message(s(u, "id"), 2, "", "提现申请已提交", "提现" + money(money) + "元至支付宝" + s(u, "alipayNo") + "，等待到账。");
                return ok("提现申请已提交", obj("umoney", d(u, "umoney")));
            }
            case "/app/user/updatePayTypeByUserid": {
                JsonObject u = user(f, "userid");
                String no = opt(f, "accountno"), name = opt(f, "realname");
                if (no.isEmpty()) throw new ApiError("请输入支付宝账号");
                if (name.isEmpty()) throw new ApiError("请输入真实姓名");
                u.addProperty("alipayNo", no);
                u.addProperty("alipayName", name);
                return ok("绑定成功", userObj(u));
            }
            case "/app/user/updatePayTypeNullByUserid": {
                JsonObject u = user(f, "userid");
                u.addProperty("alipayNo", "");
                u.addProperty("alipayName", "");
                return ok("已解除绑定", userObj(u));
            }
            case "/pay/toinfopay":
                return pay(f);

            // ---- home, articles, topics
            case "/app/home/selectHomeData": {
                JsonObject data = new JsonObject();
                data.add("shuffling", map(banners, b -> b.deepCopy()));
                data.add("type", map(categories, c -> obj("id", s(c, "id"), "name", s(c, "name"), "img", s(c, "img"))));
                data.add("project", map(limit(newest(projects), 4), this::projectRow));
                data.add("words", map(limit(newest(words), 4), this::wordRow));
                return ok("查询成功", data);
            }
            case "/app/home/selectTypeData":
                return ok("查询成功", map(categories, c -> obj("id", s(c, "id"), "name", s(c, "name"), "ctime",
                        s(c, "ctime"), "img", s(c, "img"))));
            case "/app/home/selectMoreWords":
                return ok("查询成功", page(f, map(newest(words), this::wordRow)));
            case "/app/home/selectMoreProjectInfo":
                return ok("查询成功", page(f, map(newest(projects), this::projectRow)));
            case "/app/home/selectProjectInfoById": {
                JsonObject p = find(projects, "id", req(f, "id"));
                if (p == null) throw new ApiError("专题不存在");
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement id : p.getAsJsonArray("consultants")) {
                    JsonObject u = users.get(id.getAsString());
                    if (u != null && i(u, "isConsult") == 2) list.add(u);
                }
                return ok("查询成功", obj("projectInfo", obj("id", s(p, "id"), "title", s(p, "title"), "imgUrl",
                        s(p, "imgUrl"), "content", s(p, "content"), "ctime", s(p, "ctime")),
                        "list", map(list, this::consultantRow)));
            }
            case "/app/home/selectWordsInfoById": {
                JsonObject w = word(req(f, "id"));
                w.addProperty("read_num", i(w, "read_num") + 1);
                JsonObject data = wordRow(w);
                data.addProperty("ctime", s(w, "ctime"));
                data.addProperty("content", s(w, "content"));
                data.addProperty("is_praise", has(w, "praises", opt(f, "userid")) ? 1 : 2);
                data.addProperty("share_url", base + "/words/" + s(w, "id") + ".html");
                return ok("查询成功", data);
            }
            case "/app/home/selectWordsEvaById": {
                String wid = s(word(req(f, "wordsid")), "id"), me = opt(f, "userid");
                return ok("查询成功", obj("list", page(f, map(newest(where(comments, c -> wid.equals(s(c, "wordsid")))),
                        c -> {
                            JsonObject u = users.getOrDefault(s(c, "userid"), new JsonObject());
                            return obj("id", s(c, "id"), "wordsid", wid, "userid", s(c, "userid"), "head_img",
                                    s(u, "headImg"), "nickname", s(u, "nickname"), "content", s(c, "content"), "ctime",
                                    s(c, "ctime"), "praise_num", c.getAsJsonArray("praises").size(), "is_parise",
                                    has(c, "praises", me) ? 1 : 2);
                        }))));
            }
            case "/app/home/wordsPariseByUserid": {
                String uid = s(user(f, "userid"), "id");
                JsonObject w = word(req(f, "wordsid"));
                boolean liked = toggle(w, "praises", uid);
                return ok(liked ? "点赞成功" : "已取消点赞", obj("is_praise", liked ? 1 : 2, "praise_num",
                        w.getAsJsonArray("praises").size()));
            }
            case "/app/home/addWordsEvaByUserid": {
                String uid = s(user(f, "userid"), "id");
                JsonObject w = word(req(f, "wordsid"));
                String content = opt(f, "content");
                if (content.isEmpty()) throw new ApiError("评论内容不能为空");
                String id = nextId();
                comments.add(obj("id", id, "wordsid", s(w, "id"), "userid", uid, "content", content, "praises",
                        new JsonArray(), "ctime", now()));
                return ok("评论成功", obj("id", id, "eva_num", evaNum(s(w, "id"))));
            }
            case "/app/home/wordsEvaPraiseByUserid": {
                String uid = s(user(f, "userid"), "id");
                JsonObject c = find(comments, "id", req(f, "evaid"));
                if (c == null) throw new ApiError("评论不存在");
                boolean liked = toggle(c, "praises", uid);
                return ok(liked ? "点赞成功" : "已取消点赞", obj("is_parise", liked ? 1 : 2, "praise_num",
                        c.getAsJsonArray("praises").size()));
            }

            // ---- consultants
            case "/app/home/selectConsultors": {
                JsonObject c = find(categories, "id", opt(f, "typeid"));
                String name = c == null ? null : s(c, "name");
                List<JsonObject> list = where(consultants(), u -> name != null && has(u, "types", name));
                list.sort(byOnline().thenComparing(byScore()));
                return ok("查询成功", map(list, this::consultantRow));
            }
            case "/app/home/selectConsultorLobby": {
                String typeName = opt(f, "typeid");
                int type = num(f, "type", 1);
                List<JsonObject> list = where(consultants(), u -> typeName.isEmpty() || has(u, "types", typeName));
                // As the lobby labels them: 1 综合排序 (online, then busiest, then best rated), 2 价格从低到高,
                // 3 价格从高到低, 4 人气最高 (busiest), 5 好评最多 (best rated).
                Comparator<JsonObject> price = Comparator.comparingDouble(u -> minMoney(s(u, "id")).getAsDouble());
                Comparator<JsonObject> busiest = Comparator.comparingInt(u -> -consultNum(s(u, "id")));
                if (type == 2) list.sort(price);
                else if (type == 3) list.sort(price.reversed());
                else if (type == 4) list.sort(busiest);
                else if (type == 5) list.sort(byScore());
                else list.sort(byOnline().thenComparing(busiest).thenComparing(byScore()));
                return ok("查询成功", page(f, map(list, this::consultantRow)));
            }
            case "/app/home/selectConsultorsBySearch": {
                String text = opt(f, "search");
                List<JsonObject> list = where(consultants(), u -> text.isEmpty() || s(u, "nickname").contains(text)
                        || s(u, "signature").contains(text) || s(u, "mainLabel").contains(text)
                        || u.getAsJsonArray("types").toString().contains(text)
                        || !where(services, sv -> s(u, "id").equals(s(sv, "userid")) && s(sv, "title").contains(text))
                        .isEmpty());
                list.sort(byOnline().thenComparing(byScore()));
                return ok("查询成功", page(f, map(list, this::consultantRow)));
            }
            case "/app/consult/selectConsultorByUserid": {
                JsonObject c = user(f, "userid");
                String cid = s(c, "id"), me = opt(f, "uid");
                JsonObject u = userObj(c);
                u.addProperty("consultNum", consultNum(cid));
                u.addProperty("goodRate", goodRate(cid));
                u.addProperty("loginTime", s(c, "loginTime"));
                return ok("查询成功", obj("user", u, "is_focus", follow(me, cid) != null ? 1 : 2, "consultInfo",
                        map(where(services, sv -> cid.equals(s(sv, "userid"))), this::serviceRow)));
            }
            case "/app/consult/selectConsultEvaByUserid": {
                String cid = s(user(f, "userid"), "id");
                return ok("查询成功", page(f, map(newest(where(reviews, r -> cid.equals(s(r, "consult_userid")))), r -> {
                    JsonObject u = users.getOrDefault(s(r, "userid"), new JsonObject());
                    return obj("userid", s(r, "userid"), "head_img", s(u, "headImg"), "nickname", s(u, "nickname"),
                            "o_label", s(r, "label"), "ctime", s(r, "ctime"), "content", s(r, "content"), "score",
                            d(r, "score"));
                })));
            }
            case "/app/home/fousUserByUserid": {
                String me = s(user(f, "userid"), "id"), cid = s(user(f, "counselorid"), "id");
                if (me.equals(cid)) throw new ApiError("不能关注自己");
                JsonObject row = follow(me, cid);
                if (row != null) follows.remove(row);
                else follows.add(obj("userid", me, "counselorid", cid, "ctime", now()));
                return ok(row == null ? "关注成功" : "已取消关注", obj("is_focus", row == null ? 1 : 2));
            }
            case "/app/user/selectFocusByUserid": {
                String me = s(user(f, "userid"), "id");
                boolean followers = "2".equals(opt(f, "type"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : follows) {
                    String from = s(r, followers ? "counselorid" : "userid"), other = s(r, followers ? "userid" : "counselorid");
                    if (from.equals(me) && users.containsKey(other)) list.add(users.get(other));
                }
                Collections.reverse(list);
                return ok("查询成功", page(f, map(list, u -> obj("id", s(u, "id"), "head_img", s(u, "headImg"),
                        "nickname", s(u, "nickname"), "main_label", s(u, "mainLabel"), "signature", s(u, "signature")))));
            }

            // ---- services
            case "/app/consult/selectTypeByUserid":
                return ok("查询成功", map(strings(user(f, "userid").getAsJsonArray("types")), t -> obj("name", t)));
            case "/app/consult/addConsult": {
                JsonObject u = user(f, "userid");
                if (i(u, "isConsult") != 2) throw new ApiError("请先通过咨询师资格审核");
                for (String k : new String[]{"main_label", "label", "title", "content", "img_url"}) {
                    if (opt(f, k).isEmpty()) throw new ApiError("请完善服务信息");
                }
                double money = money(f, "money");
                String id = nextId();
                services.add(obj("id", id, "userid", s(u, "id"), "title", opt(f, "title"), "content", opt(f, "content"),
                        "label", opt(f, "label"), "mainLabel", opt(f, "main_label"), "imgUrl", opt(f, "img_url"),
                        "money", money, "status", 1, "ctime", now()));
                return ok("发布成功", obj("id", id));
            }
            case "/app/consult/selectConListByUserid": {
                String uid = s(user(f, "userid"), "id");
                return ok("查询成功", map(newest(where(services, sv -> uid.equals(s(sv, "userid")))), this::serviceRow));
            }
            case "/app/consult/deleteConByUserid": {
                JsonObject sv = find(services, "id", req(f, "id"));
                if (sv == null) throw new ApiError("服务不存在");
                services.remove(sv);
                return ok("删除成功", null);
            }

            // ---- orders
            case "/app/consult/selectConsulOrderByUserid":
            case "/app/consult/selectConsulOrderListByUserid": {
                String uid = s(user(f, "userid"), "id");
                boolean buyer = path.endsWith("selectConsulOrderByUserid");
                int type = num(f, "type", 0);
                return ok("查询成功", page(f, map(newest(where(orders, o -> uid.equals(s(o, buyer ? "userid" : "consult_userid"))
                        && orderMatches(o, type))), o -> orderRow(o, buyer))));
            }
            case "/app/consult/selectConsultOrderByOrdercodeStatus": {
                JsonObject o = order(req(f, "ordercode"));
                String me = opt(f, "userid");
                return ok("查询成功", orderRow(o, !me.equals(s(o, "consult_userid"))));
            }
            case "/app/consult/updateOrderFinish": {
                JsonObject o = order(req(f, "ordercode"));
                if (i(o, "status") != 1) throw new ApiError("只有待咨询的订单可以完成");
                o.addProperty("status", 2);
                message(s(o, "userid"), 1, s(o, "ordercode"), "咨询已完成", "订单" + s(o, "ordercode") + "已完成，快去评价吧。");
                return ok("订单已完成", null);
            }
            case "/app/consult/addConsulOrderEvaByUserid": {
                JsonObject u = user(f, "userid"), o = order(req(f, "ordercode"));
                if (!s(u, "id").equals(s(o, "userid"))) throw new ApiError("只能评价自己的订单");
                if (i(o, "status") != 2) throw new ApiError("订单完成后才能评价");
                if (i(o, "is_eva") == 1) throw new ApiError("该订单已评价");
                String content = opt(f, "content");
                if (content.isEmpty()) throw new ApiError("请填写评价内容");
                double score;
                try {
                    score = Math.round(Double.parseDouble(req(f, "score")) * 10) / 10.0;
                } catch (NumberFormatException e) {
                    score = 0;
                }
                if (score < 1 || score > 5) throw new ApiError("请为本次咨询打分");
                reviews.add(obj("ordercode", s(o, "ordercode"), "userid", s(u, "id"), "consult_userid",
                        s(o, "consult_userid"), "label", s(o, "label"), "content", content, "score", score, "ctime", now()));
                o.addProperty("is_eva", 1);
                message(s(o, "consult_userid"), 1, s(o, "ordercode"), "收到新评价", s(u, "nickname") + "评价了订单"
                        + s(o, "ordercode") + "：" + content);
                return ok("评价成功", null);
            }
            case "/app/consult/addConsulOrderRefundByUserid": {
                JsonObject u = user(f, "userid"), o = order(req(f, "ordercode"));
                if (!s(u, "id").equals(s(o, "userid"))) throw new ApiError("只能为自己的订单申请退款");
                if (i(o, "status") != 1 || i(o, "is_refund") != 2) throw new ApiError("该订单不能申请退款");
                String reason = opt(f, "content");
                if (reason.isEmpty()) throw new ApiError("请填写退款原因");
                o.addProperty("is_refund", 1);
                refunds.add(obj("ordercode", s(o, "ordercode"), "userid", s(u, "id"), "content", reason, "money",
                        d(o, "money"), "status", 0, "ctime", now()));
                message(s(u, "id"), 1, s(o, "ordercode"), "退款申请已提交", "订单" + s(o, "ordercode") + "的退款申请已提交，请等待处理。");
                message(s(o, "consult_userid"), 1, s(o, "ordercode"), "订单申请退款", s(u, "nickname") + "为订单"
                        + s(o, "ordercode") + "申请了退款：" + reason);
                return ok("退款申请已提交", null);
            }

            // ---- questions and answers
            case "/app/answer/selectPaiList": {
                List<JsonObject> deck = new ArrayList<>();
                for (String name : tarot) {
                    deck.add(obj("name", name, "direction", UPRIGHT, "imgUrl", cardUrl(name, UPRIGHT)));
                    deck.add(obj("name", name, "direction", REVERSED, "imgUrl", cardUrl(name, REVERSED)));
                }
                Collections.shuffle(deck, random);
                return ok("查询成功", map(deck, c -> c));
            }
            case "/app/answer/addAnswerByUserid":
                return ask(f);
            case "/app/answer/selectAnswerList":
                return ok("查询成功", page(f, map(newest(where(questions, q -> i(q, "status") == 1)), q -> obj("id",
                        s(q, "id"), "answer_type_id", s(q, "answer_type_id"), "answer_type_name", s(q, "answer_type_name"),
                        "type", s(q, "type"), "qustion_title", s(q, "qustion_title"), "ctime", s(q, "ctime"), "money",
                        d(q, "money"), "is_query", i(q, "is_query"), "relay_num", replyCount(s(q, "id"))))));
            case "/app/answer/selectAnswerById": {
                JsonObject q = question(req(f, "id"));
                JsonObject asker = users.getOrDefault(s(q, "userid"), new JsonObject());
                return ok("查询成功", obj("id", s(q, "id"), "userid", s(q, "userid"), "nickname", s(asker, "nickname"),
                        "headImg", s(asker, "headImg"), "answerTypeId", s(q, "answer_type_id"), "answerTypeName",
                        s(q, "answer_type_name"), "type", s(q, "type"), "money", d(q, "money"), "ctime", s(q, "ctime"),
                        "qustionTitle", s(q, "qustion_title"), "isQuery", i(q, "is_query"), "threeCard",
                        s(q, "three_card"), "answerNum", i(q, "answer_num"), "relayNum", replyCount(s(q, "id")),
                        "status", i(q, "status")));
            }
            case "/app/answer/selectAnswerReplayByanswerId": {
                JsonObject q = question(req(f, "answerid"));
                return ok("查询成功", page(f, map(where(replies, r -> s(q, "id").equals(s(r, "answerid"))), r -> {
                    JsonObject u = users.getOrDefault(s(r, "userid"), new JsonObject());
                    return obj("id", s(r, "id"), "answerid", s(q, "id"), "userid", s(r, "userid"), "u_userid",
                            s(q, "userid"), "content", s(r, "content"), "head_img", s(u, "headImg"), "nickname",
                            s(u, "nickname"), "ctime", s(r, "ctime"), "is_consult", i(u, "isConsult"), "play_num",
                            i(r, "plays"));
                })));
            }
            case "/app/answer/updateAnswerReplayByanswerId": {
                JsonObject r = find(replies, "id", req(f, "answerreplayid"));
                if (r == null) throw new ApiError("回答不存在");
                r.addProperty("plays", i(r, "plays") + 1);
                return ok("成功", obj("play_num", i(r, "plays")));
            }
            case "/app/user/addReplayAnswer": {
                JsonObject u = user(f, "userid"), q = question(req(f, "answerid"));
                String uid = s(u, "id");
                if (i(u, "isAnswer") != 2) throw new ApiError("请先通过问答资格审核");
                if (i(q, "status") != 1) throw new ApiError("该问题尚未支付");
                if (uid.equals(s(q, "userid"))) throw new ApiError("不能回答自己的问题");
                if (replied(s(q, "id"), uid)) throw new ApiError("您已回答过该问题");
                if (replyCount(s(q, "id")) >= i(q, "answer_num")) throw new ApiError("该问题回答人数已满");
                String audio = opt(f, "audio_url");
                if (audio.isEmpty()) throw new ApiError("请先录制语音回答");
                replies.add(obj("id", nextId(), "answerid", s(q, "id"), "userid", uid, "content", audio, "plays", 0,
                        "ctime", now()));
                message(s(q, "userid"), 3, s(q, "id"), "您的问题有了新回答", s(u, "nickname") + "回答了您的问题「"
                        + s(q, "qustion_title") + "」。");
                return ok("回答成功", null);
            }
            case "/app/user/selectAnswerListByUserid": {
                JsonObject u = user(f, "userid");
                String uid = s(u, "id");
                boolean answers = "2".equals(opt(f, "type"));
                List<JsonObject> list = where(questions, q -> i(q, "status") == 1 && (answers
                        ? i(u, "isAnswer") == 2 && !uid.equals(s(q, "userid"))
                        && (replied(s(q, "id"), uid) || replyCount(s(q, "id")) < i(q, "answer_num"))
                        : uid.equals(s(q, "userid"))));
                return ok("查询成功", page(f, map(newest(list), q -> obj("id", s(q, "id"), "answer_type_name",
                        s(q, "answer_type_name"), "type", s(q, "type"), "money", d(q, "money"), "qustion_title",
                        s(q, "qustion_title"), "ctime", s(q, "ctime"), "relay_num", replyCount(s(q, "id")), "sel_type",
                        answers ? 2 : 1, "is_repaly", replied(s(q, "id"), uid) ? 1 : 2, "status",
                        replyCount(s(q, "id")) < i(q, "answer_num") ? 1 : 2))));
            }

            // ---- messages and almanac
            case "/app/message/selectMessageByType": {
                String uid = s(user(f, "userid"), "id");
                return ok("查询成功", page(f, map(newest(where(messages, m -> uid.equals(s(m, "userid")))), m -> obj("id",
                        s(m, "id"), "type", i(m, "type"), "service_id", s(m, "service_id"), "title", s(m, "title"),
                        "content", s(m, "content"), "ctime", s(m, "ctime")))));
            }
            case "/app/user/getCalender":
                return ok("查询成功", Almanac.of(LocalDate.now(Almanac.CHINA), almanac));
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    /** addAnswerByUserid: an unpaid question whose price is 10 (tarot) or 20 (horoscope) per wanted answer. */
    private JsonObject ask(Form f) {
        JsonObject u = user(f, "userid");
        String typeId = req(f, "answer_type_id");
        if (!"1".equals(typeId) && !"2".equals(typeId)) throw new ApiError("提问类型错误");
        String title = opt(f, "qustion_title");
        if (title.isEmpty()) throw new ApiError("请输入您的问题");
        int answers = num(f, "answer_num", 1);
        if (answers != 1 && answers != 3 && answers != 5) throw new ApiError("回答人数只能是1、3或5人");
        String cards = "[]";
        if ("1".equals(typeId)) {
            try {
                JsonArray drawn = JsonParser.parseString(opt(f, "three_card")).getAsJsonArray();
                if (drawn.size() == 0) throw new IllegalStateException();
                cards = drawn.toString();
            } catch (RuntimeException e) {
                throw new ApiError("请先抽牌");
            }
        }
        double money = ("1".equals(typeId) ? 10 : 20) * answers;
        String id = nextId(), code = ordercode();
        questions.add(obj("id", id, "userid", s(u, "id"), "ordercode", code, "answer_type_id", typeId,
                "answer_type_name", "1".equals(typeId) ? "塔罗" : "星座", "type", opt(f, "type").isEmpty() ? "其它"
                        : opt(f, "type"), "qustion_title", title, "is_query", num(f, "is_query", 1) == 1 ? 1 : 2,
                "answer_num", answers, "money", money, "status", 0, "three_card", cards, "ctime", now()));
        return ok("提交成功，请支付", obj("id", id, "ordercode", code, "money", money));
    }

    /**
     * toinfopay: pay a question (type 0) or an order (type 1) by ordercode, or book a service (consult_id) which
     * creates the order first. Balance (3) pays at once; WeChat (2) and Alipay (1) only hand out what the
     * client's payment SDK needs, the payment itself happening outside.
     */
    private JsonObject pay(Form f) {
        JsonObject u = user(f, "userid");
        int payType = num(f, "pay_type", 0);
        if (payType < 1 || payType > 3) throw new ApiError("请选择支付方式");
        JsonObject q = null, o;
        String code = opt(f, "ordercode");
        if (code.isEmpty() && !opt(f, "consult_id").isEmpty()) {
            JsonObject sv = find(services, "id", opt(f, "consult_id"));
            if (sv == null) throw new ApiError("服务不存在");
            if (s(u, "id").equals(s(sv, "userid"))) throw new ApiError("不能预约自己的服务");
            if (payType == 3 && d(u, "umoney") < d(sv, "money")) throw new ApiError("余额不足");
            o = obj("ordercode", ordercode(), "userid", s(u, "id"), "consult_userid", s(sv, "userid"), "consult_id",
                    s(sv, "id"), "main_label", s(sv, "mainLabel"), "label", opt(f, "label").isEmpty() ? s(sv, "label")
                            : opt(f, "label"), "content", s(sv, "title"), "money", d(sv, "money"), "status", 0, "is_eva", 2,
                    "is_refund", 2, "ctime", now());
            orders.add(o);
        } else {
            if (code.isEmpty()) throw new ApiError("缺少参数：ordercode");
            if ("0".equals(opt(f, "type"))) q = find(questions, "ordercode", code);
            o = q == null ? find(orders, "ordercode", code) : null;
            if (q == null && o == null) throw new ApiError("订单不存在");
        }
        JsonObject target = q != null ? q : o;
        if (!s(u, "id").equals(s(target, "userid"))) throw new ApiError("订单不属于当前用户");
        if (i(target, "status") != 0) throw new ApiError("该订单已支付");
        double money = d(target, "money");
        code = s(target, "ordercode");
        if (payType == 3) {
            if (d(u, "umoney") < money) throw new ApiError("余额不足");
            u.add("umoney", money(d(u, "umoney") - money));
            target.addProperty("status", 1);
            account(s(u, "id"), q != null ? 0 : 1, 1, money, 3, code);
            if (q != null) {
                message(s(u, "id"), 3, s(q, "id"), "提问发布成功", "您的问题「" + s(q, "qustion_title") + "」已发布，等待答主回答。");
            } else {
                message(s(u, "id"), 1, code, "订单支付成功", "订单" + code + "已支付，请等待咨询师联系。");
                message(s(o, "consult_userid"), 1, code, "您有新的订单", s(u, "nickname") + "预约了您的服务「"
                        + s(o, "content") + "」。");
            }
            return ok("支付成功", obj("ordercode", code, "umoney", d(u, "umoney")));
        }
        if (payType == 2) {
            // The prepay id is made locally from the China time and random hex, while WeChat Pay
            // issues prepay ids from its unified-order API, so this id cannot start a real WeChat
            // payment.
            String prepayId = "wx" + LocalDateTime.now(Almanac.CHINA).format(CODE_TIME)
                    + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            target.addProperty("prepayid", prepayId);
            return ok("下单成功", obj("prepayid", prepayId, "ordercode", code, "money", money));
        }
        // Alipay's app-pay order string (unsigned: the signing key belongs to the real merchant).
        String biz = obj("out_trade_no", code, "total_amount", String.format(Locale.ROOT, "%.2f", money), "subject",
                q != null ? "问答-" + s(q, "qustion_title") : "咨询-" + s(o, "content"), "product_code",
                "QUICK_MSECURITY_PAY").toString();
        return ok("下单成功", "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0");
    }

    // ------------------------------------------------------------------ rows

    private JsonObject userObj(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "headImg", "nickname", "sex", "signature", "userphone", "birthday", "alipayNo",
                "alipayName", "mainLabel"}) {
            o.addProperty(k, s(u, k));
        }
        for (String k : new String[]{"isConsult", "isAnswer", "isOnline"}) o.addProperty(k, i(u, k));
        o.add("umoney", money(d(u, "umoney")));
        o.addProperty("goodScore", goodScore(s(u, "id")));
        o.addProperty("star", star(s(u, "birthday")));
        return o;
    }

    private JsonObject consultantRow(JsonObject u) {
        String id = s(u, "id");
        return obj("id", id, "head_img", s(u, "headImg"), "nickname", s(u, "nickname"), "sex", s(u, "sex"), "signature",
                s(u, "signature"), "main_label", s(u, "mainLabel"), "label", String.join(" ", strings(u.getAsJsonArray("types"))),
                "good_score", goodScore(id), "min_money", minMoney(id), "consult_num", consultNum(id), "is_online",
                i(u, "isOnline"));
    }

    private JsonObject serviceRow(JsonObject sv) {
        return obj("id", s(sv, "id"), "userid", s(sv, "userid"), "title", s(sv, "title"), "content", s(sv, "content"),
                "label", s(sv, "label"), "mainLabel", s(sv, "mainLabel"), "imgUrl", s(sv, "imgUrl"), "ctime",
                s(sv, "ctime"), "money", d(sv, "money"), "status", i(sv, "status"), "consultNum",
                where(orders, o -> s(sv, "id").equals(s(o, "consult_id")) && i(o, "status") >= 1).size());
    }

    /** An order as its buyer (other party = consultant) or its consultant (other party = buyer) sees it. */
    private JsonObject orderRow(JsonObject o, boolean forBuyer) {
        JsonObject other = users.getOrDefault(s(o, forBuyer ? "consult_userid" : "userid"), new JsonObject());
        return obj("ordercode", s(o, "ordercode"), "status", i(o, "status"), "nickname", s(other, "nickname"),
                "head_img", s(other, "headImg"), "main_label", s(o, "main_label"), "label", s(o, "label"), "content",
                s(o, "content"), "ctime", s(o, "ctime"), "money", d(o, "money"), "is_eva", i(o, "is_eva"), "is_refund",
                i(o, "is_refund"), "consult_userid", s(o, "consult_userid"), "consult_id", s(o, "consult_id"), "userid",
                s(o, "userid"));
    }

    /** Order list filters: 0 all, 1 unpaid, 2 to consult, 3 to review, 4 refund, 5 done. */
    private static boolean orderMatches(JsonObject o, int type) {
        int status = i(o, "status");
        switch (type) {
            case 1: return status == 0;
            case 2: return status == 1 && i(o, "is_refund") == 2;
            case 3: return status == 2 && i(o, "is_eva") == 2;
            case 4: return i(o, "is_refund") == 1;
            case 5: return status == 2;
            default: return true;
        }
    }

    private JsonObject wordRow(JsonObject w) {
        return obj("id", s(w, "id"), "title", s(w, "title"), "img_url", s(w, "img_url"), "nickname", s(w, "nickname"),
                "praise_num", w.getAsJsonArray("praises").size(), "eva_num", evaNum(s(w, "id")), "read_num",
                i(w, "read_num"));
    }

    private JsonObject projectRow(JsonObject p) {
        return obj("id", s(p, "id"), "imgUrl", s(p, "imgUrl"), "title", s(p, "title"));
    }

    // ------------------------------------------------------------------ lookups and derived values

    private JsonObject user(Form f, String key) {
        JsonObject u = users.get(req(f, key));
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    private JsonObject word(String id) {
        JsonObject w = find(words, "id", id);
        if (w == null) throw new ApiError("文章不存在");
        return w;
    }

    private JsonObject question(String id) {
        JsonObject q = find(questions, "id", id);
        if (q == null) throw new ApiError("问题不存在");
        return q;
    }

    private JsonObject order(String code) {
        JsonObject o = find(orders, "ordercode", code);
        if (o == null) throw new ApiError("订单不存在");
        return o;
    }

    private JsonObject follow(String userId, String counselorId) {
        for (JsonObject r : follows) {
            if (s(r, "userid").equals(userId) && s(r, "counselorid").equals(counselorId)) return r;
        }
        return null;
    }

    private List<JsonObject> consultants() {
        return where(new ArrayList<>(users.values()), u -> i(u, "isConsult") == 2);
    }

    private Comparator<JsonObject> byOnline() {
        return Comparator.comparingInt(u -> i(u, "isOnline") == 1 ? 0 : 1);
    }

    private Comparator<JsonObject> byScore() {
        return Comparator.comparingDouble(u -> -Double.parseDouble(goodScore(s(u, "id"))));
    }

    /** Average review score as a numeric string ("4.5"), "0" without reviews. */
    private String goodScore(String userId) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (userId.equals(s(r, "consult_userid"))) {
                sum += d(r, "score");
                n++;
            }
        }
        return n == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    /** Share of reviews scoring 4 or more, e.g. "96%". */
    private String goodRate(String userId) {
        List<JsonObject> mine = where(reviews, r -> userId.equals(s(r, "consult_userid")));
        long good = mine.stream().filter(r -> d(r, "score") >= 4).count();
        return (mine.isEmpty() ? 0 : Math.round(100.0 * good / mine.size())) + "%";
    }

    /** Paid orders taken by the consultant. */
    private int consultNum(String userId) {
        return where(orders, o -> userId.equals(s(o, "consult_userid")) && i(o, "status") >= 1).size();
    }

    private JsonElement minMoney(String userId) {
        double min = Double.MAX_VALUE;
        for (JsonObject sv : services) if (userId.equals(s(sv, "userid"))) min = Math.min(min, d(sv, "money"));
        return money(min == Double.MAX_VALUE ? 0 : min);
    }

    private int evaNum(String wordId) {
        return where(comments, c -> wordId.equals(s(c, "wordsid"))).size();
    }

    private int replyCount(String questionId) {
        return where(replies, r -> questionId.equals(s(r, "answerid"))).size();
    }

    private boolean replied(String questionId, String userId) {
        return !where(replies, r -> questionId.equals(s(r, "answerid")) && userId.equals(s(r, "userid"))).isEmpty();
    }

    /** Western star sign of a yyyy-MM-dd birthday, "" when unset. */
    private static String star(String birthday) {
        try {
            LocalDate d = LocalDate.parse(birthday);
            int m = d.getMonthValue() - 1;
            return STARS[d.getDayOfMonth() >= STAR_START[m] ? m : (m + 11) % 12];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String cardUrl(String name, String direction) {
        int i = tarot.indexOf(name) + 1;
        return base + (UPRIGHT.equals(direction) ? "/img/z_" + i : "/img/f_" + (78 + i)) + ".png";
    }

    private void message(String userId, int type, String serviceId, String title, String content) {
        messages.add(obj("id", nextId(), "userid", userId, "type", type, "service_id", serviceId, "title", title,
                "content", content, "ctime", now()));
    }

    private void account(String userId, int type, int status, double money, int payType, String ordercode) {
        accounts.add(obj("id", nextId(), "userid", userId, "type", type, "status", status, "payMoney", money, "payType",
                payType, "ordercode", ordercode, "ctime", now()));
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String ordercode() {
        return LocalDateTime.now(Almanac.CHINA).format(CODE_TIME) + String.format(Locale.ROOT, "%04d", ++seq % 10000);
    }

    private static String now() {
        return LocalDateTime.now(Almanac.CHINA).format(TIME);
    }

    // ------------------------------------------------------------------ JSON and parameter helpers

    private static JsonObject ok(String msg, Object data) {
        return envelope(200, msg, data);
    }

    private static JsonObject envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", json(data));
        return o;
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Double) return money((Double) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    /** A number, written without ".0" when whole. */
    private static JsonPrimitive money(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    private static <T> JsonArray map(List<T> rows, Function<T, ? extends JsonElement> fn) {
        JsonArray a = new JsonArray();
        for (T r : rows) a.add(fn.apply(r));
        return a;
    }

    private static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows) if (test.test(r)) l.add(r);
        return l;
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject r : rows) if (s(r, key).equals(value)) return r;
        return null;
    }

    /** Newest first by ctime; equal times keep the later-added first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject r) -> s(r, "ctime")).reversed());
        return l;
    }

    private static List<JsonObject> limit(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** One page of rows: page is 1-based, rows the page size (10 by default). */
    private static JsonArray page(Form f, JsonArray all) {
        int page = Math.max(1, num(f, "page", 1)), size = num(f, "rows", 10);
        if (size < 1) size = 10;
        JsonArray a = new JsonArray();
        for (int k = (page - 1) * size; k < Math.min(all.size(), page * size); k++) a.add(all.get(k));
        return a;
    }

    private static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private static boolean has(JsonObject o, String key, String value) {
        return o.has(key) && o.getAsJsonArray(key).contains(new JsonPrimitive(value));
    }

    /** Adds value to the array o[key], or removes it if there; true when it is there afterwards. */
    private static boolean toggle(JsonObject o, String key, String value) {
        if (!o.has(key)) o.add(key, new JsonArray());
        JsonArray a = o.getAsJsonArray(key);
        JsonPrimitive p = new JsonPrimitive(value);
        if (a.remove(p)) return false;
        a.add(p);
        return true;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static String req(Form f, String key) {
        String v = opt(f, key);
        if (v.isEmpty()) throw new ApiError("缺少参数：" + key);
        return v;
    }

    private static String opt(Form f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Form f, String key, int def) {
        try {
            return (int) Double.parseDouble(opt(f, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static double money(Form f, String key) {
        try {
            double v = Double.parseDouble(opt(f, key));
            if (v > 0 && !Double.isInfinite(v)) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError("请输入正确的金额");
    }

    // ------------------------------------------------------------------ generated media

    /** A small solid-colour PNG whose colour comes from its name: upright cards warm, reversed cool, others mixed. */
    private static byte[] png(String name) {
        int h = name.hashCode(), w = 160, ht = 160, rgb;
        if (name.startsWith("z_")) {
            rgb = (200 + (h & 0x37)) << 16 | (120 + (h >> 8 & 0x4f)) << 8 | 40;
            w = 120;
            ht = 200;
        } else if (name.startsWith("f_")) {
            rgb = 40 << 16 | (60 + (h >> 8 & 0x4f)) << 8 | (180 + (h & 0x4b));
            w = 120;
            ht = 200;
        } else {
            rgb = (0x40 + (h >> 16 & 0x9f)) << 16 | (0x40 + (h >> 8 & 0x9f)) << 8 | (0x40 + (h & 0x9f));
        }
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < ht; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, w);
            writeInt(header, ht);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Two seconds of a quiet 440 Hz tone, 8 kHz 16-bit mono PCM WAV: the placeholder voice reply. */
    private static byte[] wav() {
        int rate = 8000, samples = rate * 2;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.ISO_8859_1));
        writeIntLe(out, 36 + samples * 2);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1));
        writeIntLe(out, 16);
        writeShortLe(out, 1);
        writeShortLe(out, 1);
        writeIntLe(out, rate);
        writeIntLe(out, rate * 2);
        writeShortLe(out, 2);
        writeShortLe(out, 16);
        out.writeBytes("data".getBytes(StandardCharsets.ISO_8859_1));
        writeIntLe(out, samples * 2);
        for (int k = 0; k < samples; k++) writeShortLe(out, (int) (3000 * Math.sin(2 * Math.PI * 440 * k / rate)));
        return out.toByteArray();
    }

    private static void writeIntLe(ByteArrayOutputStream out, int v) {
        writeShortLe(out, v);
        writeShortLe(out, v >>> 16);
    }

    private static void writeShortLe(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
    }
}

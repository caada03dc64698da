// Working replacement for the app's backend (the server behind
// com.ralterix.android.repository.network.api.service.Api, which cannot be reached from here): an
// HTTP server on 127.0.0.1 that the start runner and the tests run, with the app's base URL
// (network.ApiClient.baseUrl) pointed at it. It keeps users and their mailbox lists in memory and
// answers with what was stored. Login (SMS code, WeChat, tourist, log out) is a plain stand-in that
// finds or makes the user for what was sent; no SMS or WeChat is involved. The pages the app links
// (h5/<name>) are plain pages that name themselves.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    /** The port network.ApiClient.baseUrl points at unless a run sets another. */
    public static final int DEFAULT_PORT = 8920;
    /** The customer-service number in the backend's dictionary. */
    public static final String SERVICE_NUMBER = "4008006688";

    private static final int LOGIN_TOURIST = 0;
    private static final int LOGIN_MOBILE = 1;
    private static final int LOGIN_WECHAT = 2;

    private final Gson gson = new Gson();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> dictionary = new LinkedHashMap<>();
    private int nextUserId = 1;
    private int nextMailboxId = 1;
    private HttpServer server;

    public BackendServer() {
        dictionary.put("service_number", SERVICE_NUMBER);
    }

    /** Starts serving on 127.0.0.1:port; port 0 takes a free one (see getPort). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL for network.ApiClient.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private static final class User {
        int id;
        String token;
        int loginType;
        String mobile;
        String wechatCode;
        String nickname = "";
        String headImgUrl = "";
        final Map<Integer, Map<String, String>> mailboxes = new LinkedHashMap<>();

        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("token", token);
            info.put("login_type", loginType);
            info.put("mobile", mobile);
            info.put("nickname", nickname);
            info.put("head_img_url", headImgUrl);
            return info;
        }
    }

    /** A refusal: the answer carries code and msg instead of data. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The pages the app links (h5/<name>): a plain page that names itself.
        if (path.startsWith("/h5/")) {
            String name = path.substring("/h5/".length());
            send(exchange, 200, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + name + "</title></head><body><h1>" + name + "</h1></body></html>");
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        try {
            Map<String, String> params = params(exchange);
            Object data;
            synchronized (this) {
                data = route(path, params);
            }
            answer.put("code", 0);
            answer.put("msg", "success");
            answer.put("data", data);
        } catch (Refused refused) {
            answer.put("code", refused.code);
            answer.put("msg", refused.getMessage());
        } catch (NoSuchMethodException unknown) {
            status = 404;
            answer.put("code", 404);
            answer.put("msg", "no such endpoint: " + unknown.getMessage());
        }
        send(exchange, status, "application/json;charset=utf-8", gson.toJson(answer));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The app's FormToJsonInterceptor sends the form as a JSON object of its names and values;
    // currentTime is added in seconds.
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        if (text.isBlank()) {
            return params;
        }
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            params.put(entry.getKey(), entry.getValue().getAsString());
        }
        return params;
    }

    private Object route(String path, Map<String, String> params) throws Refused, NoSuchMethodException {
        switch (path) {
            case "/login/sendMobileCode":
                require(params, "mobile", "请输入手机号");
                return null;
            case "/login/doMobileLogin":
                return wrap("info", mobileLogin(params));
            case "/login/doWechatLogin":
                return wrap("info", wechatLogin(params));
            case "/login/doRegisterTourist":
                return wrap("info", signIn(newUser(LOGIN_TOURIST)));
            case "/login/doLoginOut":
                return wrap("info", logout(params));
            case "/email/add":
                return wrap("info", addMailbox(user(params), params));
            case "/email/list":
                return wrap("list", new ArrayList<>(user(params).mailboxes.values()));
            case "/email/del":
                return wrap("id", deleteMailbox(user(params), params));
            case "/tools/getDictionary":
                return wrap("info", new LinkedHashMap<>(dictionary));
            default:
                throw new NoSuchMethodException(path);
        }
    }

    private static Map<String, Object> wrap(String name, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, value);
        return data;
    }

    private static String require(Map<String, String> params, String name, String refusal) throws Refused {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refused(1001, refusal);
        }
        return value;
    }

    private User newUser(int loginType) {
        User user = new User();
        user.id = nextUserId++;
        user.loginType = loginType;
        users.put(user.id, user);
        return user;
    }

    // Each sign-in hands out a new token; the user's earlier one stops working.
    private Map<String, Object> signIn(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user.info();
    }

    private Map<String, Object> mobileLogin(Map<String, String> params) throws Refused {
        String mobile = require(params, "mobile", "请输入手机号和验证码");
        require(params, "code", "请输入手机号和验证码");
        for (User user : users.values()) {
            if (user.loginType == LOGIN_MOBILE && mobile.equals(user.mobile)) {
                return signIn(user);
            }
        }
        User user = newUser(LOGIN_MOBILE);
        user.mobile = mobile;
        return signIn(user);
    }

    private Map<String, Object> wechatLogin(Map<String, String> params) throws Refused {
        String code = require(params, "code", "微信授权失败");
        for (User user : users.values()) {
            if (user.loginType == LOGIN_WECHAT && code.equals(user.wechatCode)) {
                return signIn(user);
            }
        }
        User user = newUser(LOGIN_WECHAT);
        user.wechatCode = code;
        return signIn(user);
    }

    // Logging out ends the token; the app goes on as a new tourist.
    private Map<String, Object> logout(Map<String, String> params) {
        User user = byToken.remove(params.getOrDefault("token", ""));
        if (user != null) {
            user.token = null;
        }
        return signIn(newUser(LOGIN_TOURIST));
    }

    private User user(Map<String, String> params) throws Refused {
        User user = byToken.get(params.getOrDefault("token", ""));
        if (user == null) {
            throw new Refused(401, "请先登录");
        }
        return user;
    }

    // A mailbox keeps every field the app sent, besides the request's own token and currentTime.
    private static void putFields(Map<String, String> mailbox, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            if (!name.equals("token") && !name.equals("currentTime") && !name.equals("id")) {
                mailbox.put(name, entry.getValue());
            }
        }
    }

    private Map<String, String> addMailbox(User user, Map<String, String> params) throws Refused {
        String account = require(params, "mail_account", "请输入邮箱地址");
        for (Map<String, String> mailbox : user.mailboxes.values()) {
            if (account.equalsIgnoreCase(mailbox.get("mail_account"))) {
                throw new Refused(1002, "该邮箱已添加");
            }
        }
        int id = nextMailboxId++;
        Map<String, String> mailbox = new LinkedHashMap<>();
        mailbox.put("id", String.valueOf(id));
        putFields(mailbox, params);
        user.mailboxes.put(id, mailbox);
        return mailbox;
    }

    private Map<String, String> mailbox(User user, Map<String, String> params) throws Refused {
        Map<String, String> mailbox = null;
        try {
            mailbox = user.mailboxes.get(Integer.parseInt(params.getOrDefault("id", "")));
        } catch (NumberFormatException notAnId) {
            // no such mailbox
        }
        if (mailbox == null) {
            throw new Refused(1003, "邮箱不存在");
        }
        return mailbox;
    }

    private int deleteMailbox(User user, Map<String, String> params) throws Refused {
        int id = Integer.parseInt(mailbox(user, params).get("id"));
        user.mailboxes.remove(id);
        return id;
    }
}

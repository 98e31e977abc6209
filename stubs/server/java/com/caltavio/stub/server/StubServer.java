/*
 * Stand-in for the app's backend server, which is not available: a small HTTP server on loopback
 * that keeps its state in memory, loaded from stubs/server/seed.json, and answers in the app's
 * envelope {"status":200,"msg":"ok","data":...} (errors {"status":code,"msg":text}, always HTTP
 * 200). Each area of the API is one class that registers its endpoints here (AuthApi,
 * AppUserApi); an endpoint needs a valid token ("Authorization: Bearer <token>" or "token: <token>")
 * unless it is registered as OPEN, and answers 10008 without one (10009 for a session ended by a
 * logout or an account cancellation).
 */
package com.caltavio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer {

    public static final int OK = 200;
    public static final int FAIL = 500;
    public static final int TOKEN_EXPIRED = 10008;
    /** A session ended by a logout or an account cancellation. */
    public static final int LOGIN_INVALID = 10009;
    public static final boolean OPEN = false;
    public static final boolean LOGIN = true;

    /** One endpoint: answers the data of a successful call, or throws ApiError. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    /** A refused call: answered as {"status":status,"msg":message}. */
    public static class ApiError extends RuntimeException {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its JSON body and query, the last path segment of a "/{}" route, its caller. */
    public static class Call {
        public final Store store;
        public final StubServer server;
        /** "http://host:port" as the client addressed this server. */
        public final String base;
        public final JsonObject body;
        public final Map<String, String> query;
        public final String pathParam;
        private final JsonObject user;
        private final String token;

        Call(StubServer server, String base, JsonObject body, Map<String, String> query, String pathParam, JsonObject user, String token) {
            this.store = server.store;
            this.server = server;
            this.base = base;
            this.body = body;
            this.query = query;
            this.pathParam = pathParam;
            this.user = user;
            this.token = token;
        }

        /** The logged-in caller; 10008 when the token is missing or unknown, 10009 when its session ended. */
        public JsonObject user() {
            if (user == null && store.isRevoked(token)) {
                throw new ApiError(LOGIN_INVALID, "登录已失效，请重新登录");
            }
            if (user == null) {
                throw new ApiError(TOKEN_EXPIRED, "登录已过期，请重新登录");
            }
            return user;
        }

        public boolean loggedIn() {
            return user != null;
        }

        /** A field of the body, else of the query, as text ("" when absent). */
        public String text(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            }
            String q = query.get(name);
            return q == null ? "" : q.trim();
        }

        public int number(String name, int absent) {
            String t = text(name);
            if (t.isEmpty()) {
                return absent;
            }
            try {
                return (int) Double.parseDouble(t);
            } catch (NumberFormatException e) {
                throw new ApiError(FAIL, "参数错误: " + name);
            }
        }

        public String required(String name, String message) {
            String t = text(name);
            if (t.isEmpty()) {
                throw new ApiError(FAIL, message);
            }
            return t;
        }
    }

    private final Store store;
    private final SmsGateway sms = new SmsGateway();
    private final MediaStorage media = new MediaStorage();
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    /** Port 0 takes a free port. The seed file is the system property gts.stub.seed, else stubs/server/seed.json. */
    public StubServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("gts.stub.seed", "stubs/server/seed.json")));
    }

    public StubServer(int port, Path seed) throws IOException {
        store = Store.load(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        AuthApi.register(this);
        AppUserApi.register(this);
        MessageApi.register(this);
        HomeApi.register(this);
        AccountApi.register(this);
        WeChatApi.register(this);
        MediaStorage.register(this);
        ChatApi.register(this);
        ProjectApi.register(this);
        ApplyApi.register(this);
        PersonnelApi.register(this);
        ReviewApi.register(this);
        ContractApi.register(this);
        PostLoanApi.register(this);
        StatApi.register(this);
    }

    /** Registers an endpoint; a path ending in "/{}" takes one more segment as Call.pathParam. */
    public void route(String method, String path, boolean login, Handler handler) {
        String key = method + " " + path;
        routes.put(key, handler);
        if (!login) {
            open.add(key);
        }
    }

    /** Serves raw bytes (no envelope) under a path prefix, e.g. files to download. */
    public void files(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        try {
            media.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public SmsGateway sms() {
        return sms;
    }

    public MediaStorage media() {
        return media;
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            JsonElement data;
            synchronized (store) {
                data = answer(ex);
            }
            reply.addProperty("status", OK);
            reply.addProperty("msg", "ok");
            reply.add("data", data == null || data.isJsonNull() ? new JsonObject() : data);
        } catch (ApiError e) {
            reply.addProperty("status", e.status);
            reply.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("status", FAIL);
            reply.addProperty("msg", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String key = method + " " + path;
        String param = null;
        int slash = path.lastIndexOf('/');
        if (!routes.containsKey(key) && slash > 0) {
            param = path.substring(slash + 1);
            key = method + " " + path.substring(0, slash) + "/{}";
        }
        Handler handler = routes.get(key);
        if (handler == null) {
            throw new ApiError(404, "no such endpoint: " + method + " " + path);
        }
        String token = token(ex.getRequestHeaders());
        JsonObject user = store.userByToken(token);
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = text.isBlank() ? null : JsonParser.parseString(text);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Call call = new Call(this, base, body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                query(ex.getRequestURI().getRawQuery()), param, user, token);
        if (user == null && !open.contains(key)) {
            call.user();
        }
        return handler.handle(call);
    }

    private static String token(Headers headers) {
        String auth = headers.getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            return auth.substring(7).trim();
        }
        return headers.getFirst("token");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Runs the server alone on the port given as argument or as gts.stub.port (default 0, a free one), SMS codes printed. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("gts.stub.port", "0")));
        server.sms().echo = true;
        server.start();
        System.out.println("GTS stand-in server at " + server.url() + " (run the app with -Dgts.api.base=" + server.url() + ")");
    }
}

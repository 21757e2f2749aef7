// Stands in for the app's GraphQL backend: POST /graphql over HTTP (JSON, or multipart/form-data for
// uploads) answering the operations in data/model from the request, the users in users.json and the
// settings in backend.properties; also takes the app's Segment analytics batches (POST /segment/v1/import)
// and records their track events. Start: `main` (see README) or, in a test, start(0) in-process.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

public final class BackendServer {
    /** Header that carries the API key (the app's ApiKeyInterceptor). */
    public static final String API_KEY_HEADER = "X-API-Key";
    /** Header that carries the auth token, as `Bearer <token>`. */
    public static final String AUTH_HEADER = "Authorization";

    /** A recorded call: the operation, its variables and its uploaded files by variable name. */
    public record Call(String operation, JsonObject variables, Map<String, byte[]> files) {
    }

    private record User(String id, String email, String passwordSha256, String firstName, String lastName,
                        boolean admin) {
    }

    private record Users(List<User> users) {
    }

    /** An answer: HTTP status and JSON body. */
    private record Reply(int status, Object body) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Properties settings;
    private final List<User> users;
    private final Jwt jwt = new Jwt();
    private final Map<String, String> plans = new ConcurrentHashMap<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final AtomicInteger jobs = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;

    /** A server with the settings and users of backend.properties and users.json on the class path. */
    public BackendServer() {
        settings = new Properties();
        try (InputStream in = BackendServer.class.getResourceAsStream("backend.properties");
             InputStream usersIn = BackendServer.class.getResourceAsStream("users.json")) {
            settings.load(in);
            users = GSON.fromJson(new InputStreamReader(usersIn, StandardCharsets.UTF_8), Users.class).users();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings, read on every request: a test may change them (e.g. `auth.token.seconds`). */
    public Properties settings() {
        return settings;
    }

    /** Listens on 127.0.0.1 at the port (0 = a free one) and returns this server. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/graphql", this::handle);
        server.createContext("/segment", this::analytics);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address of the GraphQL endpoint, e.g. `http://127.0.0.1:4000/graphql`. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/graphql";
    }

    /** Sets the plan state (a SubscriptionPlanStateEnum value) of the user with the email; all users are NONE until then. */
    public void setPlan(String email, String plan) {
        plans.put(email.toLowerCase(Locale.ROOT), plan);
    }

    /**
     * The calls recorded so far of the operation (SmilePlusAddFeedback, ReportSmileDesign, SmileLinesReportBug),
     * or of a Segment track event by its name (variables = its properties).
     */
    public List<Call> calls(String operation) {
        return calls.stream().filter(call -> call.operation().equals(operation)).toList();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (RuntimeException e) {
            reply = error(400, "BAD_REQUEST", "Malformed request: " + e.getMessage());
        }
        byte[] body = GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status(), body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Segment's batch upload (gzip JSON, `{"batch": [...]}`): records each track event; anything else is 404. */
    private void analytics(HttpExchange exchange) throws IOException {
        int status = 404;
        // No write key is checked here, whereas Segment's HTTP API authenticates each request with
        // the source's write key over Basic auth; any POST whose path ends in /import is taken.
        if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().endsWith("/import")) {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : body.getAsJsonArray("batch")) {
                JsonObject event = element.getAsJsonObject();
                // Only track events are kept; Segment's batch import also takes identify, screen,
                // page, group and alias events, which this stub drops while still answering 200.
                if (event.get("type").getAsString().equals("track")) {
                    calls.add(new Call(event.get("event").getAsString(), event.getAsJsonObject("properties"), Map.of()));
                }
            }
            status = 200;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        List<String> keys = Arrays.asList(settings.getProperty("api.keys", "").split("\\s*,\\s*"));
        List<String> sent = exchange.getRequestHeaders().get(API_KEY_HEADER);
        if (sent == null || sent.stream().noneMatch(keys::contains)) {
            return error(403, "FORBIDDEN", "Missing or unknown API key");
        }
        if (!exchange.getRequestMethod().equals("POST")) {
            return error(405, "BAD_REQUEST", "Only POST is served");
        }
        // A bearer token, where one is sent, must be a live auth token of this server.
        User user = null;
        String authorization = exchange.getRequestHeaders().getFirst(AUTH_HEADER);
        if (authorization != null) {
            String id = jwt.verify(authorization.replaceFirst("^Bearer ", ""), "auth");
            user = users.stream().filter(u -> u.id().equals(id)).findFirst().orElse(null);
            if (user == null) {
                return error(401, "UNAUTHENTICATED", "Invalid or expired auth token");
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject request;
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (contentType.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = Multipart.parse(contentType, body);
            // The multipart spec also lets operations be a batch array; getAsJsonObject throws on
            // one here, and handle turns that into a 400 BAD_REQUEST.
            request = JsonParser.parseString(new String(parts.get("operations"), StandardCharsets.UTF_8)).getAsJsonObject();
            // map: part name -> ["variables.name"]
            JsonObject map = JsonParser.parseString(new String(parts.get("map"), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                for (JsonElement path : entry.getValue().getAsJsonArray()) {
                    if (parts.containsKey(entry.getKey())) {
                        // Only the variables. prefix is stripped, so a nested spec path such as
                        // variables.input.file is stored under the flat key input.file and is
                        // never found by the top-level names processImages looks up.
                        files.put(path.getAsString().replaceFirst("^variables\\.", ""), parts.get(entry.getKey()));
                    }
                }
            }
        } else {
            request = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The query text is never read: the operation is picked by operationName alone, so a
        // request without one, which GraphQL accepts for a single-operation document, gets
        // GRAPHQL_VALIDATION_FAILED, and each reply carries every field built here whatever the
        // query selects.
        String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        return switch (operation) {
            case "Login" -> login(variables);
            case "RefreshTokens" -> refreshTokens(variables);
            case "GetUser" -> user == null
                    ? error(401, "UNAUTHENTICATED", "Not signed in")
                    : data("me", user(user));
            case "ResetPassword2" -> data("resetPassword2", find(string(variables, "email")) != null);
            case "GetLatestVersion" -> data("smilePlus", SmileAnalysis.obj("SmilePlusQuery",
                    "androidCurrentProdVersion", Integer.parseInt(settings.getProperty("android.current.prod.version").trim())));
            case "SmileLinesProcessImages2" -> processImages(variables, files);
            case "SmilePlusAddFeedback" -> record(operation, variables, files, "smilePlusAddFeedback");
            case "ReportSmileDesign" -> record(operation, variables, files, "smilePlusReportSmileDesign");
            case "SmileLinesReportBug" -> record(operation, variables, files, "smileLinesReportBug");
            default -> error(400, "GRAPHQL_VALIDATION_FAILED", "Unknown operation: " + operation);
        };
    }

    private Reply login(JsonObject variables) {
        User user = find(string(variables, "email"));
        if (user == null || !user.passwordSha256().equalsIgnoreCase(sha256(string(variables, "password")))) {
            return error(200, "UNAUTHENTICATED", "Wrong email or password");
        }
        Map<String, Object> payload = tokens(user);
        payload.put("user", user(user));
        return data("login", payload);
    }

    private Reply refreshTokens(JsonObject variables) {
        String id = jwt.verify(string(variables, "token"), "refresh");
        User user = users.stream().filter(u -> u.id().equals(id)).findFirst().orElse(null);
        if (user == null) {
            return error(200, "UNAUTHENTICATED", "Invalid or expired refresh token");
        }
        return data("refreshTokens", tokens(user));
    }

    private Reply processImages(JsonObject variables, Map<String, byte[]> files) throws IOException {
        BufferedImage smile = image(files.get("imgSmile"));
        BufferedImage retractor = image(files.get("imgRetractor"));
        if (smile == null || retractor == null) {
            return error(200, "DS_CANT_READ_INPUT_IMAGES", "Both images are needed and must be readable");
        }
        String idJob = string(variables, "username") + "/" + jobs.incrementAndGet();
        return data("smileLinesProcessImages2", SmileAnalysis.obj("SmileLinesOutput",
                "idJob", idJob, "keyImageInfos", SmileAnalysis.keyImageInfos(smile, retractor)));
    }

    private Reply record(String operation, JsonObject variables, Map<String, byte[]> files, String field) {
        calls.add(new Call(operation, variables, files));
        return data(field, true);
    }

    private Map<String, Object> tokens(User user) {
        return SmileAnalysis.obj("AuthPayload",
                "authToken", jwt.issue(user.id(), "auth", seconds("auth.token.seconds")),
                "refreshToken", jwt.issue(user.id(), "refresh", seconds("refresh.token.seconds")));
    }

    private Map<String, Object> user(User user) {
        return SmileAnalysis.obj("User", "id", user.id(), "email", user.email(),
                "infos", SmileAnalysis.obj("UserInfos", "firstName", user.firstName(), "lastName", user.lastName()),
                "smilePlusStatePlan", plans.getOrDefault(user.email().toLowerCase(Locale.ROOT), "NONE"),
                "smilePlusStripeInfos", null,
                "admin", user.admin());
    }

    private User find(String email) {
        return users.stream().filter(u -> u.email().equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private long seconds(String key) {
        return Long.parseLong(settings.getProperty(key).trim());
    }

    private static String string(JsonObject variables, String name) {
        JsonElement value = variables.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static BufferedImage image(byte[] bytes) throws IOException {
        return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply data(String field, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(field, value);
        return new Reply(200, Map.of("data", data));
    }

    /** One error with its code in extensions.code, and data null. */
    private static Reply error(int status, String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject extensions = new JsonObject();
        extensions.addProperty("code", code);
        error.add("extensions", extensions);
        JsonArray errors = new JsonArray();
        errors.add(error);
        Map<String, Object> body = new LinkedHashMap<>();
        // data is null even for errors raised before any operation runs (bad key, wrong method,
        // unknown operation), where the GraphQL spec leaves data out of such a result.
        body.put("data", null);
        body.put("errors", errors);
        return new Reply(status, body);
    }

    /** Starts the stand-in on the port given as the argument, or else the `port` setting, until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(backend.settings().getProperty("port").trim());
        backend.start(port);
        System.out.println("Backend stand-in listening on " + backend.url());
    }
}

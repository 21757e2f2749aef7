package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the backend stand-in that sign-in and token refresh rest on, over plain HTTP. */
public class BackendServerTest {
    private static final String DENTIST = "{\"email\":\"dentist@example.com\",\"password\":\"smile1234\"}";
    private final HttpClient http = HttpClient.newHttpClient();
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start(0);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private HttpResponse<String> post(BackendServer server, String apiKey, String token, String operation,
                                      String variables) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url()))
                .header("X-API-Key", apiKey)
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"operationName\":\"" + operation
                        + "\",\"variables\":" + variables + ",\"query\":\"\"}"));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private JsonObject call(BackendServer server, String operation, String variables) throws Exception {
        return JsonParser.parseString(post(server, "local-api-key", null, operation, variables).body()).getAsJsonObject();
    }

    private JsonObject login(BackendServer server) throws Exception {
        return call(server, "Login", DENTIST).getAsJsonObject("data").getAsJsonObject("login");
    }

    private String refreshError(String token) throws Exception {
        JsonObject reply = call(backend, "RefreshTokens", "{\"token\":\"" + token + "\"}");
        return reply.has("errors")
                ? reply.getAsJsonArray("errors").get(0).getAsJsonObject().getAsJsonObject("extensions").get("code").getAsString()
                : null;
    }

    @Test
    public void refreshAcceptsOnlyLiveRefreshTokensItIssued() throws Exception {
        BackendServer other = new BackendServer().start(0);
        JsonObject foreign;
        try {
            foreign = login(other);
        } finally {
            other.stop();
        }
        JsonObject mine = login(backend);
        assertEquals(null, refreshError(mine.get("refreshToken").getAsString()));
        assertEquals("UNAUTHENTICATED", refreshError(foreign.get("refreshToken").getAsString()));
        assertEquals("UNAUTHENTICATED", refreshError(mine.get("authToken").getAsString()));

        backend.settings().setProperty("refresh.token.seconds", "0");
        assertEquals("UNAUTHENTICATED", refreshError(login(backend).get("refreshToken").getAsString()));
    }

    @Test
    public void requestsNeedTheApiKeyAndALiveAuthToken() throws Exception {
        assertEquals(403, post(backend, "other-key", null, "GetLatestVersion", "{}").statusCode());

        String token = login(backend).get("authToken").getAsString();
        HttpResponse<String> user = post(backend, "local-api-key", token, "GetUser", "{}");
        assertEquals(200, user.statusCode());
        assertTrue(user.body().contains("\"smilePlusStatePlan\":\"NONE\""));

        backend.settings().setProperty("auth.token.seconds", "0");
        String expired = login(backend).get("authToken").getAsString();
        assertEquals(401, post(backend, "local-api-key", expired, "GetUser", "{}").statusCode());
    }
}

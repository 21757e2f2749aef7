// Stands in for the backend's token service: issues and checks HS256 JWTs with `exp`, signed with a
// key that only this server instance knows.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Jwt {
    private static final String HEADER = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));

    private final byte[] key = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(key);
    }

    /** A token for the user id, of the given kind ("auth" or "refresh"), that expires after the given seconds. */
    String issue(String userId, String kind, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", userId);
        claims.addProperty("kind", kind);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + seconds);
        claims.addProperty("jti", UUID.randomUUID().toString());
        String body = HEADER + "." + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + encode(sign(body));
    }

    /** The user id of a token this instance signed, of the given kind and not expired; otherwise null. */
    String verify(String token, String kind) {
        // The header part is signed over but never parsed, so its alg is not checked as a JWS
        // verifier checks it; only the signature, kind and exp decide.
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!kind.equals(claims.get("kind").getAsString())
                    || claims.get("exp").getAsLong() <= System.currentTimeMillis() / 1000) {
                return null;
            }
            return claims.get("sub").getAsString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] sign(String body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(body.getBytes(StandardCharsets.US_ASCII));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}

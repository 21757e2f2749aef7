package app.jwt

import android.util.Base64
import org.json.JSONObject
import java.util.Date

/**
 * Reads the expiry of a JWT from its payload ("exp", seconds since 1970); the signature is not
 * checked. A token that is not a JWT throws; one without "exp" has no expiry date.
 */
class JwtDecoder(token: String) {

    val expiresAt: Date?

    init {
        val payload = Base64.decode(token.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val claims = JSONObject(String(payload, Charsets.UTF_8))
        expiresAt = if (claims.has("exp")) Date(claims.getLong("exp") * 1000) else null
    }
}

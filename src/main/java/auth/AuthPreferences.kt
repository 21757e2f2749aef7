package auth

import android.content.SharedPreferences
import app.tokens.AuthTokens
import co.gallara.smileplus.data.model.User
import com.google.gson.Gson

/**
 * The session of one backend in one SharedPreferences file: the auth and refresh tokens, the
 * signed-in user and which backend the app talks to. Listeners hear of every change of the user.
 */
class AuthPreferences(val preferences: SharedPreferences) {

    val listeners = mutableSetOf<AuthChangeListener>()

    var authToken: String?
        get() = preferences.getString("auth_token1", null)
        set(value) = preferences.edit().putString("auth_token1", value).apply()

    var refreshToken: String?
        get() = preferences.getString("refresh_token1", null)
        set(value) = preferences.edit().putString("refresh_token1", value).apply()

    /**
     * Both tokens, or null when either is missing.
     */
    val authTokens: AuthTokens?
        get() {
            val authToken = authToken ?: return null
            val refreshToken = refreshToken ?: return null
            return AuthTokens(authToken, refreshToken)
        }

    /**
     * True when the signed-in session belongs to the pre-production backend.
     */
    var isPreProd: Boolean
        get() = preferences.getBoolean("is_pre_prod", false)
        set(value) = preferences.edit().putBoolean("is_pre_prod", value).apply()

    /**
     * Stored as JSON; setting it, null included, tells every listener.
     */
    var user: User?
        get() = preferences.getString("user", null)?.let { Gson().fromJson(it, User::class.java) }
        set(value) {
            preferences.edit().putString("user", value?.let { Gson().toJson(it) }).apply()
            listeners.forEach { it.onAuthChanged(value) }
        }

    /**
     * Signing out drops the refresh token, so the session cannot be renewed.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (!loggedIn) {
            refreshToken = null
        }
    }

    fun hasSavedCredentials(): Boolean = authTokens != null
}

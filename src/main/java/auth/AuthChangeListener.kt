package auth

import co.gallara.smileplus.data.model.User

/**
 * Told by AuthPreferences each time the stored user is set: the new user, or null when signed out.
 */
interface AuthChangeListener {
    fun onAuthChanged(user: User?)
}

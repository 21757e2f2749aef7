package auth

import android.content.SharedPreferences
import javax.inject.Provider

/**
 * Each get() wraps the SharedPreferences from the provider in a new AuthPreferences.
 */
class AuthPreferencesFactory(private val preferencesProvider: Provider<SharedPreferences>) : Provider<AuthPreferences> {

    override fun get(): AuthPreferences = AuthPreferences(preferencesProvider.get())
}

package app.update

import android.content.Context
import co.gallara.smileplus.data.model.GetLatestVersionQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.network.ClientSet
import app.network.Result
import app.response.toResult
import auth.AuthPreferences
import preferences.VersionPreferences
import timber.log.Timber
import app.transport.h
import y3.b_2

class AppUpdateChecker(
    val context: Context,
    val apolloClient: ClientSet,
    val versionPreferences: VersionPreferences,
    val authPreferences: AuthPreferences,
) {

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the production Android version, or null on a Failure result or a thrown b_2. Other
     * exceptions reach the caller.
     */
    suspend fun fetchLatestVersion(): Int? {
        return try {
            val data = apolloClient
                .selectClient(authPreferences.getToken())
                .b(GetLatestVersionQuery())
                .h()
            // A Failure is logged and turned into null, so the caller skips the alert and does not
            // record a check time.
            when (val result = data.toResult()) {
                is Result.Success -> result.data.smilePlus.androidCurrentProdVersion
                is Result.Failure -> {
                    Timber.b("Get latest version error: $result")
                    null
                }
            }
        } catch (e: b_2) {
            Timber.c(e, "ApolloClient protocol error while getting latest version")
            null
        }
    }
}

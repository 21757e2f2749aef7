/*
 * Asks the backend for the latest production Android version number. A call to fetchLatestVersion
 * first uses the pre-prod flag from AuthPreferences to pick a client from ClientSet. It then runs
 * GetLatestVersionQuery and passes the response to ResponseMapper, which turns it into a Success
 * or a Failure. A Failure or an ApolloException is logged and becomes null, so callers only need
 * to check for null.
 */
package app.update

import android.content.Context
import co.gallara.smileplus.data.model.GetLatestVersionQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.network.ClientSet
import app.network.Result
import app.response.ResponseMapper
import auth.AuthPreferences
import preferences.VersionPreferences
import timber.log.Timber
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException

class AppUpdateChecker(
    val context: Context,
    val apolloClient: ClientSet,
    val versionPreferences: VersionPreferences,
    val authPreferences: AuthPreferences,
) {

    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns the production Android version, or null on a Failure result or a thrown ApolloException. Other
     * exceptions reach the caller.
     */
    suspend fun fetchLatestVersion(): Int? {
        return try {
            // The client is chosen again on every call, so a change to isPreProd applies to the
            // next fetch.
            val data = apolloClient
                .selectClient(authPreferences.isPreProd)
                .query(GetLatestVersionQuery())
                .await()
            when (val result = ResponseMapper.toResult(data)) {
                is Result.Success -> result.data.smilePlus.androidCurrentProdVersion
                is Result.Failure -> {
                    Timber.d("Get latest version error: $result")
                    null
                }
            }
        } catch (e: ApolloException) {
            // Logged at error level, while a mapped Failure is only logged at debug level.
            Timber.e(e, "ApolloClient protocol error while getting latest version")
            null
        }
    }
}

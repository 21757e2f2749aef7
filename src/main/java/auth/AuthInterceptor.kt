/*
 * Attaches stored auth tokens to outgoing OkHttp requests and renews them through a GraphQL
 * refresh mutation. Before a request is sent, it checks the auth token's JWT expiry and, if the
 * token has expired, refreshes it and reads the store again. A 401 response triggers one refresh
 * and one retry. The refresh clears both tokens when the refresh token is expired or unreadable.
 */
package auth

import app.http.addAuthHeader
import app.jwt.JwtDecoder
import app.network.Result
import app.response.ResponseMapper
import app.tokens.AuthTokens
import co.gallara.smileplus.data.model.RefreshTokensMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import app.logging.Logger2 as Logger

class AuthInterceptor (private val tokenStore: AuthPreferences, private val apolloClient: ApolloClient): Interceptor {

    /**
     * Blocks the interceptor's thread until the suspending refresh has finished, so the caller's
     * next read of the store comes after any change.
     */
    private fun refreshAuthTokenBlocking(authTokens: AuthTokens) {
        return runBlocking {
            refreshAuthToken(authTokens)
        }
    }

    suspend private fun refreshAuthToken(authTokens: AuthTokens) {

        // A token without an expiry date counts as expired
        val isValidRefreshToken = kotlin.runCatching {
            (JwtDecoder(authTokens.refreshToken).expiresAt?.time ?: 0L) > System.currentTimeMillis()
        }.getOrElse {
            Logger.error(it, "Invalid refresh token, error ${it.message}")
            false
        }

        // Clearing both tokens makes the caller's next read of tokenStore.authTokens return null,
        // so the request is then sent without auth.
        if (!isValidRefreshToken) {
            Logger.info("AuthInterceptor: refreshToken invalid, logging out")
            tokenStore.authToken = null
            tokenStore.refreshToken = null
            return
        }
        Logger.info(
            "Refreshing auth token..."
        )
        val mutation = RefreshTokensMutation(authTokens.refreshToken)


        // Network or protocol errors end the refresh early and leave the stored tokens unchanged.
        val response = try {
            apolloClient.mutate(mutation).await()
        } catch (e: ApolloException) {
            Logger.error(e, "ApolloClient protocol error while refreshing token")
            return
        }

        val result = try {
            ResponseMapper.toResult(response)
        } catch (e: ApolloException) {
            Logger.error(e, "ApolloClient protocol error while refreshing token")
            return
        }

        when (result) {
            is Result.Failure -> {
                Logger.debug("Refreshing auth token failed. Errors - ${result.response?.errors}")
            }
            is Result.Success -> {
                Logger.info(
                    "Refreshing auth token success!"
                )
                val newRefreshToken = result.data.refreshTokens.refreshToken
                val newAuthToken = result.data.refreshTokens.authToken

                val sharedPref = tokenStore.preferences
                // Writes the new tokens directly under these keys, in two separate edits, each
                // applied asynchronously.
                sharedPref.edit().putString("auth_token1", newAuthToken).apply()
                sharedPref.edit().putString("refresh_token1", newRefreshToken).apply()
                return
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no stored tokens, the request is sent unchanged.
        var authTokens = tokenStore.authTokens ?: return chain.proceed(chain.request())

        // A token without an expiry date counts as expired
        val isValidAuthToken = kotlin.runCatching {
            (JwtDecoder(authTokens.authToken).expiresAt?.time ?: 0L) > System.currentTimeMillis()
        }.getOrDefault(false)

        if (!isValidAuthToken) {
            Logger.info("AuthInterceptor: authToken invalid")
            refreshAuthTokenBlocking(authTokens)
            // If the refresh cleared the store, the request is sent without an auth header.
            authTokens = tokenStore.authTokens ?: return chain.proceed(chain.request())
        }
        val response = chain.proceed(chain.request().addAuthHeader(authTokens))
        if (response.code == 401) {
            Logger.info("AuthInterceptor: response code 401")
            // Closes the failed response before the chain is called again.
            response.close()
            refreshAuthTokenBlocking(authTokens)

            // Only one retry is made, so a second 401 is returned to the caller as it is.
            val newAuthTokens = tokenStore.authTokens ?: return chain.proceed(chain.request())
            return chain.proceed(chain.request().addAuthHeader(newAuthTokens))
        }
        return response
    }
}

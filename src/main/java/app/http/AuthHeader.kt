package app.http

import app.tokens.AuthTokens
import okhttp3.Request

/**
 * A copy of the request that carries the auth token as a bearer token.
 */
fun Request.addAuthHeader(authTokens: AuthTokens): Request =
    newBuilder().addHeader("Authorization", "Bearer ${authTokens.authToken}").build()

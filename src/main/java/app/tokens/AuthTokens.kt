package app.tokens

/**
 * The stored pair of tokens the auth interceptor sends and renews.
 */
class AuthTokens(val authToken: String, val refreshToken: String)

package app.response

import app.network.Result
import app.network.UiText
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException

/**
 * Turns Apollo responses and exceptions into the Result and UiText the screens show.
 */
object ResponseMapper {

    /**
     * Success with the data when there are data and no errors; otherwise a Failure with the first
     * error's message (or an unknown server error when there is none) and the response.
     */
    fun <T> toResult(response: Response<T>): Result<T, UiText> {
        val data = response.data
        if (data != null && !response.hasErrors()) {
            return Result.Success(data)
        }
        val message = response.errors?.firstOrNull()?.message
        return Result.Failure(if (message != null) UiText.Custom(message) else UiText.UnknownServerError.instance, response)
    }

    /**
     * A failed connection is a network error; anything else the server's fault.
     */
    fun toUiText(e: ApolloException): UiText =
        if (e is ApolloNetworkException) UiText.NetworkError.instance else UiText.UnknownServerError.instance
}

/**
 * As toResult, for callers that need only success or the error.
 */
fun Response<*>.asEmptyResult(): Result<Unit, UiText> {
    val result = ResponseMapper.toResult(this)
    return if (result is Result.Failure) Result.Failure(result.error, null) else Result.Success(Unit)
}

/*
 * Fetches the signed-in user with an authenticated Apollo query, stores it in authPreferences and
 * then refreshes the view mode. An ApolloException is logged and ends the call early, and a
 * Result.Failure is only logged at debug level, so in both cases the stored user stays as it was.
 */
package app.camera2

import app.logging.Logger2
import app.network.Result
import co.gallara.smileplus.data.model.GetUserQuery
import co.gallara.smileplus.data.model.User
import app.response.ResponseMapper
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException

suspend fun CameraViewModel.refreshUser() {
    Logger2.info("CameraTakeView - refreshUser")
    val apolloQueryResponse = try {
        val call = apolloClient.selectAuthClient().query(GetUserQuery())
        ResponseMapper.toResult(call.await())
    } catch (ex: ApolloException) {
        Logger2.error(ex, "ApolloClient protocol error while getting user")
        return
    }

    when (apolloQueryResponse) {
        is Result.Success -> {
            // Replaces the stored user before refreshViewMode runs, so the refresh sees the new
            // one.
            authPreferences.user = (User(
                apolloQueryResponse.data.me.id,
                apolloQueryResponse.data.me.infos.firstName,
                apolloQueryResponse.data.me.infos.lastName,
                apolloQueryResponse.data.me.email,
                apolloQueryResponse.data.me.smilePlusStatePlan,
                apolloQueryResponse.data.me.admin,
            ))
            refreshViewMode()
        }
        is Result.Failure -> {
            Logger2.debug("Get user error: $apolloQueryResponse")
        }
    }
}

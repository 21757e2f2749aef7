/*
 * Refetches the signed-in user for AuthExpiredViewModel with GetUserQuery over the auth client. On
 * success it replaces the stored User and then calls refreshState. A mapped failure posts its own
 * error on retryEvent, while an ApolloException posts a generic UnknownServerError. Neither
 * failure path touches the stored user.
 */
package app.auth

import app.network.Result
import app.network.UiText
import app.response.ResponseMapper
import app.update.Event
import co.gallara.smileplus.data.model.GetUserQuery
import co.gallara.smileplus.data.model.User
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import app.logging.Logger2 as Logger

internal class RefreshUserCoroutine(private val viewModel: AuthExpiredViewModel) {

    suspend operator fun invoke() {
        try {
            Logger.info("AuthExpiredViewModel: refreshUser")
            when (val response = ResponseMapper.toResult(
                viewModel.apolloClient.selectAuthClient().query(GetUserQuery()).await()
            )) {
                is Result.Success -> {
                    Logger.info("AuthExpiredViewModel: User refresh success")
                    val data = response.data.me
                    // The whole stored User is replaced, and every field is rebuilt from the me
                    // response.
                    viewModel.authPreferences.user = (
                        User(
                            id = data.id,
                            firstName = data.infos.firstName,
                            lastName = data.infos.lastName,
                            email = data.email,
                            subscriptionPlanStateEnum = data.smilePlusStatePlan,
                            admin = data.admin
                        )
                    )
                    // refreshState is called only after the new user has been stored.
                    viewModel.refreshState()
                }
                is Result.Failure -> {
                    viewModel.retryEvent.value = Event(
                        response.error
                    )
                    Logger.debug("AuthExpiredViewModel: User refresh error: $response")
                }
            }
        } catch (e: ApolloException) {
            Logger.error(e, "ApolloClient protocol error while getting user")
            // Unlike the login path, the exception is not mapped here, so every ApolloException
            // yields the same message.
            viewModel.retryEvent.value = Event(UiText.UnknownServerError.instance)
        }
    }
}

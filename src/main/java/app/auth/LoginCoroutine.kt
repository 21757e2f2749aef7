package app.auth

import app.network.Result
import app.response.ResponseMapper
import app.update.Event
import co.gallara.smileplus.data.model.LoginMutation
import co.gallara.smileplus.data.model.User
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import app.logging.Logger2 as Logger

internal class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke() {
        // Only the failure and exception paths clear this flag. On success it stays true while
        // signInResult is emitted.
        viewModel.isSignInLoading.value = true

        val mutation = LoginMutation(email, password)

        try {
            when (val response =
                ResponseMapper.toResult(viewModel.apolloClient.selectClient(viewModel.isPreProd)
                    .mutate(mutation).await())) {
                is Result.Success -> {
                    // isPreProd picks both the client environment and the store that gets the
                    // tokens. Change both together, or tokens land in the store for the other
                    // environment.
                    val authPreferences =
                        if (viewModel.isPreProd) viewModel.preProdAuthPreferences else viewModel.authPreferences
                    val authToken = response.data.login.authToken
                    val refreshToken = response.data.login.refreshToken
                    // These are two separate edits, each applied asynchronously.
                    authPreferences.preferences.edit().putString("auth_token1", authToken).apply()
                    authPreferences.preferences.edit().putString("refresh_token1", refreshToken).apply()
                    authPreferences.user = (
                        User(
                            id = response.data.login.user.id,
                            firstName = response.data.login.user.infos.firstName,
                            lastName = response.data.login.user.infos.lastName,
                            email = response.data.login.user.email,
                            subscriptionPlanStateEnum = response.data.login.user.smilePlusStatePlan,
                            admin = response.data.login.user.admin
                        )
                    )
                    // The environment choice always goes to authPreferences, whichever store
                    // received the tokens.
                    viewModel.authPreferences.isPreProd = viewModel.isPreProd
                    viewModel.signInResult.value = Event(Unit)
                }
                is Result.Failure -> {
                    viewModel.errorEvent.value = Event(response.error)
                    viewModel.isSignInLoading.value = false
                    Logger.debug("Login error: $response")
                }
            }
        } catch (e: ApolloException) {
            Logger.error(e, "ApolloClient protocol error while logging in")
            // Transport exceptions are mapped with toUiText; server failures use response.error as
            // is.
            viewModel.errorEvent.value = Event(ResponseMapper.toUiText(e))
            viewModel.isSignInLoading.value = false
        }
    }
}

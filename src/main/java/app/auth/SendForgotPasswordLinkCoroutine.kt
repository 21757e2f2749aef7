package app.auth

import app.network.Result
import app.response.ResponseMapper
import app.update.Event
import co.gallara.smileplus.data.model.ResetPassword2Query
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import app.logging.Logger2 as Logger

internal class SendForgotPasswordLinkCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String
) {

    suspend operator fun invoke() {
        // Every path below clears this flag: success, failure, and ApolloException.
        viewModel.isResetLoading.value = true

        val query = ResetPassword2Query(email)

        try {
            // Uses the same isPreProd-selected environment as login, so the reset goes to that
            // backend.
            when (val response =
                ResponseMapper.toResult(viewModel.apolloClient.selectClient(viewModel.isPreProd)
                    .query(query).await())
            ) {
                is Result.Success -> {
                    // The screen returns to sign-in and the email field is cleared before
                    // resetPassEvent fires.
                    viewModel.screen.value = LoginScreen.SignIn
                    viewModel.resetEmail.value = ""
                    viewModel.isResetLoading.value = false
                    viewModel.resetPassEvent.value = Event(Unit)
                }
                is Result.Failure -> {
                    viewModel.errorEvent.value = Event(response.error)
                    viewModel.isResetLoading.value = false
                    Logger.debug("Reset password error: $response")
                }
            }
        } catch (e: ApolloException) {
            Logger.error(e, "ApolloClient protocol error for reset password")
            viewModel.errorEvent.value = Event(ResponseMapper.toUiText(e))
            viewModel.isResetLoading.value = false
        }
    }
}

package app.camera2

import app.logging.Logger2
import app.network.Result
import co.gallara.smileplus.data.model.GetUserQuery
import co.gallara.smileplus.data.model.User
import r0.d_2
import app.transport.s6_2
import y3.b_2

suspend fun CameraTakeViewModel.refreshUser() {
    Logger2.info("CameraTakeView - refreshUser")
    val apolloQueryResponse = try {
        val call = apolloClient.b().b(GetUserQuery())
        d_2.t(s6_2.h(call))
    } catch (ex: b_2) {
        Logger2.error(ex, "ApolloClient protocol error while getting user")
        return
    }

    when (apolloQueryResponse) {
        is Result.Success -> {
            authPreferences.user = (User(
                apolloQueryResponse.data.me.id,
                apolloQueryResponse.data.me.infos.firstName,
                apolloQueryResponse.data.me.infos.lastName,
                apolloQueryResponse.data.me.email,
                apolloQueryResponse.data.me.smilePlusStatePlan,
                apolloQueryResponse.data.me.admin,
            ))
            // The view mode is recomputed only after the new user is saved.
            refreshViewMode()
        }
        is Result.Failure -> {
            // On failure the stored user is left unchanged.
            Logger2.debug("Get user error: $apolloQueryResponse")
        }
    }
}

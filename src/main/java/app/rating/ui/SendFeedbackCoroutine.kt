/*
 * Submits the user's rating and comment for the current case: it tracks a Segment event, then
 * sends the feedback mutation and reports the outcome through observable values. isDone is set
 * before the request and reset on every failure path; result fires on success or when the case has
 * no job id, and errorEvent carries the failure message.
 */
package app.rating.ui

import app.network.Result
import app.response.ResponseMapper
import app.response.asEmptyResult
import app.update.Event
import co.gallara.smileplus.data.model.SmilePlusAddFeedbackMutation
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import app.logging.Logger2 as Logger

suspend fun RatingViewModel.sendFeedback() {
    if (isLoading.value == true) {
        // The preference is written only while isLoading holds true.
        casePreferences.preferences.edit().putBoolean("show_rating_view", false).apply()
    }
    val case = this.currentCase
    val idJob = case.idJob
    if (idJob == null) {
        // Without a job id the flow ends as if it succeeded, with no tracking and no request.
        result.value = Event(Unit)
        return
    }
    
    with(Analytics.with(segmentAnalytics.context)) {
        track("JobInitialDesign Rated", Properties().apply {
            putValue("comment", description.value ?: "")
            putValue("job_id", idJob)
            // An unset rating defaults to 1 here and in the mutation, and an unset description
            // becomes an empty string.
            putValue("job_rating", rating.value ?: 1)
        }, null)
    }

    isDone.value = true

    val mutation = SmilePlusAddFeedbackMutation(
        idJob,
        rating.value ?: 1,
        description.value ?: ""
    )
    // The conversion of the response may throw as well
    val response = try {
        client.selectAuthClient().mutate(mutation).await().asEmptyResult()
    } catch (e: ApolloException) {
        Logger.error(e, "ApolloClient protocol error while sending feedback")
        // The exception is turned into UI text by ResponseMapper before being emitted.
        errorEvent.value = Event(ResponseMapper.toUiText(e))
        isDone.value = false
        return
    }
    when (val result = response) {
        is Result.Success -> {
            this.result.value = Event(Unit)
        }
        is Result.Failure -> {
            errorEvent.value = Event(result.error)
            isDone.value = false
            Logger.debug("Send feedback error: $result")
        }
    }
}

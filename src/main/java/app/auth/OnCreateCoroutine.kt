/*
 * Chooses where the login flow goes on creation. Drafts are loaded on the IO dispatcher; with none
 * it fires signInResult, otherwise it caches the first draft and emits what putCase returns.
 */
package app.auth

import app.casedata.Case
import app.casedata.GetDraftsCoroutine
import app.update.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnCreateCoroutine(
    private val viewModel: LoginViewModel
) {

    suspend operator fun invoke() {
        val caseRepository = viewModel.caseRepository
        val drafts = withContext(Dispatchers.IO, GetDraftsCoroutine(caseRepository, null) as suspend CoroutineScope.() -> List<Case>)

        if (drafts.isEmpty()) {
            viewModel.signInResult.value = Event(Unit)
        } else {
            // Only the first draft is cached and used; any further drafts are ignored.
            viewModel.caseIdEvent.value = Event(viewModel.caseCache.putCase(drafts.first()))
        }
    }
}

package app.editor.support

import android.util.Size
import app.update.decodeScaledBitmap
import kotlinx.coroutines.CoroutineScope

internal suspend fun SmileOverlayViewModel.loadPreviewBitmap(
    previewSize: Size,
) {
    val bitmap = decodeScaledBitmap(caseData.retractorImagePath, previewSize)
    retractorBitmap.value = bitmap
    // Sizes are recomputed only after the new bitmap is set.
    computeViewSizes()
}

/**
 * The load as a coroutine body, for the Java layout listeners that launch it in the view model's
 * scope.
 */
class LoadPreviewBitmapCoroutine(
    private val viewModel: SmileOverlayViewModel,
    private val previewSize: Size,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPreviewBitmap(previewSize)
}

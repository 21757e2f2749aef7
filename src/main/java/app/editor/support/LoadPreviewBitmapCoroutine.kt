package app.editor.support

import android.util.Size
import app.update.decodeScaledBitmap

internal suspend fun SmileOverlayViewModel.loadPreviewBitmap(
    previewSize: Size,
) {
    val bitmap = decodeScaledBitmap(caseData.retractorImagePath, previewSize)
    retractorBitmap.j(bitmap)
    // Sizes are recomputed only after the new bitmap is set.
    computeViewSizes()
}

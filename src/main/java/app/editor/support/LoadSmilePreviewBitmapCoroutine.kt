package app.editor.support

import android.util.Size
import app.update.decodeScaledBitmap

internal suspend fun SmileOverlayViewModel.loadSmilePreviewBitmap(
    previewSize: Size,
) {
    val bitmap = decodeScaledBitmap(caseData.smileImagePath, previewSize)
    smileBitmap.j(bitmap)
    // Sizes are recomputed only after the new bitmap is set.
    computeViewSizes()
}

package app.geometry

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation

/**
 * The exact bounds of the path, control points of its curves left out.
 */
@get:JvmName("bounds")
val Path.bounds: RectF
    get() = RectF().also { computeBounds(it, true) }

/**
 * Labels up to 7 are the teeth on the image's left of the midline (the comparators count them from
 * 7 outward); they are sized about their right edge, so they grow away from the midline.
 */
@get:JvmName("anchorsRight")
val SmileLinesProcessImages2Mutation.Tooth.isRightSide: Boolean
    get() = toothLabel <= 7

fun Matrix.mapPoint(x: Double, y: Double): PointF {
    val point = floatArrayOf(x.toFloat(), y.toFloat())
    mapPoints(point)
    return PointF(point[0], point[1])
}

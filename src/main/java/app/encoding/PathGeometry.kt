/*
 * Each @JvmStatic member just forwards to an app.geometry extension, so Java can call
 * PathGeometry.bounds(path) statically instead of through the object's INSTANCE.
 */
package app.encoding

import android.graphics.Matrix
import android.graphics.Path
import app.geometry.bounds
import app.geometry.isRightSide
import app.geometry.mapPoint
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation

/** The geometry of app.geometry as the Java callers and the tooth views name it. */
object PathGeometry {
    @JvmStatic
    fun bounds(path: Path) = path.bounds

    @JvmStatic
    fun anchorsRight(tooth: SmileLinesProcessImages2Mutation.Tooth) = tooth.isRightSide

    @JvmStatic
    fun mapPoint(matrix: Matrix, x: Double, y: Double) = matrix.mapPoint(x, y)
}

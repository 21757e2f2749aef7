/*
 * Holds one curve: a point plus two control points, as PointF.
 */
package co.gallara.smileplus.data.model

import android.graphics.PointF

data class DSCurve(val point: PointF, val controlPoint1: PointF, val controlPoint2: PointF)

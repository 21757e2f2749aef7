/*
 * Pairs a numeric tooth label with its ordered list of curves.
 */
package co.gallara.smileplus.data.model

data class DSTooth(val label: Int, val curves: List<DSCurve>)

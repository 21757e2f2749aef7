/*
 * Bundles tooth outlines with default app version and platform strings.
 */
package co.gallara.smileplus.data.model

data class DSTeethTemplate(val teeth: List<DSTooth>, val appVersion: String = "1.2.213", val platform: String = "android")

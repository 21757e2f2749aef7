@file:JvmName("KeyImageInfosJson")

package app.json

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation.KeyImageInfos
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Reads key image infos stored in a case, the JSON that the processing step wrote with the same
 * Moshi setup. Null JSON gives null.
 */
fun KeyImageInfos.Companion.fromJson(json: String?): KeyImageInfos? {
    if (json == null) return null
    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(KeyImageInfos::class.java).fromJson(json)
}

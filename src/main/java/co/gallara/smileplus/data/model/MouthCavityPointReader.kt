/*
 * Builds a Point from a ResponseReader. MouthCavityPointBlock passes it to readObject for each
 * item in the mouth cavity list.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object MouthCavityPointReader :
    Lambda<SmileLinesProcessImages2Mutation.Point>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.Point> {
  override fun invoke(it: ResponseReader) = SmileLinesProcessImages2Mutation.Point(it)
}

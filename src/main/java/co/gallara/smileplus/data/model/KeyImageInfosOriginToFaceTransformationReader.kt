/*
 * Builds an OriginToFaceTransformation from a ResponseReader through a single-argument function
 * object that keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object KeyImageInfosOriginToFaceTransformationReader :
    Lambda<SmileLinesProcessImages2Mutation.OriginToFaceTransformation>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.OriginToFaceTransformation> {
  /**
   * Reads nothing itself. Any field reading happens inside the constructor that receives the
   * reader.
   */
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.OriginToFaceTransformation =
      SmileLinesProcessImages2Mutation.OriginToFaceTransformation(it)
}

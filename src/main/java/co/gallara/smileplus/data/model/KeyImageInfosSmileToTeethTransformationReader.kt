/*
 * Builds a SmileToTeethTransformation from a ResponseReader through a single-argument function
 * object that keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object KeyImageInfosSmileToTeethTransformationReader :
    Lambda<SmileLinesProcessImages2Mutation.SmileToTeethTransformation>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.SmileToTeethTransformation> {
  /**
   * Reads nothing itself. Whatever the reader yields is consumed by the constructor that receives
   * it.
   */
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.SmileToTeethTransformation =
      SmileLinesProcessImages2Mutation.SmileToTeethTransformation(it)
}

/*
 * Builds a RetractorToTeethTransformation from a ResponseReader through a single-argument function
 * object that keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Because it is a Function1, it fits any parameter typed (ResponseReader) ->
 * RetractorToTeethTransformation. Lambda(1) records that arity.
 */
internal object KeyImageInfosRetractorToTeethTransformationReader :
    Lambda<SmileLinesProcessImages2Mutation.RetractorToTeethTransformation>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.RetractorToTeethTransformation> {
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.RetractorToTeethTransformation =
      SmileLinesProcessImages2Mutation.RetractorToTeethTransformation(it)
}

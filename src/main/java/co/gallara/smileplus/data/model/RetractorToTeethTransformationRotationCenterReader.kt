/*
 * Builds a RotationCenter from a ResponseReader through a single-argument function object that
 * keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Produces the unsuffixed RotationCenter type. The origin-to-face and smile-to-teeth readers
 * produce RotationCenter1 and RotationCenter2 instead.
 */
internal object RetractorToTeethTransformationRotationCenterReader :
    Lambda<SmileLinesProcessImages2Mutation.RotationCenter>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.RotationCenter> {
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter =
      SmileLinesProcessImages2Mutation.RotationCenter(it)
}

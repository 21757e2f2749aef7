/*
 * Builds a RotationCenter2 from a ResponseReader through a single-argument function object that
 * keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Produces RotationCenter2. The retractor and origin-to-face rotation center readers produce
 * RotationCenter and RotationCenter1 instead.
 */
internal object SmileToTeethTransformationRotationCenterReader :
    Lambda<SmileLinesProcessImages2Mutation.RotationCenter2>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.RotationCenter2> {
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter2 =
      SmileLinesProcessImages2Mutation.RotationCenter2(it)
}

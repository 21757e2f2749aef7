/*
 * Builds a RotationCenter1 from a ResponseReader through a single-argument function object that
 * keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Produces RotationCenter1. The types RotationCenter and RotationCenter2 are built by other
 * readers in this package.
 */
internal object OriginToFaceTransformationRotationCenterReader :
    Lambda<SmileLinesProcessImages2Mutation.RotationCenter1>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.RotationCenter1> {
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter1 =
      SmileLinesProcessImages2Mutation.RotationCenter1(it)
}

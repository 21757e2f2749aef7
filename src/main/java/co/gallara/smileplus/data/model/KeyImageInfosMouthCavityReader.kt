/*
 * Builds a MouthCavity from a ResponseReader through a single-argument function object that keeps
 * no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) records arity one, which matches the single ResponseReader argument of Function1.
 */
internal object KeyImageInfosMouthCavityReader :
    Lambda<SmileLinesProcessImages2Mutation.MouthCavity>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.MouthCavity> {
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.MouthCavity =
      SmileLinesProcessImages2Mutation.MouthCavity(it)
}

/*
 * Builds a RightPupil from a ResponseReader through a single-argument function object that keeps
 * no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object KeyImageInfosRightPupilReader :
    Lambda<SmileLinesProcessImages2Mutation.RightPupil>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.RightPupil> {
  /**
   * Returns a new RightPupil on each call, and the object keeps nothing between calls.
   */
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.RightPupil =
      SmileLinesProcessImages2Mutation.RightPupil(it)
}

/*
 * Builds a KeyImageInfos from a ResponseReader through a single-argument function object that
 * keeps no state.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object SmileLinesProcessImages2KeyImageInfosReader :
    Lambda<SmileLinesProcessImages2Mutation.KeyImageInfos>(1),
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.KeyImageInfos> {
  /**
   * Reads nothing itself. Any field reading happens in the constructor that receives the reader.
   */
  override fun invoke(it: ResponseReader): SmileLinesProcessImages2Mutation.KeyImageInfos =
      SmileLinesProcessImages2Mutation.KeyImageInfos(it)
}

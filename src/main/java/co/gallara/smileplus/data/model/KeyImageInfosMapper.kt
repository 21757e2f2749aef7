/*
 * Maps an Apollo response reader to a KeyImageInfos by delegating to KeyImageInfos.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object KeyImageInfosMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.KeyImageInfos> {
  /**
   * The object has no state, so its single instance serves every call.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.KeyImageInfos
      = SmileLinesProcessImages2Mutation.KeyImageInfos.invoke(responseReader)
}

/*
 * Maps an Apollo response reader to an IncisorPoint by delegating to IncisorPoint.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object IncisorPointMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.IncisorPoint> {
  /**
   * Any exception thrown by that invoke passes through unchanged.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.IncisorPoint =
      SmileLinesProcessImages2Mutation.IncisorPoint.invoke(responseReader)
}

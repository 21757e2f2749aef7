/*
 * Maps an Apollo response reader to a ControlPoint1 by forwarding it to ControlPoint1.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ControlPoint1Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.ControlPoint1> {
  /**
   * There is no try or catch here, so any read failure comes straight from that invoke.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint1 =
      SmileLinesProcessImages2Mutation.ControlPoint1.invoke(responseReader)
}

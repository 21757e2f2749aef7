/*
 * Maps an Apollo response reader to a ControlPoint2 through ControlPoint2.invoke, in the same way
 * ControlPoint1Mapper handles ControlPoint1.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ControlPoint2Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.ControlPoint2> {
  /**
   * Fulfils the map contract of ResponseFieldMapper with a single delegation.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint2 =
      SmileLinesProcessImages2Mutation.ControlPoint2.invoke(responseReader)
}

/*
 * Builds a Curve from an Apollo response reader by delegating to Curve.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CurveMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Curve> {
  /**
   * The object keeps no state between calls, so each call to map is independent of the others.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Curve =
      SmileLinesProcessImages2Mutation.Curve.invoke(responseReader)
}

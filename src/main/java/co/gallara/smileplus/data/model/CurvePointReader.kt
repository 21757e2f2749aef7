/*
 * A Function1 that reads a Point1 by forwarding the reader to Point1.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurvePointReader : Function1<ResponseReader, SmileLinesProcessImages2Mutation.Point1> {
  /**
   * The result comes only from that invoke.
   */
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.Point1 =
      SmileLinesProcessImages2Mutation.Point1.invoke(reader)
}

/*
 * Exposes ControlPoint2.invoke as a plain Function1 object and is the counterpart of
 * CurveControlPoint1Reader.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurveControlPoint2Reader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.ControlPoint2> {
  override
      /**
       * Gives the same result as ControlPoint2Mapper.map, but is typed as a function rather than
       * as a mapper.
       */
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint2 =
      SmileLinesProcessImages2Mutation.ControlPoint2.invoke(reader)
}

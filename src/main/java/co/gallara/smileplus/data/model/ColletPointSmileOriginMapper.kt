/*
 * Gives Apollo a ResponseFieldMapper for ColletPointSmileOrigin that leaves all field reading to
 * ColletPointSmileOrigin.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ColletPointSmileOriginMapper :
    ResponseFieldMapper<SmileLinesProcessImages2Mutation.ColletPointSmileOrigin> {
  override
      /**
       * Returns whatever that invoke builds and adds no checks of its own.
       */
      fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.ColletPointSmileOrigin
      = SmileLinesProcessImages2Mutation.ColletPointSmileOrigin.invoke(responseReader)
}

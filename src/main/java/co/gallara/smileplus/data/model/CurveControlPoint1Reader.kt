/*
 * Wraps ControlPoint1.invoke as a Function1 object, so it can be passed to any call that takes a
 * reader function.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Being internal, it is visible only inside this module.
 */
internal object CurveControlPoint1Reader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.ControlPoint1> {
  override
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint1
      = SmileLinesProcessImages2Mutation.ControlPoint1.invoke(reader)
}

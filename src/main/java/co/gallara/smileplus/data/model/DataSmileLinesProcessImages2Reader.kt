/*
 * A Function1 that reads the SmileLinesProcessImages2 object by forwarding the reader to
 * SmileLinesProcessImages2.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSmileLinesProcessImages2Reader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.SmileLinesProcessImages2> {
  override
      /**
       * Can be used wherever a reader function of this type is expected.
       */
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 =
      SmileLinesProcessImages2Mutation.SmileLinesProcessImages2.invoke(reader)
}

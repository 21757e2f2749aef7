/*
 * Reads a MidPoint by forwarding the reader to MidPoint.invoke, wrapped as a Function1 object.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosMidPointReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.MidPoint> {
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.MidPoint =
      SmileLinesProcessImages2Mutation.MidPoint.invoke(reader)
}

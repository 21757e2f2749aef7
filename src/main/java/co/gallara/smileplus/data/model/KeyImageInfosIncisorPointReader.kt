/*
 * Reads an IncisorPoint through IncisorPoint.invoke, giving the same result as IncisorPointMapper
 * but typed as a Function1.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosIncisorPointReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.IncisorPoint> {
  override
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.IncisorPoint =
      SmileLinesProcessImages2Mutation.IncisorPoint.invoke(reader)
}

/*
 * A Function1 that reads a ColletPointSmileOrigin through ColletPointSmileOrigin.invoke, giving
 * the same result as ColletPointSmileOriginMapper.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosColletPointSmileOriginReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.ColletPointSmileOrigin> {
  override
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.ColletPointSmileOrigin =
      SmileLinesProcessImages2Mutation.ColletPointSmileOrigin.invoke(reader)
}

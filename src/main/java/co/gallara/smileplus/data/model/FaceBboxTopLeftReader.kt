/*
 * Reads a TopLeft by forwarding the reader to TopLeft.invoke, packaged as a Function1 object.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object FaceBboxTopLeftReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.TopLeft> {
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.TopLeft =
      SmileLinesProcessImages2Mutation.TopLeft.invoke(reader)
}

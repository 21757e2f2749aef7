/*
 * Reads a FaceBbox by forwarding the reader to FaceBbox.invoke, the same path that FaceBboxMapper
 * takes.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosFaceBboxReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.FaceBbox> {
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.FaceBbox =
      SmileLinesProcessImages2Mutation.FaceBbox.invoke(reader)
}

/*
 * Maps an Apollo response reader to a FaceBbox by delegating to FaceBbox.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object FaceBboxMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.FaceBbox> {
  /**
   * Adds no validation of its own.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.FaceBbox =
      SmileLinesProcessImages2Mutation.FaceBbox.invoke(responseReader)
}

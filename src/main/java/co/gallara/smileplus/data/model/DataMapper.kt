/*
 * Turns an Apollo response reader into the mutation's Data by calling Data.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Data> {
  /**
   * Delegates without any extra logic of its own.
   */
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Data =
      SmileLinesProcessImages2Mutation.Data.invoke(responseReader)
}

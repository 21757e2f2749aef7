/*
 * Lets Apollo build a BottomRight from a response by passing the reader straight to
 * BottomRight.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A singleton with no fields, shared by every caller.
 */
object BottomRightMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.BottomRight> {
  override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.BottomRight =
      SmileLinesProcessImages2Mutation.BottomRight.invoke(responseReader)
}

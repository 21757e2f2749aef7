/*
 * Reads a BottomRight through BottomRight.invoke, packaged as a Function1 object.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object FaceBboxBottomRightReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.BottomRight> {
  /**
   * Gives the same result as BottomRightMapper.map.
   */
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.BottomRight =
      SmileLinesProcessImages2Mutation.BottomRight.invoke(reader)
}

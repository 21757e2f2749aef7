/*
 * Builds a Tooth from a reader through Tooth.invoke; InitialTeethTemplateToothBlockReader passes
 * this object to readObject.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object InitialTeethTemplateToothReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.Tooth> {
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.Tooth =
      SmileLinesProcessImages2Mutation.Tooth.invoke(reader)
}

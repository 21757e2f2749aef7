/*
 * Reads an InitialTeethTemplate through InitialTeethTemplate.invoke and serves as the Function1
 * counterpart of InitialTeethTemplateMapper.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosInitialTeethTemplateReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.InitialTeethTemplate> {
  override
      fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.InitialTeethTemplate =
      SmileLinesProcessImages2Mutation.InitialTeethTemplate.invoke(reader)
}

/*
 * Maps an Apollo response reader to an InitialTeethTemplate through InitialTeethTemplate.invoke.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object InitialTeethTemplateMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.InitialTeethTemplate>
    {
  override
      /**
       * Gives the same result as KeyImageInfosInitialTeethTemplateReader, but through the
       * ResponseFieldMapper interface.
       */
      fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.InitialTeethTemplate =
      SmileLinesProcessImages2Mutation.InitialTeethTemplate.invoke(responseReader)
}

/*
 * Reads one list item as a nested Tooth object by handing the nested reader to
 * InitialTeethTemplateToothReader.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * It takes a ListItemReader rather than a ResponseReader, so it works on a single list element.
 */
internal object InitialTeethTemplateToothBlockReader :
    Function1<ResponseReader.ListItemReader, SmileLinesProcessImages2Mutation.Tooth> {
  override
      fun invoke(reader: ResponseReader.ListItemReader): SmileLinesProcessImages2Mutation.Tooth =
      reader.readObject(InitialTeethTemplateToothReader)
}

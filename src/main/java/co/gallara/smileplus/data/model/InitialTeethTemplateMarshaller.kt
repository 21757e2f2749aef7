/*
 * Writes a nullable list of Tooth values into an Apollo list writer, one object per tooth in list
 * order, each through that tooth's own marshaller.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseWriter

internal object InitialTeethTemplateMarshaller : Function2<List<SmileLinesProcessImages2Mutation.Tooth>?, ResponseWriter.ListItemWriter, Unit> {
  override
      fun invoke(
    from: List<SmileLinesProcessImages2Mutation.Tooth>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list and an empty list both write no items.
    from?.let { it ->
      it.forEach{ it2 ->
        listItemWriter.writeObject(it2.marshaller())
      }
    }
  }
}

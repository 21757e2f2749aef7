package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

// Writes each point of the list as an object item; a null list writes nothing.
internal object MouthCavityMarshaller :
    Lambda<Unit>(2),
    Function2<List<SmileLinesProcessImages2Mutation.Point>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * Items are written in list order, and an empty list, like a null one, writes no items.
   */
  override fun invoke(value: List<SmileLinesProcessImages2Mutation.Point>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
			listItemWriter.writeObject(it.marshaller())
		}
  }
}

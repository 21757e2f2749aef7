/*
 * Writes each Tooth1 in a list as one object item through an Apollo list writer, in list order,
 * using each tooth's own marshaller.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TeethPolygonsMarshaller : (List<SmileLinesProcessImages2Mutation.Tooth1>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(teethList: List<SmileLinesProcessImages2Mutation.Tooth1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        teethList?.forEach { tooth: SmileLinesProcessImages2Mutation.Tooth1 ->
            listItemWriter.writeObject(tooth.marshaller())
        }
    }
}

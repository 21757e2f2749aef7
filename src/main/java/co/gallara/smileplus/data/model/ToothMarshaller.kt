/*
 * Writes each Curve in a list as one object item through an Apollo list writer, in list order,
 * using each curve's marshaller.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ToothMarshaller : (List<SmileLinesProcessImages2Mutation.Curve>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(curvesList: List<SmileLinesProcessImages2Mutation.Curve>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        curvesList?.forEach { curve: SmileLinesProcessImages2Mutation.Curve ->
            listItemWriter.writeObject(curve.marshaller())
        }
    }
}

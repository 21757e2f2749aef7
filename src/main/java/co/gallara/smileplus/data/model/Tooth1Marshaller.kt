/*
 * Writes each Point2 in a list as one object item through an Apollo list writer, in list order,
 * using each point's marshaller.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Tooth1Marshaller : (List<SmileLinesProcessImages2Mutation.Point2>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(pointsList: List<SmileLinesProcessImages2Mutation.Point2>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing.
        pointsList?.forEach { point: SmileLinesProcessImages2Mutation.Point2 ->
            listItemWriter.writeObject(point.marshaller())
        }
    }
}

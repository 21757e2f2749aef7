package co.gallara.smileplus.data.model

import app.graphql.io.p_2

/**
 * A null list writes nothing. Otherwise each point is written in list order.
 */
internal object Tooth1Marshaller : (List<SmileLinesProcessImages2Mutation.Point2>?, p_2.a_2) -> Unit {
    override fun invoke(pointsList: List<SmileLinesProcessImages2Mutation.Point2>?, listItemWriter: p_2.a_2) {
        pointsList?.forEach { point: SmileLinesProcessImages2Mutation.Point2 ->
            listItemWriter.a(point.marshaller())
        }
    }
}

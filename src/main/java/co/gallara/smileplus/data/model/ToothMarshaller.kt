package co.gallara.smileplus.data.model

import app.graphql.io.p_2

/**
 * A null list writes nothing. Otherwise each curve is written in list order.
 */
internal object ToothMarshaller : (List<SmileLinesProcessImages2Mutation.Curve>?, p_2.a_2) -> Unit {
    override fun invoke(curvesList: List<SmileLinesProcessImages2Mutation.Curve>?, listItemWriter: p_2.a_2) {
        curvesList?.forEach { curve: SmileLinesProcessImages2Mutation.Curve ->
            listItemWriter.a(curve.marshaller())
        }
    }
}

package co.gallara.smileplus.data.model

import app.graphql.io.p_2

/**
 * A null list writes nothing. Otherwise each tooth is written in list order.
 */
internal object TeethPolygonsMarshaller : (List<SmileLinesProcessImages2Mutation.Tooth1>?, p_2.a_2) -> Unit {
    override fun invoke(teethList: List<SmileLinesProcessImages2Mutation.Tooth1>?, listItemWriter: p_2.a_2) {
        teethList?.forEach { tooth: SmileLinesProcessImages2Mutation.Tooth1 ->
            listItemWriter.a(tooth.marshaller())
        }
    }
}

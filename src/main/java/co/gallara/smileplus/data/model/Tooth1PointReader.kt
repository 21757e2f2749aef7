package co.gallara.smileplus.data.model

import app.graphql.io.m_2

/**
 * Each list item becomes its own Point2, built from that item's reader.
 */
internal object Tooth1PointReader : (m_2.a_2) -> SmileLinesProcessImages2Mutation.Point2 {
    override fun invoke(reader: m_2.a_2): SmileLinesProcessImages2Mutation.Point2 {
        return reader.a { listItem: m_2 ->
            SmileLinesProcessImages2Mutation.Point2(listItem)
        }
    }
}

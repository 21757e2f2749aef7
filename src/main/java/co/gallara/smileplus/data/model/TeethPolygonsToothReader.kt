package co.gallara.smileplus.data.model

import app.graphql.io.m_2

/**
 * Each list item becomes its own Tooth1, built from that item's reader.
 */
internal object TeethPolygonsToothReader : (m_2.a_2) -> SmileLinesProcessImages2Mutation.Tooth1 {
    override fun invoke(reader: m_2.a_2): SmileLinesProcessImages2Mutation.Tooth1 {
        return reader.a { listItem: m_2 ->
            SmileLinesProcessImages2Mutation.Tooth1(listItem)
        }
    }
}

package co.gallara.smileplus.data.model

import app.graphql.io.m_2

/**
 * Each list item becomes its own Curve, built from that item's reader.
 */
internal object ToothCurveReader : (m_2.a_2) -> SmileLinesProcessImages2Mutation.Curve {
    override fun invoke(reader: m_2.a_2): SmileLinesProcessImages2Mutation.Curve {
        return reader.a { listItem: m_2 ->
            SmileLinesProcessImages2Mutation.Curve(listItem)
        }
    }
}

package co.gallara.smileplus.data.model

import app.graphql.io.k_2
import app.graphql.io.m_2

/**
 * Builds a new TopLeft on every call; all parsing happens in its constructor.
 */
class TopLeftMapper : k_2<SmileLinesProcessImages2Mutation.TopLeft> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.TopLeft {
        return SmileLinesProcessImages2Mutation.TopLeft(responseReader)
    }
}

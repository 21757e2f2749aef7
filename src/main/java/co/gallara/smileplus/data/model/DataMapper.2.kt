package co.gallara.smileplus.data.model

import app.graphql.io.k_2
import app.graphql.io.m_2

/**
 * Builds a new Data on every call; all parsing happens in its constructor.
 */
class DataMapper : k_2<SmileLinesProcessImages2Mutation.Data> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.Data {
        return SmileLinesProcessImages2Mutation.Data(responseReader)
    }
}

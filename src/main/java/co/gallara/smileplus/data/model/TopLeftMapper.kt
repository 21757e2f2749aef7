package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper as k_2
import com.apollographql.apollo.api.internal.ResponseReader as m_2

/**
 * Builds a new TopLeft on every call; all parsing happens in its constructor.
 */
class TopLeftMapper : k_2<SmileLinesProcessImages2Mutation.TopLeft> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.TopLeft {
        return SmileLinesProcessImages2Mutation.TopLeft(responseReader)
    }
}

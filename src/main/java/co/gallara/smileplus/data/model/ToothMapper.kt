package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper as k_2
import com.apollographql.apollo.api.internal.ResponseReader as m_2

/**
 * Builds a new Tooth on every call; all parsing happens in its constructor.
 */
class ToothMapper : k_2<SmileLinesProcessImages2Mutation.Tooth> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.Tooth {
        return SmileLinesProcessImages2Mutation.Tooth(responseReader)
    }
}

package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper as k_2
import com.apollographql.apollo.api.internal.ResponseReader as m_2

/**
 * Builds a new Tooth1 on every call; all parsing happens in its constructor.
 */
class Tooth1Mapper : k_2<SmileLinesProcessImages2Mutation.Tooth1> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.Tooth1 {
        return SmileLinesProcessImages2Mutation.Tooth1(responseReader)
    }
}

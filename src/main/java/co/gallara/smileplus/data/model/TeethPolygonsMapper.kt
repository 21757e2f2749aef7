package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper as k_2
import com.apollographql.apollo.api.internal.ResponseReader as m_2

/**
 * Builds a new TeethPolygons on every call; all parsing happens in its constructor.
 */
class TeethPolygonsMapper : k_2<SmileLinesProcessImages2Mutation.TeethPolygons> {
    override fun map(responseReader: m_2): SmileLinesProcessImages2Mutation.TeethPolygons {
        return SmileLinesProcessImages2Mutation.TeethPolygons(responseReader)
    }
}

/*
 * Implements Apollo's ResponseFieldMapper for Point. It matches MouthCavityPointReader, but works
 * through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The class keeps no state, so an instance may be reused.
 */
class PointMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Point> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Point =
        SmileLinesProcessImages2Mutation.Point(responseReader)
}

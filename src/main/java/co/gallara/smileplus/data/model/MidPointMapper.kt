/*
 * Implements Apollo's ResponseFieldMapper for MidPoint by passing the reader to the MidPoint
 * constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MidPointMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.MidPoint> {
    /**
     * Each call yields a new MidPoint, and nothing is cached.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.MidPoint =
        SmileLinesProcessImages2Mutation.MidPoint(responseReader)
}

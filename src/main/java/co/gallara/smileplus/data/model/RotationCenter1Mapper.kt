/*
 * Implements Apollo's ResponseFieldMapper for RotationCenter1. It matches
 * OriginToFaceTransformationRotationCenterReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RotationCenter1Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.RotationCenter1> {
    /**
     * No state is kept, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter1 =
        SmileLinesProcessImages2Mutation.RotationCenter1(responseReader)
}

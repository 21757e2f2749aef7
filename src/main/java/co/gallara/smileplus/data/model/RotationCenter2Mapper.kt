/*
 * Implements Apollo's ResponseFieldMapper for RotationCenter2. It matches
 * SmileToTeethTransformationRotationCenterReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RotationCenter2Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.RotationCenter2> {
    /**
     * Creates a new RotationCenter2 on each call.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter2 =
        SmileLinesProcessImages2Mutation.RotationCenter2(responseReader)
}

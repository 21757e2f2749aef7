/*
 * Implements Apollo's ResponseFieldMapper for RotationCenter. It matches
 * RetractorToTeethTransformationRotationCenterReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the unsuffixed type, not RotationCenter1 or RotationCenter2.
 */
class RotationCenterMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.RotationCenter> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.RotationCenter =
        SmileLinesProcessImages2Mutation.RotationCenter(responseReader)
}

/*
 * Implements Apollo's ResponseFieldMapper for OriginToFaceTransformation. It matches
 * KeyImageInfosOriginToFaceTransformationReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OriginToFaceTransformationMapper :
    ResponseFieldMapper<SmileLinesProcessImages2Mutation.OriginToFaceTransformation> {
    /**
     * Creates a new value on every call, and the class keeps no state.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.OriginToFaceTransformation =
        SmileLinesProcessImages2Mutation.OriginToFaceTransformation(responseReader)
}

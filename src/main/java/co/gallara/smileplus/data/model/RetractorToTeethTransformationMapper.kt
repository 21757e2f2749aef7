/*
 * Implements Apollo's ResponseFieldMapper for RetractorToTeethTransformation. It matches
 * KeyImageInfosRetractorToTeethTransformationReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RetractorToTeethTransformationMapper :
    ResponseFieldMapper<SmileLinesProcessImages2Mutation.RetractorToTeethTransformation> {
    /**
     * Reads nothing itself. The constructor that receives the reader does any field reading.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.RetractorToTeethTransformation =
        SmileLinesProcessImages2Mutation.RetractorToTeethTransformation(responseReader)
}

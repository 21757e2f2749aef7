/*
 * Implements Apollo's ResponseFieldMapper for SmileToTeethTransformation. It matches
 * KeyImageInfosSmileToTeethTransformationReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SmileToTeethTransformationMapper :
    ResponseFieldMapper<SmileLinesProcessImages2Mutation.SmileToTeethTransformation> {
    /**
     * Reads nothing itself. The constructor that receives the reader does any field reading.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.SmileToTeethTransformation =
        SmileLinesProcessImages2Mutation.SmileToTeethTransformation(responseReader)
}

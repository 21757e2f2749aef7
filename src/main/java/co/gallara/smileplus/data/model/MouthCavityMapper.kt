/*
 * Implements Apollo's ResponseFieldMapper for MouthCavity. It does the same work as
 * KeyImageInfosMouthCavityReader, but through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MouthCavityMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.MouthCavity> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.MouthCavity =
        SmileLinesProcessImages2Mutation.MouthCavity(responseReader)
}

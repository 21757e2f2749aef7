/*
 * Implements Apollo's ResponseFieldMapper for RightPupil. It matches
 * KeyImageInfosRightPupilReader, but works through the map interface.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RightPupilMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.RightPupil> {
    /**
     * Each call returns a new RightPupil.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.RightPupil =
        SmileLinesProcessImages2Mutation.RightPupil(responseReader)
}

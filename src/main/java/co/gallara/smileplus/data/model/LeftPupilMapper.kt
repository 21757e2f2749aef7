/*
 * Implements Apollo's ResponseFieldMapper for LeftPupil by handing the reader to the LeftPupil
 * constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The class has no fields, so one instance can serve many responses.
 */
class LeftPupilMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.LeftPupil> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.LeftPupil =
        SmileLinesProcessImages2Mutation.LeftPupil(responseReader)
}

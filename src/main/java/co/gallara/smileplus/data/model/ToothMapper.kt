/*
 * Maps an Apollo ResponseReader to a Tooth by passing it to the Tooth constructor, leaving field
 * parsing to that constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ToothMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Tooth> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Tooth {
        return SmileLinesProcessImages2Mutation.Tooth(responseReader)
    }
}

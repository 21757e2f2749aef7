/*
 * Maps an Apollo ResponseReader to a TopLeft by passing it to the TopLeft constructor, leaving
 * field parsing to that constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TopLeftMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.TopLeft> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.TopLeft {
        return SmileLinesProcessImages2Mutation.TopLeft(responseReader)
    }
}

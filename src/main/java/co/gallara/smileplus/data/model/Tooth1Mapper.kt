/*
 * Maps an Apollo ResponseReader to a Tooth1 by passing it to the Tooth1 constructor, leaving field
 * parsing to that constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Tooth1Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Tooth1> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Tooth1 {
        return SmileLinesProcessImages2Mutation.Tooth1(responseReader)
    }
}

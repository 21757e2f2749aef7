/*
 * Implements Apollo's ResponseFieldMapper for the nested SmileLinesProcessImages2 type by passing
 * the reader to its constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SmileLinesProcessImages2Mapper :
    ResponseFieldMapper<SmileLinesProcessImages2Mutation.SmileLinesProcessImages2> {
    /**
     * Returns a new value on each call, and the class keeps no state.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.SmileLinesProcessImages2 =
        SmileLinesProcessImages2Mutation.SmileLinesProcessImages2(responseReader)
}

/*
 * Implements Apollo's ResponseFieldMapper for Point2 by passing the reader to the Point2
 * constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Point2Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Point2> {
    /**
     * Returns a new Point2 on each call and keeps no state.
     */
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Point2 =
        SmileLinesProcessImages2Mutation.Point2(responseReader)
}

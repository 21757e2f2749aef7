/*
 * Implements Apollo's ResponseFieldMapper for Point1 by passing the reader to the Point1
 * constructor.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Distinct from PointMapper and Point2Mapper, which build other types.
 */
class Point1Mapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.Point1> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.Point1 =
        SmileLinesProcessImages2Mutation.Point1(responseReader)
}

/*
 * Builds a TeethPolygons value from an Apollo ResponseReader by handing the whole reader to that
 * type's reader-taking constructor, with no extra logic.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeethPolygonsMapper : ResponseFieldMapper<SmileLinesProcessImages2Mutation.TeethPolygons> {
    override fun map(responseReader: ResponseReader): SmileLinesProcessImages2Mutation.TeethPolygons {
        return SmileLinesProcessImages2Mutation.TeethPolygons(responseReader)
    }
}

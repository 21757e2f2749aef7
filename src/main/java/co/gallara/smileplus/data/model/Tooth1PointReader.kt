/*
 * Reads one response list item as a Point2, the read-side counterpart of Tooth1Marshaller, which
 * writes points.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object Tooth1PointReader : (ResponseReader.ListItemReader) -> SmileLinesProcessImages2Mutation.Point2 {
    override fun invoke(reader: ResponseReader.ListItemReader): SmileLinesProcessImages2Mutation.Point2 {
        // The nested item reader goes straight to the Point2 constructor.
        return reader.readObject { listItem: ResponseReader ->
            SmileLinesProcessImages2Mutation.Point2(listItem)
        }
    }
}

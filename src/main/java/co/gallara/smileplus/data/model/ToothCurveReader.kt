/*
 * Reads one response list item as a Curve, the read-side counterpart of ToothMarshaller, which
 * writes curves.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object ToothCurveReader : (ResponseReader.ListItemReader) -> SmileLinesProcessImages2Mutation.Curve {
    override fun invoke(reader: ResponseReader.ListItemReader): SmileLinesProcessImages2Mutation.Curve {
        // The nested item reader goes straight to the Curve constructor.
        return reader.readObject { listItem: ResponseReader ->
            SmileLinesProcessImages2Mutation.Curve(listItem)
        }
    }
}

/*
 * Reads one response list item as a Tooth1, the read-side counterpart of TeethPolygonsMarshaller,
 * which writes teeth.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeethPolygonsToothReader : (ResponseReader.ListItemReader) -> SmileLinesProcessImages2Mutation.Tooth1 {
    override fun invoke(reader: ResponseReader.ListItemReader): SmileLinesProcessImages2Mutation.Tooth1 {
        // readObject passes a nested reader for the item to the Tooth1 constructor.
        return reader.readObject { listItem: ResponseReader ->
            SmileLinesProcessImages2Mutation.Tooth1(listItem)
        }
    }
}

package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

// Reads one list item of the mouth cavity's points as a Point object.
internal object MouthCavityPointBlock :
    Lambda<SmileLinesProcessImages2Mutation.Point>(1),
    Function1<ResponseReader.ListItemReader, SmileLinesProcessImages2Mutation.Point> {
  /**
   * Reuses MouthCavityPointReader, so list items and single reads build Point the same way.
   */
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject(MouthCavityPointReader)
}

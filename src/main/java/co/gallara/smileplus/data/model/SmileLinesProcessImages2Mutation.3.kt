package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SmileLinesProcessImages2Mutation : Mutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, Operation.Variables> {
  data class SmileToTeethTransformation(
    val __typename: String = "Transformation",
    val rotationAngleDeg: Double,
    val rotationCenter: RotationCenter2,
    val scale: Double,
    val translationX: Double,
    val translationY: Double,
    val outputWidth: Int,
    val outputHeight: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(SmileToTeethTransformation.RESPONSE_FIELDS.get(0), this@SmileToTeethTransformation.__typename)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(1), this@SmileToTeethTransformation.rotationAngleDeg)
      // The nested object is written through its own marshaller, so the layout of rotationCenter
      // is defined by RotationCenter2, not by this class.
      writer.writeObject(SmileToTeethTransformation.RESPONSE_FIELDS.get(2), this@SmileToTeethTransformation.rotationCenter.marshaller())
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(3), this@SmileToTeethTransformation.scale)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(4), this@SmileToTeethTransformation.translationX)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(5), this@SmileToTeethTransformation.translationY)
      writer.writeInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(6), this@SmileToTeethTransformation.outputWidth)
      writer.writeInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(7), this@SmileToTeethTransformation.outputHeight)
    }

    companion object {
      /**
       * Positions in this array are the contract. marshaller and invoke fetch entries by index
       * 0–7, so inserting or reordering a field here must be mirrored in both, or values end up
       * under the wrong names. The false argument marks each field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("rotationAngleDeg", "rotationAngleDeg", null, false, null),
        ResponseField.forObject("rotationCenter", "rotationCenter", null, false, null),
        ResponseField.forDouble("scale", "scale", null, false, null),
        ResponseField.forDouble("translationX", "translationX", null, false, null),
        ResponseField.forDouble("translationY", "translationY", null, false, null),
        ResponseField.forInt("outputWidth", "outputWidth", null, false, null),
        ResponseField.forInt("outputHeight", "outputHeight", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SmileToTeethTransformation {
        // __typename is read from the response instead of using the constructor default, so the
        // type name the server sends is kept unchanged.
        val __typename = reader.readString(SmileToTeethTransformation.RESPONSE_FIELDS.get(0))!!
        val rotationAngleDeg = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(1))!!
        // The nested object is parsed by RotationCenter2. As with every field here, a null from
        // the reader fails the !! with a NullPointerException rather than yielding a partial
        // object.
        val rotationCenter = reader.readObject(SmileToTeethTransformation.RESPONSE_FIELDS.get(2)) { reader->
            RotationCenter2.invoke(reader) }!!
        val scale = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(3))!!
        val translationX = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(4))!!
        val translationY = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(5))!!
        val outputWidth = reader.readInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(6))!!
        val outputHeight = reader.readInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(7))!!
        return SmileToTeethTransformation(__typename = __typename, rotationAngleDeg = rotationAngleDeg, rotationCenter = rotationCenter, scale = scale, translationX = translationX, translationY =
            translationY, outputWidth = outputWidth, outputHeight = outputHeight)
      }

      /**
       * Adapts invoke to APIs that take a ResponseFieldMapper; it only delegates and adds no
       * checks.
       */
      fun Mapper(): ResponseFieldMapper<SmileToTeethTransformation> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  data class Point(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(Point.RESPONSE_FIELDS.get(0), this@Point.__typename)
      writer.writeDouble(Point.RESPONSE_FIELDS.get(1), this@Point.x)
      writer.writeDouble(Point.RESPONSE_FIELDS.get(2), this@Point.y)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Point {
        // Field order follows RESPONSE_FIELDS, and every read is forced non-null, so any absent
        // field aborts parsing of the whole Point.
        val __typename = reader.readString(Point.RESPONSE_FIELDS.get(0))!!
        val x = reader.readDouble(Point.RESPONSE_FIELDS.get(1))!!
        val y = reader.readDouble(Point.RESPONSE_FIELDS.get(2))!!
        return Point(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): ResponseFieldMapper<Point> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  data class MouthCavity(
    val __typename: String = "Polygon",
    val point: List<Point>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(MouthCavity.RESPONSE_FIELDS.get(0), this@MouthCavity.__typename)
      // The safe call means a null list would write no items. The non-null property type keeps
      // that case from arising here.
      writer.writeList(MouthCavity.RESPONSE_FIELDS.get(1), this@MouthCavity.point) { value, listItemWriter->
          value?.forEach { value->
          listItemWriter.writeObject(value.marshaller())
        }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("point", "point", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MouthCavity {
        val __typename = reader.readString(MouthCavity.RESPONSE_FIELDS.get(0))!!
        // Both the list and each element are required. A missing list or any null entry throws,
        // while an empty list gives a MouthCavity with no points.
        val point = reader.readList(MouthCavity.RESPONSE_FIELDS.get(1)) { reader->
            reader.readObject { reader->
            Point.invoke(reader)
          } }!!.map { it!! }
        return MouthCavity(__typename = __typename, point = point)
      }

      fun Mapper(): ResponseFieldMapper<MouthCavity> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Point1 has the same shape as Point but is a distinct type. A value of one cannot be passed
   * where the other is expected without copying x and y.
   */
  data class Point1(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(Point1.RESPONSE_FIELDS.get(0), this@Point1.__typename)
      writer.writeDouble(Point1.RESPONSE_FIELDS.get(1), this@Point1.x)
      writer.writeDouble(Point1.RESPONSE_FIELDS.get(2), this@Point1.y)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Point1 {
        val __typename = reader.readString(Point1.RESPONSE_FIELDS.get(0))!!
        val x = reader.readDouble(Point1.RESPONSE_FIELDS.get(1))!!
        val y = reader.readDouble(Point1.RESPONSE_FIELDS.get(2))!!
        return Point1(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): ResponseFieldMapper<Point1> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }
}

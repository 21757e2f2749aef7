package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import readers.readDouble

/**
 * Mutation whose result and data types are both Data. It has no constructor parameters, so it
 * carries no variables of its own.
 */
class SmileLinesProcessImages2Mutation(

) : Mutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, Operation.Variables> {

  /**
   * Represent a 2D point [x, y] in some coordinate system.
   */
  data class RotationCenter1(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RotationCenter1.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@RotationCenter1.x)
      writer.writeDouble(RESPONSE_FIELDS[2], this@RotationCenter1.y)
    }
    companion object {
      /**
       * The index of each entry is its slot in both marshaller and invoke. Reorder an entry here
       * and both must change together, or fields get read into the wrong property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RotationCenter1 {
        // The field is declared non-optional, so a null string fails here with a
        // NullPointerException instead of producing a half-built point.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The null handling for x and y rests on the imported readDouble helper, not on the reader
        // directly.
        val x = readDouble(reader, RESPONSE_FIELDS[1])
        val y = readDouble(reader, RESPONSE_FIELDS[2])
        return RotationCenter1(__typename, x, y)
      }

      /**
       * Adapts the invoke reader constructor to the mapper interface, so nested reads and
       * top-level reads build points the same way.
       */
      fun Mapper(): ResponseFieldMapper<RotationCenter1> = ResponseFieldMapper.invoke {
        RotationCenter1(it)
      }
    }
  }

  /**
   * Affine transformation delta: Origin -> Face
   *
   * This transformation maps coordinates from Origin space to Face space.
   * Applies the Origin->Face delta as scale, rotation, and translation.
   *
   */
  data class OriginToFaceTransformation(
    val __typename: String = "Transformation",
    /**
     * Rotation angle in degrees (Origin→Face delta).
     */
    val rotationAngleDeg: Double,
    /**
     * Represent a 2D point [x, y] in some coordinate system.
     */
    val rotationCenter: RotationCenter1,
    /**
     * Uniform scale factor (Origin→Face delta).
     */
    val scale: Double,
    /**
     * Translation X (Origin→Face delta).
     */
    val translationX: Double,
    /**
     * Translation Y (Origin→Face delta).
     */
    val translationY: Double,
    /**
     * Output width (Face space dimensions).
     */
    val outputWidth: Int,
    /**
     * Output height (Face space dimensions).
     */
    val outputHeight: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OriginToFaceTransformation.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@OriginToFaceTransformation.rotationAngleDeg)
      // The nested point is written through its own marshaller, so its three fields stay under
      // rotationCenter rather than being flattened into this object.
      writer.writeObject(RESPONSE_FIELDS[2], this@OriginToFaceTransformation.rotationCenter.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[3], this@OriginToFaceTransformation.scale)
      writer.writeDouble(RESPONSE_FIELDS[4], this@OriginToFaceTransformation.translationX)
      writer.writeDouble(RESPONSE_FIELDS[5], this@OriginToFaceTransformation.translationY)
      writer.writeInt(RESPONSE_FIELDS[6], this@OriginToFaceTransformation.outputWidth)
      writer.writeInt(RESPONSE_FIELDS[7], this@OriginToFaceTransformation.outputHeight)
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("rotationAngleDeg", "rotationAngleDeg", null, false, null),
        ResponseField.forObject("rotationCenter", "rotationCenter", null, false, null),
        ResponseField.forDouble("scale", "scale", null, false, null),
        ResponseField.forDouble("translationX", "translationX", null, false, null),
        ResponseField.forDouble("translationY", "translationY", null, false, null),
        ResponseField.forInt("outputWidth", "outputWidth", null, false, null),
        ResponseField.forInt("outputHeight", "outputHeight", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OriginToFaceTransformation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val rotationAngleDeg = readDouble(reader, RESPONSE_FIELDS[1])
        // The nested reader gets RotationCenter1's own field array. A missing rotationCenter
        // object fails at the trailing !!.
        val rotationCenter = reader.readObject<RotationCenter1>(RESPONSE_FIELDS[2]) { reader ->
          RotationCenter1(reader)
        }!!
        val scale = readDouble(reader, RESPONSE_FIELDS[3])
        val translationX = readDouble(reader, RESPONSE_FIELDS[4])
        val translationY = readDouble(reader, RESPONSE_FIELDS[5])
        // The output width and height are the only integer fields. A null for either throws here,
        // before the object is built.
        val outputWidth = reader.readInt(RESPONSE_FIELDS[6])!!
        val outputHeight = reader.readInt(RESPONSE_FIELDS[7])!!
        return OriginToFaceTransformation(__typename, rotationAngleDeg, rotationCenter, scale, translationX, translationY, outputWidth, outputHeight)
      }

      fun Mapper(): ResponseFieldMapper<OriginToFaceTransformation> = ResponseFieldMapper.invoke {
        OriginToFaceTransformation(it)
      }
    }
  }

  /**
   * Represent a 2D point [x, y] in some coordinate system.
   */
  data class RotationCenter2(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RotationCenter2.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@RotationCenter2.x)
      writer.writeDouble(RESPONSE_FIELDS[2], this@RotationCenter2.y)
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RotationCenter2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val x = readDouble(reader, RESPONSE_FIELDS[1])
        val y = readDouble(reader, RESPONSE_FIELDS[2])
        return RotationCenter2(__typename, x, y)
      }

      fun Mapper(): ResponseFieldMapper<RotationCenter2> = ResponseFieldMapper.invoke {
        RotationCenter2(it)
      }
    }
  }
}

package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Part 2 of 9 of the SmileLinesProcessImages2Mutation class. It holds the
// constant accessors of the outer companion and four nested data types with their
// marshallers, mappers and readers.
// Used here, declared at file level in other parts:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OperationName
class SmileLinesProcessImages2Mutation :
    Mutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, Operation.Variables> {

    /**
     * Each getter names its file-level constant by full package path, because an unqualified name
     * would resolve to this companion's own property and call itself forever.
     */
    companion object {
        val OPERATION_NAME: OperationName
            get() = co.gallara.smileplus.data.model.OPERATION_NAME

        val QUERY_DOCUMENT: String
            get() = co.gallara.smileplus.data.model.QUERY_DOCUMENT
    }

    /**
     * Point type read from and written to a response. The __typename default applies only when the
     * type is built in code, since the reader always passes the value it read.
     */
    data class IncisorPoint(
        public val __typename: String = "Point",
        public val x: Double,
        public val y: Double
    ) {
        /**
         * Writes the fields in the same order and at the same indices the reader uses, so that a
         * written object can be read back by invoke.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], x)
            writer.writeDouble(RESPONSE_FIELDS[2], y)
        }

        companion object {
            /**
             * The array order is a contract. Index 0 is __typename, 1 is x and 2 is y, and both
             * the marshaller and invoke index into it by number, so any reordering must update all
             * three places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.c("x", "x", null, false, null),
                ResponseField.c("y", "y", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<IncisorPoint> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            /**
             * Every field is required. If the reader returns null for any of them, the !! throws a
             * NullPointerException instead of producing a partial object.
             */
            public operator fun invoke(reader: ResponseReader): IncisorPoint =
                IncisorPoint(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    x = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    y = reader.readDouble(RESPONSE_FIELDS[2])!!
                )

        }
    }

    /**
     * Same layout and null rules as IncisorPoint, with its own field table.
     */
    data class ColletPointSmileOrigin(
        public val __typename: String = "Point",
        public val x: Double,
        public val y: Double
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], x)
            writer.writeDouble(RESPONSE_FIELDS[2], y)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.c("x", "x", null, false, null),
                ResponseField.c("y", "y", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<ColletPointSmileOrigin> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            public operator fun invoke(reader: ResponseReader): ColletPointSmileOrigin =
                ColletPointSmileOrigin(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    x = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    y = reader.readDouble(RESPONSE_FIELDS[2])!!
                )

        }
    }

    /**
     * Same layout and null rules as IncisorPoint. RetractorToTeethTransformation nests it.
     */
    data class RotationCenter(
        public val __typename: String = "Point",
        public val x: Double,
        public val y: Double
    ) {
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], x)
            writer.writeDouble(RESPONSE_FIELDS[2], y)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.c("x", "x", null, false, null),
                ResponseField.c("y", "y", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<RotationCenter> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            public operator fun invoke(reader: ResponseReader): RotationCenter =
                RotationCenter(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    x = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    y = reader.readDouble(RESPONSE_FIELDS[2])!!
                )

        }
    }

    data class RetractorToTeethTransformation(
        public val __typename: String = "Transformation",
        public val rotationAngleDeg: Double,
        public val rotationCenter: RotationCenter,
        public val scale: Double,
        public val translationX: Double,
        public val translationY: Double,
        public val outputWidth: Int,
        public val outputHeight: Int
    ) {
        /**
         * The nested rotationCenter is written through its own marshaller at index 2.
         */
        public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], rotationAngleDeg)
            writer.writeObject(RESPONSE_FIELDS[2], rotationCenter.marshaller())
            writer.writeDouble(RESPONSE_FIELDS[3], scale)
            writer.writeDouble(RESPONSE_FIELDS[4], translationX)
            writer.writeDouble(RESPONSE_FIELDS[5], translationY)
            writer.writeInt(RESPONSE_FIELDS[6], outputWidth)
            writer.writeInt(RESPONSE_FIELDS[7], outputHeight)
        }

        companion object {
            /**
             * The eight entries line up by index with the writes in marshaller and the reads in
             * invoke, from __typename at 0 to outputHeight at 7.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h("__typename", "__typename", null, false, null),
                ResponseField.c("rotationAngleDeg", "rotationAngleDeg", null, false, null),
                ResponseField.g("rotationCenter", "rotationCenter", null, false, null),
                ResponseField.c("scale", "scale", null, false, null),
                ResponseField.c("translationX", "translationX", null, false, null),
                ResponseField.c("translationY", "translationY", null, false, null),
                ResponseField.e("outputWidth", "outputWidth", null, false, null),
                ResponseField.e("outputHeight", "outputHeight", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<RetractorToTeethTransformation> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            /**
             * RotationCenter(fieldReader) resolves to that type's companion invoke, not its
             * constructor. If the nested object is null, or any field is null, the !! throws.
             */
            public operator fun invoke(reader: ResponseReader): RetractorToTeethTransformation =
                RetractorToTeethTransformation(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    rotationAngleDeg = reader.readDouble(RESPONSE_FIELDS[1])!!,
                    rotationCenter = reader.readObject<RotationCenter>(RESPONSE_FIELDS[2]) { fieldReader -> RotationCenter(fieldReader) }!!,
                    scale = reader.readDouble(RESPONSE_FIELDS[3])!!,
                    translationX = reader.readDouble(RESPONSE_FIELDS[4])!!,
                    translationY = reader.readDouble(RESPONSE_FIELDS[5])!!,
                    outputWidth = reader.readInt(RESPONSE_FIELDS[6])!!,
                    outputHeight = reader.readInt(RESPONSE_FIELDS[7])!!
                )

        }
    }

}

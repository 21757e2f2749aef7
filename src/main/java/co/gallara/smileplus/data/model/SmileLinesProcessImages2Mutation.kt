/*
 * Builds one GraphQL mutation that sends a smile image, a retractor image and a username, and
 * reads back a job id plus a nested tree of points, transformations, polygons and a teeth
 * template. The outer class supplies the variables, query text, operation name, and request-body
 * and parse entry points that delegate to Apollo's composer and parser. Data.invoke reads the root
 * object, and each nested type's invoke reads its fields by index in its own RESPONSE_FIELDS and
 * calls its children's invoke. Each marshaller writes the same tree back out in the same order.
 * Every field is required, so one null aborts the read.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

// Nested response types of the mutation: each one is a data holder with its
// field descriptors, a marshaller, and a mapper that reads it back from a response.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate",
    "RedundantExplicitType", "IncorrectOperatorSpacing"
)
/**
 * The three constructor values are the only inputs and stay fixed for the instance. The images
 * travel as FileUpload objects rather than as bytes read here. The type arguments make the wrapped
 * result type the same Data as the raw one, which is what lets wrapData return its argument
 * unchanged.
 */
class SmileLinesProcessImages2Mutation(
  val imgSmile: FileUpload,
  val imgRetractor: FileUpload,
  val username: String
) : Mutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, Operation.Variables> {
  /**
   * Both images go out as Upload scalars, which Apollo sends as multipart parts.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap builds a new LinkedHashMap on each call, so entries keep insertion order: imgSmile,
    // imgRetractor, username. The keys must match the $-variables declared in QUERY_DOCUMENT and
    // the variableName entries in Data's RESPONSE_FIELDS. Renaming one side alone leaves a query
    // variable with no value in this map.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      // The key here is imgSmile, while the schema argument it fills is imageSmile. The query text
      // does the renaming by passing $imgSmile into imageSmile.
      put("imgSmile", imgSmile)
      put("imgRetractor", imgRetractor)
      // For a username of user1 the map ends as {imgSmile=<upload>, imgRetractor=<upload>,
      // username=user1}. The non-null Kotlin type matches the String! declaration, so no null can
      // enter this entry.
      put("username", username)
    }

    // The label this@SmileLinesProcessImages2Mutation hands the enclosing mutation to
    // VariablesMarshaller, not this anonymous Variables object, so it gets the constructor
    // properties themselves to write from.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@SmileLinesProcessImages2Mutation)
  }

  /**
   * The id is a fixed constant. Nothing recomputes it from queryDocument() at runtime, so an edit
   * to the query text leaves this value as it was.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns text that was minified once, when the companion object initialized, not on every call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Both short overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * composed body is built with the full query document. This one also uses
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the same two flags as the overload above, with caller-supplied scalar adapters in place
   * of the default set.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * This is the only overload that lets the caller choose both flags. The two above are fixed
   * cases of this same compose call.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * All parse overloads funnel into one place. The ByteString overloads wrap the bytes in a
   * Buffer, and the default-adapter overloads add ScalarTypeAdapters.DEFAULT, so every path ends
   * in the SimpleOperationResponseParser call.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Buffer().write returns that same Buffer, which is a BufferedSource, so the bytes go through
   * the source overload with the same adapters.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper

  /**
   * Returns the one Variables object created with the mutation, so all callers share it. Its
   * valueMap still builds a fresh map each time.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The value passes through unchanged, null included, because the wrapped type and Data are the
   * same type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * QUERY_DOCUMENT is built once at class initialization. ${'$'} puts a literal dollar sign into
   * the string so Kotlin does not treat $imgSmile as a template, trimMargin drops everything up to
   * each leading '|', and the minifier then compacts the text. The Upload! and String!
   * declarations make all three variables required.
   */
  companion object {
    /**
     * sha256 of the minified QUERY_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "5795dfb7d0ef597bc1cf027b50e548f3af9011cdb5220f97189f6d08b7eb3492"

    /**
     * The selection follows the RESPONSE_FIELDS of each nested type, in index order.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SmileLinesProcessImages2(${'$'}imgSmile:Upload!, ${'$'}imgRetractor:Upload!, ${'$'}username:String!) {
      |  smileLinesProcessImages2(imageSmile: ${'$'}imgSmile, imageRetractor: ${'$'}imgRetractor, username: ${'$'}username) {
      |    __typename
      |    idJob
      |    keyImageInfos {
      |      __typename
      |      midPoint { __typename x y }
      |      leftPupil { __typename x y }
      |      rightPupil { __typename x y }
      |      incisorPoint { __typename x y }
      |      colletPointSmileOrigin { __typename x y }
      |      meanIncisorsWidth
      |      retractorToTeethTransformation { __typename rotationAngleDeg rotationCenter { __typename x y } scale translationX translationY outputWidth outputHeight }
      |      originToFaceTransformation { __typename rotationAngleDeg rotationCenter { __typename x y } scale translationX translationY outputWidth outputHeight }
      |      smileToTeethTransformation { __typename rotationAngleDeg rotationCenter { __typename x y } scale translationX translationY outputWidth outputHeight }
      |      mouthCavity { __typename point { __typename x y } }
      |      initialTeethTemplate {
      |        __typename
      |        tooth { __typename toothLabel curve { __typename point { __typename x y } controlPoint1 { __typename x y } controlPoint2 { __typename x y } } }
      |      }
      |      brightness
      |      teethPolygons { __typename tooth { __typename point { __typename x y } } }
      |      faceBbox { __typename topLeft { __typename x y } bottomRight { __typename x y } }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here must stay equal to the word after mutation in QUERY_DOCUMENT. The
     * anonymous object is created once and returns the same literal on every call.
     */
    val OPERATION_NAME: OperationName = object : OperationName { override fun name() = "SmileLinesProcessImages2" }
  }

  /**
   * Each point-shaped class in this file has the same three fields and descriptors but is its own
   * type, so a MidPoint cannot be passed where a LeftPupil is expected, even with identical
   * contents. The "Point" default for __typename only applies to direct construction; each invoke
   * here passes the value it read.
   */
  data class MidPoint(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    /**
     * Nothing is written when this marshaller is built; writing happens only when the writer runs
     * the lambda. It then writes descriptors 0, 1 and 2 in the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], x)
      writer.writeDouble(RESPONSE_FIELDS[2], y)
    }

    companion object {
      /**
       * Each entry is forX(responseName, fieldName, arguments, optional, conditions). The response
       * name is the JSON key that is looked up, and false marks the field as non-optional, which
       * matches the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      /**
       * Reads three values by descriptor. If any comes back null, !! throws a NullPointerException
       * and the enclosing object fails to parse. Example: {"__typename":"Point","x":12.5,"y":40.0}
       * yields MidPoint("Point", 12.5, 40.0).
       */
      operator fun invoke(reader: ResponseReader): MidPoint = MidPoint(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!, reader.readDouble(RESPONSE_FIELDS[2])!!)

      /**
       * Each call builds a new mapper object that holds no state and just forwards to invoke.
       */
      fun Mapper(): ResponseFieldMapper<MidPoint> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as MidPoint. It is filled from the leftPupil key, index 2 of KeyImageInfos'
   * descriptors.
   */
  data class LeftPupil(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], x)
      writer.writeDouble(RESPONSE_FIELDS[2], y)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      /**
       * The arguments are positional, so swapping the indices of RESPONSE_FIELDS[1] and [2] here
       * would silently swap x and y, since both are Double.
       */
      operator fun invoke(reader: ResponseReader): LeftPupil = LeftPupil(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!, reader.readDouble(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<LeftPupil> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Filled from rightPupil, index 3 of KeyImageInfos. Because it is a separate class from
   * LeftPupil, one pupil value cannot be assigned where the other is expected.
   */
  data class RightPupil(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], x)
      writer.writeDouble(RESPONSE_FIELDS[2], y)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      /**
       * Follows the same failure rule as the other point readers: a null __typename, x or y throws
       * before any RightPupil exists.
       */
      operator fun invoke(reader: ResponseReader): RightPupil = RightPupil(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readDouble(RESPONSE_FIELDS[1])!!, reader.readDouble(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<RightPupil> = ResponseFieldMapper { invoke(it) }
    }
  }

    /**
     * Filled from incisorPoint, index 4 of KeyImageInfos.
     */
    data class IncisorPoint(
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("y", "y", null, false, null)
            )

            public fun Mapper(): ResponseFieldMapper<IncisorPoint> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            /**
             * Named arguments tie each read to its property, so reordering these lines cannot swap
             * x and y. Reordering the RESPONSE_FIELDS entries still would.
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
     * Filled from colletPointSmileOrigin, index 5 of KeyImageInfos.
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("y", "y", null, false, null)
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
     * This rotation center type is nested only in RetractorToTeethTransformation. The other two
     * transformations each nest their own copy, RotationCenter1 and RotationCenter2.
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("y", "y", null, false, null)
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

    /**
     * Holds one transformation: an angle, a center, a scale, two translations and two integer
     * output sizes. OriginToFaceTransformation and SmileToTeethTransformation have the same
     * fields, but each nests a different center class, so none of the three can stand in for
     * another. Nothing here checks ranges; values are kept as received.
     */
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
         * rotationCenter goes out through writeObject with the child's marshaller, so it becomes a
         * nested object. Indices 6 and 7 use writeInt to match their forInt descriptors.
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
             * The marshaller and invoke share this index map: 0 __typename, 1 rotationAngleDeg, 2
             * rotationCenter, 3 scale, 4 translationX, 5 translationY, 6 outputWidth, 7
             * outputHeight.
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

            public fun Mapper(): ResponseFieldMapper<RetractorToTeethTransformation> =
                ResponseFieldMapper.invoke { reader -> invoke(reader) }

            /**
             * readObject hands a reader scoped to the nested rotationCenter object to
             * RotationCenter(fieldReader). A null nested object makes readObject return null, and
             * the !! throws. An outputWidth of 640 arrives through readInt and is stored as the
             * Int 640.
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


  /**
   * Represent a 2D point [x, y] in some coordinate system.
   */
  data class RotationCenter1(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    /**
     * The this@RotationCenter1 labels name the data-class instance. The lambda has no receiver of
     * its own, so they read the same properties the bare names would.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RotationCenter1.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@RotationCenter1.x)
      writer.writeDouble(RESPONSE_FIELDS[2], this@RotationCenter1.y)
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      /**
       * Reads into locals first and passes them positionally, so the locals must follow the
       * constructor order __typename, x, y.
       */
      operator fun invoke(reader: ResponseReader): RotationCenter1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val x = reader.readDouble(RESPONSE_FIELDS[1])!!
        val y = reader.readDouble(RESPONSE_FIELDS[2])!!
        return RotationCenter1(__typename, x, y)
      }

      /**
       * RotationCenter1(it) resolves to the companion's invoke, not the constructor, because no
       * constructor takes a ResponseReader.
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
    /**
     * Uses the same write order as RetractorToTeethTransformation's marshaller, with the center
     * nested through RotationCenter1's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OriginToFaceTransformation.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@OriginToFaceTransformation.rotationAngleDeg)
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

      /**
       * Reads descriptors 0 to 7 in order. Any null value throws before the object is built, so a
       * partly filled transformation never exists.
       */
      operator fun invoke(reader: ResponseReader): OriginToFaceTransformation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val rotationAngleDeg = reader.readDouble(RESPONSE_FIELDS[1])!!
        // The lambda's reader shadows the outer one and refers only to the reader for the nested
        // rotationCenter object. The outer reader is untouched inside it.
        val rotationCenter = reader.readObject<RotationCenter1>(RESPONSE_FIELDS[2]) { reader ->
          RotationCenter1(reader)
        }!!
        val scale = reader.readDouble(RESPONSE_FIELDS[3])!!
        val translationX = reader.readDouble(RESPONSE_FIELDS[4])!!
        val translationY = reader.readDouble(RESPONSE_FIELDS[5])!!
        val outputWidth = reader.readInt(RESPONSE_FIELDS[6])!!
        val outputHeight = reader.readInt(RESPONSE_FIELDS[7])!!
        // The positional order must follow the class parameters. Swapping translationX and
        // translationY here would still compile, since both are Double.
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
    /**
     * This center class is nested only in SmileToTeethTransformation.
     */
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
        val x = reader.readDouble(RESPONSE_FIELDS[1])!!
        val y = reader.readDouble(RESPONSE_FIELDS[2])!!
        return RotationCenter2(__typename, x, y)
      }

      fun Mapper(): ResponseFieldMapper<RotationCenter2> = ResponseFieldMapper.invoke {
        RotationCenter2(it)
      }
    }
  }
  /**
   * The third transformation with the same eight-field layout; its center is a RotationCenter2.
   */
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
    /**
     * RESPONSE_FIELDS.get(i) is the same as RESPONSE_FIELDS[i], and qualifying with the class name
     * does not change which array is used.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(SmileToTeethTransformation.RESPONSE_FIELDS.get(0), this@SmileToTeethTransformation.__typename)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(1), this@SmileToTeethTransformation.rotationAngleDeg)
      writer.writeObject(SmileToTeethTransformation.RESPONSE_FIELDS.get(2), this@SmileToTeethTransformation.rotationCenter.marshaller())
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(3), this@SmileToTeethTransformation.scale)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(4), this@SmileToTeethTransformation.translationX)
      writer.writeDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(5), this@SmileToTeethTransformation.translationY)
      writer.writeInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(6), this@SmileToTeethTransformation.outputWidth)
      writer.writeInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(7), this@SmileToTeethTransformation.outputHeight)
    }

    companion object {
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
        val __typename = reader.readString(SmileToTeethTransformation.RESPONSE_FIELDS.get(0))!!
        val rotationAngleDeg = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(1))!!
        // The type argument of readObject is inferred from the lambda's RotationCenter2 result.
        val rotationCenter = reader.readObject(SmileToTeethTransformation.RESPONSE_FIELDS.get(2)) { reader->
            RotationCenter2.invoke(reader) }!!
        val scale = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(3))!!
        val translationX = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(4))!!
        val translationY = reader.readDouble(SmileToTeethTransformation.RESPONSE_FIELDS.get(5))!!
        val outputWidth = reader.readInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(6))!!
        val outputHeight = reader.readInt(SmileToTeethTransformation.RESPONSE_FIELDS.get(7))!!
        // Named arguments make this call independent of the order of the locals above.
        return SmileToTeethTransformation(__typename = __typename, rotationAngleDeg = rotationAngleDeg, rotationCenter = rotationCenter, scale = scale, translationX = translationX, translationY =
            translationY, outputWidth = outputWidth, outputHeight = outputHeight)
      }

      fun Mapper(): ResponseFieldMapper<SmileToTeethTransformation> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * Element type of MouthCavity.point. Point1 and Point2 share this shape but are separate types,
   * used by Curve and Tooth1.
   */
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

  /**
   * A polygon given as an ordered list of Point vertices. The code keeps the list as read and
   * checks neither its size nor whether it is closed.
   */
  data class MouthCavity(
    val __typename: String = "Polygon",
    val point: List<Point>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer->
      writer.writeString(MouthCavity.RESPONSE_FIELDS.get(0), this@MouthCavity.__typename)
      // The lambda receives the list and an item writer, and each Point is written as an object
      // through its own marshaller in list order. The ?. would skip a null list, which the
      // non-null property type rules out here. An empty list leads to no item writes.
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
        // Each list item is read with readObject into a Point. The !! fails if the list itself is
        // null, and map { it!! } fails on any null element. Three vertices in the response give a
        // List of three Points in the same order.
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
   * The anchor point of a Curve, kept as a separate type from Point and Point2.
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
    /**
     * The first control point of a Curve.
     */
    data class ControlPoint1(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this.x)
            writer.writeDouble(RESPONSE_FIELDS[2], this.y)
        }

        companion object {
            /**
             * Mapper is declared before RESPONSE_FIELDS, which causes no problem: it reads the
             * array only when run, after the companion has initialized.
             */
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2Mutation.ControlPoint1> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forDouble("x", "x", null, false, null), 
                ResponseField.forDouble("y", "y", null, false, null)
            )

            /**
             * Follows the same null rule as the other point readers: any missing coordinate
             * throws.
             */
            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint1 = SmileLinesProcessImages2Mutation.ControlPoint1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                x = reader.readDouble(RESPONSE_FIELDS[1])!!, 
                y = reader.readDouble(RESPONSE_FIELDS[2])!!
            )
        }
    }

    /**
     * The second control point of a Curve, with the same shape as ControlPoint1.
     */
    data class ControlPoint2(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this.x)
            writer.writeDouble(RESPONSE_FIELDS[2], this.y)
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2Mutation.ControlPoint2> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forDouble("x", "x", null, false, null), 
                ResponseField.forDouble("y", "y", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.ControlPoint2 = SmileLinesProcessImages2Mutation.ControlPoint2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                x = reader.readDouble(RESPONSE_FIELDS[1])!!, 
                y = reader.readDouble(RESPONSE_FIELDS[2])!!
            )
        }
    }

    /**
     * One curve: an anchor point plus two control points, each a separate required object.
     */
    data class Curve(
        val __typename: String = "Curve",
        val point: SmileLinesProcessImages2Mutation.Point1,
        val controlPoint1: SmileLinesProcessImages2Mutation.ControlPoint1,
        val controlPoint2: SmileLinesProcessImages2Mutation.ControlPoint2
    ) {
        /**
         * Writes the three nested objects in the order point, controlPoint1, controlPoint2, at
         * indices 1 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this.point.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this.controlPoint1.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this.controlPoint2.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2Mutation.Curve> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forObject("point", "point", null, false, null), 
                ResponseField.forObject("controlPoint1", "controlPoint1", null, false, null), 
                ResponseField.forObject("controlPoint2", "controlPoint2", null, false, null)
            )

            /**
             * If any of the three nested objects is null, the whole Curve read fails. The
             * parameter name pointReader is reused for each nested reader, and each one sees only
             * its own object.
             */
            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.Curve = SmileLinesProcessImages2Mutation.Curve(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                point = reader.readObject(RESPONSE_FIELDS[1]) { pointReader -> SmileLinesProcessImages2Mutation.Point1.invoke(pointReader) }!!, 
                controlPoint1 = reader.readObject(RESPONSE_FIELDS[2]) { pointReader -> SmileLinesProcessImages2Mutation.ControlPoint1.invoke(pointReader) }!!, 
                controlPoint2 = reader.readObject(RESPONSE_FIELDS[3]) { pointReader -> SmileLinesProcessImages2Mutation.ControlPoint2.invoke(pointReader) }!!
            )
        }
    }

    /**
     * One tooth of the template: an integer label and its outline as an ordered list of Curves. It
     * is distinct from Tooth1, which is a point polygon.
     */
    data class Tooth(
        val __typename: String = "Tooth",
        val toothLabel: Int,
        val curve: List<SmileLinesProcessImages2Mutation.Curve>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.toothLabel)
            // Writes each Curve as an object, in list order.
            writer.writeList(RESPONSE_FIELDS[2], this.curve) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2Mutation.Tooth> = ResponseFieldMapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null), 
                ResponseField.forInt("toothLabel", "toothLabel", null, false, null), 
                ResponseField.forList("curve", "curve", null, false, null)
            )

            /**
             * A tooth with two curves in the response becomes a Tooth whose curve list holds two
             * Curves in the same order. A single null curve aborts the read.
             */
            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.Tooth = SmileLinesProcessImages2Mutation.Tooth(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                toothLabel = reader.readInt(RESPONSE_FIELDS[1])!!, 
                curve = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { curveReader -> SmileLinesProcessImages2Mutation.Curve.invoke(curveReader) }
                }!!.map { it!! }
            )
        }
    }

  /**
   * The template as read: a list of Tooth entries. Nothing checks their count or duplicate labels.
   */
  data class InitialTeethTemplate(
    val __typename: String = "TeethTemplate",
    val tooth: List<Tooth>
  ) {
    /**
     * This object expression overrides marshal and behaves like the lambda form used elsewhere:
     * writing happens only when marshal is called.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@InitialTeethTemplate.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@InitialTeethTemplate.tooth) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * These descriptors pass emptyMap() and emptyList() where most others pass null. Either way,
       * the field has no arguments and no conditions.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forList("tooth", "tooth", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): InitialTeethTemplate {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Tooth(reader) calls Tooth's companion invoke, so each list element is parsed with
        // Tooth's own descriptors.
        val tooth = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tooth> { reader -> Tooth(reader) }
        }!!.map { it!! }
        return InitialTeethTemplate(__typename = __typename, tooth = tooth)
      }

      /**
       * This wraps invoke so the type can be passed wherever a ResponseFieldMapper mapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<InitialTeethTemplate> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * The vertex type for Tooth1 polygons.
   */
  data class Point2(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Point2.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@Point2.x)
        writer.writeDouble(RESPONSE_FIELDS[2], this@Point2.y)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Point2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val x = reader.readDouble(RESPONSE_FIELDS[1])!!
        val y = reader.readDouble(RESPONSE_FIELDS[2])!!
        return Point2(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): ResponseFieldMapper<Point2> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One tooth outline as a point polygon. Its typename is "Polygon", like MouthCavity, but it is a
   * separate class.
   */
  data class Tooth1(
    val __typename: String = "Polygon",
    val point: List<Point2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Tooth1.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@Tooth1.point) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forList("point", "point", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): Tooth1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each element is parsed through Point2's invoke. A null list or a null element throws.
        val point = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Point2> { reader -> Point2(reader) }
        }!!.map { it!! }
        return Tooth1(__typename = __typename, point = point)
      }

      fun Mapper(): ResponseFieldMapper<Tooth1> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * Groups the polygon outlines of the teeth, keeping the list order as received.
   */
  data class TeethPolygons(
    val __typename: String = "TeethSeg",
    val tooth: List<Tooth1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@TeethPolygons.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@TeethPolygons.tooth) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
        ResponseField.forList("tooth", "tooth", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: ResponseReader): TeethPolygons {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Two polygons in the response give a TeethPolygons with two Tooth1 entries, in the same
        // order.
        val tooth = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tooth1> { reader -> Tooth1(reader) }
        }!!.map { it!! }
        return TeethPolygons(__typename = __typename, tooth = tooth)
      }

      fun Mapper(): ResponseFieldMapper<TeethPolygons> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

  /**
   * One corner point of FaceBbox.
   */
  data class TopLeft(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@TopLeft.__typename)
        writer.writeDouble(RESPONSE_FIELDS[1], this@TopLeft.x)
        writer.writeDouble(RESPONSE_FIELDS[2], this@TopLeft.y)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("x", "x", null, false, null),
        ResponseField.forDouble("y", "y", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TopLeft {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val x = reader.readDouble(RESPONSE_FIELDS[1])!!
        val y = reader.readDouble(RESPONSE_FIELDS[2])!!
        return TopLeft(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): ResponseFieldMapper<TopLeft> = ResponseFieldMapper { reader -> invoke(reader) }
    }
  }

    /**
     * A box given by two corner points. Nothing checks that topLeft lies above and to the left of
     * bottomRight. BottomRight is declared after this class, which Kotlin allows.
     */
    data class FaceBbox(
        val __typename: String = "BoundingBox",
        val topLeft: TopLeft,
        val bottomRight: BottomRight
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(FaceBbox.RESPONSE_FIELDS[0], this@FaceBbox.__typename)

            writer.writeObject(FaceBbox.RESPONSE_FIELDS[1], this@FaceBbox.topLeft.marshaller())

            writer.writeObject(FaceBbox.RESPONSE_FIELDS[2], this@FaceBbox.bottomRight.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("topLeft", "topLeft", null, false, null),
                ResponseField.forObject("bottomRight", "bottomRight", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): FaceBbox {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // The lambda's it is the reader of the nested topLeft object.
                val topLeft = reader.readObject<TopLeft>(
                    RESPONSE_FIELDS[1]
                ) { TopLeft.invoke(it) }!!

                // bottomRight is read after topLeft, and a null at either one throws before
                // FaceBbox is built.
                val bottomRight = reader.readObject<BottomRight>(
                    RESPONSE_FIELDS[2]
                ) { BottomRight.invoke(it) }!!

                return FaceBbox(
                    __typename = __typename,
                    topLeft = topLeft,
                    bottomRight = bottomRight
                )
            }

            fun Mapper(): ResponseFieldMapper<FaceBbox> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The other corner of FaceBbox.
     */
    data class BottomRight(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(BottomRight.RESPONSE_FIELDS[0], this@BottomRight.__typename)

            writer.writeDouble(BottomRight.RESPONSE_FIELDS[1], this@BottomRight.x)

            writer.writeDouble(BottomRight.RESPONSE_FIELDS[2], this@BottomRight.y)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("y", "y", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): BottomRight {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val x = reader.readDouble(RESPONSE_FIELDS[1])!!

                val y = reader.readDouble(RESPONSE_FIELDS[2])!!

                return BottomRight(
                    __typename = __typename,
                    x = x,
                    y = y
                )
            }

            fun Mapper(): ResponseFieldMapper<BottomRight> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Aggregates all per-image results in fifteen fields at indices 0 to 14. Besides __typename,
     * two are plain Doubles (meanIncisorsWidth and brightness) and the rest are nested objects. No
     * ranges are checked.
     */
    data class KeyImageInfos(
        val __typename: String = "SmileLinesKeyImageInformations",
        val midPoint: MidPoint,
        val leftPupil: LeftPupil,
        val rightPupil: RightPupil,
        val incisorPoint: IncisorPoint,
        val colletPointSmileOrigin: ColletPointSmileOrigin,
        val meanIncisorsWidth: Double,
        val retractorToTeethTransformation: RetractorToTeethTransformation,
        val originToFaceTransformation: OriginToFaceTransformation,
        val smileToTeethTransformation: SmileToTeethTransformation,
        val mouthCavity: MouthCavity,
        val initialTeethTemplate: InitialTeethTemplate,
        val brightness: Double,
        val teethPolygons: TeethPolygons,
        val faceBbox: FaceBbox
    ) {
        /**
         * Writes fields 0 to 14 in declaration order, each nested object through its own
         * marshaller, so one call serializes the whole subtree.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], midPoint.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], leftPupil.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], rightPupil.marshaller())
            writer.writeObject(RESPONSE_FIELDS[4], incisorPoint.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], colletPointSmileOrigin.marshaller())
            // The two Double fields (6 and 12) are written with writeDouble and described with ResponseField.forDouble. The
            // object fields are written with writeObject and described with ResponseField.forObject.
            writer.writeDouble(RESPONSE_FIELDS[6], meanIncisorsWidth)
            writer.writeObject(RESPONSE_FIELDS[7], retractorToTeethTransformation.marshaller())
            writer.writeObject(RESPONSE_FIELDS[8], originToFaceTransformation.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], smileToTeethTransformation.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], mouthCavity.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], initialTeethTemplate.marshaller())
            writer.writeDouble(RESPONSE_FIELDS[12], brightness)
            writer.writeObject(RESPONSE_FIELDS[13], teethPolygons.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], faceBbox.marshaller())
        }

        companion object {
            /**
             * Adding a field here takes four matching edits: a descriptor, a write in marshaller,
             * a read in invoke and a selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("midPoint", "midPoint", null, false, null),
                ResponseField.forObject("leftPupil", "leftPupil", null, false, null),
                ResponseField.forObject("rightPupil", "rightPupil", null, false, null),
                ResponseField.forObject("incisorPoint", "incisorPoint", null, false, null),
                ResponseField.forObject("colletPointSmileOrigin", "colletPointSmileOrigin", null, false, null),
                ResponseField.forDouble("meanIncisorsWidth", "meanIncisorsWidth", null, false, null),
                ResponseField.forObject("retractorToTeethTransformation", "retractorToTeethTransformation",
                    null, false, null),
                ResponseField.forObject("originToFaceTransformation", "originToFaceTransformation",
                    null, false, null),
                ResponseField.forObject("smileToTeethTransformation", "smileToTeethTransformation",
                    null, false, null),
                ResponseField.forObject("mouthCavity", "mouthCavity", null, false, null),
                ResponseField.forObject("initialTeethTemplate", "initialTeethTemplate", null, false, null),
                ResponseField.forDouble("brightness", "brightness", null, false, null),
                ResponseField.forObject("teethPolygons", "teethPolygons", null, false, null),
                ResponseField.forObject("faceBbox", "faceBbox", null, false, null)
            )

            /**
             * Mapper adapts invoke to ResponseFieldMapper, so both paths read the same fields in the same way.
             */
            fun Mapper(): ResponseFieldMapper<KeyImageInfos> = ResponseFieldMapper { reader -> invoke(reader) }

            // Every field is required: a missing value fails the null check.
            operator fun invoke(reader: ResponseReader): KeyImageInfos = reader.run {
                // reader.run makes the outer reader the receiver, so readString and readObject are
                // called on it, while each lambda's reader is the nested reader for that field.
                // Arguments are evaluated top to bottom, so fields are read from 0 to 14 in order.
                // Calls such as MidPoint(reader) resolve to the companion invoke.
                KeyImageInfos(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    midPoint = readObject<MidPoint>(RESPONSE_FIELDS[1]) { reader ->
                        MidPoint(reader)
                    }!!,
                    leftPupil = readObject<LeftPupil>(RESPONSE_FIELDS[2]) { reader ->
                        LeftPupil(reader)
                    }!!,
                    rightPupil = readObject<RightPupil>(RESPONSE_FIELDS[3]) { reader ->
                        RightPupil(reader)
                    }!!,
                    incisorPoint = readObject<IncisorPoint>(RESPONSE_FIELDS[4]) { reader ->
                        IncisorPoint(reader)
                    }!!,
                    colletPointSmileOrigin = readObject<ColletPointSmileOrigin>(
                        RESPONSE_FIELDS[5]) { reader ->
                        ColletPointSmileOrigin(reader)
                    }!!,
                    meanIncisorsWidth = readDouble(RESPONSE_FIELDS[6])!!,
                    retractorToTeethTransformation = readObject<RetractorToTeethTransformation>(
                        RESPONSE_FIELDS[7]) { reader ->
                        RetractorToTeethTransformation(reader)
                    }!!,
                    originToFaceTransformation = readObject<OriginToFaceTransformation>(
                        RESPONSE_FIELDS[8]) { reader ->
                        OriginToFaceTransformation(reader)
                    }!!,
                    smileToTeethTransformation = readObject<SmileToTeethTransformation>(
                        RESPONSE_FIELDS[9]) { reader ->
                        SmileToTeethTransformation(reader)
                    }!!,
                    mouthCavity = readObject<MouthCavity>(RESPONSE_FIELDS[10]) { reader ->
                        MouthCavity(reader)
                    }!!,
                    initialTeethTemplate = readObject<InitialTeethTemplate>(RESPONSE_FIELDS[11]) { reader
                        ->
                        InitialTeethTemplate(reader)
                    }!!,
                    brightness = readDouble(RESPONSE_FIELDS[12])!!,
                    teethPolygons = readObject<TeethPolygons>(RESPONSE_FIELDS[13]) { reader ->
                        TeethPolygons(reader)
                    }!!,
                    faceBbox = readObject<FaceBbox>(RESPONSE_FIELDS[14]) { reader ->
                        FaceBbox(reader)
                    }!!
                )
            }
        }
    }


    /**
     * The mutation's result object: a job id string and the KeyImageInfos tree.
     */
    data class SmileLinesProcessImages2(
        val __typename: String = "SmileLinesOutput",
        val idJob: String,
        val keyImageInfos: KeyImageInfos
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], idJob)
            writer.writeObject(RESPONSE_FIELDS[2], keyImageInfos.marshaller())
        }

        companion object {
            /**
             * Forwards to invoke, so reading this object through the mapper uses the same
             * descriptors as reading it directly.
             */
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2> = ResponseFieldMapper { reader: ResponseReader ->
                invoke(reader)
            }

            /**
             * RESPONSE_FIELDS is declared at the bottom of this companion, but it is still
             * initialized before invoke can run, because companion properties initialize on first
             * access.
             */
            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val idJob = reader.readString(RESPONSE_FIELDS[1])!!
                val keyImageInfos = reader.readObject<KeyImageInfos>(RESPONSE_FIELDS[2]) { reader1: ResponseReader ->
                    KeyImageInfos.invoke(reader1)
                }!!
                // The positional order is __typename, idJob, keyImageInfos. Both __typename and
                // idJob are String, so swapping them would compile.
                return SmileLinesProcessImages2(__typename, idJob, keyImageInfos)
            }

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("idJob", "idJob", null, false, null),
                ResponseField.forObject("keyImageInfos", "keyImageInfos", null, false, null)
            )
        }
    }

    /**
     * The root of the response, holding a single field.
     */
    data class Data(
        val smileLinesProcessImages2: SmileLinesProcessImages2
    ) : Operation.Data {
        /**
         * Writes only index 0, the root field, through SmileLinesProcessImages2's marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], smileLinesProcessImages2.marshaller())
        }

        /**
         * The descriptor below maps each argument of the root field to a variable: imageSmile to
         * imgSmile, imageRetractor to imgRetractor, and username to username. These pairs must
         * agree with both the query text and valueMap's keys.
         */
        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
                invoke(reader)
            }

            /**
             * A null root object throws here, so a Data value always holds a full result tree.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val smileLinesProcessImages2 = reader.readObject<SmileLinesProcessImages2>(RESPONSE_FIELDS[0]) { reader1: ResponseReader ->
                    SmileLinesProcessImages2.invoke(reader1)
                }!!
                return Data(smileLinesProcessImages2)
            }

            // The field's arguments are bound to the mutation's variables
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "smileLinesProcessImages2",
                    "smileLinesProcessImages2",
                    mapOf(
                        "imageSmile" to mapOf("kind" to "Variable", "variableName" to "imgSmile"),
                        "imageRetractor" to mapOf("kind" to "Variable", "variableName" to "imgRetractor"),
                        "username" to mapOf("kind" to "Variable", "variableName" to "username")
                    ),
                    false,
                    null
                )
            )
        }
    }
}

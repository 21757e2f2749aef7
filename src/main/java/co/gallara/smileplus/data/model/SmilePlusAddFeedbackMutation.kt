/*
 * Describes the SmilePlusAddFeedback GraphQL mutation to Apollo. A job id, an integer rating and a
 * comment go out as variables, and a single Boolean comes back. The variables object, the query
 * text and Data's RESPONSE_FIELDS all name the arguments idSpJob, rating and comment, and all
 * three must agree. composeRequestBody reads variables() and queryDocument() to build the request,
 * and parse reads the reply through responseFieldMapper into Data.
 */
package co.gallara.smileplus.data.model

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

data class SmilePlusAddFeedbackMutation(
  val idSpJob: String,
  val rating: Int,
  val comment: String
) : Mutation<SmilePlusAddFeedbackMutation.Data, SmilePlusAddFeedbackMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization. Because it sits outside the
   * constructor, equals, hashCode and copy ignore it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For rating 4, the map holds idSpJob, then rating = 4, then comment, in insertion order. The
    // rating stays an Int and is not range-checked anywhere in this class.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("idSpJob", idSpJob)
      put("rating", rating)
      put("comment", comment)
    }

    // rating is the only value written with writeInt, matching its Int! declaration in the query;
    // the other two are written as strings.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("idSpJob", idSpJob)
      writer.writeInt("rating", rating)
      writer.writeString("comment", comment)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * The two shorter overloads call this one with autoPersistQueries false and withQueryDocument
   * true, so by default the query text is sent.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Wraps the bytes in an okio Buffer so they reach the BufferedSource overload and its stream
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Data(it) picks the companion's invoke operator over the constructor, because it is passed a
   * ResponseReader rather than a Boolean.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun variables(): Operation.Variables = variables

  override fun wrapData(data: Data?): Data? = data

  /**
   * Response data holding the mutation's boolean result.
   */
  data class Data(
    val smilePlusAddFeedback: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], smilePlusAddFeedback)
    }

    companion object {
      /**
       * Declares one non-optional Boolean field with no conditions. Its three arguments point at
       * variables by name, so renaming a variable means changing it here as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
          "smilePlusAddFeedback",
          "smilePlusAddFeedback",
          mapOf(
            "idSpJob" to mapOf(
              "kind" to "Variable",
              "variableName" to "idSpJob"),
            "rating" to mapOf(
              "kind" to "Variable",
              "variableName" to "rating"),
            "comment" to mapOf(
              "kind" to "Variable",
              "variableName" to "comment")),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null read throws NullPointerException here rather than building a Data with a missing
        // result.
        val smilePlusAddFeedback = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(
          smilePlusAddFeedback = smilePlusAddFeedback
        )
      }

      /**
       * Returns the same reader-to-Data mapping as responseFieldMapper, for callers that hold only
       * the Data type.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a6e2b7555c46ccba77d1483790b589d79784628d240a753906ada0730cba269c"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string. After trimMargin, the minifier
     * compacts the text, including the spaces after the argument colons.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SmilePlusAddFeedback(${'$'}idSpJob:String!, ${'$'}rating:Int!, ${'$'}comment:String!) {
      |  smilePlusAddFeedback(idSpJob: ${'$'}idSpJob, rating: ${'$'}rating, comment: ${'$'}comment)
      |}
      """.trimMargin()
    )

    /**
     * Holds the name that name() returns, which matches the operation name written in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SmilePlusAddFeedback"
    }
  }
}

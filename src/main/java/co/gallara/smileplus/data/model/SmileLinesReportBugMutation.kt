/*
 * Describes the SmileLinesReportBug GraphQL mutation to the Apollo runtime. It sends a job id and
 * a message as variables and reads back the single Boolean the server returns. The variables
 * object, the query text and Data's RESPONSE_FIELDS all name the arguments idJob and message, so
 * those names must stay the same in all three places. composeRequestBody builds the request from
 * variables() and queryDocument(), and parse hands the reply through responseFieldMapper to
 * Data.invoke.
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

data class SmileLinesReportBugMutation(
  val idJob: String,
  val message: String
) : Mutation<SmileLinesReportBugMutation.Data, SmileLinesReportBugMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization. Because it sits outside the
   * constructor, the data class's equals, hashCode and copy also ignore it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A LinkedHashMap keeps insertion order, so idJob comes before message, the same order the
    // mutation declares its variables.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("idJob", idJob)
      put("message", message)
    }

    // Writes the same two values as valueMap, both as strings, so a variable added to one must
    // also be added to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("idJob", idJob)
      writer.writeString("message", message)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the default body
   * carries the full query text.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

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
   * Copies the bytes into an okio Buffer, which is itself a BufferedSource, so byte input goes
   * through the same stream parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Data(it) resolves to the companion's invoke operator rather than the constructor, because the
   * argument is a ResponseReader.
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
    val smileLinesReportBug: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], smileLinesReportBug)
    }

    companion object {
      /**
       * The single field is declared non-optional with no conditions. Its arguments refer to the
       * idJob and message variables by name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean(
          "smileLinesReportBug",
          "smileLinesReportBug",
          mapOf(
            "idJob" to mapOf(
              "kind" to "Variable",
              "variableName" to "idJob"),
            "message" to mapOf(
              "kind" to "Variable",
              "variableName" to "message")),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException when the reader yields null, so a reply missing the
        // field fails here instead of producing a Data.
        val smileLinesReportBug = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(
          smileLinesReportBug = smileLinesReportBug
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "83fddc39a3ff14eec243a18aacf1cc234c9587f52448df38c3a816d162531493"

    /**
     * The ${'$'} escapes put literal dollar signs into the raw string, and trimMargin strips the
     * bars. The minifier then compacts the text once, and the result is shared by every instance.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation SmileLinesReportBug(${'$'}idJob:String!, ${'$'}message:String!) {
      |  smileLinesReportBug(idJob:${'$'}idJob, message:${'$'}message)
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SmileLinesReportBug"
    }
  }
}

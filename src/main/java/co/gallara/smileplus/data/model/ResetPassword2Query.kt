/*
 * Sends a GraphQL query that passes one email address to the resetPassword2 field and reads back a
 * single Boolean. When the request is composed from QUERY_DOCUMENT, the Apollo runtime takes the
 * email from the variables object. On reply, parse passes the JSON to Data.invoke through
 * responseFieldMapper. The email variable name appears in the variables map, the marshaller, the
 * RESPONSE_FIELDS argument map and the query text, and all four must agree.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

/**
 * Implements Query rather than Mutation, so Apollo treats it as a query operation. The email is
 * the only input and has no default.
 */
data class ResetPassword2Query(
  val email: String
) : Query<ResetPassword2Query.Data, ResetPassword2Query.Data, Operation.Variables> {
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("email", email)
    }

    // Writes email as a plain String under the same key that valueMap uses.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("email", email)
    }
  }

  data class Data(
    val resetPassword2: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], resetPassword2)
    }

    companion object {
      /**
       * Describes a single non-optional Boolean field whose email argument points at the $email
       * variable. invoke and marshaller both use index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forBoolean(
          "resetPassword2",
          "resetPassword2",
          mapOf<String, Any>(
              "email" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "email"
              )
          ),
          false,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a null resetPassword2 in the reply throw, rather than producing Data.
        val resetPassword2 = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(
          resetPassword2 = resetPassword2
        )
      }

      /**
       * Gives the same mapper as responseFieldMapper(), for callers that hold only the Data type.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  @JvmOverloads
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String = "2e57240dd86edc9d9cc4bfd1e348b92fab5971932022e39f6336a475c3a48887"

    // The ${'$'} escape puts a literal dollar sign inside the Kotlin raw string. trimMargin drops
    // the | prefixes before the text is minified.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ResetPassword2(${'$'}email:String!) {
        |  resetPassword2(email: ${'$'}email)
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ResetPassword2"
    }
  }
}

/*
 * Describes a GraphQL mutation, for the Apollo client, that sends a refresh token and reads back a
 * new authToken and refreshToken. The constructor's token becomes the only "$token" variable,
 * which composeRequestBody writes out together with the minified query document. Responses go
 * through the parse overloads to SimpleOperationResponseParser, which builds Data and its nested
 * RefreshTokens with the mapper from responseFieldMapper. Data and RefreshTokens can also write
 * themselves back out with their marshallers, which use the same RESPONSE_FIELDS arrays in the
 * same order.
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

data class RefreshTokensMutation(public val token: String) : Mutation<RefreshTokensMutation.Data,
    RefreshTokensMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("token", token)
    }

    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["token"] = token
      return result
    }
  }

  /**
   * Sends the full query document and no persisted-query hash, with default scalar adapters. The
   * overload below differs only in taking the adapters from the caller.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { Data.invoke(it) }
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this,
        scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload does the parsing, and both
   * paths end in SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer().apply {
      write(byteString)
    }
    return parse(buffer, scalarTypeAdapters)
  }

  data class RefreshTokens(
    public val __typename: String = "AuthPayload",
    public val authToken: String,
    public val refreshToken: String
  ) {
    /**
     * Writes the fields by index 0 to 2, so these indices must stay in step with RESPONSE_FIELDS
     * below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], `__typename`)
      writer.writeString(RESPONSE_FIELDS[1], `authToken`)
      writer.writeString(RESPONSE_FIELDS[2], `refreshToken`)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("authToken", "authToken", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null)
          )

      /**
       * Every field is declared non-nullable. The !! turns a missing or null value into a
       * NullPointerException rather than a partly filled object.
       */
      operator fun invoke(reader: ResponseReader): RefreshTokens {
        val `__typename` = reader.readString(RESPONSE_FIELDS[0])!!
        val `authToken` = reader.readString(RESPONSE_FIELDS[1])!!
        val `refreshToken` = reader.readString(RESPONSE_FIELDS[2])!!
        return RefreshTokens(
            __typename = `__typename`,
            authToken = `authToken`,
            refreshToken = `refreshToken`
        )
      }

      fun Mapper(): ResponseFieldMapper<RefreshTokens> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    public val refreshTokens: RefreshTokens
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], refreshTokens.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "refreshTokens",
              "refreshTokens",
              mapOf("refreshToken" to mapOf("kind" to "Variable", "variableName" to "token")),
              false,
              listOf()
              )
          )

      operator fun invoke(reader: ResponseReader): Data {
        // Reads the nested object through a child reader and RefreshTokens.invoke. The !! throws
        // if the server returns null for this required field.
        val `refreshTokens` = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          RefreshTokens.invoke(reader)
        }!!
        return Data(
            refreshTokens = `refreshTokens`
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "e904e020a3b3f38eb1ba08588cd88e5bb9c0bb0da1bd4af2f0f6538b5d1a1c62"

    /**
     * Minified once, when the companion object loads. The "$" is escaped so that Kotlin does not
     * read "$token" as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RefreshTokens(\$token:String!) {\n" +
        "  refreshTokens(refreshToken: \$token) {\n" +
        "    __typename\n" +
        "    authToken\n" +
        "    refreshToken\n" +
        "  }\n" +
        "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RefreshTokens"
    }
  }
}

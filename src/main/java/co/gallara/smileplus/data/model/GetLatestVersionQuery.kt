/*
 * Defines an Apollo GraphQL query with no variables that fetches the androidCurrentProdVersion
 * integer from the smilePlus object. OperationRequestBodyComposer builds request bodies from the
 * minified query document. SimpleOperationResponseParser parses responses and calls
 * responseFieldMapper to build Data. Data reads the smilePlus object, and SmilePlus reads its
 * __typename and version through its RESPONSE_FIELDS array, while marshaller writes the same
 * fields back in the same order. Both fields are non-null, so a missing value makes the !! reads
 * throw.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetLatestVersionQuery : Query<GetLatestVersionQuery.Data, GetLatestVersionQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Overloads without adapters fall back to the default adapters, ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here: the ByteString forms first copy the bytes into an okio Buffer,
   * and the forms without adapters pass the DEFAULT adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default body turns off automatic persisted queries and includes the full query document
   * (false, true).
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  /**
   * Each response reader goes to Data's companion invoke, which reads the top-level smilePlus
   * object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * __typename defaults to SmilePlusQuery, so callers can build the object from only the version
   * number.
   */
  data class SmilePlus(
    val __typename: String = "SmilePlusQuery",
    val androidCurrentProdVersion: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], androidCurrentProdVersion)
    }

    companion object {
      /**
       * invoke and marshaller both use indexes 0 and 1, so reordering this array changes what both
       * read and write; the false argument marks each field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
          ResponseField.forInt("androidCurrentProdVersion", "androidCurrentProdVersion", emptyMap(), false, emptyList()))

      operator fun invoke(reader: ResponseReader): SmilePlus = reader.run {
        // A null here throws NullPointerException instead of yielding a SmilePlus with no version.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val androidCurrentProdVersion = readInt(RESPONSE_FIELDS[1])!!
        SmilePlus(__typename, androidCurrentProdVersion)
      }

      fun Mapper(): ResponseFieldMapper<SmilePlus> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Data(
    val smilePlus: SmilePlus
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], smilePlus.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("smilePlus", "smilePlus", emptyMap(), false, emptyList()))

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The nested object gets its own reader and is built by SmilePlus's invoke; a null
        // smilePlus throws at the !!.
        val smilePlus = readObject<SmilePlus>(RESPONSE_FIELDS[0]) { reader ->
          SmilePlus(reader)
        }!!
        Data(smilePlus)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a2dc2e7da4e2997ff252e4113f7e497e8e087c1067615de297b0773537b8b9ca"

    /**
     * composeRequestBody sends this minified text when withQueryDocument is true.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetLatestVersion {\n"
        + "  smilePlus {\n"
        + "    __typename\n"
        + "    androidCurrentProdVersion\n"
        + "  }\n"
        + "}")

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLatestVersion"
    }
  }
}

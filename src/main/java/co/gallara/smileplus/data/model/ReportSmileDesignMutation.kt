/*
 * Sends one GraphQL mutation that reports a smile design for a user and a job, carrying the
 * template JSON and an optional uploaded result image, and reads back a single Boolean. The Apollo
 * runtime calls variables() and queryDocument() to build the request body through
 * OperationRequestBodyComposer. On reply, parse hands the JSON to Data.invoke through
 * responseFieldMapper. The variables object, the RESPONSE_FIELDS argument map and QUERY_DOCUMENT
 * must all use the same variable names, or the sent values will not bind to the query.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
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

/**
 * resultImg defaults to Input.absent(), so a caller that passes no image leaves the variable out
 * of both valueMap and the written request, rather than sending null.
 */
data class ReportSmileDesignMutation(
  val username: String,
  val idSpJob: String,
  val teethTemplateJson: String,
  val resultImg: Input<FileUpload> = Input.absent()
) : Mutation<ReportSmileDesignMutation.Data, ReportSmileDesignMutation.Data, Operation.Variables> {
  /**
   * Both ByteString overloads copy the bytes into an okio Buffer and end in the BufferedSource
   * overload, using ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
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
    // LinkedHashMap keeps insertion order, so the map lists username, idSpJob, teethTemplateJson
    // and then resultImg. An Input that is defined but holds null is still put, with a null value.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("username", username)
      put("idSpJob", idSpJob)
      put("teethTemplateJson", teethTemplateJson)
      if (resultImg.defined) {
        put("resultImg", resultImg.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("username", username)
      writer.writeString("idSpJob", idSpJob)
      writer.writeString("teethTemplateJson", teethTemplateJson)
      if (resultImg.defined) {
        // The key must stay resultImg to match the $resultImg variable declared in QUERY_DOCUMENT.
        // The FileUpload is written through the UPLOAD custom type mapping rather than as a
        // string.
        writer.writeCustom("resultImg", CustomType.UPLOAD, resultImg.value)
      }
    }
  }

  data class Data(
    val smilePlusReportSmileDesign: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], smilePlusReportSmileDesign)
    }

    companion object {
      /**
       * Holds one entry per selected field. Index 0 is read by both marshaller and invoke. The
       * false argument marks the field as non-optional, and the argument map mirrors the arguments
       * in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf( ResponseField.forBoolean(
          "smilePlusReportSmileDesign",
          "smilePlusReportSmileDesign",
          mapOf<String, Any>(
              "username" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "username"
              ),
              "idSpJob" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "idSpJob"
              ),
              "teethTemplateJson" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "teethTemplateJson"
              ),
              // The field argument is called resultImage and takes the resultImg variable
              "resultImage" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "resultImg"
              )
          ),
          false,
          null
      ))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the reply holds null for this field, so a null result fails parsing
        // instead of producing Data.
        val smilePlusReportSmileDesign = reader.readBoolean(RESPONSE_FIELDS[0])!!
        return Data(
          smilePlusReportSmileDesign = smilePlusReportSmileDesign
        )
      }

      /**
       * Returns the same mapper as responseFieldMapper(), for code that holds only the Data type.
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
    // Returned by operationId() and paired with this exact query text.
    const val OPERATION_ID: String = "a39bc86c54dcadc54686eb9cb6cd8ec0c328bf0f56520b4ed0ae9c7842ee7070"

    // trimMargin strips the leading | markers, and ${'$'} yields a literal dollar sign, so the
    // text holds GraphQL variables. minify then compacts the document before it is sent.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation ReportSmileDesign(${'$'}username:String!, ${'$'}idSpJob:String!, ${'$'}teethTemplateJson:String!, ${'$'}resultImg:Upload) {
        |  smilePlusReportSmileDesign(username:${'$'}username, idSpJob:${'$'}idSpJob, teethTemplateJson:${'$'}teethTemplateJson, resultImage:${'$'}resultImg)
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportSmileDesign"
    }
  }
}

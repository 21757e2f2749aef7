/*
 * Defines the GraphQL "GetUser" query for Apollo: it supplies the minified query text, an empty
 * variable set and a request body, then turns the JSON reply into a typed tree of Data, Me, Infos
 * and SmilePlusStripeInfos. Parsing runs from parse() through SimpleOperationResponseParser into
 * responseFieldMapper(), which builds Data, which builds Me, which builds its two nested objects.
 * Each nested type keeps a private RESPONSE_FIELDS array that both its reader and its marshaller
 * index by position, so each reader, marshaller and array must list fields in the same order. The
 * marshallers write the same tree back out, field for field.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum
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

/**
 * The query takes no arguments, and Data serves as both the raw and the wrapped result type, so no
 * conversion step sits between parsing and callers.
 */
class GetUserQuery : Query<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The no-argument form turns off automatic persisted queries, sends the full query document and
   * uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * EMPTY_VARIABLES matches the argument-free "query GetUser" in QUERY_DOCUMENT.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * The data is returned unchanged because the raw and wrapped types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * This is the root mapper the response parser calls with a reader positioned at the reply's
   * "data" object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data(reader)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can do the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  data class Infos(
    val __typename: String = "UserInfos",
    val firstName: String?,
    val lastName: String?
  ) {
    /**
     * The writes use indices 0 to 2 of RESPONSE_FIELDS, in the same order the companion's invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], firstName)
      it.writeString(RESPONSE_FIELDS[2], lastName)
    }

    companion object {
      /**
       * The fourth argument of each factory is the optional flag: __typename is required, while
       * firstName and lastName may be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Infos> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Infos {
        // __typename is declared required, so a reply without it throws here through the !!
        // assertion.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val firstName = reader.readString(RESPONSE_FIELDS[1])
        val lastName = reader.readString(RESPONSE_FIELDS[2])
        return Infos(
          __typename = __typename,
          firstName = firstName, 
          lastName = lastName 
        )
      }
    }
  }

  data class SmilePlusStripeInfos(
    val __typename: String = "StripeInfos",
    val nextBilling: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField, and writeCustom
      // takes a CustomTypeField.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, nextBilling)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("nextBilling", "nextBilling", null, true, CustomType.DATETIME,
            null)
      )

      fun Mapper(): ResponseFieldMapper<SmilePlusStripeInfos> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): SmilePlusStripeInfos {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextBilling = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        return SmilePlusStripeInfos(
          __typename = __typename,
          nextBilling = nextBilling
        )
      }
    }
  }

  data class Me(
    val __typename: String = "User",
    val id: String,
    val email: String,
    val infos: Infos,
    val smilePlusStatePlan: SubscriptionPlanStateEnum,
    val smilePlusStripeInfos: SmilePlusStripeInfos?,
    val admin: Boolean
  ) {
    /**
     * The order is __typename, id, email, infos, plan, stripe infos, admin, matching indices 0 to
     * 6 of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      it.writeString(RESPONSE_FIELDS[2], email)
      it.writeObject(RESPONSE_FIELDS[3], infos.marshaller())
      // The enum goes out as its rawValue, the same string form that invoke reads back.
      it.writeString(RESPONSE_FIELDS[4], smilePlusStatePlan.rawValue)
      // When smilePlusStripeInfos is null, a null marshaller is passed, so the field is written as
      // null.
      it.writeObject(RESPONSE_FIELDS[5], smilePlusStripeInfos?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[6], admin)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("email", "email", null, false, null),
        ResponseField.forObject("infos", "infos", null, false, null),
        ResponseField.forEnum("smilePlusStatePlan", "smilePlusStatePlan", null, false, null),
        ResponseField.forObject("smilePlusStripeInfos", "smilePlusStripeInfos", null, true, null),
        ResponseField.forBoolean("admin", "admin", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Me {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is the ID custom scalar read as a String; the !! throws if the reply leaves it out.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val email = reader.readString(RESPONSE_FIELDS[2])!!
        // infos is a required nested object, built by Infos.invoke on a reader scoped to it.
        val infos = reader.readObject<Infos>(RESPONSE_FIELDS[3]) { reader ->
          Infos(reader)
        }!!
        // The raw string is asserted non-null before SubscriptionPlanStateEnum.safeValueOf
        // converts it to the enum.
        val smilePlusStatePlan = SubscriptionPlanStateEnum.safeValueOf(
            reader.readString(RESPONSE_FIELDS[4])!!)
        // This read has no !!, so a missing or null smilePlusStripeInfos in the reply becomes null
        // in Me.
        val smilePlusStripeInfos = reader.readObject<SmilePlusStripeInfos>(RESPONSE_FIELDS[5]) {
            reader ->
          SmilePlusStripeInfos(reader)
        }
        val admin = reader.readBoolean(RESPONSE_FIELDS[6])!!
        return Me(
          __typename = __typename,
          id = id,
          email = email,
          infos = infos,
          smilePlusStatePlan = smilePlusStatePlan,
          smilePlusStripeInfos = smilePlusStripeInfos,
          admin = admin
        )
      }
    }
  }

  data class Data(
    val me: Me
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], me.marshaller())
    }

    companion object {
      /**
       * "me" takes no arguments and no conditions, and it is required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        // A reply without "me" throws here, so a Data object always holds a Me.
        val me = reader.readObject<Me>(RESPONSE_FIELDS[0]) { reader ->
          Me(reader)
        }!!
        return Data(
          me = me
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "80c59e0961dbfbc79e16b8b8649814a3a5b6c0c205ba12420a39ec5ae6cacefb"

    /**
     * The minified text is what composeRequestBody sends; every field the mappers read, including
     * each __typename, must appear in this selection set.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetUser {
      |  me {
      |    __typename
      |    id
      |    email
      |    infos {
      |      __typename
      |      firstName
      |      lastName
      |    }
      |    smilePlusStatePlan
      |    smilePlusStripeInfos {
      |      __typename
      |      nextBilling
      |    }
      |    admin
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name "GetUser" matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUser"
    }
  }
}

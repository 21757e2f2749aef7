/*
 * Defines a GraphQL login mutation for the Apollo client. An instance holds an email and a
 * password, turns them into request variables and a request body, and parses the server reply into
 * a typed tree of Data, Login, User, Infos and SmilePlusStripeInfos. Requests go from variables()
 * and queryDocument() into OperationRequestBodyComposer. Responses go from parse through
 * SimpleOperationResponseParser into responseFieldMapper(), which calls Data's invoke, and that
 * call reads each nested object through that object's own invoke. Each nested class keeps a
 * private RESPONSE_FIELDS array whose indices are shared by its reader and its marshaller, so the
 * array order, the invoke calls and the marshaller writes must stay in step.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum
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
 * Both properties are vals, so the variables built from them stay fixed for the life of an
 * instance, and two instances with the same email and password are equal as data classes.
 */
data class LoginMutation(
    val email: String,
    val password: String
) : Mutation<LoginMutation.Data, LoginMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys "email" and "password" must match the variableName entries in Data's
        // RESPONSE_FIELDS, because those argument maps refer to the variables by these names.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["email"] = this@LoginMutation.email
            this["password"] = this@LoginMutation.password
        }

        // Writes the same two values as valueMap, in the form used for the JSON variables object
        // of the request body.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("email", this@LoginMutation.email)
                writer.writeString("password", this@LoginMutation.password)
            }
        }
    }

    /**
     * Composes a request body with the given [scalarTypeAdapters].
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same default adapters, ScalarTypeAdapters.DEFAULT, as the parse overloads that take no adapters, so
     * requests and responses are handled alike.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The overloads above always pass autoPersistQueries false and withQueryDocument true, so they
     * always send the full document. This overload lets the caller choose, for example to send
     * only the operation id from operationId() without the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )

    /**
     * Each call returns a new mapper that hands the response reader to Data's companion invoke,
     * where response parsing starts.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun variables(): Operation.Variables = variables

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data serves as both the raw data type and the wrapped type, so the result is passed through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Parses a response read from a buffered source.
     * @param source raw response
     * @param scalarTypeAdapters custom scalar type adapters
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here, so this is the one place where the raw response
        // meets the scalar adapters.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Parses a response read from a buffered source with the default scalar type adapters.
     * @param source raw response
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Parses a response held in a byte string.
     * @param byteString raw response
     * @param scalarTypeAdapters custom scalar type adapters
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // A Buffer is a BufferedSource, so copying the bytes into one lets this overload reuse the
        // source-based parse.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Parses a response held in a byte string with the default scalar type adapters.
     * @param byteString raw response
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Root of the response tree, holding the single non-null login field.
     */
    data class Data(val login: Login) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    login.marshaller()
                )
            }
        }

        companion object {
            /**
             * Besides naming the field, the argument map tells the reader and any cache that
             * login's email and password come from the operation variables and not from literals.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "login",
                    "login",
                    mapOf(
                        "email" to mapOf("kind" to "Variable", "variableName" to "email"),
                        "password" to mapOf("kind" to "Variable", "variableName" to "password")
                    ),
                    false,
                    listOf()
                )
            )

            /**
             * The !! makes a null or missing login throw a NullPointerException, so a Data object
             * always holds a Login.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    login = reader.readObject<Login>(RESPONSE_FIELDS[0]) { Login(it) }!!
                )
            }

            /**
             * Does the same as responseFieldMapper(), but can be called from the companion without
             * a mutation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { Data(it) }
            }
        }
    }

    /**
     * The __typename default applies only when code builds a Login directly. invoke always takes
     * it from the response.
     */
    data class Login(
        val __typename: String = "AuthPayload",
        val authToken: String,
        val refreshToken: String,
        val user: User
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, which mirrors the selection order in
         * QUERY_DOCUMENT.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                writer.writeString(
                    RESPONSE_FIELDS[1],
                    authToken
                )
                writer.writeString(
                    RESPONSE_FIELDS[2],
                    refreshToken
                )
                writer.writeObject(
                    RESPONSE_FIELDS[3],
                    user.marshaller()
                )
            }
        }

        companion object {
            /**
             * All four fields are declared non-null, which matches the !! on each read in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("authToken", "authToken", null, false, null),
                ResponseField.forString("refreshToken", "refreshToken", null, false, null),
                ResponseField.forObject("user", "user", null, false, null)
            )

            /**
             * If any of the four fields is null or absent, construction fails with a
             * NullPointerException and no partial Login is built.
             */
            operator fun invoke(reader: ResponseReader): Login {
                return Login(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    authToken = reader.readString(RESPONSE_FIELDS[1])!!,
                    refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
                    user = reader.readObject<User>(RESPONSE_FIELDS[3]) { User(it) }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Login> {
                return ResponseFieldMapper { Login(it) }
            }
        }
    }

    /**
     * Only smilePlusStripeInfos is nullable here. Every other field is read with !! and must be
     * present in the response.
     */
    data class User(
        val __typename: String = "User",
        val id: String,
        val email: String,
        val infos: Infos,
        val smilePlusStatePlan: SubscriptionPlanStateEnum,
        val smilePlusStripeInfos: SmilePlusStripeInfos?,
        val admin: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                // The cast is needed because the array has type ResponseField while forCustomType
                // built a CustomTypeField. The same index is cast in invoke, so both must change
                // together.
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    id
                )
                writer.writeString(
                    RESPONSE_FIELDS[2],
                    email
                )
                writer.writeObject(
                    RESPONSE_FIELDS[3],
                    infos.marshaller()
                )
                // The enum goes over the wire as its rawValue string and is read back through
                // SubscriptionPlanStateEnum.safeValueOf in invoke.
                writer.writeString(
                    RESPONSE_FIELDS[4],
                    smilePlusStatePlan.rawValue
                )
                // When smilePlusStripeInfos is null, a null marshaller is passed, which matches
                // the field being declared optional at index 5.
                writer.writeObject(
                    RESPONSE_FIELDS[5],
                    smilePlusStripeInfos?.marshaller()
                )
                writer.writeBoolean(
                    RESPONSE_FIELDS[6],
                    admin
                )
            }
        }

        companion object {
            /**
             * Index 5 is the only entry with optional set to true. For example,
             * "smilePlusStripeInfos": null in a reply yields a User whose smilePlusStripeInfos is
             * null instead of an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forObject("infos", "infos", null, false, null),
                ResponseField.forEnum("smilePlusStatePlan", "smilePlusStatePlan", null, false, null),
                ResponseField.forObject("smilePlusStripeInfos", "smilePlusStripeInfos", null, true, null),
                ResponseField.forBoolean("admin", "admin", null, false, null)
            )

            /**
             * The only read without !! is smilePlusStripeInfos. A missing id, email, infos, plan
             * or admin throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    email = reader.readString(RESPONSE_FIELDS[2])!!,
                    infos = reader.readObject<Infos>(RESPONSE_FIELDS[3]) { Infos(it) }!!,
                    smilePlusStatePlan = SubscriptionPlanStateEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
                    smilePlusStripeInfos = reader.readObject<SmilePlusStripeInfos>(RESPONSE_FIELDS[5]) { SmilePlusStripeInfos(it) },
                    admin = reader.readBoolean(RESPONSE_FIELDS[6])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<User> {
                return ResponseFieldMapper { User(it) }
            }
        }
    }

    /**
     * nextBilling has type Any? because its runtime type depends on the adapter registered for
     * CustomType.DATETIME in the ScalarTypeAdapters used for parsing.
     */
    data class SmilePlusStripeInfos(val __typename: String = "StripeInfos", val nextBilling: Any?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                // May write null, since nextBilling is declared optional in RESPONSE_FIELDS.
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    nextBilling
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("nextBilling", "nextBilling", null, true, CustomType.DATETIME, null)
            )

            /**
             * Only __typename is required. A null nextBilling gives an instance with nextBilling
             * null.
             */
            operator fun invoke(reader: ResponseReader): SmilePlusStripeInfos {
                return SmilePlusStripeInfos(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nextBilling = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                )
            }

            fun Mapper(): ResponseFieldMapper<SmilePlusStripeInfos> {
                return ResponseFieldMapper { SmilePlusStripeInfos(it) }
            }
        }
    }

    /**
     * Holds the user's optional names. Both firstName and lastName may be null, while __typename
     * must be present.
     */
    data class Infos(
        val __typename: String = "UserInfos",
        val firstName: String?,
        val lastName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    __typename
                )
                writer.writeString(
                    RESPONSE_FIELDS[1],
                    firstName
                )
                writer.writeString(
                    RESPONSE_FIELDS[2],
                    lastName
                )
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            /**
             * For example, a reply with "firstName": null and "lastName" set yields Infos whose
             * firstName is null and whose lastName keeps the string.
             */
            operator fun invoke(reader: ResponseReader): Infos {
                return Infos(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    firstName = reader.readString(RESPONSE_FIELDS[1]),
                    lastName = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<Infos> {
                return ResponseFieldMapper { Infos(it) }
            }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId(). The body composer can send it in place of the query
         * document when autoPersistQueries is set.
         */
        const val OPERATION_ID = "ace1b8a666c85af6e74050cececc0362c303fbe20fd2a62253fd8562940efd08"
        /**
         * The \$ escapes stop Kotlin string templates, so the text keeps literal GraphQL variables
         * such as $email. The field order below matches the RESPONSE_FIELDS arrays, and the
         * minifier squeezes the whitespace out once, when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation Login(\$email:String!, \$password:String!) {\n" +
                    "  login(email: \$email, password: \$password) {\n" +
                    "    __typename\n" +
                    "    authToken\n" +
                    "    refreshToken\n" +
                    "    user {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      email\n" +
                    "      infos {\n" +
                    "        __typename\n" +
                    "        firstName\n" +
                    "        lastName\n" +
                    "      }\n" +
                    "      smilePlusStatePlan\n" +
                    "      smilePlusStripeInfos {\n" +
                    "        __typename\n" +
                    "        nextBilling\n" +
                    "      }\n" +
                    "      admin\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )

        /**
         * The name "Login" matches the operation name written after the mutation keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "Login"
        }
    }
}

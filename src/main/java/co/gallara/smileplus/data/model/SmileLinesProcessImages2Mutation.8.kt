package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class SmileLinesProcessImages2Mutation : Mutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, Operation.Variables> {

    /**
     * The "SmileLinesOutput" default applies only when an instance is built in code. Parsed
     * instances take __typename from the response.
     */
    data class SmileLinesProcessImages2(
        val __typename: String = "SmileLinesOutput",
        val idJob: String,
        val keyImageInfos: KeyImageInfos
    ) {
        /**
         * Writes each value to the same slot the reader takes it from, so a written object reads
         * back equal.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], idJob)
            writer.writeObject(RESPONSE_FIELDS[2], keyImageInfos.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<SmileLinesProcessImages2> = ResponseFieldMapper { reader: ResponseReader ->
                invoke(reader)
            }

            operator fun invoke(reader: ResponseReader): SmileLinesProcessImages2 {
                // Each field is read with !!, so a null in the response throws here rather than
                // producing a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val idJob = reader.readString(RESPONSE_FIELDS[1])!!
                // The nested object is parsed by KeyImageInfos' own reader, which receives a
                // reader scoped to that object.
                val keyImageInfos = reader.readObject<KeyImageInfos>(RESPONSE_FIELDS[2]) { reader1: ResponseReader ->
                    KeyImageInfos.invoke(reader1)
                }!!
                return SmileLinesProcessImages2(__typename, idJob, keyImageInfos)
            }

            /**
             * Reader and marshaller share indexes into this array, so keep the order: 0 is
             * __typename, 1 is idJob, 2 is keyImageInfos. All three are declared non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("idJob", "idJob", null, false, null),
                ResponseField.forObject("keyImageInfos", "keyImageInfos", null, false, null)
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName { override fun name() = "SmileLinesProcessImages2" }

    }

    data class Data(
        val smileLinesProcessImages2: SmileLinesProcessImages2
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], smileLinesProcessImages2.marshaller())
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader: ResponseReader ->
                invoke(reader)
            }

            operator fun invoke(reader: ResponseReader): Data {
                // This is the root field of the response; if it is missing or null, !! throws.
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

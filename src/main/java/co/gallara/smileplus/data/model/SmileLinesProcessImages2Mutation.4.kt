package co.gallara.smileplus.data.model

import app.graphql.io.Mapper
import app.graphql.io.ScalarValue
import app.graphql.io.ValueReader
import readerutil.readDouble
import graphqlapi.ApolloFieldDescriptor
import graphqlapi.GraphqlMutation
import graphqlapi.GraphqlOperation
import graphqlapi.OperationName

class SmileLinesProcessImages2Mutation : GraphqlMutation<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, GraphqlOperation.Variables> {
    companion object {
        /**
         * The $data variable defaults to an empty input object, so the mutation can be sent
         * without variables. Every selected object asks for __typename to fill the matching field
         * in the classes below.
         */
        val QUERY_DOCUMENT = """mutation smileLinesProcessImages2(${'$'}data: Smile2dLineInput! = {}) {
            smileLinesProcessImages2(data: ${'$'}data) {
                teeth {
                    __typename
                    toothLabel
                    curve {
                        __typename
                        point {
                            __typename
                            x
                            y
                        }
                        controlPoint1 {
                            __typename
                            x
                            y
                        }
                        controlPoint2 {
                            __typename
                            x
                            y
                        }
                    }
                }
            }
        }""".trimIndent()

        /**
         * Must stay equal to the operation name written inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "smileLinesProcessImages2"
        }
    }

    /**
     * ControlPoint1 and ControlPoint2 have the same shape but stay separate types, one for each
     * selected field of Curve.
     */
    data class ControlPoint1(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        /**
         * Writes the same descriptors in the same order that invoke reads them, so the output
         * mirrors the parsed response.
         */
        fun marshaller(): ScalarValue = ScalarValue { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this.x)
            writer.writeDouble(RESPONSE_FIELDS[2], this.y)
        }

        companion object {
            fun Mapper(): Mapper<SmileLinesProcessImages2Mutation.ControlPoint1> = Mapper { invoke(it) }

            /**
             * invoke and marshaller address these entries by index, so reordering or inserting one
             * shifts every read and write call.
             */
            private val RESPONSE_FIELDS: Array<ApolloFieldDescriptor> = arrayOf(
                ApolloFieldDescriptor.forString("__typename", "__typename", null, false, null), 
                ApolloFieldDescriptor.forDouble("x", "x", null, false, null), 
                ApolloFieldDescriptor.forDouble("y", "y", null, false, null)
            )

            /**
             * A missing __typename throws NullPointerException at the !! instead of falling back
             * to the default "Point". That default applies only when the class is built in code.
             */
            operator fun invoke(reader: ValueReader): SmileLinesProcessImages2Mutation.ControlPoint1 = SmileLinesProcessImages2Mutation.ControlPoint1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                x = reader.readDouble(RESPONSE_FIELDS[1]), 
                y = reader.readDouble(RESPONSE_FIELDS[2])
            )
        }
    }

    data class ControlPoint2(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        fun marshaller(): ScalarValue = ScalarValue { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeDouble(RESPONSE_FIELDS[1], this.x)
            writer.writeDouble(RESPONSE_FIELDS[2], this.y)
        }

        companion object {
            fun Mapper(): Mapper<SmileLinesProcessImages2Mutation.ControlPoint2> = Mapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ApolloFieldDescriptor> = arrayOf(
                ApolloFieldDescriptor.forString("__typename", "__typename", null, false, null), 
                ApolloFieldDescriptor.forDouble("x", "x", null, false, null), 
                ApolloFieldDescriptor.forDouble("y", "y", null, false, null)
            )

            operator fun invoke(reader: ValueReader): SmileLinesProcessImages2Mutation.ControlPoint2 = SmileLinesProcessImages2Mutation.ControlPoint2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                x = reader.readDouble(RESPONSE_FIELDS[1]), 
                y = reader.readDouble(RESPONSE_FIELDS[2])
            )
        }
    }

    data class Curve(
        val __typename: String = "Curve",
        val point: SmileLinesProcessImages2Mutation.Point1,
        val controlPoint1: SmileLinesProcessImages2Mutation.ControlPoint1,
        val controlPoint2: SmileLinesProcessImages2Mutation.ControlPoint2
    ) {
        fun marshaller(): ScalarValue = ScalarValue { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this.point.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], this.controlPoint1.marshaller())
            writer.writeObject(RESPONSE_FIELDS[3], this.controlPoint2.marshaller())
        }

        companion object {
            fun Mapper(): Mapper<SmileLinesProcessImages2Mutation.Curve> = Mapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ApolloFieldDescriptor> = arrayOf(
                ApolloFieldDescriptor.forString("__typename", "__typename", null, false, null), 
                ApolloFieldDescriptor.forObject("point", "point", null, false, null), 
                ApolloFieldDescriptor.forObject("controlPoint1", "controlPoint1", null, false, null), 
                ApolloFieldDescriptor.forObject("controlPoint2", "controlPoint2", null, false, null)
            )

            /**
             * All three points are required. A null object anywhere in the response fails the
             * whole parse with NullPointerException.
             */
            operator fun invoke(reader: ValueReader): SmileLinesProcessImages2Mutation.Curve = SmileLinesProcessImages2Mutation.Curve(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                point = reader.readObject(RESPONSE_FIELDS[1]) { pointReader -> SmileLinesProcessImages2Mutation.Point1.invoke(pointReader) }!!, 
                controlPoint1 = reader.readObject(RESPONSE_FIELDS[2]) { pointReader -> SmileLinesProcessImages2Mutation.ControlPoint1.invoke(pointReader) }!!, 
                controlPoint2 = reader.readObject(RESPONSE_FIELDS[3]) { pointReader -> SmileLinesProcessImages2Mutation.ControlPoint2.invoke(pointReader) }!!
            )
        }
    }

    data class Tooth(
        val __typename: String = "Tooth",
        val toothLabel: Int,
        val curve: List<SmileLinesProcessImages2Mutation.Curve>
    ) {
        fun marshaller(): ScalarValue = ScalarValue { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.toothLabel)
            // An empty curve list is written out as an empty list.
            writer.writeList(RESPONSE_FIELDS[2], this.curve) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            fun Mapper(): Mapper<SmileLinesProcessImages2Mutation.Tooth> = Mapper { invoke(it) }

            private val RESPONSE_FIELDS: Array<ApolloFieldDescriptor> = arrayOf(
                ApolloFieldDescriptor.forString("__typename", "__typename", null, false, null), 
                ApolloFieldDescriptor.forInt("toothLabel", "toothLabel", null, false, null), 
                ApolloFieldDescriptor.forList("curve", "curve", null, false, null)
            )

            /**
             * A null list, a null toothLabel or any null element inside curve throws
             * NullPointerException. An empty list is accepted and yields a Tooth with no curves.
             */
            operator fun invoke(reader: ValueReader): SmileLinesProcessImages2Mutation.Tooth = SmileLinesProcessImages2Mutation.Tooth(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!, 
                toothLabel = reader.readInt(RESPONSE_FIELDS[1])!!, 
                curve = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { curveReader -> SmileLinesProcessImages2Mutation.Curve.invoke(curveReader) }
                }!!.map { it!! }
            )
        }
    }

}

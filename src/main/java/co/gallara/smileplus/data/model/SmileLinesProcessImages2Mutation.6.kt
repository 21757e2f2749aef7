package co.gallara.smileplus.data.model

import q3.l_2
import q3.m_2
import q3.q_2
import app.graphql.io.k_2

class SmileLinesProcessImages2Mutation : l_2<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, m_2.b_2> {

    data class FaceBbox(
        val __typename: String = "BoundingBox",
        val topLeft: TopLeft,
        val bottomRight: BottomRight
    ) {
        fun marshaller(): s3.l_2 = s3.l_2 { writer ->
            writer.a(FaceBbox.RESPONSE_FIELDS[0], this@FaceBbox.__typename)

            // The nested box corners are written through their own marshallers, so a change to
            // TopLeft or BottomRight output also changes this object's output.
            writer.b(FaceBbox.RESPONSE_FIELDS[1], this@FaceBbox.topLeft.marshaller())

            writer.b(FaceBbox.RESPONSE_FIELDS[2], this@FaceBbox.bottomRight.marshaller())
        }

        companion object {
            /**
             * Each index here is used by both marshaller() and invoke(), so adding, removing or
             * reordering an entry means updating every RESPONSE_FIELDS[n] below to match.
             */
            private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
                q_2.h("__typename", "__typename", null, false, null),
                q_2.g("topLeft", "topLeft", null, false, null),
                q_2.g("bottomRight", "bottomRight", null, false, null)
            )

            operator fun invoke(reader: s3.m_2): FaceBbox {
                // The !! throws a NullPointerException when the reader yields null, so a response
                // without __typename fails the whole parse instead of falling back to
                // "BoundingBox".
                val __typename = reader.c(RESPONSE_FIELDS[0])!!

                val topLeft = reader.a<TopLeft>(
                    RESPONSE_FIELDS[1]
                ) { TopLeft.invoke(it) }!!

                val bottomRight = reader.a<BottomRight>(
                    RESPONSE_FIELDS[2]
                ) { BottomRight.invoke(it) }!!

                return FaceBbox(
                    __typename = __typename,
                    topLeft = topLeft,
                    bottomRight = bottomRight
                )
            }

            fun Mapper(): k_2<FaceBbox> = k_2 { invoke(it) }
        }
    }

    data class BottomRight(
        val __typename: String = "Point",
        val x: Double,
        val y: Double
    ) {
        fun marshaller(): s3.l_2 = s3.l_2 { writer ->
            writer.a(BottomRight.RESPONSE_FIELDS[0], this@BottomRight.__typename)

            writer.d(BottomRight.RESPONSE_FIELDS[1], this@BottomRight.x)

            writer.d(BottomRight.RESPONSE_FIELDS[2], this@BottomRight.y)
        }

        companion object {
            /**
             * x and y share this index order with marshaller() and invoke().
             */
            private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
                q_2.h("__typename", "__typename", null, false, null),
                q_2.c("x", "x", null, false, null),
                q_2.c("y", "y", null, false, null)
            )

            operator fun invoke(reader: s3.m_2): BottomRight {
                val __typename = reader.c(RESPONSE_FIELDS[0])!!

                val x = c6.n_2.b(reader, RESPONSE_FIELDS[1])

                val y = c6.n_2.b(reader, RESPONSE_FIELDS[2])

                return BottomRight(
                    __typename = __typename,
                    x = x,
                    y = y
                )
            }

            fun Mapper(): k_2<BottomRight> = k_2 { invoke(it) }
        }
    }
}

package co.gallara.smileplus.data.model

import app.graphql.io.readDouble
import q3.l_2
import q3.m_2
import q3.q_2
import app.graphql.io.k_2

// Part 8 of 9 of the SmileLinesProcessImages2Mutation class. This part holds the KeyImageInfos
// value type: its fields, its response field descriptors, its marshalling to a writer, and the
// mapper that reads it back. The members below are declared in other parts and are used here:
//   class MidPoint
//   class LeftPupil
//   class RightPupil
//   class IncisorPoint
//   class ColletPointSmileOrigin
//   class RetractorToTeethTransformation
//   class OriginToFaceTransformation
//   class SmileToTeethTransformation
//   class MouthCavity
//   class InitialTeethTemplate
//   class TeethPolygons
//   class FaceBbox
class SmileLinesProcessImages2Mutation : l_2<SmileLinesProcessImages2Mutation.Data,
    SmileLinesProcessImages2Mutation.Data, m_2.b_2> {

    /**
     * __typename defaults to "SmileLinesKeyImageInformations", but invoke always passes the value
     * read from the response. The default only applies when an instance is built in code.
     */
    data class KeyImageInfos(
        val __typename: String = "SmileLinesKeyImageInformations",
        val midPoint: MidPoint,
        val leftPupil: LeftPupil,
        val rightPupil: RightPupil,
        val incisorPoint: IncisorPoint,
        val colletPointSmileOrigin: ColletPointSmileOrigin,
        val meanIncisorsWidth: Double,
        val retractorToTeethTransformation: RetractorToTeethTransformation,
        val originToFaceTransformation: OriginToFaceTransformation,
        val smileToTeethTransformation: SmileToTeethTransformation,
        val mouthCavity: MouthCavity,
        val initialTeethTemplate: InitialTeethTemplate,
        val brightness: Double,
        val teethPolygons: TeethPolygons,
        val faceBbox: FaceBbox
    ) {
        /**
         * Writes the fields in descriptor order, 0 to 14. __typename goes first as a plain string.
         * Each of the twelve object fields is handed to its own marshaller, so this writer never
         * sees their inner fields.
         */
        fun marshaller(): s3.l_2 = s3.l_2 { writer ->
            writer.a(RESPONSE_FIELDS[0], __typename)
            writer.b(RESPONSE_FIELDS[1], midPoint.marshaller())
            writer.b(RESPONSE_FIELDS[2], leftPupil.marshaller())
            writer.b(RESPONSE_FIELDS[3], rightPupil.marshaller())
            writer.b(RESPONSE_FIELDS[4], incisorPoint.marshaller())
            writer.b(RESPONSE_FIELDS[5], colletPointSmileOrigin.marshaller())
            // The two Double fields (6 and 12) are written with d and described with q_2.c. The
            // object fields are written with b and described with q_2.g.
            writer.d(RESPONSE_FIELDS[6], meanIncisorsWidth)
            writer.b(RESPONSE_FIELDS[7], retractorToTeethTransformation.marshaller())
            writer.b(RESPONSE_FIELDS[8], originToFaceTransformation.marshaller())
            writer.b(RESPONSE_FIELDS[9], smileToTeethTransformation.marshaller())
            writer.b(RESPONSE_FIELDS[10], mouthCavity.marshaller())
            writer.b(RESPONSE_FIELDS[11], initialTeethTemplate.marshaller())
            writer.d(RESPONSE_FIELDS[12], brightness)
            writer.b(RESPONSE_FIELDS[13], teethPolygons.marshaller())
            writer.b(RESPONSE_FIELDS[14], faceBbox.marshaller())
        }

        companion object {
            /**
             * Order is the contract: index i here is the field written at RESPONSE_FIELDS[i] in
             * marshaller and read at RESPONSE_FIELDS[i] in invoke. Inserting or moving an entry
             * shifts every later index, so all three lists must change together.
             */
            private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
                q_2.h("__typename", "__typename", null, false, null),
                q_2.g("midPoint", "midPoint", null, false, null),
                q_2.g("leftPupil", "leftPupil", null, false, null),
                q_2.g("rightPupil", "rightPupil", null, false, null),
                q_2.g("incisorPoint", "incisorPoint", null, false, null),
                q_2.g("colletPointSmileOrigin", "colletPointSmileOrigin", null, false, null),
                q_2.c("meanIncisorsWidth", "meanIncisorsWidth", null, false, null),
                q_2.g("retractorToTeethTransformation", "retractorToTeethTransformation",
                    null, false, null),
                q_2.g("originToFaceTransformation", "originToFaceTransformation",
                    null, false, null),
                q_2.g("smileToTeethTransformation", "smileToTeethTransformation",
                    null, false, null),
                q_2.g("mouthCavity", "mouthCavity", null, false, null),
                q_2.g("initialTeethTemplate", "initialTeethTemplate", null, false, null),
                q_2.c("brightness", "brightness", null, false, null),
                q_2.g("teethPolygons", "teethPolygons", null, false, null),
                q_2.g("faceBbox", "faceBbox", null, false, null)
            )

            /**
             * Mapper adapts invoke to k_2, so both paths read the same fields in the same way.
             */
            fun Mapper(): k_2<KeyImageInfos> = k_2 { reader -> invoke(reader) }

            // Every field is required: a missing value fails the null check.
            operator fun invoke(reader: s3.m_2): KeyImageInfos = reader.run {
                // The two doubles are read with readDouble and get no null check here, unlike
                // __typename and the object fields.
                KeyImageInfos(
                    __typename = c(RESPONSE_FIELDS[0])!!,
                    midPoint = a<MidPoint>(RESPONSE_FIELDS[1]) { reader ->
                        MidPoint(reader)
                    }!!,
                    leftPupil = a<LeftPupil>(RESPONSE_FIELDS[2]) { reader ->
                        LeftPupil(reader)
                    }!!,
                    rightPupil = a<RightPupil>(RESPONSE_FIELDS[3]) { reader ->
                        RightPupil(reader)
                    }!!,
                    incisorPoint = a<IncisorPoint>(RESPONSE_FIELDS[4]) { reader ->
                        IncisorPoint(reader)
                    }!!,
                    colletPointSmileOrigin = a<ColletPointSmileOrigin>(
                        RESPONSE_FIELDS[5]) { reader ->
                        ColletPointSmileOrigin(reader)
                    }!!,
                    meanIncisorsWidth = readDouble(RESPONSE_FIELDS[6]),
                    retractorToTeethTransformation = a<RetractorToTeethTransformation>(
                        RESPONSE_FIELDS[7]) { reader ->
                        RetractorToTeethTransformation(reader)
                    }!!,
                    originToFaceTransformation = a<OriginToFaceTransformation>(
                        RESPONSE_FIELDS[8]) { reader ->
                        OriginToFaceTransformation(reader)
                    }!!,
                    smileToTeethTransformation = a<SmileToTeethTransformation>(
                        RESPONSE_FIELDS[9]) { reader ->
                        SmileToTeethTransformation(reader)
                    }!!,
                    mouthCavity = a<MouthCavity>(RESPONSE_FIELDS[10]) { reader ->
                        MouthCavity(reader)
                    }!!,
                    initialTeethTemplate = a<InitialTeethTemplate>(RESPONSE_FIELDS[11]) { reader
                        ->
                        InitialTeethTemplate(reader)
                    }!!,
                    brightness = readDouble(RESPONSE_FIELDS[12]),
                    teethPolygons = a<TeethPolygons>(RESPONSE_FIELDS[13]) { reader ->
                        TeethPolygons(reader)
                    }!!,
                    faceBbox = a<FaceBbox>(RESPONSE_FIELDS[14]) { reader ->
                        FaceBbox(reader)
                    }!!
                )
            }
        }
    }

}

package co.gallara.smileplus.data.model

import c6.readDouble
import q3.l_2
import q3.m_2
import q3.n_2
import q3.q_2
import app.graphql.io.k_2
import app.graphql.io.p_2

// Nested response types of the mutation: each one is a data holder with its
// field descriptors, a marshaller, and a mapper that reads it back from a response.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate",
    "RedundantExplicitType", "IncorrectOperatorSpacing"
)
class SmileLinesProcessImages2Mutation :
    l_2<SmileLinesProcessImages2Mutation.Data, SmileLinesProcessImages2Mutation.Data, m_2.b_2> {

  data class InitialTeethTemplate(
    val __typename: String = "TeethTemplate",
    val tooth: List<Tooth>
  ) {
    fun marshaller(): s3.l_2 = object : s3.l_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], this@InitialTeethTemplate.__typename)
        // Each element is written through its own marshaller, so nested objects recurse. A null
        // list writes no elements.
        writer.f(RESPONSE_FIELDS[1], this@InitialTeethTemplate.tooth) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The reader and the marshaller both address fields by index. Reordering this array changes
       * both sides together, but adding a field means updating both.
       */
      private val RESPONSE_FIELDS = arrayOf(
        q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
        q_2(8, "tooth", "tooth", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: s3.m_2): InitialTeethTemplate {
        // A missing or null "__typename" throws NullPointerException here instead of falling back
        // to the "TeethTemplate" default. That default applies only when the class is built
        // directly.
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        // The outer !! rejects a null "tooth" list, and map { it!! } rejects any null element, so
        // a partial list fails the whole parse.
        val tooth = reader.d(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tooth> { reader -> Tooth(reader) }
        }!!.map { it!! }
        return InitialTeethTemplate(__typename = __typename, tooth = tooth)
      }

      /**
       * This wraps invoke so the type can be passed wherever a k_2 mapper is expected.
       */
      fun Mapper(): k_2<InitialTeethTemplate> = k_2 { reader -> invoke(reader) }
    }
  }

  data class Point2(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): s3.l_2 = object : s3.l_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], this@Point2.__typename)
        writer.d(RESPONSE_FIELDS[1], this@Point2.x)
        writer.d(RESPONSE_FIELDS[2], this@Point2.y)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        q_2.h("__typename", "__typename", null, false, null),
        q_2.c("x", "x", null, false, null),
        q_2.c("y", "y", null, false, null)
      )

      operator fun invoke(reader: s3.m_2): Point2 {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        val x = reader.readDouble(RESPONSE_FIELDS[1])
        val y = reader.readDouble(RESPONSE_FIELDS[2])
        return Point2(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): k_2<Point2> = k_2 { reader -> invoke(reader) }
    }
  }

  /**
   * Its points are Point2 values, read with the same null rules as the tooth list: one null point
   * fails the parse.
   */
  data class Tooth1(
    val __typename: String = "Polygon",
    val point: List<Point2>
  ) {
    fun marshaller(): s3.l_2 = object : s3.l_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], this@Tooth1.__typename)
        writer.f(RESPONSE_FIELDS[1], this@Tooth1.point) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
        q_2(8, "point", "point", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: s3.m_2): Tooth1 {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        val point = reader.d(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Point2> { reader -> Point2(reader) }
        }!!.map { it!! }
        return Tooth1(__typename = __typename, point = point)
      }

      fun Mapper(): k_2<Tooth1> = k_2 { reader -> invoke(reader) }
    }
  }

  /**
   * The nesting is TeethPolygons, then Tooth1, then Point2, and each level parses its children
   * through the child's own invoke.
   */
  data class TeethPolygons(
    val __typename: String = "TeethSeg",
    val tooth: List<Tooth1>
  ) {
    fun marshaller(): s3.l_2 = object : s3.l_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], this@TeethPolygons.__typename)
        writer.f(RESPONSE_FIELDS[1], this@TeethPolygons.tooth) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        q_2(1, "__typename", "__typename", emptyMap(), false, emptyList()),
        q_2(8, "tooth", "tooth", emptyMap(), false, emptyList())
      )

      operator fun invoke(reader: s3.m_2): TeethPolygons {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        val tooth = reader.d(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Tooth1> { reader -> Tooth1(reader) }
        }!!.map { it!! }
        return TeethPolygons(__typename = __typename, tooth = tooth)
      }

      fun Mapper(): k_2<TeethPolygons> = k_2 { reader -> invoke(reader) }
    }
  }

  /**
   * This has the same fields and "Point" typename as Point2 but is a separate type, so values of
   * one do not compare equal to the other.
   */
  data class TopLeft(
    val __typename: String = "Point",
    val x: Double,
    val y: Double
  ) {
    fun marshaller(): s3.l_2 = object : s3.l_2 {
      override fun marshal(writer: p_2) {
        writer.a(RESPONSE_FIELDS[0], this@TopLeft.__typename)
        writer.d(RESPONSE_FIELDS[1], this@TopLeft.x)
        writer.d(RESPONSE_FIELDS[2], this@TopLeft.y)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        q_2.h("__typename", "__typename", null, false, null),
        q_2.c("x", "x", null, false, null),
        q_2.c("y", "y", null, false, null)
      )

      operator fun invoke(reader: s3.m_2): TopLeft {
        val __typename = reader.c(RESPONSE_FIELDS[0])!!
        val x = reader.readDouble(RESPONSE_FIELDS[1])
        val y = reader.readDouble(RESPONSE_FIELDS[2])
        return TopLeft(__typename = __typename, x = x, y = y)
      }

      fun Mapper(): k_2<TopLeft> = k_2 { reader -> invoke(reader) }
    }
  }

  companion object {
    /**
     * These getters expose the operation name and query text in getter form.
     */
    fun getOPERATION_NAME(): n_2 = OPERATION_NAME

    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
  }
}

package co.gallara.smileplus.data.model

import bc.c_2
import pg.g_2
import pg.h
import q3.m_2
import q3.n_2
import q3.o_2
import q3.p_2
import q3.q_2
import q3.s_2
import qd.t_2
import app.graphql.io.k_2
import app.graphql.io.l_2

/**
 * Data fills both type slots because wrapData passes the parsed value through unchanged.
 */
class GetLatestVersionQuery : o_2<GetLatestVersionQuery.Data, GetLatestVersionQuery.Data, m_2.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): n_2 = OPERATION_NAME

  /**
   * The query has no arguments, so the shared empty variables value is returned.
   */
  override fun variables(): m_2.b_2 = m_2.a

  /**
   * Overloads without adapters fall back to the default adapters, s_2.c_4.
   */
  fun parse(source: g_2): p_2<Data> = parse(source, s_2.c_4)

  fun parse(source: g_2, scalarTypeAdapters: s_2): p_2<Data>
      = bc.e_2.h(source, this, scalarTypeAdapters)

  fun parse(byteString: h): p_2<Data> = parse(byteString, s_2.c_4)

  fun parse(byteString: h, scalarTypeAdapters: s_2): p_2<Data>
      = parse(pg.e_2().P0(byteString), scalarTypeAdapters)

  /**
   * Default body: no auto-persist, query document included.
   */
  fun composeRequestBody(): h = c_2.k(this, false, true, s_2.c_4)

  fun composeRequestBody(scalarTypeAdapters: s_2): h
      = c_2.k(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: s_2
  ): h = c_2.k(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): k_2<Data> = k_2 { Data(it) }

  data class SmilePlus(
    val __typename: String = "SmilePlusQuery",
    val androidCurrentProdVersion: Int
  ) {
    fun marshaller(): l_2 = l_2 { writer ->
      writer.a(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], androidCurrentProdVersion)
    }

    companion object {
      // The first argument is the field's type
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
          q_2(1, "__typename", "__typename", zc.q_2.i, false, zc.p_2.i),
          q_2(2, "androidCurrentProdVersion", "androidCurrentProdVersion", zc.q_2.i, false, zc.p_2.i))

      /**
       * Both fields are required; a missing value throws NullPointerException rather than yielding
       * a partial object.
       */
      operator fun invoke(reader: s3.m_2): SmilePlus = reader.run {
        val __typename = c(RESPONSE_FIELDS[0])!!
        val androidCurrentProdVersion = f(RESPONSE_FIELDS[1])!!
        SmilePlus(__typename, androidCurrentProdVersion)
      }

      fun Mapper(): k_2<SmilePlus> = k_2 { invoke(it) }
    }
  }

  data class Data(
    val smilePlus: SmilePlus
  ) : m_2.a_2 {
    override fun marshaller(): l_2 = l_2 { writer ->
      writer.b(RESPONSE_FIELDS[0], smilePlus.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<q_2> = arrayOf(
          q_2(7, "smilePlus", "smilePlus", zc.q_2.i, false, zc.p_2.i))

      operator fun invoke(reader: s3.m_2): Data = reader.run {
        // The nested object is read through SmilePlus's own reader; a null result throws.
        val smilePlus = a<SmilePlus>(RESPONSE_FIELDS[0]) { reader ->
          SmilePlus(reader)
        }!!
        Data(smilePlus)
      }

      fun Mapper(): k_2<Data> = k_2 { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a2dc2e7da4e2997ff252e4113f7e497e8e087c1067615de297b0773537b8b9ca"

    val QUERY_DOCUMENT: String = t_2.o("query GetLatestVersion {\n"
        + "  smilePlus {\n"
        + "    __typename\n"
        + "    androidCurrentProdVersion\n"
        + "  }\n"
        + "}")

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: n_2 = object : n_2 {
      override fun name(): String = "GetLatestVersion"
    }
  }
}

package co.gallara.smileplus.data.model.type

import com.apollographql.apollo.api.ScalarType

/**
 * An enum of all the custom scalar types that the current schema references.
 */
enum class CustomType : ScalarType {

  DATETIME {
    override fun typeName() = "DateTime"

    // DateTime maps to kotlin.Any, so callers must cast its values themselves.
    override fun className() = "kotlin.Any"
  },

  ID {
    override fun typeName() = "ID"

    override fun className() = "kotlin.String"
  },

  UPLOAD {
    override fun typeName() = "Upload"

    override fun className() = "com.apollographql.apollo.api.FileUpload"
  }

}

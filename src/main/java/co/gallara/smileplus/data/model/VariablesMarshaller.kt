package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import app.graphql.io.f_2
import app.graphql.io.g_2

class VariablesMarshaller(
  private val mutation: SmileLinesProcessImages2Mutation
) : f_2 {
  /**
   * The string keys are written exactly as given. Both images are tagged CustomType.UPLOAD, and
   * username is written without a custom type.
   */
  public override fun marshal(writer: g_2) {
    writer.c("imgSmile", CustomType.UPLOAD, mutation.imgSmile)
    writer.c("imgRetractor", CustomType.UPLOAD, mutation.imgRetractor)
    writer.b("username", mutation.username)
  }
}

package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller as f_2
import com.apollographql.apollo.api.internal.InputFieldWriter as g_2

class VariablesMarshaller(
  private val mutation: SmileLinesProcessImages2Mutation
) : f_2 {
  /**
   * The string keys are written exactly as given. Both images are tagged CustomType.UPLOAD, and
   * username is written without a custom type.
   */
  public override fun marshal(writer: g_2) {
    writer.writeCustom("imgSmile", CustomType.UPLOAD, mutation.imgSmile)
    writer.writeCustom("imgRetractor", CustomType.UPLOAD, mutation.imgRetractor)
    writer.writeString("username", mutation.username)
  }
}

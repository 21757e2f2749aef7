/*
 * Writes a mutation's variables into an Apollo input writer, sending both images as UPLOAD custom
 * values and the username as a plain string.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val mutation: SmileLinesProcessImages2Mutation
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter) {
    // The string keys are the GraphQL variable names sent with the request.
    writer.writeCustom("imgSmile", CustomType.UPLOAD, mutation.imgSmile)
    writer.writeCustom("imgRetractor", CustomType.UPLOAD, mutation.imgRetractor)
    writer.writeString("username", mutation.username)
  }
}

/*
 * Reads a LeftPupil by forwarding the reader to LeftPupil.invoke, wrapped as a Function1 object.
 */
package co.gallara.smileplus.data.model

import com.apollographql.apollo.api.internal.ResponseReader

internal object KeyImageInfosLeftPupilReader :
    Function1<ResponseReader, SmileLinesProcessImages2Mutation.LeftPupil> {
  override fun invoke(reader: ResponseReader): SmileLinesProcessImages2Mutation.LeftPupil =
      SmileLinesProcessImages2Mutation.LeftPupil.invoke(reader)
}

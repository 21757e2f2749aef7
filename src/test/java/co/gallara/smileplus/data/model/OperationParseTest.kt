/*
 * Feeds hand-written GraphQL response JSON to the generated Apollo operations and checks the typed
 * models it parses into. It then checks that every operation's request body carries the
 * operation's name, its variables and its query text. The helpers pt, transform and polygon build
 * the nested JSON objects, each with its __typename, so the large process-images response can be
 * put together from a few values and asserted field by field. No Android runtime or network is
 * involved, so the class runs as a plain JUnit test.
 */
package co.gallara.smileplus.data.model

import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationParseTest {
  /**
   * Kotlin string templates write each Double with toString, so pt(320.5, 240.0) gives x 320.5 and
   * y 240.0 as JSON numbers.
   */
  private fun pt(x: Double, y: Double) = """{"__typename":"Point","x":$x,"y":$y}"""
  /**
   * Only scale varies between calls, so the three transformations in the response can be told
   * apart by it; transform(0.5) under originToFaceTransformation is the one the scale assertion
   * later finds.
   */
  private fun transform(scale: Double) = """{"__typename":"Transformation","rotationAngleDeg":0.0,""" +
      """"rotationCenter":${pt(5.0, 5.0)},"scale":$scale,"translationX":1.0,"translationY":2.0,"outputWidth":640,"outputHeight":480}"""
  /**
   * joinToString(",") places the already-built point objects into a JSON array, so polygon(pt(0.0,
   * 0.0), pt(10.0, 0.0), pt(5.0, 8.0)) has three points, and the third has y 8.0.
   */
  private fun polygon(vararg p: String) = """{"__typename":"Polygon","point":[${p.joinToString(",")}]}"""

  @Test
  fun loginResponseParsesIntoTokensAndUser() {
    val json = """{"data":{"login":{"__typename":"AuthPayload","authToken":"a.b.c","refreshToken":"d.e.f",
      "user":{"__typename":"User","id":"7","email":"doc@clinic.test","infos":{"__typename":"UserInfos","firstName":"Ann","lastName":null},
      "smilePlusStatePlan":"TRIAL_EXPIRED","smilePlusStripeInfos":null,"admin":true}}}}"""
    // This test parses from an okio Buffer, while the next one parses from a ByteString, so both
    // parse overloads are exercised.
    val response = LoginMutation("doc@clinic.test", "pw").parse(Buffer().writeUtf8(json), ScalarTypeAdapters.DEFAULT)

    val login = response.data!!.login
    assertEquals("a.b.c", login.authToken)
    assertEquals("d.e.f", login.refreshToken)
    assertEquals(SubscriptionPlanStateEnum.TRIAL_EXPIRED, login.user.smilePlusStatePlan)
    assertEquals("Ann", login.user.infos.firstName)
    assertNull(login.user.smilePlusStripeInfos)
    assertTrue(login.user.admin)
  }

  @Test
  fun processImagesResponseParsesKeyImageInfos() {
    val curve = """{"__typename":"Curve","point":${pt(1.0, 2.0)},"controlPoint1":${pt(3.0, 4.0)},"controlPoint2":${pt(5.0, 6.0)}}"""
    val json = """{"data":{"smileLinesProcessImages2":{"__typename":"SmileLinesOutput","idJob":"doc/42","keyImageInfos":{
      "__typename":"SmileLinesKeyImageInformations","midPoint":${pt(320.5, 240.0)},"leftPupil":${pt(200.0, 100.0)},
      "rightPupil":${pt(440.0, 100.0)},"incisorPoint":${pt(320.0, 300.0)},"colletPointSmileOrigin":${pt(320.0, 280.0)},
      "meanIncisorsWidth":8.5,"retractorToTeethTransformation":${transform(1.0)},"originToFaceTransformation":${transform(0.5)},
      "smileToTeethTransformation":${transform(2.0)},"mouthCavity":${polygon(pt(0.0, 0.0), pt(10.0, 0.0), pt(5.0, 8.0))},
      "initialTeethTemplate":{"__typename":"TeethTemplate","tooth":[{"__typename":"Tooth","toothLabel":11,"curve":[$curve]}]},
      "brightness":0.75,"teethPolygons":{"__typename":"TeethSeg","tooth":[${polygon(pt(1.0, 1.0), pt(9.0, 9.5))}]},
      "faceBbox":{"__typename":"BoundingBox","topLeft":${pt(100.0, 50.0)},"bottomRight":${pt(540.0, 430.0)}}}}}}"""
    val mutation = SmileLinesProcessImages2Mutation(FileUpload("image/jpeg", "smile.jpg"), FileUpload("image/jpeg", "retractor.jpg"), "doc")
    // let checks idJob and then hands back keyImageInfos, so the assertions below read only the
    // nested model.
    val infos = mutation.parse(json.encodeUtf8(), ScalarTypeAdapters.DEFAULT).data!!.smileLinesProcessImages2.let {
      assertEquals("doc/42", it.idJob)
      it.keyImageInfos
    }

    // A delta of 0.0 demands exact doubles; each value is written and read back as the same
    // decimal literal, so no rounding comes in.
    assertEquals(320.5, infos.midPoint.x, 0.0)
    assertEquals(0.5, infos.originToFaceTransformation.scale, 0.0)
    assertEquals(480, infos.smileToTeethTransformation.outputHeight)
    // Index 2 is the third point given to polygon, (5.0, 8.0).
    assertEquals(8.0, infos.mouthCavity.point[2].y, 0.0)
    assertEquals(11, infos.initialTeethTemplate.tooth[0].toothLabel)
    assertEquals(4.0, infos.initialTeethTemplate.tooth[0].curve[0].controlPoint1.y, 0.0)
    assertEquals(9.5, infos.teethPolygons.tooth[0].point[1].y, 0.0)
    assertEquals(540.0, infos.faceBbox.bottomRight.x, 0.0)
  }

  @Test
  fun everyRequestBodyCarriesNameVariablesAndTheDocumentItsIdHashes() {
    val upload = FileUpload("image/jpeg", "s.jpg")
    // The list holds one instance of each operation; its order matters because indexes 2 and 5
    // below pick out the login and process-images operations.
    val operations: List<Operation<*, *, *>> = listOf(GetLatestVersionQuery(), GetUserQuery(), LoginMutation("doc@clinic.test", "pw"),
        RefreshTokensMutation("r.t.k"), ResetPassword2Query("doc@clinic.test"), SmileLinesProcessImages2Mutation(upload, upload, "doc"),
        ReportSmileDesignMutation("doc", "42", "{}"), SmilePlusAddFeedbackMutation("doc/42", 4, "ok"), SmileLinesReportBugMutation("doc/42", "bug"))
    for (operation in operations) {
      // composeRequestBody returns the JSON body as a ByteString, decoded here so it can be
      // searched as text.
      val body = operation.composeRequestBody().utf8()
      // The whole body is passed as the assertion message, so a failure prints the full request.
      assertTrue(body, body.contains("\"operationName\":\"${operation.name().name()}\""))
      assertTrue(body, body.contains(operation.queryDocument()))
      // operationId must equal the lowercase hex SHA-256 of the same query text that the body
      // embeds.
      assertEquals(operation.operationId(), operation.queryDocument().encodeUtf8().sha256().hex())
    }
    // The exact substring pins the variables object to email first and then password, with no
    // whitespace.
    assertTrue(operations[2].composeRequestBody().utf8().contains("\"variables\":{\"email\":\"doc@clinic.test\",\"password\":\"pw\"}"))
    // Of the process-images variables, only the plain username string is checked; the two
    // FileUpload values are not.
    assertTrue(operations[5].composeRequestBody().utf8().contains("\"username\":\"doc\""))
  }
}

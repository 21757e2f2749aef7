/*
 * Rebuilds each tooth of the case's initial teeth template as a cubic path, replays the editor's
 * global and per-tooth transformations on it in a fixed order, and sends the resulting control
 * points as DSTeethTemplate JSON together with the JPEG image in one GraphQL mutation. The path is
 * transformed step by step because each scale pivot depends on the bounds left by the earlier
 * steps, while originalMatrix collects the same steps so the untouched template points can be
 * mapped in one go at the end. Teeth are handled in ToothLabelComparator order, and two running
 * edge shifts carry each tooth's width change over to the teeth that follow. Request exceptions
 * and failure results are only logged, never rethrown.
 */
package app.editor.support

import android.graphics.Matrix
import android.graphics.Path
import app.response.asEmptyResult
import app.casedata.Case
import app.geometry.bounds
import app.geometry.isRightSide
import app.geometry.mapPoint
import app.json.fromJson
import app.network.Result
import co.gallara.smileplus.data.model.DSCurve
import co.gallara.smileplus.data.model.DSTeethTemplate
import co.gallara.smileplus.data.model.DSTooth
import co.gallara.smileplus.data.model.ReportSmileDesignMutation
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.Gson
import java.io.File
import app.config.GservicesLoader as RegionsOfInterest
import app.logging.Logger2 as Logger

/**
 * Converts the smile design into a DSTeethTemplate and reports it to the server together with the image
 */
suspend fun OnboardingViewModel.reportSmileDesign(case: Case, image: File) {

    // The !! throws a NullPointerException if fromJson yields null, so a case without parseable
    // key image info aborts the report.
    val keyImageInfos =
        SmileLinesProcessImages2Mutation.KeyImageInfos.fromJson(case.keyImageInfoJson)!!
    val regionsOfInterest = RegionsOfInterest(keyImageInfos)

    val globalTransformation = transformation
    val toothTransformations = singleToothTransformations
    // The order matters: the edge shifts below accumulate across teeth, so each tooth is pushed by
    // the width changes of the teeth sorted before it.
    val teeth = (regionsOfInterest.source as SmileLinesProcessImages2Mutation.KeyImageInfos).initialTeethTemplate.tooth.sortedWith(ToothLabelComparator())
    // Horizontal shifts caused by scaling the teeth placed before
    var leftEdgeShift = 0f
    // Example: a right-side tooth 50 wide scaled by 1.2 about its right edge moves its left edge
    // by -10, so leftEdgeShift becomes -10 and the next right-side tooth is translated 10 to the
    // left.
    var rightEdgeShift = 0f
    val dsTeeth = teeth.map { tooth ->
        val originalMatrix = Matrix()
        val path = Path()
        // The first curve only sets the start point, so its control points never reach the path;
        // each later curve draws from the previous curve's end point.
        tooth.curve.forEachIndexed { index, curve ->
            if (index == 0) {
                path.moveTo(curve.point.x.toFloat(), curve.point.y.toFloat())
            } else {
                path.cubicTo(
                    curve.controlPoint1.x.toFloat(),
                    curve.controlPoint1.y.toFloat(),
                    curve.controlPoint2.x.toFloat(),
                    curve.controlPoint2.y.toFloat(),
                    curve.point.x.toFloat(),
                    curve.point.y.toFloat()
                )
            }
        }
        // Apply all affine transformations into path
        val translationMatrix = Matrix()
        translationMatrix.postTranslate(globalTransformation.translationX, globalTransformation.translationY)
        // Each step is appended to originalMatrix with postConcat in the same order it is applied
        // to the path, so originalMatrix maps template points exactly as the path was moved.
        originalMatrix.postConcat(translationMatrix)
        path.transform(translationMatrix)
        val toothTranslationMatrix = Matrix()
        // Only the vertical translation of the per-tooth transformation is used here; a label with
        // no entry leaves the matrix as identity.
        toothTransformations[tooth.toothLabel]?.let {
            toothTranslationMatrix.postTranslate(0f, it.translationY)
        }
        originalMatrix.postConcat(toothTranslationMatrix)
        path.transform(toothTranslationMatrix)
        val edgeShiftMatrix = Matrix()
        edgeShiftMatrix.postTranslate(if (tooth.isRightSide) leftEdgeShift else rightEdgeShift, 0f)
        originalMatrix.postConcat(edgeShiftMatrix)
        path.transform(edgeShiftMatrix)
        // Captured after all translations and before any scaling, so the edge deltas below measure
        // only the change caused by scaling.
        val preproportionBounds = path.bounds
        val scaleMatrix = Matrix()
        toothTransformations[tooth.toothLabel]?.let {
            // The x pivot is the right edge for right-side teeth and the left edge otherwise, with
            // the top edge as y pivot, so that edge stays fixed while the tooth grows.
            scaleMatrix.postScale(
                it.width,
                it.height,
                if (tooth.isRightSide) path.bounds.right else path.bounds.left,
                path.bounds.top
            )
        }
        // Scales horizontally only; with a y factor of 1 the y pivot of 0 has no effect.
        scaleMatrix.postScale(
            regionsOfInterest.adjustScale(tooth.toothLabel, globalTransformation.proportions),
            1f,
            if (tooth.isRightSide) path.bounds.right else path.bounds.left,
            0f
        )
        scaleMatrix.postScale(
            globalTransformation.width,
            globalTransformation.height,
            if (tooth.isRightSide) path.bounds.right else path.bounds.left,
            path.bounds.top
        )
        // All three pivots were read from the bounds before this matrix is applied, so the global
        // scale pivots on the same edge as the per-tooth scales.
        originalMatrix.postConcat(scaleMatrix)
        path.transform(scaleMatrix)

        // For a right-side tooth the right edge is the pivot and its delta is zero, so only
        // leftEdgeShift changes; left-side teeth change only rightEdgeShift.
        leftEdgeShift += path.bounds.left - preproportionBounds.left
        rightEdgeShift += path.bounds.right - preproportionBounds.right
        val smileArcMatrix = Matrix()
        (regionsOfInterest.state as Map<Int, Float>)[tooth.toothLabel]?.let {
            // The factor is 1 + (v - 1) * smileArc: with v = 1.2 and smileArc = 0.5 the height
            // scales by 1.1, and smileArc = 0 leaves it unchanged; the top edge stays fixed.
            smileArcMatrix.postScale(
                1f,
                1f + (it - 1f) * globalTransformation.smileArc,
                0f, path.bounds.top
            )
        }

        originalMatrix.postConcat(smileArcMatrix)
        path.transform(smileArcMatrix)
        val cervicalArcMatrix = Matrix()

        (regionsOfInterest.state as Map<Int, Float>)[tooth.toothLabel]?.let {
            // Same formula with cervicalArc, but pivoting on the bottom edge, so the top edge
            // moves instead.
            cervicalArcMatrix.postScale(
                1f,
                1f + (it - 1f) * globalTransformation.cervicalArc,
                0f,
                path.bounds.bottom
            )
        }

        originalMatrix.postConcat(cervicalArcMatrix)
        path.transform(cervicalArcMatrix)

        // Map points with stored transformations
        val curveList = mutableListOf<DSCurve>()
        // The template's original points are mapped, not the path's, because the path served only
        // to supply bounds for the pivots.
        tooth.curve.forEach { curve ->
            val p1 = originalMatrix.mapPoint(curve.point.x, curve.point.y)
            val p2 = originalMatrix.mapPoint(
                curve.controlPoint1.x, curve.controlPoint1.y
            )
            val p3 = originalMatrix.mapPoint(
                curve.controlPoint2.x, curve.controlPoint2.y
            )
            curveList.add(DSCurve(p1, p2, p3))
        }

        DSTooth(tooth.toothLabel, curveList)
    }

    val template = DSTeethTemplate(dsTeeth)
    val gson = Gson()
    val json = gson.toJson(template)
    // A missing idJob or one without a slash-separated second part yields "splitFailed" for folder
    // and/or id.
    val parsedIDJob = case.idJob?.split("/")
    val folder = parsedIDJob?.getOrNull(0) ?: "splitFailed"
    val id = parsedIDJob?.getOrNull(1) ?: "splitFailed"

    val imageUpload = FileUpload("image/jpeg", image.path)
    val mutation = ReportSmileDesignMutation(folder, id, json, Input.fromNullable(imageUpload))
    Logger.info("Image mutation %s", mutation)

    // The conversion of the response may throw as well
    val response = try {
        // The try also covers await and asEmptyResult, so exceptions thrown while converting the
        // response are logged the same way.
        apolloClient.selectAuthClient().mutate(mutation).await().asEmptyResult()
    } catch (exception: ApolloException) {
        Logger.error(exception, "ApolloClient protocol error while sending data to DS")
        // Returns without any signal to the caller; a Failure result below is likewise only
        // logged.
        return
    }
    when (response) {
        is Result.Success -> {
            Logger.info("SmileDesign reported")
        }
        is Result.Failure -> {
            Logger.debug("SmileDesign report failed with error %s", response.error)
        }
    }
}

/*
 * Decodes image files at a reduced size and turns them upright using their EXIF orientation.
 * getRotationMatrix turns the orientation tag into a rotation matrix. mapSize applies that matrix
 * to the width and height, so a 90 or 270 degree rotation swaps them. decodeScaledBitmap and
 * readImageSize compare or report sizes in the upright orientation.
 */
package app.update

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Example: a 4000x3000 file tagged ROTATE_90 has an upright size of 3000x4000. With a 1000x1000
 * target, the halves are 1500 and 2000. Both exceed the target at sample 1, so the sample becomes
 * 2. At sample 2, 750 no longer exceeds 1000, so the loop stops. The decode gives 2000x1500, and
 * the rotation makes it 1500x2000.
 */
suspend fun decodeScaledBitmap(path: String, size: Size): Bitmap = withContext(Dispatchers.IO) {
    val mat = getRotationMatrix(path)

    val options = BitmapFactory.Options()
    // This first pass only fills outWidth and outHeight. No pixels are allocated.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    val outSize = mapSize(mat, Size(options.outWidth, options.outHeight))

    var inSampleSize = 1
    if (outSize.height > size.height || outSize.width > size.width) {
        val halfHeight: Int = outSize.height / 2
        val halfWidth: Int = outSize.width / 2
        // The sample size stays a power of two. It grows only while both half dimensions would
        // still be larger than the target.
        while (halfHeight / inSampleSize > size.height && halfWidth / inSampleSize > size.width) {
            inSampleSize *= 2
        }
    }
    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    val bitmap = BitmapFactory.decodeFile(path, options)
    if (mat.isIdentity) {
        bitmap
    } else {
        Timber.d("Applied rotation true")
        // The rotation makes a new bitmap from the decoded one.
        Bitmap.createBitmap(
            bitmap,
            0, 0,
            bitmap.width, bitmap.height,
            mat, false
        )
    }
}

fun getRotationMatrix(path: String): Matrix {
    val exif = ExifInterface(path)
    val orientation = exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL,
    )
    val rotation = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        ExifInterface.ORIENTATION_TRANSPOSE -> 270f
        ExifInterface.ORIENTATION_TRANSVERSE -> 90f
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180f
        else -> 0f
    }
    val mat = Matrix()
    // When there is no rotation, the matrix stays the identity, so decodeScaledBitmap can return
    // the decoded bitmap without a copy.
    if (rotation != 0f) {
        mat.postRotate(rotation)
    }
    return mat
}

fun readImageSize(path: String): Size {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, options)
    val size = Size(options.outWidth, options.outHeight)
    return mapSize(getRotationMatrix(path), size)
}

fun mapSize(mat: Matrix, size: Size): Size {
    val source = Rect(0, 0, size.width, size.height)
    val mapped = RectF(source)
    mat.mapRect(mapped)
    // mapRect gives the bounding box of the rotated rectangle. Only its width and height are used,
    // truncated to Int.
    return Size(mapped.width().toInt(), mapped.height().toInt())
}

fun getBitmapSize(bitmap: Bitmap): Size {
    return Size(bitmap.width, bitmap.height)
}

/*
 * Draws tooth outlines, tooth bitmaps or blended tooth images over a mouth area, optionally over a
 * grid. setTeeth stores the teeth and builds two color filters from their brightness and tint. It
 * also builds a rectangle from the mouth path's bounds, scaled in width by compare. onDraw first
 * draws the grid, then clips to the mouth cavity path and cuts out that rectangle. It then paints
 * each unselected tooth from last to first in the current draw mode. The rectangle is built only
 * inside setTeeth, so setMouthCavityPath must come before setTeeth for the cut-out to follow the
 * new mouth path.
 */
package co.gallara.smileplus.ui.transform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

import co.gallara.smileplus.R

import graphics.ColorMatrices

import androidx.core.content.ContextCompat

import app.editor.support.ToothDrawMode
import app.editor.support.TeethState
import app.editor.support.ToothImage
import app.editor.support.ToothImageCache
import app.editor.support.ToothLineBitmaps

import app.encoding.PathGeometry

class ToothView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
  /**
   * While null, no grid is drawn, even when showGrid is true.
   */
  private var gridSize: Float? = null
  private var teeth: TeethState? = null
  private var mouthCavityPath: Path? = null
  private var toothImageFactory: ToothImageCache? = null
  private var toothLineFactory: ToothLineBitmaps? = null
  /**
   * One paint serves the grid, outlines, bitmaps and lock marks, so each branch sets the color,
   * style, stroke width and filter it relies on rather than trusting what the previous draw left.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.STROKE
    strokeWidth = resources.getDimension(R.dimen.tooth_stroke_width)
  }
  private var showGrid = false
  private var drawMode = ToothDrawMode.Stroke

  /**
   * Both filters are identity matrices until setTeeth replaces them, so Blend mode draws unaltered
   * images before any teeth are set.
   */
  private var originalFilter = ColorMatrixColorFilter(ColorMatrix())
  private var dimFilter = ColorMatrixColorFilter(ColorMatrix())
  /**
   * Region removed from drawing; it stays an empty path, removing nothing, until setTeeth runs
   * with a mouth path set.
   */
  private var clipPath = Path()
  /**
   * SRC_ATOP with white paints every opaque pixel of a line bitmap white while keeping its alpha;
   * the unselected filter instead multiplies the bitmap by the unselected color.
   */
  private val selectedFilter: ColorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
  private val unselectedFilter: ColorFilter = PorterDuffColorFilter(
      ContextCompat.getColor(context, R.color.retractor_tooth_unselected),
      PorterDuff.Mode.MULTIPLY
  )

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (showGrid && gridSize != null) {
      paint.color = ContextCompat.getColor(context, R.color.retractor_tooth_grid)
      paint.colorFilter = null
      paint.strokeWidth = resources.getDimension(R.dimen.tooth_grid_width)
      paint.style = Paint.Style.STROKE

      var y = 0.0f
      // The step comes before the draw, so the first line is at gridSize, not 0, and the last may
      // fall past the edge: height 100 with gridSize 30 draws lines at 30, 60, 90 and 120.
      while (y < height) {
        y += gridSize!!
        canvas.drawLine(0.0f, y, width.toFloat(), y, paint)
      }
      var x = 0.0f
      while (x < width) {
        x += gridSize!!
        canvas.drawLine(x, 0.0f, x, height.toFloat(), paint)
      }
    }

    // The clip intersects with the mouth cavity, so nothing below, teeth included, appears outside
    // it.
    mouthCavityPath?.let { canvas.clipPath(it) }

    // Both branches remove clipPath from the drawable area; the older API has only the Region.Op
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      canvas.clipOutPath(clipPath)
    } else {
      @Suppress("DEPRECATION")
      canvas.clipPath(clipPath, Region.Op.DIFFERENCE)
    }

    teeth?.let {
      // Walking the list backwards paints the first tooth last, so it ends up on top of the later
      // ones.
      for (tooth in it.toothList.reversed()) {
        // Selected teeth get nothing drawn here, not even the lock mark.
        if (tooth.selected) continue
        // Clears the filter left by the previous tooth's bitmap so it cannot tint this tooth's
        // path or lock mark.
        paint.colorFilter = null

        when (drawMode) {
          ToothDrawMode.Stroke -> {
            var drawn = false
            if (toothLineFactory != null) {
              // A missing line set, template entry or tooth index all leave bitmap null, which
              // falls through to stroking the path.
              val bitmap = toothLineFactory?.bitmaps?.get(it.template)?.get(tooth.index)
              if (bitmap != null) {
                paint.colorFilter = if (tooth.visible) selectedFilter else unselectedFilter
                // The line bitmap is stretched to fill the tooth path's bounding box exactly.
                val rect = PathGeometry.bounds(tooth.path)
                canvas.drawBitmap(
                    bitmap.toothBitmap, null,
                    RectF().apply {
                      left = rect.left
                      top = rect.top
                      right = rect.right
                      bottom = rect.bottom
                    }, paint
                )
                drawn = true
              }
            }
            if (!drawn) {
              // Restored because the grid pass may have left the thinner grid width on the paint.
              paint.strokeWidth = resources.getDimension(R.dimen.tooth_stroke_width)
              paint.style = Paint.Style.STROKE
              paint.color = if (tooth.visible) {
                Color.WHITE
              } else {
                ContextCompat.getColor(context, R.color.retractor_tooth_unselected)
              }
              canvas.drawPath(tooth.path, paint)
            }
          }
          ToothDrawMode.Fill -> {
            paint.strokeWidth = resources.getDimension(R.dimen.tooth_stroke_width)
            paint.style = Paint.Style.FILL
            paint.color = if (tooth.visible) {
              Color.WHITE
            } else {
              ContextCompat.getColor(context, R.color.retractor_tooth_unselected)
            }
            canvas.drawPath(tooth.path, paint)
          }
          ToothDrawMode.Blend -> {
            toothImageFactory?.let { factory ->
              // Images are built once per template and reused until the template changes
              val cached = factory.cachedSet
              // The set is rebuilt when nothing is cached or the template changed; the !! throws
              // if toothSets has no entry for the template.
              if (cached == null || cached.first != it.template) {
                factory.cachedSet = Pair(it.template, factory.toothSets[it.template]!!.invoke())
              }
              val image: ToothImage? = factory.cachedSet?.second?.get(tooth.index)
              if (image != null) {
                val rect = PathGeometry.bounds(tooth.path)

                val faceRect = RectF()
                // The path bounds are mapped onto the bitmap minus its scaled margins, and the
                // margins are then drawn outside the bounds at the same scale. Example: bitmap
                // width 120 with start and end 10 leaves 100; bounds 200 wide give scaleX 2, so
                // faceRect extends 20 past each side.
                val scaleX = rect.width() / (image.toothBitmap.width -
                    image.scaledStartX - image.scaledEndX)
                val scaleY = rect.height() / (image.toothBitmap.height -
                    image.scaledStartY - image.scaledEndY)
                faceRect.left = rect.left - image.scaledStartX * scaleX
                faceRect.top = rect.top - image.scaledStartY * scaleY
                faceRect.right = rect.right + image.scaledEndX * scaleX
                faceRect.bottom = rect.bottom + image.scaledEndY * scaleY
                // The gum is drawn with the brightness-only filter, then the tooth on top with
                // brightness, tint and desaturation combined.
                paint.colorFilter = originalFilter
                canvas.drawBitmap(image.gumBitmap, null, faceRect, paint)
                paint.colorFilter = dimFilter

                canvas.drawBitmap(image.toothBitmap, null, faceRect, paint)
              }
            }
          }
        }

        // Locked teeth get a red vertical line through the center of their bounds in every draw
        // mode.
        if (tooth.locked) {
          paint.strokeWidth = resources.getDimension(R.dimen.tooth_stroke_width)
          paint.color = Color.RED
          paint.style = Paint.Style.STROKE
          val rect = PathGeometry.bounds(tooth.path)
          canvas.drawLine(rect.centerX(), rect.top, rect.centerX(), rect.bottom, paint)
        }
      }
    }
  }

  fun setTeeth(teeth: TeethState) {
    this.teeth = teeth
    val brightness = teeth.brightness
    val tint = teeth.tint
    val darkenMatrix = ColorMatrices.colorMatrix(brightness)
    // The tint adds a second ColorMatrices step at one seventh of its value, and then lowers
    // saturation to 1 - tint: tint 0 keeps full color, tint 1 gives grey.
    darkenMatrix.postConcat(ColorMatrices.colorMatrix(tint / 7.0f))
    val saturationMatrix = ColorMatrix().apply {
      setSaturation(1 - tint)
    }
    darkenMatrix.postConcat(saturationMatrix)
    dimFilter = ColorMatrixColorFilter(darkenMatrix)
    originalFilter = ColorMatrixColorFilter(ColorMatrices.colorMatrix(teeth.brightness))

    // The cut-out starts at the mouth's left edge and spans compare times its width: compare 0.5
    // on a 400-wide mouth removes the left 200 pixels, where no tooth is drawn.
    clipPath = mouthCavityPath?.let {
      val mouthRect = PathGeometry.bounds(it)
      val rect = RectF().apply {
        left = mouthRect.left
        top = mouthRect.top
        right = mouthRect.left + teeth.compare * mouthRect.width()
        bottom = mouthRect.bottom
      }
      Path().apply {
        addRect(rect, Path.Direction.CCW)
      }
    } ?: Path()

    invalidate()
  }

  fun setGridSize(gridSize: Float) {
    this.gridSize = gridSize
    invalidate()
  }

  fun setDrawMode(drawMode: ToothDrawMode) {
    this.drawMode = drawMode
    invalidate()
  }

  fun setMouthCavityPath(mouthCavityPath: Path?) {
    this.mouthCavityPath = mouthCavityPath
    invalidate()
  }

  fun setShowGrid(showGrid: Boolean) {
    this.showGrid = showGrid
    invalidate()
  }

  /**
   * Neither factory setter invalidates; a new factory is used from the next redraw.
   */
  fun setToothImageFactory(toothImageFactory: ToothImageCache) {
    this.toothImageFactory = toothImageFactory
  }

  fun setToothLineFactory(toothLineFactory: ToothLineBitmaps) {
    this.toothLineFactory = toothLineFactory
  }
}

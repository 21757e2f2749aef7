/*
 * The shared source and state fields serve two unrelated roles. As a process-wide singleton, the
 * class reads Gservices values: with the read permission it holds a Context and a registered
 * observer, and without it every read returns null. Built from key image infos, it turns the
 * template teeth into Android paths instead. computeFitMatrix yields the image-to-viewport matrix
 * and scale, transformTeeth applies them plus global and per-tooth edits, and measureTeeth reduces
 * the shapes to a center line and vertical extent.
 */
package app.config;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;

import androidx.core.content.PermissionChecker;

import app.casedata.TransformationParams;
import app.common.AsyncTasks;
import app.editor.support.ImageTransform;
import app.editor.support.TeethState;
import app.editor.support.ToothBounds;
import app.editor.support.ToothLabelComparator;
import app.editor.support.ToothShape;
import app.encoding.PathGeometry;
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class GservicesLoader implements ConfigReader {
    /**
     * getInstance and reset both guard this field with the class lock.
     */
    public static GservicesLoader instance;
    /**
     * Holds a Context for a permitted reader, key image infos in the geometry role, or null for a
     * reader without permission.
     */
    public Object source;
    /**
     * Holds the registered content observer for a permitted reader, the label-to-weight map in the
     * geometry role, or null.
     */
    public Object state;

    public static GservicesLoader getInstance(Context context) {
        synchronized (GservicesLoader.class) {
            if (instance == null) {
                // A result of 0 is PERMISSION_GRANTED. Otherwise the reader keeps no Context, so
                // nothing is registered and getString returns null.
                if (PermissionChecker.checkSelfPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new GservicesLoader(context);
                } else {
                    instance = new GservicesLoader(0);
                }
            }
            return instance;
        }
    }

    public GservicesLoader(Context context) {
        this.source = context;
        this.state = new GservicesObserver(0);
        context.getContentResolver().registerContentObserver(GservicesUri.CONTENT_URI, true, (ContentObserver) this.state);
    }

    public GservicesLoader(int dummy) {
        this.source = null;
        this.state = null;
    }

    @Override
    public String getString(String key) {
        if (this.source == null) {
            return null;
        }
        try {
            return (String) AsyncTasks.call(new GservicesRead(this, key));
        } catch (IllegalStateException | SecurityException e) {
            String msg = String.valueOf(key);
            Log.e("GservicesLoader", msg.length() != 0 ? "Unable to read GServices for: ".concat(msg) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

    public static synchronized void reset() {
        GservicesLoader instance = GservicesLoader.instance;
        // Only a permitted reader has an observer to unregister. The instance is cleared in every
        // case, so the next getInstance checks the permission again.
        if (instance != null && instance.source != null && instance.state != null) {
            ((Context) instance.source).getContentResolver().unregisterContentObserver((ContentObserver) GservicesLoader.instance.state);
        }
        GservicesLoader.instance = null;
    }

    public GservicesLoader(SmileLinesProcessImages2Mutation.KeyImageInfos smileLinesKeys) {
        this.source = smileLinesKeys;

        // Per-tooth-label weights for the arc scaling in transformTeeth
        Pair[] pairs = {
                new Pair(4, 0.6f),
                new Pair(11, 0.6f),
                new Pair(5, 0.4f),
                new Pair(10, 0.4f),
                new Pair(6, 0.2f),
                new Pair(9, 0.2f)
        };

        this.state = MapsKt.mapOf(pairs);
    }

    /**
     * Returns the image-to-viewport matrix together with the final scale, which callers such as
     * transformTeeth reuse to turn image-unit offsets into pixels.
     */
    public Pair computeFitMatrix(int feature, ImageTransform transform, Size screenSize, Size viewportSize) {
        float scale;
        float targetFitSize;
        float imageSize;
        SmileLinesProcessImages2Mutation.FaceBbox faceBbox = ((SmileLinesProcessImages2Mutation.KeyImageInfos) this.source).getFaceBbox();

        // Chooses the fit axis by comparing aspect ratios. For example, a 1000x500 viewport with
        // an 800x800 image gives 2.0 >= 1.0, so the width is fitted and scale = 1000 / 800 = 1.25.
        // Feature 2 fits the face box to 70% of that side instead: a face 400 wide gives 700 / 400
        // = 1.75.
        if ((float) viewportSize.getWidth() / viewportSize.getHeight() >= (float) transform.width / transform.height) {
            if (feature != 2) {
                targetFitSize = (float) viewportSize.getWidth();
                imageSize = (float) transform.width;
            } else {
                double faceWidth = faceBbox.getBottomRight().getX() - faceBbox.getTopLeft().getX();
                targetFitSize = (float) viewportSize.getWidth() * 0.7f;
                imageSize = (float) faceWidth;
            }
        } else {
            if (feature != 2) {
                targetFitSize = (float) viewportSize.getHeight();
                imageSize = (float) transform.height;
            } else {
                double faceHeight = faceBbox.getBottomRight().getY() - faceBbox.getTopLeft().getY();
                targetFitSize = (float) viewportSize.getHeight() * 0.7f;
                imageSize = (float) faceHeight;
            }
        }
        scale = targetFitSize / imageSize;

        float scaledHeight = (float) viewportSize.getHeight();
        // Gives the leftover viewport size in image units, and half of it centers the image. In
        // the example above, heightDiff = 500 / 1.25 - 800 = -400 and widthDiff = 0, so the image
        // moves 200 up before the final scale.
        float heightDiff = (scaledHeight / scale) - (float) transform.height;
        float scaledWidth = (float) viewportSize.getWidth();
        float widthDiff = (scaledWidth / scale) - (float) transform.width;

        Matrix matrix = new Matrix();
        float angle = -(float) transform.rotation;
        float cx = (float) transform.center.getX();
        float cy = (float) transform.center.getY();
        // The steps are post-multiplied in order: undo the stored rotation, apply the user scale
        // about the screen center, pan, center, and only then scale to pixels. Because of this
        // order, every earlier offset is in image units.
        matrix.postRotate(angle, cx, cy);
        matrix.postScale((float) transform.scale, (float) transform.scale,
                (float) screenSize.getWidth() / 2.0f, (float) screenSize.getHeight() / 2.0f);
        matrix.postTranslate((float) transform.translationX, (float) transform.translationY);
        matrix.postTranslate(widthDiff / 2.0f, heightDiff / 2.0f);
        matrix.postScale(scale, scale);

        return new Pair(matrix, scale);
    }

    /**
     * Builds one ToothShape per template tooth, in label order, by passing each outline through a
     * fixed chain of matrices. Each step takes its anchor from the bounds left by the previous
     * step, so reordering the steps changes the result.
     */
    public TeethState transformTeeth(Matrix imageTransform, float scale, TransformationParams transformation, Map singleToothTransformations) {
        TransformationParams hiddenParams;
        SmileLinesProcessImages2Mutation.Tooth tooth;
        Matrix m;
        Iterable teeth = CollectionsKt.sortedWith(((SmileLinesProcessImages2Mutation.KeyImageInfos) this.source).getInitialTeethTemplate().getTooth(), new ToothLabelComparator());
        ArrayList toothShapes = new ArrayList();
        Iterator toothIterator = teeth.iterator();
        // These are running totals of how far earlier teeth's left and right edges moved during
        // scaling, so a widened tooth pushes the later ones along.
        float leftScale = 0f;
        float rightScale = 0f;

        while (toothIterator.hasNext()) {
            tooth = (SmileLinesProcessImages2Mutation.Tooth) toothIterator.next();

            Path toothPath = new Path();
            int index = 0;

            for (Iterator curveIt = tooth.getCurve().iterator(); curveIt.hasNext(); index++) {
                Object curveObj = curveIt.next();

                int pos = index;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                SmileLinesProcessImages2Mutation.Curve curve = (SmileLinesProcessImages2Mutation.Curve) curveObj;

                // The first curve entry only supplies the start point; each later entry is a cubic
                // segment ending at its own point.
                if (pos == 0) {
                    toothPath.moveTo((float) curve.getPoint().getX(), (float) curve.getPoint().getY());
                } else {
                    toothPath.cubicTo((float) curve.getControlPoint1().getX(), (float) curve.getControlPoint1().getY(), (float) curve.getControlPoint2().getX(), (float) curve.getControlPoint2().getY(), (float) curve.getPoint().getX(), (float) curve.getPoint().getY());
                }
            }

            toothPath.transform(imageTransform);
            m = new Matrix();

            m.postTranslate(transformation.translationX * scale, transformation.translationY * scale);
            toothPath.transform(m);
            m = new Matrix();

            TransformationParams singleTransform = (TransformationParams) singleToothTransformations.get(tooth.getToothLabel());
            if (singleTransform != null) {
                m.postTranslate(0f, singleTransform.translationY * scale);
            }
            toothPath.transform(m);
            m = new Matrix();

            // Right-anchored teeth take the accumulated left-edge shift, and the others take the
            // right-edge shift.
            m.postTranslate(PathGeometry.anchorsRight(tooth) ? leftScale : rightScale, 0f);
            toothPath.transform(m);

            RectF prevRect = PathGeometry.bounds(toothPath);
            m = new Matrix();

            TransformationParams scaleParams = (TransformationParams) singleToothTransformations.get(tooth.getToothLabel());
            if (scaleParams != null) {
                // All three scales in m use bounds taken before m is applied: the right edge for
                // right-anchored teeth, the left edge otherwise. As a result, each tooth grows
                // away from that edge.
                float xAnchor = PathGeometry.anchorsRight(tooth) ? PathGeometry.bounds(toothPath).right : PathGeometry.bounds(toothPath).left;
                float yAnchor = PathGeometry.bounds(toothPath).top;
                m.postScale(scaleParams.width, scaleParams.height, xAnchor, yAnchor);
            }

            float proportionScale = this.adjustScale(tooth.getToothLabel(), transformation.proportions);
            float xAnchor2 = PathGeometry.anchorsRight(tooth) ? PathGeometry.bounds(toothPath).right : PathGeometry.bounds(toothPath).left;
            m.postScale(proportionScale, 1.0F, xAnchor2, 0f);

            float scaleX = transformation.width;
            float scaleY = transformation.height;
            xAnchor2 = PathGeometry.anchorsRight(tooth) ? PathGeometry.bounds(toothPath).right : PathGeometry.bounds(toothPath).left;
            m.postScale(scaleX, scaleY, xAnchor2, PathGeometry.bounds(toothPath).top);
            toothPath.transform(m);
            // For example, if scaling moves this tooth's left edge from 100 to 90, leftScale drops
            // by 10 and later right-anchored teeth shift 10 to the left.
            leftScale += PathGeometry.bounds(toothPath).left - prevRect.left;
            rightScale += PathGeometry.bounds(toothPath).right - prevRect.right;
            m = new Matrix();

            // Only labels in the weight map get arc scaling. The factor is (smileArc - 1) * weight
            // + smileArc, so 1.1 with weight 0.6 gives 1.16, stretched from the top edge.
            Number defaultLeft = (Float) ((Map) this.state).get(tooth.getToothLabel());
            if (defaultLeft != null) {
                float smileArc = defaultLeft.floatValue();
                float value = (transformation.smileArc - 1) * smileArc + transformation.smileArc;
                float anchorY = PathGeometry.bounds(toothPath).top;
                m.postScale(1, value, 0, anchorY);
            }
            toothPath.transform(m);
            m = new Matrix();

            // Uses the same weights and formula for the cervical arc, but anchors at the bottom
            // edge, so the top edge moves instead.
            Number defaultRight = (Float) ((Map) this.state).get(tooth.getToothLabel());
            if (defaultRight != null) {
                float cervicalArc = defaultRight.floatValue();
                float value = (transformation.cervicalArc - 1) * cervicalArc + transformation.cervicalArc;
                float anchorY = PathGeometry.bounds(toothPath).bottom;
                m.postScale(1, value, 0, anchorY);
            }
            toothPath.transform(m);
            ToothShape shape = new ToothShape(toothPath, tooth.getToothLabel(), (hiddenParams = (TransformationParams) singleToothTransformations.get(Integer.valueOf(tooth.getToothLabel()))) == null ? false : hiddenParams.isHidden, false, false, 24);

            toothShapes.add(shape);
        }

        return new TeethState(toothShapes, 0.0f, 0.0f, 0.0f, 0, 30);
    }

    /**
     * The labels matched through toothIndex + 1 are 4 and 11, 5 and 10, and 6 and 9; all other
     * labels get 1. At proportions 1 the outer two pairs give about 0.997, and at 1.1 labels 4 and
     * 11 give 1.1 * 3.5172415 - 2.52, about 1.349.
     */
    public float adjustScale(int toothIndex, float scale) {
        switch (toothIndex + 1) {
            case 5:
            case 12:
                return scale * 3.5172415f - 2.52f;
            case 6:
            case 11:
                return scale * 2.2068965f - 1.21f;
            case 7:
            case 10:
                return scale;
            default:
                return 1.0f;
        }
    }

    public static ToothBounds measureTeeth(GservicesLoader loader, List teeth, boolean vertical, int orientation) {

        // Bit 2 of the mask means the caller left 'vertical' at its default
        if ((orientation & 2) != 0) {
            vertical = false;
        }

        Path combined = new Path();
        Iterator iterator = teeth.iterator();
        while (iterator.hasNext()) {
            combined.addPath(((ToothShape) iterator.next()).path);
        }

        RectF bounds = PathGeometry.bounds(combined);
        int centerX = (int) bounds.centerX();
        int top = (int) bounds.top;
        int bottom = (int) bounds.bottom;
        ToothBounds base = new ToothBounds(centerX, top, bottom);

        // Vertical mode swaps the center x for the right edge of the first shape with index 7. If
        // there is no such shape, or its path is null, the combined center stays.
        if (vertical) {
            Integer right = null;
            Iterator toothIterator = teeth.iterator();
            while (true) {
                if (!toothIterator.hasNext()) break;
                Object tooth = toothIterator.next();
                if (((ToothShape) tooth).index == 7) {
                    right = ((ToothShape) tooth).path != null ? (int) PathGeometry.bounds(((ToothShape) tooth).path).right : null;
                    break;
                }
            }
            return right != null ? new ToothBounds(right, base.top, base.bottom) : base;
        }

        return base;
    }
}

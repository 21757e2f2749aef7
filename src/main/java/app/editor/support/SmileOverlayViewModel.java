/*
 * Maps a smile photo, a retractor photo, a mouth cavity outline and tooth shapes into view
 * coordinates and publishes each result through its own LiveData. The geometry comes from the
 * case's key image JSON. computeViewSizes is the central step: it needs smileSize, retractorSize
 * and the smile bitmap in place first, and it runs again after every height or width change. The
 * shared state is the overall transformation, the per-tooth transformation map and the selection;
 * setHeightScale and setWidthScale edit them and computeViewSizes reads them back. notifyChanged
 * passes the transformations and measure state to the onChanged callback.
 */
package app.editor.support;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import androidx.lifecycle.MutableLiveData;

import app.casedata.Case;
import app.casedata.TransformationParams;
import app.config.GservicesLoader;
import app.encoding.PathGeometry;
import app.json.KeyImageInfosJson;
import app.update.BitmapUtilKt;

import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation;
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation.KeyImageInfos;
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation.Point;
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation.Point2;
import co.gallara.smileplus.data.model.SmileLinesProcessImages2Mutation.Tooth1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Its LiveData fields are written with setValue, which LiveData only allows on the main thread, so
 * every public method here must be called from that thread.
 */
public final class SmileOverlayViewModel {
    // callback to notify changes (onChanged: (params, singles, measureState) -> Unit)
    public final Function3<TransformationParams, Map<Integer, TransformationParams>, MeasureState, Unit> onChanged;
    // transformation
    public TransformationParams transformation;
    public final Case caseData;
    public final boolean readOnly;
    public final boolean showBand;
    /**
     * Built from the parsed key image infos; computeViewSizes reads the JSON geometry back through
     * its source field and uses it for every fit matrix and teeth transform.
     */
    public final GservicesLoader transformer;
    public final KeyImageInfos keyImageInfos;
    /**
     * Starts as EmptyState. computeViewSizes picks the measurement grid, the pending visibility
     * pass or a different fit argument from this value.
     */
    public PreviewState mode;
    // smileImagePath image
    public Size smileImageSize;
    public final MutableLiveData<Bitmap> smileBitmap;
    public final MutableLiveData<Matrix> smileMatrix;
    public final MutableLiveData<Integer> mouthTopY;
    // retractorImagePath image
    public Size retractorImageSize;
    public final MutableLiveData<Bitmap> retractorBitmap;
    public final MutableLiveData<Matrix> retractorMatrix;
    // smile lines
    public final MutableLiveData<TeethState> smileLines;
    // mouth cavity
    public final MutableLiveData<Path> mouthPath;

    // teeth
    public final MutableLiveData<Integer> smileCenterX;
    public final MutableLiveData<PointF> midPoint;
    /**
     * Coroutine scope on the main dispatcher, backed by its own Job rather than a parent's.
     */
    public final CoroutineScope scope;
    /**
     * View sizes. Both stay null until the view layer sets them, and computeViewSizes does nothing
     * while either is null.
     */
    public Size smileSize;
    public Size retractorSize;
    /**
     * Per-tooth transformations keyed by tooth index. The same map object is passed to onChanged,
     * and setHeightScale and setWidthScale write into it in place.
     */
    public Map<Integer, TransformationParams> singleToothTransformations;
    public final MutableLiveData<Integer> teethTopY;
    public final MutableLiveData<Integer> teethCenterX;
    public final MutableLiveData<TeethState> teethState;
    public final MutableLiveData<Integer> aspectPercent;
    /**
     * Copied into the smile lines state on each computeViewSizes; null reads as 0.
     */
    public final MutableLiveData<Float> compare;
    /**
     * Holds the selected tooth indices plus the width and height baselines that the scale setters
     * subtract from.
     */
    public final MutableLiveData<SelectionState> selection;
    public final MutableLiveData<MeasureState> measureState;
    /**
     * Template number copied into both the smile lines and the teeth state on each recompute.
     */
    public int templateIndex;

    /**
     * caseData, transformation and the tooth map must be non-null or the checks throw at once;
     * onChanged is not checked here, and notifyChanged tests it before use.
     */
    public SmileOverlayViewModel(
        Case caseData,
        boolean readOnly,
        boolean showBand,
        TransformationParams transformation,
        Map<Integer, TransformationParams> singleToothTransformations,
        Function3<? super TransformationParams, ? super Map<Integer, TransformationParams>, ? super MeasureState, Unit> onChanged) {
        Intrinsics.checkNotNullParameter(caseData, "case");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Intrinsics.checkNotNullParameter(singleToothTransformations, "singleToothTransformations");
        this.caseData = caseData;
        this.readOnly = readOnly;
        this.showBand = showBand;
        this.transformation = transformation;
        this.singleToothTransformations = singleToothTransformations;
        // Narrows the contravariant callback type to the exact field type; invoking it with these
        // argument types is valid for any callback accepted here.
        this.onChanged = (Function3<TransformationParams, Map<Integer, TransformationParams>, MeasureState, Unit>) (Function3) onChanged;
        // A fresh Job joined with Dispatchers.Main gives the scope its own lifetime on the main
        // thread.
        CompletableJob job = JobKt.Job(null);
        CoroutineContext context = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);

        // parse KeyImageInfo JSON to data class
        KeyImageInfos infos = KeyImageInfosJson.fromJson(KeyImageInfos.Companion, caseData.keyImageInfoJson);
        // A null parse result means the JSON was invalid, and construction fails with
        // IllegalStateException instead of leaving the derived fields unset.
        if (infos != null) {
            this.keyImageInfos = infos;
            this.transformer = new GservicesLoader(infos);
            this.mode = PreviewState.EmptyState.INSTANCE;
            // Reads only the image size from the file path; the bitmaps themselves arrive later
            // through smileBitmap and retractorBitmap.
            this.smileImageSize = BitmapUtilKt.readImageSize(caseData.smileImagePath);
            this.smileBitmap = new MutableLiveData<Bitmap>();
            this.retractorImageSize = BitmapUtilKt.readImageSize(caseData.retractorImagePath);
            this.retractorBitmap = new MutableLiveData<Bitmap>();
            this.smileMatrix = new MutableLiveData<Matrix>();
            this.mouthTopY = new MutableLiveData<Integer>();
            this.smileCenterX = new MutableLiveData<Integer>();
            this.midPoint = new MutableLiveData<PointF>();
            this.smileLines = new MutableLiveData<TeethState>();
            this.mouthPath = new MutableLiveData<Path>();
            this.retractorMatrix = new MutableLiveData<Matrix>();
            this.teethTopY = new MutableLiveData<Integer>();
            this.teethCenterX = new MutableLiveData<Integer>();
            this.teethState = new MutableLiveData<TeethState>();
            this.aspectPercent = new MutableLiveData<Integer>();
            // compare starts at 0f, so the smile lines' compare value is 0 until someone sets
            // it.
            this.compare = new MutableLiveData<Float>(0f);
            // Empty selection with zero width and height baselines, so the first relative scale
            // change is measured from 0.
            this.selection = new MutableLiveData<SelectionState>(new SelectionState(0f, 0f, null, 7));
            this.measureState = new MutableLiveData<MeasureState>(new MeasureState(false, null, null, null, false, 31));
            this.templateIndex = caseData.teethTemplateIndex;
            boolean showGrid = caseData.showMeasureGrid;
            Float height = caseData.measureHeight;
            Integer index = caseData.measureToothIndex;
            // Replaces the default measure state with the grid flag, tooth index and height stored
            // on the case, so measurement settings survive reopening the case.
            this.measureState.setValue(new MeasureState(showGrid, index, height, null, false, 24));
            // The callback therefore fires once during construction, before any view size or
            // bitmap exists.
            this.notifyChanged();
        } else {
            throw new IllegalStateException("Invalid KeyImageInfo JSON");
        }
    }

    /**
     * Recomputes every derived overlay value from the current sizes, bitmaps, transformations,
     * selection and mode. The smile side needs smileSize, retractorSize and a smile bitmap; the
     * retractor side also needs a retractor bitmap and otherwise stops after the mouth path,
     * leaving the retractor and teeth LiveData with their old values.
     */
    public final void computeViewSizes() {
        timber.log.Timber.d("ComputeViewSizes - smileView %s, retractorView %s", this.smileSize, this.retractorSize);
        Size smileView = this.smileSize;
        if (smileView == null) return;
        Size retractorView = this.retractorSize;
        if (retractorView == null) return;

        Bitmap smileBitmap = this.smileBitmap.getValue();
        Size smileBitmapSize = smileBitmap == null ? null : BitmapUtilKt.getBitmapSize(smileBitmap);
        if (smileBitmapSize == null) return;

        // Ratio of the original image width to the loaded bitmap width. Example: a 4000 px wide
        // photo shown as a 1000 px bitmap gives 4.0, which scales bitmap pixels back into original
        // image coordinates before the fit matrix applies.
        float smileScale = ((float) this.smileImageSize.getWidth()) / smileBitmapSize.getWidth();
        timber.log.Timber.d("ComputeViewSizes - smileBitmap %s, scale %s", smileBitmapSize, smileScale);

        // compute fit matrices for smile lines
        SmileLinesProcessImages2Mutation.OriginToFaceTransformation originToFace =
            ((KeyImageInfos) this.transformer.source).getOriginToFaceTransformation();
        // Copies the origin-to-face transform into an ImageTransform, rebuilding its rotation
        // center as the mutation's RotationCenter type that the constructor takes.
        ImageTransform smileTransform = new ImageTransform(
            originToFace.getRotationAngleDeg(),
            new SmileLinesProcessImages2Mutation.RotationCenter(originToFace.getRotationCenter().get__typename(),
                originToFace.getRotationCenter().getX(), originToFace.getRotationCenter().getY()),
            originToFace.getScale(),
            originToFace.getTranslationX(),
            originToFace.getTranslationY(),
            originToFace.getOutputWidth(),
            originToFace.getOutputHeight());

        // The fit call receives 2 in Preview mode and 1 otherwise; the retractor and
        // smile-to-teeth fits below always pass 1.
        int mode = (this.mode instanceof PreviewState.Preview) ? 2 : 1;
        Pair smileFit = this.transformer.computeFitMatrix(
            mode,
            smileTransform,
            this.smileImageSize,
            smileView
        );
        Matrix smileFitMatrix = (Matrix) smileFit.getFirst();
        // The fit's scale factor; it is later the divisor that turns the smile-to-teeth scale into
        // a relative one.
        float smileScaleFactor = ((Number) smileFit.getSecond()).floatValue();

        // compute smile matrix
        MutableLiveData<Matrix> smileMatrixData = this.smileMatrix;
        // The order matters: the bitmap-to-image scale comes first and the fit matrix is
        // post-concatenated, so the result maps bitmap pixels straight to view pixels.
        Matrix smileMatrix = new Matrix();
        smileMatrix.preScale(smileScale, smileScale);
        Intrinsics.checkNotNullParameter(smileFitMatrix, "other");
        Matrix smileImageMatrix = new Matrix(smileMatrix);
        smileImageMatrix.postConcat(smileFitMatrix);
        smileMatrixData.setValue(smileImageMatrix);

        // compute mid point position
        MutableLiveData<PointF> midPointData = this.midPoint;
        SmileLinesProcessImages2Mutation.MidPoint midPointInfo = ((KeyImageInfos) this.transformer.source).getMidPoint();
        // The midpoint is in original image coordinates, so only the fit matrix is applied, not
        // the bitmap scale.
        PointF midPoints = PathGeometry.mapPoint(smileFitMatrix, midPointInfo.getX(), midPointInfo.getY());
        // The view-space y is truncated to an int and published as the top of the mouth.
        int mouthTop = (int) midPoints.y;
        this.mouthTopY.setValue(mouthTop);
        midPointData.setValue(midPoints);
        // compute smile lines
        MutableLiveData<TeethState> smileLinesData = this.smileLines;
        // Smile lines use scale 1 because the fit matrix already places the teeth in smile view
        // coordinates.
        TeethState smileLines = this.transformer.transformTeeth(
            smileFitMatrix,
            1,
            this.transformation,
            this.singleToothTransformations);
        smileLines.template = this.templateIndex;
        smileLines.tint = this.transformation.toothTint;
        smileLines.brightness = (float)this.keyImageInfos.getBrightness();
        Float compare = this.compare.getValue();
        smileLines.compare = (float) (compare != null ? compare.floatValue() : 0.0f);
        // compute smile edges
        int centerX = GservicesLoader.measureTeeth(this.transformer, smileLines.toothList, false, 2).centerX;
        this.smileCenterX.setValue(centerX);
        smileLinesData.setValue(smileLines);

        // compute mouth cavity polygon
        GservicesLoader transformer = this.transformer;
        MutableLiveData<Path> mouthPathData = this.mouthPath;
        Path path = new Path();
        int index = 0;
        // The outline starts at the first cavity point and connects each later point with a line;
        // an empty point list leaves the path empty.
        Iterator iterator = ((KeyImageInfos) transformer.source).getMouthCavity().getPoint().iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards the int counter: if it ever wraps negative the loop throws instead of drawing
            // from a bad index.
            if(index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                Point point = (Point) item;
                float x = (float) point.getX();
                double y = point.getY();
                if(index == 0) {
                    path.moveTo(x, (float)y);
                } else {
                    path.lineTo(x, (float)y);
                }
                index = nextIndex;
            }
        }
        // The cavity points are in original image coordinates, so only the fit matrix is applied,
        // matching the midpoint mapping.
        path.transform(smileFitMatrix);
        mouthPathData.setValue(path);

        // compute retractor view sizes
        Bitmap retractorBitmap = this.retractorBitmap.getValue();
        Size retractorBitmapSize = retractorBitmap == null ? null : BitmapUtilKt.getBitmapSize(retractorBitmap);
        // Without a retractor bitmap the method stops here; retractor matrix, teeth state, aspect,
        // measurements and the mode-specific passes all keep their previous values.
        if (retractorBitmapSize == null) return;

        // Same bitmap-to-image ratio as the smile side, computed from the retractor image's
        // original width.
        float retractorScale = ((float) this.retractorImageSize.getWidth()) / retractorBitmapSize.getWidth();
        timber.log.Timber.d("ComputeViewSizes - retractorBitmap %s, scale %s", retractorBitmapSize, retractorScale);

        // compute fit matrices for retractor-to-teeth transformation
        SmileLinesProcessImages2Mutation.RetractorToTeethTransformation retractorToTeeth =
            ((KeyImageInfos) this.transformer.source).getRetractorToTeethTransformation();
        // The retractor transform's rotation center is passed as is, while the smile transforms
        // rebuild theirs into the RotationCenter type.
        ImageTransform retractorTransform = new ImageTransform(
            retractorToTeeth.getRotationAngleDeg(),
            retractorToTeeth.getRotationCenter(),
            retractorToTeeth.getScale(),
            retractorToTeeth.getTranslationX(),
            retractorToTeeth.getTranslationY(),
            retractorToTeeth.getOutputWidth(),
            retractorToTeeth.getOutputHeight());

        // Only the matrix of this fit is kept. It maps the retractor image into the retractor view
        // and is reused below for the measurement grid polygons.
        Matrix retractorFitMatrix = ((Matrix)this.transformer.computeFitMatrix(
            1,
            retractorTransform,
            this.retractorImageSize,
            retractorView
        ).getFirst());

        // compute retractor matrix
        MutableLiveData<Matrix> retractorMatrixData = this.retractorMatrix;
        Matrix matrix = new Matrix();
        matrix.preScale(retractorScale, retractorScale);
        Intrinsics.checkNotNullParameter(retractorFitMatrix, "other");
        // Same composition order as the smile matrix: bitmap scale first, then the fit.
        Matrix retractorImageMatrix = new Matrix(matrix);
        retractorImageMatrix.postConcat(retractorFitMatrix);
        retractorMatrixData.setValue(retractorImageMatrix);

        // compute fit matrices for smile-to-teeth transformation
        SmileLinesProcessImages2Mutation.SmileToTeethTransformation smileToTeeth =
            ((KeyImageInfos) this.transformer.source).getSmileToTeethTransformation();
        ImageTransform smileToothTransform = new ImageTransform(
            smileToTeeth.getRotationAngleDeg(),
            new SmileLinesProcessImages2Mutation.RotationCenter(smileToTeeth.getRotationCenter().get__typename(),
                smileToTeeth.getRotationCenter().getX(), smileToTeeth.getRotationCenter().getY()),
            smileToTeeth.getScale(),
            smileToTeeth.getTranslationX(),
            smileToTeeth.getTranslationY(),
            smileToTeeth.getOutputWidth(),
            smileToTeeth.getOutputHeight());

        // The smile image is fitted into the retractor view, so smile-space tooth shapes end up
        // drawn over the retractor photo.
        Pair smileToothFit = this.transformer.computeFitMatrix(
            1,
            smileToothTransform,
            this.smileImageSize,
            retractorView
        );
        Matrix smileToothFitMatrix = (Matrix) smileToothFit.getFirst();
        // The fit scale relative to the smile fit. Example: 0.5 here against a smile factor of
        // 0.25 gives 2.0, so teeth drawn in the retractor view are twice the size of those in the
        // smile view.
        float smileToothScaleFactor = ((Number)smileToothFit.getSecond()).floatValue() / smileScaleFactor;

        // compute teeth state
        TeethState transformedTeeth = this.transformer.transformTeeth(
            smileToothFitMatrix,
            smileToothScaleFactor,
            this.transformation,
            this.singleToothTransformations
        );
        // Only the template is copied here; tint, brightness and compare are set on the smile
        // lines state alone.
        transformedTeeth.template = this.templateIndex;
        this.teethState.setValue(transformedTeeth);

        // compute teeth aspect ratio
        MutableLiveData<Integer> aspectPercentData = this.aspectPercent;
        Iterator aspectIterator = transformedTeeth.toothList.iterator();
        ToothShape toothShape = null;
        // Finds the first tooth whose index is 7; its shape sets the published aspect.
        do {
            if (!aspectIterator.hasNext()) {
                toothShape = null;
                break;
            }
            Object candidate = aspectIterator.next();
            if (((ToothShape) candidate).index == 7) {
                toothShape = (ToothShape) candidate;
                break;
            }
        } while (true);
        ToothShape toothShape2 = toothShape;
        float aspect;
        // Without that tooth the aspect defaults to 1.0, published as 100. Example: bounds 80 wide
        // and 100 high give 0.8, published as 80 after truncation.
        if (toothShape2 == null) {
            aspect = 1.0f;
        } else {
            RectF bounds = PathGeometry.bounds(toothShape2.path);
            aspect = bounds.width() / bounds.height();
        }
        aspectPercentData.setValue((int) (aspect * 100));

        // measure teeth polygons using individual selection if available
        SelectionState sel = this.selection.getValue();
        List individualTeeth = null;
        if (sel != null) {
            // Maps each selected index to the first tooth with that index. Indices with no tooth
            // become null and are dropped by filterNotNull; repeated indices stay repeated.
            Iterable indices = sel.selectedIndices;
            ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator iteratorIndices = indices.iterator();
            while(iteratorIndices.hasNext()) {
                int indexVal = ((Number)iteratorIndices.next()).intValue();
                Iterator matchIterator = transformedTeeth.toothList.iterator();
                ToothShape found = null;
                while (true) {
                    if (!matchIterator.hasNext()) {
                        found = null;
                        break;
                    } else {
                        Object candidate = matchIterator.next();
                        if (((ToothShape) candidate).index == indexVal) {
                            found = (ToothShape) candidate;
                            break;
                        }
                    }
                }
                destination.add(found);
            }
            individualTeeth = CollectionsKt.filterNotNull(destination);
        }
        // A null selection ends up as an empty list, which takes the measure-all-teeth branch
        // below.
        if (individualTeeth == null) individualTeeth = CollectionsKt.emptyList();

        ToothBounds measurements;
        // An empty or missing selection measures every tooth, so teethTopY and teethCenterX
        // always describe something.
        if (individualTeeth.isEmpty()) {
            // no individual selection, measure all teeth
            measurements = GservicesLoader.measureTeeth(this.transformer, transformedTeeth.toothList, false, 2);
        } else {
            // measure individual selected teeth
            measurements = GservicesLoader.measureTeeth(this.transformer, individualTeeth, false, 2);
        }
        this.teethCenterX.setValue(measurements.centerX);
        this.teethTopY.setValue(measurements.top);

        // Read once, so both mode checks below see the same value for this run.
        PreviewState currentMode = this.mode;
        // handle grid drawing for measurement mode
        if (currentMode instanceof PreviewState.EmptyState) {
            MeasureState options = this.measureState.getValue();
            // The grid is built only in EmptyState when measurement is enabled; a null measure
            // state counts as disabled.
            if (options == null ? false : options.enabled) {
                // build the tooth shapes from the teeth polygons in retractor view coordinates
                GservicesLoader teethTransformer = this.transformer;
                ArrayList toothList = new ArrayList();
                int toothIndex = 0;
                // Each tooth's list position becomes its index, and its polygon is mapped with the
                // retractor fit matrix only, so grid shapes come from the retractor image rather
                // than from the transformed smile teeth.
                Iterator iteratorTeeth = ((KeyImageInfos) teethTransformer.source).getTeethPolygons().getTooth().iterator();
                while(iteratorTeeth.hasNext()) {
                    Object item = iteratorTeeth.next();
                    int nextIndex = toothIndex + 1;
                    if(toothIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    } else {
                        Tooth1 tooth = (Tooth1) item;
                        Path toothPath = new Path();
                        Iterator iteratorPoints = tooth.getPoint().iterator();
                        int pointIndex = 0;
                        while(iteratorPoints.hasNext()) {
                            Object ptObj = iteratorPoints.next();
                            int nextPointIndex = pointIndex + 1;
                            if(pointIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            } else {
                                Point2 point = (Point2) ptObj;
                                float x = (float) point.getX();
                                if(pointIndex == 0) {
                                    toothPath.moveTo(x, (float)point.getY());
                                } else {
                                    toothPath.lineTo(x, (float)point.getY());
                                }
                                pointIndex = nextPointIndex;
                            }
                        }
                        // Points are in retractor image coordinates, so only the fit matrix
                        // applies, not the bitmap scale.
                        toothPath.transform(retractorFitMatrix);
                        toothList.add(new ToothShape(toothPath, toothIndex, false, false, false, 28));
                        toothIndex = nextIndex;
                    }
                }
                // The grid model carries zero tint, brightness and compare values.
                TeethState teethModel = new TeethState(toothList, 0.0f, 0.0f, 0.0f, 0, 30);

                MeasureState measure = this.measureState.getValue();
                if (measure != null) {
                    // When not remeasuring the result depends on the label: no label shows the
                    // full grid, a label with a measured height updates the scale, and a label
                    // without one shows the labelled tooth alone.
                    if (!measure.remeasuring) {
                        // if no tooth selected
                        if(measure.label == null) {
                            MutableLiveData<TeethState> teethData = this.teethState;
                            // This replaces the transformed teeth published above with the
                            // untransformed grid.
                            teethData.setValue(teethModel);
                        } else {
                            // In this branch teethState keeps the transformed teeth set above;
                            // only the measure state changes.
                            if(measure.measureHeight != null) {
                                // scale of the selected tooth height against the measured height
                                MutableLiveData<MeasureState> measureData = this.measureState;
                                Iterator selectedToothIterator = toothList.iterator();
                                ToothShape selectedTooth = null;
                                while (selectedToothIterator.hasNext()) {
                                    Object item = selectedToothIterator.next();
                                    int itemIndex = ((ToothShape) item).index;
                                    Integer labelIndex = measure.label;
                                    // compare and set selected tooth
                                    if (labelIndex != null && itemIndex == labelIndex.intValue()) {
                                        selectedTooth = (ToothShape) item;
                                        break;
                                    }
                                }
                                ToothShape selectedTooth1 = selectedTooth;
                                // If the label matches no grid tooth, the measure state is left
                                // unchanged.
                                if (selectedTooth1 != null) {
                                    // Pixel height of the labelled tooth divided by the stored
                                    // height. Example: a 120 px tall tooth with measureHeight 10
                                    // gives 12 px per unit.
                                    float heightScale = PathGeometry.bounds(selectedTooth1.path).height() / measure.measureHeight;
                                    // This updates measureState, but notifyChanged is not called
                                    // in this branch. The callback only sees the new scale on the
                                    // next notify.
                                    MeasureState newMeasure = MeasureState.copy(measure, false, null, null, heightScale, false, 23);
                                    measureData.setValue(newMeasure);
                                }
                            } else {
                                // show only the selected tooth, highlighted
                                MutableLiveData<TeethState> teethData = this.teethState;
                                Iterator selectedToothIterator = toothList.iterator();
                                ToothShape selectedTooth = null;
                                while (selectedToothIterator.hasNext()) {
                                    Object item = selectedToothIterator.next();
                                    int itemIndex = ((ToothShape) item).index;
                                    Integer labelIndex = measure.label;
                                    // compare and set selected tooth
                                    if (labelIndex != null && itemIndex == labelIndex.intValue()) {
                                        selectedTooth = (ToothShape) item;
                                        break;
                                    }
                                }
                                ToothShape selectedTooth2 = selectedTooth;
                                // If the label matches no grid tooth, teethState keeps the
                                // transformed teeth.
                                if (selectedTooth2 != null) {
                                    ToothShape highlighted = ToothShape.copy(selectedTooth2, null, 0, false, false, true, 15);
                                    // The grid model is copied with a one-element list holding
                                    // only the highlighted tooth.
                                    TeethState copyWithGrid = TeethState.copy(teethModel, CollectionsKt.listOf(highlighted), 0.0f, 0.0f, 0.0f, 0, 30);
                                    teethData.setValue(copyWithGrid);
                                }
                            }
                        }
                    } else {
                        // show all teeth, highlighting the selected one
                        MutableLiveData<TeethState> teethData = this.teethState;
                        ArrayList markedShapes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(toothList, 10));
                        Iterator gridIterator = toothList.iterator();
                        while (gridIterator.hasNext()) {
                            ToothShape shape = (ToothShape) gridIterator.next();
                            Integer labelIndex = measure.label;
                            // Each grid tooth is copied, and its highlight flag is true only where
                            // its index equals the label; a null label highlights none.
                            ToothShape measuredGrid = ToothShape.copy(shape, null, 0, false, false, labelIndex != null && shape.index == labelIndex.intValue(), 15);
                            markedShapes.add(measuredGrid);
                        }
                        TeethState copyWithGrid = TeethState.copy(teethModel, markedShapes, 0.0f,0.0f,0.0f,0,30);
                        teethData.setValue(copyWithGrid);
                    }
                }

            }
        }

        // This pass only runs when the retractor side was computed, because the method returns
        // earlier without a retractor bitmap.
        if (currentMode instanceof PreviewState.PendingState) {
            // Read after the setters have written, so the averages below reflect the latest
            // per-tooth values.
            Map<Integer, TransformationParams> transformations = this.getSelectedTransformations();
            // update tooth shape visibility
            MutableLiveData<TeethState> teethData = this.teethState;
            TeethState tempState = teethData.getValue();
            TeethState updatedTeethState = null;
            if (tempState != null) {
                Iterator updateIterator = tempState.toothList.iterator();
                while (updateIterator.hasNext()) {
                    ToothShape shape = (ToothShape)updateIterator.next();
                    // The shapes are changed in place. When mode is exactly PendingState.INSTANCE,
                    // only teeth with a selected per-tooth transformation stay visible; any other
                    // mode leaves them all visible.
                    shape.visible = !Intrinsics.areEqual(this.mode, PreviewState.PendingState.INSTANCE) || transformations.containsKey(shape.index);
                }
                updatedTeethState = tempState;
            }
            // Setting the same mutated object again makes observers redraw; if there was no teeth
            // state, null is posted.
            teethData.setValue(updatedTeethState);

            // update selection display values
            if (transformations.isEmpty()) {
                // With no selected transformations the selection is reset to empty with zero
                // baselines, which also clears the selected indices.
                this.selection.setValue(new SelectionState(0f,0f,(List)null, 7));
            } else {
                MutableLiveData<SelectionState> selectionData = this.selection;
                // compute average width scale
                ArrayList<Float> collectionWidth = new ArrayList<Float>(transformations.size());
                for (Map.Entry<Integer, TransformationParams> entry : transformations.entrySet()) {
                    collectionWidth.add(Float.valueOf(entry.getValue().width));
                }
                // Example: selected widths 0.9 and 1.1 average to 1.0, which becomes the new width
                // baseline.
                float avgWidth = (float) CollectionsKt.averageOfFloat(collectionWidth);

                // compute average height scale
                ArrayList<Float> collectionHeight = new ArrayList<Float>(transformations.size());
                for (Map.Entry<Integer, TransformationParams> entry : transformations.entrySet()) {
                    collectionHeight.add(Float.valueOf(entry.getValue().height));
                }
                float avgHeight = (float) CollectionsKt.averageOfFloat(collectionHeight);

                // The rebuilt selection holds only keys that have a transformation. Its width and
                // height values become the baselines that setHeightScale and setWidthScale subtract from the
                // incoming value.
                selectionData.setValue(new SelectionState(avgWidth, avgHeight, CollectionsKt.toMutableList(CollectionsKt.sorted(CollectionsKt.toList(transformations.keySet())))));
            }
            // Only PendingState notifies from here. Other modes rely on the caller, so setHeightScale and
            // setWidthScale fire the callback twice in PendingState.
            this.notifyChanged();
        }
    }

    /**
     * This returns the per-tooth transformations whose keys are in the current selection, as a new
     * LinkedHashMap. If the selection is null, it returns an empty map. setHeightScale and setWidthScale write
     * into singleToothTransformations while iterating this separate map.
     */
    public final Map<Integer,TransformationParams> getSelectedTransformations() {
        SelectionState sel = this.selection.getValue();
        List indices = sel == null ? EmptyList.INSTANCE : sel.selectedIndices;
        // Iteration follows the order of singleToothTransformations, so the result keeps that
        // order.
        Map allTransformations = this.singleToothTransformations;
        Map selected = new LinkedHashMap();
        for(Object entry : allTransformations.entrySet()) {
            // Entries whose keys are not selected are skipped, and selected indices without an
            // entry add nothing.
            if(indices.contains(((Map.Entry)entry).getKey())) {
                selected.put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
            }
        }
        return selected;
    }

    /**
     * Sets the height scale. In the empty state the overall transformation is updated;
     * otherwise each selected tooth is changed relative to the selection's height value.
     */
    public final void setHeightScale(float delta) {
        // In EmptyState the delta is written as the absolute height of the overall transformation.
        if(mode instanceof PreviewState.EmptyState) {
            // just update single
            transformation = TransformationParams.copy(transformation, 0L, delta, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 1021);
        }else {
            // get average height scale of selection
            SelectionState sel = this.selection.getValue();
            // With no selection nothing is changed, but the view is still recomputed and the
            // callback still fires.
            if (sel != null) {
                // apply shift relatively to each selected transformation.
                float shift = delta - sel.height;
                for (Map.Entry<Integer, TransformationParams> entry : this.getSelectedTransformations().entrySet()) {
                    // add the offset and update result
                    TransformationParams params = entry.getValue();
                    // apply delta to all selected (ensures relative shift)
                    // limit to [0.7, 1.3]
                    float limitDelta =  kotlin.ranges.RangesKt.coerceIn(params.height + shift, 0.7f,1.3f);
                    // Writing into the live map is allowed because the loop iterates the separate
                    // map returned by getSelectedTransformations.
                    this.singleToothTransformations.put(entry.getKey(),
                        TransformationParams.copy(params, 0L, limitDelta, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 1021));
                }
            }
        }

        // In PendingState this recompute rebuilds the selection from the new averages, so the next
        // delta is measured against the updated baseline.
        computeViewSizes();
        notifyChanged();
    }

    /**
     * Sets the width scale. In the empty state the overall transformation is updated;
     * otherwise each selected tooth is changed relative to the selection's width value.
     */
    public final void setWidthScale(float delta) {
        // This mirrors setHeightScale for width. It is absolute in EmptyState and relative to the
        // selection's width baseline otherwise, limited to [0.7, 1.3].
        if(mode instanceof PreviewState.EmptyState) {
            // just update single
            transformation = TransformationParams.copy(transformation, 0L, 0.0F, delta, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 1019);
        }else {
            // get average width scale of selection
            SelectionState sel = this.selection.getValue();
            if (sel != null) {
                // apply shift relatively to each selected transformation.
                float shift = delta - sel.width;
                for (Map.Entry<Integer, TransformationParams> entry : this.getSelectedTransformations().entrySet()) {
                    // add the offset and update result
                    TransformationParams params = entry.getValue();
                    // apply delta to all selected (ensures relative shift)
                    // limit to [0.7, 1.3]
                    float limitDelta =  kotlin.ranges.RangesKt.coerceIn(params.width + shift, 0.7f,1.3f);
                    // Writes go into the live per-tooth map while the loop iterates the separate
                    // copy returned by getSelectedTransformations.
                    this.singleToothTransformations.put(entry.getKey(),
                        TransformationParams.copy(params, 0L, 0f, limitDelta, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 1019));
                }
            }
        }

        // The recompute runs before the callback fires, so the callback sees the updated selection
        // and teeth state.
        computeViewSizes();
        notifyChanged();
    }

    // passes the current transformations and measure state to the callback
    public final void notifyChanged() {
        // A null callback makes this a no-op.
        if (this.onChanged != null) {
            TransformationParams transform =  this.transformation;
            Map<Integer, TransformationParams> single = this.singleToothTransformations;
            MeasureState measure = this.measureState.getValue();
            // A null measure state is replaced by a fresh default, so the callback always receives
            // a non-null value; the per-tooth map is passed as the live object.
            this.onChanged.invoke(transform,  single, measure == null ? new MeasureState(false, null, null, null, false, 31) : measure);
        }
    }
}

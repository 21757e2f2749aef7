/*
 * Wraps an already inflated ZoomLinearLayout that holds the smile and retractor images, and finds
 * their images, tooth overlays, midpoint lines and markers under it. Three of the views are
 * FrameLayouts wrapped at once in LayoutMarkerBinding, so callers get a marker binding rather than
 * the frame. bind only casts and never inflates.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.gallara.smileplus.R;
import co.gallara.smileplus.ui.transform.RetractorView;
import co.gallara.smileplus.ui.transform.SmileView;
import co.gallara.smileplus.ui.transform.ToothView;
import co.gallara.smileplus.ui.transform.ZoomLinearLayout;

import com.google.android.material.textview.MaterialTextView;

/** Binding of layout_smile_editor_images, the smile and retractor photos of ImageTransformView. */
public final class ViewSmileEditorBinding {
    public final ZoomLinearLayout root;
    public final ConstraintLayout imageTransformContainer;
    public final SmileView smileView;
    public final ImageView smileImage;
    public final ToothView smileToothView;
    public final View smileMidpointYLine;
    /**
     * The two midpoint lines have different types: this one is a marker binding, while
     * smileMidpointYLine is a plain View.
     */
    public final LayoutMarkerBinding smileMidpointXLine;
    public final View smileMidpoint;
    public final RetractorView retractorView;
    public final ImageView retractorImage;
    public final ToothView retractorToothView;
    public final LayoutMarkerBinding verticalMarker;
    public final LayoutMarkerBinding horizontalMarker;
    public final MaterialTextView ratioText;
    public final ImageButton refreshButton;
    public final View smilePlusBand;

    public ViewSmileEditorBinding(ZoomLinearLayout root) {
        this.root = root;
        this.imageTransformContainer = root.findViewById(R.id.imageTransformContainer);
        this.smileView = root.findViewById(R.id.smileView);
        this.smileImage = root.findViewById(R.id.smileImage);
        this.smileToothView = root.findViewById(R.id.smileToothView);
        this.smileMidpointYLine = root.findViewById(R.id.smileMidpointYLine);
        // If the view with this id is not a FrameLayout, the cast throws during construction,
        // before any later field is set.
        this.smileMidpointXLine = new LayoutMarkerBinding((FrameLayout) root.findViewById(R.id.smileMidpointXLine));
        this.smileMidpoint = root.findViewById(R.id.smileMidpoint);
        this.retractorView = root.findViewById(R.id.retractorView);
        this.retractorImage = root.findViewById(R.id.retractorImage);
        this.retractorToothView = root.findViewById(R.id.retractorToothView);
        this.verticalMarker = new LayoutMarkerBinding((FrameLayout) root.findViewById(R.id.verticalMarker));
        this.horizontalMarker = new LayoutMarkerBinding((FrameLayout) root.findViewById(R.id.horizontalMarker));
        this.ratioText = root.findViewById(R.id.ratioText);
        this.refreshButton = root.findViewById(R.id.refreshButton);
        this.smilePlusBand = root.findViewById(R.id.smilePlusBand);
    }

    /**
     * bind accepts any View, but only a ZoomLinearLayout passes the cast; anything else throws
     * ClassCastException.
     */
    public static ViewSmileEditorBinding bind(View root) {
        return new ViewSmileEditorBinding((ZoomLinearLayout) root);
    }
}

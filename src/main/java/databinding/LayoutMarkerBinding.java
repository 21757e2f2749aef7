/*
 * Wraps the FrameLayout root of a marker layout and holds no other views.
 */
package databinding;

import android.widget.FrameLayout;

/** Binding of layout_marker, a line included by the editor's image layout. */
public final class LayoutMarkerBinding {
    public final FrameLayout root;

    public LayoutMarkerBinding(FrameLayout root) {
        this.root = root;
    }
}

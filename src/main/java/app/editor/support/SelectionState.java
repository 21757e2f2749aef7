/*
 * The floats are fixed at construction while selectedIndices is the caller's list, not a copy, so
 * whoever else holds that list sees the same edits.
 */
package app.editor.support;

import java.util.ArrayList;
import java.util.List;

/**
 * The teeth picked in single mode, by label, with their average width and height factors.
 * selectedIndices is changed in place by a tap, so the default list is mutable.
 */
public final class SelectionState {
    public final float width;
    public final float height;
    public final List<Integer> selectedIndices;

    public SelectionState(float width, float height, List<Integer> selectedIndices) {
        this.width = width;
        this.height = height;
        this.selectedIndices = selectedIndices;
    }

    /** Set mask bits take the defaults: 1 width 1, 2 height 1, 4 a new empty list. */
    public SelectionState(float width, float height, List<Integer> selectedIndices, int mask) {
        // Example: mask 5 gives width 1 and a fresh empty list and keeps the given height; mask 0
        // keeps all three.
        this((mask & 1) != 0 ? 1.0f : width, (mask & 2) != 0 ? 1.0f : height, (mask & 4) != 0 ? new ArrayList<>() : selectedIndices);
    }
}

/*
 * Describes one tooth outline: its Path, an index, and selected, visible and locked flags, with
 * value equality and a hash over all five. The mask constructor and the static copy read bit flags
 * the same way TeethState does, and toString adds the path's bounds from PathGeometry.
 */
package app.editor.support;

import android.graphics.Path;

import app.encoding.PathGeometry;
import kotlin.jvm.internal.Intrinsics;

public final class ToothShape {

    public final Path path;

    public final int index;

    public boolean selected;

    public boolean visible;

    public boolean locked;

    /**
     * Bits 4, 8 and 16 substitute selected = false, visible = true and locked = false; bits 1 and
     * 2 are not read, so path and index always come from the arguments.
     */
    public ToothShape(Path path, int index, boolean selected, boolean visible, boolean locked, int mask) {
        selected = (mask & 4) != 0 ? false : selected;
        visible = (mask & 8) != 0 ? true : visible;
        locked = (mask & 16) != 0 ? false : locked;

        this.path = path;
        this.index = index;
        this.selected = selected;
        this.visible = visible;
        this.locked = locked;
    }

    /**
     * A set bit keeps the source's value: 1 path, 2 index, 4 selected, 8 visible, 16 locked.
     * Example: mask 30 keeps everything except the path, so only the passed path is new.
     */
    public static ToothShape copy(ToothShape toothShape, Path path, int index, boolean selected, boolean visible, boolean locked, int mask) {
        if ((mask & 1) != 0) {
            path = toothShape.path;
        }
        if ((mask & 2) != 0) {
            index = toothShape.index;
        }
        if ((mask & 4) != 0) {
            selected = toothShape.selected;
        }
        if ((mask & 8) != 0) {
            visible = toothShape.visible;
        }
        if ((mask & 16) != 0) {
            locked = toothShape.locked;
        }

        Intrinsics.checkNotNullParameter(path, "path");
        return new ToothShape(path, index, selected, visible, locked);

    }

    public ToothShape(Path path, int index, boolean selected, boolean visible, boolean locked) {
        this.path = path;
        this.index = index;
        this.selected = selected;
        this.visible = visible;
        this.locked = locked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToothShape)) {
            return false;
        }
        ToothShape toothShape = (ToothShape) obj;
        if (!Intrinsics.areEqual(this.path, toothShape.path)) {
            return false;
        }
        if (this.index != toothShape.index) {
            return false;
        }
        if (this.selected != toothShape.selected) {
            return false;
        }
        if (this.visible != toothShape.visible) {
            return false;
        }
        return this.locked == toothShape.locked;
    }

    @Override
    public int hashCode() {
        // After path and index, each boolean adds 1 when true and 0 when false, in the order
        // selected, visible, locked.
        int hashCode = ((this.path.hashCode() * 31) + this.index) * 31;
        boolean isSelected = this.selected;
        int lockedHash = 1;
        if (isSelected) {
            isSelected = true;
        }
        int withSelected = (hashCode + (isSelected ? 1 : 0)) * 31;
        boolean isVisible = this.visible;
        if (isVisible) {
            isVisible = true;
        }
        int withVisible = (withSelected + (isVisible ? 1 : 0)) * 31;
        boolean isLocked = this.locked;
        if (!isLocked) {
            lockedHash = isLocked ? 1 : 0;
        }
        return withVisible + lockedHash;
    }

    @Override
    public String toString() {
        // super.toString() is Object's class-name-and-hash form, which uses this overridden
        // hashCode.
        return super.toString() + ", path rect " + PathGeometry.bounds(this.path);
    }
}

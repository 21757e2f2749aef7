/*
 * Plain final ints, so a value never changes once built and can be kept as a snapshot of where the
 * teeth stood.
 */
package app.editor.support;

/** Where a set of teeth stands: the centre x and the top and bottom y of their joint bounds. */
public final class ToothBounds {
    public final int centerX;
    public final int top;
    public final int bottom;

    public ToothBounds(int centerX, int top, int bottom) {
        this.centerX = centerX;
        this.top = top;
        this.bottom = bottom;
    }
}

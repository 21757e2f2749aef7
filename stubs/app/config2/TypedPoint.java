// Stands in for ML Kit's face landmark parcel (ML Kit's internals are not served): a type and a
// point.
package app.config2;

import android.graphics.PointF;

public final class TypedPoint {
    public final int type;
    public final PointF position;

    public TypedPoint(int type, PointF position) {
        this.type = type;
        this.position = position;
    }
}

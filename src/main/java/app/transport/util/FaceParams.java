/*
 * Carries five face detection settings, four int modes and a timeout in microseconds, as a safe
 * parcelable. writeToParcel emits them as fields 1 to 5 in constructor parameter order.
 * FaceParamsCreator reads them back by id, skips unknown ids and leaves missing fields at zero, so
 * a new field needs a matching id on both sides.
 */
package app.transport.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaceParams extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<FaceParams> CREATOR = new FaceParamsCreator();
    public final int classificationMode;
    public final int contourMode;
    public final int landmarkMode;
    public final int performanceMode;
    public final long timeoutMicros;

    public FaceParams(final int landmarkMode, final int classificationMode, final int performanceMode, final int contourMode, final long timeoutMicros) {
        this.landmarkMode = landmarkMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
        this.contourMode = contourMode;
        this.timeoutMicros = timeoutMicros;
    }

    // Each field header packs the value size in the high 16 bits and the field id in the low 16 bits.
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned position is needed by finishObjectHeader, and every field write must sit
        // between the two calls.
        final int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        final int landmarkMode = this.landmarkMode;
        // 262145 is 4 << 16 | 1, a 4-byte value with id 1; the headers below step the id to 2, 3
        // and 4.
        parcel.writeInt(262145);
        parcel.writeInt(landmarkMode);
        final int classificationMode = this.classificationMode;
        parcel.writeInt(262146);
        parcel.writeInt(classificationMode);
        final int performanceMode = this.performanceMode;
        parcel.writeInt(262147);
        parcel.writeInt(performanceMode);
        final int contourMode = this.contourMode;
        parcel.writeInt(262148);
        parcel.writeInt(contourMode);
        final long timeoutMicros = this.timeoutMicros;
        // 524293 is 8 << 16 | 5, since the long takes 8 bytes.
        parcel.writeInt(524293);
        parcel.writeLong(timeoutMicros);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}

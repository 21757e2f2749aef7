/*
 * Parcelable.Creator that reads a TypedPoint from a SafeParcel-encoded parcel. It reads the object
 * header to find the end position, then loops over field headers: field 1 is an int, field 2 a
 * PointF, and any other field is skipped. A missing field keeps its default of 0 or null.
 */
package app.config2;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PointF pointF = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int hold the field id; the full header is still passed
            // to the readers, which use it to find the field's size.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                pointF = SafeParcelReader.createParcelable(parcel, readInt, PointF.CREATOR);
            }
        }
        // Checks that the loop stopped exactly at the header's end, so a field that runs past the
        // object's declared size fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TypedPoint(i, pointF);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length with every slot null.
        return new TypedPoint[i];
    }
}

package app.config2;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class PointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        PointF pointF = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                pointF = ParcelReader.readParcelable(parcel, readInt, PointF.CREATOR);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new TypedPoint(i, pointF);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TypedPoint[i];
    }
}

// Stands in for the face parcel that Play services' face-detection client reads back (not served).
package app.transport.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaceResult implements Parcelable {
    public static final Parcelable.Creator<FaceResult> CREATOR = new Parcelable.Creator<FaceResult>() {
        @Override
        public FaceResult createFromParcel(Parcel parcel) {
            return new FaceResult();
        }

        @Override
        public FaceResult[] newArray(int size) {
            return new FaceResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

package app.transport.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class FaceParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = j8.b_2.p(parcel);
        long timeoutMicros = 0L;
        int landmarkMode = 0;
        int classificationMode = 0;
        int performanceMode = 0;
        int contourMode = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            final char fieldId = (char) header;
            if (fieldId != '\u0001') {
                if (fieldId != '\u0002') {
                    if (fieldId != '\u0003') {
                        if (fieldId != '\u0004') {
                            if (fieldId != '\u0005') {
                                j8.b_2.o(parcel, header);
                                continue;
                            }
                            timeoutMicros = j8.b_2.m(parcel, header);
                            continue;
                        }
                        contourMode = j8.b_2.l(parcel, header);
                        continue;
                    }
                    performanceMode = j8.b_2.l(parcel, header);
                    continue;
                }
                classificationMode = j8.b_2.l(parcel, header);
                continue;
            }
            landmarkMode = j8.b_2.l(parcel, header);
        }
        j8.b_2.h(parcel, end);
        return new FaceParams(landmarkMode, classificationMode, performanceMode, contourMode, timeoutMicros);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new FaceParams[n];
    }
}

package app.transport.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FaceParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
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
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            timeoutMicros = SafeParcelReader.readLong(parcel, header);
                            continue;
                        }
                        contourMode = SafeParcelReader.readInt(parcel, header);
                        continue;
                    }
                    performanceMode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                classificationMode = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            landmarkMode = SafeParcelReader.readInt(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FaceParams(landmarkMode, classificationMode, performanceMode, contourMode, timeoutMicros);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new FaceParams[n];
    }
}

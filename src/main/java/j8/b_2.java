// Play services' SafeParcelReader under the name the code uses.
package j8;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {

    public static int p(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void o(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int l(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long m(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static void h(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}

// Stands in for the binder-writing helper of Play services' face-detection client (not served):
// a wrapper goes into the call's data as its binder.
package app.transport.util;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelWriters {

    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }
}

// Stands in for the frame parcel of Play services' face-detection client (not served): the code
// only writes it into a call.
package app.transport.util;

import android.os.Parcel;

public final class FaceDetectRequest {

    /**
     * Writes nothing, unlike the client's frame parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

/*
 * Client side of one binder transaction to a remote face detector: detectFaces packs three object
 * wrappers, six ints and a request into a parcel, sends it as transaction 4 and reads back a
 * FaceResult array.
 */
package app.transport.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FaceDetectorProxy extends BinderProxy {
    public FaceDetectorProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetector", 1);
    }

    public final FaceResult[] detectFaces(final com.google.android.gms.dynamic.IObjectWrapper firstWrapper, final com.google.android.gms.dynamic.IObjectWrapper secondWrapper, final com.google.android.gms.dynamic.IObjectWrapper thirdWrapper, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final FaceDetectRequest faceDetectRequest) throws RemoteException {
        final Parcel data = this.newCallData();
        ParcelWriters.writeWrapper(data, firstWrapper);
        ParcelWriters.writeWrapper(data, secondWrapper);
        ParcelWriters.writeWrapper(data, thirdWrapper);
        data.writeInt(n);
        data.writeInt(n2);
        data.writeInt(n3);
        data.writeInt(n4);
        data.writeInt(n5);
        data.writeInt(n6);
        // Marks the following request parcelable as present.
        data.writeInt(1);
        // The presence marker is written unconditionally, so faceDetectRequest must be non-null; a
        // null here throws before anything is sent.
        faceDetectRequest.writeToParcel(data, 0);
        // Parcels are positional, so the write order above is the order the remote side must read.
        // The reply is recycled only after createTypedArray has built the array from it.
        final Parcel reply = this.call(4, data);
        final FaceResult[] array = reply.createTypedArray(FaceResult.CREATOR);
        reply.recycle();
        return array;
    }
}

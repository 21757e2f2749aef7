// Play services' binder proxy base (com.google.android.gms.internal.common.zza) under a readable
// name: newCallData() starts a call's data, call(code, data) makes the call.
package app.transport.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.common.zza;

public class BinderProxy extends zza {

    public BinderProxy(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }

    public final Parcel newCallData() {
        return zza();
    }

    public final Parcel call(int code, Parcel data) throws RemoteException {
        return zzB(code, data);
    }
}

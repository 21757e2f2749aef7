// Play services' binder proxy base (com.google.android.gms.internal.common.zza) under the name the
// code uses: f() starts a call's data, g(code, data) makes the call.
package s8;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.common.zza;

public class a_2 extends zza {

    public a_2(IBinder binder, String descriptor, int unused) {
        super(binder, descriptor);
    }

    public final Parcel f() {
        return zza();
    }

    public final Parcel g(int code, Parcel data) throws RemoteException {
        return zzB(code, data);
    }
}

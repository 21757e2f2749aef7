// Play services' ObjectWrapper under the name the code uses: the wrapped object's binder is the one
// ObjectWrapper.wrap gives.
package o8;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper<T> implements a_2 {
    public final IObjectWrapper wrapper;

    public ObjectWrapper(T value) {
        this.wrapper = com.google.android.gms.dynamic.ObjectWrapper.wrap(value);
    }

    @Override
    public IBinder asBinder() {
        return wrapper.asBinder();
    }
}

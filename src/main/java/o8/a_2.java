// Play services' IObjectWrapper under the name the code uses.
package o8;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface a_2 extends IObjectWrapper {
}

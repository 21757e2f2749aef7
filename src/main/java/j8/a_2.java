// Play services' AbstractSafeParcelable under the name the code uses.
package j8;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class a_2 extends AbstractSafeParcelable {
}

// ViewModel under the name the code uses.
package androidx.lifecycle;

public abstract class x_2 extends ViewModel {
}

// Observer under the name the code uses.
package androidx.lifecycle;

public interface r_2<T> extends Observer<T> {

    void f(T value);

    @Override
    default void onChanged(T value) {
        f(value);
    }
}

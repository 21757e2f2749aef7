// MutableLiveData under the name the code uses.
package androidx.lifecycle;

public class q_2<T> extends MutableLiveData<T> {

    public q_2() {
        super();
    }

    public q_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }
}

// ActivityResultCallback under the name the code uses.
package androidx.activity.result;

public interface b_2<O> extends ActivityResultCallback<O> {

    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}

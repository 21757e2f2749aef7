// ActivityResultCallback under the name the code uses.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<ActivityResult> {

    void b(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        b(result);
    }
}

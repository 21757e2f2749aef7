// firebase-components' Lazy under the name the code uses.
package lazy;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;
import inject.ValueProvider;

public final class LazyProvider<T> extends Lazy<T> implements ValueProvider<T> {

    public LazyProvider(Provider<T> provider) {
        super(provider);
    }
}

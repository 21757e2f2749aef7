// firebase-components' Provider under the name the code uses.
package inject;

import com.google.firebase.inject.Provider;

public interface ValueProvider<T> extends Provider<T> {
}

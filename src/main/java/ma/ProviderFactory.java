// Guava's Suppliers.memoize under the name the code uses.
package ma;

import app.config.Supplier;
import com.google.common.base.Suppliers;

public final class ProviderFactory {

    public static <T> Supplier<T> provide(Supplier<T> delegate) {
        return Suppliers.memoize(delegate)::get;
    }
}

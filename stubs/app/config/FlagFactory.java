// Stands in for Phenotype's flag factory (not served on Maven Central): flags of one content URI.
package app.config;

import android.net.Uri;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new Flag<>(name, defaultValue);
    }

    public Flag<Long> longFlag(String name, long defaultValue) {
        return new Flag<>(name, defaultValue);
    }
}

/*
 * Each get() builds a new object from the wrapped provider's current value. Index 0 casts that
 * value to SharedPreferences, and every other index, negative included, casts it to Context, so a
 * provider of the wrong type fails with ClassCastException only when get() runs.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;

import app.update.SegmentAnalytics;
import javax.inject.Provider;
import preferences.VersionPreferences;

/**
 * index 0 builds a VersionPreferences over the provider's SharedPreferences; any other index builds
 * a SegmentAnalytics over the provider's Context.
 */
public final class SwitchingProvider implements Provider {
    public final Provider<?> provider;
    public final int index;

    public SwitchingProvider(Provider<?> provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return new VersionPreferences((SharedPreferences) provider.get());
            default:
                return new SegmentAnalytics((Context) provider.get());
        }
    }
}

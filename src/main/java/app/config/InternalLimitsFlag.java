/*
 * Exposes one boolean flag from the measurement phenotype namespace, defaulting to false, as a
 * Gate3 check.
 */
package app.config;

public final class InternalLimitsFlag implements Gate3 {
    public static final Flag<Boolean> ENABLED;

    static {
        FlagFactory flagFactory = new FlagFactory(PhenotypeUriCache.uriFor("com.google.android.gms.measurement"));
        ENABLED = flagFactory.booleanFlag("measurement.validation.internal_limits_internal_event_params", false);
        flagFactory.longFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override
    public final boolean check() {
        // Reads the flag's current value on every call; nothing is cached in this class.
        return ENABLED.get().booleanValue();
    }
}

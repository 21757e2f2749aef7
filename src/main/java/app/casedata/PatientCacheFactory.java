/*
 * Supplies PatientCache instances, and InstanceHolder offers one shared factory object.
 */
package app.casedata;

import javax.inject.Provider;

public final class PatientCacheFactory implements Provider {
    public static final class InstanceHolder {
        public static final PatientCacheFactory instance = new PatientCacheFactory();
    }

    @Override
    public Object get() {
        // Returns a new cache on each call, so each caller gets its own store of 25 entries.
        return new PatientCache();
    }
}

/*
 * Provider returning a new, separate CaseCache per get call; InstanceHolder holds one shared
 * factory.
 */
package app.casedata;

import javax.inject.Provider;

public final class CaseCacheFactory implements Provider {
    @Override
    public CaseCache get() {
        return new CaseCache();
    }

    public static final class InstanceHolder {
        public static final CaseCacheFactory INSTANCE = new CaseCacheFactory();
    }
}

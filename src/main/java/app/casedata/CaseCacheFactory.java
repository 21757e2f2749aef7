package app.casedata;

public final class CaseCacheFactory implements xc.a_2 {
    @Override
    public CaseCache get() {
        // Every call returns a new, empty cache, so nothing is shared between calls.
        return new CaseCache();
    }

    public static final class InstanceHolder {
        public static final CaseCacheFactory INSTANCE = new CaseCacheFactory();
    }
}

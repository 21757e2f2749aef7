/*
 * Holds two map-field mergers: FULL, loaded by reflection, and LITE, which is always a new
 * MapFieldMerger.
 */
package app.config;

public final class MapSchemas {
    public static final MapFieldMerger FULL;
    public static final MapFieldMerger LITE;

    static {
        MapFieldMerger mapFieldMerger = null;
        try {
            // Any failure leaves FULL null, including a missing class or a class that is not a
            // MapFieldMerger (ClassCastException), so callers must check FULL before using it.
            mapFieldMerger = (MapFieldMerger) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance();
        } catch (Exception e) {
            // The full runtime is not available.
        }
        FULL = mapFieldMerger;
        LITE = new MapFieldMerger();
    }
}

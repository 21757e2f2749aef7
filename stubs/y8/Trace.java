// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a systrace section.
package y8;

public final class Trace implements AutoCloseable {
    public final String name;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public void start() {
        android.os.Trace.beginSection(name);
    }

    @Override
    public void close() {
        android.os.Trace.endSection();
    }
}

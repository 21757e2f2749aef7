// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the MediaPipe graph runner.
package kc;

public final class GraphRunner {
    public final GraphConfig config;
    public GraphHandle handle;

    public GraphRunner(GraphConfig config) {
        this.config = config;
    }

    public void start() {
        handle = new GraphHandle();
    }

    public void checkStarted() {
        if (handle == null) {
            throw new IllegalStateException("Graph runner not started");
        }
    }

    public void close() {
        handle = null;
    }
}

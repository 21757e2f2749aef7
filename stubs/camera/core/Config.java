// Stands in for CameraX's Config as the lib copy app.camera.Camera2SessionConfigurer names it (the
// served bundles cannot be extended and name their members otherwise): options keyed by id.
package camera.core;

public interface Config {

    final class Option<T> {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }

    enum Priority {
        OPTIONAL
    }
}

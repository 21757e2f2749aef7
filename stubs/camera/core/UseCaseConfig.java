// Stands in for CameraX's UseCaseConfig as the lib copy app.camera.Camera2SessionConfigurer reads it.
package camera.core;

public interface UseCaseConfig<T> {
    SessionConfig getSessionConfig(SessionConfig valueIfMissing);

    <V> V retrieve(Config.Option<V> option, V valueIfMissing);
}

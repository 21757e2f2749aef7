// Stands in for a CameraX state-observing emitter (internal to the served camera-core) as the merged
// CallbackDispatcher names it: each observed value is emitted on.
package app.camera;

public final class StateSource {
    private StateSource() {
    }

    public interface Emitter {
        void emit(Object value);
    }
}

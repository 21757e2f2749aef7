// Stands in for an emitter of a library merged by R8 as the merged CallbackDispatcher names it: each
// observed value is emitted on (not identified among the served libraries' public types).
package app.camera;

public final class StateSource {
    private StateSource() {
    }

    public interface Emitter {
        void emit(Object value);
    }
}

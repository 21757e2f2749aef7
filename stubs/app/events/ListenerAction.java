// Stands in for an ExoPlayer listener event as the merged CallbackDispatcher names it (the exception
// is handed to one listener); not among the served library's public types under this shape.
package app.events;

public interface ListenerAction {
    void onException(Object listener);
}

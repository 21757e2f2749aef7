// Stands in for a listener event of a library merged by R8 as the merged CallbackDispatcher names it
// (the exception is handed to one listener); not identified among the served libraries' public types.
package app.events;

public interface ListenerAction {
    void onException(Object listener);
}

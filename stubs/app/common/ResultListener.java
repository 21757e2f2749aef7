// Stands in for a library callback type that the merged ScreenCallback implements but never calls
// through (not among the served libraries' public types).
package app.common;

public interface ResultListener {
}

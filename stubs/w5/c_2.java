// Stands in for a value holder of a library merged into app.delegate.DelegatingHandler (not
// identified among the served libraries).
package w5;

public interface c_2 {
    Object l();
}

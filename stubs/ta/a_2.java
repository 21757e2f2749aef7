// Stands in for a value supplier of a library merged into app.delegate.DelegatingHandler (not
// identified among the served libraries).
package ta;

public interface a_2 {
    Object m();
}

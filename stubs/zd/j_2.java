// Stands in for a library type that app.delegate.DelegatingHandler only stores (not identified
// among the served libraries).
package zd;

public class j_2 {
}

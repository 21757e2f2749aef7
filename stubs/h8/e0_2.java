// Stands in for the marker argument of a Play services task awaiter's constructor (not served on
// Maven Central), as app.delegate.DelegatingHandler names it.
package h8;

public final class e0_2 {
}

// Stands in for an ML Kit log-record builder of three values (ML Kit's internals are not served);
// the code named it androidx.fragment.app.i0, which is the app's tutorial view binding.
package registry;

public final class i0 {
    public Object a;
    public Object b;
    public Object c;

    public i0(registry.Registry unused) {
    }

    public i0(a6.ConstructorMarker unused) {
    }
}

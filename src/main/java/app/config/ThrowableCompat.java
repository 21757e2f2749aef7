// Adds a suppressed exception (a helper the code names, standing in for Throwable.addSuppressed).
package app.config;

public final class ThrowableCompat {
    public static final ThrowableCompat INSTANCE = new ThrowableCompat();

    public void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}

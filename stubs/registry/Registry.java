// Stands in for the marker argument of an ML Kit log-record builder (ML Kit's internals are not
// served); the code passes only null.
package registry;

public final class Registry {
}

// Stands in for an ML Kit logging record (ML Kit's internals are not served); the code only names
// it.
package app.encoding;

public final class AppInfo {
}

// Stands in for the Play services flag-reader interface (not served on Maven Central) that
// app.config.GservicesLoader implements.
package app.config;

public interface ConfigReader {
    String getString(String key);
}

// Stands in for a measurement SDK flag set (not served on Maven Central); the code only names it.
package app.config;

public interface SmileConfig {
}

// Stands in for the measurement SDK's flag set (not served on Maven Central).
package app.config;

public final class ProviderSource implements SmileConfig {
}

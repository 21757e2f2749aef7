// Stands in for the ML Kit logger options (not served on Maven Central) that
// app.transport.util.RuntimeUtils.createEventConfig hands out.
package app.transport.util;

public abstract class EventConfig {
}

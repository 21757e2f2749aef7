// Stands in for an ML Kit logging record (ML Kit's internals are not served): the fields its
// encoder writes.
package app.transport.util;

public final class ModelStats {
    public Object logEventKey;
    public Long eventCount;
    public Object inferenceDuration;
}

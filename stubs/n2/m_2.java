// Stands in for ML Kit's latency-stats log builder (ML Kit's internals are not served): its six
// values.
package n2;

public final class m_2 {
    public Object endMillis;
    public Object startMillis;
    public Object durationMillis;
    public Object firstMillis;
    public Object lastMillis;
    public Object countMillis;
}

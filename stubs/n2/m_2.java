// Stands in for ML Kit's latency-stats log builder (ML Kit's internals are not served): its six
// values.
package n2;

public final class m_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}

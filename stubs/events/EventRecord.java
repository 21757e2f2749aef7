// Stands in for ML Kit's log event wrapper (ML Kit's internals are not served): its kind and its
// bytes in a format.
package events;

public final class EventRecord {
    public int eventKind;
    public byte[] bytes = new byte[0];

    public byte[] toBytes(int format, boolean unused) {
        return bytes;
    }
}

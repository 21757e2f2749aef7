// Stands in for an ExoPlayer sample-stream wrapper (internal, not identified further) as the merged
// ActionRunner and TaskRunner name it: its ready flag, its processing step and its callback type.
package streaming;

public abstract class StreamWrapper {
    public boolean ready;

    public abstract void process();

    public interface Callback {
    }
}

// Stands in for ExoPlayer's SubtitleOutputBuffer as the merged ViewCallback names it (on the
// stand-in output buffer): only the reset it calls.
package subtitle;

import decoder.OutputBuffer;

public abstract class TextOutputBuffer extends OutputBuffer {
    public abstract void reset();
}

// Stands in for the private parts of ExoPlayer's MediaCodecUtil that the merged ViewCallback names:
// the score callback used to sort decoders by format support, and the profile pattern.
package codec;

import java.util.regex.Pattern;

public final class CodecSelector {
    public static final Pattern PATTERN = Pattern.compile("^\\D?(\\d+)$");

    private CodecSelector() {
    }

    public interface Scorer {
        int evaluate(Object obj);
    }
}

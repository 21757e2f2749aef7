// Stands in for the private parts of ExoPlayer's MediaCodecUtil that the merged ViewCallback names:
// the score callback used to sort decoders by format support, the rank callback that
// camera.core.MediaExtractorFactory implements.
package codec;

public final class CodecSelector {
    private CodecSelector() {
    }

    public interface Scorer {
        int evaluate(Object obj);
    }

    public interface Ranker {
        int rankDecoder(Object obj);
    }
}

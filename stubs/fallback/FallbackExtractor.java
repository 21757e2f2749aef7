// Stands in for an ExoPlayer extractor that the merged lib copy camera.core.MediaExtractorFactory
// makes (not identified among the served ones); nothing is called on it.
package fallback;

public class FallbackExtractor implements extractor.Extractor {
}

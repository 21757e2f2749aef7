// Stands in for ExoPlayer's Extractor as the merged lib copy camera.core.MediaExtractorFactory names
// it; the extractors it makes were not identified among the served ones, and nothing is called on
// them.
package extractor;

public interface Extractor {
}

// Stands in for an ExoPlayer listener event that the merged lib copy
// camera.core.MediaExtractorFactory implements (not identified among the served ones).
package event;

public interface ReleaseAction {
    void release(Object callback);
}

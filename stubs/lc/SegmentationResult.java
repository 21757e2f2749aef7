// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the graph's mask output.
package lc;

public final class SegmentationResult {
}

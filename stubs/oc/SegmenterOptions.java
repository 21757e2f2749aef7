// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the selfie segmenter's options, its mode (1 stream, 2 single image) and smoothing ratio.
package oc;

public final class SegmenterOptions {
    public int mode;
    public float ratio;
}

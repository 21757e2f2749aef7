// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the segmentation mask handed to the caller.
package mc;

import lc.SegmentationResult;

public final class SegmentationOutput {
    public final SegmentationResult result;

    public SegmentationOutput(SegmentationResult result) {
        this.result = result;
    }
}

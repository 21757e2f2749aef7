// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): a graph packet or side option.
package kc;

public abstract class GraphValue {
}

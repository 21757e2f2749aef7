// Stands in for ML Kit segmentation internals (segmentation-selfie and its MediaPipe runner are not served): the marker argument of a log builder, passed only as null.
package a6;

public final class ConstructorMarker {
}

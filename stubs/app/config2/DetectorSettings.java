// Stands in for ML Kit's face-options log record (ML Kit's internals are not served).
package app.config2;

import app.transport.util.FaceDetectorBuilder;

public final class DetectorSettings {
    public final ClassificationMode classification;
    public final LandmarkMode landmarks;
    public final ContourMode contours;
    public final PerformanceMode performance;
    public final Boolean tracking;
    public final Float minFaceSize;

    public DetectorSettings(FaceDetectorBuilder builder) {
        this.classification = builder.classification;
        this.landmarks = builder.landmarks;
        this.contours = builder.contours;
        this.performance = builder.performance;
        this.tracking = builder.tracking;
        this.minFaceSize = builder.minFaceSize;
    }
}

// Stands in for ML Kit's log-record builders (ML Kit's internals are not served) that the code
// names alike: the face-options builder and the latency-stats builder.
package app.transport.util;

import app.config2.ClassificationMode;
import app.config2.ContourMode;
import app.config2.LandmarkMode;
import app.config2.PerformanceMode;

public final class FaceDetectorBuilder {
    public ClassificationMode classification;
    public LandmarkMode landmarks;
    public ContourMode contours;
    public PerformanceMode performance;
    public Boolean tracking;
    public Float minFaceSize;
    public Object sampleCount;
    public Object startTimeMillis;
    public Object elapsedMillis;
    public Object minLatency;
    public Object maxLatency;
    public Object totalLatency;
}

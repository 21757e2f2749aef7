// Stands in for ML Kit's face detector options (face detection is not served): its modes, tracking
// and least face size.
package config2;

public final class FaceOptions {
    public int classification;
    public int landmarks;
    public int contours;
    public int performance;
    public boolean tracking;
    public float minFaceSize;
}

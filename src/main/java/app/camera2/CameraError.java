/*
 * Camera failure kinds; CameraAnalyzer.onChanged picks its toast by ordinal, so their order
 * matters.
 */
package app.camera2;

public enum CameraError {
    CaptureFailed,
    BindingFailed,
    Permission
}

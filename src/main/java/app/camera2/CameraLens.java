/*
 * Camera lens choice; CameraViewModel starts lensFacing at Back.
 */
package app.camera2;

public enum CameraLens {

    Back,
    Front
}

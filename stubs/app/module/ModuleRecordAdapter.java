// Stands in for the capture-failure type that the lib copy camera.core.CaptureCallback takes
// (CameraX camera-core, merged by R8); nothing is read from it.
package app.module;

public class ModuleRecordAdapter {
}

// Stands in for a media resource of a library merged by R8 that the merged lib copy
// app.camera.TaskRunnable releases (not identified among the served ones).
package app.camera;

public abstract class MediaResource {
    public abstract void release();

    public static void release(MediaResource resource) {
        resource.release();
    }
}

// Stands in for CameraX's Exif data as the lib copy camera.core.ImageInfo names it; the copy keeps
// its modes as ints (enums unboxed by R8), which the served ExifData.Builder does not take.
package metadata;

public final class ImageMetadata {
    private ImageMetadata() {
    }

    public static final class Builder {
        public int flashMode;
    }
}

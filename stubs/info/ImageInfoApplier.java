// Stands in for the default Exif step of CameraX's capture result (compiled into a static helper by
// R8) as the lib copy camera.core.ImageInfo calls it: the flash state goes into the builder.
package info;

import camera.core.ImageInfo;

import metadata.ImageMetadata;

public final class ImageInfoApplier {
    private ImageInfoApplier() {
    }

    public static void apply(ImageInfo info, ImageMetadata.Builder builder) {
        builder.flashMode = info.getFlashMode();
    }
}

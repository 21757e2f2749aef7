package camera.core;

/**
 * Provides information on a captured image.
 *
 */
public interface ImageInfo {

    /**
     * Applies the {@link ImageInfo} object to a given {@link metadata.ImageMetadata.Builder}.
     *
     * @param builder The builder to apply the image info to.
     */
    void applyTo(metadata.ImageMetadata.Builder builder);

    /**
     * Retrieves the timestamp.
     *
     * @return the timestamp.
     */
    long getTimestamp();

    int getFlashMode();

    int getAeMode();

    int getAfMode();

    int getAwbMode();

    Options getOptions();

    int getTemplateType();

    /**
     * Default implementation of {@link ImageInfo} with fixed values.
     */
    final class DefaultImageInfo implements ImageInfo {

        /**
         * Returns the shared Options.EMPTY. Its map is mutable, so changes made through values
         * would be seen by every caller.
         */
        @Override
        public Options getOptions() {
            return Options.EMPTY;
        }

        @Override
        public void applyTo(metadata.ImageMetadata.Builder builder) {
            info.ImageInfoApplier.apply(this, builder);
        }

        /**
         * The flash mode and every other mode getter, along with the template type, return the
         * fixed value 1.
         */
        @Override
        public int getFlashMode() {
            return 1;
        }

        @Override
        public int getAeMode() {
            return 1;
        }

        @Override
        public int getAfMode() {
            return 1;
        }

        @Override
        public int getAwbMode() {
            return 1;
        }

        /**
         * Returns -1 instead of a real capture time, whatever the frame.
         */
        @Override
        public long getTimestamp() {
            return -1;
        }

        @Override
        public int getTemplateType() {
            return 1;
        }
    }
}

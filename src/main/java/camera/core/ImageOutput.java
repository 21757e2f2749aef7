package camera.core;

/**
 * A {@link ConfigHolder} for a use case that outputs an image.
 *
 */
public interface ImageOutput extends ConfigHolder { }

package camera.core;

import androidx.camera.core.impl.ReadableConfig;

/**
 * A {@link ReadableConfig} for a use case that outputs an image.
 *
 */
public interface ImageOutput extends ReadableConfig { }

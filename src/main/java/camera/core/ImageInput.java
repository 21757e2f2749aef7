package camera.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

/**
 * A {@link ReadableConfig} for a use case that takes an image as input.
 *
 */
public interface ImageInput extends ReadableConfig {

    /**
     * Option: camerax.core.imageInput.inputFormat
     * <p>Type: int
     * <p>The format of the input image.
     */
    static Config.Option<Integer> createInputFormat(){
        // The default value is null. Each call builds a new option, so INPUT_FORMAT keeps one
        // shared instance.
        return Config.Option.create("camerax.core.imageInput.inputFormat",
                int.class,null);
    }
    Config.Option<Integer> INPUT_FORMAT = createInputFormat();

    /**
     * Returns the set input format.
     */
    int getInputFormat();
}

package camera.core;

/**
 * A {@link ConfigHolder} for a use case that takes an image as input.
 *
 */
public interface ImageInput extends ConfigHolder {

    /**
     * Option: camerax.core.imageInput.inputFormat
     * <p>Type: int
     * <p>The format of the input image.
     */
    static AbstractListIter.Option<Integer> createInputFormat(){
        // The default value is null. Each call builds a new option, so INPUT_FORMAT keeps one
        // shared instance.
        return AbstractListIter.Option.create("camerax.core.imageInput.inputFormat",
                int.class,null);
    }
    AbstractListIter.Option<Integer> INPUT_FORMAT = createInputFormat();

    /**
     * Returns the set input format.
     */
    int getInputFormat();
}

package camera.core;

/**
 * A predicate over the information of an image frame.
 *
 */
public interface ConfigPredicate {

    /**
     * Evaluates a single argument and returns either {@code true} or {@code false}.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate, {@code false} otherwise.
     */
    boolean test(ImageInfo t);
}

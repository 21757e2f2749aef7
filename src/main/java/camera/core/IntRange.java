package camera.core;

/**
 * Subclasses supply both bounds. Nothing here checks that lower is at most upper.
 */
public abstract class IntRange {

        public abstract int getLower();

        public abstract int getUpper();

}

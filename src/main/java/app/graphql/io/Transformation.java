package app.graphql.io;

/**
 * A {@link Transformation} is a {@code <T,R>} transformation to produce a result of type {@code R}
 * from a specified value of type {@code T}.
 */
public interface Transformation<T, R> {
}

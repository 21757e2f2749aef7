// Stands in for Apollo's internal Optional (its constructor is package-private in the served
// apollo-api, and its callbacks are typed otherwise) as the lib copy app.graphql.io.Present extends it.
package app.graphql.io;

/**
 * Has none of Apollo's absent, of or fromNullable factories.
 */
public abstract class Optional<T> {

    public abstract boolean isPresent();

    public abstract T get();

    public abstract Optional<T> map(Applier<T> applier);

    public abstract <V> Optional<V> transform(Transformation<? super T, V> transformation);

    public abstract <V> Optional<V> flatMap(Transformation<? super T, Optional<V>> transformation);

    public abstract T orNull();
}

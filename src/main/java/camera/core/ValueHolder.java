/*
 * Abstract typed holder whose subclasses supply the value through getValue.
 */
package camera.core;

public abstract class ValueHolder<T> {

    public abstract T getValue();
}

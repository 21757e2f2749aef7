/*
 * Takes Object, so one injector can serve objects of any class.
 */
package app.di;

/**
 * Sets the injected fields of the object it is given.
 */
public interface AppInjector {
    void injectMembers(Object instance);
}

/*
 * Keeps only the subcomponent, so nothing is built until get(); the result is typed Object and
 * must be cast by the caller.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new CameraTakeViewFactory over the subcomponent; the factory reads no module.
 */
public final class CameraTakeViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public CameraTakeViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Both graph arguments come from the one subcomponent.
        return new AppComponent.ViewSubcomponent.CameraTakeViewFactory(subcomponent.component, subcomponent, null);
    }
}

/*
 * Defers creating the auth-expired screen's factory until get() runs; results are typed Object, so
 * callers cast them.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new AuthExpiredViewFactory over the subcomponent; the factory reads no module.
 */
public final class AuthExpiredViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public AuthExpiredViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // The component comes from the subcomponent itself, so the pair always matches.
        return new AppComponent.ViewSubcomponent.AuthExpiredViewFactory(subcomponent.component, subcomponent, null);
    }
}

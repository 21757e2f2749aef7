package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new AuthExpiredViewFactory over the subcomponent; the factory reads no module.
 */
public final class AuthExpiredViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public AuthExpiredViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.AuthExpiredViewFactory(module.component, module, null);
    }
}

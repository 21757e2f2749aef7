/*
 * Nothing is built until get() runs, and the result is typed Object.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginViewFactory over the component.
 */
public final class LoginViewFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public LoginViewFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // This provider is passed in too, so every factory shares it.
        return new AppComponent.LoginViewFactory(component, this);
    }
}

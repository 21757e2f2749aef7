package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new LoginViewFactory over the component.
 */
public final class ComponentModule implements Provider<Object> {
    public final AppComponent component;

    public ComponentModule(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.LoginViewFactory(component, this);
    }
}

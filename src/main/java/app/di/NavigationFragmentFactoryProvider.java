package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new NavigationFragmentFactory over the subcomponent; the factory reads no module.
 */
public final class NavigationFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public NavigationFragmentFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.NavigationFragmentFactory(module.component, module, null);
    }
}

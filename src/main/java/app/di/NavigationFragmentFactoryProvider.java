/*
 * Stores the subcomponent and waits for get() before building anything; callers receive Object and
 * cast it to the factory type.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new NavigationFragmentFactory over the subcomponent; the factory reads no module.
 */
public final class NavigationFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public NavigationFragmentFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Both arguments come from the one subcomponent.
        return new AppComponent.ViewSubcomponent.NavigationFragmentFactory(subcomponent.component, subcomponent, null);
    }
}

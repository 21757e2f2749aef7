/*
 * Defers building until get(); the factory is returned as Object, so the caller must cast it.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new RatingViewFactory over the subcomponent; the factory reads no module.
 */
public final class RatingViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public RatingViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // The component is read from the subcomponent, so both match.
        return new AppComponent.ViewSubcomponent.RatingViewFactory(subcomponent.component, subcomponent, null);
    }
}

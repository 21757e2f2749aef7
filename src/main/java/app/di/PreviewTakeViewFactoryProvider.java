/*
 * Holds just the subcomponent until get() runs, then hands back the factory typed as Object for
 * the caller to cast.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PreviewTakeViewFactory over the subcomponent; the factory reads no module.
 */
public final class PreviewTakeViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public PreviewTakeViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Both graph arguments are taken from that subcomponent.
        return new AppComponent.ViewSubcomponent.PreviewTakeViewFactory(subcomponent.component, subcomponent, null);
    }
}

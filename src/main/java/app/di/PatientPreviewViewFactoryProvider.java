/*
 * Building is deferred to get(), which returns Object for the caller to cast to the factory type.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PatientPreviewViewFactory over the subcomponent; the factory reads no module.
 */
public final class PatientPreviewViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public PatientPreviewViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Component and subcomponent both come from the one stored subcomponent.
        return new AppComponent.ViewSubcomponent.PatientPreviewViewFactory(subcomponent.component, subcomponent, null);
    }
}

/*
 * Creates nothing until get() is called; the factory comes back as Object, so the caller casts it.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PatientListViewFactory over the subcomponent; the factory reads no module.
 */
public final class PatientListViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public PatientListViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // The component argument is the subcomponent's parent, so the two always match.
        return new AppComponent.ViewSubcomponent.PatientListViewFactory(subcomponent.component, subcomponent, null);
    }
}

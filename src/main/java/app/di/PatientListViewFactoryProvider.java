package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PatientListViewFactory over the subcomponent; the factory reads no module.
 */
public final class PatientListViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public PatientListViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.PatientListViewFactory(module.component, module, null);
    }
}

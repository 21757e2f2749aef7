package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PatientPreviewViewFactory over the subcomponent; the factory reads no module.
 */
public final class PatientPreviewViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public PatientPreviewViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.PatientPreviewViewFactory(module.component, module, null);
    }
}

package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PreviewTakeViewFactory over the subcomponent; the factory reads no module.
 */
public final class PreviewTakeViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public PreviewTakeViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.PreviewTakeViewFactory(module.component, module, null);
    }
}

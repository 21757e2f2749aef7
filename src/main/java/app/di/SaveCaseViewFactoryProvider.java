package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SaveCaseViewFactory over the subcomponent; the factory reads no module.
 */
public final class SaveCaseViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public SaveCaseViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.SaveCaseViewFactory(module.component, module, null);
    }
}

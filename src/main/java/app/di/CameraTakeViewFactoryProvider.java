package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new CameraTakeViewFactory over the subcomponent; the factory reads no module.
 */
public final class CameraTakeViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public CameraTakeViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.CameraTakeViewFactory(module.component, module, null);
    }
}

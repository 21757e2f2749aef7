package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SmileEditorViewFactory over the subcomponent; the factory reads no module.
 */
public final class SmileEditorViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public SmileEditorViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.SmileEditorViewFactory(module.component, module, null);
    }
}

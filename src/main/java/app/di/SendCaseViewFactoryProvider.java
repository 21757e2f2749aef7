package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SendCaseViewFactory over the subcomponent; the factory reads no module.
 */
public final class SendCaseViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public SendCaseViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.SendCaseViewFactory(module.component, module, null);
    }
}

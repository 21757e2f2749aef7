package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new TutorialViewFactory over the subcomponent; the factory reads no module.
 */
public final class TutorialViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public TutorialViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.TutorialViewFactory(module.component, module, null);
    }
}

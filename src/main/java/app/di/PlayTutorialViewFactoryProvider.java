package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PlayTutorialViewFactory over the subcomponent; the factory reads no module.
 */
public final class PlayTutorialViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public PlayTutorialViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.PlayTutorialViewFactory(module.component, module, null);
    }
}

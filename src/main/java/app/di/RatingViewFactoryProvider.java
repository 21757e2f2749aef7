package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new RatingViewFactory over the subcomponent; the factory reads no module.
 */
public final class RatingViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent module;

    public RatingViewFactoryProvider(AppComponent.ViewSubcomponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.ViewSubcomponent.RatingViewFactory(module.component, module, null);
    }
}

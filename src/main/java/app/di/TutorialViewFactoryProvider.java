/*
 * Holds the subcomponent and builds on demand in get(), returning Object that callers cast to the
 * factory.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new TutorialViewFactory over the subcomponent; the factory reads no module.
 */
public final class TutorialViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public TutorialViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Component and subcomponent both come from that one object, so they match.
        return new AppComponent.ViewSubcomponent.TutorialViewFactory(subcomponent.component, subcomponent, null);
    }
}

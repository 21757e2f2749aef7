/*
 * Only the subcomponent is kept; get() returns its factory as Object, which the caller casts.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new PlayTutorialViewFactory over the subcomponent; the factory reads no module.
 */
public final class PlayTutorialViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public PlayTutorialViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Reading the component from the subcomponent keeps the pair consistent.
        return new AppComponent.ViewSubcomponent.PlayTutorialViewFactory(subcomponent.component, subcomponent, null);
    }
}

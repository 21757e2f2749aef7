/*
 * get() is the only place a factory is built, and it comes back typed Object for the caller to
 * cast.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SmileEditorViewFactory over the subcomponent; the factory reads no module.
 */
public final class SmileEditorViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public SmileEditorViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Both arguments are drawn from the stored subcomponent.
        return new AppComponent.ViewSubcomponent.SmileEditorViewFactory(subcomponent.component, subcomponent, null);
    }
}

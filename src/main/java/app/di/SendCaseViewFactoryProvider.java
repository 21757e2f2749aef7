/*
 * No factory exists until get() is called, and the Object it returns must be cast by the caller.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SendCaseViewFactory over the subcomponent; the factory reads no module.
 */
public final class SendCaseViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public SendCaseViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // The component is the subcomponent's own parent field.
        return new AppComponent.ViewSubcomponent.SendCaseViewFactory(subcomponent.component, subcomponent, null);
    }
}

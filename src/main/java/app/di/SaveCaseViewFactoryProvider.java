/*
 * Keeps only the subcomponent; get() builds the factory on demand and returns it as Object to be
 * cast.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new SaveCaseViewFactory over the subcomponent; the factory reads no module.
 */
public final class SaveCaseViewFactoryProvider implements Provider<Object> {
    public final AppComponent.ViewSubcomponent subcomponent;

    public SaveCaseViewFactoryProvider(AppComponent.ViewSubcomponent subcomponent) {
        this.subcomponent = subcomponent;
    }

    @Override
    public Object get() {
        // Both arguments derive from that one subcomponent.
        return new AppComponent.ViewSubcomponent.SaveCaseViewFactory(subcomponent.component, subcomponent, null);
    }
}

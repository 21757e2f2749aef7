/*
 * Nothing is built until get() runs; the result is typed Object, so the caller casts it, and every
 * factory shares this one component.
 */
package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new AppUpdateAlertFactory over the component; the factory reads no module.
 */
public final class AppUpdateAlertFactoryProvider implements Provider<Object> {
    public final AppComponent component;

    public AppUpdateAlertFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AppUpdateAlertFactory(component, null);
    }
}

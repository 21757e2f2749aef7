/*
 * Builds a new AppUpdateChecker on every get() and asks each of the four providers again each
 * time. Whether the context, clients and preference stores are shared between checkers therefore
 * depends only on how those providers are scoped.
 */
package update;

import android.content.Context;

import app.network.ClientSet;
import app.update.AppUpdateChecker;
import auth.AuthPreferences;
import javax.inject.Provider;
import preferences.VersionPreferences;

/**
 * Each get() builds a new AppUpdateChecker from the four providers.
 */
public final class AppUpdateCheckerFactory implements Provider<AppUpdateChecker> {
    public final Provider<? extends Context> contextProvider;
    public final Provider<ClientSet> clientProvider;
    public final Provider<VersionPreferences> versionPreferencesProvider;
    public final Provider<AuthPreferences> authPreferencesProvider;

    public AppUpdateCheckerFactory(Provider<? extends Context> contextProvider, Provider<ClientSet> clientProvider,
                                   Provider<VersionPreferences> versionPreferencesProvider,
                                   Provider<AuthPreferences> authPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.versionPreferencesProvider = versionPreferencesProvider;
        this.authPreferencesProvider = authPreferencesProvider;
    }

    @Override
    public AppUpdateChecker get() {
        // Java evaluates arguments left to right, so the providers are called in context, client,
        // version, auth order, and a throwing one stops the later ones.
        return new AppUpdateChecker(contextProvider.get(), clientProvider.get(), versionPreferencesProvider.get(),
                authPreferencesProvider.get());
    }
}

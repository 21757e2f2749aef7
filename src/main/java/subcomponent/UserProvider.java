/*
 * Holds no User itself: every get() asks the auth-preferences provider for its store and returns
 * that store's current user, so a sign-in or sign-out after construction shows in the next call.
 */
package subcomponent;

import auth.AuthPreferences;
import co.gallara.smileplus.data.model.User;
import javax.inject.Provider;
import modules.UserModule;

/**
 * Each get() reads the signed-in user from the auth preferences at that moment.
 */
public final class UserProvider implements Provider<User> {
    public final Provider<AuthPreferences> authPreferencesProvider;

    public UserProvider(UserModule module, Provider<AuthPreferences> authPreferencesProvider) {
        this.authPreferencesProvider = authPreferencesProvider;
    }

    @Override
    public User get() {
        return authPreferencesProvider.get().getUser();
    }
}

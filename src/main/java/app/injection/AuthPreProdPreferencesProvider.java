/*
 * Wraps the private shared-preferences file "preferences_auth_pre_prod" in an AuthPreferences
 * object. The file is opened through a Context that is fetched from the injected provider on every
 * get call, so each call builds a new wrapper.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import auth.AuthPreferences;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AuthPreProdPreferencesProvider implements Provider {
  public final Provider<? extends Context> contextProvider;

  public AuthPreProdPreferencesProvider(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The Kotlin checks throw NullPointerException if the provider yields no Context or the
    // platform returns no preferences. That stops an AuthPreferences from ever being built over
    // null.
    Context context = this.contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    Object preferences = context.getSharedPreferences("preferences_auth_pre_prod", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferences(\n                    PREF_AUTH_PRE_PROD,\n                    Context.MODE_PRIVATE\n                )");
    // Unlike the sibling preference providers, this one returns the wrapper rather than the bare
    // SharedPreferences.
    return new AuthPreferences((SharedPreferences) preferences);
  }
}

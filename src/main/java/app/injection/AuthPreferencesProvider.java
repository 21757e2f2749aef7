/*
 * Supplies the private shared-preferences file "preferences_auth" as a plain SharedPreferences
 * object. The Context is taken from the injected provider on each get call.
 */
package app.injection;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class AuthPreferencesProvider implements Provider {
  public final Provider<? extends Context> contextProvider;

  public AuthPreferencesProvider(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    Object preferences = context.getSharedPreferences("preferences_auth", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferences(PREF_AUTH, Context.MODE_PRIVATE)");
    // The raw Provider type makes get return Object, so callers must cast the result to
    // SharedPreferences.
    return preferences;
  }
}

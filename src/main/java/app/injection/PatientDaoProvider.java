/*
 * Exposes the patient DAO of the AppDatabase obtained from the injected provider, resolving the
 * database on each call.
 */
package app.injection;

import co.gallara.smileplus.data.db.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class PatientDaoProvider implements Provider {
  public final Provider<AppDatabase> databaseProvider;

  public PatientDaoProvider(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    AppDatabase database = this.databaseProvider.get();
    Intrinsics.checkNotNullParameter(database, "appDatabase");
    // A null patientDao result is turned into a NullPointerException carrying this message, never
    // a null return.
    return Objects.requireNonNull(database.patientDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

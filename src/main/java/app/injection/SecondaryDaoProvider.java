package app.injection;

import co.gallara.smileplus.data.db.AppDatabase;

import java.util.Objects;

import checks.NullChecks;
import di.ValueProvider;

public final class SecondaryDaoProvider implements ValueProvider {
  public final ValueProvider<AppDatabase> databaseProvider;

  public SecondaryDaoProvider(ValueProvider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    AppDatabase poll = this.databaseProvider.get();
    NullChecks.checkParameter(poll, "appDatabase");
    // A null DAO fails here with a NullPointerException instead of reaching the code that consumes
    // it.
    return Objects.requireNonNull(poll.patientDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package app.injection;

import co.gallara.smileplus.data.db.AppDatabase;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class DatabaseDaoProvider implements Provider {
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseDaoProvider(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    AppDatabase poll = this.databaseProvider.get();
    Intrinsics.checkNotNullParameter(poll, "appDatabase");
    // A null DAO fails here with a NullPointerException instead of reaching the code that consumes
    // it.
    return Objects.requireNonNull(poll.caseDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

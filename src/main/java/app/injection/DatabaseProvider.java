/*
 * Builds a new AppDatabase on every get call without Room's builder. It gathers the Context, an
 * empty migration container, the IO thread executor and the framework SQLite helper factory into a
 * DatabaseConfiguration. It then loads the generated class by reflection and initialises it. Each
 * reflection failure is rethrown as a RuntimeException that names AppDatabase.
 */
package app.injection;

import android.app.ActivityManager;
import android.content.Context;

import co.gallara.smileplus.data.db.AppDatabase;

import java.util.Collections;
import java.util.concurrent.Executor;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

/**
 * Builds the app database by hand: chooses the journal mode, instantiates the generated
 * implementation, and hands it the configuration (RoomDatabase.init opens the helper and checks
 * that configured auto migration specs and type converters match what the database requires).
 */
public final class DatabaseProvider implements Provider {
  public final Provider<? extends Context> contextProvider;

  public DatabaseProvider(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
    Executor executor = ArchTaskExecutor.getIOThreadExecutor();
    FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
    // getSystemService may return null, and a null manager falls back to TRUNCATE, the same as a
    // low-RAM device.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Write-ahead logging; low-RAM devices get TRUNCATE
    RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
    // "smile-plus-db" is the database file name, so renaming it makes the app open a different,
    // empty database file.
    DatabaseConfiguration config = new DatabaseConfiguration(context, "smile-plus-db", factory, migrationContainer, null, false,
        journalMode, executor, executor, false, false, true, null, null, null, null, null, Collections.emptyList());

    // The generated implementation is named after the database class with an "_Impl" suffix
    String packageName = AppDatabase.class.getPackage().getName();
    String canonicalName = AppDatabase.class.getCanonicalName();
    // For co.gallara.smileplus.data.db.AppDatabase the package prefix plus its dot is cut off,
    // leaving AppDatabase and the class name AppDatabase_Impl. A nested Outer.Inner would become
    // Outer_Inner_Impl.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // Passing true initialises the loaded class. newInstance needs an accessible no-argument
      // constructor, and its failures map onto the three catch blocks below.
      instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
          AppDatabase.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
          + ". " + implName + " does not exist");
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
    } catch (InstantiationException e) {
      throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
    }

    RoomDatabase database = (RoomDatabase) instance;
    // init must run before any DAO is requested. The cast to AppDatabase holds because the
    // generated class extends it.
    database.init(config);
    return (AppDatabase) database;
  }
}

package app.injection;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import co.gallara.smileplus.data.db.AppDatabase;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import checks.NullChecks;
import di.ValueProvider;
import migration.SchemaMigration;
import roomdb.AutoClosingOpenHelper;
import roomdb.BaseDatabase;
import roomdb.ConfiguredOpenHelper;
import roomdb.DatabaseConfig;
import sqlite.OpenHelperFactory;
import taskexec.TaskExecutors;

/**
 * Builds the app database by hand: chooses the journal mode, instantiates the generated
 * implementation, and checks that configured auto migration specs and type converters match
 * exactly what the database requires.
 */
public final class DatabaseProvider implements ValueProvider {
  public final ValueProvider<Context> contextProvider;

  public DatabaseProvider(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    NullChecks.checkParameter(context, "context");
    BaseDatabase.MigrationContainer migrationContainer = new BaseDatabase.MigrationContainer();
    // One background executor is passed as both the query and the transaction executor.
    Executor executor = TaskExecutors.backgroundExecutor;
    OpenHelperFactory factory = new OpenHelperFactory();
    ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
    // Journal mode 3 turns on write-ahead logging; low-RAM devices get 2
    int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
    DatabaseConfig config = new DatabaseConfig(context, "smile-plus-db", factory, migrationContainer, null, false,
        journalMode, executor, executor, false, false, true, null, null, null, null, null, null);

    // The generated implementation is named after the database class with an "_Impl" suffix
    String packageName = AppDatabase.class.getPackage().getName();
    String canonicalName = AppDatabase.class.getCanonicalName();
    // Example: a top-level "p.AppDatabase" gives "AppDatabase_Impl", and a nested
    // "p.Outer.AppDatabase" gives "Outer_AppDatabase_Impl"; in the default package the whole
    // canonical name is used.
    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
        .replace('.', '_') + "_Impl";
    Object instance;
    try {
      // Passing true initialises the class; it is loaded through AppDatabase's own class loader.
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

    BaseDatabase database = (BaseDatabase) instance;
    database.openHelper = database.createOpenHelper(config);

    // Match every required auto migration spec with one from the configuration
    BitSet usedSpecs = new BitSet();
    for (Object item : database.getRequiredAutoMigrationSpecs()) {
      Class specClass = (Class) item;
      int index = -1;
      // The scan runs from the end, so when several configured specs fit, the last one wins; every
      // matched index is marked used.
      for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
        if (specClass.isAssignableFrom(config.autoMigrationSpecs.get(i).getClass())) {
          usedSpecs.set(i);
          index = i;
          break;
        }
      }
      if (index < 0) {
        throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
            + ") is missing in the database configuration.");
      }
      database.autoMigrationSpecs.put(specClass, config.autoMigrationSpecs.get(index));
    }
    // Every configured spec must be claimed by some required spec, so a spec that no required
    // class matches is rejected.
    for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
      if (!usedSpecs.get(i)) {
        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
      }
    }

    // Add auto migrations whose start version has no migration yet
    for (SchemaMigration migration : database.getAutoMigrations(database.autoMigrationSpecs)) {
      // An existing migration for the same start version takes precedence, and the auto migration
      // is then skipped even if its end version differs.
      if (!Collections.unmodifiableMap(config.migrationContainer.migrations).containsKey(migration.startVersion)) {
        BaseDatabase.MigrationContainer container = config.migrationContainer;
        Objects.requireNonNull(container);
        int startVersion = migration.startVersion;
        int endVersion = migration.endVersion;
        TreeMap<Integer, SchemaMigration> targets = container.migrations.get(startVersion);
        if (targets == null) {
          targets = new TreeMap<>();
          container.migrations.put(startVersion, targets);
        }
        SchemaMigration existing = targets.get(endVersion);
        if (existing != null) {
          Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
        }
        targets.put(endVersion, migration);
      }
    }

    ConfiguredOpenHelper configuredHelper = database.unwrapOpenHelper(ConfiguredOpenHelper.class, database.openHelper);
    if (configuredHelper != null) {
      configuredHelper.config = config;
    }
    if ((AutoClosingOpenHelper) database.unwrapOpenHelper(AutoClosingOpenHelper.class, database.openHelper) != null) {
      Objects.requireNonNull(database.autoCloser);
      throw null;
    }
    // WAL is enabled exactly when journal mode 3 was chosen above.
    boolean walEnabled = config.journalMode == 3;
    database.openHelper.setWriteAheadLoggingEnabled(walEnabled);
    database.callbacks = null;
    database.queryExecutor = config.queryExecutor;
    // result unused
    new ArrayDeque<>();
    database.allowMainThreadQueries = false;

    // Match every required type converter with one from the configuration
    Map requiredConverters = database.getRequiredTypeConverters();
    BitSet usedConverters = new BitSet();
    for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
      Class ownerClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        int index = -1;
        // The same last-match-wins rule applies here, and one configured converter may satisfy
        // several required converter classes.
        for (int i = config.typeConverters.size() - 1; i >= 0; i--) {
          if (converterClass.isAssignableFrom(config.typeConverters.get(i).getClass())) {
            usedConverters.set(i);
            index = i;
            break;
          }
        }
        if (index < 0) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
              + ownerClass.getCanonicalName() + " is missing in the database configuration.");
        }
        database.typeConverters.put(converterClass, config.typeConverters.get(index));
      }
    }
    // A configured converter that was not claimed by any required class fails the build of the
    // database.
    for (int i = config.typeConverters.size() - 1; i >= 0; i--) {
      if (!usedConverters.get(i)) {
        Object converter = config.typeConverters.get(i);
        throw new IllegalArgumentException("Unexpected type converter " + converter
            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    return (AppDatabase) database;
  }
}

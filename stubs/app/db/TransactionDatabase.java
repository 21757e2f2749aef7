// Stands in for the database of a newer Room (its connection runs SQL with a list of arguments;
// not in the served Room 2.6.1) as the merged lib copy app.camera.TaskRunnable names it; the
// statements go to a SupportSQLiteDatabase.
package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class TransactionDatabase {
    public final Connection connection;

    public TransactionDatabase(SupportSQLiteDatabase database) {
        this.connection = new Connection(database);
    }

    public static final class Connection {
        public final SupportSQLiteDatabase database;

        public Connection(SupportSQLiteDatabase database) {
            this.database = database;
        }

        public void execute(String sql, List<?> args) {
            database.execSQL(sql, args.toArray());
        }
    }
}

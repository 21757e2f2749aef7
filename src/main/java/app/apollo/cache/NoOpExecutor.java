package app.apollo.cache;

import java.util.concurrent.Executor;

/**
 * Passed by CacheOperation.Factory.of. CacheOperation itself never submits tasks to its executor.
 */
public final class NoOpExecutor implements Executor {
    public static final NoOpExecutor INSTANCE = new NoOpExecutor();

    // Tasks are dropped without being run.
    @Override
    public final void execute(Runnable runnable) {
    }
}

package app.graphql.io;

import java.util.Arrays;

public final class Logger2 {
  public final p3.i_2 logger;

  public final void d(String message, Object... args) {
    // 3 and 6 are android.util.Log DEBUG and ERROR priorities.
    log(3, message, null, Arrays.copyOf(args, args.length));
  }

  public final void e(String message, Object... args) {
    log(6, message, null, Arrays.copyOf(args, args.length));
  }

  public final void e(Throwable throwable, String message, Object... args) {
    log(6, message, throwable, Arrays.copyOf(args, args.length));
  }

  public final void log(int priority, String message, Throwable t, Object... args) {
    p3.i_2 apolloLogger = logger;
    // Messages are dropped when no logger is set.
    if (apolloLogger != null) {
      apolloLogger.a(priority, message, t, Arrays.copyOf(args, args.length));
    }
  }

public Logger2(p3.i_2 logger) {
    this.logger = logger;
}
 }

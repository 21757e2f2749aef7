/*
 * Wraps an optional Apollo Logger so callers can log without null checks. d passes priority 3 and
 * both e overloads pass 6 to log. log forwards to the wrapped logger only when one was supplied
 * and otherwise drops the message.
 */
package app.graphql.io;

import java.util.Arrays;

public final class Logger2 {
  public final com.apollographql.apollo.Logger logger;

  public final void d(String message, Object... args) {
    log(3, message, null, Arrays.copyOf(args, args.length));
  }

  public final void e(String message, Object... args) {
    log(6, message, null, Arrays.copyOf(args, args.length));
  }

  public final void e(Throwable throwable, String message, Object... args) {
    log(6, message, throwable, Arrays.copyOf(args, args.length));
  }

  public final void log(int priority, String message, Throwable t, Object... args) {
    com.apollographql.apollo.Logger apolloLogger = logger;
    if (apolloLogger != null) {
      apolloLogger.log(priority, message, t, Arrays.copyOf(args, args.length));
    }
  }

public Logger2(com.apollographql.apollo.Logger logger) {
    this.logger = logger;
}
 }

/*
 * A static logging front end that fans each call out to a set of pluggable trees. The static
 * methods go to the broadcast tree, which reads activeTrees once per call and calls the same level
 * on each tree; with no trees installed, the call does nothing. Each LogTree turns a level call
 * into log(). log() consumes a one-time per-thread tag, formats the message with its arguments,
 * appends any stack trace, and passes the result to logMessage.
 */
package app.logging;

import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.WARN;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Logger2 {

    public static final List<LogTree> trees = new ArrayList<>();

    /** Installed trees, read as a single array on every call. */
    public static volatile LogTree[] activeTrees = new LogTree[0];

    /** Forwards every call to all installed trees. */
    public static final LogTree broadcast = new LogTree() {
        @Override public void debug(String message, Object... args) {
            // Reading the volatile array into a local means a swap of the array during the loop
            // does not change which trees this call reaches.
            LogTree[] loggers = Logger2.activeTrees;
            for (LogTree tree : loggers) {
                tree.debug(message, args);
            }
        }

        @Override public void logMessage(int priority, String tag, String message, Throwable t) {
            // broadcast overrides every level method to forward the call, so this runs only if
            // log() is called on broadcast directly.
            throw new AssertionError("Missing override for log method.");
        }

        @Override public void warn(String message, Object... args) {
            LogTree[] loggers = Logger2.activeTrees;
            for (LogTree tree : loggers) {
                tree.warn(message, args);
            }
        }

        @Override public void errorWithThrowable(Throwable t, String message, Object... args) {
            LogTree[] loggers = Logger2.activeTrees;
            for (LogTree tree : loggers) {
                tree.errorWithThrowable(t, message, args);
            }
        }

        @Override public void error(String message, Object... args) {
            LogTree[] loggers = Logger2.activeTrees;
            for (LogTree tree : loggers) {
                tree.error(message, args);
            }
        }
    };

    public static void info(@NonNull String message, @Nullable Object... args) {
        // info and debug both log at DEBUG priority.
        broadcast.debug(message, args);
    }

    public static void debug(@NonNull String message, @Nullable Object... args) {
        broadcast.debug(message, args);
    }

    public static void error(@NonNull Throwable t, @NonNull String message, @Nullable Object... args) {
        broadcast.errorWithThrowable(t, message, args);
    }

    public static void warn(@NonNull String message, @Nullable Object... args) {
        broadcast.warn(message, args);
    }

    /** A facade for handling logging calls. */
    public static abstract class LogTree {
        /**
         * Per-thread tag, read and cleared by the next log() call on the same thread.
         */
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        public void warn(@NonNull String message, @Nullable Object... args) {
            log(WARN, null, message, args);
        }

        public void errorWithThrowable(Throwable throwable, @NonNull String message, @Nullable Object... args) {
            log(ERROR, throwable, message, args);
        }

        public void debug(@NonNull String message, @Nullable Object... args) {
            log(DEBUG, null, message, args);
        }

        public void error(@NonNull String message, @Nullable Object... args) {
            log(ERROR, null, message, args);
        }

        /**
         * Write a log message to its destination. Called for all level-specific methods by default.
         *
         * @param priority Log level. See {@link android.util.Log} for constants.
         * @param tag One-time tag set for this call. May be {@code null}.
         * @param message Formatted log message.
         * @param t Accompanying exception. May be {@code null}.
         */
        public abstract void logMessage(int priority, String tag, String message, Throwable t);

        public final void log(int priority, Throwable t, String message, Object... args) {
            // Consume the one-time tag.
            String tag = this.tag.get();
            if (tag != null) {
                this.tag.remove();
            }

            // An empty message counts as null. With no throwable nothing is logged, and with a
            // throwable its stack trace alone becomes the message.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message == null) {
                if (t == null) {
                    return; // Swallow message if it's null and there's no throwable.
                }
                message = stackTraceToString(t);
            } else {
                // Formatting runs only when arguments are given, so a message containing % with no
                // arguments passes through unchanged. Example: "took %d ms" with {42} becomes
                // "took 42 ms", followed by a newline and the stack trace if a throwable is
                // present.
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (t != null) {
                    message += "\n" + stackTraceToString(t);
                }
            }

            logMessage(priority, tag, message, t);
        }

        public final String stackTraceToString(Throwable t) {
            // 256 is only the initial buffer size; StringWriter grows as needed.
            StringWriter sw = new StringWriter(256);
            PrintWriter pw = new PrintWriter(sw, false);
            t.printStackTrace(pw);
            pw.flush();
            return sw.toString();
        }
    }
}

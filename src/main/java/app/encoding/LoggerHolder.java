/*
 * Class loading sets INITIAL_STATE to 0 and obtains a Logger named after the class.
 */
package app.encoding;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }

    public LoggerHolder() {
    }
}

/*
 * Unchecked exception for a message that lacks required fields; MessageBuilder.buildPartial throws
 * it with the default text when the initialization check fails.
 */
package app.config;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MissingFieldsException(String str, Throwable th) {
        super(str, th);
    }

    public MissingFieldsException(Throwable th) {
        super(th);
    }

    public MissingFieldsException(String str) {
        super(str);
    }
}

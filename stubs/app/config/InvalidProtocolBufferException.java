// Stands in for a piece of the protobuf-lite runtime that the code carries a shaded copy of (protobuf-javalite keeps it closed or shapes it otherwise).
package app.config;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        // This text stops after its first sentence, while protobuf-lite's truncatedMessage goes on
        // to say the input may have been truncated or an embedded message misreported its length.
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}

// protobuf-javalite's UTF-8 charset (Internal.UTF_8) under the name the code uses.
package app.config;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}

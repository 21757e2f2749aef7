// The builder of ConfigMessage: protobuf-javalite's GeneratedMessageLite.Builder.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<ConfigMessage, ConfigMessageBuilder> {

    /**
     * The int argument is never read; every builder begins from ConfigMessage's one default
     * instance.
     */
    public ConfigMessageBuilder(int unused) {
        super(ConfigMessage.getDefaultInstance());
    }
}

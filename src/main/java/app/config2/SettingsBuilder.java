// The builder of Settings: protobuf-javalite's GeneratedMessageLite.Builder.
package app.config2;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings, SettingsBuilder> {

    /**
     * The argument is never read; every builder begins from the default instance of Settings.
     */
    public SettingsBuilder(Object unused) {
        super(Settings.getDefaultInstance());
    }
}

// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class AppConfig extends EmptyMessage<AppConfig, AppConfigBuilder> {
    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
    private String appId = "";
    private int version;

    private AppConfig() {
        super(AppConfig::new, AppConfigBuilder::new, AppConfig::defaultInstance);
    }

    public String getAppId() {
        return appId;
    }

    public int getVersion() {
        return version;
    }

    public static AppConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

// Stands in for a message of a shaded protobuf-lite copy (its schema is not in the tree): an empty
// message with its builder.
package app.config;

public final class AppConfig extends GeneratedMessageLite<AppConfig, AppConfigBuilder> {
    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
    private String appId = "";
    private int version;

    public String getAppId() {
        return appId;
    }

    public int getVersion() {
        return version;
    }

    public static AppConfig defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dispatch(int method, Object input, Object extra) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new AppConfig();
            case 4:
                return new AppConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}

/*
 * Builder for AppConfig messages: both constructors seed it from AppConfig's default instance, and
 * the two getters read appId and version from the builder's current message.
 */
package app.config;

import c9.AsyncTasks;

public final class AppConfigBuilder extends MessageBuilder<AppConfig, AppConfigBuilder> {
    public AppConfigBuilder() {
        super(AppConfig.defaultInstance());
    }

    public AppConfigBuilder(AsyncTasks asyncTasks) {
        super(AppConfig.defaultInstance());
    }

    public final String getAppId() {
        return ((AppConfig) this.message).getAppId();
    }

    public final int getVersion() {
        return ((AppConfig) this.message).getVersion();
    }
}

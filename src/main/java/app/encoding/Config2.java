/*
 * Immutable snapshot of a ConfigBuilder: the constructor copies its five fields once, so later
 * reassignments of the builder's fields do not reach this object.
 */
package app.encoding;

public final class Config2 {
    public final DeviceInfo deviceInfo;
    public final SessionInfo sessionInfo;
    public final AppInfo appInfo;
    public final ClientInfo clientInfo;
    public final Boolean isEnabled;

    public Config2(ConfigBuilder configBuilder) {
        this.clientInfo = configBuilder.clientInfo;
        this.deviceInfo = configBuilder.deviceInfo;
        this.isEnabled = configBuilder.isEnabled;
        this.sessionInfo = configBuilder.sessionInfo;
        this.appInfo = configBuilder.appInfo;
    }
}

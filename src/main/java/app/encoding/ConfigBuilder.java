/*
 * Mutable holder whose five public fields Config2 reads when constructed.
 */
package app.encoding;

public final class ConfigBuilder {
    public DeviceInfo deviceInfo;
    public SessionInfo sessionInfo;
    public AppInfo appInfo;
    public ClientInfo clientInfo;
    public Boolean isEnabled;
}

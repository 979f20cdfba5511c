// Small replacement for the device-info analytics SDK (it can't be had here): its settings.
package device.info;

public class SdkConfig {
    final String appId;
    final String channel;
    int logLevel;
    SdkLogger logger;
    boolean debugMode;
    boolean enabled;

    public SdkConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void setLogger(SdkLogger logger) {
        this.logger = logger;
    }

    public void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

// Small replacement for the device-info analytics SDK (it can't be had here): the logger that the
// app hands to SdkConfig.
package device.info;

public interface SdkLogger {
    void log(String message, Throwable error);
}

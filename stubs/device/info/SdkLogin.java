// Small replacement for the device-info analytics SDK (it can't be had here): a login report.
package device.info;

public class SdkLogin {

    public static void login(String type, boolean success) {
        DeviceInfoSdk.report("login type=" + type + " success=" + success);
    }
}

/*
 * Starts the Taku ad SDK once per process, and the static flag makes every later call return at
 * once. Before init it blocks upload of the listed device identifiers, sets a custom channel value
 * and sets the personalized-ad status to 1. It then initializes the SDK with the app id and key
 * and starts it.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.snmi.lib.ui.splash.ADConstant;

import java.util.HashMap;
import java.util.Map;

public class TakuSDKUtil {
    public static boolean isInitialized;

    public static void initSDK(Context context) {
        if (isInitialized) {
            return;
        }
        // The flag is set before init runs, so if init throws, a later call does not try again.
        isInitialized = true;
        ATSDK.deniedUploadDeviceInfo("mac", "imei", "oaid", "wifi_name", "imsi");

        Map<String, Object> custom = new HashMap<>();
        custom.put("channel", "huawei");
        ATSDK.initCustomMap(custom);

        ATSDK.setPersonalizedAdStatus(1);
        ATSDK.init(context, ADConstant.TAKU_APPID, ADConstant.TAKU_APPKEY);
        ATSDK.start();
    }
}

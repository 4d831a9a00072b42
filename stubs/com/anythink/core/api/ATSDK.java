// A plain stand-in for the ad network's SDK: no ads are fetched, loads answer from local state.
package com.anythink.core.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.function.Consumer;

public class ATSDK {
    private static String appId;
    private static String appKey;
    private static boolean ready;

    public static void deniedUploadDeviceInfo(String... deviceInfos) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }

    public static void start() {
        ready = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
    }

    /**
     * Answers a load on the main looper, never inside the call: with the reason it failed, or
     * with null when the ad is loaded.
     */
    public static void answerLoad(Context context, String placementId, Consumer<AdError> answer) {
        AdError error = null;
        if (!ready) {
            error = new AdError("SDK not initialized");
        } else if (placementId == null || placementId.isEmpty()) {
            error = new AdError("placement id is empty");
        } else {
            ConnectivityManager manager = context.getApplicationContext().getSystemService(ConnectivityManager.class);
            NetworkInfo network = manager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                error = new AdError("no connected network");
            }
        }
        AdError result = error;
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(result));
    }

    /** Shows an ad as a plain dialog on the activity; onClose runs when the dialog is dismissed. */
    public static void showAdDialog(Activity activity, String placementId, Runnable onClose) {
        new AlertDialog.Builder(activity)
                .setMessage("AD " + placementId)
                .setOnDismissListener(dialog -> onClose.run())
                .show();
    }
}

// A plain stand-in for the ad network's SDK: an interstitial shown as a plain dialog.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialExListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATSDK.answerLoad(context, placementId, error -> {
            ready = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready);
    }

    /**
     * showConfig is ignored here, and the ad is an AlertDialog on the given activity whose
     * dismissal fires onInterstitialAdClose, unlike the SDK's full-screen ad.
     */
    public void show(Activity activity, ATShowConfig showConfig) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo adInfo = new ATAdInfo(placementId);
        ATSDK.showAdDialog(activity, placementId, () -> {
            if (listener != null) {
                listener.onInterstitialAdClose(adInfo);
            }
        });
        if (listener != null) {
            listener.onInterstitialAdShow(adInfo);
        }
    }
}

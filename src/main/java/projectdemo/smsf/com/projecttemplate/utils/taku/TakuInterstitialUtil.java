/*
 * Loads and at once shows a full-screen interstitial, then reports back through one callback when
 * the ad is skipped, fails or closes. showAd stores the activity and listener in static fields,
 * applies an interval gate in shared preferences like the banner's, and calls loadAd. loadAd
 * reuses a single ATInterstitial, installs a fresh listener on it and starts loading. The show
 * happens in onInterstitialAdLoaded, using the config from getATShowConfig. Because this state is
 * static, a second showAd before the first ad ends replaces the activity and listener that the
 * pending callbacks will use.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.snmi.lib.ui.splash.ADConstant;

public class TakuInterstitialUtil {
    private static final String TAG = "Taku_ad";
    /**
     * Created on the first load and kept for the life of the process. Its listener is replaced on
     * every load.
     */
    private static ATInterstitial mInterstitialAd;
    private static final String INTERSTITIAL_AD_SCENARIO = "interstitial_ad_show";
    private static final String INTERSTITIAL_AD_SHOW_CUSTOM_EXT = "interstitial_ad_show_custom_ext";
    /**
     * The latest caller's activity. It is used to show the ad and to get the application context,
     * and is set before each load.
     */
    private static Activity mActivity;
    private static FullScreenVideoListener mFullScreenVideoListener;

    public interface FullScreenVideoListener {
        void onAdFailOrClose();
    }

    /**
     * Same interval gate as the banner, with its own key. The timestamp is written only when an ad
     * is loaded. With intervalSeconds 60, a call 45 s after the last loaded ad skips, and the
     * listener runs synchronously before return.
     */
    public static void showAd(Activity activity, int intervalSeconds, FullScreenVideoListener fullScreenVideoListener) {
        // Both fields are set before the gate, so even a skipped call reports to this listener.
        mActivity = activity;
        mFullScreenVideoListener = fullScreenVideoListener;
        long startTime = SPStaticUtils.getLong("ad_inter_start_time", 0);
        boolean canLoad = true;
        if (startTime <= 0) {
            SPStaticUtils.put("ad_inter_start_time", System.currentTimeMillis());
            LogUtils.d(TAG, "第一次进入");
        } else {
            LogUtils.d(TAG, "间隔时间" + (System.currentTimeMillis() - startTime) / 1000);
            // With an interval of 0, a call is skipped only if the clock has moved back past the
            // stored time and made the elapsed value negative.
            if ((System.currentTimeMillis() - startTime) / 1000 < intervalSeconds) {
                LogUtils.d(TAG, "小于间隔时间");
                canLoad = false;
            } else {
                SPStaticUtils.put("ad_inter_start_time", System.currentTimeMillis());
                LogUtils.d(TAG, "间隔时间过了");
            }
        }
        if (canLoad) {
            loadAd();
        } else {
            if (mFullScreenVideoListener != null)
                mFullScreenVideoListener.onAdFailOrClose();
        }
    }

    private static void loadAd() {
        // Built once with the app's context, then reused by every later call.
        if (mInterstitialAd == null)
            mInterstitialAd = new ATInterstitial(mActivity.getApplicationContext(), ADConstant.TAKU_INTERSTITIAL_ID);
        // A new listener is set on each call and replaces the one from the previous load on the
        // shared instance.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                LogUtils.d(TAG, "onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                LogUtils.d(TAG, "onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.d(TAG, "onInterstitialAdLoaded");
                // If the loaded ad is not ready, nothing is shown and the caller's listener is not
                // called from here.
                if (mInterstitialAd.checkAdStatus().isReady()) {
                    mInterstitialAd.show(mActivity, getATShowConfig());
                }

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Load failure, video error and close are the three SDK events that call the
                // caller back. A screen that finishes on this callback relies on one of them
                // arriving.
                if (mFullScreenVideoListener != null)
                    mFullScreenVideoListener.onAdFailOrClose();
                LogUtils.d(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                LogUtils.d(TAG, "onInterstitialAdClicked:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                LogUtils.d(TAG, "onInterstitialAdShow:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                if (mFullScreenVideoListener != null)
                    mFullScreenVideoListener.onAdFailOrClose();
                LogUtils.d(TAG, "onInterstitialAdClose:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                LogUtils.d(TAG, "onInterstitialAdVideoStart:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                LogUtils.d(TAG, "onInterstitialAdVideoEnd:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                if (mFullScreenVideoListener != null)
                    mFullScreenVideoListener.onAdFailOrClose();
                LogUtils.d(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });
        mInterstitialAd.load();
    }


    private static ATShowConfig getATShowConfig() {
        // The scenario is entered before each show, and the same scenario id then goes into the
        // show config along with the fixed custom extra string.
        ATInterstitial.entryAdScenario(ADConstant.TAKU_INTERSTITIAL_ID, INTERSTITIAL_AD_SCENARIO);
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(INTERSTITIAL_AD_SCENARIO);
        builder.showCustomExt(INTERSTITIAL_AD_SHOW_CUSTOM_EXT);
        return builder.build();
    }
}

/*
 * Loads a rewarded video and shows it as soon as it has loaded, telling the caller about the
 * reward or a failure. showRewardVideoAd stores the activity and callback in static fields and
 * calls loadAd. loadAd builds a single ATRewardVideoAd with its listener on first use and starts a
 * load on each call. onRewardedVideoAdLoaded leads to showAd, and onReward or the two failure
 * events reach the caller. Unlike the interstitial, there is no interval gate, and a close does
 * not call back.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.blankj.utilcode.util.LogUtils;
import com.snmi.lib.ui.splash.ADConstant;

public class TakuRewardVideoAdUtil {
    private static final String TAG = "Taku_ad";
    /**
     * Built once, and its listener is set only at that time. The listener reads the callback from
     * the static field, so it reaches the callback of the latest call.
     */
    static ATRewardVideoAd mRewardVideoAd;
    static Activity mActivity;
    static OnRewardVideoCallback mOnRewardVideoCallback;

    public interface OnRewardVideoCallback {
        void onReward();

        void onFailed();
    }

    public static void showRewardVideoAd(Activity activity, OnRewardVideoCallback onRewardVideoCallback) {
        mActivity = activity;
        mOnRewardVideoCallback = onRewardVideoCallback;
        loadAd();
    }

    private static void loadAd() {
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd(mActivity.getApplicationContext(), ADConstant.TAKU_REWARD_VIDEO_ID);
            mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    // A load leads straight to showing, using whatever activity the latest call
                    // stored.
                    showAd();
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    LogUtils.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                    if (mOnRewardVideoCallback != null)
                        mOnRewardVideoCallback.onFailed();
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    LogUtils.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                    if (mOnRewardVideoCallback != null)
                        mOnRewardVideoCallback.onFailed();
                }

                // A close calls nothing back, so the caller learns only of a reward or a failure.
                // Closing early without a reward produces neither.
                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    if (mOnRewardVideoCallback != null)
                        mOnRewardVideoCallback.onReward();
                }
            });
        }
        mRewardVideoAd.load();
    }


    private static void showAd() {
        // The scenario is entered with a null id before the ready check. If the ad is not ready,
        // nothing is shown and no callback runs.
        ATRewardVideoAd.entryAdScenario(ADConstant.TAKU_REWARD_VIDEO_ID, null);
        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(mActivity);
        }
    }
}

/*
 * Shows one interstitial ad from an empty screen and closes itself when the ad ends, fails or is
 * skipped. initViews calls showScreenAd, which finishes at once for ad-free users and otherwise
 * waits 500 ms. It then passes the activity and a listener that calls finish to
 * TakuInterstitialUtil.showAd. The visibility flag kept by onResume and onPause decides whether
 * that delayed step shows an ad or just finishes. The audit-time check decides which minimum
 * interval is passed.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ui.splash.ADConstant;

import projectdemo.smsf.com.projecttemplate.R;
import projectdemo.smsf.com.projecttemplate.base.BaseActivity;
import projectdemo.smsf.com.projecttemplate.utils.taku.TakuInterstitialUtil;

public class ScreenAdActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_ad;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        showScreenAd();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    /**
     * True between onResume and onPause. The delayed runnable reads it so that no ad is shown over
     * a screen the user has already left.
     */
    private boolean isVisibleToUser;

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    TakuInterstitialUtil.FullScreenVideoListener fullScreenVideoListener;

    private void showScreenAd() {
        // The utility calls this on a skipped load, a load failure, a video error and a close, so
        // each of these ends the activity.
        fullScreenVideoListener = new TakuInterstitialUtil.FullScreenVideoListener() {
            @Override
            public void onAdFailOrClose() {

                finish();
            }
        };

        if (AdManager.isAdFree()) {
            finish();
        } else {
            // 延迟后仅在页面可见时展示插屏广告
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the user left during the 500 ms wait, the activity finishes instead of
                    // showing an ad.
                    if (isVisibleToUser) {
                        // Before the audit time the audit interval is used, and after it the
                        // normal minimum. With USE_TAKU_AD off, both branches just finish.
                        if (AdManager.isOverAuditTime("2025年10月24日15时")) {
                            if (ADConstant.USE_TAKU_AD) {
                                TakuInterstitialUtil.showAd(ScreenAdActivity.this, ADConstant.AD_MIN_DURATION, fullScreenVideoListener);
                            } else {
                                finish();
                            }
                        } else {
                            if (ADConstant.USE_TAKU_AD) {
                                TakuInterstitialUtil.showAd(ScreenAdActivity.this, ADConstant.AD_AUDITING_DURATION, fullScreenVideoListener);
                            } else {
                                finish();
                            }
                        }
                    } else {
                        finish();
                    }
                }
            }, 500);
        }
    }

}

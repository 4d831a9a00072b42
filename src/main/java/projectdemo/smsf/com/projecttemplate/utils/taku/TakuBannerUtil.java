/*
 * Loads a banner ad into a given container at full screen width and rate-limits loads with a
 * timestamp kept in shared preferences. The four-argument showBannerAd does all the work, and the
 * other overloads pass no close button, an interval of 0, or both. Once the gate passes, it builds
 * a new banner view, sizes it and wires the optional close button. It then attaches a listener
 * that puts the view into the container only when loading succeeds and clears the container on
 * close. Nothing is added to the container before onBannerLoaded runs.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.snmi.lib.ui.splash.ADConstant;

import java.util.HashMap;
import java.util.Map;

public class TakuBannerUtil {
    public static void showBannerAd(final Context context, final FrameLayout frameLayout) {
        showBannerAd(context, frameLayout, null, 0);
    }

    public static void showBannerAd(final Context context, final FrameLayout frameLayout, ImageView ivClose) {
        showBannerAd(context, frameLayout, ivClose, 0);
    }

    public static void showBannerAd(final Context context, final FrameLayout frameLayout, int intervalSeconds) {
        showBannerAd(context, frameLayout, null, intervalSeconds);
    }

    /**
     * The timestamp is written only when a banner is loaded, so the gap counts from the last
     * loaded banner. With intervalSeconds 30, calls at 0 s, 20 s and 40 s load the first and the
     * last. With 0, no call is skipped. With no stored value the first call always loads. One key
     * is shared by every container.
     */
    public static void showBannerAd(final Context context, final FrameLayout frameLayout, ImageView ivClose, int intervalSeconds) {
        // A stored value of 0 means first use. The key is written on that path too, so the first
        // call also starts the interval.
        long startTime = SPStaticUtils.getLong("ad_banner_start_time", 0);
        boolean canLoad = true;
        if (startTime <= 0) {
            SPStaticUtils.put("ad_banner_start_time", System.currentTimeMillis());
            Log.i("csjlog_banner", "第一次进入");
        } else {
            Log.i("csjlog_banner", "间隔时间" + (System.currentTimeMillis() - startTime) / 1000);
            // Integer division cuts the elapsed time to whole seconds, so 29.9 s counts as 29 and
            // is still below an interval of 30. The stamp is renewed when the gate passes, before
            // the load result is known.
            if ((System.currentTimeMillis() - startTime) / 1000 < intervalSeconds) {
                LogUtils.d("csjlog_banner", "小于间隔时间" + intervalSeconds);
                canLoad = false;
            } else {
                SPStaticUtils.put("ad_banner_start_time", System.currentTimeMillis());
                Log.i("csjlog_banner", "间隔时间过了");
            }
        }
        if (!canLoad) return;


        // 创建一个 Banner 广告
        final ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(ADConstant.TAKU_BANNER_ID);

        // 计算 Banner 广告的宽高
        int wd = ScreenUtils.getScreenWidth();
        // On a 1080 px wide screen, 1080 / 5.3333335 gives just under 202.5, which the cast
        // truncates to 202 px.
        int ht = (int) (wd / 5.3333335f); // 设置高度为宽度的 3/16
        Map<String, Object> localExtra = new HashMap<>();
        // The same pixel size goes to the SDK through the local extras and to the layout params
        // below, so the requested creative matches the view's box.
        localExtra.put("key_width", wd);
        localExtra.put("key_height", ht);
        bannerView.setLocalExtra(localExtra);

        // 设置布局参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(wd, ht);
        bannerView.setLayoutParams(layoutParams);

        if (ivClose != null) {

            // The cast holds only when the close button sits in a RelativeLayout. For any other
            // parent the exception is swallowed and the button keeps its size, while the click
            // handler below is still set.
            try {
                RelativeLayout.LayoutParams relayoutParams = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
                relayoutParams.width = SizeUtils.dp2px(30);
                relayoutParams.height = SizeUtils.dp2px(30);
                ivClose.setLayoutParams(relayoutParams);
            } catch (Exception e) {
            }

            // 设置关闭按钮监听器
            ivClose.setOnClickListener(v -> {
                // Closing clears the whole container, not only this banner, and hides the button.
                frameLayout.removeAllViews();
                ivClose.setVisibility(View.GONE);
            });
        }

        // 设置 Banner 监听器
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                // 广告加载成功，将 Banner 视图添加到布局中
                frameLayout.removeAllViews();
                frameLayout.addView(bannerView);
                if (ivClose != null) {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // On failure the container and the close button are left in whatever state they
                // had.
                LogUtils.d("taku_ad-banner:", adError.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo adInfo) {
                // 广告关闭，从布局中移除 Banner 视图
                frameLayout.removeAllViews();
                if (ivClose != null) {
                    ivClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerClicked(ATAdInfo adInfo) {
            }

            @Override
            public void onBannerShow(ATAdInfo adInfo) {
            }
        });


        // 加载 Banner 广告
        bannerView.loadAd();
    }
}

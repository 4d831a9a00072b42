/*
 * Checks TakuBannerUtil on a plain activity that holds a container and a hidden close image. It
 * covers the banner's size, the close button's size and behaviour, the minimum interval between
 * loads kept in a stored timestamp, and what a failed load leaves behind. Loads answer on the main
 * looper, so each test idles it before looking at the container. Sizes are in pixels on the
 * configured 1080 px wide screen.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A screen 1080 px wide at 3 px a dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TakuBannerUtilTest {
    /**
     * Preference key under which the last loaded banner's time is expected to be kept, in
     * milliseconds, as the interval test reads and writes it.
     */
    private static final String START_TIME = "ad_banner_start_time";

    private Activity screen;
    private FrameLayout container;
    private ImageView close;

    @Before
    public void openScreen() {
        // utilcode keeps the first test's app; this test's app has this test's screen.
        Utils.init(RuntimeEnvironment.getApplication());
        // Clearing drops the stored timestamp, so each test's first call loads whatever interval
        // it passes.
        SPStaticUtils.clear();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout layout = new RelativeLayout(screen);
        container = new FrameLayout(screen);
        close = new ImageView(screen);
        // Starts hidden so the test can tell when the util makes it visible.
        close.setVisibility(View.GONE);
        layout.addView(container);
        layout.addView(close);
        screen.setContentView(layout);
    }

    private static void answerLoads() {
        // idle runs every task already posted to the main looper, which includes the answer to a
        // banner load.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bannerFillsItsContainerAtTheScreenWidth() {
        TakuBannerUtil.showBannerAd(screen, container);
        answerLoads();

        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        // The width equals the screen's full 1080 px; 202 px is the height the util is expected to
        // give at that width, so a change to how it sizes the banner shows here.
        assertEquals(1080, banner.getLayoutParams().width);
        assertEquals(202, banner.getLayoutParams().height);
    }

    @Test
    public void closeButtonShowsWithTheBannerAndEmptiesTheContainer() {
        TakuBannerUtil.showBannerAd(screen, container, close);
        // 90 px is 30 dp at 3 px per dp; these checks come before answerLoads, so the size must be
        // set within the call itself.
        assertEquals(90, close.getLayoutParams().width);
        assertEquals(90, close.getLayoutParams().height);
        answerLoads();
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        // Clicking close is expected to remove the banner and hide the button again.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, close.getVisibility());
    }

    @Test
    public void callsWithinTheIntervalLoadNothing() {
        // No stored timestamp: the first call loads, whatever the interval.
        TakuBannerUtil.showBannerAd(screen, container, 3600);
        answerLoads();
        assertEquals(1, container.getChildCount());

        FrameLayout second = new FrameLayout(screen);
        // A different container with a 30 s interval, straight after a load: nothing is loaded
        // into it.
        TakuBannerUtil.showBannerAd(screen, second, 30);
        answerLoads();
        assertEquals(0, second.getChildCount());

        // The skipped call leaves the timestamp, so the gap counts from the loaded banner.
        long stored = System.currentTimeMillis() - 20_000;
        // Stored time 20 s ago against a 30 s interval: 20 is below 30, so no load happens and the
        // stored value must stay exactly as written.
        SPStaticUtils.put(START_TIME, stored);
        TakuBannerUtil.showBannerAd(screen, second, 30);
        answerLoads();
        assertEquals(0, second.getChildCount());
        assertEquals(stored, SPStaticUtils.getLong(START_TIME));

        // 40 s ago against 30 s: the gap is longer than the interval, so this call loads into
        // second.
        SPStaticUtils.put(START_TIME, System.currentTimeMillis() - 40_000);
        TakuBannerUtil.showBannerAd(screen, second, 30);
        answerLoads();
        assertEquals(1, second.getChildCount());
    }

    @Test
    public void failedLoadLeavesContainerAndCloseButtonAsTheyWere() {
        // No active network makes the load fail.
        shadowOf(screen.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        View earlier = new View(screen);
        container.addView(earlier);

        TakuBannerUtil.showBannerAd(screen, container, close);
        answerLoads();

        // A failed load must neither clear what the container held nor reveal the close button.
        assertEquals(1, container.getChildCount());
        assertSame(earlier, container.getChildAt(0));
        assertEquals(View.GONE, close.getVisibility());
    }
}

/*
 * Drives the launcher screen under Robolectric to check when it shows an interstitial and when it
 * finishes. After the 500 ms delay it is expected to show one and to finish once it is closed;
 * when the user is ad-free, when it is paused before the delay ends, when it is reopened within
 * the interval, or when there is no network, it is expected to finish with no dialog. Each test
 * resets the stored preferences and the static ad held by TakuInterstitialUtil. It then opens the
 * screen through the package's launch intent and advances the main looper by hand, so timing is
 * exact and the ad shows up as a Dialog.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import projectdemo.smsf.com.projecttemplate.App;
import projectdemo.smsf.com.projecttemplate.utils.taku.TakuInterstitialUtil;

@RunWith(RobolectricTestRunner.class)
public class ScreenAdActivityTest {

    @Before
    public void forgetEarlierAds() throws Exception {
        // Stored timestamps and the static ad object outlive a test; each test starts afresh.
        SPStaticUtils.clear();
        // Reflection reaches the field whatever its visibility; null is passed as the instance
        // because the field is static.
        Field ad = TakuInterstitialUtil.class.getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(null, null);
    }

    /** Opens the launcher activity as the host does, lets the 500 ms delay and the load run. */
    private ActivityController<ScreenAdActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ties every test to the manifest: if another activity becomes the launcher, each test
        // fails here rather than testing the wrong screen.
        assertEquals(ScreenAdActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start, postCreate, resume and visible before
        // returning the controller.
        return Robolectric.buildActivity(ScreenAdActivity.class, launch).setup();
    }

    private static void waitMillis(long millis) {
        // idleFor moves the looper's clock forward and runs each task due by then, so delays pass
        // without real waiting; 0 runs only what is already due.
        shadowOf(getMainLooper()).idleFor(millis, MILLISECONDS);
    }

    @Test
    public void launcherShowsTheInterstitialAndClosingItFinishes() {
        // Confirms the manifest's application class is App, so TakuSDKUtil.initSDK has run before
        // the screen opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        ScreenAdActivity activity = open().get();
        // Right after opening no dialog exists yet, because the ad waits for the 500 ms delay.
        assertNull(ShadowDialog.getLatestDialog());

        waitMillis(500);
        Dialog ad = ShadowDialog.getLatestDialog();
        // Once the 500 ms have passed, the ad dialog is expected to be up while the screen stays
        // open.
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());

        ad.dismiss();
        // A Dialog's dismiss listener runs from a message on the main looper, so the looper must
        // be idled before the screen can react to the close.
        waitMillis(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adFreeFinishesAtOnceWithoutAd() {
        SPStaticUtils.put("is_ad_free", true);
        // With is_ad_free stored, the screen is expected to finish within setup itself, and still
        // show no dialog a second later.
        assertTrue(open().get().isFinishing());
        waitMillis(1000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pausedBeforeTheDelayFinishesWithoutAd() {
        ActivityController<ScreenAdActivity> controller = open();
        // Pausing before the 500 ms delay ends is expected to end the screen without any ad.
        controller.pause();
        waitMillis(1000);
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void openedAgainWithinTheIntervalSkipsTheAd() {
        open();
        waitMillis(500);
        ShadowDialog.getLatestDialog().dismiss();

        // The first opening showed and closed one ad; this second one falls inside the minimum
        // interval, so it must finish and leave getShownDialogs at one.
        ScreenAdActivity again = open().get();
        waitMillis(1000);
        assertTrue(again.isFinishing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedLoadWithoutNetworkFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network the load fails, and the screen is expected to finish instead of
        // waiting.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ScreenAdActivity activity = open().get();
        waitMillis(1000);
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}

/*
 * Checks TakuRewardVideoAdUtil.showRewardVideoAd through a counting callback. The reward is
 * expected only after the video dialog is closed, and a failed load reports one failure and shows
 * nothing. A second request is expected to keep the same static ad object and to reward the second
 * caller without rewarding the first again.
 */
package projectdemo.smsf.com.projecttemplate.utils.taku;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TakuRewardVideoAdUtilTest {

    /** Counts what the util reports to one caller. */
    private static class Caller implements TakuRewardVideoAdUtil.OnRewardVideoCallback {
        int rewards;
        int failures;

        @Override
        public void onReward() {
            rewards++;
        }

        @Override
        public void onFailed() {
            failures++;
        }
    }

    @Before
    public void forgetEarlierAd() {
        // The ad object is static and outlives a test.
        TakuRewardVideoAdUtil.mRewardVideoAd = null;
    }

    private static Activity openScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the load answer, then watches the video to its end. */
    private static void watchVideo() {
        // The first idle lets the load answer, after which the util is expected to show the video
        // as a dialog.
        shadowOf(getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        // Dismissing stands for watching to the end; the second idle runs the dismiss listener,
        // which delivers the reward.
        video.dismiss();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardIsGivenAfterTheVideo() {
        Caller caller = new Caller();
        TakuRewardVideoAdUtil.showRewardVideoAd(openScreen(), caller);
        // Zero before the looper runs: the load answers asynchronously, so no reward can arrive
        // inside the call.
        assertEquals(0, caller.rewards);

        watchVideo();
        assertEquals(1, caller.rewards);
        assertEquals(0, caller.failures);
    }

    @Test
    public void failedLoadReportsFailureAndShowsNothing() {
        Activity screen = openScreen();
        shadowOf(screen.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Caller caller = new Caller();
        TakuRewardVideoAdUtil.showRewardVideoAd(screen, caller);
        shadowOf(getMainLooper()).idle();

        // Exactly one failure and no reward, and the check below confirms no dialog was shown.
        assertEquals(1, caller.failures);
        assertEquals(0, caller.rewards);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondRequestReusesTheAdAndRewardsTheSecondCaller() {
        Caller first = new Caller();
        TakuRewardVideoAdUtil.showRewardVideoAd(openScreen(), first);
        watchVideo();
        // Keeps the ad object from the first video so the second request can be compared against
        // it.
        Object ad = TakuRewardVideoAdUtil.mRewardVideoAd;

        Caller second = new Caller();
        TakuRewardVideoAdUtil.showRewardVideoAd(openScreen(), second);
        watchVideo();

        // assertSame shows the second request reused the object rather than building a new one;
        // first.rewards staying at 1 shows the first callback was not rewarded again for the
        // second video.
        assertSame(ad, TakuRewardVideoAdUtil.mRewardVideoAd);
        assertEquals(1, first.rewards);
        assertEquals(1, second.rewards);
    }
}

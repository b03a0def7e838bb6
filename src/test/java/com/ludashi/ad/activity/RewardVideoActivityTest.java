/*
 * Opens the reward screen from the launcher's Reward button through the intent it starts, then
 * drives the Klevin RewardAd listeners and reads the status text. The test class itself is the
 * reward callback, and it records show, complete and reward in heard.
 */
package com.ludashi.ad.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ludashi.ad.AdTestActivity;
import com.ludashi.ad.R;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import ad.base.BaseRewardAd;
import ad.core.AdSdkManager;
import app.sdk.ad.callback.RewardAdCallback;
import wifi.app.startup.AdServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest implements RewardAdCallback {
    private final List<String> heard = new ArrayList<>();
    private RewardVideoActivity activity;

    public void onShown(BaseRewardAd ad) { heard.add("show"); }
    public void onComplete(BaseRewardAd ad) { heard.add("complete"); }
    public void onFailed(BaseRewardAd ad) { }
    public void onClicked(BaseRewardAd ad) { }
    public void onClosed(BaseRewardAd ad) { }
    public void onReward(BaseRewardAd ad) { heard.add("reward"); }
    public void onSkipped(BaseRewardAd ad) { }

    private void status(String expected) {
        assertEquals(expected, activity.status.getText().toString());
    }

    @Before
    public void openFromLauncher() {
        AdTestActivity launcher = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        launcher.findViewById(R.id.btn_reward).performClick();
        // Robolectric does not start activities, so the intent is taken from the launcher's queue
        // and used to build the screen.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
    }

    /** The launcher's Reward button opens the screen, which loads and shows a Klevin reward video. */
    @Test
    public void rewardVideoLoadedShownAndItsEventsReachTheScreen() {
        status("show 8 cpm 0");
        // Routes the loader's events to this test so they can be counted.
        activity.bridgeLoader.callback = this;
        // Set to -1 so the assertion below shows that a prepared video resets cpm to 0.
        activity.cpm = -1;
        RewardAd ad = new RewardAd(new RewardAdRequest());
        RewardAd.lastListener.onVideoPrepared(ad);
        status("show 8 cpm 0");
        assertEquals(0, activity.cpm);
        AdServiceImpl service = (AdServiceImpl) AdSdkManager.Holder.INSTANCE.adService;
        // Cleared first, so the assertion after completion shows that completing sets it back.
        service.debug = false;
        ad.listener.onVideoComplete();
        status("complete 8");
        assertTrue(service.debug);
        // The error status uses a fixed play-error text, not the SDK's "decode" message.
        ad.listener.onAdError(1, "decode");
        status("error 8 viewo play error");
        ad.listener.onReward();
        assertEquals("[show, complete, reward]", heard.toString());
        // Without a loader, later events reach no callback, and the count stays at three.
        activity.bridgeLoader = null;
        ad.listener.onAdShow();
        assertEquals(3, heard.size());
    }

    @Test
    public void failedLoadShowsItsMessage() {
        // A failed load shows the SDK's own message in the status.
        RewardAd.lastListener.onAdLoadError(3, "no fill");
        status("error 8 no fill");
    }
}

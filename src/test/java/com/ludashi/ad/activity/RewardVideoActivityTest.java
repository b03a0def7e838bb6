package com.ludashi.ad.activity;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

import ad.base.BaseRewardAd;
import ad.bridge.RewardAdHolder;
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

    @Test
    public void job20_rewardEventsReachTheScreenAndTheAdsCallback() {
        activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        activity.bridgeLoader.callback = this;
        RewardAdHolder holder = new RewardAdHolder(8);
        holder.cpm = 42;
        holder.setCallback(activity.bridgeLoader);
        AdServiceImpl service = (AdServiceImpl) AdSdkManager.Holder.INSTANCE.adService;
        service.debug = false;
        holder.onShown();
        status("show 8 cpm 42");
        assertEquals(42, activity.cpm);
        holder.onComplete();
        status("complete 8");
        assertTrue(service.debug);
        holder.onFailed();
        status("error 8 viewo play error");
        activity.bridgeLoader.listener.onVideoPlay(holder);
        status("play 8");
        activity.bridgeLoader.listener.onVideoPause(holder);
        status("pause 8");
        holder.onReward();
        assertEquals("[show, complete, reward]", heard.toString());
        activity.bridgeLoader = null;
        holder.cpm = 7;
        holder.onShown();
        status("show 8 cpm 7");
        assertEquals(3, heard.size());
    }
}

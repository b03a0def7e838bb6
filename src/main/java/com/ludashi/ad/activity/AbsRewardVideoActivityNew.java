/*
 * The base reward video screen: creating it starts a load at once, and events come back through
 * the handle methods, which only rewrite the status text.
 */
package com.ludashi.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ludashi.ad.R;
import com.ludashi.ad.cache.AdBridgeLoader;

import ad.reward.RewardVideoListener;

/**
 * Reward video screen: on create, bridgeLoader loads a reward video and shows it with itself as the
 * ad's callback, so its RewardVideoListener hears the ad; each handler shows the event in the
 * status text.
 */
public abstract class AbsRewardVideoActivityNew extends Activity {
    /**
     * handleAdShow displays this value, which stays 0 unless something sets it.
     */
    public int cpm;
    public AdBridgeLoader bridgeLoader;
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video);
        status = findViewById(R.id.tv_status);
        // The listener is built around this activity, and the bridge routes show, complete and
        // failure events to it.
        bridgeLoader = new AdBridgeLoader(new RewardVideoListener(this));
        // Each onCreate starts a new load, so a screen recreated, for example on rotation, loads
        // again.
        bridgeLoader.load(this);
    }

    public void handleAdShow(int adType) {
        status.setText("show " + adType + " cpm " + cpm);
    }

    public void handleAdComplete(int adType) {
        status.setText("complete " + adType);
    }

    /**
     * adType and message come from the caller; a failed load in AdBridgeLoader passes its own
     * fixed type.
     */
    public void handleVideoError(int adType, String message) {
        status.setText("error " + adType + " " + message);
    }

    public void handleVideoPlay(int adType) {
        status.setText("play " + adType);
    }

    public void handleVideoPause(int adType) {
        status.setText("pause " + adType);
    }
}

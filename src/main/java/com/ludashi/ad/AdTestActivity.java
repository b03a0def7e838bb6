/*
 * A test screen with three buttons. Reward opens the reward video screen, and the other two each
 * load one "feed" native express ad through a new loader. The loader reports to
 * AdTestLoadListener, which gets this activity so the ad can be rendered into container.
 */
package com.ludashi.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ludashi.ad.activity.RewardVideoActivity;

import ad.core.AdSdkManager;
import ad.core.AdTestLoadListener;
import app.ad.loader.AdLoader;
import app.ad.loader.KlevinAdLoader;
import app.ad.loader.PangleAdLoader;
import app.core.ad.request.AdRequest;

/**
 * Ad test screen (launcher): the Pangle and Klevin buttons each load one "feed" ad, which
 * AdTestLoadListener renders into container; the Reward button opens the reward video screen.
 */
public class AdTestActivity extends Activity implements View.OnClickListener {
    public LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_test);
        container = findViewById(R.id.container);
        findViewById(R.id.btn_pangle).setOnClickListener(this);
        findViewById(R.id.btn_klevin).setOnClickListener(this);
        findViewById(R.id.btn_reward).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reward returns early, so no ad load starts here.
        if (v.getId() == R.id.btn_reward) {
            startActivity(new Intent(this, RewardVideoActivity.class));
            return;
        }
        // Any other clicked view counts as Klevin, because only btn_pangle selects Pangle.
        boolean pangle = v.getId() == R.id.btn_pangle;
        // A new loader is made on every tap; repeated taps start separate loads and nothing is
        // cached.
        AdLoader loader = pangle ? new PangleAdLoader() : new KlevinAdLoader();
        String id = getString(pangle ? R.string.ad_test_pangle_id : R.string.ad_test_klevin_id);
        // The request width is whatever getSlotId returns for "feed".
        int width = AdSdkManager.Holder.INSTANCE.getSlotId("feed");
        loader.loadNativeExpress(new AdRequest(this, "feed", id, width), new AdTestLoadListener(this));
    }
}

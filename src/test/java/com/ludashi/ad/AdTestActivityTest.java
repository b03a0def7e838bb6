/*
 * Clicks the launcher's SDK buttons and checks the rendered feed ad, the toast, and the
 * per-channel feed show counter that each render raises by one.
 */
package com.ludashi.ad;

import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.tencent.klevin.ads.ad.NativeAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import ad.feed.FeedAdView;
import app.ad.common.pref.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {
    private AdTestActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
    }

    /**
     * Every load must leave exactly one child in the container, and that child is returned.
     */
    private ViewGroup tap(int id) {
        activity.findViewById(id).performClick();
        assertEquals(1, activity.container.getChildCount());
        return (ViewGroup) activity.container.getChildAt(0);
    }

    @Test
    public void eachButtonLoadsAndRendersAFeedAdIntoContainer() {
        ViewGroup pangle = tap(R.id.btn_pangle);
        assertEquals("加载成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, PrefUtils.getInt("show_count_feed", 0, "ad_channel"));
        ViewGroup klevin = tap(R.id.btn_klevin);
        assertTrue(klevin.getChildAt(0) instanceof FeedAdView);
        // The Klevin render replaced the Pangle view instead of adding a second one.
        assertNull(pangle.getParent());
        assertEquals(2, PrefUtils.getInt("show_count_feed", 0, "ad_channel"));
    }

    @Test
    public void sdkFailureShowsToastAndKeepsContainer() {
        tap(R.id.btn_klevin);
        // A load error the SDK reports later shows the failure toast, and the container keeps its
        // earlier single child.
        NativeAd.lastListener.onAdLoadError(3, "no fill");
        assertEquals("失败了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.container.getChildCount());
    }
}

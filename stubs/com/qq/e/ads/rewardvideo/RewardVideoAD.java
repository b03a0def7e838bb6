package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.util.VideoAdValidity;

/**
 * Stand-in for the GDT ad SDK's RewardVideoAD: showAD marks it shown; validity and
 * expireTimestamp (elapsedRealtime ms) are what its checks report.
 */
public class RewardVideoAD {
    public boolean shown;
    public VideoAdValidity validity = VideoAdValidity.VALID;
    public long expireTimestamp;

    /**
     * Only sets shown; unlike the GDT SDK, no video plays.
     */
    public void showAD(Activity activity) {
        shown = true;
    }

    public boolean hasShown() {
        return shown;
    }

    public VideoAdValidity checkValidity() {
        return validity;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}

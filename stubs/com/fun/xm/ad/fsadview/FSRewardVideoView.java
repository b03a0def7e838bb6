package com.fun.xm.ad.fsadview;

/**
 * Stand-in for the Fun ad SDK's FSRewardVideoView: showAD marks it shown.
 */
public class FSRewardVideoView {
    public boolean shown;

    public void showAD() {
        shown = true;
    }
}

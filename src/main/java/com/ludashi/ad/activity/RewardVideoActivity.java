package com.ludashi.ad.activity;

/**
 * The reward video screen the manifest declares.
 */
public class RewardVideoActivity extends AbsRewardVideoActivityNew {
}

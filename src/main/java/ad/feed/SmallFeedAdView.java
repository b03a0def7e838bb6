package ad.feed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ludashi.ad.R;
import com.tencent.klevin.ads.ad.NativeAd;

import java.util.ArrayList;

import app.base.common.util.DisplayUtil;

public class SmallFeedAdView extends BaseAdView implements View.OnClickListener {

    public FrameLayout content;
    public ImageView adMark;
    public ImageButton dislike;
    public ImageView mute;
    public TextView desc;
    public Button action;

    public int padding;

    public SmallFeedAdView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.yky_small_feed_ad_layout, this, true);
        // Horizontal inset of 7dp on each side. For example, at density 3 this is 2 * 21 = 42px.
        padding = 2 * DisplayUtil.dp2px(context, 7.0F);
        content = findViewById(R.id.fl_content);
        adMark = findViewById(R.id.iv_ad_mark);
        action = findViewById(R.id.btn_action);
        dislike = findViewById(R.id.ibt_dislike);
        mute = findViewById(R.id.iv_mute);
        desc = findViewById(R.id.tv_ad_desc);

        mute.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_mute) {
            // Does nothing until nativeAd is set. The icon is switched to match the new mute
            // state.
            if (nativeAd != null) {
                if (nativeAd.isMute()) {
                    nativeAd.setMute(false);
                    mute.setImageResource(R.drawable.yky_ad_mute_off);
                } else {
                    nativeAd.setMute(true);
                    mute.setImageResource(R.drawable.yky_ad_mute_on);
                }
            }
        }
    }

    @Override
    public void bindAd(NativeAd ad, int containerWidth) {
        adMark.setImageBitmap(ad.getAdLogo());
        desc.setText(ad.getDescription());
        action.setText(ad.getDownloadButtonLabel());
        // Only media mode 1002 shows the mute toggle. Its icon starts from the ad's current mute
        // state.
        if (ad.getMediaMode() == 1002) {
            mute.setVisibility(View.VISIBLE);
            mute.setImageResource(ad.isMute() ? R.drawable.yky_ad_mute_on : R.drawable.yky_ad_mute_off);
        } else {
            mute.setVisibility(View.GONE);
        }
        ad.setAutoPlayPolicy(1);
        int realWidth = ad.getAdViewWidth();
        int realHeight = ad.getAdViewHeight();
        // Uses 70% of the inner width, truncated. For example, (1080 - 42) * 0.7 = 726.6 gives
        // 726.
        int showWidth = (int) ((containerWidth - padding) * 0.7);
        // Keeps the ad's aspect ratio. For a 1280x720 ad, 726 * 720 / 1280 = 408.375 gives 408.
        int showHeight = (int) ((double) showWidth * realHeight / realWidth);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        params.width = showWidth;
        params.height = showHeight;
        content.setLayoutParams(params);
        content.requestLayout();
        View av = ad.getAdView();
        // Each bind adds another child. addView throws if av already has a parent.
        content.addView(av);

        ArrayList<View> interactionViews = new ArrayList<>();
        // Only the media, description and action button count as ad clicks; the logo and mute icon
        // do not.
        interactionViews.add(content);
        interactionViews.add(desc);
        interactionViews.add(action);
        // Interaction registration needs an Activity. With any other context no click views are
        // registered, but dislike still is.
        if (getContext() instanceof Activity) {
            ad.registerAdInteractionViews((Activity) getContext(), this, interactionViews, this);
        }
        ArrayList<View> dislikeViews = new ArrayList<>();
        dislikeViews.add(dislike);
        ad.registerAdDislikeViews(dislikeViews, this);
        onBindComplete();
    }
}

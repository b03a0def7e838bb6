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

import app.base.common.image.loader.request.IconLoader;
import app.base.common.util.DisplayUtil;

public class FeedAdView extends BaseAdView implements View.OnClickListener {

    public ImageView icon;
    public TextView title;
    public TextView desc;
    public FrameLayout content;
    public Button action;
    public ImageButton dislike;
    public ImageView mute;
    public ImageView adMark;

    public int padding;


    public FeedAdView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.yky_feed_ad_layout, this, true);
        // Horizontal inset of 30dp on each side. For example, at density 3 this is 2 * 90 = 180px.
        padding = 2 * DisplayUtil.dp2px(context, 30.0F);
        icon = findViewById(R.id.iv_ad_icon);
        title = findViewById(R.id.tv_ad_title);
        desc = findViewById(R.id.tv_ad_desc);
        content = findViewById(R.id.fl_content);
        action = findViewById(R.id.btn_action);
        dislike = findViewById(R.id.ibt_dislike);
        mute = findViewById(R.id.iv_mute);
        adMark = findViewById(R.id.iv_ad_mark);

        mute.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Does nothing until nativeAd is set. The icon is switched to match the new mute state.
        if (id == R.id.iv_mute) {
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
        IconLoader loader = new IconLoader(getContext());
        loader.url = ad.getIcon();
        loader.into(icon);
        adMark.setImageBitmap(ad.getAdLogo());
        title.setText(ad.getTitle());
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
        // Width is the container minus both insets, e.g. 1080 - 180 = 900px.
        int showWidth = containerWidth - padding;
        // Keeps the ad's aspect ratio. For a 1280x720 ad, 900 * 720 / 1280 = 506.25, truncated to
        // 506.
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
        interactionViews.add(content);
        interactionViews.add(icon);
        interactionViews.add(title);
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
        // Runs last, after the ad view and all registrations are in place.
        onBindComplete();
    }
}

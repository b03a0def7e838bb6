package ad.feed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ludashi.ad.R;
import com.ludashi.ad.view.FakeCloseTextView;

import ad.config.AdInfo;

/**
 * 信息流广告遮挡布局
 */

public class AdLayerView extends FrameLayout {

    public FakeCallback fakeCallback;

    public TextView subTitle;
    public long createTime;
    public boolean noTitle = false;
    public AdInfo adInfo;

    public AdLayerView(@NonNull Context context, AdInfo ad) {
        super(context);
        // A null ad leaves an empty layer: adInfo stays null, createTime stays 0 and no children
        // are inflated.
        if (ad == null) {
            return;
        }
        this.adInfo = ad;
        // Monotonic clock, so wall-clock changes do not affect later comparisons with createTime.
        createTime = SystemClock.elapsedRealtime();

        int layerStyle = adInfo.layerStyle;
        // The no-title layout is used only when both title and subtitle are empty.
        noTitle = TextUtils.isEmpty(adInfo.subTitle) && TextUtils.isEmpty(adInfo.title);
        // Only styles 1 to 3 look up tv_sub_title, so subTitle stays null for 4 and 5. Any other
        // style returns with no children and no button setup.
        switch (layerStyle) {
            case 1:
                LayoutInflater.from(context).inflate(noTitle ? R.layout.layout_ad_layer_no_title_horizental : R.layout.layout_ad_layer1, this, true);
                subTitle = findViewById(R.id.tv_sub_title);
                break;
            case 2:
                LayoutInflater.from(context).inflate(noTitle ? R.layout.layout_ad_layer_no_title_vertical : R.layout.layout_ad_layer2, this, true);
                subTitle = findViewById(R.id.tv_sub_title);
                break;
            case 3:
                LayoutInflater.from(context).inflate(noTitle ? R.layout.layout_ad_layer_no_title_vertical : R.layout.layout_ad_layer3, this, true);
                subTitle = findViewById(R.id.tv_sub_title);
                break;
            case 4:
                LayoutInflater.from(context).inflate(noTitle ? R.layout.layout_ad_layer_no_title_horizental : R.layout.layout_ad_layer4, this, true);
                break;
            case 5:
                LayoutInflater.from(context).inflate(noTitle ? R.layout.layout_ad_layer_no_title_vertical : R.layout.layout_ad_layer5, this, true);
                break;
            default:
                return;
        }
        TextView title = findViewById(R.id.tv_title);
        // Every layout above, including the no-title ones, must contain R.id.btn, or setVertical
        // throws.
        FakeCloseTextView fakeTextView = findViewById(R.id.btn);
        // Styles 2, 3 and 5 are vertical, matching the vertical no-title layout they inflate.
        fakeTextView.setVertical(layerStyle != 1 && layerStyle != 4);
        if (subTitle != null) {
            subTitle.setText(adInfo.subTitle);
        }
        String btnText = adInfo.buttonText;
        if (fakeTextView.vertical) {
            if (TextUtils.isEmpty(btnText)) {
                // A null or empty label becomes "", so the button always gets a non-null string.
                btnText = "";
            } else {
                // vertical button: one character per line
                StringBuilder sb = new StringBuilder();
                // A newline goes after every character except the last, e.g. "GO" becomes "G\nO"
                // with no trailing blank line.
                for (int i = 0; i < btnText.length(); i++) {
                    sb.append(btnText.charAt(i));
                    if (i == btnText.length() - 1) {
                        break;
                    } else {
                        sb.append("\n");
                    }
                }
                btnText = sb.toString();
            }
        }
        fakeTextView.setText(btnText);
        if (title != null) {
            title.setText(adInfo.title);
        }
        fakeTextView.setTouchCallback(new FakeCloseCallback(this));
    }

    public void setFakeCallback(FakeCallback callback) {
        fakeCallback = callback;
    }

    public interface FakeCallback {

    }
}

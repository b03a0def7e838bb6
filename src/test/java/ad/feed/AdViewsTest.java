/*
 * Checks how a Klevin NativeAd renders in the two feed layouts, and how AdLayerView builds its
 * text rows from an AdInfo. setUp gives each test a new activity and an ad with texts, a 1280x720
 * size and media mode 1002. attach wraps the ad in a FeedAdItem for a placement and returns the
 * view the item put into its container. The xxhdpi qualifier fixes density at 3, and the expected
 * pixel sizes depend on that.
 */
package ad.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.*;

import com.ludashi.ad.R;
import com.ludashi.ad.view.FakeCloseTextView;
import com.tencent.klevin.ads.ad.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import ad.bridge.FeedAdItem;
import ad.config.AdInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class AdViewsTest {
    private Activity activity;
    private NativeAd ad;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new NativeAd(new NativeAdRequest());
        ad.title = "T";
        ad.description = "D";
        ad.downloadButtonLabel = "B";
        ad.adViewWidth = 1280;
        ad.adViewHeight = 720;
        ad.mediaMode = 1002;
    }

    private <T extends BaseAdView> T attach(String placement) {
        // Clears the ad's view before each attach, so every call starts from the state setUp left.
        ad.adView = null;
        FeedAdItem item = new FeedAdItem(ad, placement);
        item.attach(activity);
        // Unchecked cast to whatever the caller assigns to. A placement that builds another view
        // type fails with a ClassCastException at the assignment.
        return (T) item.adContainer.getChildAt(0);
    }

    private static String size(FrameLayout content) {
        return content.getLayoutParams().width + "x" + content.getLayoutParams().height;
    }

    private int muteIcon(BaseAdView v) {
        Drawable d = ((ImageView) v.findViewById(R.id.iv_mute)).getDrawable();
        // Returns 0 when no icon is set, otherwise the resource id the drawable came from, so
        // tests can compare it with R.drawable ids.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void klevinViewsShowTextsSizeAndToggleMute() {
        FeedAdView v = attach("feed");
        assertEquals("T D B", v.title.getText() + " " + v.desc.getText() + " " + v.action.getText());
        // (360 dp slot - 2 x 30 dp) x density 3 = 900 px; x 720 / 1280 = 506
        assertEquals("900x506", size(v.content));
        // The ad's own view is the first child of the sized content frame.
        assertSame(ad.adView, v.content.getChildAt(0));
        assertEquals(R.drawable.yky_ad_mute_off, muteIcon(v));
        v.mute.performClick();
        assertTrue(ad.mute);
        assertEquals(R.drawable.yky_ad_mute_on, muteIcon(v));
        v.mute.performClick();
        assertEquals(R.drawable.yky_ad_mute_off, muteIcon(v));

        // Muting before attach shows that the small layout reads the current mute state: its icon
        // starts as mute_on, and a tap unmutes.
        ad.mute = true;
        SmallFeedAdView s = attach("small_feed");
        assertEquals("D B", s.desc.getText() + " " + s.action.getText());
        // (180 dp - 2 x 7 dp) x 3 x 70 % = 348 px; x 720 / 1280 = 195
        assertEquals("348x195", size(s.content));
        assertEquals(R.drawable.yky_ad_mute_on, muteIcon(s));
        s.mute.performClick();
        assertFalse(ad.mute);
        assertEquals(R.drawable.yky_ad_mute_off, muteIcon(s));
    }

    @Test
    public void klevinViewRules_otherMediaHidesMute_tapBeforeBindIgnored() {
        for (BaseAdView v : new BaseAdView[]{new FeedAdView(activity), new SmallFeedAdView(activity)}) {
            // These views were never bound to an ad, so a tap on mute changes nothing and no icon
            // gets set.
            v.findViewById(R.id.iv_mute).performClick();
            assertEquals(0, muteIcon(v));
        }
        // Any media mode other than 1002 hides the mute button in both layouts.
        ad.mediaMode = 1001;
        assertEquals(View.GONE, attach("small_feed").findViewById(R.id.iv_mute).getVisibility());
        assertEquals(View.GONE, attach("feed").findViewById(R.id.iv_mute).getVisibility());
    }

    private AdLayerView layer(int style, String title, String subTitle, String button) {
        AdInfo i = new AdInfo();
        i.layerStyle = style;
        i.title = title;
        i.subTitle = subTitle;
        i.buttonText = button;
        return new AdLayerView(activity, i);
    }

    /**
     * Encodes the root's orientation as V or H, followed by each child's text after a '|'. Every
     * child is cast to TextView, so a layout holding another view type fails here.
     */
    private static String texts(AdLayerView v) {
        LinearLayout root = (LinearLayout) v.getChildAt(0);
        StringBuilder sb = new StringBuilder(root.getOrientation() == LinearLayout.VERTICAL ? "V" : "H");
        for (int i = 0; i < root.getChildCount(); i++) {
            sb.append('|').append(((TextView) root.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void adLayerInflatesStyleWithTextsAndVerticalButton() {
        AdLayerView v = layer(2, "T", "S", "GO");
        // Style 2's vertical button shows one character per line, so "GO" reads "G\nO".
        assertEquals("H|T|S|G\nO", texts(v));
        FakeCloseTextView btn = v.findViewById(R.id.btn);
        assertTrue(btn.vertical);
        assertSame(v, ((FakeCloseCallback) btn.touchCallback).view);
        assertTrue(v.createTime > 0);
    }

    @Test
    public void layerRules_horizontalKeepsText_noTitleLayouts_emptyVerticalButton_unknownOrNullEmpty() {
        // Style 1 keeps the button text on one line, and style 4 drops the subtitle.
        assertEquals("V|T|S|GO", texts(layer(1, "T", "S", "GO")));
        assertEquals("V|T|GO", texts(layer(4, "T", "S", "GO")));
        assertEquals("H|T|G\nO", texts(layer(5, "T", null, "GO")));
        // An empty or null title or subtitle removes its row. With only the button left, style 1
        // comes out horizontal.
        assertEquals("H|GO", texts(layer(1, "", null, "GO")));
        assertEquals("V|G\nO", texts(layer(3, null, "", "GO")));
        // With every text null, style 5 still has one row, and it is empty.
        assertEquals("V|", texts(layer(5, null, null, null)));
        assertEquals("H|T|S|", texts(layer(2, "T", "S", "")));
        // An unknown style such as 6 inflates nothing.
        assertEquals(0, layer(6, "T", "S", "GO").getChildCount());
        AdLayerView none = new AdLayerView(activity, null);
        // Summed so one assertion covers both the empty view and the unset createTime for null
        // info.
        assertEquals(0, none.getChildCount() + none.createTime);
    }
}

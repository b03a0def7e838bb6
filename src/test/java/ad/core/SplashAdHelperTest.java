/*
 * Checks the two ways the singleton helper fills an ImageView for the zoom-out. For a holder built
 * with 1 around a TTSplashAd, it draws the laid-out splash view into a half-size bitmap copy. For
 * a holder built with 2 around a SplashAD, it uses the SDK ad's own zoomOutBitmap and leaves the
 * ImageView alone while that is still null.
 */
package ad.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.SplashAdHolder;

@RunWith(RobolectricTestRunner.class)
public class SplashAdHelperTest {
    @Test
    public void zoomOutTtHalfCopyAndGdtBitmap() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TTSplashAd tt = new TTSplashAd(a, new AdSlot());
        SplashAdHolder t = new SplashAdHolder(1);
        t.sdkAd = tt;
        FrameLayout box = new FrameLayout(a);
        a.setContentView(box);
        box.addView(tt.getSplashView(), 200, 100);
        // Runs the queued layout pass so the splash view really has its 200x100 size before it is
        // copied.
        shadowOf(Looper.getMainLooper()).idle();
        SplashAdHelper helper = SplashAdHelper.Holder.INSTANCE;
        helper.bindSplashAd(t, tt.splashView, box);
        ImageView image = new ImageView(a);
        helper.showZoomOut(image);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap copy = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Halving 200x100 gives 100x50.
        assertEquals(100, copy.getWidth());
        assertEquals(50, copy.getHeight());

        SplashAD gdt = new SplashAD();
        SplashAdHolder g = new SplashAdHolder(2);
        g.sdkAd = gdt;
        helper.bindSplashAd(g, box, box);
        ImageView unchanged = new ImageView(a);
        helper.showZoomOut(unchanged);
        // The SplashAD has no zoom-out bitmap yet, so no drawable is set.
        assertNull(unchanged.getDrawable());
        gdt.zoomOutBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Reuses the ImageView that already holds the TT copy, so the next assertion shows the
        // drawable is replaced.
        helper.showZoomOut(image);
        // assertSame proves the SDK's bitmap object is shown as is, not a copy of it.
        assertSame(gdt.zoomOutBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}

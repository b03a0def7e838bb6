/*
 * Snapshots a holder's ad view into a half-size bitmap and shows it in an image view. It is a
 * Runnable, so it runs on whatever thread or handler it is posted to. Its view calls need the
 * thread that owns those views.
 */
package ad.bridge;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class DrawingCacheTask implements Runnable {
    public final AdHolder holder;
    public final ImageView imageView;

    public DrawingCacheTask(AdHolder adHolder, ImageView view) {
        holder = adHolder;
        imageView = view;
    }

    @Override
    public void run() {
        holder.adView.setDrawingCacheEnabled(true);
        holder.adView.buildDrawingCache();
        Bitmap drawingCache = holder.adView.getDrawingCache();
        if (drawingCache != null) {
            // Halves each side with filtering, so a 1080x400 cache becomes 540x200. The scaled
            // copy is made before the cache is recycled because it reads from that cache.
            Bitmap bitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth() / 2, drawingCache.getHeight() / 2, true);
            if (!drawingCache.isRecycled()) {
                drawingCache.recycle();
                System.gc();
            }
            // Drops the cache and turns caching off, so the view stops building a cache after this
            // one snapshot.
            holder.adView.destroyDrawingCache();
            holder.adView.setDrawingCacheEnabled(false);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }

    }
}

/*
 * Set url, then call into: the loader holds the url and parses it only when into runs.
 */
package app.base.common.image.loader.request;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Puts the image at url into an ImageView. Only local uris (file, content, android.resource)
 * resolve; any other url leaves the view without an image.
 */
public class IconLoader {
    public final Context context;
    public String url;

    public IconLoader(Context context) {
        this.context = context;
    }

    public void into(ImageView view) {
        // A null url clears the view through setImageURI(null). Uri.parse does not validate, so a
        // bad url only shows up as a missing image.
        view.setImageURI(url == null ? null : Uri.parse(url));
    }
}

/*
 * Builds the launcher activity and runs its posted main-looper work. It then walks the decor view
 * depth first and prints each visible view that has an id or text, indenting two spaces per level.
 */
package com.ludashi.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The README's start command: Robolectric runs the manifest's application, then opens the
 * launcher screen and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        AdTestActivity activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A hidden view, or one without id or text, is not printed, but its children are still
        // visited below.
        if (view.getVisibility() == View.VISIBLE && (view.getId() != View.NO_ID || !text.isEmpty())) {
            // Looks up the entry name only when the view has an id and resources to resolve it.
            String id = view.getId() != View.NO_ID && view.getResources() != null ? safeName(view) : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}

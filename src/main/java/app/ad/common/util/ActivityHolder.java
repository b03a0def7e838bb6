/*
 * Static helpers around app-wide state. A lifecycle callback keeps the resumed activity, AppInfo
 * holds the version, channel and device id filled by initDevice and initChannel, and the crash
 * helpers read, send and count reports in a private app dir. Most methods need AppGlobals.context
 * set first; initDevice and initChannel also need appInfo.
 */
package app.ad.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;

import common.app.AppGlobals;
import com.ludashi.ad.R;
import app.ad.common.pref.PrefUtils;
import app.ad.runtime.track.EventModels;
import app.ad.runtime.track.EventTracker;
import wifi.app.startup.ChannelChangeHandler;

/**
 * Shared helpers: the resumed activity, screen sizes, toasts and collections.
 */
public class ActivityHolder {
    /**
     * Written only by the lifecycle callback; null before the first resume and after the kept
     * activity is destroyed.
     */
    public static Activity currentActivity;
    /**
     * Set by WifiApplication; device and channel are filled at start-up.
     */
    public static AppInfo appInfo;

    /**
     * The app's version code, channel and device id.
     */
    public static class AppInfo {
        public int versionCode;
        public String channel;
        public String deviceId;

        /**
         * Records that the install event went out, so it goes out once.
         */
        public void recordInstall() {
            // The null file argument means this writes to the default preferences file, under the
            // key exactly as spelled.
            PrefUtils.putBoolean("indtalled_statis", true, null);
        }
    }

    /**
     * Keeps the resumed activity for getCurrentActivity.
     */
    public static void track(Application application) {
        // Must run once, early, or getCurrentActivity stays null; each extra call registers
        // another callback.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one kept, so destroying a
                // background activity leaves the resumed one in place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 11 dp at density 2.625 is 28.875,
        // which becomes 29.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels for the current orientation, as reported by the display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static void showToast(String text) {
        Toast.makeText(AppGlobals.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void initDevice(Context context) {
        // Reads ANDROID_ID from Settings.Secure; appInfo must already be set.
        appInfo.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Takes the channel from R.string.channel and keeps it in the "app" file; when the kept one
     * differs, ChannelChangeHandler gets the old one.
     */
    public static void initChannel(Context context) {
        String channel = context.getString(R.string.channel);
        String old = PrefUtils.getString("channel", null, "app");
        appInfo.channel = channel;
        PrefUtils.putString("channel", channel, "app");
        // On the first run old is null, so no change is reported. The new channel is stored before
        // the handler runs.
        if (old != null && !old.equals(channel)) {
            ChannelChangeHandler.INSTANCE.apply(old);
        }
    }

    /**
     * Whether getDir() holds a crash report.
     */
    public static boolean shouldReportCrash() {
        // Looks for crash_report, a different name from the crash_reported file that
        // sendCrashReport writes.
        return new File(getDir(), "crash_report").exists();
    }

    public static long hoursSince(long time) {
        // Integer division truncates: 59 minutes gives 0 and 61 minutes gives 1; a time in the
        // future gives 0 or less.
        return (System.currentTimeMillis() - time) / 3600000;
    }

    /**
     * The crash report dir counted in the default preferences file.
     */
    public static File getDir() {
        // Context.getDir creates the private directory if it is missing.
        return AppGlobals.context.getDir("crash", Context.MODE_PRIVATE);
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String readFile(File file) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized once from file.length(); if the file shrinks before reading,
            // readFully throws EOFException, an IOException, and the method returns null.
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static void sendCrashReport(String report) {
        // Passes a null pref file, so the count goes to the default preferences file.
        sendCrashReport(report, getDir(), null);
    }

    /**
     * Hands the report to the tracker (crash / report, with the device id), keeps it as
     * "crash_reported" in dir, and counts it in prefFile: "report_crash_count" goes up while
     * sends stay within an hour of "last_report_crash_time", else starts again at 1.
     */
    public static void sendCrashReport(String report, File dir, String prefFile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", appInfo.deviceId);
        EventTracker.getInstance().send(new EventModels.TrackEvent("crash", "report", report, params));
        // Overwrites crash_reported on each send; a write failure is swallowed, so the count is
        // still updated.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_reported"))) {
            out.write(report.getBytes("UTF-8"));
        } catch (IOException e) {
        }
        long last = PrefUtils.getLong("last_report_crash_time", 0, prefFile);
        // Example: with the last send 30 minutes ago, hoursSince gives 0 and a stored count of 2
        // becomes 3. With the last send 2 hours ago, or none (0), the count restarts at 1.
        int count = last != 0 && hoursSince(last) <= 0 ? PrefUtils.getInt("report_crash_count", 0, prefFile) : 0;
        // The time is refreshed on every send, so sends less than an hour apart keep the count
        // rising.
        PrefUtils.putLong("last_report_crash_time", System.currentTimeMillis(), prefFile);
        PrefUtils.putInt("report_crash_count", count + 1, prefFile);
    }

    public static void deleteFile(File file) {
        // The boolean result of delete() is ignored.
        file.delete();
    }
}

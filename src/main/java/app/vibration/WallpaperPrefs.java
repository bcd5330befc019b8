/*
 * Holds a SharedPreferences and reads the chosen wallpaper background file name from it; when
 * built from a Context, it first switches to device-protected storage.
 */
package app.vibration;

import android.content.Context;
import android.content.SharedPreferences;

import settings.SettingsStore;

public final class WallpaperPrefs {

    public final SharedPreferences prefs;

    public WallpaperPrefs(final SharedPreferences pref) {
        this.prefs = pref;
    }

    /**
     * The device-protected default preferences of the given context.
     */
    public WallpaperPrefs(final Context context) {
        // The context is switched to device-protected storage, whose files are available before
        // the user first unlocks the device.
        this(SettingsStore.getPreferences(context.createDeviceProtectedStorageContext()));
    }

    public final String getBackgroundName() {
        // Falls back to "1.webp" when no background has been stored.
        return this.prefs.getString("background", "1.webp");
    }
}

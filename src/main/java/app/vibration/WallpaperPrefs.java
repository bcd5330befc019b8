package app.vibration;

import android.content.SharedPreferences;

public final class WallpaperPrefs {

    public final SharedPreferences prefs;

    /**
     * The shared preferences instance this class reads from.
     */
    public WallpaperPrefs(final SharedPreferences pref) {
        this.prefs = pref;
    }

    public final String getBackground() {
        // When the key is unset this returns the fallback "1.webp".
        return this.prefs.getString("background", "1.webp");
    }
}

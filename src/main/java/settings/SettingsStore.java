/*
 * Returns the default SharedPreferences of whatever context is passed, so a device-protected
 * storage context and a normal one give separate stores.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** Where the settings live. */
public final class SettingsStore {

    private SettingsStore() {
    }

    /** The default shared preferences of the given context. */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

/*
 * Handles a chosen background: invoke expects a String, gives haptic feedback, saves the value
 * under "background" and broadcasts that settings changed.
 */
package app.ui;

import android.content.SharedPreferences;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback that stores the selected background. */
public final class BackgroundSelectedCallback extends Lambda<Unit>
        implements Function1<Object, Unit> {

    public final BackgroundFragment fragment;

    public BackgroundSelectedCallback(BackgroundFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        String bg = (String) value;

        BaseFragment frag = fragment;
        frag.getMainActivity().vibrateForHaptic();
        SharedPreferences.Editor edit = frag.getPrefs().prefs.edit();
        edit.putString("background", bg);
        edit.apply();
        // apply updates the in-memory preferences at once, so anything in the same process that
        // reacts to this broadcast already reads the new background.
        frag.getMainActivity().sendSettingsChangedBroadcast();
        return Unit.INSTANCE;
    }

}

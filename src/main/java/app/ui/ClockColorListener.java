/*
 * Reacts to a clock color pick. It may vibrate, then saves the color under clock_color, recolors
 * the fragment's preview clock and broadcasts that settings changed. The listener keeps no state
 * beyond the fragment. It reads the binding, preferences and main activity afresh on each pick.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.skydoves.colorpickerview.listeners.ColorListener;
import app.databinding.ClockColorBinding;
import app.vibration.ViewColorUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

public final class ClockColorListener implements ColorListener {
    public final ClockColorFragment fragment;

    public ClockColorListener (ClockColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int i, boolean z) {
        // Ignores the pick when there is no binding, or when the fragment has no activity.
        if (this.fragment.binding == null) return;
        if (this.fragment.getActivity() == null) {
            return;
        }
        // z is the picker's from-user flag, so only user picks vibrate and colors set from code
        // stay silent.
        if (z) {
            this.fragment.getMainActivity().vibrateForHaptic();
        }

        SharedPreferences.Editor editor = this.fragment.getPrefs().prefs.edit();
        editor.putInt("clock_color", i);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the broadcast below already sees the new value in this process.
        editor.apply();

        ClockColorBinding clockColorBinding = this.fragment.binding;
        if (clockColorBinding != null) {
            DigitalClockView digitalClockView = clockColorBinding.clockView;
            if (digitalClockView != null) {
                // The color is kept on the view itself as well as in preferences.
                digitalClockView.clockColor = i;

                // Walks two levels: direct children and grandchildren. Deeper groups go to
                // ViewColorUtils.changeTextColorExceptVisibility; other non-text views keep
                // their color.
                int count = digitalClockView.getChildCount();
                // Example: a LinearLayout child holding two TextViews and a FrameLayout gets both
                // TextViews recolored here, and the FrameLayout is handed to ViewColorUtils.
                for (int i2 = 0; i2 < count; i2++) {
                    View childAt = digitalClockView.getChildAt(i2);
                    if (childAt instanceof ViewGroup) {
                        int childCount = ((ViewGroup) childAt).getChildCount();
                        for (int i3 = 0; i3 < childCount; i3++) {
                            View childAt2 = ((ViewGroup) childAt).getChildAt(i3);

                            if (childAt2 instanceof ViewGroup) {
                                ViewColorUtils.changeTextColorExceptVisibility(i, (ViewGroup) childAt2);
                            } else if (childAt2 instanceof TextView) {
                                ((TextView) childAt2).setTextColor(i);
                            }
                        }
                    } else {
                        if (childAt instanceof TextView) {
                            ((TextView) childAt).setTextColor(i);
                        }
                    }
                }

                // Called once per pick, after every text color is set, rather than once per view.
                digitalClockView.updateTexts();
            }
        }

        // Sent even when the clock view is null, and always after the preference write, so
        // listeners read the saved color.
        this.fragment.getMainActivity().sendSettingsChangedBroadcast();
    }
}

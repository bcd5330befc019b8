/*
 * Handles size slider changes. A user move vibrates, saves the size under clock_size, resizes the
 * preview clock and broadcasts the change; a value set from code does nothing.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.android.material.slider.Slider;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;

public final class ClockSizeSliderListener implements Slider.OnChangeListener {
    public final ClockSizeFragment fragment;

    public ClockSizeSliderListener (ClockSizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider obj, float changeInValue2, boolean z) {
        int intValue = ClockSizeFragment.initialIndex;
        // z is the Slider's fromUser flag, so setting the value in code neither saves nor
        // broadcasts.
        if (z) {
            fragment.getMainActivity().vibrateForHaptic();
            String str = "clock_size";
            // Offset by one: slider 4 stores and applies 3 (the slider steps by whole sizes).
            float newSize = changeInValue2 - 1;
            SharedPreferences.Editor editor = fragment.getPrefs().prefs.edit();
            // The int cast drops any fraction, while applyTextSize below receives the unrounded
            // float.
            editor.putInt(str, (int) newSize);
            editor.apply();
            fragment.binding.clockView.applyTextSize(newSize);
            fragment.getMainActivity().sendSettingsChangedBroadcast();
        }
    }
}

/*
 * Toggle-group listener that maps the light and dark theme buttons to a stored "mode" integer. It
 * then gives haptic feedback and restarts MainActivity, passing the theme list's horizontal scroll
 * as "scroll_position1".
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ThemeModeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
   public final SettingsFragment fragment;

   public ThemeModeToggleListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
      int id = checkedId;
      boolean isChecked1 = isChecked;
      SettingsFragment settingsFragment = this.fragment;
      // The callback also fires for the button being unchecked, so only the newly checked button
      // acts and one change restarts once.
      if (isChecked1) {
         int id1 = id;
         int i;
         // Light gives 1, dark gives 2, and any other button id gives -1.
         if (id1 != R.id.button_other_theme_light) {
            if (id1 == R.id.button_other_theme_dark) {
               i = 2;
            } else {
               i = -1;
            }
         } else {
            i = 1;
         }

         int value = i;
         SharedPreferences.Editor prefEditor = settingsFragment.getPrefs().prefs.edit();
         prefEditor.putInt("mode", value);
         prefEditor.apply();
         settingsFragment.getMainActivity().vibrateForHaptic();
         MainActivity activity = settingsFragment.getMainActivity();
         Bundle bundle = new Bundle();
         bundle.putInt("scroll_position1", settingsFragment.binding.scrollOtherTheme.getScrollX());
         // A zero delay still posts the restart, so it runs after this callback returns rather
         // than inside it.
         new Handler(Looper.getMainLooper()).postDelayed(new ActivityRestarter(activity, bundle), 0L);
      }

   }
}

/*
 * One-argument Kotlin callback that stores the chosen clock type as the int preference
 * "clock_type". It then gives haptic feedback and broadcasts that settings changed, and returns
 * Unit.
 */
package app.ui;

import android.content.SharedPreferences;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClockTypeSetter extends Lambda implements Function1 {
   public final ClockTypeFragment fragment;

   public ClockTypeSetter(ClockTypeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Number, or the cast throws ClassCastException.
      int clockType = ((Number)value).intValue();
      BaseFragment baseFragment = this.fragment;
      SharedPreferences.Editor prefEditor = baseFragment.getPrefs().prefs.edit();
      prefEditor.putInt("clock_type", clockType);
      // apply updates the in-memory prefs at once and writes to disk asynchronously, so the
      // broadcast already sees the new value.
      prefEditor.apply();
      baseFragment.getMainActivity().vibrateForHaptic();
      baseFragment.getMainActivity().sendSettingsChangedBroadcast();
      return Unit.INSTANCE;
   }
}

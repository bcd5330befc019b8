/*
 * Restarts MainActivity in place. It saves instance state into the given bundle, then starts a new
 * MainActivity that carries the bundle under "instance_state". It finishes the current activity
 * and applies a fade transition. The theme listeners in this package post it to the main looper
 * after writing a preference.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

import app.vibration.SystemUiKt;

public final class ActivityRestarter implements Runnable {
   public final MainActivity activity;
   public final Bundle bundle;
   public final boolean saveState;
   public final boolean forceStopRequest;

   public ActivityRestarter(MainActivity activity, Bundle bundle) {
      // This is the only constructor, so saving state is always on and the force-stop extra is
      // always off.
      this.saveState = true;
      this.activity = activity;
      this.bundle = bundle;
      this.forceStopRequest = false;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      Bundle bundle = this.bundle;
      boolean saveState = this.saveState;
      if (saveState) {
         // The caller's bundle already holds the scroll position, so the saved state and that
         // position travel together in the intent.
         activity.onSaveInstanceState(bundle);
      }

      // Below API 31 the old activity finishes before the new one starts. From API 31 on, it
      // finishes after startActivity.
      if (Build.VERSION.SDK_INT < 31) {
         activity.finish();
      }

      Intent intent = new Intent(activity, MainActivity.class);
      if (saveState) {
         intent.putExtra("instance_state", bundle);
      }

      if (this.forceStopRequest) {
         intent.putExtra("show_force_stop_request", true);
      }

      activity.startActivity(intent);
      if (Build.VERSION.SDK_INT >= 31) {
         activity.finish();
      }

      int enterAnim;
      int exitAnim;
      // When system animations are off, the a11y fade pair replaces the restart pair.
      if (SystemUiKt.areAnimationsEnabled(activity)) {
         enterAnim = R.anim.fade_in_restart;
         exitAnim = R.anim.fade_out_restart;
      } else {
         enterAnim = R.anim.fade_in_a11y;
         exitAnim = R.anim.fade_out_a11y;
      }

      activity.overridePendingTransition(enterAnim, exitAnim);
   }
}

package app.ui;

import android.os.Bundle;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Tracks whether the splash destination is current and hides the FAB there.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
   public final MainActivity activity;

   public NavDestinationListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      MainActivity activity = this.activity;
      // The FAB is hidden while the splash destination is shown
      if (activity.isSplashScreen = Intrinsics.areEqual(String.valueOf(destination.getLabel()), "Splash")) {
         ((ExtendedFloatingActionButton)activity.binding.fabMain).setVisibility(4);
      } else if (!activity.getServiceRunning()) {
         // Past the splash the FAB comes back, unless the wallpaper is already running.
         activity.animateFabVisibility(true, true);
      }
   }
}

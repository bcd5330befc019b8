package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jvm.Intrinsics;
import navigation.NavController;
import navigation.NavDestination;

/**
 * Tracks whether the splash destination is current and hides the FAB there.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
   public final MainActivity activity;

   public NavDestinationListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination) {
      MainActivity activity = this.activity;
      // The FAB is hidden while the splash destination is shown
      if (activity.isSplashScreen = Intrinsics.areEqual(String.valueOf(destination.label), "Splash")) {
         ((ExtendedFloatingActionButton)activity.binding.fab).setVisibility(4);
      }
   }
}

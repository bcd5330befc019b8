/*
 * Context-available listener that injects MainActivity's members the first time its context is
 * ready, using the activity's lazily built component.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjector implements OnContextAvailableListener {
   public final HiltActivityBase activity;

   public MainActivityInjector(HiltActivityBase activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      HiltActivityBase base = this.activity;
      if (!base.injected) {
         // The flag is set before injecting, so later callbacks skip injection.
         base.injected = true;
         MainActivityMembersInjector injector = (MainActivityMembersInjector)base.generatedComponent();
         injector.injectMainActivity();
      }

   }
}

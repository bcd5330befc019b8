/*
 * Base activity that lazily creates one Hilt ActivityComponentManager. It registers a listener in
 * the constructor so members are injected once the context is available.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager {
   /**
    * Created once under the lock by double-checked locking. volatile makes the published manager
    * visible to other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object lock;
   /**
    * MainActivityInjector sets this so injection happens at most once.
    */
   public boolean injected;

   public HiltActivityBase() {
      this.lock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new MainActivityInjector(this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object monitor = this.lock;
         synchronized (monitor) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}

/*
 * Hilt base for SettingsFragment. On attach it wraps the host context and injects the fragment
 * once through the fragment component. getContext returns the wrapper, and inflation uses a
 * wrapped inflater, so views and the fragment share one component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class SettingsFragmentBase extends BaseFragment {
   public ContextWrapper wrapperContext;
   public boolean hasFallbackContext;
   public boolean injected = false;

   private void initContextWrapper() {
      if (this.wrapperContext == null) {
         Context context = super.getContext();
         this.wrapperContext = FragmentComponentManager.createContextWrapper(context, this);
         // When this is true, getContext keeps returning the wrapper after the host context
         // becomes null.
         this.hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void injectOnce() {
      if (!this.injected) {
         // The flag is set before the injector call, so repeat attaches never inject twice.
         this.injected = true;
         ((SettingsFragmentInjector)this.generatedComponent()).injectSettings(((SettingsFragment)this));
      }
   }

   @Override
   public final Context getContext() {
      // Before the first attach both fields are unset, so this returns null.
      if (super.getContext() == null && !this.hasFallbackContext) {
         return null;
      }
      this.initContextWrapper();
      return this.wrapperContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.wrapperContext;
      // A repeat attach must come from the activity the wrapper was built on, or checkState throws
      // IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Both onAttach overloads may run for one attach. The wrapper null check and the injected
      // flag make the second call do nothing.
      this.initContextWrapper();
      this.injectOnce();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone gets a Hilt wrapper around the original inflater, and the original is left as it
      // was.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }
}

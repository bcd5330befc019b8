/*
 * Click handler for one theme card in settings that acts only when the card is unchecked. It plays
 * the check icon's animation, gives haptic feedback, unchecks every MaterialCardView in the
 * container and checks this card. It then saves the theme name and restarts MainActivity 100 ms
 * later. The theme list's horizontal scroll goes into the restart bundle as "scroll_position1".
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import com.google.android.material.card.MaterialCardView;

import widgets.ThemeCardView;

public final class ThemeCardClickListener implements View.OnClickListener {
   public final ThemeCardView card;
   public final SettingsFragment fragment;
   public final ViewGroup container;
   public final String themeName;

   public ThemeCardClickListener(ThemeCardView card, SettingsFragment fragment, LinearLayout container, String themeName) {
      this.card = card;
      this.fragment = fragment;
      this.container = container;
      this.themeName = themeName;
   }

   @Override
   public final void onClick(View it) {
      MaterialCardView selectedCard = this.card;
      SettingsFragment settingsFragment = this.fragment;
      ViewGroup cardContainer = this.container;
      String name = this.themeName;
      // Nothing happens when the card is already checked.
      if (!selectedCard.isChecked()) {
         try {
            // The checked icon must be a LayerDrawable with an icon_selection_check layer.
            // Otherwise the outer catch skips the animation and the click still proceeds.
            LayerDrawable checkedIcon = (LayerDrawable)selectedCard.getCheckedIcon();
            Drawable drawable;
            if (checkedIcon != null) {
               drawable = checkedIcon.findDrawableByLayerId(R.id.icon_selection_check);
            } else {
               drawable = null;
            }

            // Only an Animatable layer can play. Any other drawable logs an error instead of
            // throwing.
            if (drawable != null) {
               try {
                  ((Animatable)drawable).start();
               } catch (ClassCastException e) {
                  Log.e("ANIMATION", "icon animation requires AnimVectorDrawable");
               }
            }
         } catch (ClassCastException ignored) {
         }

         settingsFragment.getMainActivity().vibrateForHaptic();
         int childCount = cardContainer.getChildCount();

         // Children that are not MaterialCardView are left untouched.
         for(int i = 0; i < childCount; ++i) {
            View child = cardContainer.getChildAt(i);
            if (child instanceof MaterialCardView) {
               ((MaterialCardView)child).setChecked(false);
            }
         }

         // Checking this card after the loop leaves it as the only checked card, even though the
         // loop cleared it too.
         selectedCard.setChecked(true);
         SharedPreferences.Editor prefEditor = settingsFragment.getPrefs().prefs.edit();
         prefEditor.putString("theme", name);
         prefEditor.apply();
         MainActivity activity = settingsFragment.getMainActivity();
         Bundle bundle = new Bundle();
         // getScrollX is the horizontal offset, and it is carried to the restarted activity.
         bundle.putInt("scroll_position1", settingsFragment.binding.scrollOtherTheme.getScrollX());
         // The restart runs on the main thread 100 ms later, after this click has returned and the
         // preference write is queued.
         new Handler(Looper.getMainLooper()).postDelayed(new ActivityRestarter(activity, bundle), 100L);
      }

   }
}

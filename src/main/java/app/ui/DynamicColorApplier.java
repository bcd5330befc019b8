/*
 * Handles two events for MainActivity: an activity result, which shows or hides the FAB, and
 * Material's dynamic-colors callback, which harmonizes the theme colors. Harmonizing reads each
 * Material default color attribute and rotates its hue up to 15 degrees toward colorPrimary,
 * keeping chroma and tone. The results are installed through a ResourcesLoader, and then the
 * harmonized-colors overlay is applied. Nothing happens below API 30, since ResourcesLoader needs
 * it.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.os.Build;
import android.view.ContextThemeWrapper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

import com.google.android.material.color.ColorResourcesLoaderAccess;
import com.google.android.material.color.ThemeUtils;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MathUtils;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.HarmonizedColorAttributes;
import com.google.android.material.color.MaterialColors;

import java.util.HashMap;

public final class DynamicColorApplier implements ActivityResultCallback<ActivityResult>, DynamicColors.OnAppliedCallback {
   public final MainActivity activity;

   public DynamicColorApplier(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(ActivityResult result) {
      // -1 is Activity.RESULT_OK, so a cancelled or failed result passes true as the first
      // argument.
      ActivityResult activityResult = (ActivityResult)result;
      // The second argument is always true. The first is true whenever the result code is not -1.
      this.activity.animateFabVisibility(activityResult.getResultCode() != -1, true);
   }

   @Override
   public final void onApplied(Activity appliedActivity) {
      // Harmonizing runs after dynamic colors are applied, so the rotation uses the new
      // colorPrimary.
      applyDynamicColors();
   }

   public final void applyDynamicColors() {
      MainActivity activity = this.activity;
      int[] attributes = HarmonizedColorAttributes.createMaterialDefaults().getAttributes();
      if ((Build.VERSION.SDK_INT >= 30 ? 1 : 0) != 0) {
         // Shift the hue of each themed color attribute towards colorPrimary and load the results as resources
         HashMap map = new HashMap<>();
         // The third argument only labels the error thrown if the attribute cannot be resolved.
         int primaryColor = MaterialColors.getColor(activity, R.attr.colorPrimary, "d");
         TypedArray themeValues = activity.obtainStyledAttributes(attributes);
         // Resource ids are read from the overlay theme and color values from the activity theme.
         // The map therefore keys each overlay resource to a harmonized theme color.
         TypedArray overlayValues = new ContextThemeWrapper(activity, R.style.ThemeOverlay_Material3_HarmonizedColors)
               .obtainStyledAttributes(attributes);
         // If no overlay array is returned, the ids come from the theme's own array.
         TypedArray resourceValues = overlayValues != null ? overlayValues : themeValues;
         for (int index = 0; index < themeValues.getIndexCount(); index++) {
            int resourceId = resourceValues.getResourceId(index, 0);
            // An attribute is skipped when the theme gives it no value or its resource id is zero.
            if (resourceId != 0 && themeValues.hasValue(index)) {
               int type = themeValues.getType(index);
               // Types 28 to 31 are TypedValue's color integer types, so references and other
               // types are skipped.
               if ((28 <= type && type <= 31 ? 1 : 0) != 0) {
                  int color = themeValues.getColor(index, 0);
                  Integer key = resourceId;
                  Hct source = Hct.fromInt(color);
                  Hct target = Hct.fromInt(primaryColor);
                  // The step is half the shortest angular distance between the hues, capped at 15.
                  // Hues 10 and 70 are 60 apart, which gives 30, capped to 15. Hues 10 and 30 give
                  // 10.
                  double rotation = Math.min((180.0 - Math.abs(Math.abs(source.getHue() - target.getHue()) - 180.0)) * 0.5, 15.0);
                  double sourceHue = source.getHue();
                  // The sign picks the shorter way round. For source 350 and target 10, (10-350)
                  // normalizes to 20, which is at most 180, so the step is +10. That gives 360,
                  // normalized to 0.
                  map.put(key,
                        Hct.from(MathUtils.sanitizeDegreesDouble(rotation * (MathUtils.sanitizeDegreesDouble(target.getHue() - sourceHue) <= 180.0 ? 1.0 : -1.0) + sourceHue), source.getChroma(),
                              source.getTone()).toInt());
               }
            }
         }
         // Only the map is needed from here on, so both arrays are recycled.
         themeValues.recycle();
         if (overlayValues != null) {
            overlayValues.recycle();
         }
         // If the loader is null, the resources and theme stay as they were.
         ResourcesLoader loader = ColorResourcesLoaderAccess.create(activity, map);
         int applied;
         if (loader != null) {
            Resources resources = activity.getResources();
            applied = 1;
            resources.addLoaders(loader);
         } else {
            applied = 0;
         }
         // The overlay is applied only when the loader was added to the activity's resources.
         if (applied != 0) {
            ThemeUtils.applyThemeOverlay(activity, R.style.ThemeOverlay_Material3_HarmonizedColors);
         }
      }
   }
}

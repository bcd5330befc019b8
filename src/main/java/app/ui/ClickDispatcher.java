/*
 * One click listener shared by several screens, where clickType picks both the action and the type
 * that target is cast to. Values 0 and 1 make the activity of a background or clock-type fragment
 * refresh navigation. Value 2 asks the system live-wallpaper picker to show this app's wallpaper
 * service, and value 3 opens the feedback dialog from the settings screen. Other values do
 * nothing.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.BackgroundFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockTypeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService;


import kotlin.jvm.internal.Intrinsics;

/** Click dispatcher for several screens. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Must match the class of target, or the cast in onClick throws ClassCastException.
     */
    public final int clickType;
    public final Object target;

    public ClickDispatcher(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                BackgroundFragment f = (BackgroundFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
            case 1: {
                ClockTypeFragment f = (ClockTypeFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
            case 2: {
                MainActivity a = (MainActivity) target;
                a.vibrateForHaptic();
                try {
                    Intent intent = new Intent(
                            "android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    String pkg = a.getPackageName();
                    // getCanonicalName can return null, for example for local or anonymous
                    // classes, so checkNotNull fails early instead of passing null to
                    // ComponentName.
                    String cls = DigitalClockWallpaperService.class.getCanonicalName();
                    Intrinsics.checkNotNull(cls);
                    ComponentName cn = new ComponentName(pkg, cls);
                    intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", cn);
                    intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                    // The intent is started through the activity's result launcher so MainActivity
                    // receives a result when the picker closes. On a device without a picker,
                    // ActivityNotFoundException is caught and the click ends quietly.
                    a.activityResultLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    break;
                }
                break;
            }
            case 3: {
                SettingsFragment f = (SettingsFragment) target;
                FeedbackDialogFragment dialog = new FeedbackDialogFragment();
                // The callback is attached before show so that RateButtonListener finds it when
                // the dialog's button is pressed.
                dialog.onRateResult = new RateDialogCallback(f);
                dialog.show(f.getMainActivity().getSupportFragmentManager(), "sweet_dialog");
                f.getMainActivity().vibrateForHaptic();
                break;
            }
        }
    }
}

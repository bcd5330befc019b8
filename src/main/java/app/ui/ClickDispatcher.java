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

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import kotlin.jvm.internal.Intrinsics;

/** Click dispatcher for several screens and text field end icons. */
public final class ClickDispatcher implements View.OnClickListener {

    public final int clickType;
    public final Object target;

    public ClickDispatcher(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Values 0–3 and 5 have their own cases. Any other value, such as 4, falls to default and
        // needs a PasswordToggleEndIconDelegate.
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
                // Haptic feedback comes before the launch, so it happens even when the picker is
                // missing.
                a.vibrateForHaptic();
                // Opens the system live wallpaper picker with this app's wallpaper service
                // preselected.
                try {
                    Intent intent = new Intent(
                            "android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                    String pkg = a.getPackageName();
                    String cls = DigitalClockWallpaperService.class.getCanonicalName();
                    // getCanonicalName returns null only for local or anonymous classes. The check
                    // makes a null fail here instead of inside ComponentName.
                    Intrinsics.checkNotNull(cls);
                    ComponentName cn = new ComponentName(pkg, cls);
                    intent.putExtra(
                            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", cn);
                    intent.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
                    a.activityResultLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    break;
                }
                break;
            }
            case 3: {
                SettingsFragment f = (SettingsFragment) target;
                FeedbackDialogFragment dialog = new FeedbackDialogFragment();
                // The dialog's result goes to RateDialogCallback, which opens the store or
                // feedback and marks the app as rated.
                dialog.onRateResult = new RateDialogCallback(f);
                dialog.show(f.getMainActivity().getSupportFragmentManager(), "sweet_dialog");
                f.getMainActivity().vibrateForHaptic();
                break;
            }
            default: {
                PasswordToggleEndIconDelegate pf = (PasswordToggleEndIconDelegate) target;
                TextView tv = pf.editText;
                if (tv != null) {
                    // Caret position is read before the transformation changes, because switching
                    // the method can move the caret.
                    int sel = tv.getSelectionEnd();
                    boolean isPwd = false;
                    if (pf.editText != null) {
                        TransformationMethod tm = pf.editText.getTransformationMethod();
                        if (tm instanceof PasswordTransformationMethod) {
                            isPwd = true;
                        }
                    }
                    // Toggles between masked and plain text. A field without a password
                    // transformation becomes masked.
                    if (isPwd) {
                        pf.editText.setTransformationMethod(null);
                    } else {
                        pf.editText.setTransformationMethod(
                                PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, so the caret is
                    // restored only for a valid position.
                    if (sel >= 0) {
                        pf.editText.setSelection(sel);
                    }
                    pf.refreshIconState();
                }
                break;
            }
            case 5: {
                ClearTextEndIconDelegate ctrl = (ClearTextEndIconDelegate) target;
                EditText et = ctrl.editText;
                if (et != null) {
                    Editable e = et.getText();
                    // getText may return null, but the icon state is refreshed either way.
                    if (e != null) {
                        e.clear();
                    }
                    ctrl.refreshIconState();
                }
                break;
            }
        }
    }
}

/*
 * Drives the splash screen: over two seconds it advances the fragment's progress indicator every
 * 20 ms. At the end it fills the indicator and navigates from the splash fragment to the settings
 * fragment through MainActivity. The fragment's binding must stay set while the timer runs, since
 * both callbacks check that it is not null.
 */
package app.ui;

import android.os.CountDownTimer;

import androidx.navigation.ActionOnlyNavDirections;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.MainActivity;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.SplashFragment;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.jvm.internal.Intrinsics;

/** 2s countdown timer for the splash screen. */
public final class SplashTimer extends CountDownTimer {

    public final SplashFragment fragment;

    public SplashTimer(SplashFragment fragment) {
        super(2000L, 20L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        SplashFragment f = fragment;
        var b = f.binding;
        Intrinsics.checkNotNull(b);
        var progress = (LinearProgressIndicator) b.progressIndicator;
        // Shows the elapsed time: with 1500 ms remaining the progress is 2000 - 1500 = 500.
        progress.setProgress((int) (2000 - millisUntilFinished));
    }

    @Override
    public final void onFinish() {
        SplashFragment f = fragment;
        var b = f.binding;
        Intrinsics.checkNotNull(b);
        var progress = (LinearProgressIndicator) b.progressIndicator;
        // The last tick can arrive before the bar reaches 2000, so finishing sets it to full
        // explicitly.
        progress.setProgress(2000);
        var activity = (MainActivity) f.requireActivity();
        activity.navigateWithAction(
                new ActionOnlyNavDirections(R.id.action_SplashFragment_to_SettingFragment));
    }
}

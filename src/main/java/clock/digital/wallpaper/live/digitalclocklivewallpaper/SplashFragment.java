/*
 * Shows the splash screen: onCreateView requires the progress indicator and wraps it with the root
 * FrameLayout in a SplashBinding, throwing if it is absent. onViewCreated applies system bar
 * insets and starts a SplashTimer, a CountDownTimer subclass, which onDestroyView cancels before
 * clearing the binding.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.databinding.SplashBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import helpers.ViewUtils;

import app.ui.SplashTimer;

import app.insets.SystemBarsHelper;

public final class SplashFragment extends Fragment {

    public SplashBinding binding;
    public SplashTimer timer;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_splash, viewGroup, false);
        // i names the only required view, so a missing indicator is reported by its resource name.
        int i = R.id.piProgress;

        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewUtils.findChildViewById(inflate, R.id.piProgress);

        if (linearProgressIndicator != null) {
            this.binding = new SplashBinding((FrameLayout) inflate, linearProgressIndicator);
            FrameLayout frameLayout = (FrameLayout) inflate;
            return frameLayout;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        CountDownTimer timer;
        if ((timer = this.timer) != null) {
            // Stops the countdown before the binding is nulled below, while the view is being torn
            // down.
            timer.cancel();
        }
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Applied on each view creation, using the hosting activity; requireActivity throws if the
        // fragment is not attached.
        new SystemBarsHelper(requireActivity()).applyInsets();

        SplashTimer timer = new SplashTimer(this);
        timer.start();
        // Kept so onDestroyView can cancel the countdown.
        this.timer = timer;
    }
}

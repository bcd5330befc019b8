/*
 * Runs the clock size screen in the same order as the colour screen. It inflates ClockSizeBinding,
 * then wires the app bar and the back click through FragmentClickListener kind 1. It loads the
 * background, sets the slider from the stored size and starts a one-second preview timer.
 * onDestroyView cancels that timer and drops the binding.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;

import app.databinding.ClockSizeBinding;
import app.ui.ClockSizeRefreshLambda;
import app.ui.ClockSizeSliderListener;
import app.ui.FragmentClickListener;
import app.ui.HiltClockSizeFragment;
import app.vibration.MainThreadTimerTask;
import helpers.ViewUtils;

/**
 * A slider at the stored "clock_size" over a preview clock refreshed every second; moves go
 * through ClockSizeSliderListener.
 */
public final class ClockSizeFragment extends HiltClockSizeFragment {
    public static int initialIndex;
    public ClockSizeBinding binding;
    public Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClockSizeBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupAppBar(getMainActivity(), binding.appBar, binding.scroll, binding.constraint, binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickListener(1, this));
        ViewUtils.loadAssetImage(binding.bgCard, "bg/" + getPrefs().getBackgroundName());

        // The slider runs one above the stored size (ClockSizeSliderListener stores value - 1).
        binding.slider.setValue(getPrefs().prefs.getInt("clock_size", 2) + 1);
        // The listener is added after setValue, so the initial value is not reported back as a
        // move.
        binding.slider.addOnChangeListener(new ClockSizeSliderListener(this));

        // The timer starts last, so its first tick at delay 0 finds the slider and its listener
        // already set.
        timer = new Timer();
        timer.scheduleAtFixedRate(new MainThreadTimerTask(new ClockSizeRefreshLambda(this)), 0L, 1000L);
    }
}

/*
 * Runs the clock colour screen. onCreateView inflates ClockColorBinding. onViewCreated wires the
 * app bar, the background image, the colour picker and a one-second Timer that refreshes the
 * preview. onDestroyView cancels that timer and drops the binding, so the binding and the timer
 * exist only between those callbacks.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.colorpickerview.ColorPickerView;

import java.util.Timer;

import app.databinding.ClockColorBinding;
import app.insets.DelayedTask;
import app.ui.ClockColorListener;
import app.ui.ClockColorRefreshLambda;
import app.ui.FragmentClickListener;
import app.ui.HiltClockColorFragment;
import app.vibration.MainThreadTimerTask;
import helpers.ViewUtils;

/**
 * A colour picker starting at the stored "clock_color" over a preview clock refreshed every second;
 * picks go through ClockColorListener.
 */
public final class ClockColorFragment extends HiltClockColorFragment {
    public ClockColorBinding binding;
    public Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ClockColorBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A Timer thread runs until it is cancelled, so it is stopped here before the binding it
        // refreshes is cleared.
        timer.cancel();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupAppBar(getMainActivity(), binding.appBar, binding.scroll, binding.constraint, binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickListener(0, this));
        ViewUtils.loadAssetImage(binding.bgCard, "bg/" + getPrefs().getBackgroundName());

        ColorPickerView picker = binding.colorPicker;
        picker.setColorListener(new ClockColorListener(this));
        // Runs once the picker is laid out (it selects its centre then) and selects the stored colour.
        picker.post(new DelayedTask(picker, getPrefs().prefs.getInt("clock_color", Color.WHITE)));

        timer = new Timer();
        // A delay of 0 refreshes the preview at once, then every 1000 ms at a fixed rate;
        // MainThreadTimerTask hands each tick to the main thread.
        timer.scheduleAtFixedRate(new MainThreadTimerTask(new ClockColorRefreshLambda(this)), 0L, 1000L);
    }
}

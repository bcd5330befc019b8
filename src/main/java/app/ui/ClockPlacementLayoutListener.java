/*
 * One-shot layout callback that picks the starting margins once the placement fragment's clock has
 * been measured. When clock_default_placement is true, which is the default, it centers the clock
 * within the screen width and the container height. Otherwise it uses the saved left_margin and
 * top_margin. It also records the container height on the fragment as tapCount.
 */
package app.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.binding.ClockPlacementBinding;
import kotlin.Pair;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

public final class ClockPlacementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ClockPlacementFragment fragment;
    public final FrameLayout.LayoutParams params;

    public ClockPlacementLayoutListener (ClockPlacementFragment fragment, FrameLayout.LayoutParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public final void onGlobalLayout() {
        ClockPlacementBinding binding = fragment.binding;
        ((DigitalClockView) binding.clockView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        binding = fragment.binding;
        int measuredWidth = ((DigitalClockView) binding.clockView).getWidth();
        binding = fragment.binding;
        int measuredHeight = ((DigitalClockView) binding.clockView).getHeight();
        binding = fragment.binding;
        fragment.tapCount = ((FrameLayout) binding.container).getHeight();
        // Example: screen width 1080, clock 400x200 and container height 1800 give (340, 800);
        // integer division truncates odd gaps, so 681 becomes 340.
        Pair<Integer, Integer> margins = fragment.getPrefs().prefs.getBoolean("clock_default_placement", true)
                ? new Pair<>((((Number) fragment.screenWidth.getValue()).intValue() - measuredWidth) / 2, (fragment.tapCount - measuredHeight) / 2)
                : new Pair<>(fragment.getPrefs().prefs.getInt("left_margin", 0), fragment.getPrefs().prefs.getInt("top_margin", 0));

        int intValue = ((Number) margins.getFirst()).intValue();
        int intValue2 = ((Number) margins.getSecond()).intValue();
        // Only the params object given to the constructor is modified here.
        params.leftMargin = intValue;
        params.topMargin = intValue2;
    }
}

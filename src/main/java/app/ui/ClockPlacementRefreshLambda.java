package app.ui;

import app.binding.ClockPlacementBinding;
import app.func.Func0;
import app.jvm.LambdaBase;
import app.lang.VoidResult;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

/**
 * Zero-argument callback that refreshes the placement preview's clock texts.
 */
public final class ClockPlacementRefreshLambda extends LambdaBase
        implements Func0<VoidResult> {
    public final ClockPlacementFragment fragment;

    public ClockPlacementRefreshLambda (ClockPlacementFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final VoidResult invoke() {
        // Does nothing when binding or its clockView is null; always returns VoidResult.INSTANCE.
        ClockPlacementBinding binding = fragment.binding;
        if (binding != null) {
            DigitalClockView digitalClockView = ((DigitalClockView) binding.clockView);
            if (digitalClockView != null) {
                digitalClockView.updateTexts();
            }
        }
        return VoidResult.INSTANCE;
    }
}

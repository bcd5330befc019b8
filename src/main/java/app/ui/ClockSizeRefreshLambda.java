package app.ui;

import app.databinding.ClockSizeBinding;
import app.func.Func0;
import app.jvm.LambdaBase;
import app.lang.VoidResult;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

/**
 * Zero-argument callback that refreshes the size preview clock's texts.
 */
public final class ClockSizeRefreshLambda extends LambdaBase
        implements Func0<VoidResult> {
    public final ClockSizeFragment fragment;

    public ClockSizeRefreshLambda (ClockSizeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * No-op when binding or its clockView is null; always returns VoidResult.INSTANCE.
     */
    @Override
    public final VoidResult invoke() {
        ClockSizeBinding binding = fragment.binding;
        if (binding != null) {
            DigitalClockView sizeClockView = binding.clockView;
            if (sizeClockView != null) {
                sizeClockView.updateTexts();
            }
        }
        return VoidResult.INSTANCE;
    }
}

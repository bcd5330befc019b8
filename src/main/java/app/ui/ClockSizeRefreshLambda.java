/*
 * Zero-argument callback that refreshes the size fragment's preview clock text. It looks up the
 * binding on each call, so a null or replaced view is handled.
 */
package app.ui;

import app.databinding.ClockSizeBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

public final class ClockSizeRefreshLambda extends Lambda<Unit>
        implements Function0<Unit> {
    public final ClockSizeFragment fragment;

    public ClockSizeRefreshLambda (ClockSizeFragment fragment) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    /**
     * No-op when binding or its clockView is null; always returns Unit.INSTANCE.
     */
    @Override
    public final Unit invoke() {
        ClockSizeBinding binding = fragment.binding;
        if (binding != null) {
            DigitalClockView sizeClockView = binding.clockView;
            if (sizeClockView != null) {
                // Text only; the clock_size preference is neither read nor written here.
                sizeClockView.updateTexts();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback that refreshes the text of the color fragment's preview clock. It reads
 * the binding at call time rather than capturing it, so a replaced or cleared view is handled.
 */
package app.ui;

import app.databinding.ClockColorBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

public final class ClockColorRefreshLambda extends Lambda<Unit>
        implements Function0<Unit> {
    public final ClockColorFragment fragment;

    public ClockColorRefreshLambda (ClockColorFragment fragment) {
        // Arity 0 tells the Kotlin Lambda base that this is a Function0.
        super(0);
        this.fragment = fragment;
    }

    /**
     * No-op when the fragment has no binding or the binding has no clock view; always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Unit invoke() {
        ClockColorBinding clockColorBinding = fragment.binding;
        if (clockColorBinding != null) {
            DigitalClockView digitalClockView = clockColorBinding.clockView;
            if (digitalClockView != null) {
                // Refreshing text is the only effect; color and preferences are left untouched.
                digitalClockView.updateTexts();
            }
        }
        return Unit.INSTANCE;
    }
}

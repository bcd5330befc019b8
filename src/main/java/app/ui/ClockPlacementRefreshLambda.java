/*
 * Zero-argument callback that redraws the text of the placement fragment's preview clock. It looks
 * up the binding on each call instead of holding it.
 */
package app.ui;

import app.binding.ClockPlacementBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

public final class ClockPlacementRefreshLambda extends Lambda<Unit>
        implements Function0<Unit> {
    public final ClockPlacementFragment fragment;

    public ClockPlacementRefreshLambda (ClockPlacementFragment fragment) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // Does nothing when binding or its clockView is null; always returns Unit.INSTANCE.
        ClockPlacementBinding binding = fragment.binding;
        if (binding != null) {
            DigitalClockView digitalClockView = ((DigitalClockView) binding.clockView);
            if (digitalClockView != null) {
                // Refreshes text only; margins and preferences stay as they are.
                digitalClockView.updateTexts();
            }
        }
        return Unit.INSTANCE;
    }
}

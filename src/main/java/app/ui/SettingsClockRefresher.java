/*
 * No-argument callback that redraws the settings screen's clock preview with updateTexts. It
 * returns Unit without doing anything when the fragment's binding or its digitalClock view is
 * null.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Refreshes the texts of the settings screen's clock preview. */
public final class SettingsClockRefresher extends Lambda<Unit>
        implements Function0<Unit> {

    public final SettingsFragment fragment;

    public SettingsClockRefresher(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        var binding = fragment.binding;
        if (binding != null) {
            var clock = binding.digitalClock;
            if (clock != null) {
                clock.updateTexts();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * No-argument callback that redraws the date format screen's clock preview by calling updateTexts.
 * When the fragment's binding or its clock view is null, it does nothing and still returns Unit.
 */
package app.ui;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.DateFormatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Refreshes the texts of the date format screen's clock preview. */
public final class DateFormatClockRefresher extends Lambda<Unit>
        implements Function0<Unit> {

    public final DateFormatFragment fragment;

    public DateFormatClockRefresher(DateFormatFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        var b = fragment.binding;
        if (b != null) {
            var clock = b.clockView;
            if (clock != null) {
                clock.updateTexts();
            }
        }
        return Unit.INSTANCE;
    }
}

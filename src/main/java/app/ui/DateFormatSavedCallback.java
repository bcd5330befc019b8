/*
 * Applies a chosen date format: invoke expects a String, gives haptic feedback, saves the value
 * under "date_format", shows it on the preview clock and broadcasts that settings changed.
 */
package app.ui;

import android.content.SharedPreferences;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.DateFormatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Callback for when a date format is saved. */
public final class DateFormatSavedCallback extends Lambda<Unit>
        implements Function1<Object, Unit> {

    public final DateFormatFragment fragment;

    public DateFormatSavedCallback(DateFormatFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        String format = (String) value;

        fragment.getMainActivity().vibrateForHaptic();
        SharedPreferences.Editor edit = fragment.getPrefs().prefs.edit();
        edit.putString("date_format", format);
        edit.apply();

        var b = fragment.binding;
        // Unlike DateFormatClockRefresher, this path requires a binding and throws
        // NullPointerException when it is null.
        Intrinsics.checkNotNull(b);
        var clock = b.clockView;
        // The format is set on the clock before updateTexts so the redraw uses it.
        clock.dateFormat = format;
        clock.updateTexts();

        fragment.getMainActivity().sendSettingsChangedBroadcast();
        return Unit.INSTANCE;
    }

}

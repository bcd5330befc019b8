/*
 * Click listener for the clock colour, size, style and date-format screens. The constructor fixes
 * clickType and target, and each click casts target to the fragment class that clickType names and
 * asks that fragment's MainActivity to refresh navigation.
 */
package app.ui;

import android.view.View;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockColorFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockSizeFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockStyleFragment;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.DateFormatFragment;


/** Click listener for the clock settings screens. */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Chooses which fragment class target is cast to, so the two values must match; a target of
     * another class throws ClassCastException when clicked.
     */
    public final int clickType;
    /**
     * Held as Object because one listener class serves four fragment types.
     */
    public final Object target;

    public FragmentClickListener(int clickType, Object target) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Values 0–3 refresh navigation for their fragment. Any other value does nothing.
        switch (clickType) {
            case 0: {
                ClockColorFragment f = (ClockColorFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
            case 1: {
                ClockSizeFragment f = (ClockSizeFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
            case 2: {
                ClockStyleFragment f = (ClockStyleFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
            case 3: {
                DateFormatFragment f = (DateFormatFragment) target;
                f.getMainActivity().refreshNavigation();
                break;
            }
        }
    }
}

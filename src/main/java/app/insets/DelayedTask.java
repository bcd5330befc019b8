/*
 * A Runnable that carries one int and one target and does one of two jobs, chosen by the
 * constructor that built it. Kind 0, built from a CollapseState, turns over-scroll off through
 * updateOverScroll(false) when the int is positive. Kind 1 selects the int as an HSV color on a
 * ColorPickerView. ScrollListener posts kind 0 to the main looper.
 */
package app.insets;

import com.skydoves.colorpickerview.ColorPickerView;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;

    @Override
    public void run() {
        int kind = this.kind;
        int arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0 :
            {
                CollapseState state = (CollapseState) target;
                // An offset of zero skips the update, so reaching the very top leaves the current
                // over-scroll mode in place.
                if (arg > 0) {
                    state.updateOverScroll(false);
                }
                return;
            }
            default :
            {
                ColorPickerView view = (ColorPickerView) target;
                // An IllegalAccessException from selectByHsvColor is printed and dropped, so run never throws it.
                try {
                    view.selectByHsvColor(arg);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public DelayedTask(int arg, CollapseState target) {
        this.kind = 0;
        this.arg = arg;
        this.target = target;
    }

    public DelayedTask(ColorPickerView target, int arg) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
    }
}

/*
 * One-shot global-layout listener. Once the scroll view has been measured, it sets the owner's
 * lightNavBar flag, reapplies the bar colors and then unregisters itself.
 */
package app.insets;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SystemBarsHelper owner;

    public LayoutReadyListener(SystemBarsHelper systemBarsHelper) {
        this.owner = systemBarsHelper;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        SystemBarsHelper owner = this.owner;
        int measuredHeight = owner.scrollView.getMeasuredHeight() - owner.alternateContainer.getHeight();
        boolean overflows = true;
        // The char comparison is false only for a negative difference, so lightNavBar ends up true
        // when the scroll view is shorter than alternateContainer. For example, 1800 − 2000 = −200
        // gives true.
        if ((measuredHeight >= 0 ? (char) 0 : (char) 65535) <= 0) {
            overflows = false;
        }
        owner.lightNavBar = overflows;
        owner.applyBarColors();
        if (owner.scrollView.getViewTreeObserver().isAlive()) {
            owner.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}

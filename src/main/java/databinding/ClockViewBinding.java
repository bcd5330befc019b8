/*
 * Inflates the clock face and finds its text views once by id under a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

/** View binding of the clock face layout (clock_view). */
public final class ClockViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvAmPm;
    @NonNull
    public final TextView tvBattery;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvTime;

    private ClockViewBinding(@NonNull LinearLayout root) {
        this.root = root;
        // @NonNull is only an annotation; findViewById returns null for an id missing from
        // clock_view.
        this.tvAmPm = root.findViewById(R.id.tvAmPm);
        this.tvBattery = root.findViewById(R.id.tvBattery);
        this.tvDate = root.findViewById(R.id.tvDate);
        this.tvDay = root.findViewById(R.id.tvDay);
        this.tvSecond = root.findViewById(R.id.tvSecond);
        this.tvTime = root.findViewById(R.id.tvTime);
    }

    @NonNull
    public static ClockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added by hand when attachToParent is true, so parent
        // must then be non-null; otherwise parent only shapes the layout params.
        View view = inflater.inflate(R.layout.clock_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The cast requires clock_view's root to be a LinearLayout.
        return new ClockViewBinding((LinearLayout) view);
    }
}

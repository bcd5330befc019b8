/*
 * Builds the clock type picker screen in the same three steps as the style picker. onCreateView
 * checks five required views in order and either stores them in a ClockListBinding or throws with
 * the id of the first one missing. onViewCreated uses that binding to set up the app bar, attach a
 * ClickDispatcher to the toolbar's navigation button and load a ClockTypeAdapter with the stored
 * clock type and background. onDestroyView nulls the binding, which is valid only while the view
 * exists.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

import adapters.ClockTypeAdapter;
import databinding.ClockListBinding;
import helpers.ViewUtils;
import app.ui.ClickDispatcher;
import app.ui.ClockTypeSetter;
import app.ui.HiltClockTypeFragment;

public final class ClockTypeFragment extends HiltClockTypeFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated depends on it being
     * non-null.
     */
    public ClockListBinding binding;
    /**
     * Fallback adapter position when no clock type is stored; the stored value is used directly as
     * a 0-based position, with no offset.
     */
    public static final int defaultPosition = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup inflater, Bundle bundle) {
        // convert to binding
        View inflate = layoutInflater.inflate(R.layout.fragment_clock_type, inflater, false);
        // Each assignment to i before a lookup records which view is being checked, so the
        // exception can name the first one found missing.
        int i = R.id.app_bar_clock_type;
        AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(inflate, R.id.app_bar_clock_type);


        if (appBarLayout != null) {
            i = R.id.constraint_clock_type;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(inflate, R.id.constraint_clock_type);


            if (constraintLayout != null) {
                i = R.id.rvClockType;
                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.rvClockType);

                if (recyclerView != null) {
                    i = R.id.scroll_clock_type;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewUtils.findChildViewById(inflate, R.id.scroll_clock_type);

                    if (nestedScrollView != null) {
                        i = R.id.toolbar_clock_type;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildViewById(inflate, R.id.toolbar_clock_type);
                        if (materialToolbar != null) {
                            this.binding = new ClockListBinding((CoordinatorLayout) inflate, appBarLayout, constraintLayout, recyclerView, nestedScrollView, materialToolbar);


                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;

                            return coordinatorLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name for i
        // rather than the bare integer.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, since the fragment instance can live on after its view is
        // destroyed.
        this.binding = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        MainActivity activity = this.getMainActivity();
        AppBarLayout appBar = this.binding.appBarClockType;

        NestedScrollView mainScroll = this.binding.scrollClockType;

        ConstraintLayout mainLayout = this.binding.constraintClockType;

        MaterialToolbar toolbar = this.binding.toolbarClockType;

        this.setupAppBar(activity, appBar, mainScroll, mainLayout, toolbar);

        // listener
        ClickDispatcher clickDispatcher = new ClickDispatcher(1, this);


        this.binding.toolbarClockType.setNavigationOnClickListener(clickDispatcher);


        // Example: with no clock_type saved the first item (position 0) is selected; a saved 2
        // selects the third item.
        int selectedClockStyle = this.getPrefs().prefs.getInt("clock_type", defaultPosition);
        String backgroundName = this.getPrefs().getBackgroundName();
        // Throws NullPointerException when no background name is stored, so the adapter is never
        // built with a null name.
        Objects.requireNonNull(backgroundName);
        ClockTypeSetter clockTypeSetter = new ClockTypeSetter(this);
        ClockTypeAdapter clockTypeAdapter = new ClockTypeAdapter(selectedClockStyle, backgroundName, clockTypeSetter);
        this.binding.recyclerView.setAdapter(clockTypeAdapter);
    }
}

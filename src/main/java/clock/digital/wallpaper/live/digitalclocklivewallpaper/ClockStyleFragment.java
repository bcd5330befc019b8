/*
 * Builds the clock style picker screen. onCreateView inflates the layout, looks up five required
 * child views one after another and, only when all are present, wraps them in a ClockListBinding
 * kept in a field; otherwise it throws, naming the first missing id. onViewCreated then reads that
 * binding to set up the app bar and toolbar navigation and fills the RecyclerView with an adapter
 * seeded from stored preferences. onDestroyView clears the binding, so it is usable only between
 * onCreateView and onDestroyView.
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

import adapters.ClockStyleAdapter;
import databinding.ClockListBinding;
import helpers.ViewUtils;
import app.ui.FontStyleSetter;
import app.ui.FragmentClickListener;
import app.ui.HiltClockStyleFragment;

public final class ClockStyleFragment extends HiltClockStyleFragment {

    public static final int defaultPosition = 0;
    /**
     * Holds the views found in onCreateView; null before it runs and again after onDestroyView.
     */
    public ClockListBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_clock_style, viewGroup, false);
        // i always holds the id of the view currently being looked up, so when a lookup returns
        // null the exception below names that view; e.g. if the app bar is found but the
        // constraint layout is not, i is constraint_clock_type.
        int i = R.id.app_bar_clock_type;

        AppBarLayout appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(inflate, R.id.app_bar_clock_type);
        if (appBarLayout != null) {
            i = R.id.constraint_clock_type;

            ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(inflate, R.id.constraint_clock_type);
            if (constraintLayout != null) {
                i = R.id.rvClockStyle;

                RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.rvClockStyle);
                if (recyclerView != null) {
                    i = R.id.scroll_clock_type;

                    NestedScrollView nestedScrollView = (NestedScrollView) ViewUtils.findChildViewById(inflate, R.id.scroll_clock_type);
                    if (nestedScrollView != null) {
                        i = R.id.toolbar_clock_type;

                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewUtils.findChildViewById(inflate, R.id.toolbar_clock_type);
                        if (materialToolbar != null) {

                            // setup fields ----------------------------------------------------------------------------------------
                            this.binding = new ClockListBinding((CoordinatorLayout) inflate, appBarLayout, constraintLayout, recyclerView, nestedScrollView, materialToolbar, 1);

                            // The root cast cannot fail here, because the binding constructor
                            // above already cast the same view to CoordinatorLayout.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;

                            return coordinatorLayout;
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so dropping the binding releases the destroyed view
        // hierarchy; any use of binding after this point throws NullPointerException until
        // onCreateView runs again.
        this.binding = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
                MainActivity activity = getMainActivity();

        AppBarLayout appBar = binding.appBarClockType;
        NestedScrollView mainScroll = this.binding.scrollClockType;
        ConstraintLayout mainLayout = this.binding.constraintClockType;
        MaterialToolbar toolbar = this.binding.toolbarClockType;

        setupAppBar(activity, appBar, mainScroll, mainLayout, toolbar);

        FragmentClickListener fragmentClickListener = new FragmentClickListener(2, this);
        this.binding.toolbarClockType.setNavigationOnClickListener(fragmentClickListener);
                // the stored font style is 1-based, the adapter position 0-based
                int selectedClockStyle = getPrefs().prefs.getInt("font_style", 1) - 1;
        String backgroundName = getPrefs().getBackgroundName();
        // Fails with NullPointerException when no background name is stored, before any adapter is
        // created.
        Objects.requireNonNull(backgroundName);

            FontStyleSetter fontStyleSetter = new FontStyleSetter(this);
                // Example: a stored font_style of 3 selects adapter position 2, and a missing key
                // falls back to 1, giving position 0.
                ClockStyleAdapter clockStyleAdapter = new ClockStyleAdapter(selectedClockStyle, backgroundName, fontStyleSetter);
        this.binding.recyclerView.setAdapter(clockStyleAdapter);
            }}

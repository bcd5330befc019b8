/*
 * Builds the date format picker screen with a live clock preview. onCreateView checks eight
 * required views in order, keeping seven of them in a DateFormatBinding, and throws with the first
 * missing id. onViewCreated sets up the app bar and toolbar navigation, lists the date format
 * strings from resources with the stored one preselected, starts a Timer that refreshes the
 * preview once a second through MainThreadTimerTask, and loads the chosen background from assets.
 * onDestroyView cancels that Timer before clearing the binding, so each created view owns exactly
 * one running Timer.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import adapters.DateFormatAdapter;
import databinding.DateFormatBinding;
import helpers.ViewUtils;

import app.ui.DateFormatClockRefresher;
import app.ui.DateFormatSavedCallback;
import app.ui.FragmentClickListener;
import app.ui.HiltFragment;

import app.vibration.MainThreadTimerTask;

public final class DateFormatFragment extends HiltFragment {
    /**
     * Valid only between onCreateView and onDestroyView; the clock refresher and adapter callback
     * receive this fragment, not the binding itself.
     */
    public DateFormatBinding binding;
    /**
     * Created anew in each onViewCreated; a java.util.Timer keeps its thread and scheduled task
     * alive until cancel is called.
     */
    public Timer timer;
    public static final int defaultPosition = 0;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View v = inflater.inflate(R.layout.fragment_date_format, container, false);

        // id is assigned inside each condition just before its lookup, so when the chain stops it
        // holds the id of the first view that was not found.
        int id;
        AppBarLayout appBarLayout;
        if ((appBarLayout = (AppBarLayout) ViewUtils.findChildViewById(v, id = R.id.app_bar_date_format)) != null) {
            ImageView bgCard;
            if ((bgCard = (ImageView) ViewUtils.findChildViewById(v, id = R.id.bgCard)) != null) {
                ConstraintLayout constraintLayout;
                if ((constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(v, id = R.id.constraint_date_format)) != null) {
                    // the card only has to be present, the binding does not keep it
                    if ((MaterialCardView) ViewUtils.findChildViewById(v, id = R.id.cvClock) != null) {
                        DigitalClockView clockView;
                        if ((clockView = (DigitalClockView) ViewUtils.findChildViewById(v, id = R.id.digitalClock)) != null) {
                            RecyclerView recyclerView;
                            if ((recyclerView = (RecyclerView) ViewUtils.findChildViewById(v, id = R.id.rvDateFormat)) != null) {
                                NestedScrollView scrollView;
                                if ((scrollView = (NestedScrollView) ViewUtils.findChildViewById(v, id = R.id.scroll_date_format)) != null) {
                                    MaterialToolbar toolbar;
                                    if ((toolbar = (MaterialToolbar) ViewUtils.findChildViewById(v, id = R.id.toolbar_date_format)) != null) {
                                        binding = new DateFormatBinding((CoordinatorLayout)v, appBarLayout, bgCard, constraintLayout, clockView, recyclerView, scrollView, toolbar);
                                        CoordinatorLayout root = (CoordinatorLayout) v;
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        Timer timer;
        // The timer is null until onViewCreated has scheduled it, hence the check before
        // cancelling.
        if ((timer = this.timer) != null) timer.cancel();

        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedState) {
        MainActivity activity = this.getMainActivity();
        AppBarLayout appBar = this.binding.appBarDateFormat;
        NestedScrollView mainScroll = this.binding.scrollDateFormat;
        ConstraintLayout mainLayout = this.binding.constraintDateFormat;
        MaterialToolbar toolbar = this.binding.toolbarDateFormat;
        this.setupAppBar(activity, appBar, mainScroll, mainLayout, toolbar);

        FragmentClickListener fragmentClickListener = new FragmentClickListener(3, this );

        this.binding.toolbarDateFormat.setNavigationOnClickListener(fragmentClickListener);

        // ----------------------------------------setup recyclerView

        String prefDate = this.getPrefs().prefs.getString("date_format", "MMM dd, yyyy");

        String[] dateFormats = this.getResources().getStringArray(R.array.date_formats);
        // Arrays.asList gives a fixed-size list view over the array, enough for indexOf and for
        // handing to the adapter.
        List<String> list = Arrays.asList(dateFormats);

        int selectedDateFormatPos = defaultPosition;

        // indexOf compares with equals; a stored format not in the resource array, e.g. one no
        // longer listed, returns -1 and leaves the selection at defaultPosition 0.
        int matchingIndex = list.indexOf(prefDate);

        if (matchingIndex != -1) {
            selectedDateFormatPos = matchingIndex;
        }

            // The adapter gets the whole list, the preselected position and a callback bound to
            // this fragment for saving a new choice.
            DateFormatAdapter dateFormatSaveClickListener = new DateFormatAdapter(selectedDateFormatPos, list, new DateFormatSavedCallback(this));

            this.binding.rvDateFormat.setAdapter(dateFormatSaveClickListener);

        // ----------------------------------------setup clock

        Timer timer = new Timer();

        DateFormatClockRefresher dateFormatClockRefresher = new DateFormatClockRefresher(this);
        // Zero initial delay makes the first refresh run at once, then every 1000 ms; with
        // fixed-rate scheduling a late run is followed by quicker ones to keep the average rate.
        timer.scheduleAtFixedRate(new MainThreadTimerTask(dateFormatClockRefresher), 0L, 1000L);

        // Kept in the field so onDestroyView can stop the repeating refresh when the view goes
        // away.
        this.timer = timer;

        // ----------------------------------------set background

        ImageView b = this.binding.bgCard;

        String backgroundName = this.getPrefs().getBackgroundName();

        // The asset path is the stored background name under bg/, e.g. a name of sky loads bg/sky.
        ViewUtils.loadAssetImage(b, "bg/" + backgroundName);
    }
}

/*
 * Builds the background screen once its view exists. The app bar is wired to the main activity,
 * and the toolbar's navigation click goes to ClickDispatcher kind 0. The names under assets bg/
 * become a BackgroundAdapter whose checked row is the stored background name, with item spacing
 * taken from screens_grid_spacing.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adapters.BackgroundAdapter;
import app.ui.BackgroundSelectedCallback;
import app.ui.ClickDispatcher;
import app.ui.HiltBackgroundFragment;
import app.vibration.GridSpacingItemDecoration;

/**
 * Shows the images of assets bg/ in a two-column grid, the stored "background" checked; picks go
 * through BackgroundSelectedCallback.
 */
public final class BackgroundFragment extends HiltBackgroundFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_background, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MaterialToolbar toolbar = view.findViewById(R.id.toolbar_background);
        setupAppBar(getMainActivity(), view.findViewById(R.id.app_bar_background),
                view.findViewById(R.id.scroll_background), view.findViewById(R.id.constraint_background),
                toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(0, this));

        List<String> names;
        try {
            // Arrays.asList keeps the listed order, and indexOf and the grid both use that order.
            names = Arrays.asList(getResources().getAssets().list("bg"));
        } catch (IOException e) {
            // An unreadable folder gives an empty grid instead of an exception.
            names = Collections.emptyList();
        }
        RecyclerView grid = view.findViewById(R.id.rvBackground);
        grid.addItemDecoration(new GridSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.screens_grid_spacing)));
        // indexOf gives -1 when the stored name is not among the listed assets, for example after
        // that file is removed, so no card starts checked.
        grid.setAdapter(new BackgroundAdapter(names.indexOf(getPrefs().getBackgroundName()), names,
                new BackgroundSelectedCallback(this)));
    }
}

package app.ui.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

/**
 * Forwards Filter callbacks to a SuggestionsAdapter. The owner must be a SuggestionsAdapter, or
 * every override throws ClassCastException.
 */
public final class CursorFilter extends Filter {

	public interface CursorOwner {
	}

	public final CursorOwner owner;

	public CursorFilter(CursorOwner owner) {
		this.owner = owner;
	}

    @Override
	public CharSequence convertResultToString(Object resultValue) {
		Cursor cursor = (Cursor) resultValue;
		SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
		return adapter.d(cursor);
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
        // A null constraint is queried as an empty string, not passed on as null.
        String query = constraint == null ? "" : constraint.toString();
		Cursor cursor = null;
		View view = adapter.k;
		// Queries run only while the view and its window are both visible; otherwise the results
		// are empty.
		if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
			try {
				cursor = adapter.h(adapter.l, query);
				if (cursor != null) {
					// getCount runs inside the try, so a RuntimeException it throws is logged here
					// instead of escaping.
					cursor.getCount();
				}
			} catch (RuntimeException e) {
				Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
			}
		}

        FilterResults results = new FilterResults();
		if (cursor != null) {
			results.count = cursor.getCount();
			results.values = cursor;
		} else {
			results.count = 0;
			results.values = null;
		}
		return results;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
        SuggestionsAdapter adapter = (SuggestionsAdapter) owner;
		Cursor oldCursor = adapter.c;
		Object newValue = results.values;
		// Only a non-null cursor that differs from the current one is handed over; empty results
		// leave the current cursor in place.
		if (newValue != null && newValue != oldCursor) {
			adapter.c((Cursor) newValue);
		}
	}
}

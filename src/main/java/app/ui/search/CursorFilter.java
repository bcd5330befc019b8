/*
 * Filter that runs a CursorAdapter's query on the filter's worker thread and swaps the resulting
 * cursor into the adapter when results are published. The Filter base class passes what
 * performFiltering returns to publishResults on the UI thread. convertResultToString delegates to
 * the adapter.
 */
package app.ui.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Forwards Filter callbacks to a CursorAdapter. The owner must be a CursorAdapter, or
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
		CursorAdapter adapter = (CursorAdapter) owner;
		return adapter.convertToString(cursor);
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {
        CursorAdapter adapter = (CursorAdapter) owner;
        // A null constraint is queried as an empty string.
        String query = constraint == null ? "" : constraint.toString();
		Cursor cursor = null;
			try {
				cursor = adapter.runQueryOnBackgroundThread(query);
				if (cursor != null) {
					// getCount runs inside the try, so an exception it throws is caught below and
					// the cursor is closed.
					cursor.getCount();
				}
			} catch (RuntimeException e) {
				Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
				if (cursor != null) cursor.close();
				cursor = null;
			}

        FilterResults results = new FilterResults();
		// A failed or null query yields count 0 and null values.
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
        CursorAdapter adapter = (CursorAdapter) owner;
		Cursor oldCursor = adapter.getCursor();
		Object newValue = results.values;
		// A null result, or the cursor already in place, leaves the adapter untouched. Otherwise
		// changeCursor swaps the new cursor in and closes the old one.
		if (newValue != null && newValue != oldCursor) {
			adapter.changeCursor((Cursor) newValue);
		}
	}
}

/*
 * Lists date format patterns as PickAdapter rows, each showing the current date rendered with its
 * pattern in the default locale; a tap reports the pattern itself.
 */
package adapters

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date formats, each shown as today's date; a tap gives the format string. */
class DateFormatAdapter(selected: Int, private val formats: List<String>, onPick: (String) -> Unit) :
    PickAdapter<String>(selected, R.layout.item_date_format, onPick) {

    override fun getItemCount() = formats.size

    override fun valueAt(position: Int) = formats[position]

    override fun bind(row: View, position: Int) {
        // The date is formatted at bind time, so a row shows the date from when it was last bound;
        // a pattern that SimpleDateFormat rejects throws here.
        ViewCompat.requireViewById<TextView>(row, R.id.tvDateFormat).text =
            SimpleDateFormat(formats[position], Locale.getDefault()).format(Date())
    }
}

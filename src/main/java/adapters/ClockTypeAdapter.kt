/*
 * Offers clock types 0..7 as PickAdapter rows, each a preview clock over the shared background,
 * with the type equal to the row position.
 */
package adapters

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView

/** The eight clock types (0..7), each previewed over the background; a tap gives the type. */
class ClockTypeAdapter(selected: Int, private val background: String, onPick: (Int) -> Unit) :
    PickAdapter<Int>(selected, R.layout.item_clock_preview, onPick) {

    override fun getItemCount() = 8

    override fun valueAt(position: Int) = position

    override fun bind(row: View, position: Int) {
        showBackground(ViewCompat.requireViewById<ImageView>(row, R.id.ivRowBackground), background)
        val clock = ViewCompat.requireViewById<DigitalClockView>(row, R.id.rowClock)
        // Rows are recycled, so the type and its alignment are set again on every bind before
        // updateTexts refreshes the preview; otherwise a reused row would keep its last type.
        clock.clockType = position
        clock.applyAlignment(position)
        clock.updateTexts()
    }
}

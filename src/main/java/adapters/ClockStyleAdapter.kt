/*
 * Offers font styles 1..FONT_STYLES as PickAdapter rows. Each row draws the same background behind
 * a preview clock set in that style's font, and a tap reports the style number.
 */
package adapters

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView
import utils.toFontRes

/** The font styles (1-based), each previewed over the background; a tap gives the style. */
class ClockStyleAdapter(selected: Int, private val background: String, onPick: (Int) -> Unit) :
    PickAdapter<Int>(selected, R.layout.item_clock_preview, onPick) {

    override fun getItemCount() = FONT_STYLES

    /**
     * Positions are 0-based but styles are 1-based: position 0 gives style 1, and position 5 gives
     * style 6.
     */
    override fun valueAt(position: Int) = position + 1

    override fun bind(row: View, position: Int) {
        showBackground(ViewCompat.requireViewById<ImageView>(row, R.id.ivRowBackground), background)
        ViewCompat.requireViewById<DigitalClockView>(row, R.id.rowClock)
            .applyFont((position + 1).toFontRes(), false)
    }

    companion object {
        /** How many font styles toFontRes knows. */
        const val FONT_STYLES = 6
    }
}

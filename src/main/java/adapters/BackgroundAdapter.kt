/*
 * Feeds background file names to PickAdapter: the row value is the name at that position, and each
 * row shows the image loaded from bg/ for that name.
 */
package adapters

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R

/** The background images (names in assets bg/); a tap gives the file name. */
class BackgroundAdapter(selected: Int, private val names: List<String>, onPick: (String) -> Unit) :
    PickAdapter<String>(selected, R.layout.item_background, onPick) {

    /**
     * An empty name list gives an empty grid.
     */
    override fun getItemCount() = names.size

    override fun valueAt(position: Int) = names[position]

    override fun bind(row: View, position: Int) {
        showBackground(ViewCompat.requireViewById<ImageView>(row, R.id.ivRowBackground), names[position])
    }
}

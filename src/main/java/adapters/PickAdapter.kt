/*
 * Base for the single-choice lists. Subclasses supply the count, the value at each position and
 * how to fill a row. PickAdapter inflates rowLayout, whose root must be a MaterialCardView, and
 * keeps the checked position. On a tap it moves the check and reports the value. showBackground is
 * the shared loader for bg/ images.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadOrElse
import com.google.android.material.card.MaterialCardView

/**
 * Rows of checkable cards, the row at [selected] checked. A tap checks the tapped row instead and
 * hands its value to [onPick].
 */
abstract class PickAdapter<T>(
    private var selected: Int,
    private val rowLayout: Int,
    private val onPick: (T) -> Unit
) : RecyclerView.Adapter<PickAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view)

    abstract fun valueAt(position: Int): T

    /** Fills the row's views for [position]. */
    abstract fun bind(row: View, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(rowLayout, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The cast throws unless rowLayout's root is a MaterialCardView.
        val card = holder.itemView as MaterialCardView
        card.isChecked = position == selected
        card.setOnClickListener {
            // Notifying both the old and the new position rebinds them, which unchecks the old
            // card and checks the tapped one. onPick runs last, after the selection has already
            // moved.
            val old = selected
            selected = position
            notifyItemChanged(old)
            notifyItemChanged(position)
            onPick(valueAt(position))
        }
        bind(card, position)
    }
}

/** Shows the background image bg/[name] in [view]. */
fun showBackground(view: ImageView, name: String) = view.loadOrElse("bg/$name")

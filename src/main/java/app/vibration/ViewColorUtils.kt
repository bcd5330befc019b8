/*
 * Walks a view tree recursively to recolour its text views.
 */
@file:JvmName("ViewColorUtils")

package app.vibration

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.forEach

/** Gives every TextView in [group], at any depth, the text colour [color]; visibility is left as it is. */
fun changeTextColorExceptVisibility(color: Int, group: ViewGroup) {
    group.forEach { view ->
        if (view is ViewGroup) {
            // Groups are only descended into, so a TextView nested two layouts deep still gets the
            // colour.
            changeTextColorExceptVisibility(color, view)
        } else if (view is TextView) {
            view.setTextColor(color)
        }
    }
}

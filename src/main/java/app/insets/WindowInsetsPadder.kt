/*
 * Applies window insets as padding and margins, choosing by type: type 0 pads the app bar and
 * offsets the content container held by a SystemBarsHelper, and any other type pads a plain View's
 * right edge. The insets are returned as received in both cases.
 */
package app.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsPadder(
    val type: Int,
    val thing: Any,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // thing must match type: type 0 needs a SystemBarsHelper and any other value needs a View,
        // or the cast throws ClassCastException.
        when (type) {
            0 -> {
                val sys7 = insets.getInsets(7)
                (thing as SystemBarsHelper).appBarLayout!!.setPadding(
                    0, sys7.top, 0, thing.appBarLayout!!.paddingBottom
                )
                // The app bar is measured after its top padding is set, so this height includes
                // that padding when it becomes the container's top margin.
                val appBarHeight = thing.appBarLayout!!.apply { measure(0, 0) }.measuredHeight

                thing.contentContainer?.apply {
                    if (thing.fitsStatusBar) {
                        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = appBarHeight
                        thing.contentContainer!!.layoutParams = layoutParams
                    } else {
                        // Top padding is statusOffset plus the inset top only when fitsNavBar is
                        // set; for example, statusOffset 8 with inset top 24 gives 32, and
                        // otherwise 8.
                        val statusBarHeight = if (!thing.fitsNavBar) {
                            0
                        } else {
                            sys7.top
                        }
                        setPadding(
                            paddingLeft, thing.statusOffset + statusBarHeight, paddingRight,
                            thing.contentContainer!!.paddingBottom,
                        )
                    }
                }

                return insets
            }
            else -> {
                (thing as View).setPadding(thing.paddingLeft, thing.paddingTop, insets.getInsets(7).right, thing.paddingBottom)

                return insets
            }
        }
    }
}

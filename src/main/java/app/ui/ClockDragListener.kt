/*
 * Lets the user drag a view by changing its FrameLayout margins, then saves the position when the
 * finger lifts. The fragment keeps the drag anchor in lastX and lastY, which are set on down and
 * read on move. params is the same LayoutParams object that is written back to the view. On up,
 * the margins go to the fragment's preferences, default placement is switched off, and the
 * activity broadcasts a settings change. Down and up both end in a haptic call, while move returns
 * early without one.
 */
package app.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import clock.digital.wallpaper.live.digitalclocklivewallpaper.ClockPlacementFragment

class ClockDragListener(
    private val fragment: ClockPlacementFragment,
    private val params: FrameLayout.LayoutParams
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        with(fragment) {
            // Track movement and update preferences
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()

            // Masking drops the pointer-index bits so the action matches the plain ACTION_ codes;
            // actions that aren't handled return true without vibrating.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the finger's offset from the margins so the view keeps its place
                    // under the finger; for example, raw x 300 with left margin 100 gives 200.
                    lastX = x - params.leftMargin
                    lastY = y - params.topMargin
                }
                MotionEvent.ACTION_UP -> {
                    var insetOffset = 0
                    val vMarginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                        insetOffset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                        insets
                    }
                    // The left margin is saved unchanged, and only the top margin has insetOffset
                    // added.
                    val newTopMargin = params.topMargin + insetOffset
                    val newLeftMargin = params.leftMargin

                    prefs.prefs.edit {
                        putInt("left_margin", newLeftMargin)
                        putInt("top_margin", newTopMargin)
                        putBoolean("clock_default_placement", false)
                    }
                    mainActivity.sendSettingsChangedBroadcast()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Continuing the example, raw x 350 minus 200 gives a left margin of 150.
                    val newX = x - lastX
                    val newY = y - lastY
                    // Each axis changes only if the whole view stays in bounds, so a move past one
                    // edge freezes that axis while the other still moves.
                    if (newX >= 0 && (newX + view.width) <= screenWidth.value) {
                        params.leftMargin = newX
                    }
                    if (newY >= 0 && (newY + view.height) <= tapCount) {
                        params.topMargin = newY
                    }
                    // Assigning layoutParams again makes the view lay out with the new margins.
                    view.layoutParams = params
                    return true
                }
                else -> return true
            }
            mainActivity.vibrateForHaptic()
        }

        return true
    }
}

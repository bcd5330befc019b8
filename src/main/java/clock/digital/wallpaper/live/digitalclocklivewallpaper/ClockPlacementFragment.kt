/*
 * Builds the clock placement screen: it inflates the layout, loads the background image from the
 * saved background name and hands the clock view, with its FrameLayout params, to a layout
 * listener and a touch drag listener. A Timer started in onViewCreated runs a refresh task every
 * 1000 ms, starting at once. onDestroyView cancels the timer and clears the binding, so binding is
 * non-null only between onCreateView and onDestroyView.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ClockPlacementBinding
import app.extensions.loadOrElse
import app.ui.ClockDragListener
import app.ui.ClockPlacementLayoutListener
import app.ui.ClockPlacementRefreshLambda
import app.ui.HiltClockPlacementFragment
import app.vibration.MainThreadTimerTask
import java.util.Timer

class ClockPlacementFragment : HiltClockPlacementFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @JvmField
    var binding: ClockPlacementBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val parsedBinding = ClockPlacementBinding.inflate(inflater, container, false)
        binding = parsedBinding
        return parsedBinding.root
    }

    /**
     * Created in onViewCreated and cancelled in onDestroyView; a cancelled java.util.Timer can't
     * take new tasks, so each new view gets a new Timer.
     */
    var timer: Timer? = null
    @JvmField
    val screenWidth = lazy {
        resources.displayMetrics.widthPixels
    }
    var lastX = INITIAL_VALUE
    var lastY = INITIAL_VALUE
    @JvmField
    var tapCount = INITIAL_VALUE

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        timer = Timer().also { timer ->
            timer.scheduleAtFixedRate(
                MainThreadTimerTask(ClockPlacementRefreshLambda(this)), 0, 1000
            )
        }
        // The path is the saved background name with "bg/" put in front.
        binding!!.ivBackground.loadOrElse("bg/".plus(prefs.backgroundName))
        // The cast requires the clock view's parent to be a FrameLayout. Both listeners get this
        // same params object, so a change made through one acts on the instance the other sees.
        val digitalClockParams = binding!!.clockView.layoutParams as FrameLayout.LayoutParams
        binding!!.clockView.viewTreeObserver.addOnGlobalLayoutListener(
            ClockPlacementLayoutListener(this, digitalClockParams)
        )
        binding!!.clockView.setOnTouchListener(ClockDragListener(this,digitalClockParams))
    }
}

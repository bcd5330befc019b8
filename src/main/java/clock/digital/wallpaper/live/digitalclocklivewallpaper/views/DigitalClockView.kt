/*
 * Shows a clock panel made of time, seconds, AM/PM, day, date and battery text, with its
 * appearance taken from stored preferences. The constructor inflates ClockViewBinding into this
 * view. It then calls loadSettings, which copies preferences into the public fields and applies
 * visibility, color, alignment, text size and font. Finally it calls updateTexts, which fills each
 * text with current values. Callers call loadSettings again after preferences change and
 * updateTexts for every new frame. updateTexts reads use24HourFormat, dateFormat, clockType and
 * clockColor, so a setting takes effect only once loadSettings has copied it.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.forEach

import app.vibration.WallpaperPrefs
import app.vibration.changeTextColorExceptVisibility

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R

import colors.withAlpha

import databinding.ClockViewBinding

import utils.dpToPx
import utils.formatCurrentTime
import utils.toFontRes

@SuppressLint("SetTextI18n")
class DigitalClockView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Base sizes in sp, to which applyTextSize adds 12 or 2 sp per size step.
     */
    private val largeTextBase = 60
    private val smallTextBase = 12

    /**
     * Created on first read, from the view's context.
     */
    private val prefs = lazy { WallpaperPrefs(context) }

    @JvmField
    val binding: ClockViewBinding

    @JvmField
    var use24HourFormat: Boolean = false
    @JvmField
    var clockColor: Int = Color.WHITE
    /**
     * Chooses the day and date alignment in applyAlignment and the style of the day text in
     * updateDayText.
     */
    var clockType = 0
    @JvmField
    var dateFormat: String = "MMM dd, yyyy"
    @JvmField
    var showDate: Boolean = true
    @JvmField
    var showDay: Boolean = true
    @JvmField
    var showBattery: Boolean = true
    @JvmField
    var showSeconds: Boolean = true

    init {
        // Clears any existing children, so the inflated binding is this view's only content.
        removeAllViews()
        // Attached directly to this FrameLayout, whose layoutParams the wallpaper engine later
        // adjusts.
        binding = ClockViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Settings are loaded before the first updateTexts, because that call reads the fields
        // loadSettings fills.
        loadSettings()
        updateTexts()
    }

    fun loadSettings(){
        use24HourFormat = getPref().prefs.getBoolean("24_hour_format", false)
        clockColor =  getPref().prefs.getInt("clock_color", Color.WHITE)
        dateFormat =  getPref().prefs.getString("date_format", "MMM dd, yyyy")!!

        showBattery = getPref().prefs.getBoolean("battery_percentage", true)
        showSeconds = getPref().prefs.getBoolean("display_seconds", true)
        showDate = getPref().prefs.getBoolean("display_date", true)
        showDay = getPref().prefs.getBoolean("display_day", true)
        clockType = getPref().prefs.getInt("clock_type", 0)

        // Uses the three flags just read above.
        applyVisibility()
        // Only the root's direct children are visited. Groups go to
        // changeTextColorExceptVisibility, plain TextViews are recolored directly, and any other
        // view is left alone.
        binding.root.forEach { view ->
            if (view is ViewGroup) {
                changeTextColorExceptVisibility(clockColor, view)
            } else if (view is TextView) {
                view.setTextColor(clockColor)
            }
        }

        applyAlignment(clockType)

        // Set after applyVisibility, which never touches the day or date.
        binding.tvDay.visibility = if(showDay) VISIBLE else GONE
        binding.tvDate.visibility = if(showDate) VISIBLE else GONE
        // The default step 2 gives 84 sp time text and 16 sp for the rest.
        applyTextSize(getPref().prefs.getInt("clock_size", 2).toFloat())
        // false keeps the sizes just applied.
        applyFont(getPref().prefs.getInt("font_style", 1).toFontRes(), false)
    }


    /**
     * Sets one typeface on all six texts; when initWithRLS is true, sizes are reset to step 1,
     * which is 72 sp and 14 sp.
     */
    fun applyFont(i: Int, initWithRLS: Boolean) {
        val font = ResourcesCompat.getFont(context, i)
        binding.tvTime.typeface = font
        binding.tvSecond.typeface = font
        binding.tvAmPm.typeface = font
        binding.tvDate.typeface = font
        binding.tvDay.typeface = font
        binding.tvBattery.typeface = font
        if (initWithRLS) applyTextSize(1f)
    }

    fun getPref() = prefs.value

    private fun getBatteryPercentage(): Int {
        // Registering a null receiver returns the last sticky battery broadcast without leaving a
        // registration; 0 is returned when there is none.
        val batteryIntent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return 0
        val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Truncated toward zero: level 45 of scale 100 gives 45, and level 1 of scale 3 gives 33.
        return (level.toFloat() * 100 / scale.toFloat()).toInt()
    }

    fun applyVisibility() {
        // Only with 24-hour time, no battery and no seconds do the three side texts collapse to
        // GONE. In every other case, a hidden text is INVISIBLE and keeps its space.
        if (use24HourFormat && !showBattery && !showSeconds) {
            binding.tvSecond.visibility = GONE
            binding.tvAmPm.visibility = GONE
            binding.tvBattery.visibility = GONE
        } else {
            binding.tvAmPm.visibility = if (use24HourFormat) INVISIBLE else VISIBLE
            binding.tvSecond.visibility = if (showSeconds) VISIBLE else INVISIBLE
            binding.tvBattery.visibility = if (showBattery) VISIBLE else INVISIBLE
        }
    }

    fun applyAlignment(clockType: Int) {
        // Types 1 to 7 pair a day gravity with a date gravity, and 0 or any other value centers
        // both; for example, type 5 puts both at the end.
        val (dayTextGravity, dateTextGravity) = when (clockType) {
            1 -> Pair(Gravity.START, Gravity.CENTER)
            2 -> Pair(Gravity.CENTER, Gravity.CENTER)
            3 -> Pair(Gravity.END, Gravity.CENTER)
            4 -> Pair(Gravity.START, Gravity.START)
            5 -> Pair(Gravity.END, Gravity.END)
            6 -> Pair(Gravity.CENTER, Gravity.START)
            7 -> Pair(Gravity.CENTER, Gravity.END)
            else -> Pair(Gravity.CENTER, Gravity.CENTER)
        }

        // The day is aligned through its layout gravity inside its LinearLayoutCompat parent,
        // while the date uses its own text gravity.
        binding.tvDay.layoutParams =
            (binding.tvDay.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                gravity = dayTextGravity
            }
        binding.tvDate.gravity = dateTextGravity
    }



    fun updateDayText() {
        // Types 1 to 5 show the full day name in fully opaque clock color; every other type shows
        // the seven-day strip.
        if (clockType in 1..5) {
            val day = formatCurrentTime("EEEE")
            val spannable = SpannableString(day)
            spannable.setSpan(
                ForegroundColorSpan(clockColor.withAlpha(255)), 0, day.length, 0
            )
            binding.tvDay.text = spannable
        } else {
            val day = formatCurrentTime("EEE").uppercase()
            val spannable = SpannableString("SUN MON TUE WED THU FRI SAT")

            // Two separate span objects are needed because setting the same span object twice on
            // one spannable only moves it.
            val colorSpan1 = ForegroundColorSpan(
                clockColor.withAlpha(50)
            )
            val colorSpan2 = ForegroundColorSpan(
                clockColor.withAlpha(50)
            )

            // Dim the day names before and after the current day
            spannable.setSpan(colorSpan1, 0, "SUN MON TUE WED THU FRI SAT".indexOf(day, 0, true), 0)

            // For "TUE", indexOf gives 8, so the range 0 to 8 and the range 11 to 27 are dimmed.
            // For "SUN", the first range is empty.
            spannable.setSpan(
                colorSpan2,
                "SUN MON TUE WED THU FRI SAT".indexOf(day, 0, true) + day.length,
                "SUN MON TUE WED THU FRI SAT".length,
                0
            )

            binding.tvDay.text = spannable
        }
    }


    fun applyTextSize(textSize: Float) {
        // Each step adds 12 sp to the time and 2 sp to the other texts; for example, step 3 gives
        // 96 sp and 18 sp.
        var primaryTextSize = largeTextBase + textSize * 12
        var secondaryTextSize = smallTextBase + textSize * 2

        binding.tvTime.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            primaryTextSize
        )
        binding.tvDate.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            secondaryTextSize
        )
        binding.tvDay.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            secondaryTextSize
        )
        binding.tvBattery.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            secondaryTextSize
        )
        binding.tvSecond.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            secondaryTextSize
        )
        binding.tvAmPm.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            secondaryTextSize
        )

        // The margin grows one dp per step from 6 dp; fractions are dropped, so step 2.5 gives 8
        // dp.
        val marginPx =  context.dpToPx(
            (textSize + 6f).toInt()
        )

        // AM/PM is offset from the top and the seconds from the bottom by the same margin.
        binding.tvAmPm.layoutParams =
            (binding.tvAmPm.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = marginPx
            }
        binding.tvSecond.layoutParams =
            (binding.tvSecond.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.bottomMargin = marginPx
            }
    }

    fun updateTexts() {
        // In 12-hour mode the meridiem goes to tvAmPm; its text is set even while that view is
        // hidden.
        val timeFormat = if (use24HourFormat) "HH:mm" else "hh:mm"
        binding.tvAmPm.text = formatCurrentTime("a")
        binding.tvTime.text = formatCurrentTime(timeFormat)
        binding.tvDate.text = formatCurrentTime(dateFormat)
        // The colon is part of the pattern, so the seconds text carries its own separator.
        binding.tvSecond.text = formatCurrentTime(":ss")
        updateDayText()

        // The battery is read again on every call, which means once per wallpaper frame.
        val batteryPercentage = getBatteryPercentage()

        // A result of 0, which is also returned when no broadcast is available, leaves the text
        // empty; a result of 57 shows "57%".
        binding.tvBattery.text = if (batteryPercentage == 0) "" else "$batteryPercentage%"
    }
}

/*
 * Kotlin helpers for pixel sizes, the current time and clock fonts. dpToPx truncates, so 1 dp at
 * density 2.625 gives 2 px where ViewHelper.dp rounds to 3. formatCurrentTime builds a fresh
 * SimpleDateFormat with the default locale and time zone on every call, so "HH:mm" at 15:07 gives
 * "15:07". toFontRes maps a stored style number to a font resource.
 */
package utils

import android.content.Context
import android.util.TypedValue
import clock.digital.wallpaper.live.digitalclocklivewallpaper.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [dp] density-independent pixels in pixels of this context's display. */
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/** The current time in the SimpleDateFormat [pattern]. */
fun formatCurrentTime(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date())

/** The font resource of this font_style (1..6); other values give style 1's font. */
fun Int.toFontRes(): Int = when (this) {
    2 -> R.font.dejavu_sans_mono_bold
    3 -> R.font.dejavu_serif
    4 -> R.font.dejavu_serif_bold
    5 -> R.font.dejavu_sans_extralight
    6 -> R.font.dejavu_serif_italic
    else -> R.font.dejavu_sans_mono
}

/*
 * Wraps the device's default vibrator, taken from VibratorManager on API 31 and up or from the
 * vibrator service below that, and plays a short tick.
 */
package app.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class DeviceVibrator(context: Context) {
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= 31) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    /**
     * Read once at construction, but performPerception checks it on each call.
     */
    var hasVibrator: Boolean = vibrator.hasVibrator()

    /**
     * A short haptic tick, only when hasVibrator is set.
     */
    fun performPerception(sdkInt: Int) {
        if (!hasVibrator) return
        // The caller passes the API level: 29 and up plays the predefined tick, 26 to 28 a 20 ms
        // one-shot, and lower levels a plain 20 ms vibration.
        if (sdkInt >= 29) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else if (sdkInt >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(20L)
        }
    }
}

/*
 * Runs a live wallpaper that paints a clock layout onto the wallpaper surface by hand. The service
 * registers one receiver for the "action_settings_changed" broadcast and forwards each broadcast
 * to whichever engine currently holds settingsListener. That engine then reloads its background
 * bitmap, the clock view's settings and the clock's placement. Each ClockEngine inflates
 * wallpaper_view in onCreate and takes its surface and size in onSurfaceChanged. While visible, it
 * keeps refreshRunnable posted on the main looper, and drawFrame locks the canvas, paints the
 * background and the laid-out view, then reschedules. The companion exposes the running service
 * and the last created non-preview engine as static references.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper.services

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout


import app.vibration.BitmapTarget

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R
import clock.digital.wallpaper.live.digitalclocklivewallpaper.views.DigitalClockView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

import imaging.BackgroundTransformation

import settings.SettingsStore

class DigitalClockWallpaperService : WallpaperService() {

    /**
     * Implemented by ClockEngine and invoked by the service's receiver once per settings
     * broadcast.
     */
    interface SettingsListener {
        fun onSettingsChanged()
    }

    /**
     * Holds a single listener. Every engine's onCreate overwrites it, preview engines included, so
     * only the most recently created engine reacts to settings changes. An engine that is destroyed
     * while it holds the listener hands it back to activeEngine.
     */
    var settingsListener: SettingsListener? = null
    /**
     * Registered in onCreate and unregistered in onDestroy; any exception from unregistering is
     * swallowed.
     */
    private var settingsReceiver: BroadcastReceiver? = null

    override fun onCreate() {
        super.onCreate()
        settingsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The intent's contents are not read; the listener rereads everything it needs
                // from preferences.
                settingsListener?.onSettingsChanged()
            }
        }
        // One receiver per service, shared by all its engines, but only the current listener
        // holder is notified.
        registerReceiver(settingsReceiver, IntentFilter("action_settings_changed"))
        instance = this
    }

    override fun onCreateEngine(): Engine {
        // Each request gets a fresh engine, for example one for the home screen and another for a
        // preview, each with its own view, bitmap and handler.
        return ClockEngine()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            settingsReceiver?.let { unregisterReceiver(it) }
        } catch (e: Throwable) { }
        instance = null
    }

    inner class ClockEngine : Engine(), SettingsListener {
        private var isVisible = false
        /**
         * Runs refreshRunnable on the main thread, which is also where the view is inflated and
         * drawn.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Built on first use over device-protected storage, so settings can be read before the
         * user unlocks the device.
         */
        private val prefs = lazy {
            SettingsStore.getPreferences(this@DigitalClockWallpaperService.createDeviceProtectedStorageContext())
        }
        /**
         * Filled asynchronously by the Glide target and null until the first load completes; until
         * then drawFrame shows only black behind the clock.
         */
        private var background: Bitmap? = null
        /**
         * Zero until onSurfaceChanged runs, and loadBackground does nothing while width is zero.
         */
        private var width = 0
        private var height = 0
        /** The holder of the surface, as the host last handed it over with its size. */
        private var holder: SurfaceHolder? = null
        /**
         * The same instance is posted and removed everywhere, so removeCallbacks finds any pending
         * copy.
         */
        private val refreshRunnable = FrameRefresher(6, this)

        fun loadBackground() {
            if (width > 0) {
                // For example, with no saved value the asset path becomes "bg/1.webp".
                val backgroundName = "bg/" + getPrefs().getString("background", "1.webp")
                // Copied to locals so the request keeps the size from this call even if the
                // surface changes before the bitmap arrives.
                val width = width
                val height = height
                val request = Glide.with(this@DigitalClockWallpaperService)
                    .asBitmap()
                    .load(Uri.parse("file:///android_asset/$backgroundName"))
                    .transform(BackgroundTransformation()) as RequestBuilder<Bitmap>
                // The callback only replaces background; the bitmap appears on the next scheduled
                // frame, not at once.
                request.into(BitmapTarget(width, height) { background = it })
            }
        }


        override fun onVisibilityChanged(visible: Boolean) {
            isVisible = visible
            // Showing posts refreshRunnable immediately rather than after the one-second delay,
            // and hiding drops any pending one.
            if (visible) handler.post(refreshRunnable) else handler.removeCallbacks(refreshRunnable)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            this.holder = holder
            this.width = width
            this.height = height
            // A new surface size needs a bitmap sized to match, so every surface change starts a
            // reload.
            loadBackground()
        }

        /**
         * Draws one frame on the surface: the background, then wallpaper_view laid out to the
         * surface size with fresh clock texts. Repeats a second later while visible.
         */
        fun drawFrame() {
            val holder = holder
            // lockCanvas may return null, for example when the surface is not ready; the frame is
            // then skipped, but the rescheduling below still runs.
            val canvas: Canvas? = holder?.lockCanvas()
            if (holder != null && canvas != null) {
                try {
                    // Black covers any area the bitmap leaves uncovered.
                    canvas.drawColor(Color.BLACK)
                    background?.let { canvas.drawBitmap(it, 0f, 0f, null) }
                    // Texts are refreshed before measuring so the new text widths are laid out.
                    clockView.updateTexts()
                    // The view has no window or parent, so it is measured and laid out to exactly
                    // the surface size on every frame.
                    rootView?.let { view ->
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        )
                        view.layout(0, 0, width, height)
                        view.draw(canvas)
                    }
                } finally {
                    // In finally, so the canvas is posted and unlocked even if drawing throws.
                    holder.unlockCanvasAndPost(canvas)
                }
            }
            // Clearing any pending copy first keeps only one refresh queued when drawFrame runs
            // more than once per tick.
            handler.removeCallbacks(refreshRunnable)
            if (isVisible) handler.postDelayed(refreshRunnable, 1000)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // The next drawFrame then stops rescheduling.
            isVisible = false
        }

        /**
         * Assigned in onCreate, which must run before drawFrame or onSettingsChanged touch it.
         */
        lateinit var clockView: DigitalClockView
        private var rootView: View? = null
        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            this@DigitalClockWallpaperService.settingsListener = this
            // Previews never become activeEngine.
            if (!isPreview) activeEngine = this
            // Custom placement is applied here only when the default is off, since the inflated
            // layout already holds the default placement.
            val isDefaultPlacement = getPrefs().getBoolean("clock_default_placement", true)
            val view = LayoutInflater.from(this@DigitalClockWallpaperService)
                .inflate(R.layout.wallpaper_view, null, false)
            rootView = view
            clockView = view.findViewById<DigitalClockView>(R.id.digitalClock)!!
            if (!isDefaultPlacement) applyPlacement()
        }

        override fun onDestroy() {
            super.onDestroy()
            if (!isPreview) {
                activeEngine = null
            }
            // A destroyed home-screen engine has already set activeEngine to null just above, so
            // if it held the listener, the listener becomes null.
            if (settingsListener === this) settingsListener = activeEngine
        }

        /**
         * The background load starts asynchronously, then colors and texts and then layout
         * parameters are updated; the next drawFrame shows the result.
         */
        override fun onSettingsChanged() {
            loadBackground()
            clockView.loadSettings()
            this.applyPlacement()
        }
        fun getPrefs(): SharedPreferences = prefs.value
        fun applyPlacement() {
            // The params are changed in place without requesting layout; this works because
            // drawFrame measures and lays out on every frame.
            val params = clockView.layoutParams as FrameLayout.LayoutParams
            if (!getPrefs().getBoolean("clock_default_placement", true)) {
                params.gravity = Gravity.START or Gravity.TOP
                // Margins are set in pixels from the stored values, measured from the top-left
                // corner because of the START|TOP gravity.
                params.topMargin = getPrefs().getInt("top_margin", 0)
                params.leftMargin = getPrefs().getInt("left_margin", 0)
            } else {
                // Back to the XML's placement: centred, no margins.
                params.gravity = Gravity.CENTER
                params.topMargin = 0
                params.leftMargin = 0
            }
        }

    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy.
         */
        var instance: DigitalClockWallpaperService? = null

        /**
         * Cleared whenever any non-preview engine is destroyed, even if it is not the one stored
         * here.
         */
        @SuppressLint("StaticFieldLeak")
        var activeEngine: ClockEngine? = null
    }

}

/*
 * Hosts the settings navigation. Before the activity is created, it applies the saved night mode
 * and colour theme, then sets up the nav graph, back handling, window insets and the main floating
 * action button. Whether the wallpaper service is running is read from two static fields of
 * DigitalClockWallpaperService, once in onCreate and again in each onResume; when the result
 * changes, the FAB slides in or out. navController, binding and hapticUtil are lateinit and set in
 * onCreate, so the other methods that use them must not run before it.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.preference.PreferenceManager
import app.databinding.ActivityMainBinding
import app.edgetoedge.NavigationBarsInsetsListener
import app.insets.MarginInsetsListener
import app.ui.DynamicColorApplier
import app.ui.ClickDispatcher
import app.ui.HiltActivityBase
import app.ui.NavDestinationListener
import app.vibration.DeviceVibrator
import app.vibration.SystemUiKt.areAnimationsEnabled
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class MainActivity : HiltActivityBase() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var navController: NavHostController
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Last known service state; onResume compares the fresh check against it so the FAB animates
     * only when the state flips.
     */
    var serviceRunning = false
    /**
     * Whether the splash destination is current; NavDestinationListener keeps it up to date.
     */
    @JvmField
    var isSplashScreen = false
    lateinit var binding: ActivityMainBinding

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, which is why
     * it runs as a field initializer; DynamicColorApplier receives the result.
     */
    @JvmField
    val activityResultLauncher =
        registerForActivityResult(StartActivityForResult(), DynamicColorApplier(this))

    lateinit var hapticUtil: DeviceVibrator
    /**
     * Navigates using the action's id and arguments. It uses slide animations when system
     * animations are enabled and fades otherwise, so users who turn animations off see no sliding
     * motion.
     */
    fun navigateWithAction(action: NavDirections) {
        val idFrom = action.actionId

        // Optimize animations for a11y
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        if (areAnimationsEnabled(this)) {
            enterAnim = R.anim.enter_end_slide
            exitAnim = R.anim.exit_start_slide
            popEnterAnim = R.anim.enter_start_slide
            popExitAnim = R.anim.exit_end_slide
        } else {
            enterAnim = R.anim.fade_in_a11y
            popEnterAnim = R.anim.fade_in_a11y
            exitAnim = R.anim.fade_out_a11y
            popExitAnim = R.anim.fade_out_a11y
        }

        // Only the Splash-to-Setting action pops up to SplashFragment inclusively, which removes
        // the splash from the back stack so back can't return to it. Every other action passes -1
        // with inclusive false, which pops nothing.
        val optsBuilder = NavOptions.Builder()
            .setPopUpTo(
                when {
                    (idFrom == R.id.action_SplashFragment_to_SettingFragment) -> R.id.SplashFragment
                    else -> -1
                }, when (idFrom) {
                    R.id.action_SplashFragment_to_SettingFragment -> true
                    else -> false
                }, false
            )
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)

        navController.navigate(idFrom, action.arguments, optsBuilder.build())
    }


    fun vibrateForHaptic() {
        hapticUtil.performPerception(Build.VERSION.SDK_INT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)


        // Preferences come from device-protected storage. A missing "mode" gives -1,
        // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM.
        val prefs = PreferenceManager
            .getDefaultSharedPreferences(createDeviceProtectedStorageContext())
        val savedMode = prefs.getInt("mode", -1)
        AppCompatDelegate.setDefaultNightMode(savedMode)
        // setTheme must run before super.onCreate and layout inflation, so that the views are
        // built with the chosen style.
        when (prefs.getString("theme", "")) {
            "amoled" -> setTheme(R.style.Theme_DC_Amoled)
            "purple" -> setTheme(R.style.Theme_DC_Purple)
            "yellow" -> setTheme(R.style.Theme_DC_Yellow)
            "turquoise" -> setTheme(R.style.Theme_DC_Turquoise)
            "red" -> setTheme(R.style.Theme_DC_Red)
            "blue" -> setTheme(R.style.Theme_DC_Blue)
            "lime" -> setTheme(R.style.Theme_DC_Lime)
            "teal" -> setTheme(R.style.Theme_DC_Teal)
            "green" -> setTheme(R.style.Theme_DC_Green)
            // No saved theme: dynamic colors where available, yellow otherwise
            else -> if (DynamicColors.isDynamicColorAvailable()) {
                DynamicColors.applyToActivityIfAvailable(
                    this,
                    DynamicColorsOptions.Builder().setOnAppliedCallback(DynamicColorApplier(this)).build()
                )
            } else {
                setTheme(R.style.Theme_DC_Yellow)
            }
        }
        Log.e("MODENIGHT", "$savedMode   ---------------- " + prefs.getString("theme", ""))
        // A Bundle carried in the "instance_state" intent extra takes precedence over the saved
        // state the system passes in.
        super.onCreate(intent.getBundleExtra("instance_state") ?: savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        hapticUtil = DeviceVibrator(this)
        // The cast requires nav_host_fragment_content_main to be a NavHostFragment.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController as NavHostController
        // The graph must be set before AppBarConfiguration reads navController.graph.
        navController.setGraph(R.navigation.nav_graph)
        // Only the start destination is top level, so up and back from any setting screen pop
        // back towards the overview.
        appBarConfiguration = AppBarConfiguration(navController.graph)

        // Removed in onDestroy, so the controller drops its reference to this activity.
        navController.addOnDestinationChangedListener(destinationListener)


        onBackPressedDispatcher.addCallback(backPressedCallback)

        with(binding.fabMain) {
            // Keep the FAB's bottom margin clear of the system bars
            val params = layoutParams as ViewGroup.MarginLayoutParams
            val margin = MarginInsetsListener(params, params.bottomMargin, this)
            ViewCompat.setOnApplyWindowInsetsListener(this@with, margin)
        }

        // Any exception while reading the static fields counts as "not running".
        serviceRunning = try {
            DigitalClockWallpaperService.instance != null && DigitalClockWallpaperService.activeEngine != null
        } catch (e: Exception) {
            false
        }


        // INVISIBLE still keeps the FAB's layout space. animateFabVisibility later makes it
        // VISIBLE again.
        if (serviceRunning) {
            binding.fabMain.visibility = View.INVISIBLE
        }
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root, NavigationBarsInsetsListener(3, this)
        )
        val density = resources.displayMetrics.density
        // Hidden offset in pixels: 40 dp + 32 dp + 16 sp. With density 2.0 and font scale 1: 80 +
        // 64 + 32 = 176 px.
        bottomInset =
            Math.round(density * 40.0f) + (Math.round(density * 32.0f) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16.0F, resources.displayMetrics
            ).toInt())
        binding.fabMain.setOnClickListener(ClickDispatcher(2, this))
    }

    /**
     * Undoes the listener registration made in onCreate.
     */
    override fun onDestroy() = super.onDestroy().also {
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() = super.onResume().also {
        // Same check as in onCreate.
        val currentServiceRunning = try {
            DigitalClockWallpaperService.instance != null && DigitalClockWallpaperService.activeEngine != null
        } catch (e: Exception) {
            false
        }


        // Only handle FAB visibility animation explicitly if state changes
        if (serviceRunning != currentServiceRunning) {
            serviceRunning = currentServiceRunning
            // Shows the FAB when the service has stopped and hides it when the service is now
            // running.
            animateFabVisibility(!currentServiceRunning, true)
        }
        // Haptics count as available only when the system haptic-feedback setting is non-zero and
        // the device reports a vibrator. The !! throws if hapticUtil.vibrator is null.
        hapticUtil.hasVibrator = Settings.System.getInt(
            contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0
        ) != 0 && hapticUtil.vibrator!!.hasVibrator()
    }

    /**
     * While true, animateFabVisibility returns without touching the FAB.
     */
    var fabAnimationLocked = false
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val navController = this@MainActivity.navController
            val currentFragment =
                navController.currentDestination?.label?.toString() ?: "First Fragment"
            when {
                (currentFragment == "First Fragment" || currentFragment == "Splash") -> finish()
                else -> navController.navigateUp(appBarConfiguration)
            }
            Log.e("CurrentFragment", "OnBackPressCalled")
        }
    }

    /**
     * Public, so that ActivityRestarter can save the state it carries to the new activity.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Uses the same configuration as back handling, so up and back lead the same way.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration)

    val destinationListener = NavDestinationListener(this@MainActivity)

    fun refreshNavigation() {
        // Goes through the dispatcher, so backPressedCallback handles it exactly like a real back
        // press.
        onBackPressedDispatcher.onBackPressed()
    }

    fun sendSettingsChangedBroadcast() {
        // setPackage limits delivery of the broadcast to this app's own package.
        Intent().also { intent ->
            intent.setPackage(packageName)
                .setAction("action_settings_changed")
            sendBroadcast(intent)
        }
    }

    /**
     * Set in onCreate from the density and font scale; stays 0 until then.
     */
    var bottomInset: Int = INITIAL_VALUE
    @JvmField
    var hiddenTranslation = INITIAL_VALUE

    /**
     * Hides the FAB by moving it down by bottomInset + hiddenTranslation instead of changing its
     * visibility. It is made VISIBLE first, so a FAB hidden as INVISIBLE in onCreate can slide
     * back in. Animated changes wait 200 ms, then run for 400 ms; otherwise the offset is set at
     * once.
     */
    fun animateFabVisibility(visible: Boolean, animated: Boolean) {
        if (fabAnimationLocked) return

        binding.fabMain.apply {
            this.visibility = View.VISIBLE
            if (animated) {
                this.animate()
                    .translationY(if (visible) 0f else (bottomInset + hiddenTranslation).toFloat())
                    .setDuration(400L).setStartDelay(200L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()
            } else {
                this.translationY =
                    if (visible) 0f else (bottomInset + hiddenTranslation).toFloat()
            }
        }
    }


    override fun attachBaseContext(newBase: Context?) {
        var context = newBase
        // Only below Android 12 (S): it applies the saved night mode from the default preferences
        // and builds a new configuration context before the base context is attached. On S and
        // later only onCreate sets the mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && context != null) {
            AppCompatDelegate.setDefaultNightMode(
                PreferenceManager.getDefaultSharedPreferences(context).getInt("mode", -1)
            )
            val resources = context.resources
            val configuration = resources.configuration
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            context = context.createConfigurationContext(configuration)
        }
        super.attachBaseContext(context)
    }
}

/*
 * Stands in for Android's wallpaper host in Robolectric tests. Each instance creates
 * DigitalClockWallpaperService and binds it through its IWallpaperService interface. attach
 * registers a connection whose attachEngine callback stores the engine wrapper, and engine() reads
 * the ClockEngine out of that wrapper. show then feeds that engine a Frame, a SurfaceHolder that
 * draws into a Bitmap and counts posts, and calls the surface and visibility callbacks in the
 * host's order. awaitFrame alternates real sleeps with looper time so background decoding can
 * finish and the posted frame can pass a pixel check.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService;
import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService.ClockEngine;

import java.io.InputStream;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives DigitalClockWallpaperService as Android's wallpaper host does: creates and binds the service, attaches
 * engines through IWallpaperService and hands an engine a surface (a Frame drawing into a Bitmap). Test classes
 * need {@code @Config(shadows = WallpaperHost.NoWallpaperManager.class)}.
 */
public final class WallpaperHost {
    /** Robolectric's own WallpaperManager shadow refers to an SDK 36 class, which breaks attach on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class NoWallpaperManager {
    }

    /**
     * Public so tests can reach the service instance and destroy it; create() has already run, so
     * the service is built before it is bound.
     */
    public final ServiceController<DigitalClockWallpaperService> controller =
            Robolectric.buildService(DigitalClockWallpaperService.class).create();
    /**
     * Binds with the wallpaper service action and wraps the returned binder, as the system does
     * before attaching engines.
     */
    private final IWallpaperService binder = IWallpaperService.Stub.asInterface(
            controller.get().onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
    /**
     * Holds the engine from the most recent attach; each call overwrites it.
     */
    private IWallpaperEngine attached;

    /** Attaches a new engine (home screen or preview) as the host does and returns its wrapper. */
    public IWallpaperEngine attach(boolean preview) throws Exception {
        // The connection's callbacks are no-ops except attachEngine, which keeps the engine. The
        // host is given a 360x640 size, an empty padding rect, display 0 and the system wallpaper
        // flag.
        binder.attach(new IWallpaperConnection.Stub() {
            @Override public void attachEngine(IWallpaperEngine engine, int displayId) { attached = engine; }
            @Override public void engineShown(IWallpaperEngine engine) { }
            @Override public ParcelFileDescriptor setWallpaper(String name) { return null; }
            @Override public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) { }
            @Override public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) { }
        }, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 360, 640, new Rect(), 0,
                WallpaperManager.FLAG_SYSTEM, null);
        // Engine creation is posted to the main looper, so attached is only set after idling.
        idle();
        return attached;
    }

    public static ClockEngine engine(IWallpaperEngine wrapper) {
        // Reads the framework wrapper's private mEngine field by reflection, so this depends on
        // that field's name in the SDK the tests run on.
        return ReflectionHelpers.getField(wrapper, "mEngine");
    }

    /**
     * Gives the engine a surface of that size and makes it visible. In Robolectric the window has no real surface
     * and the display's committed state is unknown, so the engine callbacks are called as the host's would be.
     */
    public static Frame show(ClockEngine engine, int width, int height) {
        // The same Frame is passed as the holder to every callback, so all drawing lands in its
        // bitmap.
        Frame frame = new Frame(width, height);
        engine.onSurfaceCreated(frame);
        engine.onSurfaceChanged(frame, PixelFormat.RGBA_8888, width, height);
        // Visibility comes last, after the surface exists, as the host orders it; the engine may
        // then start drawing.
        engine.onVisibilityChanged(true);
        idle();
        return frame;
    }

    /** Lets seconds pass (Glide decodes on its own threads) until the posted frame passes the check. */
    public static void awaitFrame(Frame frame, Predicate<Bitmap> check) throws InterruptedException {
        // Up to 200 rounds, each a 50 ms real sleep plus a second of looper time; it stops once at
        // least one frame was posted and the check passes.
        for (int i = 0; i < 200 && !(frame.posts > 0 && check.test(frame.bitmap)); i++) {
            Thread.sleep(50);
            AppTestSupport.idleFor(1000);
        }
        // The check is tested once more after the loop, so a pass on the last round still succeeds
        // while a timeout fails the test.
        if (!check.test(frame.bitmap)) throw new AssertionError("the frame never passed the check");
    }

    /** The colour of the centre of a background asset (the placeholders are solid colours). */
    public static int assetColour(String name) throws Exception {
        // try-with-resources closes the asset stream even if decoding throws.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("bg/" + name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // The centre pixel stands for the whole asset, because the bundled backgrounds are
            // solid colours.
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /**
     * Runs every task due on the main looper without advancing the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A test surface: lockCanvas draws into a Bitmap, unlockCanvasAndPost counts the posted frames. */
    public static final class Frame implements SurfaceHolder {
        /**
         * Every canvas draws into this one bitmap, so it always holds the last frame drawn.
         */
        public final Bitmap bitmap;
        /**
         * Tests compare this count before and after idling to measure how many frames were posted.
         */
        public int posts;

        Frame(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * Each lock returns a new Canvas over the same bitmap, so a frame draws over the previous
         * one with no copy or swap.
         */
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        /**
         * Only counts the post; the bitmap already holds the drawing.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { posts++; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        /**
         * There is no real Surface, so any code that needs one gets null here.
         */
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}

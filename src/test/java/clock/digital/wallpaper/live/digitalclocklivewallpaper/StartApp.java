/*
 * Runs the app headless under Robolectric on a fixed 360x760 dp screen and saves three PNGs. First
 * comes the splash after one second of looper time, then the overview after a further 1.5 seconds.
 * Last comes the wallpaper's frame, drawn through WallpaperHost with the same size as the
 * activity's decor view. The texts of the visible labels are gathered by a recursive walk and
 * printed alongside the saved paths.
 */
package clock.digital.wallpaper.live.digitalclocklivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.services.DigitalClockWallpaperService.ClockEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start program (not part of {@code mvn test}): starts MainActivity as the launcher does and the wallpaper
 * service as the wallpaper host does, saves the splash, the overview and the wallpaper's frame as PNG files under
 * target/start/ and prints their paths and the overview's texts.
 * Run: {@code mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperHost.NoWallpaperManager.class, qualifiers = "w360dp-h760dp")
public class StartApp {
    /**
     * An absolute path, so the printed file locations stay correct whatever the working directory.
     */
    private final File dir = new File("target/start").getAbsoluteFile();

    @Test
    public void start() throws Exception {
        // mkdirs creates target/start and any missing parents and does nothing if they exist; a
        // failure here surfaces later as an error from FileOutputStream.
        dir.mkdirs();
        MainActivity activity = AppTestSupport.launch();
        View screen = activity.getWindow().getDecorView();
        // The splash is captured after one second and the overview after a total of 2.5 seconds of
        // looper time, so these waits set which screen each image shows.
        AppTestSupport.idleFor(1000);
        save("splash", draw(screen));
        AppTestSupport.idleFor(1500);
        save("overview", draw(screen));
        List<String> texts = new ArrayList<>();
        collect(screen, texts);
        System.out.println("Overview texts: " + String.join(" | ", texts));

        // attach(false) asks for a home-screen engine, not a preview.
        ClockEngine engine = WallpaperHost.engine(new WallpaperHost().attach(false));
        WallpaperHost.Frame frame = WallpaperHost.show(engine, screen.getWidth(), screen.getHeight());
        // Uses "1.webp" when no background is stored; the wallpaper's top-left pixel must match
        // that asset's centre colour.
        int background = WallpaperHost.assetColour(AppTestSupport.prefs().getString("background", "1.webp"));
        // Pixel (2, 2) sits in a corner, so it shows the background rather than the clock once the
        // image has been decoded and drawn.
        WallpaperHost.awaitFrame(frame, bitmap -> bitmap.getPixel(2, 2) == background);
        save("wallpaper", frame.bitmap);
        List<String> clock = new ArrayList<>();
        collect(engine.clockView, clock);
        System.out.println("Wallpaper clock: " + String.join(" | ", clock));
    }

    private static Bitmap draw(View view) {
        // Draws the view at its current laid-out size; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void save(String name, Bitmap bitmap) throws Exception {
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + name + ": " + file);
    }

    /** The texts of the visible TextViews (in a window: those on the screen), in layout order. */
    private static void collect(View view, List<String> texts) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // A detached view, such as the wallpaper's clock, always counts; an attached one counts
        // only when some part of it lies on the screen.
        if (view instanceof TextView && ((TextView) view).length() > 0
                && (!view.isAttachedToWindow() || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

package app.vibration;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Receives the loaded bitmap; a Kotlin lambda converts to it. */
public interface BitmapCallback extends Function1<Bitmap, Unit> {
}

package app.vibration;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTarget extends l2.c<Bitmap> {

    public final t4.l<Bitmap, q4.f_2> callback;

    /**
     * The width and height go to the superclass as the requested target size.
     */
    public BitmapTarget(final int width, final int height, final BitmapCallback callback) {
        super(width, height);
        this.callback = callback;
    }

    /**
     * Errors are ignored, so the callback never runs when loading fails.
     */
    @Override
    public final void i(final Drawable errorDrawable) {
    }

    @Override
    public final void j(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        this.callback.a(bitmap);
    }
}

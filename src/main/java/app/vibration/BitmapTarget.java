/*
 * Glide target that loads a bitmap at a fixed width and height and passes it to a callback once
 * decoding finishes.
 */
package app.vibration;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Called with the bitmap each time a resource is ready; the target itself keeps no reference
     * to the bitmap.
     */
    public final Function1<Bitmap, Unit> callback;

    public BitmapTarget(final int width, final int height, final BitmapCallback callback) {
        super(width, height);
        this.callback = callback;
    }

    /**
     * No field holds the bitmap, so there is nothing to release when Glide clears the load.
     */
    @Override
    public final void onLoadCleared(final Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.callback.invoke(bitmap);
    }
}

/*
 * Glide transformation that centre-crops each loaded bitmap to the requested size, scaling it to
 * cover both sides and cutting what overflows, with bitmaps taken from Glide's pool.
 */
package imaging;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Fits the background to the wallpaper's size: scaled to cover it, centred, the overflow cut. */
public final class BackgroundTransformation extends BitmapTransformation {

    private static final String ID = "imaging.BackgroundTransformation";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1000x500 source asked for 500x500 is scaled by 1.0, and 250 px are cut from each side.
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Having no state, all instances are equal, and ID feeds both hashCode and the disk-cache key,
     * so Glide's memory and disk caches treat every instance as one transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BackgroundTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}

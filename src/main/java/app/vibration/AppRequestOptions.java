/*
 * Glide RequestOptions subclass whose overrides call the superclass and cast the result back to
 * AppRequestOptions, so option chains keep the app type. AppRequestManager converts plain options
 * to this class with apply before storing them. The casts rely on Glide returning this instance
 * or, once auto-cloning is on, a clone, and a clone keeps its runtime class.
 */
package app.vibration;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Extension of RequestOptions for all the app options you apply using the methods.
public final class AppRequestOptions extends RequestOptions {

    @NonNull
    @Override
    public final AppRequestOptions autoClone() {
        // Glide turns on auto-cloning and then calls lock, which resolves to the override below.
        // From then on each modifier copies first and returns the copy, leaving this instance
        // unchanged. It throws if the options were already locked without auto-cloning.
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @Override
    public final AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public final AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Pixel sizes to load at, in place of the size measured from the target.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public final AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    public final AppRequestOptions decode(@NonNull Class<?> clazz) {
        // Sets the resource class that the decoders must produce for this request.
        return (AppRequestOptions) super.decode(clazz);
    }

    @NonNull
    @Override
    public final AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public final AppRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * This calls the superclass transform.
     */
    @NonNull
    @Override
    public final AppRequestOptions transform(@NonNull Transformation<Bitmap> strategy) {
        return (AppRequestOptions) super.transform(strategy);
    }

    @NonNull
    @Override
    public final <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Keyed value read by decoders and encoders; a later set with the same option replaces the
        // earlier value.
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * This locks the options through the superclass and returns this instance.
     */
    @NonNull
    @Override
    public final AppRequestOptions lock() {
        // Later changes throw unless auto-cloning is on; the instance comes back as is, so no cast
        // is needed.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public final AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public final AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public final AppRequestOptions apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Copies each field that requestOptions has set onto this instance, overwriting the values
        // already here; AppRequestManager uses it on a fresh instance to convert base options.
        return (AppRequestOptions) super.apply(requestOptions);
    }
}

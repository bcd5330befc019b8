/*
 * Wraps Glide's RequestBuilder so that each fluent option it overrides returns an
 * AppRequestBuilder rather than the base type, which lets callers keep chaining on the app's
 * builder. Every override calls the superclass and casts what comes back. The cast holds because
 * Glide returns either this builder or a clone of it, and a clone keeps its runtime class.
 * AppRequestManager.as creates the instances, so requests the manager builds there stay this type
 * through load, option and listener calls.
 */
package app.vibration;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

// Extension of RequestBuilder for all the app options you apply using the methods.
public final class AppRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Hands Glide, the owning manager, the resource class the request decodes into and the context
     * straight to the superclass; this class keeps no state of its own.
     */
    public AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public final RequestBuilder apply(@NonNull BaseRequestOptions requestOptions) {
        // Merges the given options into this builder's, and fields set in requestOptions override
        // those already here.
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public final BaseRequestOptions centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @NonNull
    @Override
    public final RequestBuilder listener(RequestListener requestListener) {
        // Glide's listener replaces any listeners set earlier with this one; addListener would
        // append instead.
        return (AppRequestBuilder) super.listener(requestListener);
    }

    /**
     * This routes through the superclass version of load.
     */
    @NonNull
    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * This also goes through the superclass, the same as the Uri overload.
     */
    @NonNull
    @Override
    public final RequestBuilder load(Object model) {
        return (AppRequestBuilder) super.load(model);
    }


    @NonNull
    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height are pixels that Glide loads at, in place of the size it would otherwise
        // take from the target.
        return (AppRequestBuilder) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public final BaseRequestOptions signature(@NonNull Key key) {
        // The key is mixed into the cache key, so a new key, such as a file's modification time,
        // makes Glide treat the same model as a new cache entry.
        return (AppRequestBuilder) super.signature(key);
    }

    @NonNull
    @Override
    public final BaseRequestOptions decode(@NonNull Class clazz) {
        return (AppRequestBuilder) super.decode(clazz);
    }

    @NonNull
    @Override
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * This locks the options through the superclass and returns this builder.
     */
    @NonNull
    @Override
    public final BaseRequestOptions lock() {
        // Once locked, later changes throw unless auto-cloning is on, in which case they act on a
        // copy. Returning this directly needs no cast.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    public final BaseRequestOptions transform(@NonNull Transformation strategy) {
        return (AppRequestBuilder) super.transform(strategy);
    }

    @NonNull
    @Override
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }

    @NonNull
    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @NonNull
    @Override
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder) super.dontAnimate();
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is an AppRequestBuilder and can be
        // changed without touching this one.
        return (AppRequestBuilder) super.clone();
    }

    @NonNull
    @Override
    public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        // Stores value under the given option for Glide's decoders and encoders to read; a later
        // set with the same option replaces it.
        return (AppRequestBuilder) super.set(option, value);
    }

}

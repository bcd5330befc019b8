/*
 * Glide request manager whose builders are AppRequestBuilder and whose stored default options are
 * passed to the superclass as AppRequestOptions. The as override creates each builder, and
 * asDrawable, asBitmap and load cast what the superclass gets back from it.
 */
package app.vibration;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.request.RequestOptions;

// Extension of RequestManager for all the app options you apply using the methods.
public final class AppRequestManager extends RequestManager {

    public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a fresh AppRequestOptions through apply, so the
        // superclass always receives the app type. An AppRequestOptions passes through unchanged.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().apply(requestOptions);
        }
        // Holds this manager's monitor while the superclass stores the options, so the update
        // can't interleave with other code synchronized on the manager.
        synchronized (this) {
            super.setRequestOptions(requestOptions);
        }
    }

    @NonNull
    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    public final RequestBuilder load(Uri bitmap) {
        return (AppRequestBuilder) super.load(bitmap);
    }

    /**
     * Every builder made here is an AppRequestBuilder. The casts above hold only while the
     * superclass builds through this method.
     */
    @NonNull
    @Override
    public final RequestBuilder as(@NonNull Class resourceClass) {
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }
}

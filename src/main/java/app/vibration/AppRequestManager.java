package app.vibration;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.o_2;
import com.bumptech.glide.p_2;

// Extension of RequestManager for all the app options you apply using the methods.
public final class AppRequestManager extends p_2 {

    public AppRequestManager(@NonNull com.bumptech.glide.c glide, @NonNull com.bumptech.glide.manager.h_2 lifecycle, @NonNull o_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final void s(@NonNull k2.g_2 requestOptions) {
        // Options of another class are first wrapped into a fresh AppRequestOptions, so the stored
        // value always has the app's subclass type.
        if (!(requestOptions instanceof AppRequestOptions)) {
            requestOptions = new AppRequestOptions().a(requestOptions);
        }
        // The assignment happens under this manager's monitor so synchronized readers see it
        // whole.
        synchronized (this) {
            j = requestOptions.d_5().b();
        }
    }

    @NonNull
    @Override
    public final com.bumptech.glide.o_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @NonNull
    @Override
    public final com.bumptech.glide.o_2 m() {
        return (AppRequestBuilder) super.m();
    }

    @NonNull
    @Override
    public final com.bumptech.glide.o_2 p(Uri bitmap) {
        return (AppRequestBuilder) super.p(bitmap);
    }

    /**
     * Every builder made here is an AppRequestBuilder. The casts in n, m and p hold only while the
     * superclass builds through this method.
     */
    @NonNull
    @Override
    public final com.bumptech.glide.o_2 l(@NonNull Class resourceClass) {
        return new AppRequestBuilder<>(this.a, this, resourceClass, this.b);
    }
}

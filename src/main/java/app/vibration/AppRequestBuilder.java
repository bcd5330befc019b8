package app.vibration;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.o_2;
import com.bumptech.glide.p_2;

// Extension of RequestBuilder for all the app options you apply using the methods.
public final class AppRequestBuilder<TranscodeType> extends o_2 {

    /**
     * Every override below delegates to the superclass and casts the result. This keeps chained
     * calls typed as AppRequestBuilder. A cast fails with ClassCastException if the superclass
     * returns a different type.
     */
    public AppRequestBuilder(@NonNull com.bumptech.glide.c glide, @NonNull p_2 requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public final o_2 z_4(@NonNull k2.a_2 requestOptions) {
        return (AppRequestBuilder) super.z_4(requestOptions);
    }

    @NonNull
    @Override
    public final k2.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @NonNull
    @Override
    public final o_2 y(@NonNull k2.f_2 requestListener) {
        return (AppRequestBuilder) super.y(requestListener);
    }

    /**
     * This routes through F rather than the superclass version of D.
     */
    @NonNull
    @Override
    public final o_2 D(Uri uri) {
        return (AppRequestBuilder) F(uri);
    }

    /**
     * This also goes through F, the same as the Uri overload.
     */
    @NonNull
    @Override
    public final o_2 E(s1.a_2 model) {
        return (AppRequestBuilder) F(model);
    }

    /**
     * This delegates to super.z_4, not super.a, so both methods take the same path.
     */
    @NonNull
    @Override
    public final k2.a_2 a(@NonNull k2.a_2 requestOptions) {
        return (AppRequestBuilder) super.z_4(requestOptions);
    }

    @NonNull
    @Override
    public final k2.a_2 l() {
        return (AppRequestBuilder) super.l();
    }

    @NonNull
    @Override
    public final k2.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder) super.n(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public final k2.a_2 r(n2.b_2 transition) {
        return (AppRequestBuilder) super.r(transition);
    }

    @NonNull
    @Override
    public final k2.a_2 e(Class clazz) {
        return (AppRequestBuilder) super.e(clazz);
    }

    @NonNull
    @Override
    public final k2.a_2 f(v1.l transformation) {
        return (AppRequestBuilder) super.f(transformation);
    }

    @NonNull
    @Override
    public final k2.a_2 g(c2.k_2 downsampleStrategy) {
        return (AppRequestBuilder) super.g(downsampleStrategy);
    }

    /**
     * This sets the flag directly and returns this builder without calling the superclass.
     */
    @NonNull
    @Override
    public final k2.a_2 i() {
        t = true;
        return this;
    }

    @NonNull
    @Override
    public final k2.a_2 t(c2.h_2 strategy) {
        return (AppRequestBuilder) super.w(strategy, true);
    }

    @NonNull
    @Override
    public final k2.a_2 s() {
        return (AppRequestBuilder) super.s();
    }

    @NonNull
    @Override
    public final k2.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @NonNull
    @Override
    public final k2.a_2 k() {
        return (AppRequestBuilder) super.k();
    }

    @NonNull
    @Override
    public final k2.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @NonNull
    @Override
    public final k2.a_2 x() {
        return (AppRequestBuilder) super.x();
    }

    @NonNull
    @Override
    public final AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @NonNull
    @Override
    public final k2.a_2 q(t1.g_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.q(option, value);
    }

    /**
     * This returns the typed clone() above, so copies stay AppRequestBuilder.
     */
    @NonNull
    @Override
    public final k2.a_2 d_5() {
        return clone();
    }
}

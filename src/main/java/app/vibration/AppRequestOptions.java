package app.vibration;

import androidx.annotation.NonNull;

// Extension of RequestOptions for all the app options you apply using the methods.
public final class AppRequestOptions extends k2.g_2 {

    /**
     * Every override below delegates to the superclass and casts the result back. This keeps
     * AppRequestOptions as the static type through chained calls. Each cast throws
     * ClassCastException if the superclass returns some other type.
     */
    @NonNull
    @Override
    public final k2.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @NonNull
    @Override
    public final k2.a_2 d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @NonNull
    @Override
    public final Object clone() {
        return (AppRequestOptions) super.d_5();
    }

    @NonNull
    @Override
    public final k2.a_2 s() {
        return (AppRequestOptions) super.s();
    }

    @NonNull
    @Override
    public final k2.a_2 l() {
        return (AppRequestOptions) super.l();
    }

    @NonNull
    @Override
    public final k2.a_2 n(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.n(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public final AppRequestOptions r(n2.b_2 transition) {
        return (AppRequestOptions) super.r(transition);
    }

    @NonNull
    @Override
    public final k2.a_2 e(Class clazz) {
        return (AppRequestOptions) super.e(clazz);
    }

    @NonNull
    @Override
    public final k2.a_2 f(v1.l transformation) {
        return (AppRequestOptions) super.f(transformation);
    }

    @NonNull
    @Override
    public final k2.a_2 g(c2.k_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    /**
     * This calls w with true rather than super.t.
     */
    @NonNull
    @Override
    public final k2.a_2 t(c2.h_2 strategy) {
        return (AppRequestOptions) super.w(strategy, true);
    }

    @NonNull
    @Override
    public final k2.a_2 q(t1.g_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.q(option, value);
    }

    /**
     * This sets the flag directly and returns this instance without calling the superclass.
     */
    @NonNull
    @Override
    public final k2.a_2 i() {
        t = true;
        return this;
    }

    @NonNull
    @Override
    public final k2.a_2 j() {
        return (AppRequestOptions) super.j();
    }

    @NonNull
    @Override
    public final k2.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @NonNull
    @Override
    public final k2.a_2 k() {
        return (AppRequestOptions) super.k();
    }

    @NonNull
    @Override
    public final k2.a_2 x() {
        return (AppRequestOptions) super.x();
    }

    @NonNull
    @Override
    public final AppRequestOptions a(@NonNull k2.a_2<?> requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }
}

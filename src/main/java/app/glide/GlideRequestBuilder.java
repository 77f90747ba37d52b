package app.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import y2.h_2;
import y2.o_2;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public GlideRequestBuilder(final Glide glide, final RequestManager requestManager,
                               final Class<TranscodeType> transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) S(uri);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable Integer integer) {
        return (GlideRequestBuilder<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> Q(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) S(model);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) S(string);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> H(@Nullable h3.e_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.H(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder<TranscodeType> I_2(@NonNull h3.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.I_2(options);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("CheckResult")
    public <T> h3.a_2 y(@NonNull p2.c_2<T> option, @NonNull T value) {
        return (GlideRequestBuilder<TranscodeType>) super.y(option, value);
    }


    //----------------------------------------------------------------------------------------------
    //                                      INTERNAL
    //----------------------------------------------------------------------------------------------

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 a(@NonNull h3.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.I_2(options);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        // One of: fitCenter, centerInside, centerCrop.
        final h3.a_2 options = F(y2.j_2.b, new y2.i_2());
        options.O = true;
        return (GlideRequestBuilder<TranscodeType>) options;
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerInside() {
        // One of: fitCenter, centerInside, centerCrop.
        final h3.a_2 options = F(y2.j_2.a, new o_2());
        options.O = true;
        return (GlideRequestBuilder<TranscodeType>) options;
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
    }

    /**
     * Fills the view port with the image, maintaining its aspect ratio, while
     * cropping out any excess that does not fit into the viewport.
     */
    @SuppressWarnings("RedundantSuppression")
    @NonNull
    @SuppressLint("CheckResult")
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // One of: fitCenter, centerInside, centerCrop.
        return (GlideRequestBuilder<TranscodeType>) F(y2.j_2.c, new h_2());
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"CheckResult", "RedundantSuppression"})
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder<TranscodeType>) super.c_5();
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Object clone() {
        return c_5();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> u(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.u(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> t(int fallbackResId) {
        return (GlideRequestBuilder<TranscodeType>) super.t(fallbackResId);
    }

    @NonNull
    @Override
    public h3.a_2 e(@NonNull Class _class) {
        return (GlideRequestBuilder<TranscodeType>) super.e(_class);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> h(int placeholderResId) {
        return (GlideRequestBuilder<TranscodeType>) super.h(placeholderResId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public h3.a_2 m() {
        J = true;
        return this;
    }

    @NonNull
    @Override
    public h3.a_2 n() {
        return (GlideRequestBuilder<TranscodeType>) super.n();
    }

    @NonNull
    @Override
    public h3.a_2 p() {
        return (GlideRequestBuilder<TranscodeType>) super.p();
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.r(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 w(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.w(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public h3.a_2 A(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.A(flag);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<TranscodeType> setCacheEnabled(boolean enabled) {
        return (GlideRequestBuilder<TranscodeType>) super.A(enabled);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> f(@NonNull r2.e_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(diskCacheStrategy);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequestBuilder<TranscodeType> g(@NonNull y2.j_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 i(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @NonNull
    @Override
    public h3.a_2 o() {
        return (GlideRequestBuilder<TranscodeType>) super.o();
    }

    @NonNull
    @CheckResult
    @Override
    public h3.a_2 C(@NonNull p2.g_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) E(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 G(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.G(skip);
    }

    @NonNull
    @Override
    @SuppressWarnings({"RedundantSuppression", "deprecation"})
    @CheckResult
    public h3.a_2 z(@NonNull p2.b_2 value) {
        return (GlideRequestBuilder<TranscodeType>) super.z(value);
    }
}

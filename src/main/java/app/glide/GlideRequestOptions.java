package app.glide;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import y2.j_2;

@SuppressWarnings({
        "deprecation",
        "RedundantSuppression"})
public final class GlideRequestOptions extends h3.f_2 {

    @NonNull
    @CheckResult
    public GlideRequestOptions applyOptions(@NonNull h3.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    //----------------------------------------------------------------------------------------------
    @NonNull
    @Override
    @CheckResult
    public h3.a_2 a(@NonNull h3.a_2<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 A(boolean flag) {
        return (GlideRequestOptions) super.A(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 C(@NonNull p2.g_2 transformation) {
        return (GlideRequestOptions) super.E(transformation, true);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 G(boolean skip) {
        return (GlideRequestOptions) super.G(skip);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 w(@NonNull Priority priority) {
        return (GlideRequestOptions) super.w(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 e(@NonNull Class _class) {
        return (GlideRequestOptions) super.e(_class);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 f(@NonNull r2.e_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public h3.a_2 g(@NonNull j_2 downsampleStrategy) {
        return (GlideRequestOptions) super.g(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 h(int placeholderResId) {
        return (GlideRequestOptions) super.h(placeholderResId);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 i(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.i(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public h3.a_2 m() {
        J = true;
        return this;
    }

    @SuppressWarnings("CheckResult")
    @CheckResult
    @Override
    @NonNull
    public h3.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    @CheckResult
    @Override
    public h3.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @NonNull
    @CheckResult
    public h3.a_2 t(int fallbackResId) {
        return (GlideRequestOptions) super.t(fallbackResId);
    }

    @NonNull
    @CheckResult
    @Override
    public h3.a_2 u(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.u(drawable);
    }

    @SuppressWarnings({"MethodDoesntCallSuperMethod", "RedundantSuppression"})
    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object clone() {
        return (GlideRequestOptions) super.c_5();
    }

    @CheckResult
    @Override
    public h3.a_2 p() {
        return (GlideRequestOptions) super.p();
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.r(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public h3.a_2 z(@NonNull p2.b_2 value) {
        return (GlideRequestOptions) super.z(value);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> h3.a_2 y(@NonNull p2.c_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.y(option, value);
    }
}

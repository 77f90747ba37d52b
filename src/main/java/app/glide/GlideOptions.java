/*
 * Narrows RequestOptions to GlideOptions. Every method passes its arguments to the same method in
 * RequestOptions and casts the result back, so a chain like
 * placeholder(...).error(...).override(w, h) stays typed as GlideOptions. The cast holds because
 * those methods return the instance they act on, or a clone of it, and the clone keeps the
 * GlideOptions class.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.Bitmap;

@SuppressWarnings({
        "deprecation",
        "RedundantSuppression"})
public final class GlideOptions extends RequestOptions {

    // Merges in the options set on the argument and returns this object typed as GlideOptions,
    // exactly like apply below.
    @NonNull
    @CheckResult
    public GlideOptions applyOptions(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    //----------------------------------------------------------------------------------------------
    @NonNull
    @Override
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions skipMemoryCache(boolean flag) {
        return (GlideOptions) super.skipMemoryCache(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions autoClone() {
        // After autoClone, changing a locked instance works on a copy instead of failing.
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions clone() {
        // The copy is also a GlideOptions, because Object.clone keeps the runtime class.
        return (GlideOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions onlyRetrieveFromCache(boolean skip) {
        // With true, a load that misses every cache fails instead of fetching from the source.
        return (GlideOptions) super.onlyRetrieveFromCache(skip);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions decode(@NonNull Class<?> _class) {
        // Sets the resource class the load is decoded into.
        return (GlideOptions) super.decode(_class);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(int placeholderResId) {
        return (GlideOptions) super.placeholder(placeholderResId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions lock() {
        // Locks the options. Later changes throw, unless autoClone was called, in which case they
        // go to a clone.
        return (GlideOptions) super.lock();
    }

    @SuppressWarnings("CheckResult")
    @CheckResult
    @Override
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    @CheckResult
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions error(int fallbackResId) {
        // Shown when the load fails; if no fallback is set, it is also shown when the model is
        // null.
        return (GlideOptions) super.error(fallbackResId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @CheckResult
    @Override
    public GlideOptions dontTransform() {
        // Removes all transformations, including any earlier centerCrop or circleCrop.
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions override(int overrideWidth, int overrideHeight) {
        // Loads at exactly this pixel size instead of the size of the target.
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideOptions signature(@NonNull Key value) {
        // Mixed into the cache key, so a new value forces a fresh load of the same model.
        return (GlideOptions) super.signature(value);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores a per-load option value keyed by the Option object.
        return (GlideOptions) super.set(option, value);
    }
}

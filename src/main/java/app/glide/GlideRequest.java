/*
 * Extends Glide's RequestBuilder so every chained call returns GlideRequest. Each override
 * forwards to RequestBuilder and casts the result back to this type. A chain goes load, then
 * options such as centerCrop, placeholder and error, then the inherited into(target), which starts
 * the load. These calls change this builder, so a builder meant for reuse needs clone first.
 */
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

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.graphics.Bitmap;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Takes the arguments RequestBuilder needs. TranscodeType is the class the load ends as, such
     * as Drawable or Bitmap.
     */
    public GlideRequest(final Glide glide, final RequestManager requestManager,
                               final Class<TranscodeType> transcodeClass, final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // Loads from a content, file or resource Uri.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Integer integer) {
        // An Integer is read as a drawable or raw resource id.
        return (GlideRequest<TranscodeType>) super.load(integer);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // The general form, where the model's type decides which loader fetches it. A null model
        // fails the load and shows the fallback or error drawable.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A String is read as a URL, a file path or Uri text; the event adapter uses loadString
        // for its cover instead.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Sets the only listener, replacing any listener set earlier.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges the given options into this request's own options.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("CheckResult")
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        // Stores one per-load option value, keyed by its Option.
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }


    //----------------------------------------------------------------------------------------------
    //                                      INTERNAL
    //----------------------------------------------------------------------------------------------

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        // One of: fitCenter, centerInside, centerCrop.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * Scales the image down to fit inside the view, and never scales it up.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        // One of: fitCenter, centerInside, centerCrop.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load runs; GlideDefaults.placeholder returns a running spinner for this.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Fills the view port with the image, maintaining its aspect ratio, while
     * cropping out any excess that does not fit into the viewport.
     */
    @SuppressWarnings("RedundantSuppression")
    @NonNull
    @SuppressLint("CheckResult")
    public GlideRequest<TranscodeType> centerCrop() {
        // One of: fitCenter, centerInside, centerCrop.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"CheckResult", "RedundantSuppression"})
    public GlideRequest<TranscodeType> clone() {
        // Copies the request with its options, so a base request can be extended without changing
        // it.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        // Shown when the load fails, and also for a null model when no fallback is set.
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(int fallbackResId) {
        // The event adapter and the promotion screen call this with R.drawable.img_load_error.
        return (GlideRequest<TranscodeType>) super.error(fallbackResId);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> _class) {
        // Sets the resource class the data is decoded into before transcoding.
        return (GlideRequest<TranscodeType>) super.decode(_class);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(int placeholderResId) {
        // The promotion screen passes the same drawable here as it passes to error, so a failure
        // looks the same as a pending load.
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderResId);
    }

    @SuppressWarnings("CheckResult")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // Locks the options; any later change throws unless autoClone was set.
        return (GlideRequest<TranscodeType>) super.lock();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        // Crops the image to the circle inscribed in its centred square.
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Drops every transformation set so far, including a crop chosen earlier in the chain.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Loads at exactly this pixel size instead of the target view's size.
        return (GlideRequest<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this load against other loads waiting in the same Glide instance.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        // With true, the in-memory cache is neither read nor written for this load, while the disk
        // cache still applies.
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        // Chooses whether source data, decoded results, both or neither are kept on disk.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        // Chooses how the image is scaled down while decoding to match the requested size.
        return (GlideRequest<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Shows the loaded image at once, without a cross-fade or other transition.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Replaces earlier transformations with this one for bitmap loads.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean skip) {
        // With true, a load that misses every cache fails instead of going to the network or the
        // source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(skip);
    }

    @NonNull
    @Override
    @SuppressWarnings({"RedundantSuppression", "deprecation"})
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key value) {
        // Becomes part of the cache key, so changing it makes the same model load again.
        return (GlideRequest<TranscodeType>) super.signature(value);
    }
}

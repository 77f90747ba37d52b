/*
 * Glide request manager whose builders are GlideRequest instances, so callers can chain its extra
 * options. as() creates every GlideRequest, and the base class builds asBitmap and asDrawable
 * through it, which is what makes the casts in the other methods hold. load(String), loadUri,
 * loadResourceId and loadString all start from asDrawable, so they give drawable requests.
 * setRequestOptions keeps the stored default options typed as GlideOptions.
 */
package app.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Must keep returning a GlideRequest, because the casts in asBitmap, asDrawable and the
        // load methods throw ClassCastException otherwise.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<Drawable> asDrawable() {
        final RequestBuilder<Drawable> gi = super.asDrawable();
        return (GlideRequest<Drawable>) gi;
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) asDrawable().load(string);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already GlideOptions pass straight through; any other RequestOptions is
        // first applied onto a fresh GlideOptions and the result is stored instead.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) asDrawable().load(uri);
    }

    /**
     * The id goes in as an Integer, so it selects Glide's resource-id load rather than a model
     * load.
     */
    public GlideRequest<Drawable> loadResourceId(@NonNull Integer id) {
        return (GlideRequest<Drawable>) asDrawable().load(id);
    }

    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) asDrawable().load(string);
    }
}

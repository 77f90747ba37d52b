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

import e3.h_2;
import e3.m_2;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> RequestBuilder<ResourceType> l(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(q, this, resourceClass, r);
    }

    @NonNull
    @Override
    public RequestBuilder<Bitmap> m() {
        return (GlideRequestBuilder) l(Bitmap.class).I_2(RequestManager.A);
    }

    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public RequestBuilder<Drawable> n() {
        final RequestBuilder<Drawable> gi = super.n();
        return (GlideRequestBuilder<Drawable>) gi;
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    @CheckResult
    @Override
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) n().load(string);
    }

    @Override
    public void r(@NonNull h3.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.r(options);
        } else {
            super.r(new GlideRequestOptions().applyOptions(options));
        }
    }

    public GlideRequestBuilder<Drawable> loadUri(@NonNull Uri uri) {
        return (GlideRequestBuilder<Drawable>) n().load(uri);
    }

    public GlideRequestBuilder<Drawable> loadResourceId(@NonNull Integer id) {
        return (GlideRequestBuilder<Drawable>) n().load(id);
    }

    public GlideRequestBuilder<Drawable> loadString(@NonNull String string) {
        return (GlideRequestBuilder<Drawable>) n().load(string);
    }
}

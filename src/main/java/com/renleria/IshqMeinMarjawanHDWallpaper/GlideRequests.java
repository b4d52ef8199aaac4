/*
 * Extends Glide's RequestManager so that each request-starting call returns the app's GlideRequest
 * type instead of the base RequestBuilder, letting callers chain app-specific options. Every
 * override delegates to the superclass and casts the result. Those casts rely on the base class
 * building its requests through the overridden as method. Default options also pass through
 * setRequestOptions, which converts them to GlideOptions before the base class stores them.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    /**
     * Arguments go straight to RequestManager, which uses the lifecycle to start, pause and clear
     * this manager's requests along with the owning screen.
     */
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Factory for every typed request; passing this manager lets the new request register with
        // it, so lifecycle events reach the request.
        return new GlideRequest<>(glide, /*requestManager=*/ this, resourceClass, context);
    }

    @Override
    @NonNull
    public GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // The cast holds because the base method merges the options into its defaults and returns
        // this same manager.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    @NonNull
    public GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike apply, this replaces the defaults outright; the value still reaches
        // setRequestOptions below, so it is stored as GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // Same delegation pattern as the other overrides: the base call creates the request
        // through as(Bitmap.class), which builds a GlideRequest, so the narrowing cast is valid.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload picks the model type and decodes to Drawable; passing null is allowed
        // by the annotation and is left to Glide's own handling.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings({"deprecation", "CheckResult"})
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Kept only to match the deprecated base overload, so it carries no CheckResult.
        return (GlideRequest<Drawable>) super.load(url);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // Catch-all for model types that have no dedicated overload.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        // Starts a File request with no model yet, while download below also sets the model in the
        // same call.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @SuppressWarnings("deprecation")
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Plain RequestOptions are copied onto a fresh GlideOptions, so the stored defaults are
        // always that subclass; for example, options with only a placeholder become a GlideOptions
        // with that same placeholder.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}

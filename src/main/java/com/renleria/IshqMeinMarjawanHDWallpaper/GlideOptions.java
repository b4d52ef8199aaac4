package com.renleria.IshqMeinMarjawanHDWallpaper;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, in which GlideRequests stores its default options.
 */
public final class GlideOptions extends RequestOptions {
}

/*
 * Registers an app-level Glide module that overrides nothing, so Glide's default configuration
 * applies.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ModuleStudio extends AppGlideModule {
}

/*
 * Forwards Glide's setup calls to a single ModuleStudio held in a field: options, component
 * registration and the manifest-parsing switch. It also supplies a factory so that each request
 * manager Glide creates is a GlideRequests. GlideModuleTest checks the result: Glide.with on an
 * activity returns a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.renleria.IshqMeinMarjawanHDWallpaper.GlideRequests;
import com.renleria.IshqMeinMarjawanHDWallpaper.ModuleStudio;

import java.util.Collections;
import java.util.Set;

/**
 * The class that Glide looks up by name for the app's @GlideModule: it hands on to ModuleStudio, and
 * its request managers are the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final ModuleStudio appGlideModule = new ModuleStudio();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means nothing is removed from the modules that manifest parsing finds, if
        // ModuleStudio turns that parsing on.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide's RequestManagerRetriever uses this factory whenever it needs a new manager, so
        // each manager handed out by Glide.with is a GlideRequests.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}

package com.sellania.kelib.caches.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Application Glide module; the @GlideModule annotation makes Glide's annotation processor
 * generate the app-specific Glide API classes.
 */
@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}

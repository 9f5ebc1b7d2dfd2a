/*
 * Sets Glide up so that every String model loads through a loader that adds a fixed Referer
 * header, and keeps Glide's disk cache in internal cache storage. Glide calls applyOptions and
 * registerComponents while it builds its singleton. registerComponents installs
 * StringLoaderFactory, whose build returns a RefererUrlLoader. That loader uses the string itself
 * as the URL and attaches the shared header set to each request.
 */
package com.gartanex.vr.goddess.utils;

import android.content.Context;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.GenericLoaderFactory;

import java.io.InputStream;

public class QiniuGlideModule implements GlideModule
{
    @Override
    public void applyOptions(Context context, GlideBuilder builder)
    {
        // Cached images stay in the app's private cache directory, at Glide's default size.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
    }

    @Override
    public void registerComponents(Context context, Glide loader)
    {
        // Registering for String.class replaces Glide's default String loader, so every string URL
        // load gets the header.
        loader.register(String.class, InputStream.class, new StringLoaderFactory());
    }

    public static class StringLoaderFactory implements ModelLoaderFactory<String, InputStream>
    {
        public ModelLoader<String, InputStream> buildStringLoader(Context context, GenericLoaderFactory factory)
        {
            return new RefererUrlLoader(context);
        }

        @Override
        public ModelLoader build(Context context, GenericLoaderFactory factory)
        {
            return buildStringLoader(context, factory);
        }

        /**
         * There is nothing to release, because the factory keeps no resources of its own.
         */
        @Override
        public void teardown()
        {

        }
    }

    private static class RefererUrlLoader extends BaseGlideUrlLoader
    {
        /**
         * Built once and shared by all loader instances.
         */
        public static final Headers REFERER_HEADERS = new LazyHeaders.Builder()
                .addHeader("Referer", "http://media-site.example")
                .build();

        public RefererUrlLoader(Context context)
        {
            super(context);
        }

        protected String toUrl(String model, int width, int height)
        {
            // The model is used as the URL unchanged; width and height do not alter it.
            return model;
        }

        protected Headers getHeaders(String model, int width, int height)
        {
            return REFERER_HEADERS;
        }

        @Override
        protected String getUrl(Object model, int width, int height)
        {
            // The casts assume String models, which the String.class registration ensures.
            return toUrl((String) model, width, height);
        }

        @Override
        protected Headers getHeaders(Object model, int width, int height)
        {
            return getHeaders((String) model, width, height);
        }
    }
}

package com.gartanex.vr.goddess.utils;

import android.content.Context;

import com.gartanex.vr.goddess.BaseGlideUrlLoader;
import com.gartanex.vr.goddess.DataFetcher;
import com.gartanex.vr.goddess.GlideBuilder;
import com.gartanex.vr.goddess.GlideDiskCacheFactory;
import com.gartanex.vr.goddess.GlideModule;
import com.gartanex.vr.goddess.Headers;
import com.gartanex.vr.goddess.ImageLoader;
import com.gartanex.vr.goddess.LazyHeaders;
import com.gartanex.vr.goddess.ModelLoader;
import com.gartanex.vr.goddess.ModelLoaderFactory;
import com.gartanex.vr.goddess.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Makes String models load through RefererUrlLoader, so every image request sent this way carries
 * the same Referer header.
 */
public class QiniuGlideModule implements GlideModule
{
    @Override
    public void a(Context context, GlideBuilder builder)
    {
        builder.a(new GlideDiskCacheFactory(context));
    }

    @Override
    public void a(Context context, ImageLoader loader)
    {
        loader.a(String.class, InputStream.class, new StringLoaderFactory());
    }

    /**
     * Hands out a new RefererUrlLoader on each build request and keeps no state of its own.
     */
    public static class StringLoaderFactory implements ModelLoaderFactory<String, InputStream>
    {
        public DataFetcher<String> buildStringLoader(Context context, MultiModelLoaderFactory factory)
        {
            return new RefererUrlLoader(context);
        }

        @Override
        public ModelLoader a(Context context, MultiModelLoaderFactory factory)
        {
            return buildStringLoader(context, factory);
        }

        @Override
        public void a()
        {

        }
    }

    private static class RefererUrlLoader extends BaseGlideUrlLoader
    {
        /**
         * Built once and shared by every loader instance.
         */
        public static final Headers REFERER_HEADERS = new LazyHeaders.HeadersBuilder()
                .a("Referer", "http://media-site.example")
                .a();

        public RefererUrlLoader(Context context)
        {
            super(context);
        }

        /**
         * The model string is used unchanged, so it must already be a full URL. Width and height
         * are ignored.
         */
        protected String toUrl(String model, int width, int height)
        {
            return model;
        }

        protected Headers getHeaders(String model, int width, int height)
        {
            return REFERER_HEADERS;
        }

        @Override
        protected String b(Object model, int width, int height)
        {
            // The model is cast to String, so any other model type throws ClassCastException here.
            return toUrl((String) model, width, height);
        }

        @Override
        protected Headers c(Object model, int width, int height)
        {
            return getHeaders((String) model, width, height);
        }
    }
}

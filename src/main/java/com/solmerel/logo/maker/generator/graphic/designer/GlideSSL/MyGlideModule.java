/*
 * Sends Glide's GlideUrl-to-InputStream image loads through an OkHttp client built by
 * OkHttpProvider instead of Glide's default network stack. applyOptions only defers to the base
 * class.
 */
package com.solmerel.logo.maker.generator.graphic.designer.GlideSSL;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import network.OkHttpProvider;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient okHttpClient = OkHttpProvider.createClient();
        // replace, unlike append, drops the loaders already registered for this model and data
        // pair, so requests of that kind go only through this OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}

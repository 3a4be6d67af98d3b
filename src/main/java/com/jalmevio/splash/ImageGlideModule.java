/*
 * Sets Glide startup options: it registers no extra components and has the builder decode bitmaps
 * preferring ARGB_8888.
 */
package com.jalmevio.splash;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

public class ImageGlideModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }
}

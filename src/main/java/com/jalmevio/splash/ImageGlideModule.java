package com.jalmevio.splash;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.DecodeFormat;

public class ImageGlideModule implements com.bumptech.glide.e.a_2 {
    @Override
    public void a(Context context, g_2 glide) {
    }

    @Override
    public void a(Context context, h_2 builder) {
        // Decoding prefers ARGB_8888, which uses four bytes per pixel, over lower-memory formats.
        builder.a(DecodeFormat.PREFER_ARGB_8888);
    }
}

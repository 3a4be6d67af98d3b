/*
 * Abstraction for putting an image into an ImageView from a URL or a local file, with placeholder
 * and error images; GlideImageLoader implements it.
 */
package com.jalmevio.sht.core.common;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import java.io.File;

public interface ImageLoader {
    /**
     * Here the placeholder and error are drawable resource ids; loadUrlWithOptions takes drawables
     * instead.
     */
    void loadUrl(@NonNull ImageView imageView,
                 String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes);

    void loadUrlWithOptions(@NonNull ImageView imageView,
                            String url,
                            int preferredWidth, int preferredHeight, int scaleMode,
                            Drawable placeholderDrawable, Drawable errorDrawable);

    void loadFile(@NonNull ImageView imageView, File file);
}

/*
 * Loads images into ImageViews through Glide, either from a local file or from a URL that first
 * passes through an ImageUrlResolver. The URL overloads all lead into loadUrlWithOptions. loadUrl
 * supplies zero size and mode, loadUrlWithResPlaceholders turns resource ids into drawables, and
 * the resolver decides the final address.
 */
package com.jalmevio.sht.core.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    private ImageUrlResolver urlResolver;

    public GlideImageLoader(ImageUrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    @Override
    public void loadFile(@NonNull ImageView imageView, File file) {
        // File loads get no placeholder or error drawable.
        loadFileWithPlaceholders(imageView, file, null, null);
    }

    public void loadFileWithPlaceholders(@NonNull ImageView imageView, File file, Drawable placeholder, Drawable error) {
        Glide.with(imageView.getContext())
                .load(file)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    @Override
    public void loadUrl(@NonNull ImageView imageView, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes) {
        // Zero width, height and mode leave the choice to the resolver; ThumbUrlResolver turns
        // them into the default image size and mode 31.
        loadUrlWithResPlaceholders(imageView, url, 0, 0, 0, placeholderRes, errorRes);
    }

    public void loadUrlWithResPlaceholders(@NonNull ImageView imageView,
                                           String url,
                                           int preferredWidth, int preferredHeight, int scaleMode,
                                           @DrawableRes int placeHolderRes, @DrawableRes int errorRes) {
        Context context = imageView.getContext();
        // Both ids are looked up before loading starts, so each must name an existing drawable.
        Drawable placeholderDrawable = context.getResources().getDrawable(placeHolderRes);
        Drawable errorDrawable = context.getResources().getDrawable(errorRes);
        loadUrlWithOptions(imageView, url, preferredWidth, preferredHeight, scaleMode, placeholderDrawable, errorDrawable);
    }

    @Override
    public void loadUrlWithOptions(@NonNull ImageView imageView,
                                   String url,
                                   int preferredWidth, int preferredHeight, int scaleMode,
                                   Drawable placeholderDrawable, Drawable errorDrawable) {
        String resolvedUrl = urlResolver.resolveThumbUrl(url, preferredWidth, preferredHeight, scaleMode);
        // When the resolver returns an empty string, no request is started and the view keeps its
        // current image.
        if (!TextUtils.isEmpty(resolvedUrl)) {
            Glide.with(imageView.getContext())
                    .load(resolvedUrl)
                    .placeholder(placeholderDrawable)
                    .error(errorDrawable)
                    .into(imageView);
        }
    }
}

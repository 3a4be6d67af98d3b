/*
 * Small view helpers: resource setters for backgrounds and images, and URL image loading through
 * the app component's image loader.
 */
package com.jalmevio.sht.core.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.jalmevio.sht.core.di.AppComponent;

public class ViewUtil {

    public static void setBackgroundRes(View v, @DrawableRes int res) {
        v.setBackgroundResource(res);
    }

    public static void setImageRes(ImageView iv, @DrawableRes int res) {
        iv.setImageResource(res);
    }

    public static void loadImage(ImageView iv, String url, Drawable placeholder, Drawable error, int width, int height, int radius) {
        // Only null shows the placeholder directly; an empty url still goes to the loader.
        if (url == null) {
            iv.setImageDrawable(placeholder);
        } else {
            // Size and corner radius pass through to the loader unchanged, along with the
            // placeholder and error drawables.
            AppComponent
                    .get()
                    .imageLoader()
                    .loadUrlWithOptions(iv, url, width, height, radius, placeholder, error);
        }
    }
}

/*
 * Turns an image path into a loadable URL, optionally sized for a thumbnail.
 */
package com.jalmevio.sht.core.common;

public interface ImageUrlResolver {
    String resolveUrl(String url);

    String resolveThumbUrl(String url, int width, int height, int mode);
}

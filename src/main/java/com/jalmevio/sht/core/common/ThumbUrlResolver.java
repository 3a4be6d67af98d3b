/*
 * Maps a relative image path to a thumbnail URL on baseUrl. Null or empty input returns an empty
 * string, and any URL starting with "http" is returned unchanged.
 */
package com.jalmevio.sht.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.jalmevio.sht.core.R;
import com.jalmevio.sht.core.util.HashUtil;

public class ThumbUrlResolver implements ImageUrlResolver {
    private final Context context;
    private final String baseUrl;

    public ThumbUrlResolver(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @Override
    public String resolveUrl(String url) {
        return resolveThumbUrl(url, 0, 0, 0);
    }

    @Override
    public String resolveThumbUrl(String url, int width, int height, int mode) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else if (!url.startsWith("http")) {
            // getDimension returns pixels as a float, and the cast drops the fraction.
            int defSize = (int) context.getResources().getDimension(R.dimen.default_image_size);
            if (width <= 0) {
                width = defSize;
            }
            if (height <= 0) {
                height = defSize;
            }
            // only modes 31..33 are accepted, anything else falls back to 31
            switch (mode) {
                case 31:
                case 32:
                case 33:
                    break;
                default:
                    mode = 31;
                    break;
            }
            // Example: with a default size of 200, path "a.png" with width 0, height 0 and mode 0
            // becomes baseUrl + "ecmme/lvyoumall/thumbimg/" + the first and fourth MD5 hex
            // characters + "/200/200/31/" + the path in Base64 + ".auto.jpg". NO_WRAP keeps line
            // breaks out of the Base64 part.
            String md5 = HashUtil.md5Hex(url);
            String encodedUrl = Base64.encodeToString(url.getBytes(), Base64.NO_WRAP);
            url = baseUrl + "ecmme/lvyoumall/thumbimg/" + md5.charAt(0) + "/" + md5.charAt(3) + "/"
                    + width + "/" + height + "/" + mode + "/" + encodedUrl + ".auto.jpg";
        }
        return url;
    }
}

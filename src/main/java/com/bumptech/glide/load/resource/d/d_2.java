/*
 * Writes an a_2 resource by handing it to one of two f_2 delegates: if the wrapper yields an
 * l<Bitmap> the first delegate writes it, otherwise the second receives wrapper.c(). The
 * identifier from a() joins both delegates' identifiers.
 */
package com.bumptech.glide.load.resource.d;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.l;
import com.bumptech.glide.load.f_2;
import com.bumptech.glide.load.resource.c.b_2;

import java.io.OutputStream;

public class d_2 implements f_2<a_2> {
    private final f_2<Bitmap> a;
    private final f_2<b_2> b;
    private String c;

    public d_2(f_2<Bitmap> bitmapEncoder, f_2<b_2> fallbackEncoder) {
        this.a = bitmapEncoder;
        this.b = fallbackEncoder;
    }

    @Override
    public String a() {
        // Built once on the first call and then reused; delegate identifiers "A" and "B" give
        // "AB".
        if (this.c == null) {
            this.c = this.a.a() + this.b.a();
        }
        return this.c;
    }

    @Override
    public boolean a(l<a_2> resource, OutputStream os) {
        a_2 wrapper = resource.b();
        l<Bitmap> bitmapResource = wrapper.b();
        return bitmapResource != null ? this.a.a(bitmapResource, os) : this.b.a(wrapper.c(), os);
    }
}

/*
 * Supplies one full-size, center-cropped ImageView per banner image for a ViewPager, loading each
 * image URL through an injected ImageLoader with the same drawable passed for both placeholder
 * slots. The constructor has the given component fill imageLoader, so the adapter must be built
 * through a GoodsDetailComponent before any page is created; the image list arrives later through
 * setImages.
 */
package com.jalmevio.sht.goods.detail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.model.ImageInfo;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private List<ImageInfo> images;
    /**
     * Package-private so the members injector can assign it; null until the constructor's
     * injection call returns.
     */
    ImageLoader imageLoader;

    public BannerAdapter(GoodsDetailComponent component) {
        component.injectBannerAdapter(this);
    }

    public void setImages(List<ImageInfo> images) {
        this.images = images;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager can be attached before images arrive.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoader.loadUrl(imageView, images.get(position).imageUrl
                , R.drawable.pic_detail_none, R.drawable.pic_detail_none);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

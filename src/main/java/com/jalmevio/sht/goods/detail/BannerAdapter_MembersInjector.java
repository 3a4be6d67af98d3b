/*
 * Fills BannerAdapter's imageLoader field from a Provider held since construction, calling get()
 * on each injectMembers call, so every adapter receives whatever the provider returns at that
 * moment.
 */
package com.jalmevio.sht.goods.detail;

import com.jalmevio.sht.core.common.ImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerAdapter_MembersInjector
    implements MembersInjector<BannerAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BannerAdapter_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BannerAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new BannerAdapter_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BannerAdapter instance) {
    // A null target is rejected up front with a clear message rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}

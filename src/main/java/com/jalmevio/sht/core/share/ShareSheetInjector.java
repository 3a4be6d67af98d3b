/*
 * Fills the fragment's wxApi and toastHelper fields from two Dagger providers. create builds an
 * instance that keeps the providers, and every injectMembers call asks each provider again with
 * get().
 */
package com.jalmevio.sht.core.share;

import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareSheetInjector implements MembersInjector<ShareSheetFragment> {
  private final Provider<IWXAPI> wxApiProvider;

  private final Provider<ToastHelper> toastProvider;

  public ShareSheetInjector(
      Provider<IWXAPI> wxApiProvider,
      Provider<ToastHelper> toastProvider) {
    // assert only fires when assertions are enabled; otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  @Override
  public void injectMembers(ShareSheetFragment instance) {
    // Fails fast with a clear message instead of a bare exception on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.wxApi = wxApiProvider.get();
    instance.toastHelper = toastProvider.get();
  }

  public static MembersInjector<ShareSheetFragment> create(
      Provider<IWXAPI> wxApiProvider,
      Provider<ToastHelper> toastProvider) {
    return new ShareSheetInjector(wxApiProvider, toastProvider);
  }
}

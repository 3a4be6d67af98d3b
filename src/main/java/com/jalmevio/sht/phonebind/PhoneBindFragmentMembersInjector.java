/*
 * Copies one value from each of four providers into the matching package-private fields of a
 * PhoneBindFragment. PhoneBindComponent creates it once and calls injectMembers for each fragment.
 */
package com.jalmevio.sht.phonebind;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhoneBindFragmentMembersInjector
    implements MembersInjector<PhoneBindFragment> {
  private final Provider<AppSettings> repositoryProvider;
  private final Provider<MemberApi> apiProvider;
  private final Provider<ToastHelper> toasterProvider;
  private final Provider<String> token2tProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider first shows up as
   * a NullPointerException in injectMembers.
   */
  public PhoneBindFragmentMembersInjector(
      Provider<MemberApi> apiProvider,
      Provider<AppSettings> repositoryProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<String> token2tProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert token2tProvider != null;
    this.token2tProvider = token2tProvider;
  }

  public static MembersInjector<PhoneBindFragment> create(
      Provider<MemberApi> apiProvider,
      Provider<AppSettings> repositoryProvider,
      Provider<ToastHelper> toasterProvider,
      Provider<String> token2tProvider) {
    return new PhoneBindFragmentMembersInjector(
        apiProvider, repositoryProvider, toasterProvider, token2tProvider);
  }

  @Override
  public void injectMembers(PhoneBindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // get is called on every injection, so each fragment receives whatever the providers return at
    // that moment. A provider that throws leaves the fields after it unset.
    instance.api = apiProvider.get();
    instance.appSettings = repositoryProvider.get();
    instance.toaster = toasterProvider.get();
    instance.token = token2tProvider.get();
  }
}

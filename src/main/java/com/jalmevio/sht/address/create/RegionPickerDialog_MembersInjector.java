/*
 * Dagger members injector for RegionPickerDialog, built from providers for AddressApi and
 * ToastHelper. Each injectMembers call takes one value from each provider and writes it into the
 * dialog's repo and toaster fields.
 */
package com.jalmevio.sht.address.create;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegionPickerDialog_MembersInjector
    implements MembersInjector<RegionPickerDialog> {
  private final Provider<AddressApi> repoProvider;

  private final Provider<ToastHelper> toasterProvider;

  public RegionPickerDialog_MembersInjector(
      Provider<AddressApi> repoProvider,
      Provider<ToastHelper> toasterProvider) {
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<RegionPickerDialog> create(
      Provider<AddressApi> repoProvider,
      Provider<ToastHelper> toasterProvider) {
    return new RegionPickerDialog_MembersInjector(repoProvider, toasterProvider);
  }

  @Override
  public void injectMembers(RegionPickerDialog instance) {
    // A null dialog is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repo = this.repoProvider.get();
    instance.toaster = this.toasterProvider.get();
  }
}

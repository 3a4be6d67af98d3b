/*
 * Fills MineVerifyActivity's package-private apiService and toaster from the two providers,
 * calling get on each once per injection, and rejects a null activity with NullPointerException.
 * The providers come from MineVerifyComponentImpl, which hands the same pair to the form
 * fragment's injector.
 */
package org.jalmevio.sht.mine.verify;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineVerifyMembersInjector implements MembersInjector<MineVerifyActivity> {
  private final Provider<AgentApi> apiProvider;
  private final Provider<ToastHelper> toastProvider;

  public MineVerifyMembersInjector(
      Provider<AgentApi> apiProvider, Provider<ToastHelper> toastProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<MineVerifyActivity> create(
      Provider<AgentApi> apiProvider, Provider<ToastHelper> toastProvider) {
    return new MineVerifyMembersInjector(apiProvider, toastProvider);
  }

  @Override
  public void injectMembers(MineVerifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
    instance.toaster = toastProvider.get();
  }
}

/*
 * Fills a MineVerifyFormFragment's apiService and toaster fields from two providers, calling get
 * on each once per injection. A null fragment is rejected with NullPointerException before any
 * field is written.
 */
package org.jalmevio.sht.mine.verify;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineVerifyFormFragmentMembersInjector
    implements MembersInjector<MineVerifyFormFragment> {
  private final Provider<AgentApi> apiProvider;
  private final Provider<ToastHelper> toastProvider;

  public MineVerifyFormFragmentMembersInjector(
      Provider<AgentApi> apiProvider, Provider<ToastHelper> toastProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<MineVerifyFormFragment> create(
      Provider<AgentApi> apiProvider, Provider<ToastHelper> toastProvider) {
    return new MineVerifyFormFragmentMembersInjector(apiProvider, toastProvider);
  }

  @Override
  public void injectMembers(MineVerifyFormFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the fields directly, which is why the fragment declares them package-private instead
    // of private.
    instance.apiService = apiProvider.get();
    instance.toaster = toastProvider.get();
  }
}

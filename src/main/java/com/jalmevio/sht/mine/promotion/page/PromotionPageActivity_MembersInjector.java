/*
 * Fills the activity's toaster and userInfo fields from two providers when injectMembers is
 * called; the component makes one injector through create and reuses it for every inject call.
 */
package com.jalmevio.sht.mine.promotion.page;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionPageActivity_MembersInjector implements MembersInjector<PromotionPageActivity> {
  private final Provider<ToastHelper> toasterProvider;

  private final Provider<AppSettings> userInfoProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider shows up later as a NullPointerException inside injectMembers.
   */
  public PromotionPageActivity_MembersInjector(
      Provider<ToastHelper> toasterProvider, Provider<AppSettings> userInfoProvider) {
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<PromotionPageActivity> create(
      Provider<ToastHelper> toasterProvider, Provider<AppSettings> userInfoProvider) {
    return new PromotionPageActivity_MembersInjector(toasterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(PromotionPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes values from the providers again, so injecting the same activity a second
    // time replaces both fields.
    instance.toaster = toasterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}

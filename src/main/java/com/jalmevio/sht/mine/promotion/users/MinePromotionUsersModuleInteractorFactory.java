/*
 * Adapts MinePromotionUsersModule.provideInteractor into a Factory: each get pulls an AgentApi and
 * a ToastHelper from their providers, passes them to the module, and fails with
 * NullPointerException if the module returns null. Because provideInteractor builds a new
 * presenter on every call, a caller that needs a single instance wraps this factory, as the
 * component does with DoubleCheck.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MinePromotionUsersModuleInteractorFactory implements Factory<ListContract.ListView> {
  private final MinePromotionUsersModule module;
  private final Provider<AgentApi> apiServiceProvider;
  private final Provider<ToastHelper> userInfoProvider;

  public MinePromotionUsersModuleInteractorFactory(
      MinePromotionUsersModule module,
      Provider<AgentApi> apiServiceProvider,
      Provider<ToastHelper> userInfoProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments pass here and
    // fail later in get.
    assert module != null;
    this.module = module;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public ListContract.ListView get() {
    // Both providers are read on every call, in the order api first, then toast helper.
    return Preconditions.checkNotNull(module.provideInteractor(apiServiceProvider.get(), userInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListContract.ListView> create(
      MinePromotionUsersModule module,
      Provider<AgentApi> apiServiceProvider,
      Provider<ToastHelper> userInfoProvider) {
    return new MinePromotionUsersModuleInteractorFactory(module, apiServiceProvider, userInfoProvider);
  }
}

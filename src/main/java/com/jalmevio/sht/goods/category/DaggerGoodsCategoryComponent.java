/*
 * Connects GoodsCategoryActivity to the app-wide AppComponent. The Builder takes an AppComponent,
 * and build() passes it to the constructor. initialize() wraps it in two providers and gives them
 * to GoodsCategoryActivity_MembersInjector. inject() then delegates to that injector, so
 * setAppModule must be called before build() and build() before inject().
 */
package com.jalmevio.sht.goods.category;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerGoodsCategoryComponent implements GoodsCategoryComponent {
  private Provider<GoodsApi> categoryApiProvider;

  private Provider<ToastHelper> repoProvider;

  private MembersInjector<GoodsCategoryActivity> membersInjector;

  private DaggerGoodsCategoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both providers must exist before the injector is created, because create() takes them as
   * arguments.
   */
  private void initialize(final Builder builder) {

    this.categoryApiProvider = new CategoryApiProvider(builder.appModule);

    this.repoProvider = new RepoProvider(builder.appModule);

    this.membersInjector =
        GoodsCategoryActivity_MembersInjector.create(categoryApiProvider, repoProvider);
  }

  @Override
  public void inject(GoodsCategoryActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;

    private Builder() {}

    /**
     * Rejects a null AppComponent at once through checkNotNull, so build() can only see null when
     * this setter was never called.
     */
    public Builder setAppModule(AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type when setAppModule was never
     * called.
     */
    public GoodsCategoryComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerGoodsCategoryComponent(this);
    }
  }

  /**
   * Each get() asks the AppComponent again and nothing is cached here, so the AppComponent alone
   * decides whether the same GoodsApi instance comes back.
   */
  private static class CategoryApiProvider implements Provider<GoodsApi> {
    private final AppComponent appComponent;

    CategoryApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GoodsApi get() {
      return provideCategoryApi();
    }

    public GoodsApi provideCategoryApi() {
      // A null from goodsApi() throws a NullPointerException with this message instead of being
      // injected into the activity.
      return Preconditions.checkNotNull(appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepoProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    RepoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return provideRepo();
    }

    public ToastHelper provideRepo() {
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

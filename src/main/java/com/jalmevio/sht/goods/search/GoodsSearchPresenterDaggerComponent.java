/*
 * Fills a FeedbackViewModel with the goods API and toast helper taken from the app component. No
 * module is involved, so the builder needs only the app component. initialize wires both providers
 * into FeedbackViewModel_MembersInjector, and inject passes the target to it.
 */
package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class GoodsSearchPresenterDaggerComponent implements GoodsSearchPresenterComponent {
  private javax.inject.Provider<GoodsApi> repositoryProvider;

  private javax.inject.Provider<ToastHelper> settingsProvider;

  private dagger.MembersInjector<FeedbackViewModel> injector;

  private GoodsSearchPresenterDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Neither provider is wrapped in DoubleCheck, so each injection asks the app component again.
    // Whether the same instance comes back depends on the app component.
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    // Created after both providers, which it captures.
    this.injector =
        FeedbackViewModel_MembersInjector.create(repositoryProvider, settingsProvider);
  }

  @Override
  public void inject(FeedbackViewModel presenter) {
    injector.injectMembers(presenter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, before build is reached.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Calling build without an app component throws IllegalStateException naming AppComponent.
     */
    public GoodsSearchPresenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsSearchPresenterDaggerComponent(this);
    }
  }

  /**
   * Both providers throw NullPointerException with the message when the app component returns
   * null, rather than injecting null.
   */
  private static class RepositoryProvider implements javax.inject.Provider {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public GoodsApi provideGoodsApi() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return this.provideGoodsApi();
    }
  }

  private static class SettingsProvider implements javax.inject.Provider {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ToastHelper provideToastHelper() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object get() {
      return this.provideToastHelper();
    }
  }
}

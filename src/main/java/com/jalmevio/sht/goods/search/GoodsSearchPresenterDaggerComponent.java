package com.jalmevio.sht.goods.search;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Injects a FeedbackViewModel with the goods API and toast helper from AppComponent. There is no
 * module, so only AppComponent must be set.
 */
public final class GoodsSearchPresenterDaggerComponent implements GoodsSearchPresenterComponent {
  private javax.a.a_2<GoodsApi> repositoryProvider;

  private javax.a.a_2<ToastHelper> settingsProvider;

  private b.a_2<FeedbackViewModel> injector;

  private GoodsSearchPresenterDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both providers must exist before the members injector is created, because it takes them as
   * arguments.
   */
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.settingsProvider = new SettingsProvider(builder.appComponent);

    this.injector =
        FeedbackViewModel_MembersInjector.create(repositoryProvider, settingsProvider);
  }

  @Override
  public void inject(FeedbackViewModel presenter) {
    injector.a(presenter);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.c_2.a(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if appComponent was never set.
     */
    public GoodsSearchPresenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new GoodsSearchPresenterDaggerComponent(this);
    }
  }

  /**
   * Reads the GoodsApi from AppComponent on every call; nothing is cached here.
   */
  private static class RepositoryProvider implements javax.a.a_2 {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public GoodsApi get() {
      return b.a.c_2.a(
          appComponent.goodsApi(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object b() {
      return this.get();
    }
  }

  /**
   * Reads the ToastHelper from AppComponent on every call.
   */
  private static class SettingsProvider implements javax.a.a_2 {
    private final AppComponent appComponent;

    SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    public ToastHelper get() {
      return b.a.c_2.a(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Object b() {
      return this.get();
    }
  }
}

/*
 * Wires dependency injection for the phone-binding fragment by hand. The builder takes an
 * AppComponent, initialize wraps four of its accessors in providers and passes them to
 * PhoneBindFragmentMembersInjector, and inject then fills the fragment's fields. Each provider
 * calls the AppComponent again on every get and caches nothing.
 */
package com.jalmevio.sht.phonebind;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhoneBindComponent implements PhoneBindPresenter {
  private Provider<AppSettings> repositoryProvider;
  private Provider<MemberApi> apiProvider;
  private Provider<ToastHelper> toasterProvider;
  /**
   * This provider fills the fragment's token field, but StringProvider reads
   * appComponent.baseUrl(), so the injected value is that base URL string.
   */
  private Provider<String> token2tProvider;
  private MembersInjector<PhoneBindFragment> phoneBindFragmentMembersInjector;

  private PhoneBindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must exist before create receives them. Note that create takes them in the order
   * api, settings, toaster, string, which is not the order of the fields.
   */
  private void initialize(final Builder builder) {
    this.apiProvider = new ApiServiceProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.toasterProvider = new ToastProvider(builder.appComponent);
    this.token2tProvider = new StringProvider(builder.appComponent);
    this.phoneBindFragmentMembersInjector = PhoneBindFragmentMembersInjector.create(apiProvider, repositoryProvider, toasterProvider, token2tProvider);
  }

  @Override
  public void inject(PhoneBindFragment fragment) {
    phoneBindFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when appComponent was never set, so a built component
     * never holds a null AppComponent.
     */
    public PhoneBindPresenter build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PhoneBindComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException, not later when build is
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The four provider classes below share one pattern: each get calls the matching AppComponent
   * accessor anew and turns a null result into a NullPointerException with the message shown.
   */
  private static class RepositoryProvider implements Provider<AppSettings> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppSettings get() {
      return Preconditions.checkNotNull(appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<MemberApi> {
    private final AppComponent appComponent;

    ApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MemberApi get() {
      return Preconditions.checkNotNull(appComponent.memberApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToastProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    ToastProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StringProvider implements Provider<String> {
    private final AppComponent appComponent;

    StringProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(appComponent.baseUrl(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

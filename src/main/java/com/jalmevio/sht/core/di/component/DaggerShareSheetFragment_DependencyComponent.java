/*
 * Builds the injector for ShareSheetFragment from an AppComponent. Builder.appComponent must be
 * called before build(). The constructor wraps the component's wxApi() and toastHelper() in
 * Providers that ShareSheetInjector uses, and inject() fills a fragment's fields through that
 * injector. Each provider asks the AppComponent again whenever get() runs, so nothing is cached
 * here.
 */
package com.jalmevio.sht.core.di.component;

import com.jalmevio.sht.core.share.ShareSheetFragment;
import com.jalmevio.sht.core.share.ShareSheetInjector;
import com.jalmevio.sht.core.util.ToastHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerShareSheetFragment_DependencyComponent {
  private MembersInjector<ShareSheetFragment> shareSheetFragmentMembersInjector;

  private DaggerShareSheetFragment_DependencyComponent(final Builder builder) {
    // The injector is created once per component. A null returned by the AppComponent fails only
    // when a provider's get() runs, as a NullPointerException from checkNotNull, and not at build
    // time.
    this.shareSheetFragmentMembersInjector =
        ShareSheetInjector.create(
            new Provider<IWXAPI>() {
              @Override
              public IWXAPI get() {
                return Preconditions.checkNotNull(builder.appComponent.wxApi(), "Cannot return null from a non-@Nullable component method");
              }
            },
            new Provider<ToastHelper>() {
              @Override
              public ToastHelper get() {
                return Preconditions.checkNotNull(builder.appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
              }
            });
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(ShareSheetFragment fragment) {
    shareSheetFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerShareSheetFragment_DependencyComponent build() {
      // Only a component with an AppComponent set gets past here, since appComponent(null) already
      // throws in checkNotNull.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShareSheetFragment_DependencyComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

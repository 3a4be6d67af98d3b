/*
 * Wires the message screen's dependencies. The Builder collects an AppComponent and a
 * MessageModule, and build() checks that both are present. initialize() then chains providers so
 * that the use-case factory and the fragment injector draw AgentApi and ToastHelper from the
 * AppComponent. inject() fills a MessageFragment's fields through that injector. The providers are
 * created once per component, but each get() asks the AppComponent or the module again.
 */
package com.jalmevio.sht.message;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Supplies the ListView use case; each get() builds a new one through MessageModule.
   */
  private javax.inject.Provider<ListContract.ListView> useCaseProvider;

  private javax.inject.Provider<AgentApi> apiProvider;

  private javax.inject.Provider<ToastHelper> repositoryProvider;

  private dagger.MembersInjector<MessageFragment> fragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The two AppComponent-backed providers must exist before the factory and injector below,
    // because those capture them at creation.
    this.apiProvider = new ApiProvider(builder.appComponent);

    this.repositoryProvider = new RepositoryProvider(builder.appComponent);

    this.useCaseProvider =
        MessageModule_ProvideMessageUseCaseFactory.create(
            builder.messageModule, apiProvider, repositoryProvider);

    this.fragmentMembersInjector =
        MessageFragment_MembersInjector.create(useCaseProvider, apiProvider, repositoryProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so build() can only find a dependency missing when its setter was
      // never called.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = dagger.internal.Preconditions.checkNotNull(messageModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming whichever of the two is unset, checking the module
     * first.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }
  }

  private static class ApiProvider implements javax.inject.Provider<AgentApi> {
    private final AppComponent appComponent;

    ApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgentApi get() {
      // Asks the AppComponent on every call; a null result throws with this message instead of
      // reaching the fragment.
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements javax.inject.Provider<ToastHelper> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return dagger.internal.Preconditions.checkNotNull(
          appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

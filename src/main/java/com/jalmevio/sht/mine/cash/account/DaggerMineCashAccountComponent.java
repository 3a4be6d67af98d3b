/*
 * Wires dependencies for the cash account screens from one AppComponent. Providers for AgentApi
 * and ToastHelper read from it, and two members injectors use them: the info activity gets only
 * AgentApi, while the form fragment gets both. Each screen builds its own component in onCreate.
 * The providers cache nothing, so every injection asks AppComponent again.
 */
package com.jalmevio.sht.mine.cash.account;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMineCashAccountComponent implements MineCashAccountComponent {
  private Provider<AgentApi> repositoryProvider;

  private Provider<ToastHelper> sessionProvider;

  private MembersInjector<MineCashAccountInfoActivity> mineCashAccountInfoActivityMembersInjector;

  private MembersInjector<MineCashAccountFormFragment> mineCashAccountFormFragmentMembersInjector;

  private DaggerMineCashAccountComponent(DaggerMineCashAccountComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerMineCashAccountComponentBuilder builder() {
    return new DaggerMineCashAccountComponentBuilder();
  }

  /**
   * The activity injector needs only repositoryProvider, so it is created before sessionProvider.
   * The fragment injector uses both, so it must come after sessionProvider is assigned.
   */
  private void initialize(final DaggerMineCashAccountComponentBuilder builder) {

    this.repositoryProvider = new MineCashAccountRepositoryProvider(builder.component);

    this.mineCashAccountInfoActivityMembersInjector =
        MineCashAccountInfoActivityMembersInjector.create(repositoryProvider);

    this.sessionProvider = new MineCashAccountSessionProvider(builder.component);

    this.mineCashAccountFormFragmentMembersInjector =
        MineCashAccountFormFragmentMembersInjector.create(repositoryProvider, sessionProvider);
  }

  @Override
  public void injectActivity(MineCashAccountInfoActivity activity) {
    mineCashAccountInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectFragment(MineCashAccountFormFragment fragment) {
    mineCashAccountFormFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerMineCashAccountComponentBuilder {
    private AppComponent component;

    private DaggerMineCashAccountComponentBuilder() {}

    /**
     * build() throws IllegalStateException if appComponent(...) was never called. The setter
     * itself already rejects a null argument.
     */
    public MineCashAccountComponent build() {
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineCashAccountComponent(this);
    }

    public DaggerMineCashAccountComponentBuilder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Reads agentApi() from the AppComponent on each get() and throws NullPointerException if it
   * returns null.
   */
  private static class MineCashAccountRepositoryProvider implements Provider<AgentApi> {
    private final AppComponent component;

    MineCashAccountRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AgentApi get() {
      return Preconditions.checkNotNull(
          component.agentApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads toastHelper() from the AppComponent on each get(), with the same null rejection.
   */
  private static class MineCashAccountSessionProvider implements Provider<ToastHelper> {
    private final AppComponent component;

    MineCashAccountSessionProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(
          component.toastHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

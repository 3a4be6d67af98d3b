/*
 * Wires the bill list's dependencies. The builder takes a BillsPresenterModule and an
 * AppComponent, and initialize chains the AgentApi and ToastHelper providers through the presenter
 * factory into a members injector. inject then hands the fragment to that injector. The providers
 * are built once per component but cache nothing, so each injection queries AppComponent again and
 * creates a new presenter.
 */
package com.jalmevio.sht.mine.bills;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerBillsComponent implements BillsComponent {
  private Provider<AgentApi> repositoryProvider;

  private Provider<ToastHelper> sessionProvider;

  private Provider<ListContract.ListView> presenterProvider;

  private MembersInjector<BillsListFragment> billsListFragmentMembersInjector;

  /**
   * Private, so instances only come from DaggerBillsComponentBuilder.build(), after both inputs
   * are checked.
   */
  private DaggerBillsComponent(DaggerBillsComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerBillsComponentBuilder builder() {
    return new DaggerBillsComponentBuilder();
  }

  /**
   * The order of assignments matters. The presenter factory reads both providers, and the injector
   * reads presenterProvider, so each field must be set before the next line uses it.
   */
  private void initialize(final DaggerBillsComponentBuilder builder) {

    this.repositoryProvider = new BillsRepositoryProvider(builder.appComponent);

    this.sessionProvider = new BillsSessionProvider(builder.appComponent);

    this.presenterProvider =
        BillsPresenterModuleProvidePresenterFactory.create(
            builder.presenterModule, repositoryProvider, sessionProvider);

    this.billsListFragmentMembersInjector =
        BillsListFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(BillsListFragment fragment) {
    billsListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Each setter rejects null at once through checkNotNull. build() then throws
   * IllegalStateException naming the first missing input, checking the module before the
   * AppComponent.
   */
  public static final class DaggerBillsComponentBuilder {
    private BillsPresenterModule presenterModule;

    private AppComponent appComponent;

    private DaggerBillsComponentBuilder() {}

    public BillsComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(BillsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillsComponent(this);
    }

    public DaggerBillsComponentBuilder presenterModule(BillsPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public DaggerBillsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads agentApi() from the AppComponent on every get() and turns a null result into a
   * NullPointerException.
   */
  private static class BillsRepositoryProvider implements Provider<AgentApi> {
    private final AppComponent appComponent;

    BillsRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgentApi get() {
      return Preconditions.checkNotNull(
          appComponent.agentApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads toastHelper() from the AppComponent on every get(), with the same null rejection.
   */
  private static class BillsSessionProvider implements Provider<ToastHelper> {
    private final AppComponent appComponent;

    BillsSessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ToastHelper get() {
      return Preconditions.checkNotNull(
          appComponent.toastHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Dagger component for the reward screen. The builder must receive both a BountyModule and an
 * AppComponent before build. initialize then chains the providers: AgentApi and ToastHelper come
 * from the AppComponent, the presenter comes from BountyUseCaseFactory wrapped in DoubleCheck, and
 * the members injector is built from that presenter provider. inject hands a fragment to the
 * injector, so every fragment injected through one component instance gets the same presenter.
 */
package com.jalmevio.sht.mine.sale.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerBountyComponent implements BountyComponent {
    private javax.inject.Provider<AgentApi> apiServiceProvider;
    private javax.inject.Provider<ToastHelper> localRepositoryProvider;
    private javax.inject.Provider<ListView> presenterProvider;
    private dagger.MembersInjector<MineSaleBountyFragment> fragmentMembersInjector;

    private DaggerBountyComponent(BountyComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BountyComponentBuilder builder() {
        return new BountyComponentBuilder();
    }

    private void initialize(final BountyComponentBuilder builder) {
        // The two AppComponent providers must exist before the factory that uses them is created,
        // and the presenter provider must exist before the injector. Reordering these lines would
        // pass null providers along.
        this.apiServiceProvider = new Factory_ApiServiceProvider(builder.appComponent);
        this.localRepositoryProvider = new Factory_ToastHelperProvider(builder.appComponent);
        // DoubleCheck builds the presenter lazily on the first get and returns that same instance
        // afterwards.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(BountyUseCaseFactory.create(builder.fragmentModule, apiServiceProvider, localRepositoryProvider));
        this.fragmentMembersInjector = BountyFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(MineSaleBountyFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class BountyComponentBuilder {
        private BountyModule fragmentModule;
        private AppComponent appComponent;

        private BountyComponentBuilder() {
        }

        public BountyComponent build() {
            // A missing dependency fails here with IllegalStateException rather than later, during
            // injection.
            if (fragmentModule == null) {
                throw new IllegalStateException(BountyModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBountyComponent(this);
        }

        public BountyComponentBuilder setFragmentModule(BountyModule fragmentModule) {
            // checkNotNull makes a null module fail at once with NullPointerException; the
            // AppComponent setter below does the same.
            this.fragmentModule = dagger.internal.Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public BountyComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class Factory_ApiServiceProvider implements javax.inject.Provider<AgentApi> {
        private final AppComponent component;

        Factory_ApiServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AgentApi get() {
            // Asks the AppComponent on each call and turns a null agentApi into a
            // NullPointerException. Because the presenter is cached, this only runs when the
            // presenter is first built.
            return dagger.internal.Preconditions.checkNotNull(component.agentApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class Factory_ToastHelperProvider implements javax.inject.Provider<ToastHelper> {
        private final AppComponent component;

        Factory_ToastHelperProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ToastHelper get() {
            return dagger.internal.Preconditions.checkNotNull(component.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

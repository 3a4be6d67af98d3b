/*
 * Wires the bounty screen's dependencies. The builder collects a BountyModule and an AppComponent,
 * and build requires both. initialize turns the AppComponent's agentApi and toastHelper getters
 * into providers and feeds them, with the module, to BountyInteractorFactory. That factory is
 * cached with DoubleCheck, and the cached provider goes to the members injector. inject then sets
 * the fragment's interactor from it.
 */
package com.jalmevio.sht.mine.promotion.bounty;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract.ListView;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerBountyComponent implements BountyComponent {
    private javax.inject.Provider<ListView> interactorProvider;
    private dagger.MembersInjector<PromotionBountyFragment> membersInjector;
    private javax.inject.Provider<ToastHelper> dataStoreProvider;
    private javax.inject.Provider<AgentApi> userApiProvider;

    /**
     * Both setters reject null at once with checkNotNull; build reports a missing module before a
     * missing AppComponent.
     */
    public static final class BountyComponentBuilder {
        private BountyModule bountyModule;
        private AppComponent appComponent;

        private BountyComponentBuilder() {
        }

        public BountyComponentBuilder module(BountyModule bountyModule) {
            this.bountyModule = dagger.internal.Preconditions.checkNotNull(bountyModule);
            return this;
        }

        public BountyComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BountyComponent build() {
            if (this.bountyModule == null) {
                throw new IllegalStateException(BountyModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerBountyComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }

    /**
     * Turns AppComponent.toastHelper() into a provider, checking for null on every get, so a null
     * from the app component fails here with a NullPointerException.
     */
    private static class DataStoreFactory implements javax.inject.Provider {
        private final AppComponent appComponent;

        DataStoreFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ToastHelper provide() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Same pattern for AppComponent.agentApi().
     */
    private static class UserApiFactory implements javax.inject.Provider {
        private final AppComponent appComponent;

        UserApiFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AgentApi provide() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return provide();
        }
    }

    /**
     * Reached only through the builder, after build has checked both inputs.
     */
    private DaggerBountyComponent(BountyComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static BountyComponentBuilder builder() {
        return new BountyComponentBuilder();
    }

    private void initialize(BountyComponentBuilder builder) {
        this.userApiProvider = new UserApiFactory(builder.appComponent);
        this.dataStoreProvider = new DataStoreFactory(builder.appComponent);
        // DoubleCheck creates the ListView on the first get() and returns that same instance
        // afterwards. The two providers above must be assigned before this line because the
        // factory captures them.
        this.interactorProvider = dagger.internal.DoubleCheck.provider(BountyInteractorFactory.create(builder.bountyModule, this.userApiProvider, this.dataStoreProvider));
        this.membersInjector = BountyFragmentMembersInjector.create(this.interactorProvider);
    }

    @Override
    public void inject(PromotionBountyFragment promotionBountyFragment) {
        this.membersInjector.injectMembers(promotionBountyFragment);
    }
}

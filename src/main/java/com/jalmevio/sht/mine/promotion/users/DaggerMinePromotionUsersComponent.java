/*
 * Assembles the dependency graph for the promoted-users list and injects it into
 * MinePromotionUsersFragment. The Builder must receive both the module and an AppComponent before
 * build. initialize turns the AppComponent's agentApi and toastHelper accessors into providers and
 * feeds them, with the module, to the interactor factory. It wraps that factory in DoubleCheck so
 * each component creates one presenter, then hands the presenter to the members injector that
 * inject uses.
 */
package com.jalmevio.sht.mine.promotion.users;

import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMinePromotionUsersComponent implements MinePromotionUsersComponent {
    private Provider<ListContract.ListView> interactorProvider;
    private Provider<AgentApi> apiServiceProvider;
    private Provider<ToastHelper> userInfoProvider;
    private MembersInjector<MinePromotionUsersFragment> fragmentMembersInjector;

    private DaggerMinePromotionUsersComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.apiServiceProvider = new ProvideApiServiceFactory(builder.appComponent);
        this.userInfoProvider = new ProvideUserInfoFactory(builder.appComponent);
        // DoubleCheck calls the factory at most once and caches the result, so the api and toast
        // providers are also read only when the first presenter is built.
        this.interactorProvider = DoubleCheck.provider(
                MinePromotionUsersModuleInteractorFactory.create(
                        builder.usersModule, apiServiceProvider, userInfoProvider));
        this.fragmentMembersInjector =
                MinePromotionUsersFragmentMembersInjector.create(interactorProvider);
    }

    @Override
    public void inject(MinePromotionUsersFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MinePromotionUsersModule usersModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Each missing part throws IllegalStateException naming the absent type; the two setters
         * may be called in either order.
         */
        public MinePromotionUsersComponent build() {
            if (usersModule == null) {
                throw new IllegalStateException(
                        MinePromotionUsersModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMinePromotionUsersComponent(this);
        }

        public Builder usersModule(MinePromotionUsersModule usersModule) {
            // A null module fails here with NullPointerException rather than later at build.
            this.usersModule = Preconditions.checkNotNull(usersModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Exposes appComponent.toastHelper() as a provider, asking the AppComponent on every get and
     * throwing NullPointerException if it returns null.
     */
    private static class ProvideUserInfoFactory implements Provider {
        private final AppComponent appComponent;

        ProvideUserInfoFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ToastHelper getUserInfo() {
            return Preconditions.checkNotNull(
                    appComponent.toastHelper(),
                    "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return this.getUserInfo();
        }
    }

    /**
     * Same pattern for appComponent.agentApi().
     */
    private static class ProvideApiServiceFactory implements Provider {
        private final AppComponent appComponent;

        ProvideApiServiceFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AgentApi getApiService() {
            return Preconditions.checkNotNull(
                    appComponent.agentApi(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return this.getApiService();
        }
    }
}

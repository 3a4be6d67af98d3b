/*
 * Builds the injector for OrderConfirmActivity from an AppComponent. The Builder must receive the
 * AppComponent before build. initialize wraps it in two providers, which ask the AppComponent for
 * an OrderApi and a ToastHelper on every get, and hands both to OrderConfirmMembersInjector, which
 * inject delegates to.
 */
package com.jalmevio.sht.order.confirm;

import com.jalmevio.sht.api.OrderApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerOrderConfirmComponent implements OrderConfirmComponent {
    private Provider<OrderApi> apiProvider;
    private Provider<ToastHelper> toastHelperProvider;
    private MembersInjector<OrderConfirmActivity> orderConfirmActivityMembersInjector;

    private DaggerOrderConfirmComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.apiProvider = new ApiServiceFactory(builder.appComponent);
        this.toastHelperProvider = new ToastHelperFactory(builder.appComponent);
        this.orderConfirmActivityMembersInjector =
                OrderConfirmMembersInjector.create(apiProvider, toastHelperProvider);
    }

    @Override
    public void inject(OrderConfirmActivity activity) {
        orderConfirmActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {}

        public OrderConfirmComponent build() {
            // Fails at build time when appComponent was never set, instead of later during
            // injection.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderConfirmComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here, at the call that passes it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ApiServiceFactory implements Provider<OrderApi> {
        private final AppComponent appComponent;

        ApiServiceFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OrderApi get() {
            // Each get asks the AppComponent again. A null result throws with this message rather
            // than being injected.
            return Preconditions.checkNotNull(
                    appComponent.orderApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ToastHelperFactory implements Provider<ToastHelper> {
        private final AppComponent appComponent;

        ToastHelperFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ToastHelper get() {
            // Same rule as the api provider, applied to the ToastHelper.
            return Preconditions.checkNotNull(
                    appComponent.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

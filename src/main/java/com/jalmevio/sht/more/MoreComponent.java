/*
 * Builds dependency injection for MoreFragment from an AppComponent. The builder needs a non-null
 * AppComponent before build. initialize then wraps four AppComponent methods in providers and
 * passes them to MoreFragmentMembersInjector.create in the order toast, settings, bus, flag.
 * inject only delegates to that injector, so each field value is fetched from the AppComponent
 * when injection runs.
 */
package com.jalmevio.sht.more;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.repo.RxBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

public final class MoreComponent implements MoreInjector {
    private Provider<ToastHelper> toastProvider;
    private Provider<AppSettings> accountProvider;
    private Provider<RxBus> repoProvider;
    private Provider<Boolean> booleanProvider;
    private MembersInjector<MoreFragment> moreFragmentMembersInjector;

    private MoreComponent(MoreComponentBuilder builder) {
        // The assert only runs when assertions are enabled; build, the only caller, always passes
        // itself.
        assert builder != null;
        initialize(builder);
    }
    public static MoreComponentBuilder builder() {
        return new MoreComponentBuilder();
    }

    private void initialize(final MoreComponentBuilder builder) {
        // These providers hold no value of their own: each get() calls the AppComponent again, so
        // repeated injections see whatever it returns at that moment.
        this.toastProvider = new ToastProvider(builder.appComponent);
        this.accountProvider = new AccountProvider(builder.appComponent);
        this.repoProvider = new RepoProvider(builder.appComponent);
        this.booleanProvider = new BooleanProvider(builder.appComponent);
        // The argument order must match create's parameters; the boolean provider ends up in the
        // fragment's payAccountEnabled.
        this.moreFragmentMembersInjector = com.jalmevio.sht.more.MoreFragmentMembersInjector.create(toastProvider, accountProvider, repoProvider, booleanProvider);
    }

    @Override
    public void inject(MoreFragment fragment) {
        moreFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class MoreComponentBuilder {
        private AppComponent appComponent;

        private MoreComponentBuilder() {
        }

        public MoreInjector build() {
            // Fails fast, naming the AppComponent class, when appComponent was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MoreComponent(this);
        }
        public MoreComponentBuilder appComponent(AppComponent appComponent) {
            // Null is rejected here, before build is ever reached.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
    private static class BooleanProvider implements Provider<Boolean> {
        private final AppComponent appComponent;

        BooleanProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Boolean get() {
            // Boxes isInternalBuild, so the fragment's payAccountEnabled follows whether the app
            // is an internal build.
            return Preconditions.checkNotNull(
                    Boolean.valueOf(appComponent.isInternalBuild()), "Cannot return null from a non-@Nullable component method");
        }
    }
    private static class RepoProvider implements Provider<RxBus> {
        private final AppComponent appComponent;

        RepoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxBus get() {
            // Throws NullPointerException with this message if the AppComponent returns null; the
            // settings and toast providers behave the same way.
            return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
        }
    }
    private static class AccountProvider implements Provider<AppSettings> {
        private final AppComponent appComponent;

        AccountProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppSettings get() {
            return Preconditions.checkNotNull(appComponent.appSettings(), "Cannot return null from a non-@Nullable component method");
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
}

/*
 * Assembles the dependencies for MainActivity out of an AppComponent. The builder must receive a
 * non-null AppComponent through setComponent before build. initialize then wraps the component's
 * appSettings, toastHelper and isInternalBuild accessors in providers and hands them to
 * MainActivityMembersInjector. Each provider calls back into the component on every get, so values
 * are read when inject runs, not when the component is built. A later call to inject reads them
 * again.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerMainComponent implements MainActivityInjector {
    private javax.inject.Provider<AppSettings> localStoreProvider;

    private javax.inject.Provider<ToastHelper> toasterProvider;

    private dagger.MembersInjector<MainActivity> mainInjector;

    private DaggerMainComponent(MainComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static MainComponentBuilder builder() {
        return new MainComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainComponentBuilder builder) {
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.toasterProvider = new ToasterProvider(builder.component);
        // The third provider is an inline one that calls isInternalBuild on every get and boxes
        // the result as a Boolean.
        this.mainInjector =
                MainActivityMembersInjector.create(localStoreProvider, toasterProvider, new javax.inject.Provider<Boolean>() {
                    @Override
                    public Boolean get() {
                        return builder.component.isInternalBuild();
                    }
                });
    }

    @Override
    public void inject(MainActivity activity) {
        mainInjector.injectMembers(activity);
    }

    public static final class MainComponentBuilder {
        private AppComponent component;

        private MainComponentBuilder() {
        }

        public MainComponentBuilder setComponent(AppComponent component) {
            // A null argument fails here at once with a NullPointerException, so build's own check
            // only fires when setComponent was never called.
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public MainActivityInjector build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }
    }

    private static class ToasterProvider implements javax.inject.Provider<ToastHelper> {
        private final AppComponent component;

        ToasterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ToastHelper get() {
            // A null toastHelper from the component is rejected with a NullPointerException
            // carrying this message, at injection time rather than at build time.
            return dagger.internal.Preconditions.checkNotNull(
                    component.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LocalStoreProvider implements javax.inject.Provider<AppSettings> {
        private final AppComponent component;

        LocalStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppSettings get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.appSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

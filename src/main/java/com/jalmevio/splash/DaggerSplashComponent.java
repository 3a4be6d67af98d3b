/*
 * Builds the injectors for the splash screen and its background download service from one
 * AppComponent. initialize creates a single settings provider and shares it between both
 * injectors. SplashActivity also receives an image-loader provider, while SplashIntentService also
 * receives MemberApi and AppStartApi providers. The two inject overloads route each caller to its
 * own MembersInjector, chosen by the argument's static type. setComponent must precede build, and
 * every provider asks the component again on each get, throwing a NullPointerException when the
 * component returns null.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.di.component.AppComponent;

public final class DaggerSplashComponent implements SplashComponent {
    private javax.inject.Provider<AppSettings> localStoreProvider;

    private javax.inject.Provider<ImageLoader> adStoreProvider;

    private dagger.MembersInjector<SplashActivity> splashInjector;

    private javax.inject.Provider<MemberApi> apiServiceProvider;

    private javax.inject.Provider<AppStartApi> adServiceProvider;

    private dagger.MembersInjector<SplashIntentService> serviceInjector;

    private DaggerSplashComponent(SplashComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashComponentBuilder builder) {
        // One provider instance serves both injectors, so the activity and the service read
        // settings through the same component call.
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.adStoreProvider = new AdStoreProvider(builder.component);
        // The activity injector needs only settings and the image loader; the service providers
        // below are built even if only the activity is ever injected.
        this.splashInjector =
                SplashActivityInjector.create(localStoreProvider, adStoreProvider);
        this.apiServiceProvider = new ApiServiceProvider(builder.component);
        this.adServiceProvider = new AdServiceProvider(builder.component);
        // Parameter order here (settings, MemberApi, AppStartApi) must match
        // SplashServiceInjector.create.
        this.serviceInjector =
                SplashServiceInjector.create(
                        localStoreProvider, apiServiceProvider, adServiceProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashInjector.injectMembers(activity);
    }

    /**
     * Called from SplashIntentService's constructor, so the component must be buildable before the
     * service runs onHandleIntent.
     */
    @Override
    public void inject(SplashIntentService service) {
        serviceInjector.injectMembers(service);
    }

    public static final class SplashComponentBuilder {
        private AppComponent component;

        private SplashComponentBuilder() {
        }

        public SplashComponentBuilder setComponent(AppComponent component) {
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        public SplashComponent build() {
            // Throws IllegalStateException naming AppComponent's canonical class name when
            // setComponent was skipped.
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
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

    /**
     * Provides the component's ImageLoader to the activity injector, rejecting a null result at
     * get time.
     */
    private static class AdStoreProvider implements javax.inject.Provider<ImageLoader> {
        private final AppComponent component;

        AdStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements javax.inject.Provider<MemberApi> {
        private final AppComponent component;

        ApiServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MemberApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.memberApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provides AppStartApi, which the service uses to fetch start-page data and download its
     * image.
     */
    private static class AdServiceProvider implements javax.inject.Provider<AppStartApi> {
        private final AppComponent component;

        AdServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppStartApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.appStartApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

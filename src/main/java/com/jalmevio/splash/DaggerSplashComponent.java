package com.jalmevio.splash;

import com.jalmevio.sht.api.AppStartApi;
import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.di.component.AppComponent;

public final class DaggerSplashComponent implements SplashComponent {
    private javax.a.a_2<AppSettings> localStoreProvider;

    private javax.a.a_2<ImageLoader> adStoreProvider;

    private b.a_2<SplashActivity> splashInjector;

    private javax.a.a_2<MemberApi> apiServiceProvider;

    private javax.a.a_2<AppStartApi> adServiceProvider;

    private b.a_2<SplashIntentService> serviceInjector;

    private DaggerSplashComponent(SplashComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SplashComponentBuilder builder() {
        return new SplashComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashComponentBuilder builder) {
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.adStoreProvider = new AdStoreProvider(builder.component);
        this.splashInjector =
                SplashActivityInjector.create(localStoreProvider, adStoreProvider);
        this.apiServiceProvider = new ApiServiceProvider(builder.component);
        this.adServiceProvider = new AdServiceProvider(builder.component);
        this.serviceInjector =
                SplashServiceInjector.create(
                        localStoreProvider, apiServiceProvider, adServiceProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
        splashInjector.a(activity);
    }

    @Override
    public void inject(SplashIntentService service) {
        serviceInjector.a(service);
    }

    public static final class SplashComponentBuilder {
        private AppComponent component;

        private SplashComponentBuilder() {
        }

        public SplashComponentBuilder setComponent(AppComponent component) {
            this.component = b.a.c_2.a(component);
            return this;
        }

        public SplashComponent build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSplashComponent(this);
        }
    }

    private static class LocalStoreProvider implements javax.a.a_2<AppSettings> {
        private final AppComponent component;

        LocalStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppSettings b() {
            return b.a.c_2.a(
                    component.appSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AdStoreProvider implements javax.a.a_2<ImageLoader> {
        private final AppComponent component;

        AdStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader b() {
            return b.a.c_2.a(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements javax.a.a_2<MemberApi> {
        private final AppComponent component;

        ApiServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MemberApi b() {
            return b.a.c_2.a(
                    component.memberApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AdServiceProvider implements javax.a.a_2<AppStartApi> {
        private final AppComponent component;

        AdServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppStartApi b() {
            return b.a.c_2.a(
                    component.appStartApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

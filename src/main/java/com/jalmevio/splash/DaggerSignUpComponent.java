package com.jalmevio.splash;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerSignUpComponent implements SignUpActivityInjector {
    private javax.a.a_2<ToastHelper> toasterProvider;

    private javax.a.a_2<MemberApi> apiServiceProvider;

    private javax.a.a_2<AppSettings> localStoreProvider;

    private javax.a.a_2<String> sessionKeyProvider;

    private b.a_2<SignUpBaseActivity> membersInjector;

    private DaggerSignUpComponent(SignUpComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SignUpComponentBuilder builder() {
        return new SignUpComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SignUpComponentBuilder builder) {
        this.toasterProvider = new ToasterProvider(builder.component);
        this.apiServiceProvider = new ApiServiceProvider(builder.component);
        this.localStoreProvider = new LocalStoreProvider(builder.component);
        this.sessionKeyProvider = new SessionKeyProvider(builder.component);
        this.membersInjector =
                SignUpActivityMembersInjector.create(
                        toasterProvider, apiServiceProvider, localStoreProvider, sessionKeyProvider);
    }

    @Override
    public void injectSignUp(SignUpBaseActivity activity) {
        membersInjector.a(activity);
    }

    public static final class SignUpComponentBuilder {
        private AppComponent component;

        private SignUpComponentBuilder() {
        }

        public SignUpActivityInjector build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignUpComponent(this);
        }

        public SignUpComponentBuilder setComponent(AppComponent component) {
            this.component = b.a.c_2.a(component);
            return this;
        }
    }

    private static class ToasterProvider implements javax.a.a_2<ToastHelper> {
        private final AppComponent component;

        ToasterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ToastHelper b() {
            return b.a.c_2.a(
                    component.toastHelper(), "Cannot return null from a non-@Nullable component method");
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

    private static class SessionKeyProvider implements javax.a.a_2<String> {
        private final AppComponent component;

        SessionKeyProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public String b() {
            return b.a.c_2.a(
                    component.sessionKey(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

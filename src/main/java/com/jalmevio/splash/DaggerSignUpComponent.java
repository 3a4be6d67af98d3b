/*
 * Wires SignUpBaseActivity to four values drawn from an AppComponent: the toast helper, MemberApi,
 * app settings and the baseUrl string. SignUpComponentBuilder holds the component, and build
 * refuses to run until setComponent has stored one. initialize then creates one provider per value
 * and passes them to SignUpActivityMembersInjector in the order its create method declares.
 * injectSignUp delegates to that injector. Each provider queries the component lazily on get and
 * throws a NullPointerException if the component returns null.
 */
package com.jalmevio.splash;

import com.jalmevio.sht.api.MemberApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

public final class DaggerSignUpComponent implements SignUpActivityInjector {
    private javax.inject.Provider<ToastHelper> toasterProvider;

    private javax.inject.Provider<MemberApi> apiServiceProvider;

    private javax.inject.Provider<AppSettings> localStoreProvider;

    /**
     * Typed as a String and handed on to the activity's sessionKey field; its value comes from the
     * component's baseUrl.
     */
    private javax.inject.Provider<String> sessionKeyProvider;

    private dagger.MembersInjector<SignUpBaseActivity> membersInjector;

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
        // Argument order follows create's parameter list: toast helper, MemberApi, settings, then
        // the string value.
        this.membersInjector =
                SignUpActivityMembersInjector.create(
                        toasterProvider, apiServiceProvider, localStoreProvider, sessionKeyProvider);
    }

    @Override
    public void injectSignUp(SignUpBaseActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class SignUpComponentBuilder {
        private AppComponent component;

        private SignUpComponentBuilder() {
        }

        public SignUpActivityInjector build() {
            // Guards against build without setComponent. setComponent itself already rejects a
            // null argument, so the field is either unset or non-null.
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignUpComponent(this);
        }

        public SignUpComponentBuilder setComponent(AppComponent component) {
            // Returns the builder for chaining; builder().setComponent(c).build() is the only way
            // to obtain an instance, since the constructor is private.
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }
    }

    private static class ToasterProvider implements javax.inject.Provider<ToastHelper> {
        private final AppComponent component;

        ToasterProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ToastHelper get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiServiceProvider implements javax.inject.Provider<MemberApi> {
        private final AppComponent component;

        ApiServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MemberApi get() {
            // Each get asks the component again; whether that yields the same MemberApi instance
            // every time depends on the AppComponent.
            return dagger.internal.Preconditions.checkNotNull(
                    component.memberApi(), "Cannot return null from a non-@Nullable component method");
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
     * Supplies the component's baseUrl string. Each get repeats the call, so a changed baseUrl is
     * seen at the next injection.
     */
    private static class SessionKeyProvider implements javax.inject.Provider<String> {
        private final AppComponent component;

        SessionKeyProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public String get() {
            return dagger.internal.Preconditions.checkNotNull(
                    component.baseUrl(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

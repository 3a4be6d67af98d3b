/*
 * Wires RegionPickerDialog's injected members to services held by an AppComponent. A caller must
 * call setComponent on the Builder before build(). The private constructor then runs initialize,
 * which wraps the component in two providers and hands them to RegionPickerDialog_MembersInjector.
 * Each later inject call delegates to that one injector, and each provider asks the component for
 * its service again on every get().
 */
package com.jalmevio.sht.address.create;

import com.jalmevio.sht.api.AddressApi;
import com.jalmevio.sht.core.di.component.AppComponent;
import com.jalmevio.sht.core.util.ToastHelper;

/**
 * Component that fills RegionPickerDialog's dependencies from an AppComponent. Instances come
 * only from Builder.build().
 */
public final class AddressCreateComponent2 implements RegionPickerListener {
    private javax.inject.Provider<AddressApi> addressApiProvider;
    private javax.inject.Provider<ToastHelper> toastHelperProvider;
    /**
     * Built once in initialize and reused for every inject call. It can only be created after both
     * providers exist, because create takes them as arguments.
     */
    private dagger.MembersInjector<RegionPickerDialog> addressCreateFragmentMembersInjector;

    private AddressCreateComponent2(Builder builder) {
        // This check runs only when the JVM has assertions enabled. In any case build() always
        // passes its own non-null Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        addressApiProvider = new ConfigProvider(builder.component);
        toastHelperProvider = new HostProvider(builder.component);
        addressCreateFragmentMembersInjector = RegionPickerDialog_MembersInjector.create(addressApiProvider, toastHelperProvider);
    }

    @Override
    public void inject(RegionPickerDialog fragment) {
        addressCreateFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private AppComponent component;

        private Builder() {
        }

        /**
         * Fails fast when setComponent was never called, so neither provider can end up holding a
         * null component.
         */
        public RegionPickerListener build() {
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AddressCreateComponent2(this);
        }

        public Builder setComponent(AppComponent component) {
            // A null argument throws NullPointerException here and is never stored.
            this.component = dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }
    }

    // Supplies the address API taken from the application component.
    private static class ConfigProvider implements javax.inject.Provider {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        public AddressApi get() {
            // Nothing is cached: each get() calls addressApi() again, and a null result throws
            // NullPointerException with this message.
            return dagger.internal.Preconditions.checkNotNull(this.component.addressApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies the toast helper taken from the application component.
    private static class HostProvider implements javax.inject.Provider {
        private final AppComponent component;

        HostProvider(AppComponent component) {
            this.component = component;
        }

        public ToastHelper get() {
            // Same contract as ConfigProvider.get(): toastHelper() is called on every get() and
            // must not return null.
            return dagger.internal.Preconditions.checkNotNull(this.component.toastHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

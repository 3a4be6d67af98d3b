/*
 * Implements Dagger's MembersInjector for HomeFragment, filling the fragment's dependency fields
 * from providers. The static create factory and the constructor store one provider per dependency.
 * injectMembers sets the presenter through the list fragment's injector helper, then assigns each
 * remaining field from its provider's get().
 */
package com.jalmevio.sht.goods;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.goods.list.GoodsListFragmentMembersInjector;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

public final class HomeFragmentMembersInjector implements dagger.MembersInjector<HomeFragment> {
    /**
     * Handed to GoodsListFragmentMembersInjector.injectPresenter rather than read here.
     */
    private final javax.inject.Provider<ListContract.ListView> presenterProvider;
    private final javax.inject.Provider<AppSettings> trackerProvider;
    private final javax.inject.Provider<RxBus> repositoryProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<Refresher> cartRepositoryProvider;
    private final javax.inject.Provider<GoodsApi> apiProvider;

    public HomeFragmentMembersInjector(javax.inject.Provider<ListContract.ListView> presenterProvider,
            javax.inject.Provider<AppSettings> trackerProvider,
            javax.inject.Provider<RxBus> repositoryProvider, javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<Refresher> cartRepositoryProvider, javax.inject.Provider<GoodsApi> apiProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert cartRepositoryProvider != null;
        this.cartRepositoryProvider = cartRepositoryProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Static factory taking the same argument order as the constructor: presenter, tracker,
     * repository, image loader, cart repository, api.
     */
    public static dagger.MembersInjector<HomeFragment> create(
            javax.inject.Provider<ListContract.ListView> presenterProvider,
            javax.inject.Provider<AppSettings> trackerProvider,
            javax.inject.Provider<RxBus> repositoryProvider,
            javax.inject.Provider<ImageLoader> imageLoaderProvider,
            javax.inject.Provider<Refresher> cartRepositoryProvider,
            javax.inject.Provider<GoodsApi> apiProvider) {
        return new HomeFragmentMembersInjector(
                presenterProvider, trackerProvider, repositoryProvider, imageLoaderProvider, cartRepositoryProvider, apiProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A null target throws NullPointerException with this message before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter goes through the base-class injector first, then the fields HomeFragment
        // declares itself are set.
        GoodsListFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        // Each call to injectMembers asks every provider again, so whether the fragment gets
        // shared or new instances depends on how the providers are scoped.
        instance.tracker = trackerProvider.get();
        instance.repository = repositoryProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
        instance.cartRepository = cartRepositoryProvider.get();
        instance.api = apiProvider.get();
    }
}

package com.jalmevio.sht.goods;

import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.goods.list.GoodsListFragmentMembersInjector;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;

/**
 * Fills HomeFragment's dependencies from the providers given at construction.
 */
public final class HomeFragmentMembersInjector implements b.a_2<HomeFragment> {
    private final javax.a.a_2<ListContract.ListView> presenterProvider;
    private final javax.a.a_2<AppSettings> trackerProvider;
    private final javax.a.a_2<RxBus> repositoryProvider;
    private final javax.a.a_2<ImageLoader> imageLoaderProvider;
    private final javax.a.a_2<Refresher> cartRepositoryProvider;
    private final javax.a.a_2<GoodsApi> apiProvider;

    public HomeFragmentMembersInjector(javax.a.a_2<ListContract.ListView> presenterProvider,
            javax.a.a_2<AppSettings> trackerProvider,
            javax.a.a_2<RxBus> repositoryProvider, javax.a.a_2<ImageLoader> imageLoaderProvider, javax.a.a_2<Refresher> cartRepositoryProvider, javax.a.a_2<GoodsApi> apiProvider) {
        // These checks run only when assertions are enabled. Otherwise null providers are stored
        // as given.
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

    public static b.a_2<HomeFragment> create(
            javax.a.a_2<ListContract.ListView> presenterProvider,
            javax.a.a_2<AppSettings> trackerProvider,
            javax.a.a_2<RxBus> repositoryProvider,
            javax.a.a_2<ImageLoader> imageLoaderProvider,
            javax.a.a_2<Refresher> cartRepositoryProvider,
            javax.a.a_2<GoodsApi> apiProvider) {
        return new HomeFragmentMembersInjector(
                presenterProvider, trackerProvider, repositoryProvider, imageLoaderProvider, cartRepositoryProvider, apiProvider);
    }

    @Override
    public void a(HomeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter belongs to the list superclass and goes through its injector. The
        // remaining five fields are assigned directly, so they must stay non-private in
        // HomeFragment.
        GoodsListFragmentMembersInjector.injectPresenter(instance, presenterProvider);
        instance.tracker = trackerProvider.b();
        instance.repository = repositoryProvider.b();
        instance.imageLoader = imageLoaderProvider.b();
        instance.cartRepository = cartRepositoryProvider.b();
        instance.api = apiProvider.b();
    }
}

/*
 * Home screen: a paged goods list headed by a title row, under a toolbar with a message badge. The
 * title row holds an auto-playing banner pager, category and brand shortcuts and three sort links.
 * HomeDataSource loads pages and pushes banners through showBanners; banners that arrive before
 * the title row is bound are parked in pendingBanners and shown from bindTitle. Event bus
 * registrations made in onCreate reload data and update the badge, and onDestroy removes them.
 * Pager auto-play follows the fragment's view lifecycle and hidden state, and the cart refresher
 * runs on load, resume and reshow.
 */
package com.jalmevio.sht.goods;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.biao.intent.router.Router;
import com.jalmevio.sht.api.GoodsApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.ImageLoader;
import com.jalmevio.sht.core.common.UrlLauncher;
import com.jalmevio.sht.core.common.event.RefreshStatusEvent;
import com.jalmevio.sht.core.util.PushUtil;
import com.jalmevio.sht.core.widget.AutoAndInfiniteViewPager;
import com.jalmevio.sht.goods.databinding.HomeTitleBinding;
import com.jalmevio.sht.goods.list.BaseGoodsListFragment;
import com.jalmevio.sht.goods.list.GoodsListRepository;
import com.jalmevio.sht.goods.list.GoodsSearchEntry;
import com.jalmevio.sht.model.HotGoodsInfo;
import com.jalmevio.sht.model.MessageCartCount;
import com.jalmevio.sht.model.PaymentResult;
import com.jalmevio.sht.repo.Refresher;
import com.jalmevio.sht.repo.RxBus;
import com.jalmevio.sht.repo.SchedulerTransformer;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseGoodsListFragment implements HomeView {
    /**
     * Package-visible so HomeFragmentMembersInjector can assign them; they stay null until
     * injection runs.
     */
    AppSettings tracker;
    RxBus repository;
    ImageLoader imageLoader;
    Refresher cartRepository;
    GoodsApi api;
    /**
     * Registrations are kept so onDestroy can remove exactly these subscribers.
     */
    private RxBus.Registration<RefreshStatusEvent> routeSubscriber;
    private RxBus.Registration<MessageCartCount> messageSubscriber;

    /**
     * Pager and indicator of the most recently bound title row; null until bindTitle first runs.
     */
    private AutoAndInfiniteViewPager bannerPager;
    private CircleIndicator indicator;

    /**
     * Adapter tied to the current bannerPager. It is reset to null when a different pager is
     * bound, so showBanners builds a new one.
     */
    private BannerAdapter bannerAdapter;
    /**
     * Banners that arrived before the title row (which holds the pager) was first bound.
     */
    private volatile List<HotGoodsInfo> pendingBanners;
    private Badge badgeView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    /**
     * Builds the message badge on the toolbar icon, which messageSubscriber later updates, and
     * wires icon and search clicks to router pages.
     */
    private void initToolbar(View view) {
        View toolbar = view.findViewById(R.id.toolbar);
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.imageView);
        badgeView = new QBadgeView(view.getContext())
                .bindTarget(imageView)
                .setBadgeTextSize(10.0F, true)
                .setGravityOffset(2.0F, true)
                .setBadgeBackgroundColor(getResources().getColor(R.color.dark_red));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext()).open("activity_message");
            }
        };
        toolbar.findViewById(R.id.imageView).setOnClickListener(listener);
        toolbar.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext()).open("activity_goods_search");
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, after the view exists, because initToolbar looks up toolbar children by id.
        initToolbar(view);
    }

    @Override
    protected AdapterBuilder.Builder withFooter(AdapterBuilder.Builder dBuilder, final ItemSource source) {
        // Position 0 holds the title row, the goods follow after it
        ItemSource withTitle = new ItemSource<Object>() {
            @Override
            public int size() {
                // One extra slot for the title row.
                return source.size() + 1;
            }

            @Override
            public Object get(int position) {
                // Example: with three goods, get(0) is the title marker and get(3) returns
                // source.get(2).
                return position == 0 ? "title" : source.get(position - 1);
            }
        };
        return GoodsSearchEntry.withSearchEntry(dBuilder.addDelegate(new BindingDelegate() {

            @Override
            protected void bind(BindingViewHolder holder, Object item) {
                bindTitle((BindingViewHolder) holder, (String) item);
            }

            @Override
            protected boolean isForViewType(int position, Object o) {
                // Matches the String title marker placed at position 0.
                return o instanceof String;
            }

            protected HomeTitleBinding inflateTitle(LayoutInflater inflater, ViewGroup viewGroup) {
                return HomeTitleBinding.inflate(inflater, viewGroup, false);

            }

            protected void bindTitle(BindingViewHolder<HomeTitleBinding> h, String item) {
                // A recycled or new holder may carry a different pager. Dropping the adapter makes
                // the next showBanners attach a fresh adapter to that pager.
                if (bannerPager != h.binding.bannerPager) bannerAdapter = null;
                // Pager and indicator are stored before the pending banners are shown, since
                // showBanners needs both.
                bannerPager = h.binding.bannerPager;
                indicator = h.binding.indicator;
                // The field is read and cleared in one pass so parked banners are shown once. With
                // a pager now set, showBanners displays them instead of parking them again.
                List<HotGoodsInfo> pending = pendingBanners;
                pendingBanners = null;
                if (pending != null) showBanners(pending);
                h.binding.allCategoriesArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.with(v.getContext()).open("goodsCategory");
                    }
                });
                h.binding.allBrandsArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.with(v.getContext()).open("goodsBrands");
                    }
                });
              // Each sort link opens the same sort page with a different bundle_id label.
              h.binding.sort1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_id", "上新日");
                        Router.with(v.getContext()).open("activity_goods_sorts", bundle);
                    }
                });
              h.binding.sort2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_id", "高佣金");
                        Router.with(v.getContext()).open("activity_goods_sorts", bundle);
                    }
                });
                h.binding.sort3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_id", "爆款热销");
                        Router.with(v.getContext()).open("activity_goods_sorts", bundle);

                    }
                });
            }

            @Override
            protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
                return inflateTitle(inflater, container);
            }
        }), withTitle);
    }

    @Override
    protected GoodsListRepository createRepository() {
        // The data source receives this fragment as its HomeView, so page loads call back into
        // showBanners.
        return new HomeDataSource(this);
    }


    @Override
    public void setPageInfo(int offset, int size) {
        // Shifts the offset by one to account for the title row ahead of the goods; for example,
        // an offset of 0 is passed on as 1.
        super.setPageInfo(offset + 1, size);
    }

    @Override
    public void showBanners(final List<HotGoodsInfo> banners) {
        if (bannerPager == null) {
            // The title row is not bound yet; bindTitle shows these once the pager exists.
            pendingBanners = banners;
            return;
        }
        // post runs the update on the pager's UI thread. The pager exists here: banners that come
        // before the title row is bound wait in pendingBanners above.
        bannerPager.post(new Runnable() {
            @Override
            public void run() {
                // A new adapter always triggers a refresh; an existing one refreshes only when the
                // list changed.
                boolean shouldRefresh = false;
                if (bannerAdapter == null) {
                    bannerAdapter = new BannerAdapter(imageLoader);
                    bannerPager.initAdapter(bannerAdapter, true, false);
                    shouldRefresh = true;
                } else {
                    List<HotGoodsInfo> old = bannerAdapter.banners;
                    // A size difference or a null on either side counts as a change.
                    if (old == null || banners == null || old.size() != banners.size()) {
                        shouldRefresh = true;
                    } else {
                        // Element-wise equals check. For example, old [A, B] and new [A, C] differ
                        // at index 1 and refresh, while equal lists leave the pager and its
                        // current page alone.
                        for (int i = 0; i < old.size(); i++) {
                            if (!old.get(i).equals(banners.get(i))) {
                                shouldRefresh = true;
                                break;
                            }
                        }
                    }
                }
                if (shouldRefresh) {
                    // Data is set before the indicator is attached and the pager refreshed, so
                    // both see the new banner list.
                    bannerAdapter.setBanners(banners);
                    indicator.setViewPager(bannerPager);
                    bannerPager.refresh();
                }
            }
        });
    }


    @Override
    protected void loadData() {
        // Reloading the list also refreshes the cart repository.
        super.loadData();
        cartRepository.refresh();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subscriptions below, which use the injected repository field.
        component.injectAction(this);
        routeSubscriber = new RxBus.Registration<>(RefreshStatusEvent.class, new Consumer<RefreshStatusEvent>() {
            @Override
            public void accept(RefreshStatusEvent statusEvent) throws Exception {
                // Any refresh status reloads the list; status 1 also registers a push alias for
                // the current user id.
                loadData();
                switch (statusEvent.status) {
                    case 1:
                        PushUtil.addAlias2(getContext(), tracker.getUserId());
                        break;
                    default:
                        break;
                }

            }
        });
        repository.subscribe(routeSubscriber);
        messageSubscriber = new RxBus.Registration<>(MessageCartCount.class, new Consumer<MessageCartCount>() {
            @Override
            public void accept(MessageCartCount messageCount) throws Exception {
                // A positive count shows the number on the toolbar badge; zero or a negative count
                // hides it.
                if (messageCount.messageNum > 0) {
                    badgeView.setBadgeNumber(messageCount.messageNum);

                } else {
                    badgeView.hide(true);
                }
            }
        });
        repository.subscribe(messageSubscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
        cartRepository.refresh();
        // Fetches the user's payment choice on each resume and stores the string form of its
        // payment value as the pay way setting.
        api.getPaymentChoice(tracker.getUserId()).flatMap(new ObjectResultMapper()).compose(new SchedulerTransformer()).subscribe(new Consumer<PaymentResult>() {
            @Override
            public void accept(PaymentResult paymentResult) throws Exception {
                String orderId = paymentResult.payment.toString();
                tracker.setPayWay("" + orderId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a destroy that runs without the registrations having been created.
        if (routeSubscriber != null) {
            repository.unsubscribe(routeSubscriber);
        }
        if(messageSubscriber != null){
            repository.unsubscribe(messageSubscriber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops auto-play along with the view so the pager does not keep cycling. bannerPager
        // stays null if the title row was never bound.
        if (bannerPager != null) {
            bannerPager.stopAutoPlay();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // There is nothing to toggle before the title row is bound. Showing the fragment again
        // resumes auto-play and refreshes the cart.
        if (bannerPager != null) {
            if (hidden) {
                bannerPager.stopAutoPlay();
            } else {
                bannerPager.startAutoPlay();
                cartRepository.refresh();
            }
        }
    }

    /**
     * Pager adapter with one full-size ImageView per banner; getCount is 0 while banners is null.
     */
    public static class BannerAdapter extends PagerAdapter {
        /**
         * Public so showBanners can compare the current list with a new one before refreshing.
         */
        public List<HotGoodsInfo> banners;
        private ImageLoader imageLoader;


        public BannerAdapter(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public void setBanners(List<HotGoodsInfo> banners) {
            this.banners = banners;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the ImageView returned by instantiateItem.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed on a data change, so all
            // images are rebuilt from the new list rather than kept.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Final so the click handler opens this banner's link.
            final HotGoodsInfo info = banners.get(position);
            imageLoader.loadUrl(imageView, info.hotGoodsImageUrl, R.drawable.pic_detail_none, R.drawable.pic_detail_none);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlLauncher.openUrl(v.getContext(), info.hotGoodsUrl);
                }
            });
            // The view is added to the container and returned as the page key, and destroyItem
            // later removes that same view.
            container.addView(imageView);
            return imageView;
        }
    }
}

/*
 * Shows the distributor's account page: a header with nickname, income figures and a monthly-sales
 * progress bar, above a column of rows that each open a Router route. Dependencies are injected in
 * onCreate and the view model is built in onViewCreated. Member data is fetched again each time
 * the fragment resumes or becomes visible, so the header is refreshed after returning from any
 * screen opened here. A successful result is saved to AppSettings and pushed into MineViewModel,
 * whose observable fields the two title bindings read.
 */
package com.jalmevio.sht.mine;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.intent.router.Router;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.ObjectResultMapper;
import com.jalmevio.sht.core.common.AppSettings;
import com.jalmevio.sht.core.common.UrlLauncher;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.BaseFragment;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.lib.form.input.FormTextSelectItem;
import com.jalmevio.sht.lib.form.input.databinding.FormSingleTextSelectBinding;
import com.jalmevio.sht.lib.level.progress.databinding.LevelProgressBinding;
import com.jalmevio.sht.mine.a.MineTitleItem01Binding;
import com.jalmevio.sht.mine.a.MineTitleItem02Binding;
import com.jalmevio.sht.model.DistributorInfo;
import com.jalmevio.sht.repo.SchedulerTransformer;

import io.reactivex.functions.Consumer;

import java.net.URLEncoder;

public class MineFragment extends BaseFragment {

    /**
     * These four fields are reachable from the package so MineFragmentInjector can assign them;
     * they stay null until onCreate runs.
     */
    AgentApi api;
    ToastHelper repo;
    AppSettings session;
    protected String baseUrl;

    private MineViewModel viewModel;
    /**
     * Never filled in by this class, so it keeps DistributorInfo's default values; loadData shows
     * it as the fallback when a fetch fails while logged out.
     */
    private final DistributorInfo mineInfo = new DistributorInfo();

    /**
     * Needs viewModel to exist already, which holds for the call from onResume because
     * onViewCreated comes before onResume in the fragment lifecycle.
     */
    private void loadData() {
        api.getMemberIndex()
                .flatMap(new ObjectResultMapper<DistributorInfo>())
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<DistributorInfo>() {
                    @Override
                    public void accept(DistributorInfo distributorInfo) throws Exception {
                        // Saved to the session first, so the stored profile matches what the
                        // header is about to show.
                        session.setUserProfile(distributorInfo);
                        viewModel.update(distributorInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A logged-in user keeps whatever values were already shown; the header is
                        // reset to the blank mineInfo only when logged out.
                        if (!session.isLoggedIn()) {
                            viewModel.update(mineInfo);
                        }
                    }
                });
    }

    private void setupToolbar(View view, Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("我的");
    }

    /**
     * Binds one included row layout, found by id, to its item; a tap opens the Router route held
     * in item.hint.
     */
    private void setupItem(View view, Bundle savedInstanceState, @IdRes int id, final FormTextSelectItem item) {
        FormSingleTextSelectBinding binding = FormSingleTextSelectBinding.bind(view.findViewById(id));
        binding.setItem(item);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.with(view.getContext()).open(item.hint);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any lifecycle callback reaches loadData, since api and session are
        // assigned only here.
        DaggerMineComponent.builder()
                .setAppComponent(AppComponent.get())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_fragment, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads when a hidden fragment is shown again, because onResume does not fire for a
            // hide or show change.
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        SwipeRefreshLayout srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        // The refresh container is disabled, so pull-to-refresh never starts; data is reloaded
        // only through onResume and onHiddenChanged.
        srl.setEnabled(false);

        MineTitleItem01Binding item1 = MineTitleItem01Binding.bind(view.findViewById(R.id.mine_title_item_01));
        MineTitleItem02Binding item2 = MineTitleItem02Binding.bind(view.findViewById(R.id.mine_title_item_02));
        LevelProgressBinding levelProgressView = item2.progressView;

        // One view model serves both title bindings, and the progress view inside the second title
        // item drives its level progress bar.
        viewModel = new MineViewModel(levelProgressView);
        item1.setData(viewModel);
        item2.setData(viewModel);

        setupToolbar(view, savedInstanceState);
        // The first row uses the view model's levelItem so update() can write the grade name into
        // it; the other rows show fixed text.
        setupItem(view, savedInstanceState, R.id.mine_item_01, viewModel.levelItem);
        setupItem(view, savedInstanceState, R.id.mine_item_02, new FormTextSelectItem(R.drawable.me_list_icon_2, "我的代销奖励", "activity_mine_sale_bounty"));
        setupItem(view, savedInstanceState, R.id.mine_item_03, new FormTextSelectItem(R.drawable.me_list_icon_3, "我的推广收入", "activity_mine_promotion_bounty"));
        setupItem(view, savedInstanceState, R.id.mine_item_04, new FormTextSelectItem(R.drawable.me_list_icon_8, "提现", "activity_withdraw_cash"));
        setupItem(view, savedInstanceState, R.id.mine_item_05, new FormTextSelectItem(R.drawable.me_list_icon_7, "更多", "收货地址、认证等", "activity_mine_more"));

        view.findViewById(R.id.toProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext())
                        .open("activity_mine_profile");
            }
        });

        // A tap anywhere on the second title card, which holds the sales progress bar, opens the
        // bounty rules screen.
        view.findViewById(R.id.mine_title_item_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.with(v.getContext())
                        .open("activity_mine_sale_bounty_rules");
            }
        });

        view.findViewById(R.id.explanUserBounty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("bundle_toolbar_title", "收入说明");
                // baseUrl has no trailing '/', so the path starts with one. The
                // whole page URL is encoded into href, so its own ? and & stay inside that
                // parameter.
                UrlLauncher.openUrlWithExtras(view.getContext(),
                        "business://web?href=" + URLEncoder.encode(baseUrl + "/index.php?pf=wap&app=article&act=view&article_id=114377"),
                        extras);
            }
        });
    }
}

/*
 * Shows the list of promoted users in a swipe-refresh screen with a summary header row on top.
 * onCreate builds the DI component with this fragment as the response listener, injects the list
 * presenter into interactor, and hands it to the base class. The recycler view then reads its rows
 * from the presenter's adapter, shifted by one for the header. When the repository reports a
 * first-page response, onUsersResponse updates the header's total count.
 */
package com.jalmevio.sht.mine.promotion.users;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biao.badapter.AdapterBuilder;
import com.biao.badapter.ItemSource;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.mine.promotion.users.databinding.PromotionUserItemBinding;
import com.jalmevio.sht.mine.promotion.users.databinding.PromotionUserTitleBinding;
import com.jalmevio.sht.model.UserMoneyList;

public class MinePromotionUsersFragment extends SwipeRefreshFragment implements UsersResponseListener {

    @Override
    public void setPageInfo(int page, int pageSize) {
        super.setPageInfo(page + 1, pageSize);
    }

    /**
     * Package-visible so the generated members injector can assign it; it stays null until
     * onCreate injects it.
     */
    ListContract.ListView interactor;

    private MinePromotionUsersHeader header = new MinePromotionUsersHeader();

    @Override
    protected void onRecyclerViewCreated(View view, RecyclerView recyclerView, Bundle savedInstanceState) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The header occupies position 0, list items follow it
        ItemSource dataSource = new ItemSource() {
            @Override
            public int size() {
                // Reads the presenter's adapter on each call, so interactor must already be
                // injected, and newly loaded pages show up without copying.
                return interactor.getAdapter().size() + 1;
            }

            @Override
            public Object get(int position) {
                // With 3 loaded users, size is 4 and get(2) returns the user at index 1.
                return position == 0 ? header : interactor.getAdapter().get(position - 1);
            }
        };

        // Picked for the row whose item is the header object; binds that object as the title
        // layout's view model.
        BindingDelegate headerDelegate = new BindingDelegate<PromotionUserTitleBinding, MinePromotionUsersHeader>() {
            @Override
            protected void bind(BindingViewHolder<PromotionUserTitleBinding> holder, MinePromotionUsersHeader item) {
                holder.binding.setViewModel(item);
            }

            @Override
            protected boolean isForViewType(int viewType, Object item) {
                return item instanceof MinePromotionUsersHeader;
            }

            @Override
            protected PromotionUserTitleBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return PromotionUserTitleBinding.inflate(inflater, viewGroup, false);
            }
        };

        // Picked for PromotionUserItem rows; the view type argument is ignored and only the item's
        // class decides.
        BindingDelegate itemDelegate = new BindingDelegate<PromotionUserItemBinding, PromotionUserItem>() {
            @Override
            protected void bind(BindingViewHolder<PromotionUserItemBinding> holder, PromotionUserItem item) {
                holder.binding.setItem(item);
            }

            @Override
            protected boolean isForViewType(int viewType, Object item) {
                return item instanceof PromotionUserItem;
            }

            @Override
            protected PromotionUserItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return PromotionUserItemBinding.inflate(inflater, viewGroup, false);
            }
        };

        AdapterBuilder adapter = AdapterBuilder.builder()
                .addDelegate(headerDelegate)
                .addDelegate(itemDelegate)
                .items(dataSource)
                .build();
        // The same adapter goes to the base class and to the recycler view, so both work on one
        // instance.
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onUsersResponse(UserMoneyList response) {
        // header is the object returned at position 0, so the count shown there comes from this
        // update.
        header.updateTotalCount(response.count);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before setPresenter, otherwise a null interactor is passed on.
        DaggerMinePromotionUsersComponent.builder()
                .appComponent(AppComponent.get())
                .usersModule(new MinePromotionUsersModule(this))
                .build().inject(this);
        this.setPresenter(interactor);
    }
}

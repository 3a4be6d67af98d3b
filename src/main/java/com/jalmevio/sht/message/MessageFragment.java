/*
 * Shows the paged message list in a swipe-refresh RecyclerView and lets the user mark messages
 * read, either one by tapping it or all at once. onCreate injects the use case, AgentApi and
 * ToastHelper, then hands the use case on as presenter. onRecyclerViewCreated binds each
 * MessageItemViewModel through MessageItemBinding and takes its item list from the use case. Read
 * changes go straight to the server through AgentApi.
 */
package com.jalmevio.sht.message;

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
import com.biao.badapter.OnItemClickListener;
import com.biao.delegate.databinding.BindingDelegate;
import com.biao.delegate.databinding.BindingViewHolder;
import com.jalmevio.sht.api.AgentApi;
import com.jalmevio.sht.api.StringResultMapper;
import com.jalmevio.sht.core.common.ListContract;
import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.core.list.SwipeRefreshFragment;
import com.jalmevio.sht.core.util.ToastHelper;
import com.jalmevio.sht.message.databinding.MessageItemBinding;
import com.jalmevio.sht.repo.SchedulerTransformer;

public class MessageFragment extends SwipeRefreshFragment {

    /**
     * Set by injection in onCreate; it serves both as the presenter and as the source of the
     * adapter's item list.
     */
    ListContract.ListView useCase;

    AgentApi api;

    ToastHelper messenger;

    @Override
    protected void loadMore() {

    }

    @Override
    protected void onRecyclerViewCreated(View root, RecyclerView recyclerView, Bundle savedState) {
        Context context = recyclerView.getContext();
        // Rows are laid out in a vertical linear list with a divider between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        BindingDelegate<MessageItemBinding, MessageItemViewModel> delegate = new BindingDelegate<MessageItemBinding, MessageItemViewModel>() {

            @Override
            protected MessageItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return MessageItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bind(BindingViewHolder<MessageItemBinding> holder, MessageItemViewModel item) {
                // Setting the item schedules a rebind that fills the content, the time and the
                // enabled state from the view model.
                holder.binding.setItem(item);
            }
        };
        delegate.setOnItemClickListener(new OnItemClickListener<BindingViewHolder<MessageItemBinding>, MessageItemViewModel>() {

            @Override
            public void onItemClick(View view, BindingViewHolder<MessageItemBinding> holder, final MessageItemViewModel item) {
                // Mark as read right away and revert if the request fails
                item.read.set(true);
                // The ObservableBoolean change above disables the row at once through
                // MessageItemBinding; an error flips it back to unread, and success sets it true
                // again.
                api.updateMessageStatus(item.message.msgId)
                        .flatMap(new StringResultMapper())
                        .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                item.read.set(false);
                            }
                        })
                        .compose(new SchedulerTransformer())
                        .subscribe(new io.reactivex.functions.Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                item.read.set(true);
                            }
                        });
            }
        });
        AdapterBuilder adapter = AdapterBuilder.builder()
                .addDelegate(delegate)
                .items(useCase.getAdapter())
                .build();
        setAdapter(adapter);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from MessageActivity's confirm dialog. On a successful response it reloads the list
     * so the rows pick up their new read state, then shows a toast.
     */
    void markAllRead() {
        api.markAllRead()
                .flatMap(new StringResultMapper())
                .compose(new SchedulerTransformer())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        loadData();
                        messenger.show("操作成功");
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before setPresenter below, otherwise useCase is still null. Passing
        // this to MessageModule makes the fragment the list-state view the presenter reports to.
        DaggerMessageComponent.builder()
                .appComponent(AppComponent.get())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
        setPresenter(useCase);
        setHasOptionsMenu(true);
    }
}
